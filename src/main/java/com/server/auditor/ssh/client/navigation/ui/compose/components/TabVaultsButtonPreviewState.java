/*
 * Holds a label and a VaultsSelectorState as an immutable value, with equality, hashing and a text
 * form built from both fields.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import kotlin.jvm.internal.Intrinsics;

import app.vaults.selector.VaultsSelectorState;

final class TabVaultsButtonPreviewState {
    private final String label;
    private final VaultsSelectorState vaultsSelectorState;

    /**
     * Both arguments are rejected when null, so equals and hashCode use the fields without null
     * checks.
     */
    public TabVaultsButtonPreviewState(String label, VaultsSelectorState vaultsSelectorState) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
        this.label = label;
        this.vaultsSelectorState = vaultsSelectorState;
    }

    /**
     * Equal only to another instance whose label and selector state both compare equal through
     * Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabVaultsButtonPreviewState)) {
            return false;
        }
        TabVaultsButtonPreviewState tabVaultsButtonPreviewState = (TabVaultsButtonPreviewState) other;
        if (!Intrinsics.areEqual(this.label, tabVaultsButtonPreviewState.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vaultsSelectorState, tabVaultsButtonPreviewState.vaultsSelectorState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies the label hash by 31 and adds the state hash in int arithmetic that may wrap;
        // for label "a" (hash 97) this gives 3007 plus the state's hash.
        return this.label.hashCode() * 31 + this.vaultsSelectorState.hashCode();
    }

    @Override
    public String toString() {
        // Prints both fields through their own toString.
        return "TabVaultsButtonPreviewState(label=" + this.label + ", vaultsSelectorState=" + this.vaultsSelectorState + ")";
    }
}
