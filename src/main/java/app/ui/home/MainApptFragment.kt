/*
 * Appointments screen with two ApptListFragment pages in a ViewPager2, switched by swiping or
 * through the mainApptSbg control. The pages differ only in the appt_list_new_extras flag, which
 * is true for the first and false for the second. onViewReady sets up the top bar, fills the
 * adapter, then wires the pager and control listeners.
 */
package app.ui.home

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.binding.AppointmentTabsBinding
import com.lanvafen.core.binding.fragmentViewBinding
import com.lanvafen.core.view.pager.ViewPager2Adapter
import com.peltator.cuckoo.R

class MainApptFragment : Hilt_MainApptFragment() {

    val binding: AppointmentTabsBinding by fragmentViewBinding(BindingFactory)

    /**
     * Gives fragmentViewBinding a binding for the already inflated fragment view.
     */
    object BindingFactory : (View) -> AppointmentTabsBinding {
        override fun invoke(view: View): AppointmentTabsBinding {
            return DataBindingUtil.bind<AppointmentTabsBinding>(view)
        }
    }

    /**
     * Moves mainApptSbg to each page the pager selects, swipes included.
     */
    class PageChangeListener(private val binding: AppointmentTabsBinding) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.mainApptSbg.setPosition(position, true)
        }
    }

    override fun onViewReady() {
        binding.lifecycleOwner = viewLifecycleOwner
        baseActivity.setupTopBar(binding.includedTopBar, isLightMode = true, titleText = getString(R.string.appt_list_title), showBackNavigation = true)
        binding.mainApptVp.let {
            val adapter = ViewPager2Adapter(baseActivity, this)
            adapter.fragments.add(ApptListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("appt_list_new_extras", true)
                }
            })
            adapter.fragments.add(ApptListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("appt_list_new_extras", false)
                }
            })
            // The limit equals the page count (2), so both list pages stay created next to the
            // visible one.
            it.offscreenPageLimit = adapter.fragments.size
            it.adapter = adapter
        }

        // Pager changes drive the control and control changes go to SelectionListener, so both
        // stay linked.
        binding.mainApptVp.registerOnPageChangeCallback(PageChangeListener(binding))
        binding.mainApptSbg.setOnPositionChangedListener(SelectionListener(binding))
    }

}
