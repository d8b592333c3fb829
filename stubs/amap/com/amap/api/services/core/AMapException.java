// Stand-in for the AMap search SDK class AMapException (error code 1000 = success).
package com.amap.api.services.core;

public class AMapException extends Exception {
    private static final long serialVersionUID = 1L;
    private final int code;

    public AMapException(int code) {
        super("AMap error " + code);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
