/*
 * Request message, constructed with 8226, holding five caller-set strings plus the app version and
 * device model. Those last two are captured by field initialisers, which run after the WiMessage
 * constructor each time an instance is created, so each new object reads the CheckVersionOpeation
 * singleton and Build.MODEL afresh. The setters can still replace both values.
 */
package com.priteria.communitycollection.request;

import android.os.Build;

import com.priteria.communitycollection.control.CheckVersionOpeation;
import com.priteria.communitycollection.message.WiMessage;

/**
 * 访问LOG
 */
public class VisitLogModel extends WiMessage {
    /**
     * These caller-set fields start as "" and have package access, so code in this package can
     * bypass the accessors.
     */
    String userId="";
    String userName="";
    String visitModel="";
    String longitude="";
    String lay="";
    /**
     * Evaluated per instance, so creating this object requires CheckVersionOpeation.getInstance()
     * to be callable at that moment.
     */
    String AppVersion=""+ CheckVersionOpeation.getInstance().getAppVersion().toString();
    /**
     * Read from the Android Build class when the instance is created, not when the message is
     * sent.
     */
    String MobileBrand=Build.MODEL.toString();

    public VisitLogModel() {
        super(8226);
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public String getMobileBrand() {
        return MobileBrand;
    }

    public void setMobileBrand(String mobileBrand) {
        MobileBrand = mobileBrand;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVisitModel() {
        return visitModel;
    }

    public void setVisitModel(String visitModel) {
        this.visitModel = visitModel;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLay() {
        return lay;
    }

    public void setLay(String lay) {
        this.lay = lay;
    }

    /**
     * toString prints all seven fields, including the captured version and model, in declaration
     * order and in single quotes.
     */
    @Override
    public String toString() {
        return "VisitLogModel{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", visitModel='" + visitModel + '\'' +
                ", longitude='" + longitude + '\'' +
                ", lay='" + lay + '\'' +
                ", AppVersion='" + AppVersion + '\'' +
                ", MobileBrand='" + MobileBrand + '\'' +
                '}';
    }
}
