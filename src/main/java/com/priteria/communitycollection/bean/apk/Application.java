/*
 * Carries one application record: its owner company, type and special type, name and logo, char
 * state codes, operation fields, department contact fields and attached version data. It can hold
 * a single ApplicationVersion, a list of them, lists of Bs and Bsc, and a statistics map, and
 * every setter stores the caller's reference without copying. The nested enums supply char and
 * String codes of the same types as the state, op_type and forceUpdateState fields, and callers
 * compare against them through getValue. No method validates input. toString concatenates every
 * field, including nested objects and lists through their own toString.
 */
package com.priteria.communitycollection.bean.apk;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class Application {
    /**
     * The id fields that are int default to 0 until set, so a fresh object reports id 0 and
     * companyId 0 rather than null.
     */
    private int id;
    private int companyId;
    private String companyName;
    private int typeId;
    private String typeName;
    /**
     * speTypeId is the only boxed id, so it can be null; assigning getSpeTypeId() to an int
     * unboxes it and throws NullPointerException when null.
     */
    private Integer speTypeId;
    private String speTypeName;
    private String name;
    private String logo;
    private String logoSrc;
    private String funcDesc;
    private char state;
    private char op_type;
    private char op_state;
    private Date createTime;
    private Date stateTime;
    private String appUuid;
    private String stateDetail;
    private String operatorCode;
    private String operatorName;
    private int op_companyid;
    private String op_apply_remark;
    /**
     * applicationVersion and applicationVersionList are stored separately; setting one does not
     * add to or update the other, and neither is checked against this object's id.
     */
    private ApplicationVersion applicationVersion;
    private List<ApplicationVersion> applicationVersionList;
    private List<Bs> bsList;
    private List<Bsc> bscList;
    /**
     * editable is the only field with an explicit initializer, so a new Application is not
     * editable until setEditable(true) is called.
     */
    private boolean editable = false;
    /**
     * Stored as a String, unlike the char state fields, so compare it with
     * AppFoceUpdateState.getValue() using equals: "1".equals(forceUpdateState) matches FoceUpdate.
     */
    private String forceUpdateState;
    private String webLoginUrl;
    private String deptId;
    private String deptName;
    /**
     * A primitive int that defaults to 0; the class gives its values no meaning and checks no
     * range.
     */
    private int shared;
    // 应用申请单扫描扫描件
    private String appApplyScan;
    private String appApplyScanSrc;
    private String jdeptId;
    private String jdeptName;
    private String jdept_lxfs;
    private String jdept_lxr;

    //版本相关统计信息
    private Map<String, String> allStatistics;
    private String mold; //APP类型
    /**
     * h5Url is not checked against mold; both are free strings that callers must keep consistent.
     */
    private String h5Url; //APP类型为H5的网址

    public String getAppApplyScan() {
        return appApplyScan;
    }

    public void setAppApplyScan(String appApplyScan) {
        this.appApplyScan = appApplyScan;
    }

    public String getAppApplyScanSrc() {
        return appApplyScanSrc;
    }

    public void setAppApplyScanSrc(String appApplyScanSrc) {
        this.appApplyScanSrc = appApplyScanSrc;
    }

    public String getJdeptId() {
        return jdeptId;
    }

    public void setJdeptId(String jdeptId) {
        this.jdeptId = jdeptId;
    }

    public String getJdeptName() {
        return jdeptName;
    }

    public void setJdeptName(String jdeptName) {
        this.jdeptName = jdeptName;
    }

    public String getJdept_lxfs() {
        return jdept_lxfs;
    }

    public void setJdept_lxfs(String jdept_lxfs) {
        this.jdept_lxfs = jdept_lxfs;
    }

    public String getJdept_lxr() {
        return jdept_lxr;
    }

    public void setJdept_lxr(String jdept_lxr) {
        this.jdept_lxr = jdept_lxr;
    }

    public String getWebLoginUrl() {
        return webLoginUrl;
    }

    public void setWebLoginUrl(String webLoginUrl) {
        this.webLoginUrl = webLoginUrl;
    }

    /**
     * Returns the boxed value as is, so callers must handle null before arithmetic or an int
     * assignment.
     */
    public Integer getSpeTypeId() {
        return speTypeId;
    }

    public void setSpeTypeId(Integer speTypeId) {
        this.speTypeId = speTypeId;
    }

    public String getSpeTypeName() {
        return speTypeName;
    }

    public void setSpeTypeName(String speTypeName) {
        this.speTypeName = speTypeName;
    }

    /**
     * Returns the live list, not a copy: adding to the result changes this object's bsList, and
     * the result is null if setBsList was never called.
     */
    public List<Bs> getBsList() {
        return bsList;
    }

    public void setBsList(List<Bs> bsList) {
        this.bsList = bsList;
    }

    public List<Bsc> getBscList() {
        return bscList;
    }

    public void setBscList(List<Bsc> bscList) {
        this.bscList = bscList;
    }

    public String getAppUuid() {
        return appUuid;
    }

    public void setAppUuid(String appUuid) {
        this.appUuid = appUuid;
    }

    public List<ApplicationVersion> getApplicationVersionList() {
        return applicationVersionList;
    }

    public void setApplicationVersionList(List<ApplicationVersion> applicationVersionList) {
        this.applicationVersionList = applicationVersionList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getFuncDesc() {
        return funcDesc;
    }

    public void setFuncDesc(String funcDesc) {
        this.funcDesc = funcDesc;
    }

    /**
     * Compare the result with AppState.getValue(): for example, getState() ==
     * AppState.OFF.getValue() tests for '2'.
     */
    public char getState() {
        return state;
    }

    public void setState(char state) {
        this.state = state;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getStateTime() {
        return stateTime;
    }

    public void setStateTime(Date stateTime) {
        this.stateTime = stateTime;
    }

    public String getStateDetail() {
        return stateDetail;
    }

    public void setStateDetail(String stateDetail) {
        this.stateDetail = stateDetail;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public ApplicationVersion getApplicationVersion() {
        return applicationVersion;
    }

    public void setApplicationVersion(ApplicationVersion applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public char getOp_state() {
        return op_state;
    }

    public void setOp_state(char op_state) {
        this.op_state = op_state;
    }

    public int getOp_companyid() {
        return op_companyid;
    }

    public void setOp_companyid(int op_companyid) {
        this.op_companyid = op_companyid;
    }

    public String getOp_apply_remark() {
        return op_apply_remark;
    }

    public void setOp_apply_remark(String op_apply_remark) {
        this.op_apply_remark = op_apply_remark;
    }

    public char getOp_type() {
        return op_type;
    }

    public void setOp_type(char op_type) {
        this.op_type = op_type;
    }

    public String getLogoSrc() {
        return logoSrc;
    }

    public void setLogoSrc(String logoSrc) {
        this.logoSrc = logoSrc;
    }

    /**
     * False for a new object because of the field initializer.
     */
    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getForceUpdateState() {
        return forceUpdateState;
    }

    public void setForceUpdateState(String forceUpdateState) {
        this.forceUpdateState = forceUpdateState;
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

    public Map<String, String> getAllStatistics() {
        return allStatistics;
    }

    public void setAllStatistics(Map<String, String> allStatistics) {
        this.allStatistics = allStatistics;
    }

    public String getMold() {
        return mold;
    }

    public void setMold(String mold) {
        this.mold = mold;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    /**
     * Maps each application state to a one-char code ('1', '2', '3'). There is no lookup from a
     * char back to a constant, so callers convert by comparing getValue() with getState().
     */
    public enum AppState {
        AVAILABLE('1'),
        OFF('2'),
        CANCEL('3');

        private final char value;

        /**
         * Enum constructors are implicitly private, so the code set is fixed at these three
         * constants.
         */
        private AppState(char value) {
            this.value = value;
        }

        public char getValue() {
            return value;
        }
    }

    /**
     * Operation codes '1' to '5'. The constant name OFF also exists in AppState with a different
     * code ('3' here, '2' there), so qualify the enum name to avoid mixing them up.
     */
    public enum AppOperaType {
        REGISTER('1'),
        MODIFY('2'),
        OFF('3'),
        ON('4'),
        VERSION('5');

        private final char value;

        private AppOperaType(char value) {
            this.value = value;
        }

        public char getValue() {
            return value;
        }
    }

    /**
     * Unlike the other nested enums it holds String values, matching the String type of
     * forceUpdateState.
     */
    public enum AppFoceUpdateState {
        FoceUpdate("1"), UnFoceUpdate("2");

        private final String value;

        private AppFoceUpdateState(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Prints the nested applicationVersion and each list element through their own toString, so
     * output length grows with attached versions.
     */
    @Override
    public String toString() {
        return "Application [id=" + id + ", companyId=" + companyId + ", companyName=" + companyName
                + ", typeId=" + typeId + ", typeName=" + typeName + ", speTypeId=" + speTypeId + ", speTypeName="
                + speTypeName + ", name=" + name + ", logo=" + logo + ", logoSrc=" + logoSrc + ", funcDesc="
                + funcDesc + ", state=" + state + ", op_type=" + op_type + ", op_state=" + op_state + ", createTime="
                + createTime + ", stateTime=" + stateTime + ", appUuid=" + appUuid + ", stateDetail=" + stateDetail
                + ", operatorCode=" + operatorCode + ", operatorName=" + operatorName + ", op_companyid=" + op_companyid
                + ", op_apply_remark=" + op_apply_remark + ", applicationVersion=" + applicationVersion
                + ", applicationVersionList=" + applicationVersionList + ", bsList=" + bsList + ", bscList=" + bscList
                + ", editable=" + editable + ", forceUpdateState=" + forceUpdateState + ", webLoginUrl=" + webLoginUrl
                + ", deptId=" + deptId + ", deptName=" + deptName + ", shared=" + shared + ", appApplyScan="
                + appApplyScan + ", appApplyScanSrc=" + appApplyScanSrc + ", jdeptId=" + jdeptId + ", jdeptName="
                + jdeptName + ", jdept_lxfs=" + jdept_lxfs + ", jdept_lxr=" + jdept_lxr + ", allStatistics="
                + allStatistics + ", mold=" + mold + ", h5Url=" + h5Url + "]";
    }


}
