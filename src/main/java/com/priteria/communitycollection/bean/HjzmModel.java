/*
 * Plain mutable record with five string fields and one long, read and written only through its
 * accessors, with no validation.
 */
package com.priteria.communitycollection.bean;

public class HjzmModel {

    // 流水号
    private String nid;
    private String name;
    // 派出所ID
    private String pid;
    private String zm_PDF;
    // 业务类型
    private String yw_TYPE;
    // 发放日期
    private long print_DATE;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getZm_PDF() {
        return zm_PDF;
    }

    public void setZm_PDF(String zm_PDF) {
        this.zm_PDF = zm_PDF;
    }

    public String getYw_TYPE() {
        return yw_TYPE;
    }

    public void setYw_TYPE(String yw_TYPE) {
        this.yw_TYPE = yw_TYPE;
    }

    /**
     * print_DATE is a primitive long, so it reads 0 until set; the value is kept exactly as
     * passed.
     */
    public long getPrint_DATE() {
        return print_DATE;
    }

    public void setPrint_DATE(long print_DATE) {
        this.print_DATE = print_DATE;
    }

    @Override
    public String toString() {
        // Lists every field, unquoted, in declaration order inside square brackets; a string never
        // set prints as null.
        return "HjzmModel [nid=" + nid + ", name=" + name + ", pid=" + pid
                + ", zm_PDF=" + zm_PDF + ", yw_TYPE=" + yw_TYPE
                + ", print_DATE=" + print_DATE + "]";
    }

}
