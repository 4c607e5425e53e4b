/*
 * Shows the saved addresses, lets each be edited or deleted, and opens the add-address screen.
 * Every load goes through reload, which flags loading and asks profileRepository for the list with
 * a callback that wraps the view model. The isSuccess observer then fills the adapter and switches
 * between the list, the empty state and the two buttons. A local broadcast on address_book_intent
 * and any messageLiveData emission both call reload.
 */
package com.peltator.cuckoo.ui.activity.settings

import adapter.AddressAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.callback.AddressBookResponseCallback
import app.ui.callback.AddressDeleteRequestCallback
import com.lanvafen.core.extension.setInvisible
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.lanvafen.core.view.dialog.createAlertDialog
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.AddressMainData
import com.peltator.cuckoo.ui.activity.AddAddressActivity
import com.peltator.cuckoo.ui.viewmodel.AddressBookActivityViewModel
import app.binding.RailSectionBinding
import app.cuckoo.inject.BaseActivity

class AddressBookActivity : BaseActivity<RailSectionBinding>(R.layout.activity_address_book) {

    val viewModel: AddressBookActivityViewModel by viewModels()

    /**
     * Registered in setupViews and unregistered in onDestroy, so broadcasts reach reload only
     * while this activity is alive.
     */
    private val reloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            reload()
        }
    }

    private val addressAdapter = AddressAdapter(
        object : AddressAdapter.Listener {
            override fun onEditClick(data: AddressMainData) {
                // Edit passes the address id under add_address_item_extras, whereas the add button
                // below sends an empty bundle.
                val intent = Intent()
                    .setClass(this@AddressBookActivity, AddAddressActivity::class.java)
                    .putExtras(Bundle().apply { putString("add_address_item_extras", data.id) })
                startActivity(intent)
            }

            override fun onDeleteClick(data: AddressMainData) {
                // The delete request is sent only from the dialog's confirm action.
                createAlertDialog(
                    getString(R.string.label_alert),
                    getString(R.string.label_address_remove),
                    getString(R.string.label_okay),
                    {
                        // Loading is flagged before the request so the progress indicator covers
                        // it.
                        viewModel.isLoading.value = true
                        viewModel.profileRepository.getAddressDetail(AddressDeleteRequestCallback(viewModel), data.id)
                    },
                    getString(R.string.label_cancel),
                )
            }
        },
    )

    override fun setupViews() {
        setLightStatusBar()
        LocalBroadcastManager.getInstance(this).registerReceiver(
            reloadReceiver,
            IntentFilter("address_book_intent"),
        )

        setupTopBar(binding.topBar, false, getString(R.string.address_book_title), true)
        binding.recyclerView.adapter = addressAdapter

        binding.backButton.setOnClickWithDebounce {
            val intent = Intent()
                .setClass(this, AddAddressActivity::class.java)
                .putExtras(Bundle())
            startActivity(intent)
        }

        viewModel.isLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }

        // The emitted value is ignored, because the observer reads addressList and errorMessage
        // from the view model, so those must be set before isSuccess changes. With 0 addresses the
        // list is hidden and the container shows errorMessage in titleText.
        viewModel.isSuccess.observe(this) {
            addressAdapter.submitList(viewModel.addressList)

            if (viewModel.addressList.size > 0) {
                binding.recyclerView.setVisible()
                binding.container.setInvisible()
            } else {
                binding.recyclerView.setInvisible()
                binding.container.setVisible()
                binding.titleText.text = viewModel.errorMessage
            }

            // canAddNewAddress alone decides whether the add button or the full button is shown.
            if (viewModel.canAddNewAddress) {
                binding.backButton.setVisible()
                binding.actionButton.setInvisible()
            } else {
                binding.backButton.setInvisible()
                binding.actionButton.setVisible()
            }
        }

        // Any message reloads the whole list rather than changing the adapter in place.
        viewModel.messageLiveData.observe(this) {
            reload()
        }

        // The first load runs after the observers and the receiver are in place, so its results
        // are not missed.
        reload()
    }

    fun reload() {
        viewModel.isLoading.value = true
        viewModel.profileRepository.getAddressList(AddressBookResponseCallback(viewModel))
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy keeps broadcasts from calling reload on a destroyed
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadReceiver)
        super.onDestroy()
    }
}
