/*
 * Models a two-state selection mode: the plain base mode, held as one shared instance, or an
 * action mode that carries a list of options and a selected int. Both variants have value
 * equality, so callers can compare states by content.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public interface ActionModeState {

    /**
     * Immutable value: two ActionMode objects are equal when their option lists are equal and
     * their selected values match.
     */
    public static final class ActionMode implements ActionModeState {
        private final List options;
        private final int selected;

        public ActionMode(List options, int selected) {
            this.options = options;
            this.selected = selected;
        }

        public final List getOptions() {
            return this.options;
        }

        public final int getSelected() {
            return this.selected;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionMode)) {
                return false;
            }
            ActionMode actionMode = (ActionMode) other;
            if (!Intrinsics.areEqual(this.options, actionMode.options)) {
                return false;
            }
            if (this.selected != actionMode.selected) {
                return false;
            }
            return true;
        }

        /**
         * Combines the list hash and the selected value with the usual factor of 31. For an empty
         * list (hash 1) and selected 3, this gives 1*31+3 = 34.
         */
        public int hashCode() {
            return (this.options.hashCode() * 31) + Integer.hashCode(this.selected);
        }

        public String toString() {
            return "ActionMode(options=" + this.options + ", selected=" + this.selected + ")";
        }
    }

    public static final class BaseMode implements ActionModeState {
        public static final BaseMode INSTANCE = new BaseMode();

        /**
         * Private, so INSTANCE stays the only BaseMode. That is why equals accepts any BaseMode
         * and hashCode can return one fixed value.
         */
        private BaseMode() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BaseMode)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 703645989;
        }

        public String toString() {
            return "BaseMode";
        }
    }
}
