/*
 * Exposes the push-info provider permission name as a string constant.
 */
package com.renrenor.cpt.online;

public final class Manifest {
    public static final class permission {
        public static final String online = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.renrenor.cpt.online";
    }
}
