/*
 * Builds a new Moshi instance on every call, with the project's Date and Void adapters registered
 * ahead of Moshi's built-in adapters.
 */
package com.garnevel.request.net;

import com.garnevel.request.common.converter.DateJsonAdapter;
import com.garnevel.request.common.converter.VoidJsonAdapter;
import com.squareup.moshi.Moshi;

public class MoshiFactor {
    public static Moshi create(){
        Moshi moshi = new Moshi.Builder()
                .add(new DateJsonAdapter()) //添加Date的解析器
                .add(new VoidJsonAdapter())  //添加Void的解析器
                .build();
        return moshi;
    }
}
