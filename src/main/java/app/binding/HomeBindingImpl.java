/*
 * Binds the home screen layout: it fills the user name, point total, two labels and billing text
 * from a UserGeneralData value and keeps four included option item bindings in step. setUserData
 * stores the value, sets dirty bit 0x10 and requests a rebind. executeBindings takes and clears
 * the flags under the lock, reads the text values once and writes them only when bit 0x10 or the
 * full-rebind bit 0x20 is set; it then always flushes all four option bindings. Changes reported
 * by the option bindings set bits 0x1 to 0x8, which mark the binding as pending but leave the
 * texts untouched.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.R;
import com.peltator.cuckoo.network.model.UserGeneralData;
import com.peltator.cuckoo.widget.SwipeRefreshMotionLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ru.nikartm.support.ImageBadgeView;

public final class HomeBindingImpl extends HomeBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    /**
     * Label and billing texts held only by this class, taken from slots 3 to 5 in the constructor.
     */
    public final MaterialTextView labelOneView;
    public final MaterialTextView labelTwoView;
    public final MaterialTextView billingView;

    static {
        // Twenty-two slots: the root at 0, text views at 1 to 5, the options row at 6 with four
        // copies of view_home_option_item included at 7 to 10, and the id-mapped views at 11 to
        // 21.
        INCLUDES = new ViewDataBinding.IncludedLayouts(22);
        INCLUDES.setIncludes(6, new String[]{"view_home_option_item", "view_home_option_item", "view_home_option_item", "view_home_option_item"}, new int[]{7, 8, 9, 10}, new int[]{R.layout.view_home_option_item, R.layout.view_home_option_item, R.layout.view_home_option_item, R.layout.view_home_option_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_top_bg_first_view, 11);
        sViewsWithIds.put(R.id.home_top_bg_second_view, 12);
        sViewsWithIds.put(R.id.home_bg_first_space, 13);
        sViewsWithIds.put(R.id.home_top_space, 14);
        sViewsWithIds.put(R.id.home_notification_img, 15);
        sViewsWithIds.put(R.id.home_user_info_ll, 16);
        sViewsWithIds.put(R.id.home_user_day_mtv, 17);
        sViewsWithIds.put(R.id.home_user_bill_ll, 18);
        sViewsWithIds.put(R.id.home_options_cv, 19);
        sViewsWithIds.put(R.id.home_main_srl, 20);
        sViewsWithIds.put(R.id.home_content_rv, 21);
    }

    public HomeBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, HomeBindingImpl.INCLUDES, HomeBindingImpl.sViewsWithIds));
    }

    private HomeBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The superclass parameters follow their own order, so the slots are passed out of
        // sequence: slot 7 becomes firstOption, 10 secondOption, 9 thirdOption and 8 fourthOption.
        super(bindingComponent, view, (RecyclerView) bindings[21], (SwipeRefreshMotionLayout) bindings[0], (SwipeRefreshLayout) bindings[20], (ImageBadgeView) bindings[15], (OptionItemBindingBase) bindings[7], (OptionItemBindingBase) bindings[10], (LinearLayout) bindings[6], (OptionItemBindingBase) bindings[9], (OptionItemBindingBase) bindings[8], (LinearLayout) bindings[18], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2]);
        final Space space = (Space) bindings[13];
        final RecyclerView recyclerView = (RecyclerView) bindings[21];
        final SwipeRefreshMotionLayout swipeRefreshMotionLayout = (SwipeRefreshMotionLayout) bindings[0];
        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[20];
        final ImageBadgeView imageBadgeView = (ImageBadgeView) bindings[15];
        final OptionItemBindingBase optionItemBase = (OptionItemBindingBase) bindings[7];
        final OptionItemBindingBase optionItemBase2 = (OptionItemBindingBase) bindings[10];
        final LinearLayout linearLayout = (LinearLayout) bindings[6];
        final MaterialCardView materialCardView = (MaterialCardView) bindings[19];
        final OptionItemBindingBase optionItemBase3 = (OptionItemBindingBase) bindings[9];
        final OptionItemBindingBase optionItemBase4 = (OptionItemBindingBase) bindings[8];
        final View view2 = (View) bindings[11];
        final View view3 = (View) bindings[12];
        final Space space2 = (Space) bindings[14];
        final LinearLayout linearLayout2 = (LinearLayout) bindings[18];
        final MaterialTextView materialTextView = (MaterialTextView) bindings[17];
        final LinearLayout linearLayout3 = (LinearLayout) bindings[16];
        // All bits stay set until invalidateAll() narrows them to 0x20.
        this.mDirtyFlags = -1L;
        // The binding tags are cleared on the root, on the options row and on every view that
        // executeBindings writes.
        this.motionLayout.setTag((Object) null);
        // Each included option binding is linked to this one so that its rebind requests go
        // through the parent. The null checks cover empty slots.
        if (this.firstOption != null) {
            this.firstOption.mContainingBinding = (ViewDataBinding) this;
        }
        if (this.secondOption != null) {
            this.secondOption.mContainingBinding = (ViewDataBinding) this;
        }
        this.leftLayout.setTag((Object) null);
        if (this.thirdOption != null) {
            this.thirdOption.mContainingBinding = (ViewDataBinding) this;
        }
        if (this.fourthOption != null) {
            this.fourthOption.mContainingBinding = (ViewDataBinding) this;
        }
        this.nameText.setTag((Object) null);
        this.dayText.setTag((Object) null);
        // These three views are not superclass fields, so they are read from the array here.
        this.labelOneView = (MaterialTextView) bindings[3];
        this.labelOneView.setTag((Object) null);
        this.labelTwoView = (MaterialTextView) bindings[4];
        this.labelTwoView.setTag((Object) null);
        this.billingView = (MaterialTextView) bindings[5];
        this.billingView.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        String totalPointLabel;
        synchronized (this) {
            // Copying and zeroing the flags under the lock lets changes that arrive during this
            // pass set new bits for the next one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, after the lock, so that every text comes from the same UserGeneralData value.
        final UserGeneralData mUserData = this.userData;
        // 0x30: user data changed (0x10) or full rebind (0x20)
        long n = (mDirtyFlags & 0x30L);
        String createBillingLabel = null;
        String displayName = null;
        String label_01 = null;
        String label_02 = null;
        Label_0106:
        {
            // All five strings are read only when a relevant bit is set and the user data is
            // non-null. In every other case they stay null.
            if (n != 0L) {
                if (mUserData != null) {
                    createBillingLabel = mUserData.createBillingLabel();
                    totalPointLabel = mUserData.createTotalPointLabel();
                    displayName = mUserData.getDisplayName();
                    label_01 = mUserData.getLabel01();
                    label_02 = mUserData.getLabel02();
                    break Label_0106;
                }
            }
            // Reached on every path except a successful read, which leaves the point label null
            // like the other strings.
            totalPointLabel = null;
        }
        // Example: setUserData sets 0x10, and 0x10 & 0x30 is non-zero, so all five texts are
        // written. If only an option changed and set 0x8, then 0x8 & 0x30 is 0 and the texts keep
        // their values. When a bit is set but the user data is null, each text is set to null.
        if ((mDirtyFlags & 0x30L) != 0x0L) {
            TextViewBindingAdapter.setText(this.nameText, displayName);
            TextViewBindingAdapter.setText(this.dayText, totalPointLabel);
            TextViewBindingAdapter.setText(this.labelOneView, label_01);
            TextViewBindingAdapter.setText(this.labelTwoView, label_02);
            TextViewBindingAdapter.setText(this.billingView, createBillingLabel);
        }
        // The option bindings are flushed on every pass, whatever bits were set, so their own
        // pending changes are applied here.
        this.firstOption.executePendingBindings();
        this.fourthOption.executePendingBindings();
        this.thirdOption.executePendingBindings();
        this.secondOption.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if any bit of this binding is set or if any option binding still has work.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.firstOption.hasPendingBindings()) {
            return true;
        }
        if (this.fourthOption.hasPendingBindings()) {
            return true;
        }
        if (this.thirdOption.hasPendingBindings()) {
            return true;
        }
        if (this.secondOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit replaces the flags rather than adding to them. Each option
            // binding is then invalidated, and a single pass is requested.
            this.mDirtyFlags = 32L;
        }
        this.firstOption.invalidateAll();
        this.fourthOption.invalidateAll();
        this.thirdOption.invalidateAll();
        this.secondOption.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final Object o, final int n, final int n2) {
        boolean b = false;
        // Local field ids map to the options in reverse: 3 is the first option, 2 the fourth, 1
        // the third and 0 the second. An unknown id reports no change.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                b = onChangeFirstOption((OptionItemBindingBase) o, n2);
                break;
            }
            case 2: {
                b = onChangeFourthOption((OptionItemBindingBase) o, n2);
                break;
            }
            case 1: {
                b = onChangeThirdOption((OptionItemBindingBase) o, n2);
                break;
            }
            case 0: {
                b = onChangeSecondOption((OptionItemBindingBase) o, n2);
                break;
            }
        }
        return b;
    }

    /**
     * Each option handler accepts only field id 0 and sets its own bit: first option 0x8, fourth
     * 0x4, third 0x2 and second 0x1.
     */
    private boolean onChangeFirstOption(final OptionItemBindingBase optionItemBase, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeFourthOption(final OptionItemBindingBase optionItemBase, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeThirdOption(final OptionItemBindingBase optionItemBase, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeSecondOption(final OptionItemBindingBase optionItemBase, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to all four option bindings, so they share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstOption.setLifecycleOwner(lifecycleOwner);
        this.fourthOption.setLifecycleOwner(lifecycleOwner);
        this.thirdOption.setLifecycleOwner(lifecycleOwner);
        this.secondOption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setUserData(final UserGeneralData mUserData) {
        // The field is written before the flag, so the pass requested below reads the new value.
        this.userData = mUserData;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        // Observers of property id 3 are notified before the rebind is scheduled.
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }
}
