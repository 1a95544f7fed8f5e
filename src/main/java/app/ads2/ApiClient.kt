package app.ads2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import kotlinx.serialization.json.Json as JsonFormat

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient as HttpClient

import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ApiClient {

    @JvmField
    val api: FeedApi

    /**
     * Runs on first access to ApiClient. If anything here throws, initialization fails and every
     * later access fails too.
     */
    init {
        val contentType = "application/json".toMediaType()
        // The base URL defaults to the maker's server; the system property daltania.api points it
        // elsewhere (the backend stand-in on this machine).
        val baseUrl = System.getProperty("daltania.api", "https://config-host.example/")
        // Plain-text bodies (conf.json, article files) come through the scalars converter, JSON
        // models through kotlinx serialization.
        api = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(HttpClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(JsonFormat.Default.asConverterFactory(contentType))
            .build()
            .create(FeedApi::class.java)
    }



    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // From API 23 the active network's INTERNET capability is checked. This only means the
        // network claims internet access, not that it is validated.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.activeNetwork?.let {
                connectivityManager.getNetworkCapabilities(it)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } ?: false
        } else {
            // Older devices fall back to the deprecated NetworkInfo connection state.
            connectivityManager.activeNetworkInfo?.isConnected == true
        }
    }


}
