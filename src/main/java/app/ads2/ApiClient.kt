package app.ads2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import com.google.android.gms.internal.ads.k6

import converter.SerializationConverterFactory

import core.RestClient

import http.HttpClient

import httpkit.ContentTypes

import json.JsonFormat

import rest.ConverterFactories
import rest.RuntimeDefaults
import rest.ServiceInvocationHandler

import serializer.StringSerializer

import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects

object ApiClient {

    @JvmField
    val api: ConfigApi

    /**
     * Runs on first access to ApiClient. If anything here throws, initialization fails and every
     * later access fails too.
     */
    init {
        val clientLazy = lazy { HttpClient() }
        val contentType = ContentTypes.parse("application/json")
        val converterFactories = ArrayList<Any>()
        val callAdapterFactories = ArrayList<Any>()
        val urlBuilder = k6()
        urlBuilder.c(null, "https://config-host.example/")
        val baseUrl = urlBuilder.a()
        val segments = baseUrl.segments
        if ("" != segments[segments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }
        val client = clientLazy.value
        Objects.requireNonNull(client, "client == null")
        converterFactories.add(ConverterFactories(2))
        converterFactories.add(SerializationConverterFactory(contentType, StringSerializer(JsonFormat.Default)))
        val callbackExecutor = RuntimeDefaults.callbackExecutor
        val defaults = RuntimeDefaults.builtIns
        val allCallAdapterFactories = ArrayList<Any>(callAdapterFactories)
        allCallAdapterFactories.addAll(defaults.callAdapterFactories(callbackExecutor))
        val defaultConverterFactories = defaults.converterFactories()
        // Sized for the custom converters, one built-in, and the platform defaults.
        val allConverterFactories = ArrayList<Any>(converterFactories.size + 1 + defaultConverterFactories.size)
        // Built-in converters come first, platform defaults last
        allConverterFactories.add(ConverterFactories(0))
        allConverterFactories.addAll(converterFactories)
        allConverterFactories.addAll(defaultConverterFactories)
        val restClient = RestClient(
            client,
            baseUrl,
            Collections.unmodifiableList(allConverterFactories),
            Collections.unmodifiableList(allCallAdapterFactories),
            callbackExecutor
        )
        val service = ConfigApi::class.java
        // Proxy.newProxyInstance accepts only interfaces.
        if (!service.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        }
        // Breadth-first walk over the service and all its superinterfaces. A type parameter
        // anywhere in that hierarchy is rejected.
        val deque = ArrayDeque<Class<*>>(1)
        deque.add(service)
        while (!deque.isEmpty()) {
            val candidate = deque.removeFirst()
            if (candidate.typeParameters.isNotEmpty()) {
                val builder = StringBuilder("Type parameters are unsupported on ")
                builder.append(candidate.name)
                if (candidate != service) {
                    builder.append(" which is an interface of ")
                    builder.append(service.name)
                }
                throw IllegalArgumentException(builder.toString())
            }
            Collections.addAll(deque, *candidate.interfaces)
        }
        // Every ConfigApi method call is routed through the handler to restClient.
        api = Proxy.newProxyInstance(
            service.classLoader,
            arrayOf<Class<*>>(service),
            ServiceInvocationHandler(restClient)
        ) as ConfigApi
    }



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
