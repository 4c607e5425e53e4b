/*
 * Attaches a fragment to its injection component. One FragmentComponentManager is built lazily,
 * the host context and inflater are wrapped through it, and view models are made via
 * SavedStateExtrasFactory. Both onAttach overloads share the injected flag, so account loading
 * runs once. The Activity overload also rejects a re-attach to a different activity.
 */
package app.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.peltator.cuckoo.R;

import app.cuckoo.inject.ActivityAwareFragment;
import androidx.lifecycle.ViewModelProvider;

import app.cuckoo.inject.SavedStateExtrasFactory;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for MainAccountFragment with layout fragment_main_account. On first attach it takes an
 * AccountPresenter from generatedComponent() and calls loadAccounts.
 */
public abstract class Hilt_MainAccountFragment extends ActivityAwareFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    /**
     * FragmentGetContextFix result. When true, getContext() keeps returning the wrapper after the
     * host context becomes null.
     */
    public boolean contextCreated;

    public final Object componentLock = new Object();

    /**
     * Volatile so the unlocked first check sees a fully constructed manager; componentLock guards
     * creation.
     */
    public volatile FragmentComponentManager componentManager;

    public Hilt_MainAccountFragment() {
        super(R.layout.fragment_main_account);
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
        // With no host context and no cached flag, returns null rather than wrapping a null
        // context.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default, and SavedStateExtrasFactory wraps
        // that in turn.
        return new SavedStateExtrasFactory(this, DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()));
    }

    public final void initContext() {
        // Only the first call builds the wrapper and reads the flag; later calls change nothing.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first, so super.getContext() is set before initContext() wraps it.
        super.onAttach(context);
        initContext();
        // Both onAttach overloads may run, so the flag limits loading to one call. generatedComponent() must yield
        // an AccountPresenter or the cast throws.
        if (!injected) {
            injected = true;
            AccountPresenter accountPresenter = (AccountPresenter) generatedComponent();
            MainAccountFragment mainAccountFragment = (MainAccountFragment) this;
            accountPresenter.loadAccounts();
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
        // Read before initContext(), so on a re-attach it is the earlier wrapper. On the first
        // attach it is null and the check passes.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            AccountPresenter accountPresenter = (AccountPresenter) generatedComponent();
            MainAccountFragment mainAccountFragment = (MainAccountFragment) this;
            accountPresenter.loadAccounts();
        }
    }

    /**
     * Once true it stays true, so a re-attach after detach does not call loadAccounts again.
     */
    public boolean injected = false;
}
