/*
 * Send-button handler for a message dialog: it trims the typed text and rejects empty input with a
 * toast. Otherwise it disables the input and button, shows a sending label, and starts a new
 * thread to run a BackgroundTask with the message.
 */
package app.screens;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;


public final class SendMessageListener implements View.OnClickListener {
    public final PolicyMenuHandler activity;
    public final Dialog dialog;
    public final EditText input;
    public final Button sendButton;

    public SendMessageListener(PolicyMenuHandler activity, EditText input, Button sendButton, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.sendButton = sendButton;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        EditText editText = this.input;
        String message = editText.getText().toString().trim();
        if (message.isEmpty()) {
            Toast.makeText(this.activity, "Please enter your message", Toast.LENGTH_SHORT).show();
            return;
        }
        Button sendButton = this.sendButton;
        // Disabling both controls before the thread starts keeps repeated taps from starting a
        // second send.
        sendButton.setEnabled(false);
        sendButton.setText("Sending...");
        editText.setEnabled(false);
        new Thread(new BackgroundTask(this.activity, message, this.dialog, sendButton, editText)).start();
    }
}
