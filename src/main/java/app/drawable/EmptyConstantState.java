/*
 * Constant state that reports no changing configurations and returns the single shared
 * EmptyDrawable.INSTANCE from every newDrawable call.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public final class EmptyConstantState extends Drawable.ConstantState {
    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return EmptyDrawable.INSTANCE;
    }
}
