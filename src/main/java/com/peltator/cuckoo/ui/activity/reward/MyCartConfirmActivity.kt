/*
 * Confirms a reward-cart redemption. It reads the cart items passed in as JSON extras, lists them
 * either collapsed or in full, renders the user's addresses as selectable rows and, on proceed,
 * sends a redemption request for the selected address. The activity keeps no cart or selection
 * state of its own: the view model holds the items, the selected address and the show-all flag,
 * and LiveData observers react to loading, address and redemption results. Local broadcasts are
 * received between setupViews and onDestroy. When a redemption succeeds, the screen sends several
 * broadcasts, opens the confirmation screen and closes itself.
 */
package com.peltator.cuckoo.ui.activity.reward

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.extension.setGone
import com.lanvafen.core.extension.setInvisible
import com.lanvafen.core.extension.setLightStatusBar
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.lanvafen.core.utility.runDelayedOnMainLooper
import com.lanvafen.core.view.dialog.createAlertDialog
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.RewardsCartSubItem
import com.peltator.cuckoo.network.model.UserGeneralData
import com.peltator.cuckoo.ui.activity.AddAddressActivity
import com.peltator.cuckoo.ui.viewmodel.MyCartConfirmActivityViewModel
import app.binding.AddressItemBaseBinding
import app.binding.CartConfirmBinding
import app.binding.RewardsCartSubItemBinding
import app.ui.callback.MyCartRedeemCallback
import base.AddressItemClickListener
import app.cuckoo.inject.BaseActivity
import app.cuckoo.inject.EkycResultRedirect
import base.DeleteAddressClickListener
import base.EditAddressClickListener
import com.peltator.cuckoo.di.AppComponent
import storage.UserDataStore

/**
 * Screen class whose binding type and layout are fixed through the BaseActivity type argument and
 * constructor.
 */
class MyCartConfirmActivity : BaseActivity<CartConfirmBinding>(R.layout.activity_my_cart_confirm) {

    /**
     * Scoped to this activity by the viewModels delegate, so cart items, selection and flags
     * survive a configuration change.
     */
    val viewModel : MyCartConfirmActivityViewModel by viewModels()

    /**
     * Row bindings in the order they were added to the address container; updateAddressSelection
     * walks this list, so it must be rebuilt together with the container.
     */
    var addressViews : ArrayList<AddressItemBaseBinding> = arrayListOf()

    /**
     * Asks the view model to load the addresses again whenever an "address_book_intent" local
     * broadcast arrives.
     */
    val addressUpdateReceiver = object: BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent) {
            viewModel.loadAddresses()
        }
    }

    /**
     * Waits 500 ms on the main looper, then passes the received intent and this activity to
     * EkycResultRedirect.
     */
    val deepLinkReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            runDelayedOnMainLooper(500) {
                EkycResultRedirect(this@MyCartConfirmActivity, intent).invoke()
            }
        }
    }

    /**
     * With a null bundle nothing is set. If the JSON extra yields null, the cart falls back to an
     * empty list. A missing flag extra defaults isFromCartList to true.
     */
    override fun onIntentExtras(plus: Bundle?) {
        plus?.run {
            val cartList: ArrayList<RewardsCartSubItem>? = Gson().fromJson(
                getString("cart_confirm_cart_list_extras",""),
                object : TypeToken<ArrayList<RewardsCartSubItem>>() {}.type
            )
            viewModel.rewardsCartItems = cartList ?: ArrayList()
            viewModel.isFromCartList = getBoolean("cart_confirm_is_from_cart_list_extras",true)
        }
    }

    /**
     * Order matters: receivers and click handlers are wired first, then observers are attached,
     * and only then are addresses requested and the items drawn.
     */
    override fun setupViews() {
        setLightStatusBar()

        // Each registration here is paired with an unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(addressUpdateReceiver, IntentFilter("address_book_intent"))
        LocalBroadcastManager.getInstance(this).registerReceiver(deepLinkReceiver, IntentFilter("com.airbnb.deeplinkdispatch.DEEPLINK_ACTION"))

        binding.run {
            setupTopBar(topBar, false, getString(R.string.my_cart_confirm_title), true)

            cartConfirmShowMoreLl.setOnClickWithDebounce {
                // Toggles the cart list: true shows every item, false shows only the first.
                viewModel.showAllCartItems = !viewModel.showAllCartItems
                updateCartItemViews()
            }

            cartConfirmAddAddressLl.setOnClickWithDebounce {
                // Opens the add-address screen with an empty extras bundle.
                startActivity(Intent().setClass(this@MyCartConfirmActivity, AddAddressActivity::class.java).putExtras(Bundle()))
            }

            // Inside viewModel.run, "this" is the view model, so the request callback receives the
            // view model, not the activity.
            cartConfirmProceedMb.setOnClickWithDebounce {
                viewModel.run {
                    // With no address selected, a message is shown and no request is sent.
                    if(selectedAddress==null){
                        showMessage(getString(R.string.my_cart_confirm_address_empty_warning))
                        return@run
                    }
                    // The loading indicator is turned on before the request.
                    isLoading.value = true

                    // Redeem every cart item to the selected address
                    val params = HashMap<String, Any>()
                    val redemptionItems = ArrayList<HashMap<String, Any?>>()
                    // Each item becomes one map. For example, items (id "A", qty 2) and (id "B",
                    // qty 1) give RedemptionItem = [{ItemCode=A, Qty=2}, {ItemCode=B, Qty=1}].
                    for(item in rewardsCartItems){
                        val itemParams = HashMap<String, Any?>()
                        itemParams["ItemCode"] = item.id
                        itemParams["Qty"] = item.qty
                        redemptionItems.add(itemParams)
                    }
                    val userDataStore: UserDataStore = AppComponent.getInstance().UserData()
                    val user: UserGeneralData? = userDataStore.currentUser()
                    // If there is no current user, the username is sent as an empty string.
                    params["username"] = user?.username ?: ""
                    params["AddressID"] = selectedAddress?.id ?: ""
                    params["isFromCartList"] = isFromCartList
                    params["RedemptionItem"] = redemptionItems
                    cartRepository.redeemRewardsCart(params, MyCartRedeemCallback(this))
                }
            }

            // The show-more toggle appears only with two or more items; with one item there is
            // nothing extra to expand.
            if(viewModel.rewardsCartItems.size > 1)
                cartConfirmShowMoreLl.setVisible()
            else
                cartConfirmShowMoreLl.setGone()
        }

        // Shows or hides the loading indicator to match isLoading.
        viewModel.isLoading.observe(this) {
            if(it) showLoading()
            else hideLoading()
        }

        // Each true emission rebuilds every address row from scratch. Clearing both the container
        // and addressViews first keeps rows from being duplicated on a reload.
        viewModel.isSuccess.observe(this) {
            if(it){
                val addresses = viewModel.addresses
                binding.cartConfirmAddressContainer.removeAllViews()
                addressViews = arrayListOf()
                for(address in addresses){
                    // Inflated with no parent; the row is attached later through addView.
                    val binding: AddressItemBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_cart_confirm_address_item,null,false)
                    binding.setAddress(address)

                    // The first address becomes the default selection only if none is selected
                    // yet, so an earlier selection survives a reload.
                    if(viewModel.selectedAddress == null)
                        viewModel.selectedAddress = address

                    // The chip appears only when footerlabel03 has text. Its stroke and text use
                    // footerlabel03ColorCode, parsed by Color.parseColor (for example "#FF0000"),
                    // or dark gray when the code is empty.
                    if(address.footerlabel03.isNotEmpty()){
                        binding.chip.setVisible()
                        binding.chip.setTextAppearanceResource(R.style.DefaultAddressChip)

                        val colorCodeLabel03 = address.footerlabel03ColorCode.isNotEmpty()
                        if(colorCodeLabel03){
                            ColorStateList.valueOf(Color.parseColor(address.footerlabel03ColorCode)).run {
                                binding.chip.chipStrokeColor = this
                                binding.chip.setTextColor(this)
                            }
                        } else {
                            val context = binding.contentLayout.context
                            binding.chip.setChipStrokeColorResource(R.color.dark_gray)
                            binding.chip.setTextColor(ContextCompat.getColor(context, R.color.dark_gray))
                        }

                    } else {
                        binding.chip.setGone()
                    }

                    binding.contentLayout.apply {
                        // A tap on the row, the title and the right image each go to their own
                        // listener, all bound to this row's address.
                        setOnClickListener(AddressItemClickListener(this@MyCartConfirmActivity,0, address))
                        binding.titleText.setOnClickWithDebounce(EditAddressClickListener(this@MyCartConfirmActivity,address))
                        binding.rightImage.setOnClickWithDebounce(DeleteAddressClickListener(this@MyCartConfirmActivity,address))
                    }

                    addressViews.add(binding)

                    // Qualified binding is needed because the local row binding shadows the
                    // activity's binding.
                    this@MyCartConfirmActivity.binding.cartConfirmAddressContainer.addView(binding.root)
                }
                // Check marks are applied only after all rows exist, because
                // updateAddressSelection walks addressViews.
                updateAddressSelection()
                // When canAddNewAddress is false, the add row is no longer clickable, shows the
                // address-full label and hides its icon while keeping its space.
                if(viewModel.canAddNewAddress){
                    binding.run {
                        cartConfirmAddAddressLl.isClickable = true
                        cartConfirmAddAddressTitleMtv.text = getString(R.string.label_add_address)
                        cartConfirmAddAddressTitleImg.setVisible()
                    }
                } else {
                    binding.run {
                        cartConfirmAddAddressLl.isClickable = false
                        cartConfirmAddAddressTitleMtv.text = getString(R.string.label_address_full)
                        cartConfirmAddAddressTitleImg.visibility = View.INVISIBLE
                    }
                }
            }
        }

        // On success, four local broadcasts tell other screens to refresh or close, and the cart
        // update carries the close-action extra. The activity then opens the confirmation screen
        // and finishes, so back navigation does not return here.
        viewModel.redeemSucceeded.observe(this) {
            if(it){
                Intent("my_rewards_update_intent").run {
                    LocalBroadcastManager.getInstance(this@MyCartConfirmActivity).sendBroadcast(this)
                }
                Intent("my_cart_update_intent").apply {
                    putExtra("my_cart_update_data_extras","my_cart_update_close_action")
                }.run {
                    LocalBroadcastManager.getInstance(this@MyCartConfirmActivity).sendBroadcast(this)
                }
                Intent("update_rewards_redeem_list_intent").run {
                    LocalBroadcastManager.getInstance(this@MyCartConfirmActivity).sendBroadcast(this)
                }
                Intent("my_rewards_close_intent").run {
                    LocalBroadcastManager.getInstance(this@MyCartConfirmActivity).sendBroadcast(this)
                }
                startActivity(Intent().setClass(this, RedemptionConfirmActivity::class.java).putExtras(Bundle()))
                finish()
            } else {
                // On failure, a dialog appears only when ekycMessage is non-empty. Its text is used
                // as the message, with an eKYC action.
                if(viewModel.ekycMessage.isNotEmpty()){
                    createAlertDialog(
                        getString(R.string.label_error),
                        viewModel.ekycMessage,
                        getString(R.string.label_proceed_ekyc),
                        CartConfirmInitializer(this),
                        getString(R.string.label_cancel),
                    )
                }
            }
        }

        // Runs after all observers are attached, so the results of this load reach them.
        viewModel.loadAddresses()
        updateCartItemViews()
    }

    /**
     * Compares ids as strings, with an empty string standing in for a null selection or a null row
     * id. The matching row's left image is shown; the others are made invisible, which keeps their
     * layout space.
     */
    fun updateAddressSelection() {
        val selectAddressId = viewModel.selectedAddress?.id ?: ""
        for(itemView in addressViews){
            val itemId = itemView.mAddress?.id ?: ""
            if(itemId == selectAddressId){
                itemView.leftImage.setVisible()
            } else {
                itemView.leftImage.setInvisible()
            }
        }
    }

    /**
     * Rebuilds the item list from scratch. Expanded mode adds every item and labels the toggle
     * "show less"; collapsed mode adds only the item at index 0 and labels it "show more".
     */
    fun updateCartItemViews(){
        binding.run {
            cartConfirmItemContainer.removeAllViews()
            if(viewModel.showAllCartItems){
                for(item in viewModel.rewardsCartItems){
                    val itemView : RewardsCartSubItemBinding = DataBindingUtil.inflate(LayoutInflater.from(this@MyCartConfirmActivity), R.layout.view_cart_confirm_item,null,false)
                    itemView.setRewardsCartSubItem(item)
                    cartConfirmItemContainer.addView(itemView.root)
                }

                cartConfirmShowMoreMtv.text = getString(R.string.label_show_less)
            } else {
                val item = viewModel.rewardsCartItems[0]
                val itemView : RewardsCartSubItemBinding = DataBindingUtil.inflate(LayoutInflater.from(this@MyCartConfirmActivity), R.layout.view_cart_confirm_item,null,false)
                itemView.setRewardsCartSubItem(item)
                cartConfirmItemContainer.addView(itemView.root)

                cartConfirmShowMoreMtv.text = getString(R.string.label_show_more)
            }
        }
    }

    /**
     * Both receivers are unregistered before super.onDestroy, matching their registration in
     * setupViews.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(addressUpdateReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(deepLinkReceiver)
        super.onDestroy()
    }
}
