package network

import android.os.Handler
import android.os.Looper
import com.lanvafen.core.network.createGson
import com.peltator.cuckoo.R
import com.peltator.cuckoo.base.MyApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit factory the singleton component creates every service from. The base URL
 * is a setting, the string resource api_base_url, read when a factory is built.
 */
class NetworkModule {
    companion object {
        private val client: OkHttpClient by lazy { OkHttpClient.Builder().build() }

        @JvmStatic
        fun provideServiceFactory(): Retrofit = Retrofit.Builder()
            .baseUrl(MyApplication.instance.getString(R.string.api_base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(createGson()))
            // Responses reach the callbacks on the main thread, as Retrofit does on a device.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
    }
}
