/*
 * Serializable household-user record from the login reply: the chosen area code and its user
 * level, a cancellation flag, a post id and the full list of assigned areas. Everything except the
 * area list is a string, so the JSON carries these values as text.
 */
package com.priteria.communitycollection.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 登录应答中的户籍(社区)用户信息(LoginMsg.tModel)。
 * 以 Gson 转成 JSON 交给一标三实页面，字段名即页面读取的键。
 */
public class TUserModel implements Serializable {

    private String expand1;//所选责任区代码

    private String userLevel;//所选责任区的用户级别

    /**
     * Snake_case name kept so the page's key matches.
     */
    private String cancellation_logo;//注销标志

    private String postId;

    /**
     * Holds every assigned area; expand1 and userLevel record which one is chosen.
     */
    private List<ZrqModel> zrq;//责任区

    public TUserModel() {
    }

    public String getExpand1() {
        return expand1;
    }

    public void setExpand1(String expand1) {
        this.expand1 = expand1;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getCancellation_logo() {
        return cancellation_logo;
    }

    public void setCancellation_logo(String cancellation_logo) {
        this.cancellation_logo = cancellation_logo;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public List<ZrqModel> getZrq() {
        return zrq;
    }

    public void setZrq(List<ZrqModel> zrq) {
        this.zrq = zrq;
    }

    @Override
    public String toString() {
        // Includes the area list, so each ZrqModel's own toString is printed inside.
        return "TUserModel{" +
                "expand1=" + expand1 +
                ", userLevel=" + userLevel +
                ", cancellation_logo=" + cancellation_logo +
                ", postId=" + postId +
                ", zrq=" + zrq +
                '}';
    }
}
