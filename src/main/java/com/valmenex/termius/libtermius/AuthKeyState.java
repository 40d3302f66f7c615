/*
 * Integer codes for an authentication key's state: unused, malformed, processing, failed or
 * succeeded.
 */
package com.valmenex.termius.libtermius;

public final class AuthKeyState {
    public static final int AUTH_KEY_STATE_UNUSED = 0;
    public static final int AUTH_KEY_STATE_MALFORMED = 1;
    public static final int AUTH_KEY_STATE_PROCESSING = 2;
    public static final int AUTH_KEY_STATE_FAILED = 3;
    public static final int AUTH_KEY_STATE_SUCCEEDED = 4;
}
