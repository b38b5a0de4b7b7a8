/*
 * Converts between JSON text and objects with a fresh Gson per call. Parse errors are swallowed,
 * so callers get null instead of an exception and must check for it.
 */
package com.teldatec.universe.basic.utils;

import com.google.gson.Gson;

public class JsonKiyaUtil {

    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        Gson gson = new Gson();
        Object data = null;
        try {
            data = gson.fromJson(json, clazz);
        } catch (Exception e){
        }
        return (T) data;
    }

    public static String parseBeanToJson(Object obj){
        Gson gson = new Gson();
        return gson.toJson(obj);
    }

}
