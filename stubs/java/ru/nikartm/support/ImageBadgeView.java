/*
 * Draws the badge in onDraw at the top right: the background drawable, sized to the text height
 * plus padding, then the counter text centred in it, and nothing at all when the value is zero or
 * less. Unlike the library, whose badge settings can also be given in layout XML, this stub
 * ignores the XML attributes it is built with, so the settings come only from the setters.
 */
package ru.nikartm.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the badge image view of the ru.nikartm "image-support" library (not served): an
 * image view that draws a counter badge (value, text size, font, colour, padding, background) in
 * its top right corner. Written from this project's callers; only the members they call.
 */
public class ImageBadgeView extends ImageView {
    private int badgeValue;
    private int maxBadgeValue = 99;
    private boolean limitBadgeValue;
    private boolean showCounter;
    private boolean ovalAfterFirst;
    private int badgePadding;
    private Drawable badgeBackground;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageBadgeView(Context context) {
        super(context);
    }

    public ImageBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageBadgeView setBadgeValue(int badgeValue) {
        this.badgeValue = badgeValue;
        invalidate();
        return this;
    }

    public int getBadgeValue() {
        return badgeValue;
    }

    public ImageBadgeView setMaxBadgeValue(int maxBadgeValue) {
        this.maxBadgeValue = maxBadgeValue;
        invalidate();
        return this;
    }

    public ImageBadgeView setLimitBadgeValue(boolean limitBadgeValue) {
        this.limitBadgeValue = limitBadgeValue;
        invalidate();
        return this;
    }

    public ImageBadgeView setShowCounter(boolean showCounter) {
        this.showCounter = showCounter;
        invalidate();
        return this;
    }

    public ImageBadgeView setBadgeOvalAfterFirst(boolean ovalAfterFirst) {
        this.ovalAfterFirst = ovalAfterFirst;
        invalidate();
        return this;
    }

    public ImageBadgeView setBadgeTextSize(float textSize) {
        textPaint.setTextSize(textSize * getResources().getDisplayMetrics().scaledDensity);
        invalidate();
        return this;
    }

    public ImageBadgeView setBadgeTextFont(Typeface font) {
        textPaint.setTypeface(font);
        invalidate();
        return this;
    }

    public ImageBadgeView setBadgeTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    public ImageBadgeView setBadgePadding(int padding) {
        this.badgePadding = padding;
        invalidate();
        return this;
    }

    public ImageBadgeView setBadgeBackground(Drawable drawable) {
        this.badgeBackground = drawable;
        invalidate();
        return this;
    }

    /** The text the badge shows: the value, or "max+" above the limit when limited. */
    public String getBadgeText() {
        if (limitBadgeValue && badgeValue > maxBadgeValue) {
            return maxBadgeValue + "+";
        }
        return String.valueOf(badgeValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeValue <= 0) {
            return;
        }
        String text = showCounter ? getBadgeText() : "";
        float density = getResources().getDisplayMetrics().density;
        int pad = Math.round(badgePadding * density);
        int height = Math.round(textPaint.getTextSize()) + 2 * pad;
        int width = showCounter && (!ovalAfterFirst || text.length() > 1)
                ? Math.max(height, Math.round(textPaint.measureText(text)) + 2 * pad) : height;
        int right = getWidth();
        if (badgeBackground != null) {
            badgeBackground.setBounds(right - width, 0, right, height);
            badgeBackground.draw(canvas);
        }
        if (showCounter) {
            float x = right - width / 2f - textPaint.measureText(text) / 2f;
            float y = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, x, y, textPaint);
        }
    }
}
