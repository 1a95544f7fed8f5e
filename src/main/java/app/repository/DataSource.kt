package app.repository

/**
 * The feed screen's view model under the name LoadDataCoroutine reads it by.
 */
typealias DataSource = feed.FeedViewModel
