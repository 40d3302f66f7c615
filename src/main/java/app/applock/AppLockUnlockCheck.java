/*
 * Passes isUnlockedStored straight through to the TermiusStorage given at construction, which must
 * not be null.
 */
package app.applock;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.TermiusStorage;

public final class AppLockUnlockCheck {

    private final TermiusStorage appStorage;

    public AppLockUnlockCheck(TermiusStorage appStorage) {
        Intrinsics.checkNotNullParameter(appStorage, "appStorage");
        this.appStorage = appStorage;
    }

    public final boolean isUnlockedStored() {
        return appStorage.isUnlockedStored();
    }
}
