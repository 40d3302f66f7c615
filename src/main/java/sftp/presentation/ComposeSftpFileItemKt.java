/*
 * Draws one entry of an SFTP file listing as a Compose row: an icon, the entry name with search
 * matches marked, an optional details text, and an optional second line with subtitle and
 * breadcrumb. ComposeSftpFileItem resolves omitted arguments, picks the icon, tint and dimming,
 * wires tap and long press, and emits nested layout nodes. It hands the name to HighlightedText,
 * which turns the name and the current FilterState into styled text. Both functions follow one
 * Composer pattern: record per-argument change bits, skip the body when nothing changed, and
 * register a restart lambda that calls the function again. The small static lambdas at the bottom
 * are the callbacks those functions store.
 */
package sftp.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;

import app.font.IbmPlexMonoFonts;

import androidx.compose.foundation.BackgroundKt;

import com.valmenex.termius.libtermius.wrappers.sftp.FilterState;

import kotlin.Unit;

import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.Color;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

import sftp.ui.SftpFileIconMapper;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import kotlin.text.StringsKt;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Holds only static members and no fields, so each result depends solely on the arguments and the
 * Composer passed in.
 */
public abstract class ComposeSftpFileItemKt {
    /**
     * Emits one list row. changed and changed1 carry a field per argument from the caller: 2 means
     * equal to last time, 4 means different, and both bits mean the default was used. Bit 0 of
     * changed is a force flag. Each set bit in defaults marks an omitted argument. Missing answers
     * are fetched from the Composer, and the body is skipped when every tested field reads as
     * unchanged. The restart group opened here is closed after either branch.
     */
    public static final void ComposeSftpFileItem(boolean isDirectory, String name, String subtitle, String details,
            String breadcrumb, boolean isParentDir, boolean isSelected, FilterState filterQuery, Function0 onClickAction,
            Function0 onActionAction, Modifier modifier, Composer composer, int changed, int changed1, int defaults) {
        // A field is queried from the Composer only when the caller left its two bits at zero, so
        // answers the caller already knows cost nothing.
        int flags = changed;
        int actionBits = 805306368;
        Intrinsics.checkNotNullParameter(name, "name");
        Composer group = composer.startRestartGroup(-1058757104);
        int changedBit = 4;
        // isDirectory owns the field under mask 6: it gets 4 if the Composer saw a new value and 2
        // if not.
        if ((changed & 6) == 0) {
            flags = changed | (group.changed(isDirectory) ? 4 : 2);
        }
        // name owns the field under mask 0x30 and has no default, so it is always tracked.
        int dirty = (changed & 0x30) == 0 ? flags | (group.changed(name) ? 32 : 16) : flags;
        int subtitleDefault = defaults & 4;
        String subtitleValue;
        // A defaulted argument gets both bits of its field, here 0x180 for subtitle. That includes
        // the bit the skip test looks for, so an omitted argument never forces a rerun. Each later
        // field sits three bits higher: details 0xc00, breadcrumb 0x6000, isParentDir 0x30000.
        if (subtitleDefault != 0) {
            dirty |= 0x180;
            subtitleValue = subtitle;
        } else if ((changed & 0x180) == 0) {
            subtitleValue = subtitle;
            dirty |= group.changed(subtitle) ? 256 : 128;
        } else {
            subtitleValue = subtitle;
        }
        int detailsDefault = defaults & 8;
        if (detailsDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= group.changed(details) ? 2048 : 1024;
        }
        int breadcrumbDefault = defaults & 0x10;
        if (breadcrumbDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= group.changed(breadcrumb) ? 16384 : 8192;
        }
        int parentDirDefault = defaults & 0x20;
        if (parentDirDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= group.changed(isParentDir) ? 131072 : 65536;
        }
        int filterDefault = 0x80 & defaults;
        // filterBits is preset to the full filterQuery field 0xC00000, which is what the defaulted
        // branch ORs in.
        int filterBits = 12582912;
        if (filterDefault == 0) {
            if ((changed & 0xc00000) == 0) {
                // When the caller sets bit 0x1000000, identity comparison through changedInstance
                // is used instead of equality through changed.
                filterBits = ((changed & 0x1000000) == 0 ? group.changed(filterQuery) : group.changedInstance(filterQuery)) ? 8388608 : 4194304;
                dirty |= filterBits;
            }
        } else {
            dirty |= filterBits;
        }
        int onClickDefault = 0x100 & defaults;
        Function0 onClick;
        if (onClickDefault != 0) {
            dirty |= 0x6000000;
            onClick = onClickAction;
        } else {
            onClick = onClickAction;
            if ((changed & 0x6000000) == 0) {
                // Function values are compared by identity with changedInstance.
                dirty |= group.changedInstance(onClickAction) ? 67108864 : 33554432;
            }
        }
        int onActionDefault = defaults & 0x200;
        // actionBits started as 0x30000000, the full onAction field, so the defaulted branch below
        // sets both bits.
        if (onActionDefault == 0) {
            if ((changed & 0x30000000) == 0) {
                actionBits = group.changedInstance(onActionAction) ? 536870912 : 268435456;
                dirty |= actionBits;
            }
        } else {
            dirty |= actionBits;
        }
        int modifierDefault = 0x400 & defaults;
        int dirty1;
        // modifier is tracked in dirty1, not dirty, in its field under mask 6; changedBit supplies
        // the 4 for a new value.
        if (modifierDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (!group.changed(modifier) ? 2 : changedBit);
        } else {
            dirty1 = changed1;
        }
        Function0 onAction;
        String detailsValue;
        FilterState filterValue;
        String breadcrumbValue;
        Modifier modifierValue;
        // Mask 0x12412493 keeps the force bit plus the lower bit of the fields for isDirectory
        // through isParentDir and filterQuery through onAction. Equality with 0x12412492 means
        // each of those reads as unchanged and force is clear. dirty1 must also show the unchanged
        // modifier. Only then is the body skipped.
        if (group.shouldExecute((dirty & 0x12412493) != 306259090 || (dirty1 & 3) != 2, dirty & 1)) {
            // Defaults are applied only in the executing branch. Omitted strings become empty,
            // omitted isParentDir and isSelected become false, and an omitted filter becomes
            // FilterState.NoFilter. An omitted modifier becomes the empty Modifier.
            breadcrumbValue = "";
            if (subtitleDefault != 0) {
                subtitleValue = "";
            }
            if (detailsDefault != 0) {
                detailsValue = "";
            } else {
                detailsValue = details;
            }
            if (breadcrumbDefault == 0) {
                breadcrumbValue = breadcrumb;
            }
            if (parentDirDefault != 0) {
                isParentDir = false;
            }
            isSelected = (defaults & 0x40) != 0 ? false : isSelected;
            if (filterDefault != 0) {
                filterValue = FilterState.NoFilter.INSTANCE;
            } else {
                filterValue = filterQuery;
            }
            if (onClickDefault != 0) {
                // An omitted callback becomes a do-nothing lambda stored in the composition on
                // first use, so later passes reuse the same instance instead of creating a new
                // one.
                Object remembered = group.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> ComposeSftpFileItem$lambda$2$lambda$1();
                    group.updateRememberedValue(remembered);
                }
                onClick = (Function0) remembered;
            }
            if (onActionDefault != 0) {
                Object remembered = group.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> ComposeSftpFileItem$lambda$4$lambda$3();
                    group.updateRememberedValue(remembered);
                }
                onAction = (Function0) remembered;
            } else {
                onAction = onActionAction;
            }
            modifierValue = modifierDefault != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1058757104, dirty, dirty1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposeSftpFileItem (ComposeSftpFileItem.kt:62)");
            }
            // The haptic handler is read from the composition local here so the long-press lambda
            // can capture it.
            HapticFeedback hapticFeedback = group.consume(CompositionLocalsKt.getLocalHapticFeedback());
            // Hidden entries (leading dot, except "..") are drawn dimmed
            float alpha;
            // Examples: ".ssh" gives 0.6, while ".." and "notes.txt" give 1.0. The alpha is later
            // applied to the icon and the text column, not to the spacers.
            if (!Intrinsics.areEqual(name, "..") && StringsKt.startsWith$default(name, ".", false, 2, null)) {
                alpha = 0.6F;
            } else {
                alpha = 1.0F;
            }
            ImageVector icon;
            // The parent entry always shows the rounded upward arrow and ignores isDirectory.
            // Other entries ask SftpFileIconMapper using name and isDirectory. Each branch opens
            // its own replace-group key so the Composer can tell which branch produced the stored
            // slots.
            if (isParentDir) {
                group.startReplaceGroup(807521129);
                group.endReplaceGroup();
                icon = androidx.compose.material.icons.rounded.ArrowUpwardKt.getArrowUpward(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
            } else {
                group.startReplaceGroup(807568311);
                // The change bits are remapped to getFileIcon's parameter order. name's field
                // moves from bits 4-6 down to 1-3 (dirty >> 3 & 0xe), and isDirectory's moves from
                // bits 1-3 up to 4-6 (dirty << 3 & 0x70).
                icon = SftpFileIconMapper.instance.getFileIcon(name, isDirectory, group, dirty >> 3 & 0xe | dirty << 3 & 0x70);
                group.endReplaceGroup();
            }
            Color.Companion colorCompanion = Color.Companion;
            // The chain starts from the caller's modifier, so anything the caller set comes before
            // the calls added here.
            Modifier sizedModifier = SizeKt.i(SizeKt.h(BackgroundKt.d(modifierValue,
                    colorCompanion.f(), null, 2, null), 0.0F, 1, null), Dp.m(55));
            // The value 10 feeds the clip shape and all three Spacer calls, so changing it affects
            // both.
            float padding = 10;
            Modifier clippedModifier = ClipKt.clip(sizedModifier, RoundedCornerShapeKt.c(Dp.m(padding)));
            // Long press gives haptic feedback and then runs the action callback
            boolean longClickChanged = group.changedInstance(hapticFeedback) | (dirty & 0x70000000) == 536870912;
            Object longClickValue = group.rememberedValue();
            if (longClickChanged || longClickValue == Composer.Companion.getEmpty()) {
                Function0 action = onAction;
                longClickValue = (Function0) () -> ComposeSftpFileItem$lambda$6$lambda$5(hapticFeedback, action);
                group.updateRememberedValue(longClickValue);
            }
            Function0 onLongClick = (Function0) longClickValue;
            // The click lambda depends only on onClick, whose new-value pattern is 0x4000000. A
            // defaulted onClick has 0x6000000, does not match, and keeps the lambda stored on the
            // first pass.
            boolean clickChanged = (dirty & 0xe000000) == 67108864;
            Object clickValue = group.rememberedValue();
            if (clickChanged || clickValue == Composer.Companion.getEmpty()) {
                Function0 click = onClick;
                clickValue = (Function0) () -> ComposeSftpFileItem$lambda$10(click);
                group.updateRememberedValue(clickValue);
            }
            // Tap goes to the stored click lambda and long press to the stored long-press lambda.
            Modifier clickableModifier = androidx.compose.foundation.ClickableKt.combinedClickable_hoGz1lA$default(clippedModifier, false, null, null, null, onLongClick, null, false, null, (Function0) clickValue, 239, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Horizontal start = arrangement.h();
            Alignment.Companion alignment = Alignment.Companion;
            // Outer row node. Each layout node below is opened with startReusableNode. It is built
            // with the factory while the Composer is inserting (first composition) or reused with
            // useNode afterwards. It is then updated through Updater with its measure policy,
            // locals, key hash and materialized modifier. Anything emitted before the matching
            // endNode becomes its child.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, alignment.i(), group, 54);
            int rowKeyHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap rowLocals = group.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(group, clickableModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 rowFactory = node.b();
            if (group.getApplier() == null) {
                ComposablesKt.d();
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(rowFactory);
            } else {
                group.useNode();
            }
            Composer rowUpdater = Updater.c(group);
            Updater.i(rowUpdater, rowPolicy, node.d());
            Updater.i(rowUpdater, rowLocals, node.f());
            Updater.i(rowUpdater, rowKeyHash, node.c());
            Updater.g(rowUpdater, node.a());
            Updater.i(rowUpdater, rowModifier, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            // Children of the outer row, in order: spacer, icon, spacer, text column, spacer.
            SpacerKt.Spacer(SizeKt.u(companion, Dp.m(padding)), group, 6);
            long tint;
            // The parent entry's icon uses the theme accent colour; all other icons use
            // Color.Companion.g().
            if (isParentDir) {
                group.startReplaceGroup(-593695868);
                tint = ExtendedMaterialTheme.INSTANCE.getColors(group, 6).getAccent();
                group.endReplaceGroup();
            } else {
                group.startReplaceGroup(-593617283);
                group.endReplaceGroup();
                tint = colorCompanion.g();
            }
            // The name-based alpha is applied to the icon here.
            IconKt.e(icon, null, AlphaKt.alpha(SizeKt.p(companion, Dp.m(25)), alpha), tint, group, 48, 0);
            SpacerKt.Spacer(SizeKt.u(companion, Dp.m(padding)), group, 6);
            // The column carries the same alpha, so every text inside it is dimmed together with
            // the icon.
            Modifier columnBase = AlphaKt.alpha(RowScope.c(rowScope, companion, 1.0F, false, 2, null), alpha);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.i(), alignment.k(), group, 0);
            int columnKeyHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap columnLocals = group.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(group, columnBase);
            Function0 columnFactory = node.b();
            if (group.getApplier() == null) {
                ComposablesKt.d();
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(columnFactory);
            } else {
                group.useNode();
            }
            Composer columnUpdater = Updater.c(group);
            Updater.i(columnUpdater, columnPolicy, node.d());
            Updater.i(columnUpdater, columnLocals, node.f());
            Updater.i(columnUpdater, columnKeyHash, node.c());
            Updater.g(columnUpdater, node.a());
            Updater.i(columnUpdater, columnModifier, node.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // First line of the column: the highlighted name, followed by the details text when
            // there is one.
            Modifier nameRowBase = SizeKt.h(companion, 0.0F, 1, null);
            Alignment.Vertical nameRowAlignment = alignment.i();
            MeasurePolicy nameRowPolicy = RowKt.rowMeasurePolicy(arrangement.h(), nameRowAlignment, group, 54);
            int nameRowKeyHash = Long.hashCode(ComposablesKt.b(group, 0));
            CompositionLocalMap nameRowLocals = group.getCurrentCompositionLocalMap();
            Modifier nameRowModifier = ComposedModifierKt.materializeModifier(group, nameRowBase);
            Function0 nameRowFactory = node.b();
            if (group.getApplier() == null) {
                ComposablesKt.d();
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(nameRowFactory);
            } else {
                group.useNode();
            }
            Composer nameRowUpdater = Updater.c(group);
            Updater.i(nameRowUpdater, nameRowPolicy, node.d());
            Updater.i(nameRowUpdater, nameRowLocals, node.f());
            Updater.i(nameRowUpdater, nameRowKeyHash, node.c());
            Updater.g(nameRowUpdater, node.a());
            Updater.i(nameRowUpdater, nameRowModifier, node.e());
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            HighlightedText(rowScope, name, filterValue, theme.getColors(group, 6).getHighlight(),
                    theme.getColors(group, 6).getTextPrimary(), group, dirty & 0x70 | 6 | dirty >> 15 & 0x380, 0);
            // An empty details string, which is also the default, emits only an empty replace
            // group under a different key, so slot positions stay consistent between the two
            // cases.
            if (detailsValue.length() > 0) {
                group.startReplaceGroup(2060809479);
                TextStyle captionStyle = theme.getTypography(group, 6).getCaption();
                FontFamily monoFamily = IbmPlexMonoFonts.getIbmPlexMonoFamily();
                TextStyle detailsStyle = TextStyle.c(captionStyle, 0L, TextUnitKt.f(10), null, null, null, monoFamily, null, 0L, null, null, null, 0L, null,
                        null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777181, null);
                TextKt.j(detailsValue, null, theme.getColors(group, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.getEnd_e0LSkKk()), 0L, 0,
                        false, 0, 0, null, detailsStyle, group, dirty >> 9 & 0xe, 0, 130042);
            } else {
                group.startReplaceGroup(2056056404);
            }
            group.endReplaceGroup();
            // Closes the name row; the column stays open for the optional second line.
            group.endNode();
            // This test uses the name "..", not isParentDir. The line appears when subtitle or
            // breadcrumb is non-empty. Example: name "src", subtitle "", breadcrumb "/home" still
            // shows the line, with an empty subtitle text.
            if (!Intrinsics.areEqual(name, "..") && (subtitleValue.length() > 0 || breadcrumbValue.length() > 0)) {
                group.startReplaceGroup(-1281646709);
                Modifier infoRowBase = SizeKt.h(companion, 0.0F, 1, null);
                Alignment.Vertical infoRowAlignment = alignment.i();
                MeasurePolicy infoRowPolicy = RowKt.rowMeasurePolicy(arrangement.h(), infoRowAlignment, group, 54);
                int infoRowKeyHash = Long.hashCode(ComposablesKt.b(group, 0));
                CompositionLocalMap infoRowLocals = group.getCurrentCompositionLocalMap();
                Modifier infoRowModifier = ComposedModifierKt.materializeModifier(group, infoRowBase);
                Function0 infoRowFactory = node.b();
                if (group.getApplier() == null) {
                    ComposablesKt.d();
                }
                group.startReusableNode();
                if (group.getInserting()) {
                    group.createNode(infoRowFactory);
                } else {
                    group.useNode();
                }
                Composer infoRowUpdater = Updater.c(group);
                Updater.i(infoRowUpdater, infoRowPolicy, node.d());
                Updater.i(infoRowUpdater, infoRowLocals, node.f());
                Updater.i(infoRowUpdater, infoRowKeyHash, node.c());
                Updater.g(infoRowUpdater, node.a());
                Updater.i(infoRowUpdater, infoRowModifier, node.e());
                // Subtitle and breadcrumb each get a style built from the caption style with the
                // value 10 and the family from IbmPlexMonoFonts, the same recipe as details.
                TextStyle captionStyle = theme.getTypography(group, 6).getCaption();
                FontFamily monoFamily = IbmPlexMonoFonts.getIbmPlexMonoFamily();
                TextStyle subtitleStyle = TextStyle.c(captionStyle, 0L, TextUnitKt.f(10), null, null, null, monoFamily, null, 0L, null, null, null, 0L, null,
                        null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777181, null);
                long secondaryColor = theme.getColors(group, 6).getTextSecondary();
                int ellipsis = TextOverflow.Companion.b();
                TextKt.j(subtitleValue, RowScope.c(rowScope, companion, 1.0F, false, 2, null), secondaryColor, null, 0L, null, null, null, 0L, null, null, 0L,
                        ellipsis, false, 1, 0, null, subtitleStyle, group, dirty >> 6 & 0xe, 24960, 110584);
                TextStyle breadcrumbCaption = theme.getTypography(group, 6).getCaption();
                FontFamily breadcrumbFamily = IbmPlexMonoFonts.getIbmPlexMonoFamily();
                TextStyle breadcrumbStyle = TextStyle.c(breadcrumbCaption, 0L, TextUnitKt.f(10), null, null, null, breadcrumbFamily, null, 0L, null, null, null, 0L, null,
                        null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777181, null);
                TextKt.j(breadcrumbValue, null, theme.getColors(group, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.getEnd_e0LSkKk()), 0L, 0,
                        false, 0, 0, null, breadcrumbStyle, group, dirty >> 12 & 0xe, 0, 130042);
                // Closes the info row.
                group.endNode();
            } else {
                group.startReplaceGroup(-1286959272);
            }
            group.endReplaceGroup();
            // Closes the column. After the trailing spacer, the next endNode closes the outer row.
            // Each startReusableNode above has exactly one endNode on every path, and this balance
            // must hold after any edit.
            group.endNode();
            SpacerKt.Spacer(SizeKt.u(companion, Dp.m(padding)), group, 6);
            group.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The skip path keeps the previous output and copies the raw arguments into the
            // locals, so the restart lambda below has values to pass.
            group.skipToGroupEnd();
            detailsValue = details;
            breadcrumbValue = breadcrumb;
            onAction = onActionAction;
            modifierValue = modifier;
            filterValue = filterQuery;
        }
        // endRestartGroup returns null when no restart is needed. Otherwise the lambda reruns this
        // function with the resolved values, with changed | 1 set and passed through
        // updateChangedFlags, and with the same defaults mask.
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            String finalSubtitle = subtitleValue;
            String finalDetails = detailsValue;
            String finalBreadcrumb = breadcrumbValue;
            boolean finalParentDir = isParentDir;
            boolean finalSelected = isSelected;
            FilterState finalFilter = filterValue;
            Function0 finalOnClick = onClick;
            Function0 finalOnAction = onAction;
            Modifier finalModifier = modifierValue;
            scope.updateScope((nextComposer, force) -> ComposeSftpFileItem$lambda$18(isDirectory, name, finalSubtitle, finalDetails,
                    finalBreadcrumb, finalParentDir, finalSelected, finalFilter, finalOnClick, finalOnAction, finalModifier,
                    changed, changed1, defaults, nextComposer, force));
        }
    }

    /**
     * Default onClick; does nothing.
     */
    private static final Unit ComposeSftpFileItem$lambda$2$lambda$1() {
        return Unit.INSTANCE;
    }

    /**
     * Default onAction; does nothing.
     */
    private static final Unit ComposeSftpFileItem$lambda$4$lambda$3() {
        return Unit.INSTANCE;
    }

    /**
     * Uses the haptic handler and onAction captured when the lambda was stored; a new pair only
     * takes effect once the lambda is rebuilt during composition.
     */
    private static final Unit ComposeSftpFileItem$lambda$6$lambda$5(HapticFeedback hapticFeedback, Function0 onAction) {
        hapticFeedback.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
        onAction.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Forwards a tap to the onClick captured when this lambda was stored.
     */
    private static final Unit ComposeSftpFileItem$lambda$10(Function0 onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: setting bit 0 of changed forces the body to run even when no argument
     * changed; changed1 and defaults are passed along.
     */
    private static final Unit ComposeSftpFileItem$lambda$18(boolean isDirectory, String name, String subtitle, String details,
            String breadcrumb, boolean isParentDir, boolean isSelected, FilterState filterQuery, Function0 onClickAction,
            Function0 onActionAction, Modifier modifier, int changed, int changed1, int defaults, Composer composer, int force) {
        ComposeSftpFileItem(isDirectory, name, subtitle, details, breadcrumb, isParentDir, isSelected, filterQuery, onClickAction,
                onActionAction, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Emits the name as styled text. Only a FilterQuery whose text is non-empty produces marked
     * matches; any other FilterState, or an empty query, yields the plain text. The change-bit
     * handling mirrors ComposeSftpFileItem for five arguments, with defaults for the two colours.
     */
    private static final void HighlightedText(RowScope rowScope, String text, FilterState filterState, long highlightBackground,
            long textColor, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer group = composer.startRestartGroup(-1616326470);
        if ((changed & 6) == 0) {
            dirty = (group.changed(rowScope) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= group.changed(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? group.changed(filterState) : group.changedInstance(filterState)) ? 256 : 128;
        }
        int backgroundDefault = defaults & 4;
        if (backgroundDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= group.changed(highlightBackground) ? 2048 : 1024;
        }
        int colorDefault = defaults & 8;
        if (colorDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= group.changed(textColor) ? 16384 : 8192;
        }
        // Mask 0x2493 keeps the force bit and the unchanged bit of all five fields. A result of
        // 0x2492 means all are unchanged and force is clear, so the body is skipped.
        if (group.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // An omitted highlightBackground becomes yellow.
            highlightBackground = backgroundDefault != 0 ? Color.Companion.getYellow_0d7_KjU() : highlightBackground;
            if (colorDefault != 0) {
                textColor = Color.Companion.a();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1616326470, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.HighlightedText (ComposeSftpFileItem.kt:180)");
            }
            AnnotatedString annotated;
            // The labeled block lets the match loop jump past the plain-text fallback once the
            // annotated string is complete.
            build: {
                if (filterState instanceof FilterState.FilterQuery) {
                    FilterState.FilterQuery query = (FilterState.FilterQuery) filterState;
                    if (query.getQuery().getText().length() > 0) {
                        // Case-insensitive search; every match gets a bold span with the highlight background
                        AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
                        String queryText = query.getQuery().getText();
                        // The search compares the original text char by char, ignoring case and
                        // independent of the device locale, so match indices are valid for
                        // slicing the original text.
                        Locale locale = Locale.ROOT;
                        String lowerQuery = queryText.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerQuery, "toLowerCase(...)");
                        String lowerText = text.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerText, "toLowerCase(...)");
                        // start is where the next search begins; everything before it has already
                        // been appended.
                        int start = 0;
                        while (true) {
                            // Example: text "Readme.md", query "ME". The first match is at 4, so
                            // "Read" is appended, then "me" with the style, taken from the
                            // original text so its case is kept. start becomes 6. There is no
                            // further match, so ".md" is appended.
                            int match = StringsKt.indexOf(text, queryText, start, true);
                            if (match == -1) {
                                String rest = text.substring(start);
                                Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
                                builder.append(rest);
                                annotated = builder.toAnnotatedString();
                                break build;
                            }
                            String before = text.substring(start, match);
                            Intrinsics.checkNotNullExpressionValue(before, "substring(...)");
                            builder.append(before);
                            FontWeight weight = FontWeight.Companion.getBold();
                            int styleIndex = builder.pushStyle(new SpanStyle(textColor, 0L, weight, null, null, null, null, 0L, null, null, null, highlightBackground,
                                    null, null, null, null, 63482, null));
                            try {
                                // The slice has the query's length, since case-insensitive
                                // comparison here matches char for char.
                                String matched = text.substring(match,
                                        ((FilterState.FilterQuery) filterState).getQuery().getText().length() + match);
                                Intrinsics.checkNotNullExpressionValue(matched, "substring(...)");
                                builder.append(matched);
                                Unit unit = Unit.INSTANCE;
                            } finally {
                                // Popping in finally keeps the style stack balanced even if
                                // substring throws, so text appended later is not styled.
                                builder.pop(styleIndex);
                            }
                            // Jumping past the whole match makes matches non-overlapping: "aaa"
                            // with query "aa" marks only the first two chars. Because the query is
                            // non-empty, start grows every round, so the loop ends.
                            start = match + query.getQuery().getText().length();
                        }
                    }
                }
                // Reached for a non-query filter or an empty query.
                annotated = new AnnotatedString(text, null, 2, null);
            }
            TextStyle bodyStyle = ExtendedMaterialTheme.INSTANCE.getTypography(group, 6).getBody();
            int ellipsis = TextOverflow.Companion.b();
            // The annotated string goes to TextKt.k with textColor and the theme body style.
            TextKt.k(annotated, RowScope.c(rowScope, Modifier.Companion, 1.0F, false, 2, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L,
                    ellipsis, false, 1, 0, null, null, bodyStyle, group, dirty >> 6 & 0x380, 24960, 241656);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            group.skipToGroupEnd();
        }
        // Registers the same kind of restart as ComposeSftpFileItem, with the resolved colours.
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            long background = highlightBackground;
            long color = textColor;
            scope.updateScope((nextComposer, force) -> HighlightedText$lambda$22(rowScope, text, filterState, background, color, changed, defaults,
                    nextComposer, force));
        }
    }

    /**
     * Restart entry: setting bit 0 of changed forces the body to run again.
     */
    private static final Unit HighlightedText$lambda$22(RowScope rowScope, String text, FilterState filterState, long highlightBackground,
            long textColor, int changed, int defaults, Composer composer, int force) {
        HighlightedText(rowScope, text, filterState, highlightBackground, textColor, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
