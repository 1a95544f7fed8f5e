/*
 * Three public fields and no methods: screens observe the two LiveData values, and a fetch posts
 * into them from whatever thread it runs on.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Holds the article screen's fetched article body across view rebuilds, and the loading flag:
 * true while a fetch runs, false when it failed.
 */
class ArticleViewModel : ViewModel() {
    /** The article body; the fetch posts it. */
    @JvmField
    val article = MutableLiveData<String>()

    /**
     * Starts with no value, so observers get nothing until the first post.
     */
    @JvmField
    val loading = MutableLiveData<Boolean>()

    /** The fetch runs off the main thread. */
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
