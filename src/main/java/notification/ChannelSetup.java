/*
 * Keeps the channel id in one static field. create only records the id, overwriting any earlier
 * one.
 */
package notification;

/**
 * The notification channel the app's notifications go to.
 */
public final class ChannelSetup {
    /** The id stored under R.string.notification_channel, or null while none is stored. */
    public static String channelId;

    public static void create(String id) {
        channelId = id;
    }
}
