/*
 * Wraps a member object that holds only an id and a phone number, both strings; member stays null
 * when the data lacks it.
 */
package com.renrenor.cpt.online.login.bean;

/**
 * 密码登录返回的用户信息
 */
public class PasswordUserBean {

    private MemberBean member;

    public MemberBean getMember() {
        return member;
    }

    public static class MemberBean {
        private String id;
        private String phone;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }
    }
}
