/*
 * Handles a Volley JSON array response for Scoring_Detail_Activity. Each element becomes a
 * MatchScore added to the activity's items list, then a new ContextHolder adapter over that list
 * goes on the recycler view. The list size decides between the content and the empty view, and the
 * loading view is hidden either way. A network error only shows a short toast.
 */
package app.scoring;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.GetterSetter.MatchScore;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.ScoringPages.Scoring_Detail_Activity;

import adapters.ContextHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ScoringDataCallback implements Response.Listener<JSONArray>, Response.ErrorListener {
    public final Scoring_Detail_Activity activity;

    public ScoringDataCallback(Scoring_Detail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On error the loading view stays as it was, so the screen changes only by the toast.
        Toast.makeText(this.activity, "Poor internet connection. Please try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(JSONArray array) {
        Scoring_Detail_Activity activity = this.activity;
        // Items go into the activity's own list rather than a new one, so the adapter, the
        // activity and later responses all share this instance.
        ArrayList<MatchScore> items = activity.items;
        try {
            int i = 0;
            while (i < array.length()) {
                MatchScore item = new MatchScore();
                JSONObject jsonObject = array.getJSONObject(i);
                // Each key is read only when present, so a missing key leaves that MatchScore
                // field at its default instead of throwing.
                if (jsonObject.has("id")) {
                    jsonObject.getString("id");
                }
                if (jsonObject.has("status")) {
                    jsonObject.getString("status");
                }
                if (jsonObject.has("gs_visitorteamid")) {
                    jsonObject.getString("gs_visitorteamid");
                }
                if (jsonObject.has("gs_localteamid")) {
                    jsonObject.getString("gs_localteamid");
                }
                if (jsonObject.has("localteamid")) {
                    jsonObject.getString("localteamid");
                }
                if (jsonObject.has("visitorteamid")) {
                    jsonObject.getString("visitorteamid");
                }
                if (jsonObject.has("date")) {
                    item.date = jsonObject.getString("date");
                }
                if (jsonObject.has("scoretime")) {
                    item.scoreTime = jsonObject.getString("scoretime");
                }
                if (jsonObject.has("isOT")) {
                    jsonObject.getString("isOT");
                }
                if (jsonObject.has("localteam")) {
                    item.localTeam = jsonObject.getString("localteam");
                }
                if (jsonObject.has("visitorteam")) {
                    item.visitorTeam = jsonObject.getString("visitorteam");
                }
                if (jsonObject.has("leagueid")) {
                    jsonObject.getString("leagueid");
                }
                if (jsonObject.has("venueid")) {
                    jsonObject.getString("venueid");
                }
                if (jsonObject.has("leaguename")) {
                    item.leagueName = jsonObject.getString("leaguename");
                }
                if (jsonObject.has("filegroup")) {
                    jsonObject.getString("filegroup");
                }
                if (jsonObject.has("stageId")) {
                    jsonObject.getString("stageId");
                }
                if (jsonObject.has("season")) {
                    jsonObject.getString("season");
                }
                if (jsonObject.has("week")) {
                    jsonObject.getString("week");
                }
                if (jsonObject.has("leagueKey")) {
                    jsonObject.getString("leagueKey");
                }
                if (jsonObject.has("time")) {
                    item.time = jsonObject.getString("time");
                }
                items.add(item);
                i++;
            }
            Context applicationContext = activity.getApplicationContext();
            // A fresh adapter is built on every response and given the application context, not
            // the activity.
            ContextHolder adapter = new ContextHolder(1);
            adapter.items = items;
            adapter.context = applicationContext;
            activity.recyclerView.setAdapter(adapter);
            // The count is of the shared list, so earlier entries count too. For example, a first
            // response of two elements shows the content view, and a later empty response still
            // does.
            if (items.size() > 0) {
                activity.binding.loadingView.setVisibility(View.GONE);
                activity.binding.emptyView.setVisibility(View.GONE);
                activity.binding.contentView.setVisibility(View.VISIBLE);
            } else {
                activity.binding.loadingView.setVisibility(View.GONE);
                activity.binding.contentView.setVisibility(View.GONE);
                activity.binding.emptyView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
