/*
 * Defines the entries of an options list: a Divider, kept as one shared instance, or an
 * OptionsItemData holding an int id, a name and an optional icon resource id. Both types have
 * value equality, so lists of items can be compared and searched by content.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import kotlin.jvm.internal.Intrinsics;

public interface OptionsItem {

    public static final class Divider implements OptionsItem {
        public static final Divider INSTANCE = new Divider();

        /**
         * Private, so INSTANCE is the only Divider. Because of this, equals accepts any Divider
         * and hashCode returns a fixed value.
         */
        private Divider() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Divider)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 1544803869;
        }

        public String toString() {
            return "Divider";
        }
    }

    public static final class OptionsItemData implements OptionsItem {
        private final int id;
        /**
         * Null when no icon is given. Both equals and hashCode treat null as a valid value.
         */
        private final Integer iconResId;
        private final String name;

        public OptionsItemData(int id, String name, Integer iconResId) {
            this.id = id;
            this.name = name;
            this.iconResId = iconResId;
        }

        public final Integer getIconResId() {
            return this.iconResId;
        }

        public final int getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OptionsItemData)) {
                return false;
            }
            OptionsItemData optionsItemData = (OptionsItemData) other;
            if (this.id != optionsItemData.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, optionsItemData.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.iconResId, optionsItemData.iconResId)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Folds in the id, then the name, each with the factor 31, and adds the icon hash or 0
            // for null. For id 2, name "a" (hash 97) and no icon: (2*31+97)*31+0 = 4929.
            int hashCode = ((Integer.hashCode(this.id) * 31) + this.name.hashCode()) * 31;
            Integer num = this.iconResId;
            return hashCode + (num == null ? 0 : num.hashCode());
        }

        public String toString() {
            return "OptionsItemData(id=" + this.id + ", name=" + this.name + ", iconResId=" + this.iconResId + ")";
        }
    }
}
