/*
 * Shows a full-screen carousel of splash banners that the user can leave only through its action
 * button. The banner list is read once from preferences, as JSON, when the activity object is
 * built. Carousel positions index straight into that list because the items are passed in the same
 * order. Each settled scroll restyles the close button, the "don't show again" label and its row
 * from the current banner's fields, and a tap on a banner opens its page. Closing with the box
 * ticked stores the current time under popupShowTime and notifies the user-data listeners.
 */
package com.peltator.cuckoo.ui.activity

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.CarouselBinding
import app.cuckoo.inject.BaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.context.loadColor
import com.lanvafen.core.datetime.DateTimeUtil
import com.lanvafen.core.datetime.defaultLocale
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.peltator.cuckoo.R
import com.peltator.cuckoo.di.AppComponent
import com.peltator.cuckoo.network.model.SplashBannerData
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import java.util.ArrayList
import java.util.Calendar

@SuppressLint("CustomSplashScreen")
class PopupSplashActivity : BaseActivity<CarouselBinding>(R.layout.activity_popup_splash) {

    /**
     * This runs during construction, before onCreate, so AppComponent must already be set up or a
     * VerifyError is thrown. A missing preference becomes an empty string, for which Gson returns
     * null, so the list falls back to empty instead of failing.
     */
    val mainBannerList: ArrayList<SplashBannerData> = run {
        if (AppComponent.instance == null) {
            throw VerifyError("component is not initialized.")
        }
        val userData = AppComponent.userData
        val json = userData.preferences.getString("bannerSplashList", null) ?: ""
        val listType = object : TypeToken<ArrayList<SplashBannerData>>() {}.type
        Gson().fromJson<ArrayList<SplashBannerData>>(json, listType) ?: arrayListOf()
    }

    /**
     * Because super is not called, the back key cannot close the popup.
     */
    override fun onBackPressed() {
        // disable action
    }

    override fun setupViews() {
        with(binding) {
            // finish runs whether or not the box is ticked. Only the ticked case writes the
            // timestamp.
            actionButton.setOnClickWithDebounce { _ ->
                if (checkBox.isChecked) {
                    // Remember when the user asked not to see the popup again
                    val targetCal = Calendar.getInstance()
                    // The current moment is written in a fixed pattern and a fixed time zone, so
                    // the stored text does not depend on the device's zone. A null result is
                    // stored as an empty string.
                    val popupShowTime = DateTimeUtil.formatDate(
                        targetCal.time, "yyyy-MM-dd'T'HH:mm:ss", "Asia/Kuala_Lumpur", defaultLocale
                    ) ?: ""
                    if (AppComponent.instance == null) {
                        throw VerifyError("component is not initialized.")
                    }
                    val userData = AppComponent.userData
                    userData.preferences.edit().putString("popupShowTime", popupShowTime).apply()
                    // If listeners is null, nobody is notified and nothing fails.
                    userData.listeners?.forEach { it.onChanged() }
                }
                finish()
            }
            // The whole row toggles the checkbox, not just the box itself.
            container.setOnClickWithDebounce {
                checkBox.isChecked = !checkBox.isChecked
            }
            carousel.apply {
                setCarouselListener(object : CarouselListener {
                    override fun onLongClick(position: Int, item: CarouselItem?) {
                    }

                    override fun onBindViewHolder(binding: ViewBinding, item: CarouselItem?, position: Int) {
                    }

                    override fun onCreateViewHolder(
                        inflater: LayoutInflater?,
                        parent: ViewGroup
                    ): ViewBinding? {
                        return null
                    }

                    // position is a valid index because setData below builds exactly one item per
                    // banner, in list order.
                    override fun onClick(position: Int, item: CarouselItem?) {
                        mainBannerList[position].directToWebPage(this@PopupSplashActivity)
                    }
                })
                setOnScrollListener(object : CarouselOnScrollListener {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    }

                    // Styling follows the banner at the settled position, and each field falls
                    // back to a default when it is empty.
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView, newState: Int, position: Int, carouselItem: CarouselItem?
                    ) {
                        mainBannerList[position].apply {
                            if (closeText.isNotEmpty()) {
                                binding.actionButton.setVisible()
                                binding.actionButton.text = closeText
                            } else {
                                // INVISIBLE keeps the button's space in the layout, unlike the
                                // gone state used elsewhere in these screens.
                                binding.actionButton.visibility = View.INVISIBLE
                            }
                            // Non-empty colour strings go through Color.parseColor, which accepts
                            // forms such as #RRGGBB or #AARRGGBB and throws
                            // IllegalArgumentException on anything it cannot parse.
                            if (closeColorFont.isNotEmpty()) {
                                binding.actionButton.setTextColor(
                                    Color.parseColor(closeColorFont)
                                )
                            } else {
                                binding.actionButton.setTextColor(
                                    this@PopupSplashActivity.loadColor(R.color.black)
                                )
                            }
                            // The background is applied as a tint, so the button keeps its
                            // drawable shape. The default tint is transparent.
                            if (closeColorBg.isNotEmpty()) {
                                binding.actionButton.backgroundTintList =
                                    ColorStateList.valueOf(Color.parseColor(closeColorBg))

                            } else {
                                binding.actionButton.backgroundTintList = ColorStateList.valueOf(
                                    this@PopupSplashActivity.loadColor(R.color.transparent)
                                )
                            }
                            // The same rule as the close text applies: an empty value hides the
                            // label but keeps its space.
                            if (notShowAgainText.isNotEmpty()) {
                                binding.labelView.text = notShowAgainText
                                binding.labelView.setVisible()
                            } else {
                                binding.labelView.visibility = View.INVISIBLE
                            }
                            if (notShowAgainColorFont.isNotEmpty()) {
                                binding.labelView.setTextColor(
                                    Color.parseColor(notShowAgainColorFont)
                                )
                            } else {
                                binding.labelView.setTextColor(
                                    this@PopupSplashActivity.loadColor(R.color.black)
                                )
                            }
                            // This colours the whole checkbox row, not just the label.
                            if (notShowAgainColorBg.isNotEmpty()) {
                                binding.container.setBackgroundColor(
                                    Color.parseColor(notShowAgainColorBg)
                                )

                            } else {
                                binding.container.setBackgroundColor(
                                    this@PopupSplashActivity.loadColor(R.color.transparent)
                                )
                            }
                        }
                    }
                })
                // Each banner contributes only its image URL. Its other fields are read back from
                // mainBannerList by position.
                setData(mainBannerList.map {
                    CarouselItem(it.imageURL)
                })
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
