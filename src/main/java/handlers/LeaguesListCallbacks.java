package handlers;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.LeaguesListActivity;

import adapters.ContextHolder;

import listeners.MatchListListener;

import org.json.JSONObject;

/**
 * The channel list's pull to refresh (reloads the list) and its answer: each entry of "channels"
 * becomes a ChannelInfo row, keyed by the intent extra names it is passed on under.
 */
public final class LeaguesListCallbacks implements SwipeRefreshLayout.OnRefreshListener, Response.Listener<JSONObject> {
    public final LeaguesListActivity activity;

    public LeaguesListCallbacks(LeaguesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadLeagues();
    }

    @Override
    public final void onResponse(JSONObject response) {
        // Channels are added before insertAdViews runs, so it places its entries among rows that
        // already exist.
        MatchListListener.addChannels(response, activity.items);
        activity.insertAdViews();
        ContextHolder adapter = new ContextHolder(0);
        adapter.items = activity.items;
        adapter.context = activity.getApplicationContext();
        activity.binding.recyclerView.setAdapter(adapter);
        boolean empty = activity.items.isEmpty();
        // binding.emptyView hides on every answer. The no-items state is shown by
        // activity.emptyLayout instead.
        activity.binding.emptyView.setVisibility(View.GONE);
        activity.binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        activity.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
