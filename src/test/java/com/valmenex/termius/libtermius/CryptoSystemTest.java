/*
 * Calls the native crypto systems directly and checks round trips plus the codes read back from
 * getLastError. A system built from the same password and salt, the same key pair or the raw team
 * key decrypts what a matching system sealed. A wrong password, an altered ciphertext or a foreign
 * private key gives null and a nonzero code.
 */
package com.valmenex.termius.libtermius;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valmenex.termius.libtermius.crypto.Crypto;
import com.valmenex.termius.libtermius.crypto.CryptoSystem;
import com.valmenex.termius.libtermius.crypto.CryptoSystemForOwner;
import com.valmenex.termius.libtermius.crypto.KeyPair;
import com.valmenex.termius.libtermius.crypto.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/**
 * The native crypto systems: vault data encrypted with the password's key, the personal key
 * pair and a team key that the owner hands to a member; and the errors they report.
 */
@RunWith(RobolectricTestRunner.class)
public class CryptoSystemTest {
    private static final byte[] SECRET = "host password".getBytes(StandardCharsets.UTF_8);

    @Test
    public void encryptsWithPasswordAndKeyPair() {
        // Native setup has to report success before any system is built in this test.
        assertTrue(Crypto.Init());
        byte[] salt = "salt and hmac salt".getBytes(StandardCharsets.UTF_8);
        CryptoSystem password = Crypto.Systems.FromPassword("master".getBytes(StandardCharsets.UTF_8), salt);
        byte[] sealed = password.encrypt(SECRET);
        // The ciphertext carries a version the helper reads back; here it is 4, and an empty array
        // gives -1 below.
        assertEquals(4, Utils.getVersionFromCiphertext(sealed));
        assertArrayEquals(SECRET, Crypto.Systems.FromPassword("master".getBytes(StandardCharsets.UTF_8), salt).decrypt(sealed));

        CryptoSystem wrong = Crypto.Systems.FromPassword("other".getBytes(StandardCharsets.UTF_8), salt);
        assertNull(wrong.decrypt(sealed));
        // getLastErrorAndDispose returns the code and releases the system in one call, so wrong is
        // not used again.
        assertEquals(2, wrong.getLastErrorAndDispose());
        assertNull(password.encrypt(SECRET, 3));
        assertEquals(3, password.getLastError());
        // One bit of the second byte is flipped, so decryption with the right key must fail.
        sealed[1] ^= 1;
        assertNull(password.decrypt(sealed));
        assertEquals(2, password.getLastError());

        KeyPair pair = Utils.generateKeyPair();
        CryptoSystem personal = Crypto.Systems.FromKeyPair(pair);
        assertArrayEquals(SECRET, Crypto.Systems.FromKeyPair(pair).decrypt(personal.encrypt(SECRET)));
        assertEquals(1, Crypto.Systems.FromEncryptionKey(new byte[5]).getLastError());
        assertEquals(-1, Utils.getVersionFromCiphertext(new byte[0]));
    }

    @Test
    public void ownerSharesTheTeamKeyWithAMember() {
        KeyPair owner = Utils.generateKeyPair();
        KeyPair member = Utils.generateKeyPair();
        byte[] teamKey = Utils.generateEncryptionKey();
        // the owner's own copy of the team key, boxed to itself
        byte[] ownerCopy = Crypto.Systems.FromKeyPair(owner).encrypt(teamKey);

        // The owner's system opens its own copy of the team key; exchangeSecret then seals that
        // key for the member's public key.
        CryptoSystemForOwner forOwner = Crypto.Systems.ForOwner(owner, ownerCopy);
        assertEquals(0, forOwner.getLastError());
        byte[] vaultItem = forOwner.encrypt(SECRET);
        byte[] memberCopy = forOwner.exchangeSecret(member.getPublicKey());

        CryptoSystem forMember = Crypto.Systems.ForMember(owner.getPublicKey(), member.getPrivateKey(), memberCopy);
        assertEquals(0, forMember.getLastError());
        assertArrayEquals(SECRET, forMember.decrypt(vaultItem));
        assertArrayEquals(SECRET, Crypto.Systems.FromEncryptionKey(teamKey).decrypt(vaultItem));

        // A private key other than the member's cannot open the member copy: the system reports 2
        // and refuses to encrypt, and after dispose it reports 5.
        CryptoSystem stranger = Crypto.Systems.ForMember(owner.getPublicKey(), Utils.generateKeyPair().getPrivateKey(), memberCopy);
        assertEquals(2, stranger.getLastError());
        assertNull(stranger.encrypt(SECRET));
        stranger.dispose();
        assertEquals(5, stranger.getLastError());
    }
}
