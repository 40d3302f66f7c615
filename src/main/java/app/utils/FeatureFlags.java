package app.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.server.auditor.ssh.client.app.TermiusStorage;

public abstract class FeatureFlags {

    public static final FeatureFlagsCompanion companion = new FeatureFlagsCompanion(null);

    public static final class FeatureFlagsCompanion {

        public FeatureFlagsCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private FeatureFlagsCompanion() {
        }

        /**
         * True only when both premium and sync are on. Each call reads storage fresh, with no
         * caching.
         */
        public final boolean isProWithSync() {
            return TermiusStorage.getInstance().isPremium() && TermiusStorage.getInstance().isSyncEnabled();
        }

        public final boolean isPremium() {
            return TermiusStorage.getInstance().isPremium();
        }

        public final boolean isActiveFreeUser() {
            // Example: active, not legacy and not premium gives true; any legacy or premium user
            // gives false.
            return isActive() && !isLegacyPlan() && !isPremium();
        }

        public final boolean isLegacyPlan() {
            return TermiusStorage.getInstance().isLegacyPlan();
        }

        /**
         * A premium user without sync counts here only when they are also on the legacy plan.
         */
        public final boolean isLegacyOrPremium() {
            return isLegacyPlan() || isProWithSync();
        }

        public final boolean isActive() {
            return TermiusStorage.getInstance().isActive();
        }

        /**
         * The vaults feature is there for a signed-in account: its vaults come from the account.
         */
        public final boolean isAvailable() {
            return isActive();
        }

        /**
         * Writing to the vaults needs a paid plan.
         */
        public final boolean isWritable() {
            return isPremium();
        }
    }

    /** Whether the vaults feature is there for this account. */
    public static boolean isVaultsFeatureEnabled() {
        return companion.isAvailable();
    }

    /** The package editor's name for {@link #isVaultsFeatureEnabled()}. */
    public static boolean isVaultEnabled() {
        return isVaultsFeatureEnabled();
    }
}
