/*
 * Holds the player screen's six views as final public fields, set once in the constructor from the
 * arguments a subclass such as LivePlayerActivityBinding passes through.
 */
package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

import databinding.ViewDataBinding;

/** The video player's binding (activity_liveplayer): player, demo clip view, logo, banner image, loading animation. */
public abstract class PlayerScreenBinding extends ViewDataBinding {
    public final ImageView bannerImage;
    public final PlayerView playerView;
    public final RelativeLayout rootLayout;
    public final LottieAnimationView progressBar;
    public final ImageView logoImage;
    public final VideoView videoView;

    protected PlayerScreenBinding(Object bindingComponent, View root, ImageView bannerImage,
            PlayerView playerView, RelativeLayout rootLayout, LottieAnimationView progressBar,
            ImageView logoImage, VideoView videoView) {
        // Must come first, as Java requires; the root view and binding component go to
        // ViewDataBinding and are not kept here.
        super(bindingComponent, root);
        // Each view is stored as passed, so a null argument leaves its final field null for the
        // life of the binding.
        this.bannerImage = bannerImage;
        this.playerView = playerView;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.logoImage = logoImage;
        this.videoView = videoView;
    }
}
