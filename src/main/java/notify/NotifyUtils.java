/*
 * Asks NotificationManagerCompat whether the user currently allows this app to post notifications.
 */
package notify;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotifyUtils {

    /**
     * True if the user allows this app's notifications.
     */
    public static boolean isNotifyEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
