/*
 * Binds one swipeable address row to an AddressMainData. setAddress stores the item and marks it
 * dirty, and executeBindings later reads four strings from it and writes them into the chip and
 * three text views. Views 0 to 4 are found through layout tags and views 5 to 10 through
 * sViewsWithIds, all in an eleven-slot array filled by mapBindings. Both setAddress and
 * invalidateAll end in requestRebind, so the text is applied on a later pass, not at once.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.network.model.AddressMainData;

public final class AddressItemBindingImpl extends AddressItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 10 are located by id; slots 0 to 4 are tagged views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.address_item_delete_cl, 5);
        sViewsWithIds.put(R.id.address_book_delete_img, 6);
        sViewsWithIds.put(R.id.address_book_main_ll, 7);
        sViewsWithIds.put(R.id.address_book_edit_mtv, 8);
        sViewsWithIds.put(R.id.address_book_content_ll, 9);
        sViewsWithIds.put(R.id.address_book_line_view, 10);
    }
    /**
     * Dirty bits guarded by this monitor: 0x1 when the address changes, 0x2 after invalidateAll;
     * the mask 0x3 covers both.
     */
    public long mDirtyFlags;
    // views
    public final MaterialTextView label01View;
    public final MaterialTextView addressText;
    public final MaterialTextView footerLabel02View;

    public AddressItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        11,
                        null,
                        sViewsWithIds
                )
        );
    }
    private AddressItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                ((LinearLayout) bindings[9]),
                ((Chip) bindings[4]),
                ((ImageView) bindings[6]),
                ((MaterialTextView) bindings[8]),
                ((SwipeLayout) bindings[0]));
        this.mDirtyFlags = -1L;
        this.defaultChip.setTag(null);
        this.swipeLayout.setTag(null);
        // These three text views are held only in this class and are read straight from their
        // slots, then their layout tags are cleared.
        this.label01View = ((MaterialTextView) bindings[1]);
        this.label01View.setTag(null);
        this.addressText = ((MaterialTextView) bindings[2]);
        this.addressText.setTag(null);
        this.footerLabel02View = ((MaterialTextView) bindings[3]);
        this.footerLabel02View.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setAddress that arrives during
        // binding sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String addressFullAddress = null;
        String addressLabel01 = null;
        String addressFooterLabel02 = null;
        AddressMainData address = this.address;
        String addressFooterLabel03 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null address all four strings stay null, which empties every text view.
            if (address != null) {
                // read address.showFullAddress()
                addressFullAddress = address.showFullAddress();
                // read address.getLabel01()
                addressLabel01 = address.getLabel01();
                // read address.getFooterlabel03()
                addressFooterLabel03 = address.getFooterlabel03();
                // read address.getFooterlabel02()
                addressFooterLabel02 = address.getFooterlabel02();
            }
        }
        // Example: after setAddress on a bound row the flags are 0x1, and 0x1 & 0x3 is non-zero;
        // the chip then gets footer label 03, and the address view gets showFullAddress().
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.defaultChip, addressFooterLabel03);
            TextViewBindingAdapter.setText(this.label01View, addressLabel01);
            TextViewBindingAdapter.setText(this.addressText, addressFullAddress);
            TextViewBindingAdapter.setText(this.footerLabel02View, addressFooterLabel02);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0x2L;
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
    public final void setAddress(AddressMainData address) {
        this.address = address;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 3 before scheduling the rebind that applies the new
        // text.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // Always returns false, so no field change triggers a rebind from here.
        return false;
    }
}
