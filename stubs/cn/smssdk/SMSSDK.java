// Stand-in for the SMSSDK sign-in service: no network. It issues random 6-digit codes,
// remembers them per country and phone, and reports to the handlers on a background thread.
package cn.smssdk;

import android.util.Log;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void unregisterAllEventHandler() {
        handlers.clear();
    }

    /**
     * templateId and listener are ignored, and the code is only logged and kept for getLastCode,
     * whereas SMSSDK sends it to the phone by SMS.
     */
    public static void getVerificationCode(String country, String phone, String templateId, OnSendMessageHandler listener) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(country + " " + phone, code);
        lastCodes.put(phone, code);
        Log.i("SMSSDK", "code for " + phone + ": " + code);
        fire(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        if (code != null && code.equals(codes.get(country + " " + phone))) {
            fire(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, null);
        } else {
            fire(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR,
                    new Throwable("{\"status\":468,\"detail\":\"验证码错误\"}"));
        }
    }

    /** The last code issued for this phone (any country), or null: the "SMS" a tester reads. */
    public static String getLastCode(String phone) {
        return lastCodes.get(phone);
    }

    private static void fire(int event, int result, Object data) {
        new Thread(() -> {
            for (EventHandler handler : handlers) {
                handler.afterEvent(event, result, data);
            }
        }, "SMSSDK").start();
    }
}
