/*
 * Pairs an SSH method category with a list of method names, as returned by
 * ISshOptions.getOverrideMethods. The category is an SSH_METHOD_TYPE_ code, with cipher and MAC
 * each split into _CS and _SC variants and 0 marking invalid.
 */
package com.valmenex.termius.libtermius;

public final class SshMethodInfo {
    public static final int SSH_METHOD_TYPE_INVALID = 0;
    public static final int SSH_METHOD_TYPE_KEX = 1;
    public static final int SSH_METHOD_TYPE_HOSTKEY = 2;
    public static final int SSH_METHOD_TYPE_CIPHER_CS = 3;
    public static final int SSH_METHOD_TYPE_CIPHER_SC = 4;
    public static final int SSH_METHOD_TYPE_MAC_CS = 5;
    public static final int SSH_METHOD_TYPE_MAC_SC = 6;

    private int type;
    private String[] methods;

    public SshMethodInfo(int type, String[] methods) {
        this.type = type;
        this.methods = methods;
    }

    public String[] getMethods() {
        return methods;
    }

    public int getType() {
        return type;
    }
}
