/*
 * Copies whether the fullscreen system UI flag is clear into a systemBarsVisible flag on one of
 * two player activities, chosen by the type passed at construction.
 */
package app.listeners;

import android.view.View;

import app.screens.PolicyMenuHandler;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.EmbedPlayActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.VideoPlayerActivity;

public final class FullscreenToggleListener implements View.OnSystemUiVisibilityChangeListener {
    public final int type;
    public final PolicyMenuHandler activity;

    public FullscreenToggleListener(PolicyMenuHandler activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Type 0 casts the held handler to EmbedPlayActivity and any other value to
        // VideoPlayerActivity. The type must match the activity given, or the cast throws
        // ClassCastException on the first visibility change.
        switch (type) {
            case 0: {
                EmbedPlayActivity activity = (EmbedPlayActivity) this.activity;
                // The flag is true when SYSTEM_UI_FLAG_FULLSCREEN is clear. For example,
                // visibility 0 gives true, while 4, the fullscreen bit, gives false.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    activity.systemBarsVisible = true;
                    return;
                } else {
                    activity.systemBarsVisible = false;
                    return;
                }
            }
            default: {
                VideoPlayerActivity activity = (VideoPlayerActivity) this.activity;
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    activity.systemBarsVisible = true;
                    return;
                } else {
                    activity.systemBarsVisible = false;
                    return;
                }
            }
        }
    }
}
