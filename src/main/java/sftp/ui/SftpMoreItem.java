/*
 * Describes the rows of a list as one of three value types: a shared Divider, a plain option with
 * id, name and icon, and a selectable option that adds an optional second icon. Each compares and
 * hashes by all of its fields, so two rows built from equal values are equal.
 */
package sftp.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.vector.ImageVector;

public interface SftpMoreItem {

    public final class Divider implements SftpMoreItem {
        /**
         * This is the only instance, since the constructor is private; hashCode is a fixed
         * constant and equals accepts any Divider.
         */
        public static final SftpMoreItem.Divider instance = new SftpMoreItem.Divider();

        private Divider() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else {
                return !(o instanceof SftpMoreItem.Divider) ? false : true;
            }
        }

        @Override
        public int hashCode() {
            return 1887966161;
        }

        @Override
        public String toString() {
            return "Divider";
        }
    }

    public final class OptionItemData implements SftpMoreItem {
        private final String id;
        private final String name;
        private final ImageVector icon;

        /**
         * All three arguments must be non-null, and a null throws at construction, which is why
         * equals and hashCode use the fields without null checks.
         */
        public OptionItemData(String id, String name, ImageVector icon) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(icon, "icon");
            this.id = id;
            this.name = name;
            this.icon = icon;
        }

        public final ImageVector getIcon() {
            return this.icon;
        }

        public final String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof SftpMoreItem.OptionItemData)) {
                return false;
            } else {
                SftpMoreItem.OptionItemData other = (SftpMoreItem.OptionItemData) o;
                if (!Intrinsics.areEqual(this.id, other.id)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.name, other.name)) {
                    return false;
                } else {
                    // The icon takes part in equality, so two items with the same id and name but
                    // different icons are not equal.
                    return Intrinsics.areEqual(this.icon, other.icon);
                }
            }
        }

        @Override
        public int hashCode() {
            // Folds the fields with multiplier 31 in the order id, name, icon; keep it in step
            // with equals if the fields change.
            return (this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.icon.hashCode();
        }

        @Override
        public String toString() {
            return "OptionItemData(id=" + this.id + ", name=" + this.name + ", icon=" + this.icon + ")";
        }
    }

    /**
     * This has the same shape as OptionItemData plus an optional second icon. Because it is a
     * separate type, it never equals an OptionItemData, even with identical id, name and icon.
     */
    public final class SelectableOptionItemData implements SftpMoreItem {
        private final String id;
        private final String name;
        private final ImageVector icon;
        private final ImageVector additionalIcon;

        /**
         * id, name and icon are checked for null, but additionalIcon is not, so it may be null.
         */
        public SelectableOptionItemData(String id, String name, ImageVector icon, ImageVector additionalIcon) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(icon, "icon");
            this.id = id;
            this.name = name;
            this.icon = icon;
            this.additionalIcon = additionalIcon;
        }

        public final ImageVector getAdditionalIcon() {
            return this.additionalIcon;
        }

        public final ImageVector getIcon() {
            return this.icon;
        }

        public final String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof SftpMoreItem.SelectableOptionItemData)) {
                return false;
            } else {
                SftpMoreItem.SelectableOptionItemData other = (SftpMoreItem.SelectableOptionItemData) o;
                if (!Intrinsics.areEqual(this.id, other.id)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.name, other.name)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.icon, other.icon)) {
                    return false;
                } else {
                    // Intrinsics.areEqual is null-safe: two items that both lack the second icon
                    // compare equal, and one with and one without do not.
                    return Intrinsics.areEqual(this.additionalIcon, other.additionalIcon);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = this.id.hashCode();
            result = (result * 31 + this.name.hashCode()) * 31 + this.icon.hashCode();
            ImageVector extraIcon = this.additionalIcon;
            int extraIconHash;
            // A missing second icon contributes 0, matching the null-safe comparison in equals, so
            // items equal there also hash the same.
            if (extraIcon == null) {
                extraIconHash = 0;
            } else {
                extraIconHash = extraIcon.hashCode();
            }

            return result * 31 + extraIconHash;
        }

        @Override
        public String toString() {
            return "SelectableOptionItemData(id=" + this.id + ", name=" + this.name + ", icon=" + this.icon + ", additionalIcon=" + this.additionalIcon + ")";
        }
    }
}
