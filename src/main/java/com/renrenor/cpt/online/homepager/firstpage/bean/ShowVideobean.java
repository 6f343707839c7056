/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.renrenor.cpt.online.homepager.firstpage.bean;

public class ShowVideobean {
}
