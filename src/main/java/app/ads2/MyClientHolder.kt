/*
 * Gives callers one shared API service and a suspending call that saves this build's config
 * through ConfigSaveCoroutine.
 */
package app.ads2

import android.content.Context

object MyClientHolder {
    /** The API service; reading it initialises ApiClient. */
    @JvmField
    val CLIENT: FeedApi = ApiClient.api

    /** Fetches this build's conf.json into conf210.json (see ConfigSaveCoroutine). */
    suspend fun downloadConfig(context: Context) = ConfigSaveCoroutine(context)()
}
