package app.data

import app.ads2.ApiClient
import feed.FeedViewModel

class LoadDataCoroutine(private val dataSource: FeedViewModel, private val key: String, private val locale: String) {
    /**
     * Fetches the feed for key and locale into dataSource.feedData.
     */
    suspend operator fun invoke() {
        dataSource.feedData.postValue(ApiClient.api.fetchFeed(key, locale))
    }
}
