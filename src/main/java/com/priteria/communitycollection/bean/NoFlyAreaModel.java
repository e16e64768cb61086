/*
 * Serializable no-fly circle: center latitude and longitude as doubles and radius as a whole
 * number of meters, all printed by toString.
 */
package com.priteria.communitycollection.bean;

import java.io.Serializable;

/**
 * 禁飞区域：圆心纬度、经度与半径(米)
 */
public class NoFlyAreaModel implements Serializable {

    private double wd;//纬度

    private double jd;//经度

    /**
     * An int, so only whole meters can be stored.
     */
    private int bj;//半径(米)

    public double getWd() {
        return wd;
    }

    public void setWd(double wd) {
        this.wd = wd;
    }

    public double getJd() {
        return jd;
    }

    public void setJd(double jd) {
        this.jd = jd;
    }

    public int getBj() {
        return bj;
    }

    public void setBj(int bj) {
        this.bj = bj;
    }

    @Override
    public String toString() {
        return "NoFlyAreaModel [wd=" + wd + ", jd=" + jd + ", bj=" + bj + "]";
    }
}
