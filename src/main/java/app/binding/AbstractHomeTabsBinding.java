package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Bottom tab host: five nav item bindings over one container.
 */
public abstract class AbstractHomeTabsBinding extends ViewDataBinding {

   public final HomeNavItemBindingBase tabOne;

   public final HomeNavItemBindingBase tabTwo;

   public final HomeNavItemBindingBase tabThree;

   public final HomeNavItemBindingBase tabFour;

   public final HomeNavItemBindingBase tabFive;

   public final FrameLayout tabContainer;

   public AbstractHomeTabsBinding(Object _bindingComponent, View _root,
                                     HomeNavItemBindingBase tabOne, HomeNavItemBindingBase tabTwo, HomeNavItemBindingBase tabThree, HomeNavItemBindingBase tabFour, HomeNavItemBindingBase tabFive, FrameLayout tabContainer) {
      // Five observed fields are reserved, the same count as the tab bindings held here.
      super(5, _root, _bindingComponent);
      this.tabOne = tabOne;
      this.tabTwo = tabTwo;
      this.tabThree = tabThree;
      this.tabFour = tabFour;
      this.tabFive = tabFive;
      this.tabContainer = tabContainer;
   }
}
