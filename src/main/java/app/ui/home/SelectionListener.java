package app.ui.home;

import com.google.android.material.chip.ChipGroup;
import com.lanvafen.core.utility.LogUtilKt;
import com.peltator.cuckoo.utility.MyFirebaseMessagingService;
import com.peltator.cuckoo.widget.segmentedbutton.SegmentedButton;
import com.peltator.cuckoo.widget.segmentedbutton.SegmentedButtonGroup;

import app.binding.AppointmentTabsBinding;

/**
 * Each callback casts target to a different type. Register an instance only for the callback
 * matching the object it was built with, or the cast throws.
 */
public final class SelectionListener implements SegmentedButtonGroup.OnPositionChangedListener, ChipGroup.c_2, q3.c_2, SegmentedButton.Listener {

    public final Object target;

    public SelectionListener(Object target) {
        this.target = target;
    }

    @Override
    public final void b(q3.h_2 task) {
        int appTopic = MyFirebaseMessagingService.APP_TOPIC;
        String topic = (String) this.target;
        m8.i_2.f(topic, "$p0");
        m8.i_2.f(task, "task");
        LogUtilKt.logValueFlow("Subscribed to topic user_all === " + topic, task.n());
    }

    @Override
    public final void onPositionChanged(int position) {
        AppointmentTabsBinding binding = (AppointmentTabsBinding) this.target;
        q8.e_2<Object>[] properties = MainApptFragment.delegatedProperties;
        // The position goes straight to the pager, so button order must match page order.
        binding.viewPager.setCurrentItem(position);
    }

    @Override
    public final void d(ChipGroup group, int checkedId) {
        RewardsMainFragment fragment = (RewardsMainFragment) this.target;
        q8.e_2<Object>[] properties = RewardsMainFragment.delegatedProperties;
        m8.i_2.f(fragment, "this$0");
        m8.i_2.f(group, "<anonymous parameter 0>");
        // Stored before reload so the reload sees the new chip.
        fragment.getViewModel().selectedChipId = checkedId;
        fragment.getViewModel().reload();
    }
}
