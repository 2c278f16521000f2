/*
 * Drives a live-match countdown label on LeagueDetailActivity, ticking once per second. Each tick
 * rewrites the text from the wall clock rather than from the timer's own remaining time. Once the
 * target moment has passed, either on a tick or when the timer's duration runs out, the label
 * switches to a pulsing red LIVE badge.
 */
package app.listeners;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.evvolia.firstfootballlivescoretv.livefootballmatches.Activities.LeagueDetailActivity;

import java.util.Calendar;

public final class LiveCountdownTimer extends CountDownTimer {
    public final LeagueDetailActivity activity;
    /**
     * Target moment in epoch milliseconds, compared with the current time on every tick.
     */
    public final long finishTime;

    public LiveCountdownTimer(LeagueDetailActivity activity, long millisInFuture, long time) {
        super(millisInFuture, 1000L);
        this.activity = activity;
        this.finishTime = time;
    }

    @Override
    public final void onFinish() {
        // Alpha goes from 0 to 1 over 300 ms after a 20 ms offset.
        Animation pulse = new AlphaAnimation(0.0f, 1.0f);
        pulse.setDuration(300L);
        pulse.setStartOffset(20L);
        pulse.setRepeatMode(Animation.REVERSE);
        // Reversing each pass, forever, makes the label fade in and out.
        pulse.setRepeatCount(Animation.INFINITE);
        this.activity.binding.liveStatus.startAnimation(pulse);
        this.activity.binding.liveStatus.setBackgroundColor(Color.RED);
        this.activity.binding.liveStatus.setText("🔴 LIVE");
        this.activity.binding.liveStatus.setTextColor(Color.WHITE);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        long current = Calendar.getInstance().getTimeInMillis();
        long remaining = this.finishTime - current;
        // Integer division breaks the remaining milliseconds down: 90,061,000 gives 1 day, 1 hour,
        // 1 minute and 1 second, shown as TIME LEFT: 25:01:01 because days are folded into hours.
        long days = remaining / 86400000;
        long leftover = remaining - (days * 86400000);
        long hours = leftover / 3600000;
        long remainder = leftover - (hours * 3600000);
        long minutes = remainder / 60000;
        long seconds = (remainder - (minutes * 60000)) / 1000;
        // Division truncates toward zero, so up to 999 ms past the target still gives 0 seconds
        // and shows 00:00:00; at -1500 ms, seconds is -1 and the label goes live.
        if (seconds > -1) {
            this.activity.binding.liveStatus.setText("TIME LEFT: " + String.format("%02d", days * 24 + hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
            return;
        }
        // Cancels the timer held in the activity's countdownTimer field, then shows the same LIVE
        // badge as onFinish.
        this.activity.countdownTimer.cancel();
        Animation pulse = new AlphaAnimation(0.0f, 1.0f);
        pulse.setDuration(300L);
        pulse.setStartOffset(20L);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        this.activity.binding.liveStatus.startAnimation(pulse);
        this.activity.binding.liveStatus.setBackgroundColor(Color.RED);
        this.activity.binding.liveStatus.setText("🔴 LIVE");
        this.activity.binding.liveStatus.setTextColor(Color.WHITE);
    }
}
