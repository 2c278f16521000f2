/*
 * Performs a blocking form POST, then reports back to the screen. run opens the connection and
 * waits for the response, so it must not run on the UI thread. Afterwards it switches to the UI
 * thread with runOnUiThread to touch the Toast, dialog, button and field. On failure it re-enables
 * sendButton and input and resets the button text.
 */
package app.screens;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.work.AppPreferences;

/**
 * The send-message work, run off the UI thread: POSTs the
 * message to the stored "mailer_urls" url, then on the UI thread tells the user and closes the
 * dialog, or on failure gives the button and field back.
 */
public final class BackgroundTask implements Runnable {
    public final PolicyMenuHandler activity;
    public final String message;
    public final Dialog dialog;
    public final Button sendButton;
    public final EditText input;

    public BackgroundTask(PolicyMenuHandler activity, String message, Dialog dialog, Button sendButton, EditText input) {
        this.activity = activity;
        this.message = message;
        this.dialog = dialog;
        this.sendButton = sendButton;
        this.input = input;
    }

    @Override
    public final void run() {
        boolean sent;
        try {
            // Any failure from here on, from a malformed stored url to a network error, is caught
            // below and reported as not sent.
            HttpURLConnection connection = (HttpURLConnection) new URL(AppPreferences.getString(activity, "mailer_urls")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                // The body is one form field, and URLEncoder escapes it: a message such as "a&b c"
                // is sent as message=a%26b+c.
                out.write(("message=" + URLEncoder.encode(message, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            // Only status 200 counts as sent; any other code, including other 2xx codes, shows the
            // failure toast.
            sent = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            connection.disconnect();
        } catch (Exception e) {
            sent = false;
        }
        // Copied to an effectively final local because the lambda cannot capture sent, which is
        // assigned on two paths.
        boolean done = sent;
        activity.runOnUiThread(() -> {
            if (done) {
                Toast.makeText(activity, "Message sent", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            } else {
                Toast.makeText(activity, "Message not sent. Please try again", Toast.LENGTH_SHORT).show();
                sendButton.setEnabled(true);
                sendButton.setText("Send");
                input.setEnabled(true);
            }
        });
    }
}
