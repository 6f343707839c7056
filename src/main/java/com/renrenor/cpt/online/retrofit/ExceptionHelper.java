/*
 * Maps a request failure to a message by testing its type in turn; an unmatched type or null gives
 * the unknown-error text.
 */
package com.renrenor.cpt.online.retrofit;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 把请求失败转成提示文字。
 */
public class ExceptionHelper {

    public static String handleException(Throwable e) {
        if (e instanceof HttpException) {
            return "服务器错误（" + ((HttpException) e).code() + "）";
        }
        // Must stay ahead of the IOException check, because MalformedJsonException is an
        // IOException and would otherwise be reported as a network failure.
        if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            return "数据解析错误";
        }
        if (e instanceof IOException) {
            return "网络连接失败，请检查网络";
        }
        return "未知错误";
    }
}
