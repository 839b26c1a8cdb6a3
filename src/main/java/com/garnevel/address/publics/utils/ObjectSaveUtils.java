/*
 * Persists one object per key with Java serialization into app-private files. Saving again under
 * the same key overwrites the file. Both methods swallow exceptions, so a failed save is only
 * printed and a failed read looks like a missing value.
 */
package com.garnevel.address.publics.utils;

import android.content.Context;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps one serializable object per key, in a private file named after the key.
 */
public class ObjectSaveUtils {

    public static void saveObject(Context context, String key, Object object) {
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(key, Context.MODE_PRIVATE))) {
            out.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when nothing is stored under the key or it cannot be read.
     */
    public static Object getObject(Context context, String key) {
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(key))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
