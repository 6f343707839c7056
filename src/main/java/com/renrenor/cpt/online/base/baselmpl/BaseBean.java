/*
 * Envelope around every server response; T is the type of the payload in data, or in list for list
 * endpoints.
 */
package com.renrenor.cpt.online.base.baselmpl;

import java.util.List;

/**
 * 服务器返回的统一格式：status、success("1" 成功 / "0" 失败)、msg、data，列表接口另有 list。
 */
public class BaseBean<T> {
    private String status;
    private String success;
    private String msg;
    private T data;
    /**
     * Same type T as data; list endpoints fill this field instead of data.
     */
    private T list;

    public String getStatus() {
        return status;
    }

    /**
     * Returns the raw string, so callers compare it with "1" rather than test a boolean.
     */
    public String isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public T getList() {
        return list;
    }
}
