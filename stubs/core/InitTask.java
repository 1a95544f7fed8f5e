// Stand-in for Google Mobile Ads: the task that initializes the SDK on another thread.
package core;

import android.content.Context;

public final class InitTask implements Runnable {
    public final AdsClient client;
    public final Context context;
    public final int kind;

    public InitTask(AdsClient client, Context context, int kind) {
        this.client = client;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.startInitialization(context);
    }
}
