package com.renrenor.cpt.online.test.bean;

/**
 * news/latest 的返回数据；应用只声明了这个接口，没有读取任何字段
 */
public class TestBean {
}
