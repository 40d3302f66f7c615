/*
 * Shared constants pairing a disconnect error code with its message text.
 */
package com.valmenex.termius.libtermius.wrappers;

public final class SftpSessionHelperKt {
   public static final int SOFTWARE_DISCONNECT_ERROR_CODE = -103;
   public static final String SOFTWARE_DISCONNECT_ERROR_MESSAGE = "Software caused connection abort";
}
