/*
 * Draws one row of a saved session log list: a clickable square icon, then the bookmark's comment
 * or an empty 36dp tap target. The icon's background is painted from a State<Color> that is read
 * inside a draw callback, and its icon and tint come from the bookmark state. onBookmarkClick is
 * bound to the icon and onCommentClick to the comment area. Both composables build a $dirty
 * bitmask from $changed, skip the body when nothing changed, and register a restart lambda that
 * calls them again. The outer row, icon box, inner row and column are opened as nested nodes, and
 * each must be closed by a matching endNode in reverse order.
 */
package app.sessionlogs.components;

import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import app.sessionlog.SessionLogItemBookmarkState;
import app.theme.ExtendedMaterialTheme;

import com.server.auditor.ssh.client.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class SessionLogSavedItemCellKt {

    /**
     * Shows one of three looks. If the comment is editable and empty, it shows the add-a-comment
     * hint in the secondary color on one line. Otherwise it shows the comment in the primary color
     * when editable, or the secondary color when not, capped at two lines. In every case the
     * full-width area is given onClick, including when canEdit is false.
     */
    private static final void BookmarkComment(final boolean canEdit, final String comment, final Function0<Unit> onClick, Composer $composer, final int $changed) {
        int $dirty = $changed;
        Composer $composer2 = $composer.startRestartGroup(-469687804);
        // Each parameter owns three bits of $changed: canEdit uses mask 6, comment mask 48,
        // onClick mask 384. When the caller left a slot at zero, the value is checked here and the
        // slot gets "different" (4, 32, 256) or "same" (2, 16, 128).
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(canEdit) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(comment) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changedInstance(onClick) ? 256 : 128;
        }
        // 147 masks the force bit plus the three "same" bits, and 146 is all three "same" with no
        // force bit. So the body is skipped only in that case; for example a changed comment sets
        // 32 instead of 16 and the test passes.
        if ($composer2.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-469687804, $dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.BookmarkComment (SessionLogSavedItemCell.kt:122)");
            }
            // A non-editable empty comment does not show the hint; it falls to the else branch and
            // renders empty text.
            if (canEdit && comment.length() == 0) {
                // Editable bookmark without a comment: show the "add a comment" hint
                $composer2.startReplaceGroup(534244063);
                String stringResource = StringResources_androidKt.stringResource(R.string.add_a_comment, $composer2, 6);
                ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
                long color = theme.getColors($composer2, 6).getTextSecondary();
                TextStyle style = theme.getTypography($composer2, 6).getBodyStyle();
                int overflow = TextOverflow.Companion.b();
                TextKt.j(stringResource, ClickableKt.m(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), null, null, false, null, null, onClick, 28, null), color, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, style, $composer2, 0, 24960, 110584);
                $composer2.endReplaceGroup();
            } else {
                // The two branches use different replace-group keys, so switching between hint and
                // comment text never reuses the other branch's slots.
                $composer2.startReplaceGroup(534774690);
                ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
                TextStyle style = theme.getTypography($composer2, 6).getBodyStyle();
                long color;
                // Each color lookup sits in its own replace group because the canEdit branch
                // decides which composable read happens.
                if (canEdit) {
                    $composer2.startReplaceGroup(534900054);
                    color = theme.getColors($composer2, 6).getTextPrimary();
                    $composer2.endReplaceGroup();
                } else {
                    $composer2.startReplaceGroup(534977492);
                    color = theme.getColors($composer2, 6).getTextSecondary();
                    $composer2.endReplaceGroup();
                }
                // ($dirty >> 3) & 14 moves the comment's change bits from slot 2 down to slot 1,
                // because the comment is SessionLogsCellText's first argument. 24576 sets the
                // fifth slot, holding the literal 2, to the static state so it is never checked.
                SessionLogsCellTextKt.SessionLogsCellText(comment, style, ClickableKt.m(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), null, null, false, null, null, onClick, 28, null), color, 2, $composer2, (($dirty >> 3) & 14) | 24576, 0);
                $composer2.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // All inputs are unchanged and no recomposition was forced, so the previous output in
            // this group is kept as is.
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the original arguments so this scope can be recomposed
            // on its own without its caller.
            endRestartGroup.updateScope((composer, changedFlags) -> restartBookmarkComment(canEdit, comment, onClick, $changed, composer, changedFlags));
        }
    }

    /**
     * Sets the force bit (1) on the caller's $changed before calling again, so the shouldExecute
     * check cannot skip the body of a recomposition that was requested.
     */
    private static final Unit restartBookmarkComment(boolean canEdit, String comment, Function0<Unit> onClick, int $changed, Composer $composer, int $force) {
        BookmarkComment(canEdit, comment, onClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * i is the default-argument mask: bit 8 means modifier was omitted and Modifier.Companion is
     * used instead. modifier's change bits sit in the fourth slot, mask 3072.
     */
    public static final void SessionLogSavedItemCell(final SessionLogItemBookmarkState bookmarkState, final Function0<Unit> onBookmarkClick, final Function0<Unit> onCommentClick, Modifier modifier, Composer $composer, final int $changed, final int i) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(bookmarkState, "bookmarkState");
        Intrinsics.checkNotNullParameter(onBookmarkClick, "onBookmarkClick");
        Intrinsics.checkNotNullParameter(onCommentClick, "onCommentClick");
        Composer $composer2 = $composer.startRestartGroup(2104760761);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(bookmarkState) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(onBookmarkClick) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changedInstance(onCommentClick) ? 256 : 128;
        }
        // An omitted modifier is always Modifier.Companion, so its slot is marked static (3072)
        // and is not compared.
        if ((i & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer2.changed(modifier) ? 2048 : 1024;
        }
        // 1171 is the force bit plus the "same" bits of all four parameters, and 1170 is all four
        // "same". Any change, for example a new onCommentClick (256 instead of 128), runs the
        // body.
        if ($composer2.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            if ((i & 8) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2104760761, $dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogSavedItemCell (SessionLogSavedItemCell.kt:51)");
            }
            // Keeps only bookmarkState's change bits (mask 14), because bookmarkState is the first
            // argument of getIconBackground, getIcon and getIconTint.
            int $changedState = $dirty & 14;
            // The color is kept as a State and is not unwrapped here; its value is read later
            // inside the draw callback.
            final State<Color> backgroundColor$delegate = SingleValueAnimationKt.a(bookmarkState.getIconBackground($composer2, $changedState), null, null, null, $composer2, 0, 14);
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical rowAlignment = alignment.i();
            SessionLogsItemRowDefaults rowDefaults = SessionLogsItemRowDefaults.INSTANCE;
            Modifier padding = PaddingKt.p(modifier, rowDefaults.getPadding(), 0.0f, 2, null);
            Arrangement arrangement = Arrangement.INSTANCE;

            // Outer row: bookmark icon followed by the comment area
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), rowAlignment, $composer2, 48);
            // Each emitted node needs its key hash, the current composition locals and a
            // materialized modifier. The same sequence is repeated for the box, inner row and
            // column below.
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap rowLocalMap = $composer2.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier($composer2, padding);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> rowFactory = node.getConstructor();
            // Emitting a node needs an applier; without one invalidApplier is called before any
            // node is created.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            // createNode runs only during the first composition of this spot (inserting). On
            // recomposition useNode reuses the node that already exists.
            if ($composer2.getInserting()) {
                $composer2.createNode(rowFactory);
            } else {
                $composer2.useNode();
            }
            Composer rowUpdater = Updater.c($composer2);
            Updater.i(rowUpdater, rowMeasurePolicy, node.getSetMeasurePolicy());
            Updater.i(rowUpdater, rowLocalMap, node.getSetResolvedCompositionLocals());
            Updater.i(rowUpdater, rowKeyHash, node.getSetCompositeKeyHash());
            Updater.g(rowUpdater, node.a());
            Updater.i(rowUpdater, rowMaterialized, node.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;

            // Clickable icon container whose background follows the animated color
            Alignment boxAlignment = alignment.e();
            Modifier.Companion companion = Modifier.Companion;
            Modifier bookmarkIcon = ClipKt.clip(SizeKt.p(companion, rowDefaults.getIconSize()), rowDefaults.getShape());
            // The interaction source is created only while the slot still holds Empty, so one
            // instance lives across recompositions of this cell.
            Object iconInteractionSource = $composer2.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (iconInteractionSource == composerCompanion.getEmpty()) {
                iconInteractionSource = InteractionSourceKt.MutableInteractionSource();
                $composer2.updateRememberedValue(iconInteractionSource);
            }
            Modifier clickableIcon = ClickableKt.m(bookmarkIcon, (MutableInteractionSource) iconInteractionSource, null, false, null, null, onBookmarkClick, 28, null);
            // The draw callback captures the State object, not a color value, so it is rebuilt
            // only when a different State instance arrives. Value changes are picked up at draw
            // time.
            boolean invalid = $composer2.changed(backgroundColor$delegate);
            Object drawBackground = $composer2.rememberedValue();
            if (invalid || drawBackground == composerCompanion.getEmpty()) {
                drawBackground = (Function1<DrawScope, Unit>) drawScope -> drawIconBackground(backgroundColor$delegate, drawScope);
                $composer2.updateRememberedValue(drawBackground);
            }
            // Because the clip comes earlier in the chain, the background painted behind the icon
            // takes the row's shape rather than a plain square.
            Modifier boxModifier = DrawModifierKt.drawBehind(clickableIcon, (Function1<DrawScope, Unit>) drawBackground);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap boxLocalMap = $composer2.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier($composer2, boxModifier);
            Function0<ComposeUiNode> boxFactory = node.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(boxFactory);
            } else {
                $composer2.useNode();
            }
            Composer boxUpdater = Updater.c($composer2);
            Updater.i(boxUpdater, boxMeasurePolicy, node.getSetMeasurePolicy());
            Updater.i(boxUpdater, boxLocalMap, node.getSetResolvedCompositionLocals());
            Updater.i(boxUpdater, boxKeyHash, node.getSetCompositeKeyHash());
            Updater.g(boxUpdater, node.a());
            Updater.i(boxUpdater, boxMaterialized, node.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            androidx.compose.ui.graphics.vector.ImageVector icon = bookmarkState.getIcon($composer2, $changedState);
            long iconTint = bookmarkState.getIconTint($composer2, $changedState);
            // The icon has a null content description and a fixed 14dp size inside the box, which
            // is sized by rowDefaults.getIconSize().
            IconKt.e(icon, null, SizeKt.p(companion, Dp.m(14)), iconTint, $composer2, 432, 0);
            // Closes the icon box before the inner row is opened, so the box and the inner row are
            // siblings inside the outer row.
            $composer2.endNode();

            // Inner row: spacer followed by the comment column
            MeasurePolicy contentMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), $composer2, 0);
            int contentKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap contentLocalMap = $composer2.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier($composer2, companion);
            Function0<ComposeUiNode> contentFactory = node.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(contentFactory);
            } else {
                $composer2.useNode();
            }
            Composer contentUpdater = Updater.c($composer2);
            Updater.i(contentUpdater, contentMeasurePolicy, node.getSetMeasurePolicy());
            Updater.i(contentUpdater, contentLocalMap, node.getSetResolvedCompositionLocals());
            Updater.i(contentUpdater, contentKeyHash, node.getSetCompositeKeyHash());
            Updater.g(contentUpdater, node.a());
            Updater.i(contentUpdater, contentMaterialized, node.getSetModifier());
            // A fixed 15dp gap between the icon and the comment column.
            SpacerKt.Spacer(SizeKt.u(companion, Dp.m(15)), $composer2, 6);

            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.d(), alignment.getStart(), $composer2, 6);
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap columnLocalMap = $composer2.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier($composer2, companion);
            Function0<ComposeUiNode> columnFactory = node.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(columnFactory);
            } else {
                $composer2.useNode();
            }
            Composer columnUpdater = Updater.c($composer2);
            Updater.i(columnUpdater, columnMeasurePolicy, node.getSetMeasurePolicy());
            Updater.i(columnUpdater, columnLocalMap, node.getSetResolvedCompositionLocals());
            Updater.i(columnUpdater, columnKeyHash, node.getSetCompositeKeyHash());
            Updater.g(columnUpdater, node.a());
            Updater.i(columnUpdater, columnMaterialized, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // $dirty & 896 passes onCommentClick's slot bits through unchanged, since
            // onCommentClick is also BookmarkComment's third parameter at the same bit position.
            if (bookmarkState instanceof SessionLogItemBookmarkState.Bookmarked) {
                $composer2.startReplaceGroup(-1256188550);
                SessionLogItemBookmarkState.Bookmarked bookmarked = (SessionLogItemBookmarkState.Bookmarked) bookmarkState;
                BookmarkComment(bookmarked.getCanEdit(), bookmarked.getComment(), onCommentClick, $composer2, $dirty & 896);
                $composer2.endReplaceGroup();
            } else {
                // Any subtype other than Bookmarked or NotBookmarked opens and closes an empty
                // group, then throws NoWhenBranchMatchedException.
                if (!(bookmarkState instanceof SessionLogItemBookmarkState.NotBookmarked)) {
                    $composer2.startReplaceGroup(-733260999);
                    $composer2.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                // Empty clickable area that opens the comment editor
                $composer2.startReplaceGroup(-1255840854);
                // Not bookmarked: a full-width 36dp box with no content still gives onCommentClick
                // a tap area.
                Modifier placeholder = SizeKt.i(SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null), Dp.m(36));
                Object placeholderInteractionSource = $composer2.rememberedValue();
                if (placeholderInteractionSource == composerCompanion.getEmpty()) {
                    placeholderInteractionSource = InteractionSourceKt.MutableInteractionSource();
                    $composer2.updateRememberedValue(placeholderInteractionSource);
                }
                // Its interaction source is remembered the same way as the icon's, only while the
                // slot still holds Empty.
                BoxKt.Box(ClickableKt.m(placeholder, (MutableInteractionSource) placeholderInteractionSource, null, false, null, null, onCommentClick, 28, null), $composer2, 0);
                $composer2.endReplaceGroup();
            }
            // These three endNode calls close the column, the inner row and the outer row, in that
            // order.
            $composer2.endNode();
            $composer2.endNode();
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart passes the same default mask i, so a modifier omitted by the caller is
            // again replaced by Modifier.Companion.
            final Modifier modifier2 = modifier;
            endRestartGroup.updateScope((composer, changedFlags) -> restartSessionLogSavedItemCell(bookmarkState, onBookmarkClick, onCommentClick, modifier2, $changed, i, composer, changedFlags));
        }
    }

    /**
     * Reads the State's current value. Calling it only from the draw callback keeps the read in
     * the draw phase.
     */
    private static final long getBackgroundColor(State<Color> backgroundColor$delegate) {
        return backgroundColor$delegate.getValue().x();
    }

    /**
     * The drawBehind callback for the icon box. It takes the State rather than a color, so every
     * draw paints with the latest value.
     */
    private static final Unit drawIconBackground(State<Color> backgroundColor$delegate, DrawScope $this$drawBehind) {
        Intrinsics.checkNotNullParameter($this$drawBehind, "$this$drawBehind");
        DrawScope.q0($this$drawBehind, getBackgroundColor(backgroundColor$delegate), 0L, 0L, 0.0f, null, null, 0, 126, null);
        return Unit.INSTANCE;
    }

    /**
     * Calls the cell again with the force bit set and the original default mask, keeping parameter
     * handling the same as the first call.
     */
    private static final Unit restartSessionLogSavedItemCell(SessionLogItemBookmarkState bookmarkState, Function0<Unit> onBookmarkClick, Function0<Unit> onCommentClick, Modifier modifier, int $changed, int i, Composer $composer, int $force) {
        SessionLogSavedItemCell(bookmarkState, onBookmarkClick, onCommentClick, modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), i);
        return Unit.INSTANCE;
    }
}
