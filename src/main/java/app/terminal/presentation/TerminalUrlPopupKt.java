/*
 * Shows a dialog that lists URL strings, each as a row whose tap or long press hands that string
 * to the caller. TerminalUrlPopup opens the dialog with onDismiss, and its content lambda runs
 * dialogContent, which calls TerminalUrlPopupContent to draw a surface in the palette's hover
 * color. popupContentBody then builds a column with a title, a spacer and one UrlPopupItem per
 * list entry. Each row keeps two remembered boolean states: one chooses one line or unlimited
 * lines for the text, the other is fed from the text layout callback while collapsed and decides
 * whether an expand or collapse toggle is drawn. Each composable uses the same restart-group
 * pattern and re-enters through its recompose helper when its scope is invalidated.
 */
package app.terminal.presentation;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import app.icons.CollapseKt;
import app.icons.ExpandKt;
import app.icons.IconPack;

import androidx.compose.ui.geometry.Offset;

import java.util.Iterator;
import java.util.List;

import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextLayoutResult;

import modifiers.ClickableModifiers;

import ui.theme.TerminalPalette;
import ui.theme.TerminalPaletteLocalKt;

import shapes.ShapeTokens;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.material3.AlertDialogDefaults;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Holds only static members, so it is never instantiated. The abstract modifier blocks direct
 * construction.
 */
public abstract class TerminalUrlPopupKt {

    /**
     * Width bounds in dp. They are read only when the surface modifier is built in
     * TerminalUrlPopupContent.
     */
    private static final float MinWidth = Dp.m(280);
    private static final float MaxWidth = Dp.m(560);

    /**
     * i carries the caller's change flags, three bits per parameter in argument order: urls at 6,
     * onClick at 48, onLongClick at 384 and onDismiss at 3072. A slot left at zero is filled here
     * by comparing the argument with the value the composer remembers.
     */
    public static final void TerminalUrlPopup(List urls, Function1 onClick, Function1 onLongClick, Function0 onDismiss, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(urls, "urls");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onLongClick, "onLongClick");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer startRestartGroup = composer.startRestartGroup(-1270263885);
        int i2;
        // When the caller gave no flag for urls, the instance is compared: 4 marks it changed and
        // 2 marks it unchanged. The same 2-and-4 pattern repeats for each later slot, shifted
        // three bits each time.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changedInstance(urls) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changedInstance(onClick) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= startRestartGroup.changedInstance(onLongClick) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= startRestartGroup.changedInstance(onDismiss) ? 2048 : 1024;
        }
        // The mask keeps the low force bit and the "unchanged" bit of each slot. If all four
        // arguments are unchanged, the flags are 2|16|128|1024 = 1170, the test is false, and the
        // composer may skip. If urls changed, its slot holds 4, the masked value is 1168, and the
        // body runs.
        if (startRestartGroup.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1270263885, i2, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalUrlPopup (TerminalUrlPopup.kt:58)");
            }
            // onDismiss's flags sit at 1024/2048, so shifting right by 9 and masking with 14 moves
            // them to 2/4, the first-parameter slot, which matches onDismiss being the first
            // argument here. The content lambda is remembered under its own key and only forwards
            // to dialogContent.
            AlertDialogKt.l(onDismiss, null, new DialogProperties(true, true, false),
                    ComposableLambdaKt.d(1903626349, true,
                            (Function2) (composer2, changed) -> dialogContent(urls, onClick, onLongClick, (Composer) composer2, (Integer) changed),
                            startRestartGroup, 54), startRestartGroup, (i2 >> 9) & 14 | 3456, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously composed dialog in place unchanged.
            startRestartGroup.skipToGroupEnd();
        }
        // A null scope means nothing read during this pass can trigger a restart. Otherwise the
        // lambda captures the original arguments so a later restart can replay the call.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer2, changed) -> recomposeTerminalUrlPopup(urls, onClick, onLongClick, onDismiss, i,
                    composer2, changed));
        }
    }

    /**
     * Body of the dialog's content lambda. It passes null and default mask 8 so
     * TerminalUrlPopupContent substitutes its own default modifier.
     */
    private static final Unit dialogContent(List urls, Function1 onClick, Function1 onLongClick, Composer composer2, int i3) {
        if (composer2.shouldExecute((i3 & 3) != 2, i3 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1903626349, i3, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalUrlPopup.<anonymous> (TerminalUrlPopup.kt:67)");
            }
            // The flags argument 0 tells the callee to compare every parameter itself.
            TerminalUrlPopupContent(urls, onClick, onLongClick, null, composer2, 0, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry. i | 1 sets the force bit so the replayed call recomposes instead of skipping,
     * and updateChangedFlags adjusts the stored bits for reuse.
     */
    private static final Unit recomposeTerminalUrlPopup(List list, Function1 onClick, Function1 onLongClick, Function0 onDismiss, int i, Composer composer, int i2) {
        TerminalUrlPopup(list, onClick, onLongClick, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Bit 8 of i2 marks modifier as defaulted, so callers may pass null for it.
     */
    private static final void TerminalUrlPopupContent(List urls, Function1 onClick, Function1 onLongClick,
            Modifier modifier, Composer composer, int i, int i2) {
        int i3 = i;
        Composer startRestartGroup = composer.startRestartGroup(7610691);
        if ((i & 6) == 0) {
            i3 = (startRestartGroup.changedInstance(urls) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            i3 |= startRestartGroup.changedInstance(onClick) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= startRestartGroup.changedInstance(onLongClick) ? 256 : 128;
        }
        // A defaulted modifier gets flag 3072, so it never counts as changed. Otherwise it is
        // compared with changed(), not changedInstance, so equal modifiers count as unchanged.
        int i4 = i2 & 8;
        Modifier modifier2;
        if (i4 != 0) {
            i3 |= 3072;
            modifier2 = modifier;
        } else if ((i & 3072) == 0) {
            modifier2 = modifier;
            i3 |= startRestartGroup.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // The default is substituted only inside the executing branch. Because i2 is passed
        // through unchanged on restart, the default bit is seen again each time.
        if (startRestartGroup.shouldExecute((i3 & 1171) != 1170, i3 & 1)) {
            if (i4 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(7610691, i3, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalUrlPopupContent (TerminalUrlPopup.kt:81)");
            }
            // The shape comes from the dialog defaults and the color from the terminal palette
            // composition local, so a palette change reaches this surface on the next
            // recomposition.
            Shape shape = AlertDialogDefaults.INSTANCE.getShape(startRestartGroup, AlertDialogDefaults.$stable);
            long hoverColor = ((TerminalPalette) startRestartGroup.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getHoverColor();
            // The surface content is a remembered lambda keyed -722027000 that forwards to
            // popupContentBody. The surface is handed the caller's modifier together with MinWidth
            // and MaxWidth.
            SurfaceKt.c(SizeKt.v(modifier2, MinWidth, MaxWidth), shape, hoverColor, 0L, 0.0f, 0.0f, null,
                    ComposableLambdaKt.d(-722027000, true,
                            (Function2) (composer2, changed) -> popupContentBody(urls, onClick, onLongClick, (Composer) composer2, (Integer) changed),
                            startRestartGroup, 54),
                    startRestartGroup, 12582912, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Copied into a local because the restart lambda needs an effectively final reference,
            // and it carries any defaulted value already substituted.
            Modifier finalModifier = modifier2;
            endRestartGroup.updateScope((composer2, changed) -> recomposeTerminalUrlPopupContent(urls, onClick, onLongClick, finalModifier, i, i2,
                    composer2, changed));
        }
    }

    /**
     * Builds the column node by hand: measure policy, locals, key hash and modifier are written
     * before the children. This node must be closed by the single endNode further down.
     */
    private static final Unit popupContentBody(List urls, Function1 onClick, Function1 onLongClick, Composer composer2, int i7) {
        if (composer2.shouldExecute((i7 & 3) != 2, 1 & i7)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-722027000, i7, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.TerminalUrlPopupContent.<anonymous> (TerminalUrlPopup.kt:91)");
            }
            // Children are spaced 10 dp apart, and the column gets 24 dp of padding, applied
            // through the modifier that is materialized below.
            Arrangement.Vertical spacedBy = Arrangement.INSTANCE.p(Dp.m(10));
            Modifier.Companion companion = Modifier.Companion;
            Modifier padding = PaddingKt.n(companion, Dp.m(24));
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(spacedBy, Alignment.Companion.k(), composer2, 6);
            // The composite key hash is a long. Long.hashCode folds it to the int the node setter
            // expects.
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
            CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.e(composer2, padding);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0 constructor = companion3.getConstructor();
            // Emitting a node without an applier cannot work, so invalidApplier is called to
            // report it before any node is started.
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new node is created from the constructor. On later passes the
            // existing node at this position is reused, and the Updater calls below refresh it.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            // Each Updater call writes a value into the node. The modifier is set last, after the
            // measure policy and composition locals.
            Composer constructorImpl = Updater.c(composer2);
            Updater.i(constructorImpl, columnMeasurePolicy, companion3.getSetMeasurePolicy());
            Updater.i(constructorImpl, currentCompositionLocalMap, companion3.getSetResolvedCompositionLocals());
            Updater.i(constructorImpl, currentCompositeKeyHash, companion3.getSetCompositeKeyHash());
            Updater.g(constructorImpl, companion3.a());
            Updater.i(constructorImpl, modifierMaterialize, companion3.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The title text comes from a string resource and uses the palette's UI color with the
            // theme's title style. Only the text, modifier, color and style are given explicitly.
            String stringResource = StringResources_androidKt.b(R.string.terminal_url_popup_title, composer2, 6);
            TextStyle titleStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer2, 6).getTitleStyle();
            TextKt.j(stringResource, companion, ((TerminalPalette) composer2.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer2, 48, 0, 131064);
            SpacerKt.a(SizeKt.i(companion, Dp.m(6)), composer2, 6);
            // The replace group wraps the variable-length loop so a change in item count does not
            // shift the slots of the enclosing column. With an empty list, only the title and
            // spacer are shown.
            composer2.startReplaceGroup(-689097727);
            Iterator it = urls.iterator();
            while (it.hasNext()) {
                // Items carry no keys, so they are matched by position. Removing an earlier URL
                // makes the rows below reuse the expanded and toggle state of the rows that were
                // above them.
                UrlPopupItem((String) it.next(), onClick, onLongClick, null, composer2, 0, 8);
            }
            composer2.endReplaceGroup();
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for TerminalUrlPopupContent. The force bit is set, and i2 is passed as is so
     * the default modifier is substituted again.
     */
    private static final Unit recomposeTerminalUrlPopupContent(List list, Function1 onClick, Function1 onLongClick, Modifier modifier, int i, int i2, Composer composer, int i3) {
        TerminalUrlPopupContent(list, onClick, onLongClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * A single URL row. text uses changed() equality, so a new string with equal contents counts
     * as unchanged. The callbacks use instance identity.
     */
    private static final void UrlPopupItem(String text, Function1 onClick, Function1 onLongClick,
            Modifier modifier, Composer composer, int i, int i2) {
        int i3 = i;
        Composer startRestartGroup = composer.startRestartGroup(-823323574);
        if ((i & 6) == 0) {
            i3 = (startRestartGroup.changed(text) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            i3 |= startRestartGroup.changedInstance(onClick) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= startRestartGroup.changedInstance(onLongClick) ? 256 : 128;
        }
        // Same default-modifier handling as TerminalUrlPopupContent: mask 8 in i2 means the caller
        // passed no modifier.
        int i4 = i2 & 8;
        Modifier modifier2;
        if (i4 != 0) {
            i3 |= 3072;
            modifier2 = modifier;
        } else if ((i & 3072) == 0) {
            modifier2 = modifier;
            i3 |= startRestartGroup.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        if (startRestartGroup.shouldExecute((i3 & 1171) != 1170, i3 & 1)) {
            if (i4 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-823323574, i3, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.UrlPopupItem (TerminalUrlPopup.kt:122)");
            }
            // The remember slots below are positional, and their order must not change between
            // passes. The first boolean state controls expansion and starts false, so every new
            // row begins on one line.
            Object rememberedValue = startRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            MutableState mutableBooleanState = (MutableState) rememberedValue;
            // The second boolean state starts false, so the toggle is hidden until the first text
            // layout reports back.
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            MutableState mutableBooleanState2 = (MutableState) rememberedValue2;
            Alignment.Companion companion2 = Alignment.Companion;
            Alignment.Vertical centerVertically = companion2.l();
            // The row fills the width, is clipped to the small shape and is tinted, and the click
            // modifier is stacked on top of that.
            Modifier background = BackgroundKt.d(ClipKt.a(SizeKt.fillMaxWidth$default(modifier2, 0.0f, 1, null), ShapeTokens.getSmallShape()),
                    ((TerminalPalette) startRestartGroup.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiTintColor(), null, 2, null);
            int textChanged = i3 & 14;
            // The long-click lambda is rebuilt only when onLongClick's slot reports changed (256)
            // or text's slot reports changed (4). Otherwise the stored lambda, with its captured
            // callback and text, is reused.
            boolean z = (i3 & 896) == 256 || textChanged == 4;
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (z || rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = (Function1) event -> invokeOnLongClick(onLongClick, text, (Offset) event);
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            Function1 longClickHandler = (Function1) rememberedValue3;
            // Same rule for the tap lambda, using onClick's changed value 32 in the 112 mask.
            boolean z2 = (i3 & 112) == 32 || textChanged == 4;
            Object rememberedValue4 = startRestartGroup.rememberedValue();
            if (z2 || rememberedValue4 == companion.getEmpty()) {
                rememberedValue4 = (Function1) event -> invokeOnClick(onClick, text, (Offset) event);
                startRestartGroup.updateRememberedValue(rememberedValue4);
            }
            // Both handlers receive an Offset, which invokeOnClick and invokeOnLongClick ignore,
            // passing only the URL string on.
            Modifier clickable = ClickableModifiers.clickable(background, false, null, null, false, longClickHandler, null, (Function1) rememberedValue4, startRestartGroup, 0, 47);
            float itemSpacing = 10;
            Modifier padding = PaddingKt.n(clickable, Dp.m(itemSpacing));
            MeasurePolicy rowMeasurePolicy = RowKt.b(Arrangement.INSTANCE.h(), centerVertically, startRestartGroup, 48);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.e(startRestartGroup, padding);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0 constructor = companion3.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer constructorImpl = Updater.c(startRestartGroup);
            Updater.i(constructorImpl, rowMeasurePolicy, companion3.getSetMeasurePolicy());
            Updater.i(constructorImpl, currentCompositionLocalMap, companion3.getSetResolvedCompositionLocals());
            Updater.i(constructorImpl, currentCompositeKeyHash, companion3.getSetCompositeKeyHash());
            Updater.g(constructorImpl, companion3.a());
            Updater.i(constructorImpl, modifierMaterialize, companion3.getSetModifier());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            TextStyle bodyStyle = ExtendedMaterialTheme.INSTANCE.getTypography(startRestartGroup, 6).getBodyStyle();
            long uiColor = ((TerminalPalette) startRestartGroup.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiColor();
            // Collapsed rows allow one line. Expanded rows use Integer.MAX_VALUE, which gives the
            // text no line limit.
            int maxLines = isExpanded(mutableBooleanState) ? Integer.MAX_VALUE : 1;
            int overflow = TextOverflow.Companion.b();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The weight of 1 lets the text take the space left over after the optional toggle
            // box.
            Modifier weight = RowScope.c(rowScopeInstance, modifierCompanion, 1.0f, false, 2, null);
            // Remembered once with no keys. This is valid because the two captured states are
            // themselves remembered, so their identity holds for the life of this row.
            Object rememberedValue5 = startRestartGroup.rememberedValue();
            if (rememberedValue5 == companion.getEmpty()) {
                rememberedValue5 = (Function1) result -> handleResult(mutableBooleanState, mutableBooleanState2, (TextLayoutResult) result);
                startRestartGroup.updateRememberedValue(rememberedValue5);
            }
            Function1 onTextLayout = (Function1) rememberedValue5;
            // textChanged is forwarded as the flags of the text parameter, so the text composable
            // can reuse this row's comparison.
            TextKt.j(text, weight, uiColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, maxLines, 0, onTextLayout, bodyStyle, startRestartGroup, textChanged, 1573248, 45048);
            // Whether to draw the toggle is read from the second state. A change made in the
            // layout callback therefore recomposes the row and adds or removes the box.
            if (isLoading(mutableBooleanState2)) {
                // The two branches use different group keys, so switching between them replaces
                // the box slots cleanly. Both branches are closed by the shared endReplaceGroup.
                startRestartGroup.startReplaceGroup(644487333);
                SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(15)), startRestartGroup, 6);
                Alignment center = companion2.e();
                Modifier background2 = BackgroundKt.d(ClipKt.a(SizeKt.p(modifierCompanion, Dp.m(20)), ShapeTokens.getMediumShape()),
                        ((TerminalPalette) startRestartGroup.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiTintColor(), null, 2, null);
                // The toggle lambda captures only the remembered expansion state, so it can be
                // created once.
                Object rememberedValue6 = startRestartGroup.rememberedValue();
                if (rememberedValue6 == companion.getEmpty()) {
                    rememberedValue6 = (Function0) () -> toggleExpanded(mutableBooleanState);
                    startRestartGroup.updateRememberedValue(rememberedValue6);
                }
                Modifier clickable2 = ClickableKt.q(background2, false, null, null, null, (Function0) rememberedValue6, 15, null);
                MeasurePolicy boxMeasurePolicy = BoxKt.i(center, false);
                int currentCompositeKeyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
                CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize2 = ComposedModifierKt.e(startRestartGroup, clickable2);
                Function0 constructor2 = companion3.getConstructor();
                if (startRestartGroup.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                startRestartGroup.startReusableNode();
                if (startRestartGroup.getInserting()) {
                    startRestartGroup.createNode(constructor2);
                } else {
                    startRestartGroup.useNode();
                }
                Composer constructorImpl2 = Updater.c(startRestartGroup);
                Updater.i(constructorImpl2, boxMeasurePolicy, companion3.getSetMeasurePolicy());
                Updater.i(constructorImpl2, currentCompositionLocalMap2, companion3.getSetResolvedCompositionLocals());
                Updater.i(constructorImpl2, currentCompositeKeyHash2, companion3.getSetCompositeKeyHash());
                Updater.g(constructorImpl2, companion3.a());
                Updater.i(constructorImpl2, modifierMaterialize2, companion3.getSetModifier());
                BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                // The icon reflects the current state: the collapse icon while expanded and the
                // expand icon while collapsed.
                ImageVector icon = isExpanded(mutableBooleanState) ? CollapseKt.getCollapseIcon(IconPack.INSTANCE) : ExpandKt.getExpand(IconPack.INSTANCE);
                long iconColor = ((TerminalPalette) startRestartGroup.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiColor();
                IconKt.e(icon, null, SizeKt.p(modifierCompanion, Dp.m(itemSpacing)), iconColor, startRestartGroup, 432, 0);
                // Closes the box node. The row node stays open until the second endNode after the
                // group ends.
                startRestartGroup.endNode();
            } else {
                // An empty group under its own key keeps the slot table shaped the same whichever
                // branch ran last.
                startRestartGroup.startReplaceGroup(638993172);
            }
            startRestartGroup.endReplaceGroup();
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // Captures modifier2 after default substitution, together with the original flags, for
        // replay.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier finalModifier = modifier2;
            endRestartGroup.updateScope((composer2, changed) -> recomposeUrlPopupItem(text, onClick, onLongClick, finalModifier, i, i2,
                    composer2, changed));
        }
    }

    /**
     * Unboxes the stored Boolean. The state is created with FALSE and only written through the
     * setters, so the value is never null.
     */
    private static final boolean isExpanded(MutableState mutableBooleanState) {
        return ((Boolean) mutableBooleanState.getValue()).booleanValue();
    }

    private static final void setExpanded(MutableState mutableBooleanState, boolean z) {
        mutableBooleanState.setValue(z);
    }

    /**
     * Reads the second state and decides whether the toggle box is drawn.
     */
    private static final boolean isLoading(MutableState mutableBooleanState) {
        return ((Boolean) mutableBooleanState.getValue()).booleanValue();
    }

    private static final void setLoading(MutableState mutableBooleanState, boolean z) {
        mutableBooleanState.setValue(z);
    }

    /**
     * The Offset is discarded: callers receive only the URL text of the row.
     */
    private static final Unit invokeOnLongClick(Function1 oneArgAction, String str, Offset it) {
        oneArgAction.invoke(str);
        return Unit.INSTANCE;
    }

    private static final Unit invokeOnClick(Function1 oneArgAction, String str, Offset it) {
        oneArgAction.invoke(str);
        return Unit.INSTANCE;
    }

    /**
     * Runs after each layout of the row's text and copies a boolean from the layout result into
     * the second state.
     */
    private static final Unit handleResult(MutableState mutableBooleanState, MutableState mutableBooleanState2, TextLayoutResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // The flag is updated only while collapsed. When expanded, the value measured in the
        // single-line form is kept, so the toggle stays visible and the row can be collapsed
        // again.
        if (!isExpanded(mutableBooleanState)) {
            setLoading(mutableBooleanState2, result.i());
        }
        return Unit.INSTANCE;
    }

    /**
     * Flips expansion. maxLines and the icon then change on the next recomposition.
     */
    private static final Unit toggleExpanded(MutableState mutableBooleanState) {
        setExpanded(mutableBooleanState, !isExpanded(mutableBooleanState));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for UrlPopupItem. It sets the force bit and keeps i2, so a defaulted modifier
     * is recomputed.
     */
    private static final Unit recomposeUrlPopupItem(String str, Function1 onClick, Function1 onLongClick, Modifier modifier, int i, int i2, Composer composer, int i3) {
        UrlPopupItem(str, onClick, onLongClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
