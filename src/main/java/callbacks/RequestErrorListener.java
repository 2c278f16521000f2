package callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed list request: logged under its code; the screen keeps its empty view. */
public final class RequestErrorListener implements Response.ErrorListener {
    public final int code;

    public RequestErrorListener(int code) {
        this.code = code;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The code only tells requests apart in the log. Nothing else happens on failure.
        Log.e("RequestError", "request " + code + " failed", error);
    }
}
