/*
 * Abstract binding that holds a segmented button group, a ViewPager2 and an included top bar,
 * which subclasses supply through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.peltator.cuckoo.widget.segmentedbutton.SegmentedButtonGroup;

public abstract class AppointmentTabsBinding extends ViewDataBinding {

    public static final int rootLayoutId;

    public final SegmentedButtonGroup mainApptSbg;

    public final ViewPager2 mainApptVp;

    public final ViewGeneralTopBarBinding includedTopBar;

    static {
        // Fixed at 0 in the static block.
        rootLayoutId = 0;
    }

    public AppointmentTabsBinding(Object _bindingComponent, View _root
            , SegmentedButtonGroup MainApptSbg
            , ViewPager2 MainApptVp
            , ViewGeneralTopBarBinding IncludedTopBar
    ) {
        // The third argument is the local field count for the base class: one, which matches the
        // single observed field handled in the subclass.
        super(_bindingComponent, _root, 1
        );
        this.mainApptSbg = MainApptSbg;
        this.mainApptVp = MainApptVp;
        this.includedTopBar = IncludedTopBar;
    }
}
