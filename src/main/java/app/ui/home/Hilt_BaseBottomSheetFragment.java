/*
 * Attaches a bottom sheet dialog fragment to its injection component. One FragmentComponentManager
 * is built lazily, the host context and inflater are wrapped through it, and view models come from
 * SavedStateExtrasFactory. Both onAttach overloads share the injected flag, so loading happens
 * once. The Activity overload also rejects a re-attach to a different activity.
 */
package app.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import androidx.lifecycle.ViewModelProvider;

import app.cuckoo.inject.SavedStateExtrasFactory;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for AddressDistrictFragment. On first attach it takes an AddressDistrictPresenter from the
 * component and calls loadSheet.
 */
public abstract class Hilt_BaseBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    /**
     * Holds the FragmentGetContextFix result. When true, getContext() still returns the cached
     * wrapper after the host context is gone.
     */
    public boolean contextCreated;

    public final Object componentLock = new Object();

    /**
     * Volatile so the check outside componentLock sees a fully built manager; creation happens
     * under the lock.
     */
    public volatile FragmentComponentManager componentManager;

    public Hilt_BaseBottomSheetFragment() {
        // enableFor runs in the constructor, before any attach or view-model request.
        SavedStateExtrasFactory.enableFor(this);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no host context and no cached flag, instead of wrapping a
        // null context.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default, and SavedStateExtrasFactory is the
        // outer layer.
        return new SavedStateExtrasFactory(this, DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()));
    }

    public final void initContext() {
        // Only the first call creates the wrapper and reads the flag.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must run first so that initContext() has a host context to wrap.
        super.onAttach(context);
        initContext();
        // Both onAttach overloads may run, so the flag allows one loadSheet call. The casts throw
        // unless generatedComponent() yields an AddressDistrictPresenter.
        if (!injected) {
            injected = true;
            AddressDistrictPresenter bottomSheetPresenter = (AddressDistrictPresenter) generatedComponent();
            AddressDistrictFragment baseBottomSheetFragment = (AddressDistrictFragment) this;
            bottomSheetPresenter.loadSheet();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initContext(), so a re-attach is compared against the earlier wrapper; a
        // null wrapper on the first attach passes.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            AddressDistrictPresenter bottomSheetPresenter = (AddressDistrictPresenter) generatedComponent();
            AddressDistrictFragment baseBottomSheetFragment = (AddressDistrictFragment) this;
            bottomSheetPresenter.loadSheet();
        }
    }

    /**
     * Stays true once set, so a detach and re-attach does not call loadSheet again.
     */
    public boolean injected = false;
}
