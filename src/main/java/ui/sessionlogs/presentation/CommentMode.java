/*
 * Represents a comment mode as one of three variants: Create, a shared singleton with an empty
 * label, and Edit and View, which each hold a non-null comment string. getLabel returns the text
 * tied to the mode, and all three variants define equality so that modes can be compared by value,
 * for example inside SessionLogsPromotionState.Shown.
 */
package ui.sessionlogs.presentation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CommentMode {
    /**
     * Set once by the constructor. Create stores the empty string here, while Edit and View store
     * their comment, which their getLabel overrides also return.
     */
    private final String label;

    private CommentMode(String label) {
        this.label = label;
    }

    /**
     * The marker argument is ignored and this constructor only forwards to the private one; each
     * nested variant passes null for it.
     */
    public CommentMode(String str, DefaultConstructorMarker defaultConstructorMarker) {
        this(str);
    }

    public String getLabel() {
        return this.label;
    }

    public static final class Create extends CommentMode {
        public static final Create INSTANCE = new Create();

        private Create() {
            super("", null);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any Create instance counts as equal, not just INSTANCE, and the fixed hashCode below
            // keeps hashing consistent with that.
            if (obj instanceof Create) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return 1223045353;
        }

        public String toString() {
            return "Create";
        }
    }

    public static final class Edit extends CommentMode {
        private final String comment;

        public Edit(String comment) {
            super(comment, null);
            // Runs after super has stored the comment as the label, so a null comment is rejected
            // with an exception before the field is assigned.
            Intrinsics.checkNotNullParameter(comment, "comment");
            this.comment = comment;
        }

        @Override
        public String getLabel() {
            return this.comment;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Edit)) {
                return false;
            }
            // Compares by comment text, so new Edit("a") equals another new Edit("a") but never a
            // View("a"), which fails the instanceof test.
            return Intrinsics.areEqual(this.comment, ((Edit) obj).comment);
        }

        public int hashCode() {
            return this.comment.hashCode();
        }

        public String toString() {
            return "Edit(comment=" + this.comment + ")";
        }
    }

    public static final class View extends CommentMode {
        private final String comment;

        public View(String comment) {
            super(comment, null);
            Intrinsics.checkNotNullParameter(comment, "comment");
            this.comment = comment;
        }

        @Override
        public String getLabel() {
            return this.comment;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof View)) {
                return false;
            }
            return Intrinsics.areEqual(this.comment, ((View) obj).comment);
        }

        public int hashCode() {
            return this.comment.hashCode();
        }

        public String toString() {
            return "View(comment=" + this.comment + ")";
        }
    }
}
