/*
 * Generic response holder with untyped data, an integer code and result, and two separate text
 * fields, msg and message, each with its own accessors. Because data is an Object, callers must
 * cast it to the expected type.
 */
package com.teldatec.universe.net.bean;

public class ResultKiyaBean {

    private Object data;
    private int code;
    private int result;
    private String msg;
    private String message;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
