/*
 * Abstract binding for a paged screen that holds a segmented button group as tabs, a ViewPager and
 * an included top bar binding as its header.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.peltator.cuckoo.widget.segmentedbutton.SegmentedButtonGroup;

public abstract class ViewPagerBinding extends ViewDataBinding {
   public final ViewGeneralTopBarBinding header;
   public final ViewPager pager;
   public final SegmentedButtonGroup tabs;

   public ViewPagerBinding(Object component, View view, SegmentedButtonGroup tabs, ViewPager pager, ViewGeneralTopBarBinding header) {
      // One local field slot is reserved, which a subclass can use to observe the included header.
      super(component, view, 1);
      this.tabs = tabs;
      this.pager = pager;
      this.header = header;
   }
}
