package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.VideoPlayerActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;

import player.PlayerException;
import player.PlayerListener;
import player.VideoPlayer;
import source.PlaybackSource;

/**
 * Errors alternate between a silent retry and a dialog. retryOnError is set true once playback is
 * ready or the user chooses retry, and is cleared after each silent retry.
 */
public final class VideoPlayerListener implements PlayerListener {
    public final VideoPlayerActivity activity;

    public VideoPlayerListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override // player.PlayerListener
    public final void onPlayerError(PlayerException playerException) {
        Log.e("FootballAppTag", "onPlayerError: ", playerException);
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // With no retry pending, playback pauses and the user chooses between retrying and
        // leaving.
        if (!videoPlayerActivity.retryOnError) {
            videoPlayerActivity.player.pause();
            try {
                Dialog dialog = new Dialog(videoPlayerActivity);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_box);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // The dialog is 60% of the screen width; on a 1080-pixel screen that is 648. A
                // height of -2 means WRAP_CONTENT.
                dialog.getWindow().setLayout((int) (videoPlayerActivity.getResources().getDisplayMetrics().widthPixels * 0.6d), -2);
                dialog.findViewById(R.id.retry).setOnClickListener(new VideoErrorDialogListener(videoPlayerActivity, dialog, 0));
                dialog.findViewById(R.id.go_back).setOnClickListener(new VideoErrorDialogListener(videoPlayerActivity, dialog, 1));
                if (dialog.getWindow() != null) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.Animatation_inDialog;
                }
                dialog.show();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        VideoPlayer videoPlayer = videoPlayerActivity.player;
        if (videoPlayer != null) {
            PlaybackSource buildMediaSource = videoPlayerActivity.buildMediaSource(Uri.parse(videoPlayerActivity.videoUrl));
            videoPlayer.stop();
            videoPlayer.setSource(buildMediaSource);
            videoPlayer.prepare();
            videoPlayerActivity.player.setPlayWhenReady(true);
        }
        // Cleared so that a second consecutive failure shows the dialog instead of looping on
        // retries.
        videoPlayerActivity.retryOnError = false;
    }

    @Override // player.PlayerListener
    public final void onPlayerStateChanged(int i) {
        Log.d("FootballAppTag", "onPlayerStateChanged: " + i);
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // State 3 means ready and state 2 means buffering. Readiness re-arms one silent retry for
        // the next error.
        if (i == 3) {
            videoPlayerActivity.binding.progressBar.setVisibility(8);
            videoPlayerActivity.retryOnError = true;
        }
        if (i != 2) {
            if (i != 3) {
                return;
            }
            videoPlayerActivity.binding.progressBar.setVisibility(8);
        } else {
            videoPlayerActivity.binding.progressBar.setVisibility(0);
        }
    }
}
