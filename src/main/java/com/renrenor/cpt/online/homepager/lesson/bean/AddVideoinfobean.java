package com.renrenor.cpt.online.homepager.lesson.bean;

/**
 * 添加观看记录的返回数据，只看 success
 */
public class AddVideoinfobean {
}
