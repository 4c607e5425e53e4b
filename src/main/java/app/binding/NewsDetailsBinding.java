/*
 * Binds the news details screen, which has no variables of its own but contains an included top
 * bar with its own binding. Each lifecycle call is relayed to that child: invalidateAll
 * invalidates it, hasPendingBindings asks it, executeBindings runs its pending bindings, and
 * setLifecycleOwner passes the owner down. The parent's dirty flags use bit 2 for a full rebind
 * and bit 1 for a change reported by the top bar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;

public final class NewsDetailsBinding extends WebViewBindingBase {

    /**
     * Declares the included view_general_top_bar under slot 0. Its {1} is the slot the constructor
     * casts to ViewGeneralTopBarBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // The count of 11 must equal the slot count passed to mapBindings. The first argument of
        // setIncludes, 0, says the include sits inside the view in slot 0, which is the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"view_general_top_bar"},
                new int[] {1},
                new int[] {R.layout.view_general_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.news_details_abl, 2);
        sViewsWithIds.put(R.id.news_details_main_img, 3);
        sViewsWithIds.put(R.id.news_details_placeholder_view, 4);
        sViewsWithIds.put(R.id.news_details_main_content_ll, 5);
        sViewsWithIds.put(R.id.news_details_title_mtv, 6);
        sViewsWithIds.put(R.id.news_details_desc_wv, 7);
        sViewsWithIds.put(R.id.top_bar_bg_view, 8);
        sViewsWithIds.put(R.id.news_details_bottom_ll, 9);
        sViewsWithIds.put(R.id.news_details_find_out_more_mb, 10);
    }

    public NewsDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slots 2 to 10 come from sViewsWithIds, slot 1 comes from the include, and slot 0 is the
        // root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private NewsDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppBarLayout) bindings[2], (LinearLayout) bindings[9], (WebView) bindings[7],
                (MaterialButton) bindings[10], (LinearLayout) bindings[5], (ImageView) bindings[3], (View) bindings[4],
                (MaterialTextView) bindings[6], (View) bindings[8], (ViewGeneralTopBarBinding) bindings[1]);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        if (topBarBinding != null) {
            // With this binding set as the containing binding, rebind requests from the top bar
            // are routed up here instead of being scheduled on their own.
            topBarBinding.mContainingBinding = this;
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The child is invalidated too, so one full rebind here refreshes both layouts.
        topBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first. If they are clear, the answer depends on the
        // top bar alone.
        return topBarBinding.hasPendingBindings();
    }

    @Override
    public final boolean onFieldChange(Object localField, int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTopBarBinding((ViewGeneralTopBarBinding) localField, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTopBarBinding(ViewGeneralTopBarBinding sourceBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 1 marks the top bar as changed. Returning true makes the framework
                    // request a rebind.
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The flags are cleared and then the child runs, so both are up to date after one pass,
        // even when only bit 1 was set.
        topBarBinding.executePendingBindings();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so that any LiveData it observes follows this screen's
        // lifecycle.
        topBarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
