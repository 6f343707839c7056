/*
 * Holds a public, mutable, app-wide member id, initially "1".
 */
package com.renrenor.cpt.online;

public class Const {

	public static String memberId = "1";

}
