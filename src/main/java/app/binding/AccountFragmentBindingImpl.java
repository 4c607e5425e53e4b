/*
 * Binds the account screen layout to AbstractProfileBinding without any data expressions. The
 * constructor locates 27 views, hands ten of them to the base class, tags the root with this
 * binding and schedules one pass. executeBindings only clears the dirty bit that invalidateAll
 * sets, so hasPendingBindings is true from invalidation until the next pass, and no view is ever
 * written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.other.CircularImageView;
import com.peltator.cuckoo.R;

import ru.nikartm.support.ImageBadgeView;

public final class AccountFragmentBindingImpl extends AbstractProfileBinding{
    /**
     * Maps layout view ids to slots in the bindings array for views that carry no binding tag;
     * slot 0, the root ConstraintLayout, is found by its tag instead.
     */
    public static final SparseIntArray viewIds;
    /**
     * Bit set of pending work: 1 after invalidateAll, 0 after executeBindings.
     */
    public long dirtyFlags;

    public AccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the inflated tree once and fills a 27-element array indexed by binding tag or by
        // the viewIds table; no included layouts are declared.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, viewIds));
    }

    private AccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices here must match viewIds: for example, account_name_mtv is registered as
        // 9, and bindings[9] is passed as the fourth view.
        super(bindingComponent, root, (ConstraintLayout)bindings[14], (ConstraintLayout)bindings[11],
                (MaterialTextView)bindings[10], (MaterialTextView)bindings[9], (ImageBadgeView)bindings[4],
                (CircularImageView)bindings[7], (ConstraintLayout)bindings[20], (LinearLayout)bindings[23],
                (ConstraintLayout)bindings[24], (ImageView)bindings[8]);
        // -1 marks everything dirty until invalidateAll at the end replaces it with 1.
        dirtyFlags = -1;
        ImageView addressBookRightImg = (ImageView)bindings[16];
        MaterialTextView addressBookTitleMtv = (MaterialTextView)bindings[15];
        Space bgFirstSpace = (Space)bindings[3];
        ImageView editProfileRightImg = (ImageView)bindings[13];
        MaterialTextView editProfileTitleMtv = (MaterialTextView)bindings[12];
        ConstraintLayout paymentMethodMainCl = (ConstraintLayout)bindings[17];
        ImageView paymentMethodRightImg = (ImageView)bindings[19];
        MaterialTextView paymentMethodTitleMtv = (MaterialTextView)bindings[18];
        ImageView rewardsPointsRightImg = (ImageView)bindings[22];
        MaterialTextView rewardsPointsTitleMtv = (MaterialTextView)bindings[21];
        ImageView settingsRightImg = (ImageView)bindings[26];
        MaterialTextView settingsTitleMtv = (MaterialTextView)bindings[25];
        View topBgFirstView = (View)bindings[1];
        View topBgSecondView = (View)bindings[2];
        Space topSpace = (Space)bindings[5];
        LinearLayout userInfoLl = (LinearLayout)bindings[6];
        ConstraintLayout accountFragmentMainCl = (ConstraintLayout)bindings[0];
        // The tag only served to locate this view during mapBindings, so it is cleared once the
        // reference is held.
        accountFragmentMainCl.setTag(null);
        // Stores this binding on the root under the library's dataBinding id, which is how the
        // binding is looked up again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must run last, after every field is assigned, because it sets the dirty bit and requests
        // a rebind pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object observable, int index, int flag) {
        return false;
    }
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.account_top_bg_first_view, 1);
        viewIds.put(R.id.account_top_bg_second_view, 2);
        viewIds.put(R.id.account_bg_first_space, 3);
        viewIds.put(R.id.account_notification_img, 4);
        viewIds.put(R.id.account_top_space, 5);
        viewIds.put(R.id.account_user_info_ll, 6);
        viewIds.put(R.id.account_profile_img, 7);
        viewIds.put(R.id.account_verified_img, 8);
        viewIds.put(R.id.account_name_mtv, 9);
        viewIds.put(R.id.account_id_mtv, 10);
        viewIds.put(R.id.account_edit_profile_main_cl, 11);
        viewIds.put(R.id.account_edit_profile_title_mtv, 12);
        viewIds.put(R.id.account_edit_profile_right_img, 13);
        viewIds.put(R.id.account_address_book_main_cl, 14);
        viewIds.put(R.id.account_address_book_title_mtv, 15);
        viewIds.put(R.id.account_address_book_right_img, 16);
        viewIds.put(R.id.account_payment_method_main_cl, 17);
        viewIds.put(R.id.account_payment_method_title_mtv, 18);
        viewIds.put(R.id.account_payment_method_right_img, 19);
        viewIds.put(R.id.account_rewards_points_main_cl, 20);
        viewIds.put(R.id.account_rewards_points_title_mtv, 21);
        viewIds.put(R.id.account_rewards_points_right_img, 22);
        viewIds.put(R.id.account_settings_content_ll, 23);
        viewIds.put(R.id.account_settings_main_cl, 24);
        viewIds.put(R.id.account_settings_title_mtv, 25);
        viewIds.put(R.id.account_settings_right_img, 26);
    }
}
