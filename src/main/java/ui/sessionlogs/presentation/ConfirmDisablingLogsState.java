/*
 * Models whether the disabling-logs confirmation is hidden or shown, as an interface with two
 * value-like variants. Invisible is a single shared instance with a private constructor, and every
 * Invisible equals every other. Visible carries a vault remote id, a vault name and a
 * sync-available flag, and its equals, hashCode and toString use all three fields.
 */
package ui.sessionlogs.presentation;

import kotlin.jvm.internal.Intrinsics;

public interface ConfirmDisablingLogsState {
    public static final class Invisible implements ConfirmDisablingLogsState {
       	public boolean equals(Object obj) {
			if (obj instanceof Invisible) {
				return true;
			} else {
				return false;
			}
		}

		public int hashCode() {
			// A constant hash is consistent with equals, because equals returns true for every
			// Invisible.
			return -247070764;
		}

		public String toString() {
			return "Invisible";
		}

		/**
		 * The private constructor leaves INSTANCE as the only way to get an Invisible from outside
		 * the class.
		 */
		public static final Invisible INSTANCE = new Invisible();
		private Invisible() {
		}
	}

    public static final class Visible implements ConfirmDisablingLogsState {
        private final long vaultRemoteId;
        private final String vaultName;
        private final boolean isSyncAvailable;

        public Visible(long vaultRemoteId, String vaultName, boolean isSyncAvailable) {
            // A null vaultName throws here, before any field is set, so getVaultName never returns
            // null.
            Intrinsics.checkNotNullParameter(vaultName, "vaultName");
            this.vaultRemoteId = vaultRemoteId;
            this.vaultName = vaultName;
            this.isSyncAvailable = isSyncAvailable;
        }

        public final long getVaultRemoteId() {
            return this.vaultRemoteId;
        }

        public final String getVaultName() {
            return this.vaultName;
        }

        public final boolean isSyncAvailable() {
            return this.isSyncAvailable;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof Visible)) {
                return false;
            }


            Visible visible = (Visible) obj;
            // Fields are compared in declaration order, and the first difference returns false.
            if (this.vaultRemoteId != visible.vaultRemoteId) {
                return false;
            }

            if (!Intrinsics.areEqual(this.vaultName, visible.vaultName)) {
                return false;
            }

            if (this.isSyncAvailable != visible.isSyncAvailable) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            // Combines id, name and flag with the multiplier 31 in the same order equals checks
            // them, so equal Visible values always get equal hashes.
            return ((Long.hashCode(this.vaultRemoteId) * 31) + this.vaultName.hashCode()) * 31
                    + Boolean.hashCode(this.isSyncAvailable);
        }

        public String toString() {
            return "Visible(vaultRemoteId=" + this.vaultRemoteId + ", vaultName=" + this.vaultName
                    + ", isSyncAvailable=" + this.isSyncAvailable + ")";
        }
    }
}
