package app.util

import com.google.gson.Gson
import com.peltator.cuckoo.di.AppComponent

/**
 * The domains a scanned QR link may point at: the JSON array the splash screen stores under
 * "validDomains" (SplashDomainsCallback). None before it is stored.
 */
fun validQrDomains(): List<String> {
    val json = AppComponent.getInstance().UserData().preferences.getString("validDomains", null) ?: ""
    return Gson().fromJson(json, Array<String>::class.java)?.toList() ?: emptyList()
}
