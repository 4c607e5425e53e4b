/*
 * Fills an appointment card from an ApptGeneralData. setApptGeneralData stores the object and
 * marks bit 1, invalidateAll marks bit 2, and executeBindings snapshots and clears the flags, then
 * copies the image URL and five strings into the views. Either bit reloads the icon and all texts,
 * but only bit 2 rounds the icon's corners. That rounding therefore happens on the first pass and
 * after each full invalidation, not on plain data updates.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.extension.ImageViewExtensionKt;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.network.model.ApptGeneralData;

import app.ui.dialog.TextUtils2Kt;

public final class AppointmentItemBindingImpl extends AbstractApptGeneralBinding{
    /**
     * Only the right arrow image needs an id lookup; slots 0 to 6 are found through binding tags
     * in the layout.
     */
    public static final SparseIntArray viewIds;
    /**
     * Bit 1 means the data object changed; bit 2 means a full rebind was requested.
     */
    public long dirtyFlags;
    public final MaterialTextView label01Text;
    public final MaterialTextView label02Text;
    public final MaterialTextView label03Text;
    public final MaterialTextView footerLabel01Text;
    public final MaterialTextView footerLabel02Text;

    public AppointmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the card root, the icon, five labels and the untagged right image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private AppointmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView)bindings[1], (MaterialCardView)bindings[0], bindingComponent);
        // Overwritten by invalidateAll() below, which leaves bit 2 so the first pass also rounds the icon.
        dirtyFlags = -1;
        ImageView apptListRightImg = (ImageView)bindings[7];
        iconImage.setTag(null);
        cardView.setTag(null);
        label01Text = (MaterialTextView)bindings[2];
        label01Text.setTag(null);
        label02Text = (MaterialTextView)bindings[3];
        label02Text.setTag(null);
        label03Text = (MaterialTextView)bindings[4];
        label03Text.setTag(null);
        footerLabel01Text = (MaterialTextView)bindings[5];
        footerLabel01Text.setTag(null);
        footerLabel02Text = (MaterialTextView)bindings[6];
        footerLabel02Text.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flag;
        String apptGeneralDataFooterlabel01;
        String apptGeneralDataLabel01;
        String apptGeneralDataLabel03;
        String apptGeneralDataFooterlabel02;
        String apptGeneralDataImgUrl;
        String apptGeneralDataLabel02;
        // Takes and clears the flags together under the lock, so a setter running during the pass
        // sets bits that are kept for the next pass instead of being lost.
        synchronized (this) {
            flag = dirtyFlags;
            dirtyFlags = 0L;
        }
        ApptGeneralData apptGeneralData = this.apptGeneralData;
        // Masks both meaningful bits. For example, a pass right after construction sees flag 2, so
        // 2 & 3 = 2 and the views are written even though no data was set.
        long flag_false = flag & 3L;
        String textValFooterlabel01 = null;
        String textValLabel02 = null;
        String textValImgUrl = null;
        String textValFooterlabel02 = null;
        String textValLabel01 = null;
        String textValLabel03 = null;
        // With no data object every text stays null, and the setters below clear the labels rather
        // than keeping earlier text.
        if ((flag_false != 0L) && (apptGeneralData != null)) {
            apptGeneralDataFooterlabel01 = apptGeneralData.getFooterlabel01();
            apptGeneralDataImgUrl = apptGeneralData.getImgUrl();
            apptGeneralDataLabel01 = apptGeneralData.getLabel01();
            apptGeneralDataLabel02 = apptGeneralData.getLabel02();
            apptGeneralDataLabel03 = apptGeneralData.getLabel03();
            apptGeneralDataFooterlabel02 = apptGeneralData.getFooterlabel02();
            textValFooterlabel01 = apptGeneralDataFooterlabel01;
            textValImgUrl = apptGeneralDataImgUrl;
            textValLabel01 = apptGeneralDataLabel01;
            textValLabel02 = apptGeneralDataLabel02;
            textValLabel03 = apptGeneralDataLabel03;
            textValFooterlabel02 = apptGeneralDataFooterlabel02;
        }
        // bit 2 is only set by invalidateAll()
        long flag_false_false = flag & 2L;
        // Example: setApptGeneralData alone leaves flag 1, so 1 & 2 = 0 and the corners are not
        // applied again.
        if (flag_false_false != 0L) TextUtils2Kt.applyRoundedCorners(iconImage, Boolean.TRUE);
        if (flag_false != 0L) {
            // Loads the URL into the icon, passing the img_appt_placeholder drawable resolved from
            // the icon's context; the trailing literals are fixed options of loadImage.
            ImageViewExtensionKt
                    .loadImage(iconImage, textValImgUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.img_appt_placeholder), null, null,
                            false, false, false, false, false, 0, 0, 0, 0, 0, false);
            // TextViewBindingAdapter.setText skips the view when the new text has the same
            // contents as what it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(label01Text, textValLabel01);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(label02Text, textValLabel02);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(label03Text, textValLabel03);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(footerLabel01Text, textValFooterlabel01);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(footerLabel02Text, textValFooterlabel02);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            else return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, which drops a pending bit 1; bit 2 alone
            // already rewrites every view.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setApptGeneralData(ApptGeneralData apptGeneralData) {
        // The field is written before the flag, so the pass that the flag triggers reads the new
        // object.
        this.apptGeneralData = apptGeneralData;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies property-change listeners of the variable change, then schedules the pass.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object observable, int index, int flag) {
        return false;
    }
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appt_list_right_img, 7);
    }
}
