/*
 * Watches ExoPlayer events for two video screens, showing a progress bar while buffering and
 * deciding what to do on playback errors. Each screen's boolean flag is shared with
 * VideoErrorDialogListener. This listener sets it on readiness and clears it after a silent retry,
 * and the dialog's retry button sets it before restarting. The static restart helper is also
 * called from those retry paths, so both classes rebuild playback the same way.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.screens.PolicyMenuHandler;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.VideoPlayerActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.VideosStreamActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * Errors alternate between a silent retry and a dialog. retryOnError is set true once playback is
 * ready or the user chooses retry, and is cleared after each silent retry. Type 0 serves
 * VideoPlayerActivity, type 1 VideosStreamActivity (whose dialog buttons are types 2 and 1).
 */
public final class VideoPlayerListener implements Player.Listener {
    public final PolicyMenuHandler activity;
    public final int type;

    public VideoPlayerListener(PolicyMenuHandler videoPlayerActivity, int type) {
        this.activity = videoPlayerActivity;
        this.type = type;
    }

    @Override // Player.Listener
    public final void onPlayerError(PlaybackException playerException) {
        Log.e("FootballAppTag", "onPlayerError: ", playerException);
        // Only type 1 takes the stream path; any other type is cast to VideoPlayerActivity.
        if (type == 1) {
            VideosStreamActivity streamActivity = (VideosStreamActivity) this.activity;
            if (!streamActivity.enabled) {
                streamActivity.player.pause();
                // Type 2 becomes the type of the dialog's retry button, which is the
                // VideosStreamActivity retry in VideoErrorDialogListener.
                showErrorDialog(streamActivity, 2);
                return;
            }
            restart(streamActivity.player, streamActivity.createMediaSource(Uri.parse(streamActivity.channelUrl)));
            // The flag is cleared only after the restart is issued, so a second failure before
            // STATE_READY reaches the dialog. The first error restarts and sets enabled false, and
            // the second finds it false and pauses.
            streamActivity.enabled = false;
            return;
        }
        VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.activity;
        if (!videoPlayerActivity.retryOnError) {
            videoPlayerActivity.player.pause();
            showErrorDialog(videoPlayerActivity, 0);
            return;
        }
        ExoPlayer videoPlayer = videoPlayerActivity.player;
        // A null player skips the restart, but the flag is still cleared, so the next error opens
        // the dialog.
        if (videoPlayer != null) {
            restart(videoPlayer, videoPlayerActivity.buildMediaSource(Uri.parse(videoPlayerActivity.videoUrl)));
        }
        videoPlayerActivity.retryOnError = false;
    }

    /** Rebuilt from scratch, so playback restarts rather than resuming from the failed position. */
    static void restart(ExoPlayer videoPlayer, MediaSource mediaSource) {
        // stop returns the player to idle so that the new source can be set and prepared.
        videoPlayer.stop();
        videoPlayer.setMediaSource(mediaSource);
        videoPlayer.prepare();
        // Playback begins by itself once preparation ends, with no separate play call.
        videoPlayer.setPlayWhenReady(true);
    }

    /** The user chooses between retrying (retryType) and leaving (1). */
    private static void showErrorDialog(PolicyMenuHandler videoPlayerActivity, int retryType) {
            try {
                Dialog dialog = new Dialog(videoPlayerActivity);
                // Back presses and outside taps cannot close it, so one of the two buttons must be
                // pressed.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_box);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog is 60% of the screen width; on a 1080-pixel screen that is 648.
                dialog.getWindow().setLayout((int) (videoPlayerActivity.getResources().getDisplayMetrics().widthPixels * 0.6d), ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.findViewById(R.id.retry).setOnClickListener(new VideoErrorDialogListener(videoPlayerActivity, dialog, retryType));
                dialog.findViewById(R.id.go_back).setOnClickListener(new VideoErrorDialogListener(videoPlayerActivity, dialog, 1));
                if (dialog.getWindow() != null) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.Animatation_inDialog;
                }
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override // Player.Listener
    public final void onPlaybackStateChanged(int playbackState) {
        Log.d("FootballAppTag", "onPlayerStateChanged: " + playbackState);
        // type must be 0 or 1 here, so exactly one of the two references is non-null and supplies
        // the progress bar.
        VideoPlayerActivity videoPlayerActivity = type == 0 ? (VideoPlayerActivity) this.activity : null;
        VideosStreamActivity streamActivity = type == 1 ? (VideosStreamActivity) this.activity : null;
        View progressBar = videoPlayerActivity != null ? videoPlayerActivity.binding.progressBar : streamActivity.binding.progressBar;
        // Readiness re-arms one silent retry for the next error.
        if (playbackState == Player.STATE_READY) {
            progressBar.setVisibility(View.GONE);
            if (videoPlayerActivity != null) videoPlayerActivity.retryOnError = true;
            else streamActivity.enabled = true;
        }
        // Buffering shows the bar, READY hides it a second time, and IDLE or ENDED leave it as it
        // was.
        if (playbackState != Player.STATE_BUFFERING) {
            if (playbackState != Player.STATE_READY) {
                return;
            }
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
