package com.peltator.cuckoo.ui.activity

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.CarouselBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvafen.core.context.getDimensionPixels
import com.lanvafen.core.datetime.DateTimeUtil
import com.lanvafen.core.datetime.defaultLocale
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.peltator.cuckoo.R
import com.peltator.cuckoo.di.AppComponent
import com.peltator.cuckoo.network.model.SplashBannerData
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import ui.callback.BaseCarouselActivity
import java.util.ArrayList
import java.util.Calendar

@SuppressLint("CustomSplashScreen")
class PopupSplashActivity : BaseCarouselActivity<CarouselBinding>() {

    /**
     * Built while the activity is constructed, so it throws VerifyError before setupViews if
     * AppComponent.instance is null. A missing preference becomes "", Gson returns null for empty
     * input, and the result falls back to an empty list.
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
     * Back presses are ignored, so the popup closes only through the exit button.
     */
    override fun onBackPressed() {
        // disable action
    }

    override fun setupViews() {
        with(binding) {
            // The timestamp is stored only when the checkbox is ticked. The popup finishes either
            // way.
            popupExitButtonMb.setOnClickWithDebounce { _ ->
                if (checkBox.isChecked) {
                    // Remember when the user asked not to see the popup again
                    val targetCal = Calendar.getInstance()
                    // The stored text has no zone offset, so readers must interpret it as
                    // Asia/Kuala_Lumpur time. A null format result is stored as "".
                    val popupShowTime = DateTimeUtil.format(
                        targetCal.time, "yyyy-MM-dd'T'HH:mm:ss", "Asia/Kuala_Lumpur", defaultLocale
                    ) ?: ""
                    if (AppComponent.instance == null) {
                        throw VerifyError("component is not initialized.")
                    }
                    val userData = AppComponent.userData
                    userData.preferences.edit().putString("popupShowTime", popupShowTime).apply()
                    // apply() updates the in-memory preferences at once, so listeners notified
                    // here already see the new value.
                    userData.listeners?.forEach { it.onChanged() }
                }
                finish()
            }
            popupHideLl.setOnClickWithDebounce {
                // Tapping the whole row toggles the checkbox.
                checkBox.isChecked = !checkBox.isChecked
            }
            carousel.apply {
                setCarouselListener(object : q9.a_2 {
                    override fun d(item: CarouselItem?) {
                    }

                    override fun a(binding: ViewBinding, item: CarouselItem?) {
                    }

                    override fun c(
                        inflater: LayoutInflater?,
                        parent: RecyclerView
                    ) {
                    }

                    override fun b(position: Int, item: CarouselItem?) {
                        // The position indexes mainBannerList directly. This holds because setData
                        // builds the carousel items from the same list, in the same order.
                        mainBannerList[position].directToWebPage(this@PopupSplashActivity)
                    }
                })
                setOnScrollListener(object : q9.b_2 {
                    override fun a(recyclerView: RecyclerView) {
                    }

                    // On each page change, the exit button and the hide row are restyled from that
                    // banner's fields. Color.parseColor throws IllegalArgumentException on a
                    // malformed colour string.
                    override fun b(recyclerView: RecyclerView, position: Int) {
                        mainBannerList[position].apply {
                            if (closeText.isNotEmpty()) {
                                binding.popupExitButtonMb.setVisible()
                                binding.popupExitButtonMb.text = closeText
                            } else {
                                // INVISIBLE rather than gone keeps the button's space, so the
                                // layout does not shift between pages.
                                binding.popupExitButtonMb.visibility = View.INVISIBLE
                            }
                            if (closeColorFont.isNotEmpty()) {
                                binding.popupExitButtonMb.setTextColor(
                                    Color.parseColor(closeColorFont)
                                )
                            } else {
                                binding.popupExitButtonMb.setTextColor(
                                    this@PopupSplashActivity.getDimensionPixels(R.color.black)
                                )
                            }
                            if (closeColorBg.isNotEmpty()) {
                                binding.popupExitButtonMb.backgroundTintList =
                                    ColorStateList.valueOf(Color.parseColor(closeColorBg))

                            } else {
                                binding.popupExitButtonMb.backgroundTintList = ColorStateList.valueOf(
                                    this@PopupSplashActivity.getDimensionPixels(R.color.transparent)
                                )
                            }
                            if (notShowAgainText.isNotEmpty()) {
                                binding.popupHideTextMtv.text = notShowAgainText
                                binding.popupHideTextMtv.setVisible()
                            } else {
                                binding.popupHideTextMtv.visibility = View.INVISIBLE
                            }
                            if (notShowAgainColorFont.isNotEmpty()) {
                                binding.popupHideTextMtv.setTextColor(
                                    Color.parseColor(notShowAgainColorFont)
                                )
                            } else {
                                binding.popupHideTextMtv.setTextColor(
                                    this@PopupSplashActivity.getDimensionPixels(R.color.black)
                                )
                            }
                            if (notShowAgainColorBg.isNotEmpty()) {
                                binding.popupHideLl.setBackgroundColor(
                                    Color.parseColor(notShowAgainColorBg)
                                )

                            } else {
                                binding.popupHideLl.setBackgroundColor(
                                    this@PopupSplashActivity.getDimensionPixels(R.color.transparent)
                                )
                            }
                        }
                    }
                })
                // One carousel item per banner, in list order, keeping carousel positions aligned
                // with mainBannerList.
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
