package app.data

import androidx.lifecycle.A_2
import app.ads2.ApiClient
import app.repository.DataSource

class LoadDataCoroutine(private val dataSource: DataSource, private val key: String, private val locale: String) {
    /**
     * Fetches the feed for key and locale into dataSource.feedData, which must be an A_2.
     */
    suspend operator fun invoke() {
        (dataSource.feedData as A_2).e(ApiClient.api.fetchFeed(key, locale))
    }
}
