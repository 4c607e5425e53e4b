package app.cuckoo.inject;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;
import com.rey.material.widget.SnackBar;
import com.peltator.cuckoo.ui.activity.SplashScreenActivity;
import com.peltator.cuckoo.ui.activity.reward.MyRewardsActivity;
import com.peltator.cuckoo.ui.viewmodel.MyRewardsActivityViewModel;

import app.ui.callback.MyRewardsCallback;

import firebase.TokenStore;

import app.ui.home.RewardsMainFragment;
import app.ui.home.RewardsRedemptionsFragment2;

import reflect.PropertyRef;

import tasks.OnCompleteListener;
import tasks.Task;

// Callback shared by several screens; the owner's type depends on which callback is invoked.
public final class ActivityCallbacks implements ActivityResultCallback, OnCompleteListener, SnackBar.e_2,
        SwipeRefreshLayout.OnRefreshListener, ChipGroup.OnCheckedChangeListener {
        public final Object owner;

    /**
     * Each callback method casts owner to its own screen type, so one instance serves only the
     * callback that matches its owner.
     */
    public ActivityCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        EditProfileActivity2.onGalleryResult((EditProfileActivity2) this.owner, (ActivityResult) result);
    }



    @Override
    public final void onComplete(Task task) {
        // owner must be a SplashScreenActivity.
        SplashScreenActivity activity = (SplashScreenActivity) this.owner;
        int initMarker = SplashScreenActivity.initMarker;

        // The token is stored only when task.n() is true, and a null result is stored as "". The
        // app moves to the next screen in both cases.
        if (task.n()) {
            String token = (String) task.j();
            TokenStore.saveToken(token == null ? "" : token);
        }
        activity.navigateToNextScreen();
    }

    @Override
    public final void onRefresh() {
        final RewardsMainFragment fragment = (RewardsMainFragment) this.owner;
        PropertyRef<Object>[] delegatedProperties = RewardsMainFragment.delegatedProperties;

        // Always reloads the fragment's rewards. If the host is a MyRewardsActivity, the
        // activity's rewards data is fetched again too.
        fragment.getViewModel().loadRewards();
        BaseActivity baseActivity = fragment.getBaseActivity();
        final MyRewardsActivity rewardsActivity = baseActivity instanceof MyRewardsActivity ? (MyRewardsActivity) baseActivity : null;
        if (rewardsActivity != null) {
            final MyRewardsActivityViewModel model = rewardsActivity.getViewModel();

            model.rewardsRepository.fetch(new MyRewardsCallback(model));
        }
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        final RewardsRedemptionsFragment2 fragment = (RewardsRedemptionsFragment2) this.owner;

        PropertyRef<Object>[] properties = RewardsRedemptionsFragment2.properties;
        // The checked chip ID is stored as the selected status position.
        fragment.getViewModel().selectedStatusPosition = checkedId;
        boolean autoRefresh = fragment.isAutoRefresh;
        // When isAutoRefresh is set, the next chip change only clears the flag without refreshing.
        // Later changes refresh the list.
        if (autoRefresh) {
            fragment.isAutoRefresh = !autoRefresh;
        } else {
            fragment.refreshList();
        }
    }
}
