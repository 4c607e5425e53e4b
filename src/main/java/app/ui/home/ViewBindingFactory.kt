/*
 * Exposes DataBindingUtil.bind as a reusable function object; the !! makes a failed bind throw.
 */
package app.ui.home

import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.RewardsBinding

internal object ViewBindingFactory : ((View) -> RewardsBinding) {

    override fun invoke(view: View) = DataBindingUtil.bind<RewardsBinding>(view)!!
}
