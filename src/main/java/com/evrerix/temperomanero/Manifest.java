/*
 * Exposes the app's C2D_MESSAGE permission name as one shared string constant.
 */
package com.evrerix.temperomanero;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.evrerix.temperomanero.permission.C2D_MESSAGE";
    }
}
