/*
 * Holds the path, paints and colour-stop arrays used to draw a shadow. updateShadowColor derives
 * three alpha levels from one base colour and applies the highest one to shadowPaint.
 */
package ui.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;

import app.util.ColorTools;

public final class ShadowPainter
{
    public final Path shadowPath = new Path();
    public final Paint transparentPaint = new Paint();
    @NonNull public final Paint shadowPaint = new Paint();
    @NonNull public final Paint fillPaint;
    @NonNull public final Paint blurPaint;
    /**
     * Static, so every ShadowPainter shares these arrays; each position entry pairs with the
     * colour at the same index.
     */
    public static final int[] shadowColors = new int[3];
    public static final float[] shadowPositions = new float[] { 0.0f, 0.5f, 1.0f };
    public int colorHigh;
    public int colorMid;
    public int colorLow;
    public static final int[] gradientColors = new int[4];
    public static final float[] gradientPositions = new float[] { 0.0f, 0.0f, 0.5f, 1.0f };

    public ShadowPainter()
    {
        // Starts with opaque black as the shadow colour.
        updateShadowColor(0xff000000);
        transparentPaint.setColor(0);

        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        // Copies fillPaint's settings, so it also gets dithering and FILL style.
        blurPaint = new Paint(fillPaint);
    }

    public final void updateShadowColor(final int shadowColor)
    {
        // Alpha arguments 68, 20 and 0 give the three levels; only colorHigh is set on shadowPaint
        // here.
        colorHigh = ColorTools.withAlpha(shadowColor, 68);
        colorMid = ColorTools.withAlpha(shadowColor, 20);
        colorLow = ColorTools.withAlpha(shadowColor, 0);
        shadowPaint.setColor(colorHigh);
    }
}
