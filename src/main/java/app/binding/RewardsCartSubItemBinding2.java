/*
 * Declares the views and the RewardsCartSubItem variable for a cart sub-item row with a radio
 * button, a check icon, two images, a title, three labels and a line view. setRewardsCartSubItem
 * is left to a subclass, and no local fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.lanvafen.core.view.other.ToggleableRadioButton;
import com.peltator.cuckoo.network.model.RewardsCartSubItem;

public abstract class RewardsCartSubItemBinding2 extends ViewDataBinding {
    public final MaterialTextView labelOne;
    public final MaterialTextView labelThree;
    public final MaterialTextView labelTwo;
    public final View lineView;
    public final ImageView checkIcon;
    public final ToggleableRadioButton radioButton;
    public final MaterialTextView titleText;

    public final ImageView imageView;
    public RewardsCartSubItem rewardsCartSubItem;
    public final ImageView secondaryImage;

    /**
     * The parameters after the root come in a different order from the fields: line view, check
     * icon, radio button, title, image, secondary image, then labels one to three.
     */
    public RewardsCartSubItemBinding2(Object obj, View view, View view2, ImageView checkIcon, ToggleableRadioButton radioButton, MaterialTextView materialTextView, ImageView imageView, ImageView imageView2, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4) {
        super(obj, view, 0);
        this.lineView = view2;
        this.checkIcon = checkIcon;
        this.radioButton = radioButton;
        this.titleText = materialTextView;
        this.imageView = imageView;
        this.secondaryImage = imageView2;
        this.labelOne = materialTextView2;
        this.labelTwo = materialTextView3;
        this.labelThree = materialTextView4;
    }

    public abstract void setRewardsCartSubItem(RewardsCartSubItem model);
}
