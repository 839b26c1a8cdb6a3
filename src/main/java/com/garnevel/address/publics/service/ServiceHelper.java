/*
 * Starts and binds ContactRearService from a worker thread and, once the service is connected,
 * tells it to start through its PlayBinder. One static connection object is shared by every call,
 * so repeated calls bind that same connection.
 */
package com.garnevel.address.publics.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.garnevel.address.Address;

public class ServiceHelper {

    /**
     * Refreshes the service's notification through its binder once bound.
     */
    private static final ServiceConnection CONNECTION = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The instanceof check skips binders of any other type, such as a proxy from another
            // process, instead of throwing a ClassCastException.
            if (service instanceof ContactRearService.PlayBinder) {
                ((ContactRearService.PlayBinder) service).startPlay();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Starts ContactRearService from a background thread and binds it.
     */
    public static void asynchronousStartService() {
        Context context = Address.getContext();
        Intent intent = new Intent(context, ContactRearService.class);
        new Thread(() -> {
            context.startService(intent);
            context.bindService(intent, CONNECTION, Context.BIND_AUTO_CREATE);
        }).start();
    }
}
