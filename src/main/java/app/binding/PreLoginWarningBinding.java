/*
 * Concrete binding for the pre-login warning layout. It maps four slots, hands the close text,
 * proceed button and title to its base, and marks the binding for a first pass. No expressions or
 * observables are bound, so that pass only clears the dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;

/**
 * 前登录警告框视图绑定实现
 *
 * @property closeView 关闭文本视图
 * @property proceedButton 继续按钮
 * @property titleView 标题文本视图
 */
public final class PreLoginWarningBinding extends PreLoginWarningBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pre_login_warning_title_mtv, 1);
        sViewsWithIds.put(R.id.pre_login_warning_proceed_mb, 2);
        sViewsWithIds.put(R.id.pre_login_warning_close_mtv, 3);
    }

    public PreLoginWarningBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are four slots: 0 is the root ConstraintLayout, 1 the title, 2 the proceed button
        // and 3 the close text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PreLoginWarningBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the views in the order close, proceed, title, which is slots 3, 2, 1.
        // Slots 3 and 1 are both MaterialTextView, so mixing them up would still compile but would
        // swap closeView and titleView.
        super(bindingComponent, root, (MaterialTextView) bindings[3],
                (MaterialButton) bindings[2],
                (MaterialTextView) bindings[1]);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(Object localField, int localFieldId, int fieldId) {
        // No observed field exists, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
