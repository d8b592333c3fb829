package com.fenvobex.commonlib.utils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * fastjson helpers.
 */
public class JsonUtil {

    /**
     * A mutable list of the array's items; empty for empty input.
     */
    public static <T> List<T> dataToList(String json, Class<T> cls) {
        List<T> list = JSON.parseArray(json, cls);
        return list == null ? new ArrayList<T>() : list;
    }

    /**
     * The parsed object, or null when the text is not one.
     */
    public static <T> T dataToClass(String json, Class<T> cls) {
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static String objToString(Object o) {
        return JSON.toJSONString(o);
    }
}
