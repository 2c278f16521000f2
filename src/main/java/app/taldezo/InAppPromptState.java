/*
 * Mutable holder for in-app message display state: the current b_2 prompt, the id of the message
 * showing, the time of the last dismissal as a nullable Long, and a paused flag. Each field has a
 * plain getter and setter with no checks or synchronization, so callers on different threads must
 * coordinate access themselves.
 */
package app.taldezo;

import com.onesignal.inAppMessages.internal.prompt.impl.b_2;

public final class InAppPromptState {
    private b_2 currentPrompt;
    private String inAppMessageIdShowing;
    private Long lastTimeInAppDismissed;
    private boolean paused;

    public final b_2 getCurrentPrompt() {
        return currentPrompt;
    }

    public final String getInAppMessageIdShowing() {
        return inAppMessageIdShowing;
    }

    public final Long getLastTimeInAppDismissed() {
        return lastTimeInAppDismissed;
    }

    public final boolean getPaused() {
        return paused;
    }

    public final void setCurrentPrompt(b_2 activePrompt) {
        currentPrompt = activePrompt;
    }

    public final void setInAppMessageIdShowing(String messageId) {
        inAppMessageIdShowing = messageId;
    }

    public final void setLastTimeInAppDismissed(Long lastDismissedTime) {
        lastTimeInAppDismissed = lastDismissedTime;
    }

    public final void setPaused(boolean isPaused) {
        paused = isPaused;
    }
}
