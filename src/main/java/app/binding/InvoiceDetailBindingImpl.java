/*
 * Binds an invoice detail screen: the included top bar, an item list with spacing, and an icon and
 * amount text taken from an InvoiceDetailData. mapBindings fills fifteen slots from binding tags,
 * the top bar include and the id table. Setting the invoice marks a bit and schedules a rebind.
 * executeBindings then refreshes the icon and amount, adds the spacing on a full invalidation, and
 * always finishes by binding the top bar.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvafen.core.extension.ImageViewExtensionKt;
import com.lanvafen.core.view.recyclerview.RecyclerViewExtensionKt;

public final class InvoiceDetailBindingImpl extends InvoiceDetailBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots: 0 is the root, 1 to 3 are tagged views, 4 is the included top bar, and 5
        // to 14 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"view_general_top_bar"}, new int[]{4}, new int[]{com.peltator.cuckoo.R.layout.view_general_top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltator.cuckoo.R.id.invoice_billing_from_mtv, 5);
        sViewsWithIds.put(com.peltator.cuckoo.R.id.invoice_billing_from_remove_img, 6);
        sViewsWithIds.put(com.peltator.cuckoo.R.id.invoice_billing_to_mtv, 7);
        sViewsWithIds.put(com.peltator.cuckoo.R.id.invoice_billing_to_remove_img, 8);
        sViewsWithIds.put(com.peltator.cuckoo.R.id.invoice_search_img, 9);
        sViewsWithIds.put(com.peltator.cuckoo.R.id.invoice_details_empty_ll, 10);
        sViewsWithIds.put(com.peltator.cuckoo.R.id.invoice_bottom_area_ll, 11);
        sViewsWithIds.put(com.peltator.cuckoo.R.id.invoice_download_mb, 12);
        sViewsWithIds.put(com.peltator.cuckoo.R.id.invoice_view_invoice_mb, 13);
        sViewsWithIds.put(com.peltator.cuckoo.R.id.invoice_view_back_normal_mb, 14);
    }

    public InvoiceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private InvoiceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (ViewGeneralTopBarBinding) bindings[4]
            );
        this.itemList.setTag(null);
        this.iconView.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.amountView.setTag(null);
        // link the included top bar to this binding
        ViewDataBinding includedBinding = this.topBarBinding;
        if (includedBinding != null) {
            // Routes the top bar's rebind requests through this binding so both are bound in one
            // pass.
            includedBinding.mContainingBinding = this;
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 means the top bar changed, 0x2 that the invoice was set, and 0x4 a
                // full invalidation.
                mDirtyFlags = 0x4L;
        }
        // The top bar is invalidated too, because its flags are kept apart from these.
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
        // Pending work in the top bar counts as pending here, because this binding runs it.
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setInvoiceDetail(com.peltator.cuckoo.network.model.InvoiceDetailData InvoiceDetail) {
        this.invoiceDetail = InvoiceDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that LiveData bindings inside the top bar can observe as well.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String invoiceDetailLabel01 = null;
        com.peltator.cuckoo.network.model.InvoiceDetailData invoiceDetail = this.invoiceDetail;
        java.lang.String invoiceDetailImageUrl = null;

        // The mask 0x6 skips the invoice reads when only the top bar changed: 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null invoice leaves the image URL and the label null, which clears the amount
                // text and passes a null URL to loadImage.
                if (invoiceDetail != null) {
                    // read invoiceDetail.label01
                    invoiceDetailLabel01 = invoiceDetail.getLabel01();
                    // read invoiceDetail.imageUrl
                    invoiceDetailImageUrl = invoiceDetail.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full invalidation adds the spacing, so setting a new invoice does not add
            // another decoration.
            RecyclerViewExtensionKt.addSpaceItemDecoration(this.itemList, 16);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewExtensionKt.loadImage(this.iconView, invoiceDetailImageUrl, null, null, null, false, false, false, false, false, 0, 0, 0, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, invoiceDetailLabel01);
        }
        // Runs on every pass, whatever the flags, so top bar changes recorded as 0x1 still reach
        // its views.
        topBarBinding.executePendingBindings();
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
