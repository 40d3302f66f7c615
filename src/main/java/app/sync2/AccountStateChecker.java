/*
 * Gives a read-only view of the app storage, reporting whether sync is enabled and whether
 * onboarding is completed; each call queries the storage again, so nothing is cached.
 */
package app.sync2;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.TermiusStorage;

public final class AccountStateChecker {
    private final TermiusStorage termiusStorage;

    public AccountStateChecker(TermiusStorage termiusStorage) {
        Intrinsics.checkNotNullParameter(termiusStorage, "termiusStorage");
        this.termiusStorage = termiusStorage;
    }

    public final boolean isSyncEnabled() {
        return this.termiusStorage.isSyncEnabled();
    }

    public final boolean isOnboardingCompleted() {
        return this.termiusStorage.isOnboardingCompleted();
    }
}
