/*
 * Runs as a coroutine block on the caller's scope and hands the actual load to LoadDataCoroutine.
 */
package feed

import app.data.LoadDataCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the feed of [source] under the path code [code] into the view model. Any failure (no
 * connection, a missing or malformed feed) posts loading = false instead.
 * [completion] is the continuation the caller passes (null for a new coroutine).
 */
class FeedLoadTask(
    private val viewModel: FeedViewModel,
    private val code: String,
    private val source: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            LoadDataCoroutine(viewModel, code, source)()
        } catch (e: Exception) {
            // postValue is used because the task runs on the view model's dispatcher, off the main
            // thread.
            viewModel.loading.postValue(false)
        }
    }
}
