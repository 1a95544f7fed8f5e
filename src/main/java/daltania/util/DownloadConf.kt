/*
 * Background worker that touches MyClientHolder.CLIENT, then runs downloadConfig with the
 * application context on the IO dispatcher and reports success.
 */
package daltania.util

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ads2.MyClientHolder

class DownloadConf(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        MyClientHolder.CLIENT
        val app = applicationContext
        withContext(Dispatchers.IO) { MyClientHolder.downloadConfig(app) }
        // Reached only when downloadConfig returns without throwing.
        return Result.success()
    }
}
