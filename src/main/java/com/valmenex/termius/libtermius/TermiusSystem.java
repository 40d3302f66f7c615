/*
 * Its static initializer loads the native library before any of its native static calls can run.
 */
package com.valmenex.termius.libtermius;

public final class TermiusSystem {
    static {
        System.loadLibrary("nativecore");
    }

    public static native boolean checkLibraryCompatibility();

    public static native void setSoftwareBanner(String banner);

    public static native String getLibraryVersion(String libraryName);
}
