/*
 * Handles page events from a WebView shown by EmbedPlayActivity: it consumes console messages and
 * hides the activity's progress bar once loading reaches 100 percent.
 */
package app.listeners;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.EmbedPlayActivity;

public final class EmbedWebChromeClient extends WebChromeClient {
    public final EmbedPlayActivity activity;

    public EmbedWebChromeClient(EmbedPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage message) {
        String messageText = message.message();
        if (messageText != null) {
            if (!messageText.contains("sandbox") && !messageText.contains("Blocked") && messageText.contains("iframe")) {
                messageText.contains("attribute");
            }
        }
        // Returning true marks every console message as handled by this client, so WebView does
        // not pass it on to its default logging.
        return true;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Only the exact value 100 hides the bar; lower progress values leave its visibility as it
        // is.
        if (newProgress == 100) {
            activity.binding.progressBar.setVisibility(View.GONE);
        }
    }
}
