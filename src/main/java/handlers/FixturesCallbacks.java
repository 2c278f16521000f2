/*
 * Handles the fixtures request's two outcomes for MatchDetailsActivity: a failure only shows a
 * toast, while a JSON array becomes MatchScore rows appended to the activity's matches list, which
 * the new adapter then shows. After parsing, the loading view is hidden and exactly one of the
 * content view and the empty view is shown, chosen by whether the list holds any rows.
 */
package handlers;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.MatchDetailsActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.MatchScore;

import adapters.ContextHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The fixtures screen's answer (an array: one MatchScore row each) and its failure (a toast). */
public final class FixturesCallbacks implements Response.Listener<JSONArray>, Response.ErrorListener {
    public final MatchDetailsActivity activity;

    public FixturesCallbacks(MatchDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Poor internet connection. Please try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(JSONArray array) {
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                MatchScore item = new MatchScore();
                // optString with a null fallback leaves the field null when the key is absent.
                item.date = json.optString("date", null);
                item.scoreTime = json.optString("scoretime", null);
                item.localTeam = json.optString("localteam", null);
                item.visitorTeam = json.optString("visitorteam", null);
                item.leagueName = json.optString("leaguename", null);
                item.time = json.optString("time", null);
                activity.matches.add(item);
            }
        } catch (JSONException e) {
            // A malformed element ends the loop there; rows added before it stay and the adapter
            // is still set below.
            e.printStackTrace();
        }
        ContextHolder adapter = new ContextHolder(1);
        adapter.items = activity.matches;
        adapter.context = activity.getApplicationContext();
        activity.matchList.setAdapter(adapter);
        // Example: three objects on an empty list leave three rows, so content shows; an empty
        // array on an empty list shows the empty view.
        boolean empty = activity.matches.isEmpty();
        activity.binding.loadingView.setVisibility(View.GONE);
        activity.binding.contentView.setVisibility(empty ? View.GONE : View.VISIBLE);
        activity.binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
