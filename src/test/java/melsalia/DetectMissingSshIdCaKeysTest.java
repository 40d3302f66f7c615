package melsalia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels.SshIdResponse;

import org.junit.Test;

/**
 * SSH ID: the CA key pair counts as missing when either of its keys is blank.
 */
public class DetectMissingSshIdCaKeysTest {

    @Test
    public void eitherBlankCaKeyMeansTheCaIsMissing() {
        assertFalse(MelsaLiaKt.hasEmptyCaKeys(new SshIdResponse("ssh-ed25519 AAAA", "cipher")));
        assertTrue(MelsaLiaKt.hasEmptyCaKeys(new SshIdResponse(" ", "cipher")));
        assertTrue(MelsaLiaKt.hasEmptyCaKeys(new SshIdResponse("ssh-ed25519 AAAA", "")));
    }
}
