/*
 * A radio button whose button tint comes either from a buttonTint attribute or from a tint built
 * from the theme's activated, on-surface and surface colors. The constructor wraps the context in
 * the Material theme overlay, applies buttonTint if it is present, and stores the
 * useMaterialThemeColors flag. The theme tint is applied later, when the view is attached to a
 * window or when setUseMaterialThemeColors is called. It is built once and cached in
 * materialThemeTint.
 */
package material.radiobutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialRadioButton extends AppCompatRadioButton {
    public static final int DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;

    /**
     * State sets are matched in order against the view's state, and each is paired with the color
     * at the same index in getMaterialThemeColorsTintList. A minus sign means the state must be
     * absent.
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
        super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.radioButtonStyle, DEF_STYLE_RES),
                attributeSet,
                R.attr.radioButtonStyle);

        // getContext returns the overlay-wrapped context passed to super, so the attributes
        // resolve against the overlay theme.
        Context context2 = getContext();
        TypedArray b = ThemeEnforcement.obtainStyledAttributes(context2,
                attributeSet,
                R.styleable.MaterialRadioButton,
                R.attr.radioButtonStyle,
                DEF_STYLE_RES);
        // Applied only when the attribute is present; otherwise the tint stays unset, which lets
        // onAttachedToWindow apply the theme tint.
        if (b.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(
                    this,
                    MaterialResources.getColorStateList(
                            context2,
                            b,
                            R.styleable.MaterialRadioButton_buttonTint
                    )
            );
        }

        this.useMaterialThemeColors = b.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        b.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialThemeTint == null) {
            int resolveViewColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int resolveViewColor2 = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int resolveViewColor3 = MaterialColors.getColor(this, R.attr.colorSurface);
            int[] iArr = new int[4];
            // Each color is a theme color layered over the surface color at the given alpha.
            // Enabled and checked gets the full activated color, enabled and unchecked gets
            // on-surface at 54%, and both disabled states get on-surface at 38%.
            iArr[0] = MaterialColors.layer(resolveViewColor3, resolveViewColor, 1.0F);
            iArr[1] = MaterialColors.layer(resolveViewColor3, resolveViewColor2, 0.54F);
            iArr[2] = MaterialColors.layer(resolveViewColor3, resolveViewColor2, 0.38F);
            iArr[3] = MaterialColors.layer(resolveViewColor3, resolveViewColor2, 0.38F);
            materialThemeTint = new ColorStateList(tintStates, iArr);
        }
        return materialThemeTint;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The theme tint is applied only when no tint is set, so a buttonTint from the attributes
        // takes precedence over the flag.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if (z) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Setting null also drops a tint that came from buttonTint.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
