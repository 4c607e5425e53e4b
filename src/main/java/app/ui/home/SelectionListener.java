/*
 * Serves four listener roles from one object whose target type depends on the callback. A
 * subscription result expects a String topic, a segment change expects an AppointmentTabsBinding,
 * and a chip change expects a RewardsMainFragment. Each callback casts target, so a listener built
 * with another type throws ClassCastException there.
 */
package app.ui.home;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.chip.ChipGroup;
import com.lanvafen.core.utility.LogUtilKt;
import com.peltator.cuckoo.widget.segmentedbutton.SegmentedButton;
import com.peltator.cuckoo.widget.segmentedbutton.SegmentedButtonGroup;

import app.binding.AppointmentTabsBinding;

public final class SelectionListener implements SegmentedButtonGroup.OnPositionChangedListener, ChipGroup.OnCheckedChangeListener, OnCompleteListener<Void>, SegmentedButton.Listener {

    public final Object target;

    public SelectionListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        String topic = (String) this.target;
        // Logs the topic together with whether the subscription task succeeded.
        LogUtilKt.logValueFlow("Subscribed to topic user_all === " + topic, task.isSuccessful());
    }

    @Override
    public final void onPositionChanged(int position) {
        AppointmentTabsBinding binding = (AppointmentTabsBinding) this.target;
        binding.mainApptVp.setCurrentItem(position);
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        RewardsMainFragment fragment = (RewardsMainFragment) this.target;
        // The category is set before loadRewards, so the reload uses the new selection.
        fragment.getViewModel().setSelectedCategoryPosition(checkedId);
        fragment.getViewModel().loadRewards();
    }
}
