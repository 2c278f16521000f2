/*
 * Makes each MediaPlayer it is attached to loop as soon as preparation finishes, so playback
 * starts over whenever the media reaches its end.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.VideoPlayerActivity;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
    }
}
