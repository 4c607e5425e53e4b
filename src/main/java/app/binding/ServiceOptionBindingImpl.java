/*
 * Fills a service option row from a WkGeneralData object: an image from its image URL and two text
 * views from its first and second labels. The constructor maps nine slots, passes three views to
 * the superclass and keeps the two text views itself. setGeneralData sets bit 0 and invalidateAll
 * sets bit 1. executeBindings reads the data once and writes all three views when either bit is
 * set, leaving the radio button and overlay views untouched.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.extension.ImageViewExtensionKt;
import com.lanvafen.core.view.other.ToggleableRadioButton;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.network.model.WkGeneralData;

public final class ServiceOptionBindingImpl extends ServiceOptionBinding {

    public static final SparseIntArray sViewsWithIds;
    // bit 0: general data, bit 1: invalidate all
    public long mDirtyFlags;
    /**
     * Slot 2 text view, which shows label01.
     */
    public final MaterialTextView mboundView2;
    /**
     * Slot 3 text view, which shows label02.
     */
    public final MaterialTextView mboundView3;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 4 to 8; slots 4, 7 and 8 are mapped but not kept in any field.
        sViewsWithIds.put(R.id.appt_service_trb_content_view, 4);
        sViewsWithIds.put(R.id.appt_service_disable_trb_view, 5);
        sViewsWithIds.put(R.id.appt_service_trb, 6);
        sViewsWithIds.put(R.id.appt_service_content_ll, 7);
        sViewsWithIds.put(R.id.appt_service_line_view, 8);
    }

    public ServiceOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root, 1 to 3 are the image and the two text views, and 4 to 8 come
        // from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ServiceOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are slot 5 (overlay), slot 1 (image) and slot 6 (radio button), in the
        // superclass parameter order.
        super(bindingComponent, root
                , (View) bindings[5]
                , (ImageView) bindings[1]
                , (ToggleableRadioButton) bindings[6]
        );
        // All bits start set until invalidateAll() below narrows them to bit 1.
        this.mDirtyFlags = -1L;
        this.apptServiceImageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 1 alone, which is within the 0x3 mask, so the
            // next pass rewrites all three views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // There are no observed fields, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String dataLabel02 = null;
        String dataImgUrl = null;
        String dataLabel01 = null;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setGeneralData during the pass
            // stays marked for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WkGeneralData data = this.generalData;

        // 0x3 covers bit 0 (data set) and bit 1 (invalidate all). With null data every local stays
        // null, so both texts are cleared and a null image source is passed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.label02
                dataLabel02 = data.getLabel02();
                // read data.imgUrl
                dataImgUrl = data.getImgUrl();
                // read data.label01
                dataLabel01 = data.getLabel01();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image URL, which may be null, is passed as the source, with every other argument
            // set to null, false or 0.
            ImageViewExtensionKt.loadImage(this.apptServiceImageView, dataImgUrl, null, null, null, false, false, false, false, false, 0, 0, 0, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataLabel01);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataLabel02);
        }
    }

    @Override
    public void setGeneralData(WkGeneralData GeneralData) {
        // The value is stored before bit 0 is set, so the next pass reads the new object.
        this.generalData = GeneralData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told that property id 3 changed before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
