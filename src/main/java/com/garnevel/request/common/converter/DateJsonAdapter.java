/*
 * Moshi adapter that writes a Date as its epoch-millisecond number and turns such a number back
 * into a Date.
 */
package com.garnevel.request.common.converter;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.util.Date;

public class DateJsonAdapter {

    @ToJson
    long eventToJson(Date date) {
        return date.getTime();
    }

    @FromJson
    Date eventFromJson(long timestamp) {
        return new Date(timestamp);
    }

}
