package material.radiobutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.util.AppHelper;

import colors.ColorResources;

import compat.ButtonTintCompat;

import res.Attrs;
import res.Styleables;
import res.Styles;

import theme.ThemeAttributes;

import v4.ThemeOverlayWrapper;

/**
 * Radio button that can take its tint from theme colors when useMaterialThemeColors is set and no
 * button tint is already present.
 */
public class MaterialRadioButton extends AppCompatRadioButton {
    public static final int DEF_STYLE_RES = Styles.Widget_MaterialComponents_CompoundButton_RadioButton;

    /**
     * The order must match the colors array built in getMaterialThemeColorsTintList. A negative id
     * means the state is absent, and the first matching row wins.
     */
    public static final int[][] tintStates = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public ColorStateList materialThemeTint;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // The context is wrapped with the theme overlay before super, so the view and the
        // attributes read below resolve against it.
        super(ThemeOverlayWrapper.wrap(context, attributeSet, Attrs.radioButtonStyle, DEF_STYLE_RES),
                attributeSet,
                Attrs.radioButtonStyle);

        // getContext() returns the wrapped context, not the constructor argument.
        Context context2 = getContext();
        TypedArray b = ThemeAttributes.obtain(context2,
                attributeSet,
                Styleables.MaterialRadioButton,
                Attrs.radioButtonStyle,
                DEF_STYLE_RES);
        if (b.hasValue(Styleables.MaterialRadioButton_buttonTint)) {
            ButtonTintCompat.setButtonTintList(
                    this,
                    ColorResources.getColorStateList(
                            context2,
                            b,
                            Styleables.MaterialRadioButton_buttonTint
                    )
            );
        }

        this.useMaterialThemeColors = b.getBoolean(Styleables.MaterialRadioButton_useMaterialThemeColors, false);
        // Recycled only after the last read from the array.
        b.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built once and cached, so later theme changes are not picked up.
        if (materialThemeTint == null) {
            int resolveViewColor = AppHelper.resolveViewColor(this, Attrs.colorControlActivated);
            int resolveViewColor2 = AppHelper.resolveViewColor(this, Attrs.colorOnSurface);
            int resolveViewColor3 = AppHelper.resolveViewColor(this, Attrs.colorSurface);
            int[] iArr = new int[4];
            // The four colors line up with tintStates. Enabled+checked uses colorControlActivated
            // at 1.0, enabled+unchecked uses colorOnSurface at 0.54, and both disabled rows use
            // colorOnSurface at 0.38, each blended with colorSurface.
            iArr[0] = AppHelper.blendAlpha(1.0F, resolveViewColor3, resolveViewColor);
            iArr[1] = AppHelper.blendAlpha(0.54F, resolveViewColor3, resolveViewColor2);
            iArr[2] = AppHelper.blendAlpha(0.38F, resolveViewColor3, resolveViewColor2);
            iArr[3] = AppHelper.blendAlpha(0.38F, resolveViewColor3, resolveViewColor2);
            materialThemeTint = new ColorStateList(tintStates, iArr);
        }
        return materialThemeTint;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The theme tint is applied only when no tint exists yet, so a tint set from the
        // buttonTint attribute is kept.
        if (useMaterialThemeColors && ButtonTintCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if (z) {
            ButtonTintCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Clearing removes any tint, including one that came from buttonTint.
            ButtonTintCompat.setButtonTintList(this, null);
        }
    }
}
