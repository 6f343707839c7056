/*
 * Carries a user's profile: a member with nickname, avatar url, gender code, birth date and phone,
 * all kept as strings. Both classes implement Serializable so the object can travel in a Bundle;
 * the nested MemberBean must do so as well, or serializing the outer object fails.
 */
package com.renrenor.cpt.online.mineall.bean;

import java.io.Serializable;

/**
 * 个人资料；Serializable，UpdataUserActivity 用 Bundle 传给 PersonActivity
 */
public class PersonInfo implements Serializable {

    private MemberBean member;

    public MemberBean getMember() {
        return member;
    }

    public static class MemberBean implements Serializable {
        private String nick;
        private String headUrl;
        private String gender;//0 未填 1 男 2 女
        private String birthdate;
        private String phone;

        public String getNick() {
            return nick;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getGender() {
            return gender;
        }

        public String getBirthdate() {
            return birthdate;
        }

        public String getPhone() {
            return phone;
        }
    }
}
