/*
 * Builds a clickable card that previews a terminal color scheme with Jetpack Compose.
 * terminalThemeHolder sizes a rounded card and, only when compact is true, gives it real
 * background and border colors. The card holds a miniature terminal from terminalThemePreview,
 * then the name label; tapping the card passes name to onSelect. terminalThemePreview paints the
 * scheme background and stacks three mock output rows (firstOutputLine, secondOutputLine,
 * thirdOutputLine) as rounded bars in the scheme's text, highlight and cursor colors, and compact
 * shrinks their sizes. Each composable follows the same cycle: open a restart group, merge the
 * caller's change bits into dirty, emit or skip, then register a lambda that reruns it with the
 * same arguments.
 */
package app.terminal.ai;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import terminal.appearance.TerminalThemePreviewColors;
import app.theme.ExtendedMaterialTheme;

/**
 * Static holder for the composables and their rerun helpers; being abstract with only static
 * members, it is not instantiated.
 */
public abstract class TerminalThemeHolderKt {

    /**
     * Draws one card: a column holding the preview, a 5dp gap, the one-line label and a 10dp gap,
     * inside a rounded, clickable box. changed carries the caller's known state per parameter, and
     * defaultsChanged marks parameters left at their defaults: bit 32 for compact (sixth
     * parameter) and bit 256 for modifier (ninth). name, colors and onSelect must be non-null.
     */
    public static final void terminalThemeHolder(
            String name,
            long backgroundColor,
            long borderColor,
            long textSelectedColor,
            long textDeselectedColor,
            boolean compact,
            TerminalThemePreviewColors colors,
            Function1<? super String, Unit> onSelect,
            Modifier modifier,
            Composer composer,
            int changed,
            int defaultsChanged
    ) {
        // dirty gives each parameter a slot in bits 1 and up, with bit 0 reserved for a forced
        // rerun. Within a slot, 2 means unchanged and 4 means changed; both bits together, as used
        // for defaulted parameters, also count as unchanged.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(colors, "colors");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        // The group key identifies this composable's group. The group is closed by endRestartGroup
        // on both the emit path and the skip path, so the call count stays balanced.
        Composer nextComposer = composer.startRestartGroup(338265625);
        // A zero slot means the caller did not know whether name changed, so the composer compares
        // it with the stored value. For example, the same name as before sets bit 2, and a new
        // name sets bit 4.
        if ((changed & 6) == 0) {
            dirty |= nextComposer.changed(name) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= nextComposer.changed(backgroundColor) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= nextComposer.changed(borderColor) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= nextComposer.changed(textSelectedColor) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= nextComposer.changed(textDeselectedColor) ? 16384 : 8192;
        }
        // A defaulted compact gets 196608 = 65536 + 131072, both bits of its slot, so it counts as
        // unchanged without a comparison, because its default is the constant false.
        if ((defaultsChanged & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= nextComposer.changed(compact) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= nextComposer.changed(colors) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            // onSelect is compared with changedInstance, which checks the function object itself
            // rather than equals, so a new lambda instance marks it changed.
            dirty |= nextComposer.changedInstance(onSelect) ? 8388608 : 4194304;
        }
        if ((defaultsChanged & 256) != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= nextComposer.changed(modifier) ? 67108864 : 33554432;
        }
        // 38347922 is the sum of each parameter's unchanged bit:
        // 2+16+128+1024+8192+65536+524288+4194304+33554432. The mask adds bit 0. The body is
        // skipped only when every slot reports unchanged and no rerun is forced.
        if (nextComposer.shouldExecute((dirty & 38347923) != 38347922, dirty & 1)) {
            // Defaults are applied here, inside the emit path. On the skip path, compact and
            // modifier keep whatever the caller passed; those values are captured for the rerun
            // lambda, which passes defaultsChanged again so the defaults are re-applied.
            if ((defaultsChanged & 32) != 0) {
                compact = false;
            }
            if ((defaultsChanged & 256) != 0) {
                modifier = Modifier.Companion;
            }
            // Tracing runs only while a trace is active, and traceEventStart here is matched by
            // traceEventEnd at the end of the emit path.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(338265625, dirty, -1, "com.server.auditor.ssh.client.ssh.terminal.TerminalThemeHolder (TerminalThemeHolder.kt:53)");
            }
            // widthIn is given only its maximum (the mask 1 defaults the minimum), so the card is
            // at most 117dp wide. Its height is fixed at 102dp.
            Modifier cardModifier = SizeKt.height_3ABfNKs(
                    SizeKt.widthIn_VpY3zN4$default(modifier, 0f, Dp.constructor_impl(117), 1, null),
                    Dp.constructor_impl(102)
            );
            // Background and border are only drawn for the selected card.
            Modifier backgroundModifier = BackgroundKt.background_bw27NRU$default(
                    ClipKt.clip(cardModifier, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(10))),
                    compact ? backgroundColor : Color.Companion.getTransparent_0d7_KjU(),
                    null,
                    2,
                    null
            );
            // The 1dp border uses an 11dp corner over the 10dp clip. Picking transparent instead
            // of dropping the border keeps the same modifier chain whatever compact is.
            Modifier borderModifier = BorderKt.border_xT4_qwU(
                    backgroundModifier,
                    Dp.constructor_impl(1),
                    compact ? borderColor : Color.Companion.getTransparent_0d7_KjU(),
                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(11))
            );

            // The click callback is recreated when onSelect or name changes.
            boolean onSelectChanged = ((dirty & 29360128) == 8388608)
                    | ((dirty & 14) == 4);
            // onSelectChanged looks at onSelect's slot, bits 22 to 24 (mask 29360128 = 7 << 22),
            // for its changed value 8388608, and at name's slot (mask 14) for 4. A slot that only
            // reports unchanged or unknown does not rebuild the callback.
            Object existingCallback = nextComposer.rememberedValue();
            // The empty sentinel is returned on first composition, so a callback is always stored
            // the first time this runs.
            if (onSelectChanged || existingCallback == Composer.Companion.getEmpty()) {
                // The lambda captures the current onSelect and name. Reusing the remembered
                // instance keeps the clickable input stable while neither of them changes.
                existingCallback = (Function0<Unit>) () -> TerminalThemeHolderKt.invokeOnSelect(onSelect, name);
                nextComposer.updateRememberedValue(existingCallback);
            }

            // Because clickable follows clip in the chain, the press indication stays within the
            // rounded shape. The mask 15 leaves enabled, label, role and the other leading options
            // at their defaults.
            Modifier clickableModifier = ClickableKt.clickable_oSLSa3U$default(borderModifier, false, null, null, null, (Function0<Unit>) existingCallback, 15, null);
            // The column stacks its children from the top and centers them horizontally, so the
            // preview, label and gaps line up on the card's axis.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                    Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getCenterHorizontally(),
                    nextComposer,
                    54
            );
            // The 64-bit composite key hash is folded to an int with Long.hashCode before it is
            // stored on the node.
            int compositeKey = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(nextComposer, 0));
            CompositionLocalMap compositionLocalMap = nextComposer.getCurrentCompositionLocalMap();
            // Composed modifiers in the chain, such as clickable, are resolved in this composition
            // before the modifier is set on the node.
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(nextComposer, clickableModifier);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            // A node can only be emitted while the composer has an applier, so a missing applier
            // is reported before any node work.
            if (nextComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // On first insertion a new layout node is built from the factory; on later passes the
            // node already at this position is reused, and the Updater calls below refresh its
            // properties.
            nextComposer.startReusableNode();
            if (nextComposer.getInserting()) {
                nextComposer.createNode(factory);
            } else {
                nextComposer.useNode();
            }
            // Each Updater.set writes to the node only when inserting or when the value differs
            // from the one last stored, so unchanged policies and modifiers are not pushed again.
            Composer factoryComposer = Updater.constructor(nextComposer);
            Updater.set(factoryComposer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(factoryComposer, compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Updater.set(factoryComposer, compositeKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
            // init_impl runs its block only when the node is first created.
            Updater.init_impl(factoryComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Updater.set(factoryComposer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;

            // The preview is passed compact=false and fills the card width at 70dp tall, inset
            // 2dp, with a 1dp border. The border color is uiColor at 0.2 alpha (the copy mask 14
            // keeps red, green and blue) laid over the scheme background. The flags move colors'
            // slot from bits 19 to 21 down to bits 1 to 3 with (dirty >> 18 & 14), and set 48 for
            // compact's slot because a constant is passed.
            terminalThemePreview(
                    colors,
                    false,
                    BorderKt.border_xT4_qwU(
                            PaddingKt.padding_3ABfNKs(
                                    SizeKt.height_3ABfNKs(
                                            SizeKt.fillMaxWidth$default(Modifier.Companion, 0f, 1, null),
                                            Dp.constructor_impl(70)
                                    ),
                                    Dp.constructor_impl(2)
                            ),
                            Dp.constructor_impl(1),
                            ColorKt.compositeOver__OWjLjI(
                                    Color.copy_wmQWz5c$default(
                                            colors.getUiColor(),
                                            0.2f,
                                            0f,
                                            0f,
                                            0f,
                                            14,
                                            null
                                    ),
                                    colors.getBackground()
                            ),
                            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(10))
                    ),
                    nextComposer,
                    (dirty >> 18 & 14) | 48,
                    0
            );
            // Vertical budget: 70dp preview plus 5dp gap plus 10dp bottom gap is 85dp, which
            // leaves 17dp of the 102dp card for the label row.
            SpacerKt.Spacer(
                    SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(5)),
                    nextComposer,
                    6
            );

            // The label uses body1 from the app's extended theme typography. The 6 flags the theme
            // access as having no varying inputs.
            TextStyle bodyLarge = ExtendedMaterialTheme.INSTANCE.getTypography(nextComposer, 6).getBody1();
            int textAlign = TextAlign.Companion.getCenter_e0LSkKk();
            // Step-based auto sizing shrinks the label between 10sp and 12sp to fit. The mask 4
            // leaves the step size, the third argument, at its default.
            TextAutoSize autoSize = TextAutoSize.Companion.StepBased_vU_0ePk$default(
                    TextAutoSize.Companion,
                    TextUnitKt.getSp(10),
                    TextUnitKt.getSp(12),
                    0L,
                    4,
                    null
            );
            // Text that still does not fit at 10sp is cut with an ellipsis.
            int overflow = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            // The same compact flag that picks the card's background and border also picks the
            // label color.
            long textColor = compact ? textSelectedColor : textDeselectedColor;
            // The label is inset 5dp on each side and centered, with softWrap off and one line
            // allowed. (dirty & 14) forwards name's slot, so the text can reuse the holder's
            // comparison.
            TextKt.Text_Nvy7gAk(
                    name,
                    SizeKt.fillMaxWidth$default(
                            PaddingKt.padding_VpY3zN4$default(
                                    Modifier.Companion,
                                    Dp.constructor_impl(5),
                                    0f,
                                    2,
                                    null
                            ),
                            0f,
                            1,
                            null
                    ),
                    textColor,
                    autoSize,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    TextAlign.box_impl(textAlign),
                    0L,
                    overflow,
                    false,
                    1,
                    0,
                    null,
                    bodyLarge,
                    nextComposer,
                    (dirty & 14) | 48,
                    24960,
                    109552
            );
            // The 10dp bottom gap is the last child, so the column's content ends at 85dp plus the
            // label height.
            SpacerKt.Spacer(
                    SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(10)),
                    nextComposer,
                    6
            );

            // Closes the column node, the only node opened here. Every startReusableNode must be
            // matched by one endNode in order.
            nextComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and no rerun was forced, so the previous output for this group is
            // kept as is.
            nextComposer.skipToGroupEnd();
        }

        // endRestartGroup returns null when the group needs no rerun lambda. Otherwise the lambda
        // lets the runtime recompose just this card.
        ScopeUpdateScope endRestartGroup = nextComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // compact and modifier are reassigned above, so effectively final copies are made for
            // the lambda to capture.
            boolean compactValue = compact;
            Modifier modifierValue = modifier;
            endRestartGroup.updateScope((nextComposerArg, force) -> TerminalThemeHolderKt.updateTerminalThemeHolder(
                    name, backgroundColor, borderColor, textSelectedColor, textDeselectedColor,
                    compactValue, colors, onSelect, modifierValue, changed,
                    defaultsChanged, nextComposerArg,
                    force
            ));
        }
    }

    /**
     * Adapts onSelect to the no-argument click callback by passing the captured value and
     * returning Unit.
     */
    private static final Unit invokeOnSelect(Function1<? super String, Unit> onSelect, String value) {
        onSelect.invoke(value);
        return Unit.INSTANCE;
    }

    /**
     * Rerun entry point. changed | 1 sets the force bit so the body runs even if every slot reads
     * unchanged. updateChangedFlags turns the stored flags into ones valid for a rerun, and
     * defaultsChanged is passed unchanged so defaults are applied again.
     */
    private static final Unit updateTerminalThemeHolder(
            String name, long backgroundColor, long borderColor, long textSelectedColor,
            long textDeselectedColor, boolean compact,
            TerminalThemePreviewColors colors,
            Function1<? super String, Unit> onSelect,
            Modifier modifier, int changed,
            int defaultsChanged, Composer composer,
            int force
    ) {
        terminalThemeHolder(
                name, backgroundColor, borderColor, textSelectedColor, textDeselectedColor,
                compact, colors, onSelect, modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultsChanged
        );
        return Unit.INSTANCE;
    }

    /**
     * Draws the miniature terminal: a rounded box filled with the scheme background, holding a
     * 5dp-padded column with a top gap, three output rows separated by small gaps, and a weighted
     * filler. Bit 2 of defaultsChanged defaults compact to false, and bit 4 defaults modifier.
     */
    public static final void terminalThemePreview(
            TerminalThemePreviewColors colors,
            boolean compact,
            Modifier modifier,
            Composer composer,
            int changed,
            int defaultsChanged
    ) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(colors, "colors");
        // This group key is distinct from the holder's, so the two restart groups stay separate in
        // the slot table.
        Composer nextComposer = composer.startRestartGroup(1366820625);
        if ((changed & 6) == 0) {
            dirty |= nextComposer.changed(colors) ? 4 : 2;
        }
        // A defaulted compact gets 48 = 16 + 32, both bits of slot two, so it is treated as
        // unchanged.
        if ((defaultsChanged & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= nextComposer.changed(compact) ? 32 : 16;
        }
        if ((defaultsChanged & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= nextComposer.changed(modifier) ? 256 : 128;
        }
        // 146 = 2 + 16 + 128, the unchanged bits of colors, compact and modifier. Any changed or
        // unknown slot, or a forced rerun through bit 0, makes the body run.
        if (nextComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if ((defaultsChanged & 2) != 0) {
                compact = false;
            }
            if ((defaultsChanged & 4) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1366820625, dirty, -1, "com.server.auditor.ssh.client.ssh.terminal.TerminalThemePreview (TerminalThemeHolder.kt:111)");
            }
            // Compact shrinks the corner radius from 10dp to 6dp and the top gap from 10dp to 5dp.
            // The 5dp side padding is the same either way.
            float cornerRadius = Dp.constructor_impl(compact ? 6 : 10);
            float topSpacerHeight = Dp.constructor_impl(compact ? 5 : 10);
            float horizontalPadding = Dp.constructor_impl(5);
            // The caller's modifier comes first, so its size (70dp tall inside the card) sets the
            // area that gets clipped and painted.
            Modifier terminalModifier = BackgroundKt.background_bw27NRU$default(
                    ClipKt.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)),
                    colors.getBackground(),
                    null,
                    2,
                    null
            );
            // The box aligns children at the top start, and the false lets the child column take
            // its own size rather than the box's minimum.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKey = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(nextComposer, 0));
            CompositionLocalMap compositionLocalMap = nextComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(nextComposer, terminalModifier);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            if (nextComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            nextComposer.startReusableNode();
            if (nextComposer.getInserting()) {
                nextComposer.createNode(factory);
            } else {
                nextComposer.useNode();
            }
            Composer factoryComposer = Updater.constructor(nextComposer);
            Updater.set(factoryComposer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(factoryComposer, compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Updater.set(factoryComposer, compositeKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
            Updater.init_impl(factoryComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Updater.set(factoryComposer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;

            // The column spans the box width minus 5dp on each side, leaving no vertical padding.
            Modifier columnModifier = PaddingKt.padding_VpY3zN4$default(
                    SizeKt.fillMaxWidth$default(Modifier.Companion, 0f, 1, null),
                    horizontalPadding,
                    0f,
                    2,
                    null
            );
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                    Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(),
                    nextComposer,
                    0
            );
            int columnCompositeKey = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(nextComposer, 0));
            CompositionLocalMap columnLocals = nextComposer.getCurrentCompositionLocalMap();
            Modifier columnMaterializedModifier = ComposedModifierKt.materializeModifier(nextComposer, columnModifier);
            Function0<ComposeUiNode> columnFactory = ComposeUiNode.Companion.getConstructor();
            if (nextComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // The column node is nested inside the still-open box node, which is why two endNode
            // calls close this body.
            nextComposer.startReusableNode();
            if (nextComposer.getInserting()) {
                nextComposer.createNode(columnFactory);
            } else {
                nextComposer.useNode();
            }
            Composer columnComposer = Updater.constructor(nextComposer);
            Updater.set(columnComposer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(columnComposer, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Updater.set(columnComposer, columnCompositeKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
            Updater.init_impl(columnComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Updater.set(columnComposer, columnMaterializedModifier, ComposeUiNode.Companion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;

            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, topSpacerHeight), nextComposer, 0);

            // dirty & 112 passes compact's slot (bits 4 to 6) unshifted, because compact is also
            // the second parameter of firstOutputLine. The text color's slot is left at zero, so
            // firstOutputLine compares it itself.
            firstOutputLine(colors.getText(), compact, nextComposer, dirty & 112);
            // Gap after the first row: 5dp, or 3dp when compact.
            SpacerKt.Spacer(
                    SizeKt.height_3ABfNKs(Modifier.Companion, compact ? Dp.constructor_impl(3) : Dp.constructor_impl(5)),
                    nextComposer,
                    0
            );

            // The band behind the second row is the highlight at 0.6 alpha (the copy mask 14 keeps
            // red, green and blue). Shifting dirty left by 3 and masking with 896 moves compact's
            // slot to bits 7 to 9, the third parameter's slot.
            secondOutputLine(
                    colors.getText(),
                    Color.copy_wmQWz5c$default(colors.getHighlight(), 0.6f, 0f, 0f, 0f, 14, null),
                    compact,
                    nextComposer,
                    (dirty << 3) & 896
            );
            // Gap after the second row: 4dp, or 3dp when compact.
            SpacerKt.Spacer(
                    SizeKt.height_3ABfNKs(Modifier.Companion, compact ? Dp.constructor_impl(3) : Dp.constructor_impl(4)),
                    nextComposer,
                    0
            );

            // The first bar takes highlight, the other two take text, and the caret takes cursor.
            // Shifting left by 6 and masking with 7168 moves compact's slot to bits 10 to 12, the
            // fourth parameter's slot.
            thirdOutputLine(
                    colors.getText(),
                    colors.getHighlight(),
                    colors.getCursor(),
                    compact,
                    nextComposer,
                    (dirty << 6) & 7168
            );

            // The weighted spacer takes the column's leftover height and keeps the rows at the
            // top. Non-compact rows use 10+7+5+12+4+9 = 47dp, so inside the 66dp left after the
            // holder's 2dp padding the filler gets 19dp. Compact uses 5+4+3+8+3+6 = 29dp.
            Modifier flexModifier = ColumnScope.weight$default(
                    columnScopeInstance,
                    Modifier.Companion,
                    1.0f,
                    false,
                    2,
                    null
            );
            SpacerKt.Spacer(flexModifier, nextComposer, 0);

            // The first endNode closes the column and the second closes the box, in reverse order
            // of opening.
            nextComposer.endNode();
            nextComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            nextComposer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = nextComposer.endRestartGroup();
        if (endRestartGroup != null) {
            boolean compactValue = compact;
            Modifier modifierValue = modifier;
            endRestartGroup.updateScope((nextComposerArg, force) -> TerminalThemeHolderKt.updateTerminalThemePreview(
                    colors, compactValue, modifierValue, changed, defaultsChanged,
                    nextComposerArg, force
            ));
        }
    }

    /**
     * Rerun entry point for the preview. It forces execution with changed | 1 and passes
     * defaultsChanged again so omitted arguments are re-defaulted.
     */
    private static final Unit updateTerminalThemePreview(
            TerminalThemePreviewColors colors, boolean compact, Modifier modifier,
            int changed, int defaultsChanged, Composer composer, int force
    ) {
        terminalThemePreview(
                colors, compact, modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultsChanged
        );
        return Unit.INSTANCE;
    }

    /**
     * Draws the first mock line: one full-width pill in accentColor (the scheme text color), 7dp
     * tall or 4dp when compact, inset 3dp on each side. No layout node is opened directly here;
     * Box emits its own.
     */
    private static final void firstOutputLine(
            long accentColor, boolean compact, Composer composer, int changed
    ) {
        int dirty = changed;
        Composer nextComposer = composer.startRestartGroup(-1608612862);
        if ((changed & 6) == 0) {
            dirty |= nextComposer.changed(accentColor) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= nextComposer.changed(compact) ? 32 : 16;
        }
        // 18 = 2 + 16, the unchanged bits of the two slots. With bit 0 clear, the body is skipped
        // only when both slots match.
        if (nextComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1608612862, dirty, -1, "com.server.auditor.ssh.client.ssh.terminal.FirstOutputLine (TerminalThemeHolder.kt:163)");
            }
            float lineHeight = Dp.constructor_impl(compact ? 4 : 7);
            // Padding comes before fillMaxWidth, so the bar fills the width minus 3dp per side. A
            // 40dp corner is more than half of any height used here, so the ends are fully round.
            BoxKt.Box(
                    BackgroundKt.background_bw27NRU$default(
                            ClipKt.clip(
                                    SizeKt.height_3ABfNKs(
                                            SizeKt.fillMaxWidth$default(
                                                    PaddingKt.padding_VpY3zN4$default(
                                                            Modifier.Companion,
                                                            Dp.constructor_impl(3),
                                                            0f,
                                                            2,
                                                            null
                                                    ),
                                                    0f,
                                                    1,
                                                    null
                                            ),
                                            lineHeight
                                    ),
                                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(40))
                            ),
                            accentColor,
                            null,
                            2,
                            null
                    ),
                    nextComposer,
                    0
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            nextComposer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = nextComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((nextComposerArg, force) -> TerminalThemeHolderKt.updateFirstOutputLine(
                    accentColor, compact, changed, nextComposerArg, force
            ));
        }
    }

    /**
     * Rerun entry point; changed | 1 forces firstOutputLine to redraw with the captured color and
     * compact value.
     */
    private static final Unit updateFirstOutputLine(
            long accentColor, boolean compact, int changed,
            Composer composer, int force
    ) {
        firstOutputLine(accentColor, compact, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the second mock line: a fixed-height outer box holding a rounded band in
     * backgroundColor, inside which a padded row places a stretching pill, a gap and a fixed-width
     * pill, both in primaryColor. Three nested nodes are opened and closed here.
     */
    private static final void secondOutputLine(
            long primaryColor, long backgroundColor, boolean compact,
            Composer composer, int changed
    ) {
        int dirty = changed;
        Composer nextComposer = composer.startRestartGroup(273697785);
        if ((changed & 6) == 0) {
            dirty |= nextComposer.changed(primaryColor) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= nextComposer.changed(backgroundColor) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= nextComposer.changed(compact) ? 256 : 128;
        }
        // 146 = 2 + 16 + 128 covers the unchanged bits of primaryColor, backgroundColor and
        // compact.
        if (nextComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(273697785, dirty, -1, "com.server.auditor.ssh.client.ssh.terminal.SecondOutputLine (TerminalThemeHolder.kt:181)");
            }
            // Example (non-compact): band 12dp, segment 6dp high, inset 3dp top and bottom, for 12
            // in total. Compact gives 8 = 4 + 2 + 2 dp in the same way.
            float boxHeight = Dp.constructor_impl(compact ? 8 : 12);
            // The band corner is 3dp, or 2dp when compact; the gap between pills is 6dp or 4dp;
            // the right-hand pill is 35dp or 22dp wide.
            float barCornerRadius = Dp.constructor_impl(compact ? 2 : 3);
            float spacerWidth = Dp.constructor_impl(compact ? 4 : 6);
            float segmentWidth = Dp.constructor_impl(compact ? 22 : 35);
            // The outer box fixes the line's height at 12dp, or 8dp when compact, and spans the
            // column width.
            Modifier columnModifier = SizeKt.height_3ABfNKs(
                    SizeKt.fillMaxWidth$default(Modifier.Companion, 0f, 1, null),
                    boxHeight
            );
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(nextComposer, 0));
            CompositionLocalMap currentCompositionLocalMap = nextComposer.getCurrentCompositionLocalMap();
            Modifier currentMeasurement = ComposedModifierKt.materializeModifier(nextComposer, columnModifier);
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            if (nextComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            nextComposer.startReusableNode();
            if (nextComposer.getInserting()) {
                nextComposer.createNode(constructor);
            } else {
                nextComposer.useNode();
            }
            Composer constructorComposer = Updater.constructor(nextComposer);
            Updater.set(constructorComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(constructorComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Updater.set(constructorComposer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            Updater.init_impl(constructorComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Updater.set(constructorComposer, currentMeasurement, ComposeUiNode.Companion.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;

            // The band gives width but no height, so it wraps the row: 3dp plus 6dp plus 3dp
            // matches the outer 12dp, and 2dp plus 4dp plus 2dp matches the compact 8dp.
            Modifier lineModifier = BackgroundKt.background_bw27NRU$default(
                    ClipKt.clip(
                            SizeKt.fillMaxWidth$default(Modifier.Companion, 0f, 1, null),
                            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(barCornerRadius)
                    ),
                    backgroundColor,
                    null,
                    2,
                    null
            );
            MeasurePolicy lineMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int lineCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(nextComposer, 0));
            CompositionLocalMap lineLocalMap = nextComposer.getCurrentCompositionLocalMap();
            Modifier lineTerminalModifier = ComposedModifierKt.materializeModifier(nextComposer, lineModifier);
            Function0<ComposeUiNode> lineConstructor = ComposeUiNode.Companion.getConstructor();
            if (nextComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            nextComposer.startReusableNode();
            if (nextComposer.getInserting()) {
                nextComposer.createNode(lineConstructor);
            } else {
                nextComposer.useNode();
            }
            Composer lineComposer = Updater.constructor(nextComposer);
            Updater.set(lineComposer, lineMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(lineComposer, lineLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Updater.set(lineComposer, lineCompositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            Updater.init_impl(lineComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Updater.set(lineComposer, lineTerminalModifier, ComposeUiNode.Companion.getSetModifier());

            Modifier rowModifier = SizeKt.fillMaxWidth$default(
                    Modifier.Companion,
                    0f,
                    1,
                    null
            );
            // 3dp side padding and 3dp (2dp when compact) top and bottom padding keep the segments
            // inside the band.
            Modifier rowPaddingModifier = PaddingKt.padding_VpY3zN4(
                    rowModifier,
                    Dp.constructor_impl(3),
                    Dp.constructor_impl(compact ? 2 : 3)
            );
            // The row packs children from the start and aligns them to the top. Both pills have
            // the same height, so their tops line up.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(
                    Arrangement.INSTANCE.getStart(),
                    Alignment.Companion.getTop(),
                    nextComposer,
                    0
            );
            int rowCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(nextComposer, 0));
            CompositionLocalMap rowLocalMap = nextComposer.getCurrentCompositionLocalMap();
            Modifier rowTerminalModifier = ComposedModifierKt.materializeModifier(nextComposer, rowPaddingModifier);
            Function0<ComposeUiNode> rowConstructor = ComposeUiNode.Companion.getConstructor();
            if (nextComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            nextComposer.startReusableNode();
            if (nextComposer.getInserting()) {
                nextComposer.createNode(rowConstructor);
            } else {
                nextComposer.useNode();
            }
            Composer rowComposer = Updater.constructor(nextComposer);
            Updater.set(rowComposer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(rowComposer, rowLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Updater.set(rowComposer, rowCompositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            Updater.init_impl(rowComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Updater.set(rowComposer, rowTerminalModifier, ComposeUiNode.Companion.getSetModifier());

            // Weight 1 gives the first pill all the width left after the gap and the fixed pill.
            // In a 117dp card the column is 117 − 4 − 10 = 103dp wide, and the row content is
            // 97dp, so this pill gets 97 − 6 − 35 = 56dp.
            Modifier weightModifier = RowScope.weight$default(
                    RowScopeInstance.INSTANCE,
                    Modifier.Companion,
                    1.0f,
                    false,
                    2,
                    null
            );
            Modifier firstSegmentModifier = SizeKt.height_3ABfNKs(
                    weightModifier,
                    Dp.constructor_impl(compact ? 4 : 6)
            );
            BoxKt.Box(
                    BackgroundKt.background_bw27NRU$default(
                            ClipKt.clip(
                                    firstSegmentModifier,
                                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(40))
                            ),
                            primaryColor,
                            null,
                            2,
                            null
                    ),
                    nextComposer,
                    0
            );
            SpacerKt.Spacer(
                    SizeKt.width_3ABfNKs(Modifier.Companion, spacerWidth),
                    nextComposer,
                    0
            );
            // The second pill has a fixed width and the same 6dp or 4dp height as the first, so it
            // keeps its size when the card narrows.
            Modifier secondSegmentModifier = SizeKt.height_3ABfNKs(
                    SizeKt.width_3ABfNKs(Modifier.Companion, segmentWidth),
                    Dp.constructor_impl(compact ? 4 : 6)
            );
            BoxKt.Box(
                    BackgroundKt.background_bw27NRU$default(
                            ClipKt.clip(
                                    secondSegmentModifier,
                                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(40))
                            ),
                            primaryColor,
                            null,
                            2,
                            null
                    ),
                    nextComposer,
                    0
            );
            // These close, in order, the row, the inner band box and the outer box. Removing one
            // would leave the composer's node stack unbalanced.
            nextComposer.endNode();
            nextComposer.endNode();
            nextComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            nextComposer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = nextComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((nextComposerArg, force) -> TerminalThemeHolderKt.updateSecondOutputLine(
                    primaryColor, backgroundColor, compact, changed, nextComposerArg, force
            ));
        }
    }

    private static final Unit updateSecondOutputLine(
            long primaryColor, long backgroundColor, boolean compact, int changed,
            Composer composer, int force
    ) {
        secondOutputLine(primaryColor, backgroundColor, compact, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the third mock line: a vertically centered row of three weighted pills (matchColor,
     * then textColor twice), a square caret in selectionColor, and a weighted trailing gap,
     * separated by fixed spacers.
     */
    private static final void thirdOutputLine(
            long textColor, long matchColor, long selectionColor, boolean compact,
            Composer composer, int changed
    ) {
        int dirty = changed;
        Composer nextComposer = composer.startRestartGroup(-490126297);
        if ((changed & 6) == 0) {
            dirty |= nextComposer.changed(textColor) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= nextComposer.changed(matchColor) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= nextComposer.changed(selectionColor) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= nextComposer.changed(compact) ? 2048 : 1024;
        }
        // 1170 = 2 + 16 + 128 + 1024 covers the unchanged bits of all four slots; bit 0 in the
        // mask lets a forced rerun through.
        if (nextComposer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-490126297, dirty, -1, "com.server.auditor.ssh.client.ssh.terminal.ThirdOutputLine (TerminalThemeHolder.kt:236)");
            }
            // The row is 9dp tall (6dp compact) and the pills 7dp (4dp compact). Spacers are 4dp
            // (2dp compact), and the caret is 5dp wide (3dp compact).
            float rowHeight = Dp.constructor_impl(compact ? 6 : 9);
            float segmentHeight = Dp.constructor_impl(compact ? 4 : 7);
            float spacerWidth = Dp.constructor_impl(compact ? 2 : 4);
            float cursorWidth = Dp.constructor_impl(compact ? 3 : 5);
            RoundedCornerShape segmentShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(40));
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The row spans the column width at a fixed height, inset 3dp on each side.
            Modifier rowModifier = PaddingKt.padding_VpY3zN4$default(
                    SizeKt.height_3ABfNKs(
                            SizeKt.fillMaxWidth$default(modifierCompanion, 0f, 1, null),
                            rowHeight
                    ),
                    Dp.constructor_impl(3),
                    0f,
                    2,
                    null
            );
            // Vertical centering places the shorter pills in the middle of the taller row, while
            // the caret fills the full row height.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(
                    Arrangement.INSTANCE.getStart(),
                    centerVertically,
                    nextComposer,
                    48
            );
            int rowCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(nextComposer, 0));
            CompositionLocalMap rowLocalMap = nextComposer.getCurrentCompositionLocalMap();
            Modifier rowTerminalModifier = ComposedModifierKt.materializeModifier(nextComposer, rowModifier);
            Function0<ComposeUiNode> rowConstructor = ComposeUiNode.Companion.getConstructor();
            if (nextComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            nextComposer.startReusableNode();
            if (nextComposer.getInserting()) {
                nextComposer.createNode(rowConstructor);
            } else {
                nextComposer.useNode();
            }
            Composer rowComposer = Updater.constructor(nextComposer);
            Updater.set(rowComposer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(rowComposer, rowLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Updater.set(rowComposer, rowCompositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            Updater.init_impl(rowComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Updater.set(rowComposer, rowTerminalModifier, ComposeUiNode.Companion.getSetModifier());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;

            // The weights 24, 25, 15 and the trailing 15 total 79. At a 97dp row content width,
            // three 4dp spacers and the 5dp caret take 17dp, leaving 80dp, so the pills are about
            // 24.3, 25.3 and 15.2dp wide and the trailing gap about 15.2dp.
            Modifier firstSegmentModifier = SizeKt.height_3ABfNKs(
                    RowScope.weight$default(
                            rowScopeInstance,
                            modifierCompanion,
                            24.0f,
                            false,
                            2,
                            null
                    ),
                    segmentHeight
            );
            BoxKt.Box(
                    BackgroundKt.background_bw27NRU$default(
                            ClipKt.clip(
                                    firstSegmentModifier,
                                    segmentShape
                            ),
                            matchColor,
                            null,
                            2,
                            null
                    ),
                    nextComposer,
                    0
            );
            SpacerKt.Spacer(
                    SizeKt.width_3ABfNKs(modifierCompanion, spacerWidth),
                    nextComposer,
                    0
            );
            Modifier secondSegmentModifier = SizeKt.height_3ABfNKs(
                    RowScope.weight$default(
                            rowScopeInstance,
                            modifierCompanion,
                            25.0f,
                            false,
                            2,
                            null
                    ),
                    segmentHeight
            );
            BoxKt.Box(
                    BackgroundKt.background_bw27NRU$default(
                            ClipKt.clip(
                                    secondSegmentModifier,
                                    segmentShape
                            ),
                            textColor,
                            null,
                            2,
                            null
                    ),
                    nextComposer,
                    0
            );
            SpacerKt.Spacer(
                    SizeKt.width_3ABfNKs(modifierCompanion, spacerWidth),
                    nextComposer,
                    0
            );
            Modifier thirdSegmentModifier = SizeKt.height_3ABfNKs(
                    RowScope.weight$default(
                            rowScopeInstance,
                            modifierCompanion,
                            15.0f,
                            false,
                            2,
                            null
                    ),
                    segmentHeight
            );
            BoxKt.Box(
                    BackgroundKt.background_bw27NRU$default(
                            ClipKt.clip(
                                    thirdSegmentModifier,
                                    segmentShape
                            ),
                            textColor,
                            null,
                            2,
                            null
                    ),
                    nextComposer,
                    0
            );
            SpacerKt.Spacer(
                    SizeKt.width_3ABfNKs(modifierCompanion, spacerWidth),
                    nextComposer,
                    0
            );
            // The caret is the only piece sized to the full row height and is not clipped, so it
            // keeps square corners unlike the pills.
            Modifier cursorModifier = SizeKt.height_3ABfNKs(
                    SizeKt.width_3ABfNKs(modifierCompanion, cursorWidth),
                    rowHeight
            );
            BoxKt.Box(
                    BackgroundKt.background_bw27NRU$default(
                            cursorModifier,
                            selectionColor,
                            null,
                            2,
                            null
                    ),
                    nextComposer,
                    0
            );
            // The weighted trailing spacer leaves space after the caret, so the caret sits before
            // the row's end rather than at it.
            SpacerKt.Spacer(
                    RowScope.weight$default(
                            rowScopeInstance,
                            modifierCompanion,
                            15.0f,
                            false,
                            2,
                            null
                    ),
                    nextComposer,
                    0
            );
            // Only the row node is opened directly in this body; the Box and Spacer calls manage
            // their own nodes.
            nextComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            nextComposer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = nextComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((nextComposerArg, force) -> TerminalThemeHolderKt.updateThirdOutputLine(
                    textColor, matchColor, selectionColor, compact, changed, nextComposerArg, force
            ));
        }
    }

    /**
     * Rerun entry point; changed | 1 forces thirdOutputLine to redraw with the captured colors and
     * compact value.
     */
    private static final Unit updateThirdOutputLine(
            long textColor, long matchColor, long selectionColor, boolean compact,
            int changed, Composer composer, int force
    ) {
        thirdOutputLine(textColor, matchColor, selectionColor, compact, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
