/*
 * Drawable wrapper that forwards drawing, sizing, state, alpha, filters, tint and hotspot calls to
 * one wrapped drawable. It registers itself as the wrapped drawable's callback. Invalidation and
 * scheduling requests from the inner drawable are therefore raised again on the wrapper and reach
 * whatever callback the wrapper has, such as a View. Bounds and level changes made on the wrapper
 * are pushed down through onBoundsChange and onLevelChange. Tint, auto-mirroring and hotspot calls
 * go through DrawableCompat.
 */
package drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class DelegatingDrawable extends Drawable implements Drawable.Callback {
    /**
     * Must be non-null before any other method runs, because every forwarding method dereferences
     * it without a check.
     */
    public Drawable wrapped;

    public DelegatingDrawable(Drawable drawable) {
        // Detach the previous drawable and attach the new one as callback target
        Drawable previous = this.wrapped;
        if (previous != null) {
            previous.setCallback(null);
        }
        this.wrapped = drawable;
        if (drawable != null) {
            // With this as its callback, the wrapped drawable's invalidateSelf and scheduleSelf
            // calls arrive at invalidateDrawable, scheduleDrawable and unscheduleDrawable below.
            drawable.setCallback(this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        this.wrapped.draw(canvas);
    }

    @Override
    public final int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }

    @Override
    public final Drawable getCurrent() {
        return this.wrapped.getCurrent();
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.wrapped.getIntrinsicHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.wrapped.getIntrinsicWidth();
    }

    @Override
    public final int getMinimumHeight() {
        return this.wrapped.getMinimumHeight();
    }

    @Override
    public final int getMinimumWidth() {
        return this.wrapped.getMinimumWidth();
    }

    @Override
    public final int getOpacity() {
        return this.wrapped.getOpacity();
    }

    @Override
    public final boolean getPadding(Rect rect) {
        return this.wrapped.getPadding(rect);
    }

    @Override
    public final int[] getState() {
        return this.wrapped.getState();
    }

    @Override
    public final Region getTransparentRegion() {
        return this.wrapped.getTransparentRegion();
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        // The argument is ignored, and the whole wrapper is invalidated, because the host only
        // knows the wrapper.
        invalidateSelf();
    }

    @Override
    public final boolean isAutoMirrored() {
        // DrawableCompat lets the auto-mirroring, tint and hotspot calls work on platform versions
        // where the matching Drawable methods are missing.
        return DrawableCompat.isAutoMirrored(this.wrapped);
    }

    @Override
    public final boolean isStateful() {
        return this.wrapped.isStateful();
    }

    @Override
    public final void jumpToCurrentState() {
        this.wrapped.jumpToCurrentState();
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        // Drawable.setBounds calls this when the wrapper's bounds change, so the wrapped drawable
        // draws into the same rectangle.
        this.wrapped.setBounds(rect);
    }

    @Override
    public final boolean onLevelChange(int i) {
        // Returns whether the wrapped drawable changed with the new level, which tells the caller
        // if a redraw is needed.
        return this.wrapped.setLevel(i);
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        // scheduleSelf sends the request to the wrapper's own callback, with the wrapper as the
        // drawable, so the host schedules against the object it holds.
        scheduleSelf(runnable, j);
    }

    @Override
    public final void setAlpha(int i) {
        this.wrapped.setAlpha(i);
    }

    @Override
    public final void setAutoMirrored(boolean z) {
        DrawableCompat.setAutoMirrored(this.wrapped, z);
    }

    @Override
    public final void setChangingConfigurations(int i) {
        this.wrapped.setChangingConfigurations(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.wrapped.setColorFilter(colorFilter);
    }

    @Override
    public final void setDither(boolean z) {
        this.wrapped.setDither(z);
    }

    @Override
    public final void setFilterBitmap(boolean z) {
        this.wrapped.setFilterBitmap(z);
    }

    @Override
    public final void setTint(int i) {
        DrawableCompat.setTint(this.wrapped, i);
    }

    @Override
    public final void setTintList(ColorStateList colorStateList) {
        DrawableCompat.setTintList(this.wrapped, colorStateList);
    }

    @Override
    public final void setTintMode(PorterDuff.Mode mode) {
        DrawableCompat.setTintMode(this.wrapped, mode);
    }

    @Override
    public boolean setVisible(boolean z, boolean z2) {
        return super.setVisible(z, z2) || this.wrapped.setVisible(z, z2);
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        unscheduleSelf(runnable);
    }

    @Override
    public boolean setState(int[] iArr) {
        // Overriding setState itself, not onStateChange, leaves the state array with the wrapped
        // drawable only, and getState reads it back from there.
        return this.wrapped.setState(iArr);
    }

    @Override
    public void setHotspot(float f, float f2) {
        DrawableCompat.setHotspot(this.wrapped, f, f2);
    }

    @Override
    public void setHotspotBounds(int i, int i2, int i3, int i4) {
        DrawableCompat.setHotspotBounds(this.wrapped, i, i2, i3, i4);
    }
}
