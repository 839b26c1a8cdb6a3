package com.garnevel.request.common;

import b.b.a.h;

import c.a.o.d_2;

import com.garnevel.request.exception.AuthorizeException;
import com.garnevel.request.exception.CommonException;
import com.garnevel.request.exception.DisconnectException;
import com.garnevel.request.exception.ReqIdMatchException;

public class DefaultErrorHandler implements d_2<Throwable> {
    @Override
    public void accept(Throwable error) {
        h.c("API_ERROR").b("request error" + error.toString());
        //用户认证无效，
        if (error instanceof AuthorizeException || error instanceof DisconnectException) {

        } else if (error instanceof CommonException) {
            //通用的错误
            int code = ((CommonException) error).getCode();

        } else if (error instanceof ReqIdMatchException) {

        }
        handleErrorIfNeed(error);
    }


    public void handleErrorIfNeed(Throwable error) {
    }


}
