package app.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Base for BaseBottomSheetFragment. On first attach it takes a BottomSheetPresenter from c() and
 * calls loadSheet.
 */
public abstract class Hilt_BaseBottomSheetFragment extends com.google.android.material.bottomsheet.c_2 implements z7.b_2 {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public boolean contextCreated;

    public final Object componentLock = new Object();

    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    /**
     * Double-checked creation under componentLock. The volatile field lets later calls skip the
     * lock.
     */
    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final Context getContext() {
        // Null only with no host context and contextCreated unset. Otherwise the one wrapper is
        // built on demand and returned.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    @NonNull
    public final androidx.lifecycle.h0_2.b_2 getDefaultViewModelProviderFactory() {
        return x7.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            contextCreated = v7.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Both onAttach overloads may run, so the flag allows one loadSheet call. The casts throw
        // unless c() yields a BottomSheetPresenter.
        if (!injected) {
            injected = true;
            BottomSheetPresenter bottomSheetPresenter = (BottomSheetPresenter) c();
            BaseBottomSheetFragment baseBottomSheetFragment = (BaseBottomSheetFragment) this;
            bottomSheetPresenter.loadSheet();
        }
    }

    /**
     * Each inflater gets a new wrapper around the inflater rather than reusing contextWrapper.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        // Runs before initContext, so it compares an earlier attach's wrapper with this activity.
        x4.a_2.l(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            BottomSheetPresenter bottomSheetPresenter = (BottomSheetPresenter) c();
            BaseBottomSheetFragment baseBottomSheetFragment = (BaseBottomSheetFragment) this;
            bottomSheetPresenter.loadSheet();
        }
    }

    public boolean injected = false;
}
