// Stand-in for the GroMore SDK's AdError: the ad service is not part of this project.
package com.bytedance.msdk.api;

public class AdError {
    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
