/*
 * Shows one news item by sending the id from the launch extras to the repository through the view
 * model, then drawing whatever the view model publishes. A loading flag drives the progress
 * indicator. Each news detail value fills a title, an HTML body in a web view, an optional link
 * button and an optional banner image. Both observers are attached in setupViews before the
 * request starts.
 */
package com.peltator.cuckoo.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.cuckoo.inject.BaseActivity
import app.binding.WebViewBindingBase
import app.ui.callback.NewsDetailsActionCallback
import com.bumptech.glide.Glide
import com.lanvafen.core.extension.setGone
import com.lanvafen.core.extension.setOnClickWithDebounce
import com.lanvafen.core.extension.setVisible
import com.peltator.cuckoo.R
import com.peltator.cuckoo.ui.viewmodel.NewsDetailsActivityViewModel
import ui.callback.DeleteAddressClickListener
import ui.callback.NewsLinkClickLambda
import ui.callback.NewsWebViewClient
import ui.callback.WebViewLongClickListener

class NewsDetailsActivity : BaseActivity<WebViewBindingBase>(R.layout.activity_news_details) {

    val viewModel by viewModels<NewsDetailsActivityViewModel>()

    /**
     * A null bundle leaves newsId unchanged, and a bundle without the key sets it to an empty
     * string.
     */
    override fun onIntentExtras(bundle: Bundle?) {
        bundle?.let { viewModel.newsId = it.getString("notification_id_extras", "") }
    }

    override fun setupViews() {
        setupTopBar(binding.topBarBinding, true, "")

        binding.appBarLayout.addOnOffsetChangedListener(
            DeleteAddressClickListener(
                binding, DEFAULT_INDEX
            ))

        // true shows the loading indicator and false hides it.
        viewModel.isLoading.observe(this) {
            if (it) showLoading()
            else hideLoading()
        }

        viewModel.newsDetail.observe(this) { data ->
            binding.errorMessageView.text = data.label01
            // label02 is rendered as UTF-8 HTML with no base URL.
            binding.webView.loadDataWithBaseURL(
                null, data.label02, "text/html; charset=utf-8", "UTF-8", null
            )
            binding.webView.settings.setLoadWithOverviewMode(true)
            binding.webView.settings.setUseWideViewPort(true)
            // textZoom is a percentage, so 250 draws text at two and a half times normal size.
            binding.webView.settings.textZoom = 250
            binding.webView.isLongClickable = true
            binding.webView.setOnLongClickListener(WebViewLongClickListener())
            binding.webView.webViewClient = NewsWebViewClient(this, data)

            // A null URL is treated like an empty one and hides the whole link area.
            val foundOutMoreUrl: String = data.foundOutMoreUrl ?: ""
            val viewAtBrowserFoundOutMore = data.isViewAtBrowserFoundOutMore
            if (foundOutMoreUrl.isNotEmpty()) {
                binding.contentLayout.setVisible()
                binding.actionButton.setOnClickWithDebounce(
                    NewsLinkClickLambda(viewAtBrowserFoundOutMore, this, foundOutMoreUrl, data)
                )
            } else {
                binding.contentLayout.setGone()
            }

            // Banner and divider never show together: the divider appears only when there is no
            // banner URL.
            val bannerImageUrl: String = data.bannerUrl ?: ""
            if (bannerImageUrl.isNotEmpty()) {
                binding.errorImageView.setVisible()
                binding.divider.setGone()
                Glide.with(this)
                    .load(bannerImageUrl)
                    .into(binding.errorImageView)
            } else {
                binding.errorImageView.setGone()
                binding.divider.setVisible()
            }
        }
        // This is set after the observers exist, so the indicator appears at once. The value
        // setter must run on the main thread.
        viewModel.isLoading.value = true
        viewModel.repository.updateNotification(
            viewModel.newsId, true, NewsDetailsActionCallback(viewModel)
        )
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
