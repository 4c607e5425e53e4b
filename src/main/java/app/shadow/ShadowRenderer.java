package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

/**
 * Holds the paints, path and gradient buffers used to draw shadows.
 * The three shadow colors are derived from one base color with different alpha values.
 */
public final class ShadowRenderer {

    /**
     * Paint that carries the ambient shadow color.
     */
    public final Paint ambientPaint = new Paint();

    public int ambientColor;

    public int keyColor;
    public int spotColor;

    /**
     * Static, so every renderer shares these buffers. The stop counts match their color arrays:
     * three stops for gradientColors and four for spotColors.
     */
    public static final int[] gradientColors = new int[3];
    public static final float[] gradientStops = {0.0f, 0.5f, 1.0f};

    public static final int[] spotColors = new int[4];
    public static final float[] spotStops = {0.0f, 0.0f, 0.5f, 1.0f};

    public final Path path = new Path();
    public final Paint clearPaint;
    public final Paint fillPaint;
    public final Paint fillCopyPaint;


    public ShadowRenderer() {
        // Runs before clearPaint and fillPaint are assigned. This works only because setBaseColor
        // touches ambientPaint alone, and its field initializer has already created it.
        setBaseColor(Color.BLACK);

        clearPaint = new Paint();
        clearPaint.setColor(Color.TRANSPARENT);

        // dithered fill paint used for the shadow gradients
        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        // Copies fillPaint as it is configured at this point. Later changes to fillPaint do not
        // carry over to this copy.
        fillCopyPaint = new Paint(fillPaint);
    }

    /**
     * Derives the ambient, key and spot colors from the given color and applies the ambient one.
     *
     * @param color rgb value the shadow colors are based on.
     */
    public final void setBaseColor(@ColorInt int color) {
        ambientColor = ColorUtils.setAlphaComponent(color, 0x44);
        keyColor = ColorUtils.setAlphaComponent(color, 0x14);
        spotColor = ColorUtils.setAlphaComponent(color, 0x00);
        ambientPaint.setColor(ambientColor);
    }
}
