package app.ui.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import app.cuckoo.inject.BaseActivity
import com.google.android.material.textview.MaterialTextView
import com.lanvafen.core.context.loadColor
import com.lanvafen.core.view.other.StringSpanMakeup
import com.peltator.cuckoo.R
import com.peltator.cuckoo.network.model.AddressSubData
import com.peltator.cuckoo.di.AppComponent

object LinkUtils {

    /**
     * Opens a URL in external Chrome browser if available.
     * Falls back to default browser if Chrome is not installed.
     *
     * @param activity The BaseActivity instance.
     * @param outUrl The URL to open; "https://" is prefixed when it has no http(s) scheme.
     */
    fun openUrlInChrome(activity: BaseActivity<*>, outUrl : String) {

        val url =
            if (outUrl.startsWith("http://") || outUrl.startsWith("https://")) outUrl
            else "https://$outUrl"

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            `package` = "com.android.chrome" // force open in Chrome if available
        }
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Chrome not installed → fallback to default browser
            intent.`package` = null
            activity.startActivity(intent)
        }
    }

    /**
     * Builds a param map with the current user's username
     * and the provided address details.
     *
     * @param currentAddressItem The address to include.
     * @return A map of key-value pairs.
     */
    fun buildAddressParams(currentAddressItem: AddressSubData): HashMap<String, Any?> {
        val params = hashMapOf<String, Any?>()

        // Fails fast with VerifyError before the user provider is touched.
        if (AppComponent.instance == null) {
            throw VerifyError("component is not initialized.")
        }
        val user = AppComponent.userProvider.get()
        // No signed-in user still yields a map, with an empty username.
        val username = user?.username ?: ""

        // Key names and their casing are kept exactly as put here; each value is passed through as
        // is, null included.
        params.apply {
            put("username", username)
            put("RecipientName", currentAddressItem.recipientName)
            put("Add1", currentAddressItem.add1)
            put("Add2", currentAddressItem.add2)
            put("Add3", currentAddressItem.add3)
            put("Postcode", currentAddressItem.postcode)
            put("Area", currentAddressItem.area)
            put("State", currentAddressItem.state)
            put("Country", currentAddressItem.country)
            put("ContactNo", currentAddressItem.contactNo)
            put("Email", currentAddressItem.email)
            put("isDefaultAddress", currentAddressItem.isDefaultAddress)
        }

        return params
    }

    fun makeClickableSpan(
        context : Context,
        tvDesc: MaterialTextView,
        contentFull: String,
        contentPart: String,
        hasUnderline: Boolean = true,
        onClick: () -> Unit
    ) {
        // indexOf links only the first occurrence of contentPart; end is exclusive, e.g. "Read
        // terms" with "terms" gives 5..10.
        val start = contentFull.indexOf(contentPart)
        val end = start + contentPart.length
        val ssb = StringSpanMakeup(contentFull).apply {
            clickable(
                context.loadColor(R.color.cuckcoo_500),
                start, end, hasUnderline, { onClick() }
            )
        }

        tvDesc.text = ssb.text
        // Without LinkMovementMethod the clickable span would not receive taps.
        tvDesc.movementMethod = LinkMovementMethod.getInstance()
    }
}
