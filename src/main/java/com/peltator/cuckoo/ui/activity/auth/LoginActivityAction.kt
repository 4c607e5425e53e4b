/*
 * Runs the login screen's move to home when this action is invoked.
 */
package com.peltator.cuckoo.ui.activity.auth

class LoginActivityAction(val activity: LoginActivity): ()->Unit {
    override fun invoke() {
        activity.navigateToHome()
    }

}
