/*
 * Holds the views of a rewards screen (app bar, content layout, two images, title, action and
 * footer buttons, divider and snackbar), together with the included top-bar binding and a
 * RewardsData variable. The constructor stores the views and passes 1 as the local field count.
 * Subclasses implement setRewardsData to change the variable.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.rey.material.widget.SnackBar;
import com.peltator.cuckoo.network.model.RewardsData;

public abstract class RewardsBindingBase extends ViewDataBinding {
    // views
    public final AppBarLayout appBarLayout;
    public final MaterialButton actionButton;
    public final ConstraintLayout contentLayout;
    public final ImageView imageView;
    public final ImageView badgeImageView;
    public final MaterialTextView titleView;
    public final MaterialButton footerButton;
    public final View divider;
    public final SnackBar snackBar;

    public final ViewGeneralTopBarBinding topBarBinding;
    // variables
    public RewardsData rewardsData;

    public RewardsBindingBase(Object dataBindingComponent, View root, AppBarLayout appBarLayout, MaterialButton actionButton, SnackBar snackBar, ConstraintLayout contentLayout, ImageView imageView, ImageView badgeImageView, MaterialTextView titleView, MaterialButton footerButton, View divider, ViewGeneralTopBarBinding topBarBinding) {
        super(dataBindingComponent, root, 1);
        // views
        this.appBarLayout = appBarLayout;
        this.actionButton = actionButton;
        this.snackBar = snackBar;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.badgeImageView = badgeImageView;
        this.titleView = titleView;
        this.footerButton = footerButton;
        this.divider = divider;

        // The top-bar binding is final, so it cannot be swapped after construction.
        this.topBarBinding = topBarBinding;
    }

    /**
     * Each concrete binding supplies how a new RewardsData value is stored and rebound.
     */
    public abstract void setRewardsData(RewardsData rewardsData);
}
