/*
 * Exposes one static native call that builds an SSH certificate from the CA, serial, validity
 * bounds, principals, key id, extensions, critical options, public key and passphrase that an
 * ICertificateParams supplies, and returns a String.
 */
package com.valmenex.termius.libtermius;

public final class Certificate {
    private long mObj = 0;

    public static native String signCertificate(ICertificateParams options);

    public interface ICertificateParams {
        String getCa();

        int getSerial();

        int getValidAfter();

        int getValidBefore();

        String[] getPrincipals();

        String getKeyId();

        String[] getExtensions();

        SshCertificateInfo.CriticalOption[] getCriticalOptions();

        String getPublicKey();

        String getPassphrase();
    }
}
