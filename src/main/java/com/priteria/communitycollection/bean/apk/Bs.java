/*
 * Mutable data holder for a business system record: an id, the owning company and department,
 * descriptive texts, a UUID, a state with its timestamp and remark, an operation state, an
 * editable flag, a shared value and the list of linked Application objects. Every field is reached
 * through plain getters and setters that store and return values as given, with no validation. Two
 * nested enums give a char code to each named system state and to each operation type. The class
 * itself never converts between those codes and its char fields.
 */
package com.priteria.communitycollection.bean.apk;

import java.util.Date;
import java.util.List;

public class Bs {

    /**
     * bs基本信息、bsrelease信息都可以通过该对象表示
     */
    private int id;
    /**
     * Plain int, so an unset company reads as 0; companyName is a separate field and is not
     * derived from this id.
     */
    private int company_id;
    private String companyName;
    private String name;
    private String desc;
    private String descDoc;
    private String descDocSrc;
    private String bsUuid;
    /**
     * Holds a single-character code; a freshly built object has the char zero here, which matches
     * none of the BsState codes.
     */
    private char state;
    private Date createTime;
    private Date stateTime;
    private String stateRemark;
    //业务系统关联的应用列表
    private List<Application> appList;
    //操作状态
    private char op_state;
    //是否可编辑,false:不可编辑,true:可编辑
    private boolean editable;
    private String deptId;
    private String deptName;
    private int shared;


    /**
     * Returns the stored list itself, so changes made through it are seen by this object and by
     * whoever passed it to setAppList.
     */
    public List<Application> getAppList() {
        return appList;
    }

    public void setAppList(List<Application> appList) {
        this.appList = appList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDescDoc() {
        return descDoc;
    }

    public void setDescDoc(String descDoc) {
        this.descDoc = descDoc;
    }

    public String getDescDocSrc() {
        return descDocSrc;
    }

    public void setDescDocSrc(String descDocSrc) {
        this.descDocSrc = descDocSrc;
    }

    public String getBsUuid() {
        return bsUuid;
    }

    public void setBsUuid(String bsUuid) {
        this.bsUuid = bsUuid;
    }

    public char getState() {
        return state;
    }

    /**
     * Accepts any char and nothing checks it against BsState, so compare with getValue(); for
     * example, state '2' equals BsState.OFF.getValue().
     */
    public void setState(char state) {
        this.state = state;
    }

    public Date getStateTime() {
        return stateTime;
    }

    /**
     * Stores the Date reference, and Date is mutable, so later changes to the caller's object
     * alter this record.
     */
    public void setStateTime(Date stateTime) {
        this.stateTime = stateTime;
    }

    public String getStateRemark() {
        return stateRemark;
    }

    public void setStateRemark(String stateRemark) {
        this.stateRemark = stateRemark;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public char getOp_state() {
        return op_state;
    }

    public void setOp_state(char op_state) {
        this.op_state = op_state;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public int getShared() {
        return shared;
    }

    public void setShared(int shared) {
        this.shared = shared;
    }

    @Override
    public String toString() {
        // Null fields print as null, and appList is rendered by the list's own toString, which
        // includes each Application's toString.
        return "Bs [id=" + id + ", company_id=" + company_id + ", companyName=" + companyName + ", name=" + name + ", desc=" + desc + ", descDoc=" + descDoc
                + ", descDocSrc=" + descDocSrc + ", bsUuid=" + bsUuid + ", state=" + state + ", createTime=" + createTime + ", stateTime=" + stateTime + ", stateRemark="
                + stateRemark + ", appList=" + appList + ", op_state=" + op_state + ", editable=" + editable + ", deptId=" + deptId + ", deptName=" + deptName + ", shared=" + shared
                + "]";
    }

    public enum BsState {
        AVAILABLE('1'),     //已发布/可发布
        OFF('2'),            //已下线
        CANCEL('3');        //已注销

        private final char value;

        BsState(char value) {
            this.value = value;
        }

        public char getValue() {
            return value;
        }
    }

    /**
     * 业务系统操作类型
     */
    public enum BsOperaType {
        /**
         * These codes overlap with BsState but mean different things: OFF is '3' here and '2' in
         * BsState, so a code must be read with the enum it came from.
         */
        REGISTER('1'),  //注册
        MODIFY('2'),    //修改
        OFF('3'),        //下线
        ON('4');        //上线

        private final char value;

        BsOperaType(char value) {
            this.value = value;
        }

        public char getValue() {
            return value;
        }
    }
}
