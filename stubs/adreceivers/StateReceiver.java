// Stand-in for Google Mobile Ads: one of the SDK's broadcast receivers.
package adreceivers;

import android.content.BroadcastReceiver;

public abstract class StateReceiver extends BroadcastReceiver {
}
