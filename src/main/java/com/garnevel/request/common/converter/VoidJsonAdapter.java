/*
 * Moshi adapter for Void: it always writes null and reads any JSON value as null, so Void-typed
 * values parse without error.
 */
package com.garnevel.request.common.converter;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public class VoidJsonAdapter {
    @ToJson
    String eventToJson(Void date) {
        return null;
    }

    @FromJson
    Void eventFromJson(Object obj) {
        return null;
    }
}
