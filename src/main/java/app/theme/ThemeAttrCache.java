package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.rey.material.R;

/**
 * Lazily created singleton that reads the ThemableView style id from attributes
 * and keeps a cache of style arrays by key.
 */
public final class ThemeAttrCache {
    public SparseArray<int[]> styleCache = new SparseArray<>();
    public static volatile ThemeAttrCache instance;

    /**
     * Double-checked locking. Because instance is volatile, another thread cannot see a partly
     * built object.
     */
    public static ThemeAttrCache getInstance() {
        if (instance == null) {
            synchronized (ThemeAttrCache.class) {
                if (instance == null) {
                    instance = new ThemeAttrCache();
                }
            }
        }
        return instance;
    }

    public static int readStyleId(Context context, AttributeSet attrs) {
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.ThemableView, 0, 0);
        // Yields 0 when the attribute is absent. The value is read before recycle because the
        // array must not be used afterwards.
        int styleId = typedArray.getResourceId(R.styleable.ThemableView_v_styleId, 0);
        typedArray.recycle();
        return styleId;
    }

    // Returns the first cached value for the key, or 0; a missing key is stored as null.
    public final int getCachedStyleId(int themeResId) {
        int[] defaultStyle;
        if (styleCache != null) {
            defaultStyle = styleCache.get(themeResId);
            if (defaultStyle == null) {
                defaultStyle = null;
                styleCache.put(themeResId, defaultStyle);
            }
        } else {
            defaultStyle = null;
        }

        // Any array stored under a key must have at least one element.
        return defaultStyle != null ? defaultStyle[0] : 0;
    }
}
