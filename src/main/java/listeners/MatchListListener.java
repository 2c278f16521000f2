/*
 * Serves the category channel screen in two roles: as its pull-to-refresh listener it asks the
 * activity to load again, and as the Volley listener for that load it parses the answer. A
 * response appends one ChannelInfo per "channels" entry to the activity's items, lets the activity
 * insert its ads, then puts a new adapter over the list and shows either the list or the empty
 * view. The activity's items and binding are the state both roles share.
 */
package listeners;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.SingleLeagueActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.ChannelInfo;

import adapters.ContextHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The category channel screen's pull to refresh (reloads the list) and its list answer: each entry
 * of "channels" becomes a ChannelInfo row, keyed by the intent extra names it is passed on under.
 */
public final class MatchListListener implements SwipeRefreshLayout.OnRefreshListener, Response.Listener<JSONObject> {
    /**
     * The activity whose loadMatches, items, insertNativeAds and binding both callbacks work on.
     */
    public final SingleLeagueActivity activity;

    public MatchListListener(SingleLeagueActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // Only starts a new load; the rows change when its answer arrives in onResponse.
        activity.loadMatches();
    }

    @Override
    public final void onResponse(JSONObject response) {
        // Appends after whatever items already holds; the parse's failures are swallowed inside
        // addChannels, so the steps below run even on a bad answer.
        addChannels(response, activity.items);
        // Runs once the channel rows from this answer are in items.
        activity.insertNativeAds();
        // A new adapter on every answer replaces the one set before; it reads the activity's items
        // list itself.
        ContextHolder adapter = new ContextHolder(0);
        adapter.items = activity.items;
        adapter.context = activity.getApplicationContext();
        activity.binding.recyclerView.setAdapter(adapter);
        // Chooses which view shows: with no items, for example an answer whose "channels" is
        // empty, the list is GONE and the empty view VISIBLE; otherwise the reverse.
        boolean empty = activity.items.isEmpty();
        activity.binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        activity.binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** Each entry of the answer's "channels" becomes a ChannelInfo row of items. */
    public static void addChannels(JSONObject response, List items) {
        // getJSONArray and getString throw JSONException when a key is missing, so a missing
        // "channels" adds nothing. If, say, the third entry lacks "eh5", the first two rows stay
        // and the rest are skipped. A row is added only after all its fields are read, so a
        // half-filled ChannelInfo never reaches items.
        try {
            JSONArray channels = response.getJSONArray("channels");
            for (int i = 0; i < channels.length(); i++) {
                JSONObject json = channels.getJSONObject(i);
                ChannelInfo channel = new ChannelInfo();
                channel.channelName = json.getString("channel_name");
                channel.channelId = json.getString("channel_id");
                channel.channelLink = json.getString("channel_link");
                channel.blockFlag = json.getString("bl");
                channel.channelDescription = json.getString("channel_description");
                channel.channelType = json.getString("channel_type");
                channel.categoryId = json.getString("category_id");
                channel.mainSource = json.getString("main");
                channel.authFlag = json.getString("au");
                channel.channelImage = json.getString("channel_image");
                channel.videoId = json.getString("video_id");
                channel.channelUrl = json.getString("channel_url");
                channel.extraHeader1 = json.getString("eh1");
                channel.userAgent = json.getString("agent");
                channel.extraHeader2 = json.getString("eh2");
                channel.extraHeader3 = json.getString("eh3");
                channel.origin = json.getString("origin");
                channel.backupFlag2 = json.getString("b2");
                channel.liveTime = json.getString("livetime");
                channel.mergeFlag = json.getString("mrg");
                channel.channelCUrl = json.getString("cUrl");
                channel.categoryName = json.getString("category_name");
                channel.extraHeader4 = json.getString("eh4");
                channel.extraHeader5 = json.getString("eh5");
                channel.backupFlag1 = json.getString("b1");
                channel.typeFlag = json.getString("tp");
                items.add(channel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
