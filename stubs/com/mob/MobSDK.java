// Stand-in for the MobSDK core (privacy grant of the SMS sign-in service): no network.
package com.mob;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted) {
    }

    /**
     * The callback is never invoked here, whereas MobSDK calls it back with the outcome.
     */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
    }
}
