/*
 * Declares a binding with an icon image and a RewardsCartSubItem that subclasses set through the
 * abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.peltator.cuckoo.network.model.RewardsCartSubItem;

public abstract class RewardsCartSubItemBinding extends ViewDataBinding {
  public final ImageView iconImage;
  public RewardsCartSubItem rewardsCartSubItem;

  public RewardsCartSubItemBinding(Object bindingComponent, View root,
      ImageView iconImage) {
    super(bindingComponent, root, 0);
    this.iconImage = iconImage;
  }

  /**
   * Subclasses decide how the stored item reaches the views.
   */
  public abstract void setRewardsCartSubItem(RewardsCartSubItem rewardsCartSubItem);
}
