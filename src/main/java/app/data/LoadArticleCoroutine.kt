package app.data

import androidx.lifecycle.A_2
import app.ads2.ApiClient
import app.repository.ArticleRepository

class LoadArticleCoroutine(private val repository: ArticleRepository, private val key: String, private val locale: String, private val category: String) {

    /**
     * Fetches the article and posts it into repository.article, which must be an A_2.
     */
    suspend operator fun invoke() {
        (repository.article as A_2).e(ApiClient.api.fetchArticle(key, locale, category))
    }
}
