/*
 * Routes a click to one of eight behaviours chosen by an integer action code. The target and
 * payload are untyped, and their runtime classes depend on that code. Most branches build an
 * Intent and start a screen: a player for a channel, a league detail, a single league, a score
 * detail, or an outside viewer for a URL. One branch closes the splash screen, and the fallback
 * shows a news popup dialog. Channel data travels as Intent extras, and the keys written in action
 * 5 include every key that action 0 reads from its payload Intent. The caller must pair each code
 * with the matching target and payload types, or the casts throw ClassCastException when the view
 * is clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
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

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 6 have their own cases, and any other value, negatives
     * included, falls to the news dialog.
     */
    public final int action;
    /**
     * Receiver of the action. Depending on the code it is an Activity, or an ActivityHolder or
     * ContextHolder whose activity or context field is unwrapped.
     */
    public final Object target;
    /**
     * Data for the action: an Intent, a URL string, a Dialog, or a ParcelInfo, ChannelInfo,
     * TeamInfo or MatchItem model.
     */
    public final Object payload;

    public ClickActionListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LeagueDetailActivity leagueDetailActivity = (LeagueDetailActivity) this.target;
                Intent intent = (Intent) this.payload;
                // The channel_type extra must be present, because calling equalsIgnoreCase on a
                // null value throws before any screen is started.
                String channelType = intent.getStringExtra("channel_type");
                // The comparison ignores case, so EMBED or Embed also take the embedded-player
                // path; every other type goes to the video player below.
                if (channelType.equalsIgnoreCase("embed")) {
                    Intent embedIntent = new Intent(leagueDetailActivity, EmbedPlayActivity.class);
                    // The URL and user agent come from static fields on LeagueDetailActivity
                    // rather than from the payload, so they must already be set when the click
                    // arrives.
                    embedIntent.putExtra("url", LeagueDetailActivity.channelUrl);
                    embedIntent.putExtra("agent", LeagueDetailActivity.userAgent);
                    embedIntent.putExtra("channel_type", channelType);
                    embedIntent.putExtra("eh1", intent.getStringExtra("eh1"));
                    embedIntent.putExtra("eh2", intent.getStringExtra("eh2"));
                    embedIntent.putExtra("eh3", intent.getStringExtra("eh3"));
                    embedIntent.putExtra("eh4", intent.getStringExtra("eh4"));
                    embedIntent.putExtra("eh5", intent.getStringExtra("eh5"));
                    embedIntent.putExtra("curl", intent.getStringExtra("cUrl"));
                    // setFlags replaces any flags already set rather than adding to them.
                    embedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    leagueDetailActivity.startActivity(embedIntent);
                    return;
                }
                // Built from the application context but started through the activity itself, so
                // this path sets no new-task flag, unlike the embed path.
                Intent playerIntent = new Intent(leagueDetailActivity.getApplicationContext(), VideoPlayerActivity.class);
                playerIntent.putExtra("channel_id", intent.getStringExtra("channel_id"));
                playerIntent.putExtra("category_id", intent.getStringExtra("category_id"));
                playerIntent.putExtra("channel_name", intent.getStringExtra("channel_name"));
                // channel_url, main, origin and agent again come from LeagueDetailActivity's
                // static fields; the other extras are copied one to one from the payload under the
                // same keys.
                playerIntent.putExtra("channel_url", LeagueDetailActivity.channelUrl);
                playerIntent.putExtra("channel_image", intent.getStringExtra("channel_image"));
                playerIntent.putExtra("channel_description", intent.getStringExtra("channel_description"));
                playerIntent.putExtra("channel_type", intent.getStringExtra("channel_type"));
                playerIntent.putExtra("livetime", intent.getStringExtra("livetime"));
                playerIntent.putExtra("video_id", intent.getStringExtra("video_id"));
                playerIntent.putExtra("main", LeagueDetailActivity.mainSource);
                playerIntent.putExtra("origin", LeagueDetailActivity.origin);
                playerIntent.putExtra("agent", LeagueDetailActivity.userAgent);
                playerIntent.putExtra("eh1", intent.getStringExtra("eh1"));
                playerIntent.putExtra("eh2", intent.getStringExtra("eh2"));
                playerIntent.putExtra("eh3", intent.getStringExtra("eh3"));
                playerIntent.putExtra("eh4", intent.getStringExtra("eh4"));
                playerIntent.putExtra("eh5", intent.getStringExtra("eh5"));
                playerIntent.putExtra("bl", intent.getStringExtra("bl"));
                playerIntent.putExtra("b1", intent.getStringExtra("b1"));
                playerIntent.putExtra("b2", intent.getStringExtra("b2"));
                playerIntent.putExtra("au", intent.getStringExtra("au"));
                playerIntent.putExtra("tp", intent.getStringExtra("tp"));
                playerIntent.putExtra("mrg", intent.getStringExtra("mrg"));
                playerIntent.putExtra("cUrl", intent.getStringExtra("cUrl"));
                playerIntent.putExtra("category_name", intent.getStringExtra("category_name"));
                leagueDetailActivity.startActivity(playerIntent);
                return;
            case 1:
                LeagueListActivity listActivity = (LeagueListActivity) this.target;
                String url = (String) this.payload;
                // Hands the payload URL to whichever installed app handles ACTION_VIEW for it; if
                // none does, startActivity throws ActivityNotFoundException.
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                listActivity.startActivity(viewIntent);
                return;
            case 2:
                SingleLeagueActivity singleActivity = (SingleLeagueActivity) this.target;
                String singleUrl = (String) this.payload;
                // Same as action 1, except that the target is a SingleLeagueActivity.
                Intent singleViewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(singleUrl));
                singleViewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                singleActivity.startActivity(singleViewIntent);
                return;
            case 3:
                SplashActivity splashActivity = (SplashActivity) this.target;
                Dialog dialog = (Dialog) this.payload;
                // The dialog is dismissed before the activity finishes, so it is not left attached
                // to a window that is closing.
                dialog.dismiss();
                splashActivity.finish();
                return;
            case 4:
                ActivityHolder leagueHolder = (ActivityHolder) this.target;
                ParcelInfo parcelInfo = (ParcelInfo) this.payload;
                // For this code the holder's activity field must be a LeagueListActivity.
                LeagueListActivity leagueListActivity = (LeagueListActivity) leagueHolder.activity;
                Intent singleLeagueIntent = new Intent(leagueListActivity, SingleLeagueActivity.class);
                // The item's URL travels under the id key and its label under category_name.
                singleLeagueIntent.putExtra("id", parcelInfo.getUrl());
                singleLeagueIntent.putExtra("category_name", parcelInfo.getLabel());
                singleLeagueIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                leagueListActivity.startActivity(singleLeagueIntent);
                return;
            case 5:
                ContextHolder channelHolder = (ContextHolder) this.target;
                ChannelInfo channelInfo = (ChannelInfo) this.payload;
                // Starting an activity from a Context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK, which is set below before ctx.startActivity.
                Context ctx = channelHolder.context;
                Intent detailIntent = new Intent(ctx, LeagueDetailActivity.class);
                // Each ChannelInfo field becomes an extra. The keys cover every key that action 0
                // reads back, plus channel_link, channel_url, main, origin and agent.
                detailIntent.putExtra("channel_name", channelInfo.channelName);
                detailIntent.putExtra("channel_id", channelInfo.channelId);
                detailIntent.putExtra("channel_link", channelInfo.channelLink);
                detailIntent.putExtra("bl", channelInfo.blockFlag);
                detailIntent.putExtra("channel_description", channelInfo.channelDescription);
                detailIntent.putExtra("channel_type", channelInfo.channelType);
                detailIntent.putExtra("category_id", channelInfo.categoryId);
                detailIntent.putExtra("main", channelInfo.mainSource);
                detailIntent.putExtra("au", channelInfo.authFlag);
                detailIntent.putExtra("channel_image", channelInfo.channelImage);
                detailIntent.putExtra("video_id", channelInfo.videoId);
                detailIntent.putExtra("channel_url", channelInfo.channelUrl);
                detailIntent.putExtra("eh1", channelInfo.extraHeader1);
                detailIntent.putExtra("agent", channelInfo.userAgent);
                detailIntent.putExtra("eh2", channelInfo.extraHeader2);
                detailIntent.putExtra("eh3", channelInfo.extraHeader3);
                detailIntent.putExtra("origin", channelInfo.origin);
                detailIntent.putExtra("b2", channelInfo.backupFlag2);
                detailIntent.putExtra("livetime", channelInfo.liveTime);
                detailIntent.putExtra("mrg", channelInfo.mergeFlag);
                detailIntent.putExtra("cUrl", channelInfo.channelCUrl);
                detailIntent.putExtra("category_name", channelInfo.categoryName);
                detailIntent.putExtra("eh4", channelInfo.extraHeader4);
                detailIntent.putExtra("eh5", channelInfo.extraHeader5);
                detailIntent.putExtra("b1", channelInfo.backupFlag1);
                detailIntent.putExtra("tp", channelInfo.typeFlag);
                detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(detailIntent);
                return;
            case 6:
                ActivityHolder teamHolder = (ActivityHolder) this.target;
                TeamInfo teamInfo = (TeamInfo) this.payload;
                // The holder's activity must be a ScoreLigueActivity; only the team's subtitle is
                // forwarded, as the country extra.
                ScoreLigueActivity liveActivity = (ScoreLigueActivity) teamHolder.activity;
                Intent scoreDetailIntent = new Intent(liveActivity.getApplicationContext(), Scoring_Detail_Activity.class);
                scoreDetailIntent.putExtra("country", teamInfo.subtitle);
                liveActivity.startActivity(scoreDetailIntent);
                return;
            default:
                // Reached by every action code not matched above. The holder must wrap a
                // View_AllNewsActivity and the payload must be a MatchItem, and these casts run
                // outside the try below.
                ActivityHolder newsHolder = (ActivityHolder) this.target;
                MatchItem newsItem = (MatchItem) this.payload;
                View_AllNewsActivity newsActivity = (View_AllNewsActivity) newsHolder.activity;
                // The model's name, detail, imageUrl and subtitle fill the title, date, image and
                // description views respectively.
                String title = newsItem.name;
                String dateStr = newsItem.detail;
                String imageUrl = newsItem.imageUrl;
                String description = newsItem.subtitle;
                // Any exception while building or showing the dialog, including a missing window,
                // is reported with a short toast instead of escaping the click handler.
                try {
                    Dialog newsDialog = new Dialog(newsActivity);
                    newsDialog.setCancelable(true);
                    newsDialog.setContentView(R.layout.news_pop);
                    // The transparent window background leaves only the layout's own drawing
                    // visible; requireNonNull throws into the catch below if the dialog has no
                    // window.
                    Objects.requireNonNull(newsDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Full screen width, with the height sized to the content.
                    newsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView titleTv = newsDialog.findViewById(R.id.news_title);
                    TextView dateTv = newsDialog.findViewById(R.id.date_time);
                    TextView descTv = newsDialog.findViewById(R.id.news_desc);
                    ImageView imageView = newsDialog.findViewById(R.id.newsImag);
                    // Picasso loads the image asynchronously, so the dialog can appear before the
                    // picture is filled in.
                    Picasso.get().load(imageUrl)
                            .into(imageView);
                    titleTv.setText(title);
                    dateTv.setText(dateStr);
                    descTv.setText(description);
                    if (newsDialog.getWindow() != null) {
                        // The animation style is set before show() so that it applies to the
                        // dialog's entrance.
                        newsDialog.getWindow().getAttributes().windowAnimations = R.style.Animatation_inDialog;
                    }
                    newsDialog.show();
                    return;
                } catch (Exception e) {
                    Toast.makeText(newsActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
