package app.cuckoo.inject

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.appt.ui.LoadingDialog
import app.binding.ViewGeneralTopBarBinding
import app.ui.dialog.LinkUtils
import com.lanvafen.core.binding.BindingActivity
import com.lanvafen.core.extension.clearLightStatusBar
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.utility.showToast
import com.lanvafen.core.view.dialog.createAlertDialog
import com.peltator.cuckoo.R
import com.peltator.cuckoo.di.AppComponent
import com.peltator.cuckoo.ui.activity.MainHomeActivity
import com.peltator.cuckoo.ui.activity.WebViewActivity
import com.peltator.cuckoo.ui.activity.auth.PreLoginActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import session.UserSessionHelper

/**
 * The app's base screen: binds its layout, then calls setupViews (intent extras arrive before,
 * through onIntentExtras). It also holds what every screen shares: the loading dialog, messages,
 * the top bar, and moving to sign-in, home or a web page.
 *
 * A screen without its own generated base gets its activity component and its view-model factory
 * here; the generated bases (app/auth, order/injection, app/ui/billing) replace both with theirs.
 */
abstract class BaseActivity<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) : BindingActivity(),
    GeneratedComponentManager<Any> {

    private var viewBinding: T? = null

    @get:JvmName("requireBinding")
    val binding: T
        get() = viewBinding!!

    fun getBinding(): T = binding

    private var loadingDialog: LoadingDialog? = null

    private val activityComponentManager by lazy { ActivityComponentManager(this) }

    init {
        SavedStateExtrasFactory.enableFor(this)
    }

    override fun generatedComponent(): Any = activityComponentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = SavedStateExtrasFactory(
        this, DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentBinding: T = DataBindingUtil.setContentView(this, layoutId)
        contentBinding.lifecycleOwner = this
        viewBinding = contentBinding
        setupViews()
    }

    open fun setupViews() = Unit

    /** Called when a request the screen waited on ended without a result (after hideLoading). */
    open fun resetState() = Unit

    fun showLoading() {
        val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    fun hideLoading() {
        val dialog = loadingDialog ?: return
        if (dialog.isShowing) dialog.dismiss()
    }

    fun showErrorToast(message: String) = showToast(message, this)

    fun showInfoToast(message: String) = showToast(message, this)

    fun showMessage(message: String) = createAlertDialog(message = message)

    fun showError(message: String) = createAlertDialog(message = message)

    fun showError(title: String, message: String) = createAlertDialog(title = title, message = message)

    /**
     * Title text, status bar icons (dark on a light bar when isLightMode) and, when asked, the
     * back arrow, which behaves as the back key.
     */
    fun setupTopBar(
        topBar: ViewGeneralTopBarBinding,
        isLightMode: Boolean = false,
        titleText: String = "",
        showBackNavigation: Boolean = false
    ) {
        if (isLightMode) setLightStatusBar() else clearLightStatusBar()
        topBar.titleText.text = titleText
        topBar.leftImage.visibility = if (showBackNavigation) View.VISIBLE else View.GONE
        topBar.leftImage.setOnClickWithDebounce { onBackPressed() }
    }

    /** Sign-in starts a new task, so back does not return to the screens left behind. */
    fun navigateToLogin() {
        startActivity(
            Intent(this, PreLoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    fun navigateToHome() {
        startActivity(
            Intent(this, MainHomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    /** The server asked for this session to end: the stored user goes, then sign-in. */
    fun logout() {
        UserSessionHelper.clearSession(null)
        navigateToLogin()
    }

    /** The server asked for a newer app: the store page is the only way on. */
    fun showUpdateDialog() {
        createAlertDialog(
            message = getString(R.string.label_update_app_message),
            positiveAction = {
                startActivity(
                    Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=$packageName"))
                )
            }
        )
    }

    /**
     * The user still has to verify the profile: the prompt (the user's label01 and label02)
     * opens the verification page in the browser (its result comes back as a cuckoo-plus://ekyc
     * link), or lets the user go on with onLater.
     */
    fun showEkyc(onLater: () -> Unit) {
        val user = AppComponent.getInstance().UserData().getUserData()
        if (user == null) {
            onLater()
            return
        }
        createAlertDialog(
            title = user.label01,
            message = user.label02,
            positiveAction = { LinkUtils.openUrlInChrome(this, user.ekycUrl) },
            negativeText = getString(com.lanvafen.core.R.string.label_cancel),
            negativeAction = onLater
        )
    }

    fun openWebPage(title: String?, url: String?) {
        startActivity(
            Intent(this, WebViewActivity::class.java).putExtras(Bundle().apply {
                putString("web_view_title_extras", title ?: "")
                putString("web_view_url_extras", url ?: "")
            })
        )
    }
}
