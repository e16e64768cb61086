/*
 * Serializable record of one area: code, name, user level and cancellation flag, all strings and
 * all printed by toString. TUserModel holds these as its list of areas.
 */
package com.priteria.communitycollection.bean;

import java.io.Serializable;

/**
 * 责任区(辖区)
 */
public class ZrqModel implements Serializable {

    private String zrqDm;//责任区代码

    private String zrqmc;//责任区名称

    /**
     * Held as text, so the levels are matched as strings such as "4", not as numbers.
     */
    private String userLevel;//用户级别 "4"、"5"、"7"

    private String zxbz;//注销标志

    public ZrqModel() {
    }

    public String getZrqDm() {
        return zrqDm;
    }

    public void setZrqDm(String zrqDm) {
        this.zrqDm = zrqDm;
    }

    public String getZrqmc() {
        return zrqmc;
    }

    public void setZrqmc(String zrqmc) {
        this.zrqmc = zrqmc;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getZxbz() {
        return zxbz;
    }

    public void setZxbz(String zxbz) {
        this.zxbz = zxbz;
    }

    @Override
    public String toString() {
        return "ZrqModel{" +
                "zrqDm=" + zrqDm +
                ", zrqmc=" + zrqmc +
                ", userLevel=" + userLevel +
                ", zxbz=" + zxbz +
                '}';
    }
}
