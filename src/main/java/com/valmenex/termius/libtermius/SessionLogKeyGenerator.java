/*
 * Static native call that returns a newly generated secret-stream key as bytes.
 */
package com.valmenex.termius.libtermius;

public final class SessionLogKeyGenerator {
    public static native byte[] generateSecretStreamKey();
}
