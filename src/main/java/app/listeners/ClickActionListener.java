package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.EmbedPlayActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.LeagueDetailActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.LeagueListActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.SingleLeagueActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.SplashActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.VideoPlayerActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.ChannelInfo;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.MatchItem;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.ParcelInfo;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.TeamInfo;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages.ScoreLigueActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages.Scoring_Detail_Activity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages.View_AllNewsActivity;

import java.util.Objects;

import adapters.ContextHolder;
import app.screens.ActivityHolder;
import com.squareup.picasso.Picasso;

/**
 * One listener class serves several screens; action selects which branch runs, and target and
 * payload must have the types that branch casts them to, or onClick throws ClassCastException.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;

    public ClickActionListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Every value not matched below, including negatives, falls through to the news popup
        // branch.
        switch (this.action) {
            case 0:
                LeagueDetailActivity leagueDetailActivity = (LeagueDetailActivity) this.target;
                Intent intent = (Intent) this.payload;
                String string = intent.getStringExtra("channel_type");
                // Throws NullPointerException when the incoming intent carries no channel_type
                // extra, so callers must always supply it.
                if (string.equalsIgnoreCase("embed")) {
                    Intent intent2 = new Intent(leagueDetailActivity, EmbedPlayActivity.class);
                    // The URL, agent, main source and origin come from static fields on
                    // LeagueDetailActivity rather than from the intent, so they reflect whatever
                    // that class last stored.
                    intent2.putExtra("url", LeagueDetailActivity.channelUrl);
                    intent2.putExtra("agent", LeagueDetailActivity.userAgent);
                    intent2.putExtra("channel_type", string);
                    intent2.putExtra("eh1", intent.getStringExtra("eh1"));
                    intent2.putExtra("eh2", intent.getStringExtra("eh2"));
                    intent2.putExtra("eh3", intent.getStringExtra("eh3"));
                    intent2.putExtra("eh4", intent.getStringExtra("eh4"));
                    intent2.putExtra("eh5", intent.getStringExtra("eh5"));
                    // The embed player receives this value under the lower-case key curl, while
                    // the video branch keeps the key cUrl.
                    intent2.putExtra("curl", intent.getStringExtra("cUrl"));
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK; setFlags replaces any flags
                    // already set rather than adding to them.
                    intent2.setFlags(268435456);
                    leagueDetailActivity.startActivity(intent2);
                    return;
                }
                // Any channel_type other than embed (compared case-insensitively) goes to the
                // video player with the full set of extras copied through.
                Intent intent3 = new Intent(leagueDetailActivity.getApplicationContext(), VideoPlayerActivity.class);
                intent3.putExtra("channel_id", intent.getStringExtra("channel_id"));
                intent3.putExtra("category_id", intent.getStringExtra("category_id"));
                intent3.putExtra("channel_name", intent.getStringExtra("channel_name"));
                intent3.putExtra("channel_url", LeagueDetailActivity.channelUrl);
                intent3.putExtra("channel_image", intent.getStringExtra("channel_image"));
                intent3.putExtra("channel_description", intent.getStringExtra("channel_description"));
                intent3.putExtra("channel_type", intent.getStringExtra("channel_type"));
                intent3.putExtra("livetime", intent.getStringExtra("livetime"));
                intent3.putExtra("video_id", intent.getStringExtra("video_id"));
                intent3.putExtra("main", LeagueDetailActivity.mainSource);
                intent3.putExtra("origin", LeagueDetailActivity.origin);
                intent3.putExtra("agent", LeagueDetailActivity.userAgent);
                intent3.putExtra("eh1", intent.getStringExtra("eh1"));
                intent3.putExtra("eh2", intent.getStringExtra("eh2"));
                intent3.putExtra("eh3", intent.getStringExtra("eh3"));
                intent3.putExtra("eh4", intent.getStringExtra("eh4"));
                intent3.putExtra("eh5", intent.getStringExtra("eh5"));
                intent3.putExtra("bl", intent.getStringExtra("bl"));
                intent3.putExtra("b1", intent.getStringExtra("b1"));
                intent3.putExtra("b2", intent.getStringExtra("b2"));
                intent3.putExtra("au", intent.getStringExtra("au"));
                intent3.putExtra("tp", intent.getStringExtra("tp"));
                intent3.putExtra("mrg", intent.getStringExtra("mrg"));
                intent3.putExtra("cUrl", intent.getStringExtra("cUrl"));
                intent3.putExtra("category_name", intent.getStringExtra("category_name"));
                leagueDetailActivity.startActivity(intent3);
                return;
            case 1:
                LeagueListActivity listActivity5 = (LeagueListActivity) this.target;
                String url = (String) this.payload;
                // Opens the URL in whichever app handles ACTION_VIEW; with no handler installed,
                // startActivity throws ActivityNotFoundException.
                Intent intent22 = new Intent("android.intent.action.VIEW", Uri.parse(url));
                intent22.addFlags(268435456);
                listActivity5.startActivity(intent22);
                return;
            case 2:
                SingleLeagueActivity singleActivity = (SingleLeagueActivity) this.target;
                String urlBis = (String) this.payload;
                Intent intentBis = new Intent("android.intent.action.VIEW", Uri.parse(urlBis));
                intentBis.addFlags(268435456);
                singleActivity.startActivity(intentBis);
                return;
            case 3:
                SplashActivity splashActivity = (SplashActivity) this.target;
                Dialog dialog = (Dialog) this.payload;
                // The dialog is dismissed before finishing the activity so it is not left attached
                // to a destroyed window.
                dialog.dismiss();
                splashActivity.finish();
                return;
            case 4:
                ActivityHolder leagueHolder = (ActivityHolder) this.target;
                ParcelInfo parcelInfo = (ParcelInfo) this.payload;
                LeagueListActivity listActivity2 = (LeagueListActivity) leagueHolder.activity;
                Intent intent6 = new Intent(listActivity2, SingleLeagueActivity.class);
                // The target screen reads the league from the id extra, which holds the parcel's
                // URL.
                intent6.putExtra("id", parcelInfo.getUrl());
                intent6.putExtra("category_name", parcelInfo.getLabel());
                intent6.setFlags(268435456);
                listActivity2.startActivity(intent6);
                return;
            case 5:
                ContextHolder channelHolder = (ContextHolder) this.target;
                ChannelInfo channelInfo = (ChannelInfo) this.payload;
                Context ctx = channelHolder.context;
                Intent intent5 = new Intent(ctx, LeagueDetailActivity.class);
                intent5.putExtra("channel_name", channelInfo.channelName);
                intent5.putExtra("channel_id", channelInfo.channelId);
                intent5.putExtra("channel_link", channelInfo.channelLink);
                intent5.putExtra("bl", channelInfo.blockFlag);
                intent5.putExtra("channel_description", channelInfo.channelDescription);
                intent5.putExtra("channel_type", channelInfo.channelType);
                intent5.putExtra("category_id", channelInfo.categoryId);
                intent5.putExtra("main", channelInfo.mainSource);
                intent5.putExtra("au", channelInfo.authFlag);
                intent5.putExtra("channel_image", channelInfo.channelImage);
                intent5.putExtra("video_id", channelInfo.videoId);
                intent5.putExtra("channel_url", channelInfo.channelUrl);
                intent5.putExtra("eh1", channelInfo.extraHeader1);
                intent5.putExtra("agent", channelInfo.userAgent);
                intent5.putExtra("eh2", channelInfo.extraHeader2);
                intent5.putExtra("eh3", channelInfo.extraHeader3);
                intent5.putExtra("origin", channelInfo.origin);
                intent5.putExtra("b2", channelInfo.backupFlag2);
                intent5.putExtra("livetime", channelInfo.liveTime);
                intent5.putExtra("mrg", channelInfo.mergeFlag);
                intent5.putExtra("cUrl", channelInfo.channelCUrl);
                intent5.putExtra("category_name", channelInfo.categoryName);
                intent5.putExtra("eh4", channelInfo.extraHeader4);
                intent5.putExtra("eh5", channelInfo.extraHeader5);
                intent5.putExtra("b1", channelInfo.backupFlag1);
                intent5.putExtra("tp", channelInfo.typeFlag);
                // NEW_TASK is required here because ctx may be a non-activity context, and
                // starting an activity from one without this flag fails.
                intent5.setFlags(268435456);
                ctx.startActivity(intent5);
                return;
            case 6:
                ActivityHolder teamHolder = (ActivityHolder) this.target;
                TeamInfo teamInfo = (TeamInfo) this.payload;
                ScoreLigueActivity liveActivity = (ScoreLigueActivity) teamHolder.activity;
                // Only the subtitle is passed on, under the key country.
                Intent intent7 = new Intent(liveActivity.getApplicationContext(), Scoring_Detail_Activity.class);
                intent7.putExtra("country", teamInfo.subtitle);
                liveActivity.startActivity(intent7);
                return;
            default:
                ActivityHolder newsHolder = (ActivityHolder) this.target;
                MatchItem newsItem = (MatchItem) this.payload;
                View_AllNewsActivity newsActivity = (View_AllNewsActivity) newsHolder.activity;
                String title = newsItem.name;
                String dateStr = newsItem.detail;
                String imageUrl = newsItem.imageUrl;
                String description = newsItem.subtitle;
                try {
                    Dialog dialog2 = new Dialog(newsActivity);
                    dialog2.setCancelable(true);
                    dialog2.setContentView(R.layout.news_pop);
                    // Throws NullPointerException if the dialog has no window, which the catch
                    // below turns into a toast; the transparent background lets the layout's own
                    // shape show.
                    Objects.requireNonNull(dialog2.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                    dialog2.getWindow().setLayout(-1, -2);
                    TextView titleTv = dialog2.findViewById(R.id.news_title);
                    TextView dateTv = dialog2.findViewById(R.id.date_time);
                    TextView descTv = dialog2.findViewById(R.id.news_desc);
                    ImageView imageView = dialog2.findViewById(R.id.newsImag);
                    Picasso.get().load(imageUrl)
                            .into(imageView);
                    titleTv.setText(title);
                    dateTv.setText(dateStr);
                    descTv.setText(description);
                    if (dialog2.getWindow() != null) {
                        dialog2.getWindow().getAttributes().windowAnimations = R.style.Animatation_inDialog;
                    }
                    dialog2.show();
                    return;
                } catch (Exception e) {
                    Toast.makeText(newsActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
