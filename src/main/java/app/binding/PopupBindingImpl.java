/*
 * Binds a popup layout to the CarouselBinding base: an image carousel, an exit button, and a hide
 * row made of a layout, a checkbox and a text, all found by id. No variables are bound, so
 * executeBindings only clears the dirty flag that invalidateAll() sets.
 */
package app.binding;

import android.view.View;

public final class PopupBindingImpl extends CarouselBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltator.cuckoo.R.id.popup_carousel, 1);
        sViewsWithIds.put(com.peltator.cuckoo.R.id.popup_exit_button_mb, 2);
        sViewsWithIds.put(com.peltator.cuckoo.R.id.popup_hide_ll, 3);
        sViewsWithIds.put(com.peltator.cuckoo.R.id.popup_hide_checkbox_mcb, 4);
        // Slots 1 to 5 come from these ids; slot 0 is the ConstraintLayout root, placed by
        // mapBindings without an id.
        sViewsWithIds.put(com.peltator.cuckoo.R.id.popup_hide_text_mtv, 5);
    }

    public PopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The checkbox (slot 4) goes to the base before the hide layout (slot 3).
        super(bindingComponent, root
            , (org.imaginativeworld.whynotimagecarousel.ImageCarousel) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it keeps hasPendingBindings() true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll() narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
