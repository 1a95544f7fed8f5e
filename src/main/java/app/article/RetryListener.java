/*
 * The single callback that ButtonClickListener's kind 1 calls on a retry click.
 */
package app.article;

/**
 * Called when the user asks to try a failed load again (the no-connection screen's button).
 */
public interface RetryListener {
    void retry();
}
