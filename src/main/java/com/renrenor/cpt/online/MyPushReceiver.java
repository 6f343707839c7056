/*
 * Declares an empty class that holds no state and defines no behaviour.
 */
package com.renrenor.cpt.online;

public class MyPushReceiver {
}
