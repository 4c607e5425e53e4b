/*
 * Declares the views of the home screen: a swipe-refresh motion root, a content list, a badge, the
 * user name and day texts, a bill row, and four included option item bindings. It also declares
 * the user data variable that the concrete subclass renders. The constructor stores the views as
 * given and reserves four observed local field slots, one for each included option binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.peltator.cuckoo.network.model.UserGeneralData;
import com.peltator.cuckoo.widget.SwipeRefreshMotionLayout;

import ru.nikartm.support.ImageBadgeView;

public abstract class HomeBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX;
    public final SwipeRefreshMotionLayout motionLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ImageBadgeView badgeView;
    public final OptionItemBindingBase firstOption;
    public final OptionItemBindingBase secondOption;
    public final LinearLayout leftLayout;
    public final OptionItemBindingBase thirdOption;
    public final OptionItemBindingBase fourthOption;
    public final LinearLayout billLayout;
    public final MaterialTextView nameText;
    public final MaterialTextView dayText;
    /**
     * HomeBindingImpl writes this in setUserData and reads it in executeBindings. A null value
     * clears the texts bound from it.
     */
    public UserGeneralData userData;

    static {
        DEFAULT_INDEX = 0;
    }

    public HomeBinding(final Object o, final View view, final RecyclerView recyclerView, final SwipeRefreshMotionLayout swipeRefreshMotionLayout, final SwipeRefreshLayout swipeRefreshLayout, final ImageBadgeView badgeView, final OptionItemBindingBase firstOption, final OptionItemBindingBase secondOption, final LinearLayout leftLayout, final OptionItemBindingBase thirdOption, final OptionItemBindingBase fourthOption, final LinearLayout billLayout, final MaterialTextView nameText, final MaterialTextView dayText) {
        // Reserves four slots, which HomeBindingImpl numbers 0 to 3 in onFieldChange for the
        // option bindings.
        super(o, view, 4);
        this.recyclerView = recyclerView;
        this.motionLayout = swipeRefreshMotionLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.badgeView = badgeView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.leftLayout = leftLayout;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.billLayout = billLayout;
        this.nameText = nameText;
        this.dayText = dayText;
    }

    /**
     * HomeBindingImpl stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setUserData(final UserGeneralData p0);
}
