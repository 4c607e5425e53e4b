/*
 * Gives a binding fragment its own Hilt fragment component and view-model factory, and lets it
 * reach its hosting BaseActivity to drive that activity's loading indicator. generatedComponent is
 * served by a FragmentComponentManager that is created lazily and bound to this fragment. The
 * default view-model factory is Hilt's fragment factory, wrapped in SavedStateExtrasFactory.
 */
package app.cuckoo.inject

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.lanvafen.core.binding.BindingFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

abstract class ActivityAwareFragment(
    @LayoutRes
    layoutId: Int,
) : BindingFragment(layoutId), GeneratedComponentManager<Any> {

    /**
     * A fragment without its own generated base (the Hilt_ bases replace both) gets its fragment
     * component and its view-model factory here.
     */
    private val fragmentComponentManager by lazy { FragmentComponentManager(this) }

    init {
        SavedStateExtrasFactory.enableFor(this)
    }

    override fun generatedComponent(): Any = fragmentComponentManager.generatedComponent()

    /**
     * Hilt's fragment factory is built over the superclass default, and SavedStateExtrasFactory is
     * the outermost layer around it.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = SavedStateExtrasFactory(
        this, DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    )

    /**
     * requireActivity throws if the fragment is not attached, and the cast fails if the host
     * activity is not a BaseActivity.
     */
    fun getBaseActivity() = requireActivity() as BaseActivity<*>

    /**
     * The JVM getter is renamed so it does not clash with the getBaseActivity() function.
     */
    @get:JvmName("baseActivityProperty")
    val baseActivity: BaseActivity<*>
        get() = getBaseActivity()

    /**
     * Only a visible fragment shows or hides the activity's loader, so a hidden fragment leaves it
     * untouched.
     */
    fun showProgressIfVisible() {
        if (isVisible) {
            getBaseActivity().showLoading()
        }
    }

    fun hideProgressIfVisible() {
        if (isVisible) {
            getBaseActivity().hideLoading()
        }
    }
}
