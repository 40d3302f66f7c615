/*
 * Reports whether post-quantum crypto algorithms are enabled by reading a boolean preference from
 * TermiusStorage; the no-argument constructor uses TermiusStorage.getInstance().
 */
package com.valmenex.termius.libtermius.wrappers;

import com.server.auditor.ssh.client.app.TermiusStorage;

public final class GetPostQuantumCryptoSettingsUseCase {

    private final TermiusStorage termiusStorage;

    public GetPostQuantumCryptoSettingsUseCase() {
        this(TermiusStorage.getInstance());
    }

    public GetPostQuantumCryptoSettingsUseCase(TermiusStorage termiusStorage) {
        this.termiusStorage = termiusStorage;
    }

    public final TermiusStorage getTermiusStorage() {
        return this.termiusStorage;
    }

    public final boolean invoke() {
        // Returns true when the key has never been stored, so the setting counts as on by default.
        return this.termiusStorage.getPreferences().getBoolean("use_pqc_algorithms", true);
    }

    public final static int $stable = 8;

}
