package util;

/**
 * Keys in Contact.getConfig().
 */
public class ConfigKeys {
    /**
     * True (the default) until the notification permission prompt has been handled.
     */
    public static final String FIRST_NOTIFY_ACCESS = "first_notify_access";
}
