/*
 * Drawable constant state whose changing-configuration mask is a public field set by callers;
 * newDrawable passes this state to a new zak, so the fields should be set first.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.base.zak;

public final class ConfigurableConstantState extends Drawable.ConstantState {
    public int changingConfigurations;
    public int themeFlags;

    @Override
    public final int getChangingConfigurations() {
        return changingConfigurations;
    }

    @Override
    public final Drawable newDrawable() {
        return new zak(this);
    }
}
