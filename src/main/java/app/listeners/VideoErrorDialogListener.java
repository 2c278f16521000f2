package app.listeners;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.VideoPlayerActivity;

import player.VideoPlayer;
import source.PlaybackSource;

/**
 * Type 0 retries playback from videoUrl, and any other type closes the dialog and finishes the
 * activity.
 */
public final class VideoErrorDialogListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;
    public final Dialog dialog;
    public final int type;

    public VideoErrorDialogListener(VideoPlayerActivity videoPlayerActivity, Dialog dialog, int i) {
        this.type = i;
        this.activity = videoPlayerActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i = VideoPlayerActivity.playerMode;
                this.dialog.dismiss();
                VideoPlayerActivity videoPlayerActivity = this.activity;
                // Setting this first means the next player error retries silently instead of
                // showing this dialog again.
                videoPlayerActivity.retryOnError = true;
                VideoPlayer videoPlayer = videoPlayerActivity.player;
                if (videoPlayer != null) {
                    PlaybackSource buildMediaSource = videoPlayerActivity.buildMediaSource(Uri.parse(videoPlayerActivity.videoUrl));
                    // The source is rebuilt from scratch, so playback restarts rather than
                    // resuming from the failed position.
                    videoPlayer.stop();
                    videoPlayer.setSource(buildMediaSource);
                    videoPlayer.prepare();
                    videoPlayerActivity.player.setPlayWhenReady(true);
                    return;
                }
                return;
            default:
                int i2 = VideoPlayerActivity.playerMode;
                this.activity.getClass();
                this.dialog.dismiss();
                this.activity.finish();
                return;
        }
    }
}
