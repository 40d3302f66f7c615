/*
 * Builds identities with a username, a password and a visible flag. It asks IdentityResolver,
 * given a host's own identity and a fallback, which username and password apply and whether the
 * fallback is used. A hidden fallback lends its credentials while the resolver reports that no
 * fallback is used. A visible one lends none and counts as used only when the host has no identity
 * of its own.
 */
package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.server.auditor.ssh.client.models.Identity;

import org.junit.Test;

/**
 * Identities: a host's own credentials and the identity it falls back on.
 */
public class IdentityCredentialsTest {

    private static Identity identity(String username, String password, boolean visible) {
        Identity identity = new Identity();
        identity.setUsername(username);
        identity.setPassword(password);
        identity.setVisible(visible);
        return identity;
    }

    @Test
    public void hiddenFallbackIdentityGivesItsCredentials() {
        IdentityResolver resolver = new IdentityResolver();
        Identity fallback = identity("deploy", "s3cret", false);
        assertEquals("deploy", resolver.resolveUsername(null, fallback));
        assertEquals("s3cret", resolver.resolvePassword(null, fallback));
        assertFalse(resolver.shouldUseFallback(null, fallback));
    }

    @Test
    public void keychainIdentityIsNotCopiedIntoTheHost() {
        IdentityResolver resolver = new IdentityResolver();
        Identity keychain = identity("admin", "pw", true);
        assertNull(resolver.resolveUsername(null, keychain));
        // A host identity whose password is null gets no password, even with a hidden fallback
        // that has one.
        assertNull(resolver.resolvePassword(identity("own", null, true), identity("x", "y", false)));
        assertTrue(resolver.shouldUseFallback(null, keychain));
        assertFalse(resolver.shouldUseFallback(identity("own", null, true), keychain));
    }
}
