package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peltator.cuckoo.network.model.RewardsCartSubItem;

public abstract class RewardsCartItemBinding extends ViewDataBinding {
    public RewardsCartSubItem rewardsCartItem;

    /**
     * Same root-then-component order as ApptDetailCardBinding. This binding holds no views, only
     * the cart sub-item.
     */
    public RewardsCartItemBinding(View root, Object component) {
        super(component, root, 0);
    }

    /**
     * Sets the rewardsCartItem template dependency.
     *
     * @param rewardsCartItem The dependency to use.
     */
    public abstract void setRewardsCartItem(RewardsCartSubItem rewardsCartItem);
}
