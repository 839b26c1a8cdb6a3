package com.garnevel.address.publics.service;

import android.content.Context;
import android.content.Intent;

import com.garnevel.address.Address;

public class ServiceHelper {

    /**
     * Starts ContactRearService from a background thread.
     */
    public static void asynchronousStartService() {
        Context context = Address.getContext();
        new Thread(() -> context.startService(new Intent(context, ContactRearService.class))).start();
    }
}
