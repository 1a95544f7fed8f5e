/*
 * Thin static wrappers over platform calls for the offline ad notification channel, receiver
 * registration and canvas clipping. The channel id "offline_notification_channel" must stay the
 * same in createOfflineChannel and getOfflineChannel, or the lookup will not find the created
 * channel.
 */
package app.ads3;

import adreceivers.StateReceiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.google.android.gms.internal.ads.Ns;

public abstract class NotificationHelper {

	/**
	 * Intentionally empty; calling it has no effect.
	 */
	public static void init() {}

	public static void hideBadge(NotificationChannel channel) {
		channel.setShowBadge(false);
	}

	public static NotificationChannel createOfflineChannel(int importance) {
		return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
	}

	public static NotificationChannel getOfflineChannel(NotificationManager manager) {
		return manager.getNotificationChannel("offline_notification_channel");
	}

	/**
	 * Every registerReceiver wrapper passes RECEIVER_NOT_EXPORTED, so broadcasts sent by other
	 * apps are not delivered to these receivers.
	 */
	public static void registerReceiver(Context context, StateReceiver receiver, IntentFilter filter) {
		context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
	}

	public static void registerNotExportedReceiver(Context context, StateReceiver receiver, IntentFilter filter) {
		context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
	}

	public static void registerReceiver(Context context, Ns receiver, IntentFilter filter) {
		context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
	}

	/**
	 * Shrinks the canvas clip to everything outside rect, so later drawing skips that area.
	 */
	public static void clipOutRect(Canvas canvas, RectF rect) {
		canvas.clipOutRect(rect);
	}
}
