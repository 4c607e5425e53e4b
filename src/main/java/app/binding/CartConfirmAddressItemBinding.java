/*
 * Binds one address row shown in a swipe layout, filling a chip and three text views from an
 * AddressMainData. setAddress stores the address, raises flag value 1 and schedules a pass.
 * executeBindings snapshots and clears the flags under the lock; if either the address value 1 or
 * the full-rebind value 2 is set, it reads four strings from the address and writes them to the
 * views. The constructor maps twelve slots, keeps slots 1 to 3 as its own fields and ends with
 * invalidateAll, so the first pass always writes the texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.network.model.AddressMainData;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CartConfirmAddressItemBinding extends AddressItemBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 5 to 11 come from these ids; slots 0 to 4 are the swipe root, the three text views
    // kept here and the chip.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cart_confirm_address_delete_cl, 5);
    sViewsWithIds.put(R.id.cart_confirm_address_delete_img, 6);
    sViewsWithIds.put(R.id.cart_confirm_address_main_ll, 7);
    sViewsWithIds.put(R.id.cart_confirm_address_edit_mtv, 8);
    sViewsWithIds.put(R.id.cart_confirm_address_content_ll, 9);
    sViewsWithIds.put(R.id.cart_confirm_address_check_img, 10);
    sViewsWithIds.put(R.id.cart_confirm_address_line_view, 11);
  }
  public final MaterialTextView label01View;
  public final MaterialTextView addressView;
  public final MaterialTextView footerLabel02View;

  // bit 0: address changed, bit 1: full rebind requested
  public long mDirtyFlags = -1L;

  public CartConfirmAddressItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  // Views are mapped once and shared by the superclass and the fields below
  private CartConfirmAddressItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root,
        (SwipeLayout) bindings[0]
        , (ImageView) bindings[10]
        , (Chip) bindings[4]
        , (ImageView) bindings[6]
        , (MaterialTextView) bindings[8]
        , (ConstraintLayout) bindings[7]
        );
    this.swipeLayout.setTag(null);
    this.chip.setTag(null);
    // These three text views receive bound strings, so unlike the views only looked up by id they
    // are kept as fields of this class.
    this.label01View = (MaterialTextView) bindings[1];
    this.label01View.setTag(null);
    this.addressView = (MaterialTextView) bindings[2];
    this.addressView.setTag(null);
    this.footerLabel02View = (MaterialTextView) bindings[3];
    this.footerLabel02View.setTag(null);
    // Lets code holding only the root view get this binding back under androidx.databinding.library.R.id.dataBinding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0){
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Value 2 forces the next pass through the (dirtyFlags & 3L) branch even when no address was
      // ever set.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copying and then zeroing inside the lock means a setAddress arriving during the pass sets a
    // fresh bit and schedules another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final String stringAddressGetShowFullAddress;
    final String stringAddressGetLabel01;
    final String stringAddressGetFooterlabel03;
    final String stringAddressGetFooterlabel02;
    AddressMainData address = this.mAddress;
    // Example: after setAddress on an already bound row the flags are 1, and 1 & 3 is 1, so the
    // views are rewritten; with flags 0 nothing is touched.
    if ((dirtyFlags & 3L) != 0) {
      if (address != null) {
        stringAddressGetShowFullAddress = address.showFullAddress();
        stringAddressGetLabel01 = address.getLabel01();
        stringAddressGetFooterlabel03 = address.getFooterlabel03();
        stringAddressGetFooterlabel02 = address.getFooterlabel02();
      } else {
        stringAddressGetShowFullAddress = null;
        stringAddressGetLabel01 = null;
        stringAddressGetFooterlabel03 = null;
        stringAddressGetFooterlabel02 = null;
      }
      // The chip shows footerlabel03, while footerlabel02 goes to its own text view.
      TextViewBindingAdapter.setText(this.chip, stringAddressGetFooterlabel03);
      TextViewBindingAdapter.setText(this.label01View, stringAddressGetLabel01);
      TextViewBindingAdapter.setText(this.addressView, stringAddressGetShowFullAddress);
      TextViewBindingAdapter.setText(this.footerLabel02View, stringAddressGetFooterlabel02);
    }
  }

  @Override
  public final void setAddress(final AddressMainData address) {
    this.mAddress = address;
    synchronized(this) {
      // ORs the bit so a pending full rebind (2) is kept.
      mDirtyFlags |= 1L;
    }
    // Observers registered on this binding hear property 3 change; the views themselves update
    // only in the scheduled pass.
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    // No observable fields are watched here; address changes arrive only through setAddress.
    return false;
  }
}
