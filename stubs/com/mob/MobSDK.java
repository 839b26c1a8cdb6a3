// Stand-in for the MobSDK core (privacy grant of the SMS sign-in service): no network.
package com.mob;

public class MobSDK {
    /** The last grant passed in, or null before any; for tests to read. */
    public static volatile Boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
