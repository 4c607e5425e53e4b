package app.ui.home

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.binding.AppointmentTabsBinding
import com.lanvafen.core.binding.fragmentViewBinding
import com.lanvafen.core.view.pager.ViewPager2Adapter
import com.peltator.cuckoo.R

class MainApptFragment : MainApptFragment2() {

    private val binding: AppointmentTabsBinding by fragmentViewBinding(BindingFactory)

    /**
     * Binds the view the fragment already inflated; it does not inflate a new one.
     */
    object BindingFactory : (View) -> AppointmentTabsBinding {
        override fun invoke(view: View): AppointmentTabsBinding {
            return AppointmentTabsBinding.bind(view)
        }
    }

    /**
     * Carries the page reached by swiping over to segmentedGroup.
     */
    class PageChangeListener(private val binding: AppointmentTabsBinding) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.segmentedGroup.d(position, true)
        }
    }

    override fun onViewReady() {
        binding.lifecycleOwner = viewLifecycleOwner
        getBaseActivity().setupTopBar(binding.topBarView, showMenu = true, topTitle = getString(R.string.appt_list_title), darkTheme = true)
        binding.viewPager.let {
            val adapter = ViewPager2Adapter(getBaseActivity(), this)
            // Both pages are the same list fragment; only the "appt_list_new_extras" flag differs,
            // true for the first page and false for the second.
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
            // A limit equal to the page count keeps both pages alive, so switching tabs does not
            // recreate them.
            it.offscreenPageLimit = adapter.fragments.size
            it.adapter = adapter
        }

        binding.viewPager.registerOnPageChangeCallback(PageChangeListener(binding))
        binding.segmentedGroup.setOnPositionChangedListener(SelectionListener(binding))
    }

}
