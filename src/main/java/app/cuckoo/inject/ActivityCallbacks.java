/*
 * Dispatches five unrelated UI callbacks through one object. The constructor takes an untyped
 * owner, and each callback casts it to the one screen type it serves, so an instance must be
 * registered only for the callback that matches its owner, or the cast throws ClassCastException.
 * Gallery results go to the profile editor, and snack-bar actions open the cart. The token task
 * moves the splash screen on, swipe-to-refresh reloads rewards, and chip changes refresh the
 * redemptions list.
 */
package app.cuckoo.inject;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;
import com.rey.material.widget.SnackBar;
import com.peltator.cuckoo.ui.activity.SplashScreenActivity;
import com.peltator.cuckoo.ui.activity.reward.MyCartActivity;
import com.peltator.cuckoo.ui.activity.reward.MyRewardsActivity;
import com.peltator.cuckoo.ui.activity.reward.RewardsDetailsActivity;
import com.peltator.cuckoo.ui.viewmodel.MyRewardsActivityViewModel;

import app.ui.callback.MyRewardsCallback;

import firebase.TokenStore;

import app.ui.home.RewardsMainFragment;
import app.ui.home.RewardsRedemptionsFragment2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

// Callback shared by several screens; the owner's type depends on which callback is invoked.
public final class ActivityCallbacks implements ActivityResultCallback<ActivityResult>, OnCompleteListener<String>,
        SnackBar.OnActionClickListener,
        SwipeRefreshLayout.OnRefreshListener, ChipGroup.OnCheckedChangeListener {
        /**
         * Typed as Object; each callback method casts it to its own screen type before use.
         */
        public final Object owner;

    public ActivityCallbacks(Object owner) {
        this.owner = owner;
    }

    /**
     * Forwards the gallery picker's result unchanged to the profile editor, which must be the
     * owner for this callback.
     */
    @Override
    public final void onActivityResult(ActivityResult result) {
        ((EditProfileActivity2) this.owner).onGalleryResult(result);
    }

    /**
     * The action of the snack bar a reward's detail screen shows once the reward is in the cart:
     * it opens the cart.
     */
    @Override
    public final void onActionClick(SnackBar snackBar, int actionId) {
        RewardsDetailsActivity activity = (RewardsDetailsActivity) this.owner;
        activity.startActivity(new Intent(activity, MyCartActivity.class));
    }


    @Override
    public final void onComplete(Task<String> task) {
        SplashScreenActivity activity = (SplashScreenActivity) this.owner;

        // The token is stored only when the task succeeded, and a null result is stored as "". The
        // app moves to the next screen in both cases.
        if (task.isSuccessful()) {
            String token = task.getResult();
            TokenStore.saveToken(token == null ? "" : token);
        }
        activity.navigateToNextScreen();
    }

    /**
     * Reloads the fragment's rewards first. When the fragment sits in a MyRewardsActivity, the
     * activity's main rewards info is also fetched, and a MyRewardsCallback built on the
     * activity's view model receives the result.
     */
    @Override
    public final void onRefresh() {
        final RewardsMainFragment fragment = (RewardsMainFragment) this.owner;

        fragment.getViewModel().loadRewards();
        BaseActivity baseActivity = fragment.getBaseActivity();
        // Any other host activity, or a null one, fails the instanceof test, so the second fetch
        // is skipped.
        final MyRewardsActivity rewardsActivity = baseActivity instanceof MyRewardsActivity ? (MyRewardsActivity) baseActivity : null;
        if (rewardsActivity != null) {
            final MyRewardsActivityViewModel model = rewardsActivity.getViewModel();

            model.getRewardsRepository().getRewardsMainInfo(new MyRewardsCallback(model));
        }
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        final RewardsRedemptionsFragment2 fragment = (RewardsRedemptionsFragment2) this.owner;
        fragment.getViewModel().setSelectedStatusPosition(checkedId);
        // The selected position is stored first in either case. A true isAutoRefresh flag swallows
        // exactly one change: it is cleared and no refresh runs, so the next change refreshes.
        // With the flag false, refreshList runs on every change.
        boolean autoRefresh = fragment.isAutoRefresh;
        if (autoRefresh) {
            fragment.isAutoRefresh = !autoRefresh;
        } else {
            fragment.refreshList();
        }
    }
}
