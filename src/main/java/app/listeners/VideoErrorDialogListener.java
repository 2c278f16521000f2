/*
 * Handles the retry and go-back buttons of the playback error dialog that VideoPlayerListener
 * builds, dismissing the dialog first on every path. A retry casts the held activity to its
 * concrete screen and sets that screen's flag true, so the next error is retried silently. It then
 * rebuilds the source from the stored URL through VideoPlayerListener.restart.
 */
package app.listeners;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import app.screens.PolicyMenuHandler;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.VideoPlayerActivity;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.VideosStreamActivity;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * Type 0 retries playback from videoUrl (type 2 the same on VideosStreamActivity), and any other
 * type closes the dialog and finishes the activity.
 */
public final class VideoErrorDialogListener implements View.OnClickListener {
    public final PolicyMenuHandler activity;
    public final Dialog dialog;
    public final int type;

    public VideoErrorDialogListener(PolicyMenuHandler activity, Dialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                // Type 0 must be paired with a VideoPlayerActivity and type 2 with a
                // VideosStreamActivity; any other pairing fails the cast with ClassCastException.
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.activity;
                videoPlayerActivity.retryOnError = true;
                ExoPlayer videoPlayer = videoPlayerActivity.player;
                // A null player skips the restart, yet the flag stays set for the next error.
                if (videoPlayer != null) {
                    VideoPlayerListener.restart(videoPlayer, videoPlayerActivity.buildMediaSource(Uri.parse(videoPlayerActivity.videoUrl)));
                }
                return;
            case 2:
                this.dialog.dismiss();
                VideosStreamActivity streamActivity = (VideosStreamActivity) this.activity;
                streamActivity.enabled = true;
                VideoPlayerListener.restart(streamActivity.player, streamActivity.createMediaSource(Uri.parse(streamActivity.channelUrl)));
                return;
            default:
                this.dialog.dismiss();
                this.activity.finish();
                return;
        }
    }
}
