// Stand-in for Google's User Messaging Platform (UMP) consent SDK: its per-process runtime (the objects
// UserMessagingPlatform holds).
package messaging;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

public final class ConsentRuntime {
    private static ConsentRuntime instance;

    public final InformationProvider informationProvider;
    public final TaskExecutor executor = new TaskExecutor();

    private ConsentRuntime() {
        informationProvider = new InformationProvider(new ConsentInformation(this));
    }

    public static synchronized ConsentRuntime forActivity(Activity activity) {
        if (instance == null) {
            instance = new ConsentRuntime();
        }
        return instance;
    }
}
