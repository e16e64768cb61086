/*
 * Request message carrying appId, platform and localVersion, constructed with 4100. The
 * constructor takes the two values the caller supplies and fixes platform itself, so only
 * setPlatform can change that field afterwards.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

public class CheckVersionRequest extends WiMessage {

    private String appId;//应用标识
    private String platform;//获取应用的类型
    private String localVersion;//当前应用的版本号


    public CheckVersionRequest(String appId,String localVersion) {
        super(4100);
        this.appId = appId;
        // Hard-coded, so every instance reports the same platform string unless setPlatform
        // overrides it.
        this.platform = "Android";
        this.localVersion = localVersion;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getLocalVersion() {
        return localVersion;
    }

    public void setLocalVersion(String localVersion) {
        this.localVersion = localVersion;
    }

    /**
     * toString lists the three fields in declaration order, each in single quotes, and prints no
     * inherited WiMessage state.
     */
    @Override
    public String toString() {
        return "CheckVersionRequest{" +
                "appId='" + appId + '\'' +
                ", platform='" + platform + '\'' +
                ", localVersion='" + localVersion + '\'' +
                '}';
    }
}
