/*
 * Runs a one-shot timeout on its own thread by waiting on a single-count latch for up to
 * timeoutMillis. Unless the latch is counted down first, it calls onTimeout on the owner and
 * records that in timedOut. Counting down the public latch before the wait ends cancels the
 * callback. The owner is held only weakly, so a pending timer does not keep it reachable, and a
 * collected owner makes the timer end silently.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class CancelTimerThread extends Thread {

    public final WeakReference ownerRef;
    public final long timeoutMillis;
    public final CountDownLatch latch;
    public boolean timedOut;

    public CancelTimerThread(TimeoutOwner owner, long timeout) {
        this.ownerRef = new WeakReference(owner);
        this.timeoutMillis = timeout;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        // Every field is assigned before start, and start happens-before run, so run sees all of
        // them.
        start();
    }

    @Override
    public final void run() {
        WeakReference refHolder = ownerRef;
        try {
            CountDownLatch l = latch;
            long t = timeoutMillis;
            TimeUnit mills = TimeUnit.MILLISECONDS;
            // await returns true when the count reaches zero and false when the timeout elapses. A
            // timeout of 0 or less returns at once, so an uncounted latch fires onTimeout
            // immediately.
            boolean done = l.await(t, mills);
            if (done) return;

            Object owner = refHolder.get();
            TimeoutOwner typedOwner = (TimeoutOwner) owner;
            if (typedOwner == null) return;

            typedOwner.onTimeout();
            // Set only after onTimeout returns, so an exception thrown from onTimeout leaves it
            // false.
            timedOut = true;
            return;
        } catch (InterruptedException e) {
            Object owner = refHolder.get();
            TimeoutOwner typedOwner = (TimeoutOwner) owner;
            if (typedOwner == null) return;

            typedOwner.onTimeout();
            timedOut = true;
            return;
        }
    }
}
