/*
 * Fetches config text for the bft key and saves conf210.json only if it starts with '{'; a missing
 * key throws before the try.
 */
package app.ads2

import android.content.Context

import daltania.R

import config.hKeys

import java.io.File

class ConfigSaveCoroutine(val context: Context) {


    suspend operator fun invoke() {
        val key = hKeys[context.getString(R.string.bft)]!!
        try {
            val conf = ApiClient.api.fetchConf(key)

            if (conf.startsWith('{')) {
                File(context.filesDir, "conf210.json").writeText(conf)
            }
        } catch (e: Exception) {
        }
    }




}
