/*
 * Reports whether the shared TermiusStorage holds an API key; hasApiKey is true for any non-null
 * value, including an empty string.
 */
package app.applock;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.TermiusStorage;

public final class ApiKeyChecker {

    private final TermiusStorage appStorage;

    public ApiKeyChecker(TermiusStorage appStorage) {
        Intrinsics.checkNotNullParameter(appStorage, "appStorage");
        this.appStorage = appStorage;
    }

    public final boolean hasApiKey() {
        return appStorage.getApiKey() != null;
    }
}
