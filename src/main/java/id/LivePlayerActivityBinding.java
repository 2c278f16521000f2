/*
 * Declares the activity_liveplayer binding class: a static id table, plus a constructor that hands
 * every view straight to PlayerScreenBinding, which keeps them as fields.
 */
package id;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.airbnb.lottie.LottieAnimationView;
import com.evvolia.firstfootballlivescoretv.livefootballmatches.R;
import com.google.android.exoplayer2.ui.PlayerView;

import layouts.PlayerScreenBinding;

/** The binding DataBinderMapperImpl builds for activity_liveplayer. */
public class LivePlayerActivityBinding extends PlayerScreenBinding {
    /**
     * Maps a view's resource id to its slot number. This class fills in one id and declares no
     * included-layout table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bannerContainer, 4);
    }

    public LivePlayerActivityBinding(Object bindingComponent, View root, ImageView bannerImage,
            PlayerView playerView, RelativeLayout rootLayout, LottieAnimationView progressBar,
            ImageView logoImage, VideoView videoView) {
        super(bindingComponent, root, bannerImage, playerView, rootLayout, progressBar, logoImage,
                videoView);
    }
}
