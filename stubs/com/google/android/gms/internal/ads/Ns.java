// Stand-in for Google Mobile Ads: one of the SDK's broadcast receivers, under its obfuscated name.
package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;

public abstract class Ns extends BroadcastReceiver {
}
