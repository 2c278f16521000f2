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

    public VideoErrorDialogListener(PolicyMenuHandler videoPlayerActivity, Dialog dialog, int i) {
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
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.activity;
                // Setting this first means the next player error retries silently instead of
                // showing this dialog again.
                videoPlayerActivity.retryOnError = true;
                ExoPlayer videoPlayer = videoPlayerActivity.player;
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
                int i2 = VideoPlayerActivity.playerMode;
                this.activity.getClass();
                this.dialog.dismiss();
                this.activity.finish();
                return;
        }
    }
}
