/*
 * Binds a screen layout made of an included top bar, a scroll view, a content column, two footer
 * text views and an image view, and loads that image from the bound text string. The constructor
 * fills a seven-slot array with mapBindings, hands the typed views to the superclass, links the
 * top bar back to this binding, tags the root and schedules a first full pass. setText and top-bar
 * field changes set bits in mDirtyFlags under the object lock. executeBindings reads and clears
 * those bits, reloads the image only when the text or invalidate-all bit is set, and then runs the
 * top bar's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.extension.ImageViewExtensionKt;
import com.peltator.cuckoo.R;

public final class AppointmentNotAvailableDetailsBindingImpl extends AbstractTextScrollBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 3 to 6; slots 0, 1 and 2 are not listed here, and slot 2 is
     * filled from sIncludes.
     */
    public static final SparseIntArray sViewsWithIds;
    // bit 0: top bar, bit 1: text, bit 2: invalidate all
    public long mDirtyFlags;
    /**
     * The image view at slot 1, the only view whose content this binding sets itself.
     */
    public final ImageView mboundView1;

    static {
        // The size 7 matches the seven binding slots passed to mapBindings(). The top bar included from the
        // root (index 0) lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"view_general_top_bar"}, new int[]{2}, new int[]{R.layout.view_general_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appt_not_available_details_main_sv, 3);
        sViewsWithIds.put(R.id.appt_not_available_details_content_ll, 4);
        sViewsWithIds.put(R.id.appt_not_available_details_footer_one_mtv, 5);
        sViewsWithIds.put(R.id.appt_not_available_details_footer_two_mtv, 6);
    }

    public AppointmentNotAvailableDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 7 must match sIncludes and the highest index read in the private
        // constructor, because that constructor casts each array entry by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AppointmentNotAvailableDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayout) bindings[4]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[6]
                , (ScrollView) bindings[3]
                , (ViewGeneralTopBarBinding) bindings[2]
        );
        // All bits start set, but invalidateAll() below narrows the flags to the invalidate-all bit before the
        // first pass.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        ViewDataBinding navItem = this.navItem;
        if (navItem != null) {
            navItem.mContainingBinding = this;
        }
        // Storing this binding under the dataBinding tag id on the root lets the binding be looked
        // up from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than OR-ing into them, so any pending bits collapse
            // to bit 2 alone; 0x4 & 0x6 is nonzero, so the next pass still reloads the image.
            mDirtyFlags = 0x4L;
        }
        // The included top bar is invalidated as well, so one full pass refreshes both bindings.
        navItem.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags may be clear while the top bar still has work, so both must be checked before
        // reporting no pending bindings.
        if (navItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // Local field 0 is the top bar; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeNavItem((ViewGeneralTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNavItem(ViewGeneralTopBarBinding NavItem, int fieldId) {
        // Only field id 0 sets bit 0, and returning true asks the base class for a rebind. Bit 0
        // lies outside the 0x6 image mask, so such a change only leads to the top bar's pending
        // bindings being run.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setter that runs during executeBindings() stays marked
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The text is read once into a local after the flags are cleared, so one pass uses a
        // single value throughout.
        String text = this.text;

        // 0x6 covers bit 1 (text) and bit 2 (invalidate all). After setText alone the flags are
        // 0x2, and 0x2 & 0x6 = 0x2, so the image loads; after a top-bar change alone they are 0x1,
        // and 0x1 & 0x6 = 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // The current text, which may be null, is passed as the image source, with every other
            // argument set to null, false or 0.
            ImageViewExtensionKt.loadImage(this.mboundView1, text, null, null, null, false, false, false, false, false, 0, 0, 0, 0, 0, false);
        }
        // The top bar is executed after this binding's own view, on every pass.
        navItem.executePendingBindings();
    }

    @Override
    public void setText(String Text) {
        // The value is stored before bit 1 is set, so the next executeBindings() reads the new text.
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are told that property id 2 changed before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
