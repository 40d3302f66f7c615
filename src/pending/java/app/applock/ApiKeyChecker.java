package app.applock;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.AppStorage;

/**
 * Reports whether an API key is present in AppStorage.
 */
public final class ApiKeyChecker {

    private final AppStorage appStorage;

    public ApiKeyChecker(AppStorage appStorage) {
        Intrinsics.checkNotNullParameter(appStorage, "appStorage");
        this.appStorage = appStorage;
    }

    public final boolean hasApiKey() {
        // Only null counts as missing; an empty key counts as present.
        return appStorage.getApiKey() != null;
    }
}
