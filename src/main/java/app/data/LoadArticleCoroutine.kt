/*
 * Fetches an article by key, locale and category and posts it through postValue, so observers get
 * it on the main thread; a failing fetch posts nothing.
 */
package app.data

import app.ads2.ApiClient
import viewmodel.ArticleViewModel

class LoadArticleCoroutine(private val repository: ArticleViewModel, private val key: String, private val locale: String, private val category: String) {

    /**
     * Fetches the article and posts it into repository.article.
     */
    suspend operator fun invoke() {
        repository.article.postValue(ApiClient.api.fetchArticle(key, locale, category))
    }
}
