package com.valmenex.termius.libtermius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.signature.BuiltinSignatures;
import org.apache.sshd.common.signature.Signature;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;

/**
 * Key generation and import in the native library (the keychain's jobs): generated keys of each
 * type, passphrases, PuTTY files written by puttygen, and certificates signed with a CA key.
 */
@RunWith(RobolectricTestRunner.class)
public class KeygenTest {

    private static String publicPart(String line) {
        String[] parts = line.trim().split(" ");
        return parts[0] + " " + parts[1];
    }

    private static String resource(String name) throws Exception {
        try (InputStream in = KeygenTest.class.getResourceAsStream("/keys/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void generatesKeysOfEachTypeWithAndWithoutPassphrase() {
        int[][] types = {{SshKey.KEY_TYPE_RSA, 0}, {SshKey.KEY_TYPE_ECDSA, 384}, {SshKey.KEY_TYPE_ED25519, 0}};
        for (int[] type : types) {
            SshClientTest.KeygenOptions plain = new SshClientTest.KeygenOptions(type[0], "nistp" + type[1]);
            SshKey key = Keygen.generateSshKey(plain);
            assertEquals(type[0], key.getType());
            assertEquals(type[0], Keygen.getKeyTypeFromPrivateKey(key.getPrivateKey()));
            assertTrue(key.getFingerprint().startsWith("SHA256:"));
            assertEquals(key.getPublicKey(), Keygen.generatePublicFromPrivate(key.getPrivateKey(), ""));
            assertTrue(Keygen.validatePrivateKeyFormat(key.getPrivateKey()));
            assertFalse(Keygen.checkPrivateKeyEncrypted(key.getPrivateKey()));

            SshClientTest.KeygenOptions protectedKey = new SshClientTest.KeygenOptions(type[0], "nistp" + type[1]);
            protectedKey.password = "pass phrase";
            SshKey encrypted = Keygen.generateSshKey(protectedKey);
            assertTrue(Keygen.checkPrivateKeyEncrypted(encrypted.getPrivateKey()));
            assertTrue(Keygen.validatePrivateKeyFormat(encrypted.getPrivateKey()));
            assertTrue(Keygen.checkPrivateKeyEncryptedWithPassword(encrypted.getPrivateKey(), "pass phrase"));
            assertFalse(Keygen.checkPrivateKeyEncryptedWithPassword(encrypted.getPrivateKey(), "wrong"));
            SshKey opened = Keygen.resetPrivateKeyPassword(encrypted.getPrivateKey(), "pass phrase", null);
            assertFalse(Keygen.checkPrivateKeyEncrypted(opened.getPrivateKey()));
            assertEquals(encrypted.getPublicKey(), opened.getPublicKey());
            assertEquals(SshKey.KEY_TYPE_UNKNOWN, Keygen.resetPrivateKeyPassword(encrypted.getPrivateKey(), "wrong", null).getType());
        }
        assertFalse(Keygen.validatePrivateKeyFormat("-----BEGIN RSA PRIVATE KEY-----\nnot a key\n-----END RSA PRIVATE KEY-----\n"));
    }

    @Test
    public void importsPuttyKeys() throws Exception {
        String[][] files = {{"ed25519-v3", "false"}, {"rsa-v2-encrypted", "true"}, {"ecdsa-v3-encrypted", "true"}};
        for (String[] file : files) {
            String ppk = resource(file[0] + ".ppk");
            boolean encrypted = Boolean.parseBoolean(file[1]);
            assertTrue(Keygen.checkPrivateKeyIsPuttyKey(ppk));
            assertEquals(encrypted, Keygen.checkPuttyKeyIsEncrypted(ppk));
            assertEquals(encrypted, Keygen.checkPrivateKeyEncrypted(ppk));
            SshKey key = Keygen.generateSshKeyFromPuttyKey(ppk, "secret", encrypted);
            String expected = publicPart(resource(file[0] + ".pub"));
            assertEquals(file[0], expected, key.getPublicKey());
            assertEquals(expected, Keygen.generatePublicFromPrivate(key.getPrivateKey(), ""));
            assertEquals(expected, publicPart(Keygen.generatePublicFromPrivate(ppk, "")));
            if (encrypted) {
                assertEquals(SshKey.KEY_TYPE_UNKNOWN, Keygen.generateSshKeyFromPuttyKey(ppk, "wrong", true).getType());
                assertTrue(Keygen.checkPrivateKeyEncryptedWithPassword(ppk, "secret"));
            }
        }
        assertFalse(Keygen.checkPrivateKeyIsPuttyKey("-----BEGIN OPENSSH PRIVATE KEY-----"));
    }

    @Test
    public void signsCertificatesThatNameTheirCa() throws Exception {
        SshKey ca = Keygen.generateSshKey(new SshClientTest.KeygenOptions(SshKey.KEY_TYPE_ECDSA, "nistp256"));
        SshKey user = Keygen.generateSshKey(new SshClientTest.KeygenOptions(SshKey.KEY_TYPE_ED25519, null));
        String certificate = Certificate.signCertificate(new CertificateParams(ca.getPrivateKey(), user.getPublicKey()));
        assertTrue(certificate, certificate.startsWith("ssh-ed25519-cert-v01@openssh.com "));
        assertTrue(Keygen.checkPublicKeyIsCertificate(certificate));
        assertFalse(Keygen.checkPublicKeyIsCertificate(user.getPublicKey()));

        SshCertificateInfo info = Keygen.generateSshCertificateInfo(certificate, ca.getPublicKey());
        assertEquals(2000000000L, info.getValidBefore());
        SshKey other = Keygen.generateSshKey(new SshClientTest.KeygenOptions(SshKey.KEY_TYPE_ECDSA, "nistp256"));
        assertNull(Keygen.generateSshCertificateInfo(certificate, other.getPublicKey()));
        assertNull(Keygen.generateSshCertificateInfo(user.getPublicKey(), null));

        // the signature is the CA's over everything before it, checked by MINA's own verifier
        byte[] blob = Base64.getDecoder().decode(certificate.split(" ")[1]);
        ByteBuffer b = ByteBuffer.wrap(blob);
        for (char field : "sssLIssLLssss".toCharArray()) { // an Ed25519 certificate's fields, up to the signature
            b.position(b.position() + (field == 'L' ? 8 : field == 'I' ? 4 : 4 + b.getInt(b.position())));
        }
        int signedLength = b.position();
        byte[] signature = Arrays.copyOfRange(blob, signedLength + 4, blob.length);
        Signature verifier = BuiltinSignatures.fromFactoryName("ecdsa-sha2-nistp256").create();
        verifier.initVerifier(null, PublicKeyEntry.parsePublicKeyEntry(ca.getPublicKey()).resolvePublicKey(null, Collections.emptyMap(), null));
        verifier.update(null, Arrays.copyOf(blob, signedLength));
        assertTrue(verifier.verify(null, signature));
        assertNotEquals(signature[signature.length - 1], 0); // not a blank signature
    }

    /** A certificate for a user key, valid for "tester" until 2033. */
    private static final class CertificateParams implements Certificate.ICertificateParams {
        private final String ca;
        private final String publicKey;

        CertificateParams(String ca, String publicKey) {
            this.ca = ca;
            this.publicKey = publicKey;
        }

        @Override public String getCa() { return ca; }
        @Override public int getSerial() { return 7; }
        @Override public int getValidAfter() { return 0; }
        @Override public int getValidBefore() { return 2000000000; }
        @Override public String[] getPrincipals() { return new String[]{"tester"}; }
        @Override public String getKeyId() { return "tester@test"; }
        @Override public String[] getExtensions() { return new String[]{"permit-pty"}; }
        @Override public SshCertificateInfo.CriticalOption[] getCriticalOptions() { return new SshCertificateInfo.CriticalOption[0]; }
        @Override public String getPublicKey() { return publicKey; }
        @Override public String getPassphrase() { return ""; }
    }
}
