/*
 * Holds the name string of the app's C2D_MESSAGE custom permission.
 */
package com.meltavex.masterclashroyale;

public final class Manifest {
    public final static class permission {
        public static final String C2D_MESSAGE="com.meltavex.masterclashroyale.permission.C2D_MESSAGE";
    }
}
