/*
 * Groups five BadgeBinding tab bindings and the FrameLayout that hosts the tab content, all passed
 * in by a subclass and kept as final references.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractHomeTabsBinding extends ViewDataBinding {

   public final BadgeBinding tabOne;

   public final BadgeBinding tabTwo;

   public final BadgeBinding tabThree;

   public final BadgeBinding tabFour;

   public final BadgeBinding tabFive;

   public final FrameLayout tabContainer;

   public AbstractHomeTabsBinding(Object _bindingComponent, View _root,
                                     BadgeBinding tabOne, BadgeBinding tabTwo, BadgeBinding tabThree, BadgeBinding tabFour, BadgeBinding tabFive, FrameLayout tabContainer) {
      // The 5 is the local field count handed to ViewDataBinding, the number of slots a subclass
      // can register for observation. It equals the number of BadgeBinding tabs here.
      super(_bindingComponent, _root, 5);
      this.tabOne = tabOne;
      this.tabTwo = tabTwo;
      this.tabThree = tabThree;
      this.tabFour = tabFour;
      this.tabFive = tabFive;
      this.tabContainer = tabContainer;
   }
}
