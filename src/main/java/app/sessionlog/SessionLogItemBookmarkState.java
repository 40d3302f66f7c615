/*
 * Describes whether a session log row is bookmarked and whether the user may change that, and
 * turns this state into the row's icon, background colour and tint. Bookmarked also carries a
 * comment string, while NotBookmarked carries only the edit flag. The three composable getters
 * branch on the concrete subclass and on getCanEdit, wrapping their work in matched Compose
 * replace groups and trace markers. Any other subclass makes them throw
 * NoWhenBranchMatchedException.
 */
package app.sessionlog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.theme.colors.ColorTokens;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.icons.BookmarkKt;
import app.icons.BookmarkOutlinedKt;
import app.icons.IconPack;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.theme.ExtendedMaterialTheme;
import theme.ThemeColorResolver;

public abstract class SessionLogItemBookmarkState {
    /**
     * Both subclasses pass the same flag here and also keep their own copy of it, which getCanEdit
     * returns.
     */
    private final boolean canEdit;

    /**
     * The marker argument is ignored and may be null; the subclasses call this with null to reach
     * the private constructor.
     */
    public SessionLogItemBookmarkState(boolean z, DefaultConstructorMarker defaultConstructorMarker) {
        this(z);
    }

    private SessionLogItemBookmarkState(boolean z) {
        this.canEdit = z;
    }

    public abstract boolean getCanEdit();

    /**
     * The icon depends only on the subclass, not on canEdit: Bookmarked gets the filled bookmark
     * and NotBookmarked the outlined one.
     */
    public final ImageVector getIcon(Composer composer, int i) {
        // Trace events are recorded only while a trace is in progress; this start is paired with
        // the end below under the same condition.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-305051297, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogItemBookmarkState.getIcon (SessionLogItemBookmarkState.kt:39)");
        }
        ImageVector bookmark;
        if (this instanceof Bookmarked) {
            bookmark = BookmarkKt.getBookmark(IconPack.INSTANCE);
        } else {
            if (!(this instanceof NotBookmarked)) {
                throw new NoWhenBranchMatchedException();
            }
            bookmark = BookmarkOutlinedKt.getBookmarkOutlined(IconPack.INSTANCE);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return bookmark;
    }

    /**
     * If getCanEdit is false, the read-only light/dark pair is used whatever the bookmark. If it
     * is true, Bookmarked takes the theme's active icon background and NotBookmarked the inactive
     * light/dark pair. For example, NotBookmarked(false) and Bookmarked(false, "x") both get the
     * read-only background.
     */
    public final long getIconBackground(Composer composer, int i) {
        long paletteLower;
        // Opens the outer group, which the method closes just before returning; each branch below
        // opens and closes its own inner group, so the groups stay balanced on every normal path.
        composer.startReplaceGroup(1353794678);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1353794678, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogItemBookmarkState.getIconBackground (SessionLogItemBookmarkState.kt:55)");
        }
        if (getCanEdit()) {
            composer.startReplaceGroup(1152358860);
            composer.endReplaceGroup();
            if (this instanceof Bookmarked) {
                composer.startReplaceGroup(-378399421);
                paletteLower = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getActiveIconBackground();
                composer.endReplaceGroup();
            } else {
                if (!(this instanceof NotBookmarked)) {
                    composer.startReplaceGroup(-378401583);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(-378397935);
                paletteLower = ThemeColorResolver.resolve(ColorTokens.getInactiveIconBackgroundLight(), ColorTokens.getInactiveIconBackgroundDark(), composer, 54);
                composer.endReplaceGroup();
            }
        } else {
            composer.startReplaceGroup(1154398474);
            paletteLower = ThemeColorResolver.resolve(ColorTokens.getReadOnlyIconBackgroundLight(), ColorTokens.getReadOnlyIconBackgroundDark(), composer, 54);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return paletteLower;
    }

    /**
     * Follows the same shape as getIconBackground. A non-editable state uses the read-only tint
     * pair, an editable Bookmarked a fixed active tint from ColorTokens with no theme lookup, and
     * an editable NotBookmarked the theme's inactive icon tint.
     */
    public final long getIconTint(Composer composer, int i) {
        long paletteLower;
        composer.startReplaceGroup(1284602569);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1284602569, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogItemBookmarkState.getIconTint (SessionLogItemBookmarkState.kt:45)");
        }
        if (getCanEdit()) {
            composer.startReplaceGroup(1434798649);
            composer.endReplaceGroup();
            if (this instanceof Bookmarked) {
                composer.startReplaceGroup(1847459438);
                composer.endReplaceGroup();
                paletteLower = ColorTokens.getActiveIconTint();
            } else {
                if (!(this instanceof NotBookmarked)) {
                    composer.startReplaceGroup(1847458188);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(1847461588);
                paletteLower = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getInactiveIconTint();
                composer.endReplaceGroup();
            }
        } else {
            composer.startReplaceGroup(1436575383);
            paletteLower = ThemeColorResolver.resolve(ColorTokens.getReadOnlyIconTintLight(), ColorTokens.getReadOnlyIconTintDark(), composer, 54);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return paletteLower;
    }

    public static final class Bookmarked extends SessionLogItemBookmarkState {
        private final boolean canEdit;
        private final String comment;

        /**
         * The comment must be non-null but may be empty; the edit flag goes both to the base class
         * and to this class's own field.
         */
        public Bookmarked(boolean z, String comment) {
            super(z, null);
            Intrinsics.checkNotNullParameter(comment, "comment");
            this.canEdit = z;
            this.comment = comment;
        }

        public final String getComment() {
            return this.comment;
        }

        @Override
        public boolean getCanEdit() {
            return this.canEdit;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Bookmarked)) {
                return false;
            }
            Bookmarked bookmarked = (Bookmarked) other;
            // Equal only when both the edit flag and the comment text match, so changing either
            // one yields a different state.
            return this.canEdit == bookmarked.canEdit && Intrinsics.areEqual(this.comment, bookmarked.comment);
        }

        public int hashCode() {
            return (Boolean.hashCode(this.canEdit) * 31) + this.comment.hashCode();
        }

        public String toString() {
            return "Bookmarked(canEdit=" + this.canEdit + ", comment=" + this.comment + ")";
        }
    }

    public static final class NotBookmarked extends SessionLogItemBookmarkState {
        private final boolean canEdit;

        public NotBookmarked(boolean z) {
            super(z, null);
            this.canEdit = z;
        }

        @Override
        public boolean getCanEdit() {
            return this.canEdit;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Compares only the edit flag, since this subclass has no comment; NotBookmarked(true)
            // never equals Bookmarked(true, "").
            return (other instanceof NotBookmarked) && this.canEdit == ((NotBookmarked) other).canEdit;
        }

        public int hashCode() {
            return Boolean.hashCode(this.canEdit);
        }

        public String toString() {
            return "NotBookmarked(canEdit=" + this.canEdit + ")";
        }
    }
}
