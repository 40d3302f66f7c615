/*
 * Decides from the visibility of two identities whether the second one's credentials are returned.
 * The resolve methods give the second identity's password or username only when it exists and
 * neither identity is visible, and null in every other case.
 */
package app.utils;

import com.server.auditor.ssh.client.models.Identity;

public final class IdentityResolver {
    public final String resolvePassword(Identity identity, Identity identity2) {
        boolean identityVisible = isIdentityVisible(identity);
        boolean fallbackVisible = isFallbackIdentityVisible(identity2);
        if (identity2 != null) {
            Identity identity3 = (identityVisible || fallbackVisible) ? null : identity2;
            if (identity3 != null) {
                return identity3.getPassword();
            }
        }
        return null;
    }

    public final String resolveUsername(Identity identity, Identity identity2) {
        boolean identityVisible = isIdentityVisible(identity);
        boolean fallbackVisible = isFallbackIdentityVisible(identity2);
        if (identity2 != null) {
            Identity identity3 = (identityVisible || fallbackVisible) ? null : identity2;
            if (identity3 != null) {
                return identity3.getUsername();
            }
        }
        return null;
    }

    /**
     * isIdentityVisible and isFallbackIdentityVisible apply the same test and treat null as not
     * visible.
     */
    public final boolean isIdentityVisible(Identity identity) {
        return identity != null && identity.isVisible();
    }

    /**
     * True only when the first identity is absent and the second exists and is visible; for
     * example, (null, visible) gives true and (hidden, visible) gives false.
     */
    public final boolean shouldUseFallback(Identity identity, Identity identity2) {
        return identity == null && isFallbackIdentityVisible(identity2);
    }

    public final boolean isFallbackIdentityVisible(Identity identity) {
        return identity != null && identity.isVisible();
    }
}
