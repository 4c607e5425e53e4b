/*
 * Binds a verification-success layout to the ProductItemBinding base: a main image, a title and a
 * description found by id, plus an included general top bar. No variable of its own is bound.
 * Every pass, invalidation, pending check and lifecycle-owner change is therefore forwarded to the
 * top bar binding, which the constructor links back to this one.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class VerifySuccessBindingImpl extends ProductItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root, 1 the included top bar, and 2 to 4 the image, title and
        // description found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"view_general_top_bar"}, new int[]{1}, new int[]{com.peltator.cuckoo.R.layout.view_general_top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltator.cuckoo.R.id.success_verify_main_img, 2);
        sViewsWithIds.put(com.peltator.cuckoo.R.id.success_verify_title_mtv, 3);
        sViewsWithIds.put(com.peltator.cuckoo.R.id.success_verify_desc_mtv, 4);
    }

    public VerifySuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VerifySuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The description (slot 4) is passed first, then the image (2), the title (3) and the top
        // bar (1).
        super(bindingComponent, root
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (ViewGeneralTopBarBinding) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // link the included top bar to this binding
        ViewDataBinding includedBinding = this.topBarBinding;
        if (includedBinding != null) {
            // Routes the top bar's rebind requests through this binding so both bind in the same
            // pass.
            includedBinding.mContainingBinding = this;
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        topBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBarBinding((ViewGeneralTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBarBinding(ViewGeneralTopBarBinding TopBarBinding, int fieldId) {
        // Only field id 0, a change to all of the top bar, sets 0x1; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared without being read, since no view here depends on them; the top bar
        // still binds on every pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        topBarBinding.executePendingBindings();
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
