package com.garnevel.request.net;

import com.garnevel.request.common.converter.DateJsonAdapter;
import com.garnevel.request.common.converter.VoidJsonAdapter;
import com.squareup.moshi.q;

public class MoshiFactor {
    /**
     * Each call builds a fresh instance with the Date and Void adapters added before building.
     */
    public static q create(){
        q moshi = new q.a_2()
                .b(new DateJsonAdapter()) //添加Date的解析器
                .b(new VoidJsonAdapter())  //添加Void的解析器
                .c();
        return moshi;
    }
}
