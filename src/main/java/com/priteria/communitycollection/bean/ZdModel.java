/*
 * Serializable dictionary entry pairing a code with its display name, both strings, printed by
 * toString.
 */
package com.priteria.communitycollection.bean;

import java.io.Serializable;

/**
 * 字典项：代码与名称(下拉框显示名称，提交代码)
 */
public class ZdModel implements Serializable {

    private String dm;//代码

    private String mc;//名称

    public String getDm() {
        return dm;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    @Override
    public String toString() {
        return "ZdModel [dm=" + dm + ", mc=" + mc + "]";
    }
}
