package app.ui.home

import android.view.View
import app.binding.FragmentRewardsMainBinding

internal object ViewBindingFactory : ((View) -> FragmentRewardsMainBinding) {

    /**
     * Binds an already-inflated view rather than inflating a new one.
     */
    override fun invoke(view: View) = FragmentRewardsMainBinding.bind(view)
}
