/*
 * String constants for a user type: a key name plus the codes "1" for person and "2" for company.
 */
package com.priteria.communitycollection.bean;

/**
 * @ClassName: UserType
 * @Description: 用户类型
 */
public class UserType {
    public static final String USERTYPE = "UserType";
    public static final String USERPERSON = "1";
    public static final String USERCOMPANY = "2";
}
