// Stand-in for Google Mobile Ads: the SDK's process-wide client (MobileAds' settings manager client).
package core;

import android.content.Context;

import com.google.android.gms.internal.ads.Ja;
import com.google.android.gms.internal.ads.Yl;

import java.util.ArrayList;
import java.util.List;

public final class AdsClient {
    private static final AdsClient instance = new AdsClient();

    public final Object initLock = new Object();
    public final Object settingLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public SettingManager settingManager;

    public static AdsClient getInstance() {
        return instance;
    }

    /**
     * The context is ignored here, while the SDK builds its remote settings manager from it.
     */
    public void ensureSettingManager(Context context) {
        if (settingManager == null) {
            settingManager = new SettingManager();
        }
    }

    /** Initialization always completes and is reported to the registered listeners. */
    public void startInitialization(Context context) {
        ensureSettingManager(context);
        settingManager.initialize();
    }

    /** The SDK's remote settings manager. */
    public static final class SettingManager {
        public final List<Yl> listeners = new ArrayList<>();
        public final List<Ja> factories = new ArrayList<>();

        public void registerListener(Yl listener) {
            listeners.add(listener);
        }

        public void registerFactory(Ja factory) {
            factories.add(factory);
        }

        /**
         * Each listener is called at once on the calling thread, while the SDK reports completion
         * later, after its remote initialization.
         */
        public void initialize() {
            for (Yl listener : new ArrayList<>(listeners)) {
                listener.onInitializationComplete();
            }
        }
    }
}
