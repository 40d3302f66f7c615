/*
 * Supplies fixed inputs for libtermius SSH certificate signing. Only the public key, CA private
 * key and key ID come from the constructor. Critical options, extensions and principals are new
 * empty arrays on each call, the passphrase comes from ColorDefaults.getEmptyString(), and serial
 * and both validity bounds are 0.
 */
package ssh.keys;

import com.valmenex.termius.libtermius.Certificate;
import com.valmenex.termius.libtermius.SshCertificateInfo;

import app.utils.ColorDefaults;

public final class CertificateParams implements Certificate.ICertificateParams {

    private final String publicKey;

    private final String caPrivateKey;

    private final String keyId;

    /**
     * Values are stored and returned by the getters as given; nothing is checked for null or
     * format.
     */
    public CertificateParams(String keyPairPublicKey, String caPrivateKey, String keyId) {
        this.publicKey = keyPairPublicKey;
        this.caPrivateKey = caPrivateKey;
        this.keyId = keyId;
    }

    @Override
    public String getCa() {
        return this.caPrivateKey;
    }

    @Override
    public SshCertificateInfo.CriticalOption[] getCriticalOptions() {
        return new SshCertificateInfo.CriticalOption[0];
    }

    @Override
    public String[] getExtensions() {
        return new String[0];
    }

    @Override
    public String getKeyId() {
        return this.keyId;
    }

    @Override
    public String getPassphrase() {
        return ColorDefaults.getEmptyString();
    }

    @Override
    public String[] getPrincipals() {
        return new String[0];
    }

    @Override
    public String getPublicKey() {
        return this.publicKey;
    }

    /**
     * Serial, valid-after and valid-before are 0 for every instance, whatever the key ID.
     */
    @Override
    public int getSerial() {
        return 0;
    }

    @Override
    public int getValidAfter() {
        return 0;
    }

    @Override
    public int getValidBefore() {
        return 0;
    }
}
