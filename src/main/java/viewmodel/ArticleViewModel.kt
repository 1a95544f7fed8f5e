package viewmodel

import androidx.lifecycle.A_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Holds the article screen's fetched article body across view rebuilds, and the loading flag:
 * true while a fetch runs, false when it failed.
 */
class ArticleViewModel : ViewModel() {
    /** The article body, seen as LiveData; the fetch posts it through its A_2. */
    @JvmField
    val article: LiveData<Any> = A_2()

    @JvmField
    val loading = A_2()

    /** The fetch runs off the main thread. */
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
