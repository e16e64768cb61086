/*
 * Carries one version of an application: release times, package source and size, version code and
 * log, permission and system text, download and comment counters and ranks, char state codes,
 * screenshots and a statistics map. It holds a back reference to its Application, which can itself
 * hold versions, so the two beans form a graph that callers assemble through setters. The
 * permission group and screenshot lists start as empty ArrayLists, so a fresh object returns an
 * empty list rather than null until a setter replaces it. Nested enums supply the char, int and
 * String codes for version state, properties, effective flag, comment keys, star levels and
 * operation type.
 */
package com.priteria.communitycollection.bean.apk;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ApplicationVersion {
    private int id;
    /**
     * appid is a plain int link to the parent application; nothing keeps it equal to app.getId()
     * when app is set.
     */
    private int appid;
    private String appName;
    private String name;
    private Date publishTime;
    private Date effectiveTime;
    private Date stateTime;
    private String stateDetail;
    private String apkSrc;
    private String verIcon;
    private String verIconUrl;
    /**
     * apkSize is an int, so it cannot hold values above 2147483647.
     */
    private int apkSize;
    /**
     * versionCode is boxed and may be null; unboxing it to int for comparison throws
     * NullPointerException in that case.
     */
    private Integer versionCode;
    private String versionLog;
    private String privilegeDetail;
    /**
     * Initialized so that getPermissionGroupList() can be iterated on a new object without a null
     * check.
     */
    private List<AndroidPermissionGroup> permissionGroupList = new ArrayList<AndroidPermissionGroup>();
    private String systemRequest;
    private String packageInfo;
    private String md5Print;
    private String operator;
    /**
     * Counters and ranks are plain ints with default 0; none is computed or updated inside this
     * class.
     */
    private int downloadCounts;
    private int downloadRank;
    private int commentRank;
    private int downloadAllRank;
    private int commentAllRank;
    /**
     * properties holds an int matched against AppVersionProper values, 1 for OFFICIAL and 2 for
     * TRY.
     */
    private int properties;
    /**
     * state is matched against AppVersionState ('1' or '2'); appState is a separate char field,
     * and nothing here ties the two together.
     */
    private char state;
    private char appState;
    private int verOrigin;
    private int originOrUpdate;

    private Application app;
    /**
     * The average is stored on its own, not derived: with comment_times 10 and comment_totalscores
     * 45, averageScores is 4.5 only if a caller divides and sets it, and a caller dividing must
     * guard comment_times 0.
     */
    private int comment_times;
    private int comment_totalscores;
    private float averageScores;
    /**
     * Boxed Character, so it can be null; compare with AppVersionEffectiveFlag.getValue() only
     * after a null check, since unboxing null throws.
     */
    private Character effective_flag;

    /**
     * The capacity 5 only sizes the initial array; the list still grows past five screenshots.
     */
    private List<AppVerScreenshot> appVerScreenshotList = new ArrayList<AppVerScreenshot>(5);

    // 版本相关统计信息
    private Map<String, String> statistics;

    private int shared;

    /**
     * Uses the same "1"/"2" strings as Application.AppFoceUpdateState, so compare with equals, not
     * ==.
     */
    private String forceUpdateState; // 是否强制更新: 1强制更新, 2暂不强制更新

    public int getOriginOrUpdate() {
        return originOrUpdate;
    }

    public void setOriginOrUpdate(int originOrUpdate) {
        this.originOrUpdate = originOrUpdate;
    }

    public Character getEffective_flag() {
        return effective_flag;
    }

    public void setEffective_flag(Character effective_flag) {
        this.effective_flag = effective_flag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAppid() {
        return appid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public Date getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Date publishTime) {
        this.publishTime = publishTime;
    }

    public Date getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(Date effectiveTime) {
        this.effectiveTime = effectiveTime;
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

    public String getApkSrc() {
        return apkSrc;
    }

    public void setApkSrc(String apkSrc) {
        this.apkSrc = apkSrc;
    }

    public int getApkSize() {
        return apkSize;
    }

    public void setApkSize(int apkSize) {
        this.apkSize = apkSize;
    }

    public String getVersionLog() {
        return versionLog;
    }

    public void setVersionLog(String versionLog) {
        this.versionLog = versionLog;
    }

    public String getPrivilegeDetail() {
        return privilegeDetail;
    }

    public void setPrivilegeDetail(String privilegeDetail) {
        this.privilegeDetail = privilegeDetail;
    }

    public String getSystemRequest() {
        return systemRequest;
    }

    public void setSystemRequest(String systemRequest) {
        this.systemRequest = systemRequest;
    }

    public int getDownloadCounts() {
        return downloadCounts;
    }

    public void setDownloadCounts(int downloadCounts) {
        this.downloadCounts = downloadCounts;
    }

    public int getProperties() {
        return properties;
    }

    public void setProperties(int properties) {
        this.properties = properties;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public char getState() {
        return state;
    }

    public void setState(char state) {
        this.state = state;
    }

    public int getVerOrigin() {
        return verOrigin;
    }

    public void setVerOrigin(int verOrigin) {
        this.verOrigin = verOrigin;
    }

    public String getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(String packageInfo) {
        this.packageInfo = packageInfo;
    }

    /**
     * Returns the live list, so adding screenshots through the result changes this object; after
     * setAppVerScreenshotList(null) it returns null.
     */
    public List<AppVerScreenshot> getAppVerScreenshotList() {
        return appVerScreenshotList;
    }

    public void setAppVerScreenshotList(List<AppVerScreenshot> appVerScreenshotList) {
        this.appVerScreenshotList = appVerScreenshotList;
    }

    public char getAppState() {
        return appState;
    }

    public void setAppState(char appState) {
        this.appState = appState;
    }

    /**
     * Returns the back reference to the owning Application, or null if never set.
     */
    public Application getApp() {
        return app;
    }

    public void setApp(Application app) {
        this.app = app;
    }

    public int getComment_times() {
        return comment_times;
    }

    public void setComment_times(int comment_times) {
        this.comment_times = comment_times;
    }

    public int getComment_totalscores() {
        return comment_totalscores;
    }

    public void setComment_totalscores(int comment_totalscores) {
        this.comment_totalscores = comment_totalscores;
    }

    public List<AndroidPermissionGroup> getPermissionGroupList() {
        return permissionGroupList;
    }

    public void setPermissionGroupList(List<AndroidPermissionGroup> permissionGroupList) {
        this.permissionGroupList = permissionGroupList;
    }

    /**
     * Returns whatever was last set; the value is not recalculated from comment_times or
     * comment_totalscores.
     */
    public float getAverageScores() {
        return averageScores;
    }

    public void setAverageScores(float averageScores) {
        this.averageScores = averageScores;
    }

    public int getDownloadRank() {
        return downloadRank;
    }

    public void setDownloadRank(int downloadRank) {
        this.downloadRank = downloadRank;
    }

    public int getCommentRank() {
        return commentRank;
    }

    public void setCommentRank(int commentRank) {
        this.commentRank = commentRank;
    }

    public int getDownloadAllRank() {
        return downloadAllRank;
    }

    public void setDownloadAllRank(int downloadAllRank) {
        this.downloadAllRank = downloadAllRank;
    }

    public int getCommentAllRank() {
        return commentAllRank;
    }

    public void setCommentAllRank(int commentAllRank) {
        this.commentAllRank = commentAllRank;
    }

    public Map<String, String> getStatistics() {
        return statistics;
    }

    public void setStatistics(Map<String, String> statistics) {
        this.statistics = statistics;
    }

    public String getMd5Print() {
        return md5Print;
    }

    public void setMd5Print(String md5Print) {
        this.md5Print = md5Print;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public int getShared() {
        return shared;
    }

    public void setShared(int shared) {
        this.shared = shared;
    }

    public String getVerIcon() {
        return verIcon;
    }

    public void setVerIcon(String verIcon) {
        this.verIcon = verIcon;
    }

    public String getVerIconUrl() {
        return verIconUrl;
    }

    public void setVerIconUrl(String verIconUrl) {
        this.verIconUrl = verIconUrl;
    }

    public String getForceUpdateState() {
        return forceUpdateState;
    }

    public void setForceUpdateState(String forceUpdateState) {
        this.forceUpdateState = forceUpdateState;
    }

    /**
     * Prints fields in a different order from their declarations, with originOrUpdate and
     * forceUpdateState last; app, the lists and the map print through their own toString.
     */
    @Override
    public String toString() {
        return "ApplicationVersion [id=" + id + ", appid=" + appid + ", appName=" + appName + ", name=" + name
                + ", publishTime=" + publishTime + ", effectiveTime=" + effectiveTime + ", stateTime=" + stateTime
                + ", stateDetail=" + stateDetail + ", apkSrc=" + apkSrc + ", apkSize=" + apkSize + ", versionCode="
                + versionCode + ", versionLog=" + versionLog + ", privilegeDetail=" + privilegeDetail
                + ", permissionGroupList=" + permissionGroupList + ", systemRequest=" + systemRequest + ", packageInfo="
                + packageInfo + ", md5Print=" + md5Print + ", operator=" + operator + ", downloadCounts="
                + downloadCounts + ", downloadRank=" + downloadRank + ", commentRank=" + commentRank
                + ", downloadAllRank=" + downloadAllRank + ", commentAllRank=" + commentAllRank + ", properties="
                + properties + ", state=" + state + ", appState=" + appState + ", verOrigin=" + verOrigin + ", app="
                + app + ", comment_times=" + comment_times + ", comment_totalscores=" + comment_totalscores
                + ", averageScores=" + averageScores + ", effective_flag=" + effective_flag + ", appVerScreenshotList="
                + appVerScreenshotList + ", statistics=" + statistics + ", shared=" + shared + ", verIcon=" + verIcon
                + ", verIconUrl=" + verIconUrl + ", originOrUpdate=" + originOrUpdate + ", forceUpdateState="
                + forceUpdateState + "]";
    }

    /**
     * Version state codes: '1' for AVAILABLE and '2' for DISCARD, compared with getState() through
     * getValue().
     */
    public enum AppVersionState {
        AVAILABLE('1'),
        DISCARD('2')
        ;

        private final char value;

        private AppVersionState(char value) {
            this.value = value;
        }

        public char getValue() {
            return value;
        }
    }

    /**
     * Holds int codes rather than chars because the properties field is an int: OFFICIAL is 1 and
     * TRY is 2.
     */
    public enum AppVersionProper {
        OFFICIAL(1),
        TRY(2)
        ;

        private final int value;

        private AppVersionProper(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The order is inverted from what the names might suggest: NO is '1' and YES is '2', so a flag
     * of '1' means NO.
     */
    public enum AppVersionEffectiveFlag {
        NO('1'),
        YES('2');

        private final char value;

        private AppVersionEffectiveFlag(char value) {
            this.value = value;
        }

        public char getValue() {
            return value;
        }
    }

    /**
     * getValue() differs from name(): SCORES gives "scores", and LASTACCTIME gives the short
     * "lat", so code reading string values must use getValue().
     */
    public enum AppVersionComment {
        SCORES("scores"), COUNTS("counts"), DOWNLOADS("downloads"), LASTACCTIME("lat");
        private final String value;

        private AppVersionComment(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Nested inside AppVersionComment; its constants are declared from one to five stars, so
         * ordinal() + 1 gives the star count, for example THREESTAR.ordinal() + 1 = 3.
         */
        public enum Star {
            ONESTAR("one-star"), TWOSTAR("two-star"), THREESTAR("three-star"), FOURSTAR("four-star"), FIVESTAR("five-star");

            private final String value;

            private Star(String value) {
                this.value = value;
            }

            public String getValue() {
                return value;
            }
        }
    }

    /**
     * Holds only REGISTER with '1', the same char as Application.AppOperaType.REGISTER.
     */
    public enum AppVersionOperaType {
        REGISTER('1');

        private final char value;

        private AppVersionOperaType(char value) {
            this.value = value;
        }

        public char getValue() {
            return value;
        }
    }

}
