/*
 * Abstract binding base for an orders screen, holding a tab layout, a view pager and an included
 * top bar binding, all final and set once in the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class MyOrdersBinding extends ViewDataBinding  {
    public final TabLayout myOrdersTl;
    public final ViewPager myOrdersVp;
    public final ViewGeneralTopBarBinding includedTopBar;

    public MyOrdersBinding(Object bindingComponent, View root, TabLayout myOrdersTl, ViewPager myOrdersVp, ViewGeneralTopBarBinding includedTopBar) {
        // One observable field is tracked.
        super(bindingComponent, root, 1);
        this.myOrdersTl = myOrdersTl;
        this.myOrdersVp = myOrdersVp;
        this.includedTopBar = includedTopBar;
    }
}
