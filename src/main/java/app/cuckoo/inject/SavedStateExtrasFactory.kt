package app.cuckoo.inject

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Hilt's view-model factory builds each view model's SavedStateHandle from the creation extras
 * (saved-state owner, view-model store owner, default arguments), which activity 1.5 and later
 * hand to every `by viewModels()`. The activity 1.3 of this build hands over none, so this factory
 * adds them around Hilt's. Its owner must have called enableSavedStateHandles() while created.
 */
class SavedStateExtrasFactory(
    private val savedStateOwner: SavedStateRegistryOwner,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val defaultArgs: Bundle?,
    private val delegate: ViewModelProvider.Factory
) : ViewModelProvider.Factory {

    constructor(activity: ComponentActivity, delegate: ViewModelProvider.Factory) :
        this(activity, activity, activity.intent?.extras, delegate)

    constructor(fragment: Fragment, delegate: ViewModelProvider.Factory) :
        this(fragment, fragment, fragment.arguments, delegate)

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val ownerExtras = MutableCreationExtras(extras)
        ownerExtras.set(SAVED_STATE_REGISTRY_OWNER_KEY, savedStateOwner)
        ownerExtras.set(VIEW_MODEL_STORE_OWNER_KEY, viewModelStoreOwner)
        if (defaultArgs != null) ownerExtras.set(DEFAULT_ARGS_KEY, defaultArgs)
        return delegate.create(modelClass, ownerExtras)
    }

    companion object {
        /** Lets the owner's view models keep their SavedStateHandle (activity 1.5 does this itself). */
        @JvmStatic
        fun enableFor(activity: ComponentActivity) = activity.enableSavedStateHandles()

        @JvmStatic
        fun enableFor(fragment: Fragment) = fragment.enableSavedStateHandles()
    }
}
