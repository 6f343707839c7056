/*
 * Same shape as PasswordUserBean: a member with a string id and phone, and a null member when the
 * data lacks it.
 */
package com.renrenor.cpt.online.login.bean;

/**
 * 验证码登录返回的用户信息
 */
public class Users {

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
