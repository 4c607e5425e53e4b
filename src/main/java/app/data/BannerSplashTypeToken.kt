package app.data

import com.google.gson.reflect.TypeToken
import com.peltator.cuckoo.network.model.SplashBannerData

/**
 * Gson type of the stored splash banner list ("bannerSplashList"): a JSON array of
 * SplashBannerData.
 */
class BannerSplashTypeToken : TypeToken<ArrayList<SplashBannerData>>()
