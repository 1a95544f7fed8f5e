// Stand-in for Google's User Messaging Platform (UMP) consent SDK: the executor its update tasks run on.
package messaging;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs each task later on the main thread, where the SDK reports its results. */
public final class TaskExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
