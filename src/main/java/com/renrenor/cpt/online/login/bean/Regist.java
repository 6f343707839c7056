package com.renrenor.cpt.online.login.bean;

/**
 * 发送验证码、修改资料和上传头像的返回数据，只看 success
 */
public class Regist {
}
