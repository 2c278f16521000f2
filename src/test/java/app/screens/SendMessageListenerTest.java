/*
 * Checks SendMessageListener. Blank input is refused with a toast; otherwise the send button and
 * field are disabled, the message goes to the URL stored as "mailer_urls", and the dialog closes
 * on success or the controls come back on failure. The sends are checked through StubBackend and
 * the looper-polling await helper.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import app.work.AppPreferences;
import backend.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The send-message handler, clicked on a dialog a test builds (nothing in the app opens one). */
@RunWith(RobolectricTestRunner.class)
public class SendMessageListenerTest {
    PolicyMenuHandler activity;
    Dialog dialog;
    EditText input;
    Button send;

    /**
     * Builds a fresh activity and a shown dialog holding the input field, then calls onClick
     * directly with the send button.
     */
    void click(String text) {
        activity = Robolectric.buildActivity(PolicyMenuHandler.class).setup().get();
        dialog = new Dialog(activity);
        input = new EditText(activity);
        send = new Button(activity);
        dialog.setContentView(input);
        dialog.show();
        input.setText(text);
        new SendMessageListener(activity, input, send, dialog).onClick(send);
    }

    /**
     * Polls up to 200 times 50 ms, about ten seconds, idling the main looper each time so results
     * posted back to the UI thread get run, then fails if done is still false.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void anEmptyMessageIsRefused() {
        // Whitespace alone counts as empty: a toast, and the button and dialog stay as they were.
        click("   ");
        assertEquals("Please enter your message", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isEnabled());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aMessageIsSentToTheMailerOffTheUiThreadThenTheDialogCloses() throws Exception {
        StubBackend backend = StubBackend.start();
        // Messages already stored; the new one is read at this index.
        int before = backend.messages().size();
        AppPreferences.saveString(RuntimeEnvironment.getApplication(), "mailer_urls", "https://feed.example/console/app/mailer.php");
        click("Great app");
        // Both controls are off right after the click, before any answer arrives.
        assertFalse(send.isEnabled());
        assertFalse(input.isEnabled());
        await(() -> !dialog.isShowing());
        // The body is form-encoded, so the space becomes "+".
        assertEquals("message=Great+app", backend.messages().get(before));
        assertEquals("Message sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedSendGivesTheButtonAndFieldBack() throws Exception {
        StubBackend.start();
        // A mailer URL the send fails on, so the failure path runs.
        AppPreferences.saveString(RuntimeEnvironment.getApplication(), "mailer_urls", "https://feed.example/console/app/nomailer.php");
        click("Great app");
        await(() -> send.isEnabled());
        assertTrue(input.isEnabled());
        assertTrue(dialog.isShowing());
    }
}
