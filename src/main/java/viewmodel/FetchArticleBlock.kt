/*
 * Fits the block type that CoroutineScope.launch takes. Invoking it runs one LoadArticleCoroutine
 * with the view model and the three strings, and turns any thrown Exception into a false loading
 * flag; nothing here posts the article itself.
 */
package viewmodel

import app.data.LoadArticleCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine the article screen launches to fetch an article file. A failed fetch sets loading
 * to false, which shows the no-connection screen.
 */
class FetchArticleBlock(
    private val viewModel: ArticleViewModel,
    private val appCode: String,
    private val source: String,
    private val file: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            LoadArticleCoroutine(viewModel, appCode, source, file)()
        } catch (e: Exception) {
            // postValue works from any thread, so the failure reaches observers whichever
            // dispatcher runs the block.
            viewModel.loading.postValue(false)
        }
    }
}
