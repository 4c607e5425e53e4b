/*
 * Routes the user after a pre-login check, run when this action is invoked as a function. The
 * response's page code picks the path: "page01" restarts the task at LoginActivity, and "page02"
 * opens RegisterActivity above a fresh LoginActivity. Both paths pass the typed username as an
 * extra. Any other code opens the external link only when the response flags one; otherwise
 * nothing happens.
 */
package com.peltator.cuckoo.ui.activity.auth

import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import com.peltator.cuckoo.network.modelresponse.PreLoginResponseData
import session.UserSessionHelper

class PreLoginRouteAction(
    val response: PreLoginResponseData,
    val activity: PreLoginActivity,
    val username: String
) : () -> Unit {
    override fun invoke() {
        val appPage2Go = response.appPage2Go
        if (appPage2Go == "page01") {
            Intent().setClass(activity, LoginActivity::class.java).putExtras(Bundle().apply {
                putString("login_register_username_extras", username)
            }).also { intent ->
                UserSessionHelper.flagList(
                    Intent.FLAG_ACTIVITY_NEW_TASK,
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                ).forEach {
                    // Each flag from the helper's list is OR-ed onto the intent, so the order does
                    // not matter.
                    intent.addFlags(it)
                }
                activity.startActivity(intent)
            }
        } else if (appPage2Go == "page02") {
            // NEW_TASK plus CLEAR_TASK on the root intent wipes the current task before the stack
            // is started.
            val parentIntent = Intent().setClass(activity, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val registerIntent = Intent().setClass(activity, RegisterActivity::class.java)
                .putExtra("login_register_username_extras", username)
            TaskStackBuilder.create(activity).also {
                // The component set by setClass is used; resolving through the package manager is
                // only a fallback, and with neither result no parent stack is added.
                val component = parentIntent.component ?: parentIntent.resolveActivity(activity.packageManager)
                if (component != null) {
                    it.addParentStack(component)
                }
                it.addNextIntent(parentIntent)
                // Register is added last, so it is shown on top and back returns to LoginActivity.
                it.addNextIntent(registerIntent)
                it.startActivities()
            }

        } else if (response.isExternalLink) {
            activity.openWebPage("", response.externalLink2Go)
        }
    }
}
