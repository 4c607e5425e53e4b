/*
 * Starts the splash data chain by fetching the option list, whose result SplashDomainsCallback
 * handles.
 */
package ui.callback

import com.peltator.cuckoo.ui.activity.SplashScreenActivity

class SplashGeneralDataLambda(
    private val activity: SplashScreenActivity
) : () -> Unit {
    override fun invoke() {
        this.activity.mainRepository.fetchOptionList(SplashDomainsCallback(activity))
    }
}
