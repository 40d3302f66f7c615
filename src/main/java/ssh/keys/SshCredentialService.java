package ssh.keys;

import com.valmenex.termius.libtermius.Certificate;
import com.valmenex.termius.libtermius.Keygen;
import com.valmenex.termius.libtermius.SshKey;

/**
 * Service for SSH credential generation (keygen and certificate signing).
 * Encapsulates libtermius Keygen and Certificate calls.
 */
public final class SshCredentialService {

    /**
     * Generation is passed straight to libtermius; this class adds no checks or state.
     */
    public final SshKey generateSshKey(Keygen.IKeygenOptions options) {
        return Keygen.generateSshKey(options);
    }

    /**
     * Returns whatever libtermius produces for these params.
     */
    public final String signCertificate(CertificateParams certificateParameters) {
        return Certificate.signCertificate(certificateParameters);
    }
}
