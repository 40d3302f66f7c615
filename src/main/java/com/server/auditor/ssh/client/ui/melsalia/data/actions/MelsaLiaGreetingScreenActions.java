/*
 * Models the actions the greeting screen can request as subclasses of one abstract base: showing a
 * learn-more web page, moving to username setup, moving to passkey generation, or closing the
 * flow. No action carries data, so each is a singleton reached through its INSTANCE field, and its
 * equals, hashCode and toString depend only on its type.
 */
package com.server.auditor.ssh.client.ui.melsalia.data.actions;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class MelsaLiaGreetingScreenActions {

    public static final int $stable = 0;

    // Marker constructor kept for callers that pass a default-constructor marker
    public MelsaLiaGreetingScreenActions(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Private, so code outside this class reaches it only through the marker constructor, while
     * the nested actions call it directly.
     */
    private MelsaLiaGreetingScreenActions() {
    }

    public static final class ShowLearnMoreWebPage extends MelsaLiaGreetingScreenActions {

        /**
         * The only instance, since the constructor below is private.
         */
        public static final ShowLearnMoreWebPage INSTANCE = new ShowLearnMoreWebPage();

        private ShowLearnMoreWebPage() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Any instance of the same type counts as equal, because the action holds no fields to
            // compare.
            return o instanceof ShowLearnMoreWebPage;
        }

        @Override
        public int hashCode() {
            // Fixed constant, which stays consistent with equals since all instances of this type
            // compare equal.
            return -624045535;
        }

        @Override
        public String toString() {
            return "ShowLearnMoreWebPage";
        }
    }

    public static final class ShowSetUsernameScreen extends MelsaLiaGreetingScreenActions {

        public static final ShowSetUsernameScreen INSTANCE = new ShowSetUsernameScreen();

        private ShowSetUsernameScreen() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            return o instanceof ShowSetUsernameScreen;
        }

        @Override
        public int hashCode() {
            return -1690540883;
        }

        @Override
        public String toString() {
            return "ShowSetUsernameScreen";
        }
    }

    public static final class CloseFlow extends MelsaLiaGreetingScreenActions {

        public static final CloseFlow INSTANCE = new CloseFlow();

        private CloseFlow() {

        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            return o instanceof CloseFlow;
        }

        @Override
        public int hashCode() {
            return -634411892;
        }

        @Override
        public String toString() {
            return "CloseFlow";
        }
    }

    public static final class ShowPasskeysGenerationScreen extends MelsaLiaGreetingScreenActions {

        public static final ShowPasskeysGenerationScreen INSTANCE = new ShowPasskeysGenerationScreen();

        private ShowPasskeysGenerationScreen() {

        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Same type-only equality as the other actions, because with no state nothing else can
            // differ.
            return o instanceof ShowPasskeysGenerationScreen;
        }

        @Override
        public int hashCode() {
            return 618293344;
        }

        @Override
        public String toString() {
            return "ShowPasskeysGenerationScreen";
        }
    }
}
