/*
 * Holds one custom permission name as a string constant.
 */
package com.brivirel.scan;

public  final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN = "com.mcr.scanner.openadsdk.permission.TT_PANGOLIN";
    }
}
