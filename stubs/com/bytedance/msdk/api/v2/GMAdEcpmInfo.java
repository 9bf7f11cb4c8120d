// Stand-in for the eCPM info of a GroMore ad: the ad service is not part of this project.
package com.bytedance.msdk.api.v2;

public class GMAdEcpmInfo {
    /** The stand-in's fixed eCPM, a decimal string with cents as the service reports it. */
    public String getPreEcpm() {
        return "123.75";
    }
}
