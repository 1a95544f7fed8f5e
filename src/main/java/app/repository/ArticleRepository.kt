package app.repository

/**
 * The article screen's view model under the name LoadArticleCoroutine reads it by.
 */
typealias ArticleRepository = viewmodel.ArticleViewModel
