package app.cuckoo.inject

import androidx.annotation.LayoutRes
import com.lanvafen.core.binding.BindingFragment

abstract class ActivityAwareFragment(
    @LayoutRes
    layoutId: Int,
) : BindingFragment(layoutId) {

    /**
     * Throws if the fragment is detached or the host is not a BaseActivity.
     */
    fun getBaseActivity() = requireActivity() as BaseActivity<*>

    /**
     * Skipped while hidden, so a background fragment leaves the shared progress indicator alone.
     */
    fun showProgressIfVisible() {
        if (isVisible) {
            getBaseActivity().showProgress()
        }
    }

    fun hideProgressIfVisible() {
        if (isVisible) {
            getBaseActivity().hideProgress()
        }
    }
}
