/*
 * The single callback for whoever waits on CancelTimerThread's timer running out.
 */
package app.task;

/** Told by CancelTimerThread when its wait ran out. */
public interface TimeoutOwner {
    void onTimeout();
}
