/*
 * Holds reusable drawing objects for a soft black shadow: a path, paints, and three shades whose
 * alpha falls from 68 to 20 to 0. It also holds stop arrays for a three-step and a four-step fade.
 * The constructor only sets up the paints. The static color arrays start as zeros, and every
 * instance shares them.
 */
package app.drawing;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowDrawer {
    public static final int[] gradientColors = new int[3];
    public static final float[] gradientStops = { 0.0F, 0.5F, 1.0F };
    public static final int[] gradientColorsWide = new int[4];
    public static final float[] gradientStopsWide = { 0.0F, 0.0F, 0.5F, 1.0F };
    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final int startColor = ColorUtils.setAlphaComponent(Color.BLACK, 68);
    public final int midColor = ColorUtils.setAlphaComponent(Color.BLACK, 20);
    public final int endColor = ColorUtils.setAlphaComponent(Color.BLACK, 0);
    public final Paint blurPaint;
    public final Paint blurPaintCopy;

    public ShadowDrawer() {
        this.shadowPaint.setColor(this.startColor);
        this.clearPaint.setColor(Color.TRANSPARENT);
        // Dithering softens banding in the faint gradient.
        Paint fillPaint = new Paint(Paint.DITHER_FLAG);
        this.blurPaint = fillPaint;
        fillPaint.setStyle(Paint.Style.FILL);
        // The copy constructor starts a second paint with the same dither flag and fill style, so
        // later changes to one paint leave the other alone.
        this.blurPaintCopy = new Paint(this.blurPaint);
    }
}
