/*
 * Posts the settings links. Info and error replies are ignored: no toast is shown and the links
 * stay as they were.
 */
package app.ui.callback

import app.callback.ResponseListener
import com.peltator.cuckoo.network.model.SettingsLinkData
import com.peltator.cuckoo.ui.viewmodel.SettingsActivityViewModel

class SettingsListCallback(val viewModel: SettingsActivityViewModel): ResponseListener<Any> {
    override fun onResult(data: Any) {
        // data must be an ArrayList. Its elements are taken as SettingsLinkData.
        viewModel.settingsLinks.value = (data as ArrayList<*>) as ArrayList<SettingsLinkData>
    }

    override fun showMessage(message: String) {

    }

    override fun showError(message: String) {

    }
}
