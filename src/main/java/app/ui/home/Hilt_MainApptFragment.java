package app.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.peltator.cuckoo.R;

import app.cuckoo.inject.ActivityAwareFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Base for MainApptFragment with layout fragment_main_appt. On first attach it takes an
 * ApptPresenter from c() and calls loadAppointments.
 */
public abstract class Hilt_MainApptFragment extends ActivityAwareFragment implements z7.b_2 {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public boolean contextCreated;

    public final Object componentLock = new Object();

    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    public Hilt_MainApptFragment() {
        super(R.layout.fragment_main_appt);
    }

    /**
     * Double-checked creation under componentLock. Because componentManager is volatile, callers
     * skip the lock once it exists.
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
        // Returns null only when there is no host context and contextCreated is unset. Otherwise
        // the single wrapper is created if needed.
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
        // Both onAttach overloads may run, so the flag limits loading to one call. c() must yield
        // an ApptPresenter or the cast throws.
        if (!injected) {
            injected = true;
            ApptPresenter apptPresenter = (ApptPresenter) c();
            MainApptFragment mainApptFragment = (MainApptFragment) this;
            apptPresenter.loadAppointments();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        // Checked before initContext, so it compares the wrapper from an earlier attach with this
        // activity.
        x4.a_2.l(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ApptPresenter apptPresenter = (ApptPresenter) c();
            MainApptFragment mainApptFragment = (MainApptFragment) this;
            apptPresenter.loadAppointments();
        }
    }

    public boolean injected = false;
}
