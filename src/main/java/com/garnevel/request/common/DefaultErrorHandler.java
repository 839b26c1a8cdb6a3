/*
 * RxJava error consumer for API calls. Every error is first logged under the "API_ERROR" tag and
 * matched against the request exception types, then passed to handleErrorIfNeed.
 */
package com.garnevel.request.common;

import com.orhanobut.logger.Logger;

import io.reactivex.functions.Consumer;

import com.garnevel.request.exception.AuthorizeException;
import com.garnevel.request.exception.CommonException;
import com.garnevel.request.exception.DisconnectException;
import com.garnevel.request.exception.ReqIdMatchException;

public class DefaultErrorHandler implements Consumer<Throwable> {
    @Override
    public void accept(Throwable error) {
        Logger.t("API_ERROR").e("request error" + error.toString());
        //用户认证无效，
        if (error instanceof AuthorizeException || error instanceof DisconnectException) {

        } else if (error instanceof CommonException) {
            //通用的错误
            int code = ((CommonException) error).getCode();

        } else if (error instanceof ReqIdMatchException) {

        }
        handleErrorIfNeed(error);
    }


    /**
     * Called after logging for every error; it does nothing here, so a subclass overrides it to
     * add its own handling.
     */
    public void handleErrorIfNeed(Throwable error) {
    }


}
