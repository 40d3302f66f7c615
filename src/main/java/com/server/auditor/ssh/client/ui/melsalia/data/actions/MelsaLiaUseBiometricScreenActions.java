/*
 * Models the two actions the biometric-use screen can request: marking biometric keys as the
 * default and then showing the ready screen, or showing the ready screen without that change.
 * Neither carries data, so each is a singleton whose equality is a type check.
 */
package com.server.auditor.ssh.client.ui.melsalia.data.actions;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class MelsaLiaUseBiometricScreenActions {

    public static final int $stable = 0;

    // Marker constructor kept for callers that pass a default-constructor marker
    public MelsaLiaUseBiometricScreenActions(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Private, leaving the marker constructor as the only route for code outside this class.
     */
    private MelsaLiaUseBiometricScreenActions() {
    }

    public static final class SetBiometricKeysAsDefaultAndShowReadyScreen extends MelsaLiaUseBiometricScreenActions {

        public static final SetBiometricKeysAsDefaultAndShowReadyScreen INSTANCE = new SetBiometricKeysAsDefaultAndShowReadyScreen();

        private SetBiometricKeysAsDefaultAndShowReadyScreen() {

        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            return o instanceof SetBiometricKeysAsDefaultAndShowReadyScreen;
        }

        @Override
        public int hashCode() {
            // Fixed constant, which matches equals because every instance of this type is equal.
            return -1109643250;
        }

        @Override
        public String toString() {
            return "SetBiometricKeysAsDefaultAndShowReadyScreen";
        }
    }

    public static final class ShowReadyScreen extends MelsaLiaUseBiometricScreenActions {

        public static final ShowReadyScreen INSTANCE = new ShowReadyScreen();

        private ShowReadyScreen() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Type-only equality, as there are no fields to compare.
            return o instanceof ShowReadyScreen;
        }

        @Override
        public int hashCode() {
            return -944030784;
        }

        @Override
        public String toString() {
            return "ShowReadyScreen";
        }
    }
}
