/*
 * Holds one of two states: a single shared HiddenState, or a VisibleState carrying a
 * current-folder string that may be null. Both compare by value, so two states are equal exactly
 * when they are the same kind with the same folder.
 */
package sftp.ui;

import kotlin.jvm.internal.Intrinsics;

public interface FolderState {

    public final class HiddenState implements FolderState {
        /**
         * The private constructor makes this the only instance code can obtain, though equals
         * still accepts any HiddenState by type.
         */
        public static final FolderState.HiddenState instance = new FolderState.HiddenState();

        private HiddenState() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else {
                return !(o instanceof FolderState.HiddenState) ? false : true;
            }
        }

        @Override
        public int hashCode() {
            return -1654263356;
        }

        @Override
        public String toString() {
            return "Hidden";
        }
    }

    public final class VisibleState implements FolderState {
        private final String currentFolder;

        /**
         * There is no null check, so a null folder is allowed: equals treats two null folders as
         * equal, and hashCode maps it to 0.
         */
        public VisibleState(String currentFolder) {
            this.currentFolder = currentFolder;
        }

        public final String getCurrentFolder() {
            return this.currentFolder;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof FolderState.VisibleState)) {
                return false;
            } else {
                FolderState.VisibleState other = (FolderState.VisibleState) o;
                return Intrinsics.areEqual(this.currentFolder, other.currentFolder);
            }
        }

        @Override
        public int hashCode() {
            String folder = this.currentFolder;
            return folder == null ? 0 : folder.hashCode();
        }

        @Override
        public String toString() {
            return "Visible(currentFolder=" + this.currentFolder + ")";
        }
    }
}
