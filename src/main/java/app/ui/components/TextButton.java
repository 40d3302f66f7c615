/*
 * Draws a clickable text label whose color follows its enabled, pressed and hovered state, using
 * Compose's calling pattern for a restartable composable with default arguments. drawTextButton
 * packs a change flag for each argument, fills in defaults for arguments marked in the defaults
 * mask, and works out the text color from the interaction source. It then passes everything to
 * Material3 Text with a clickable modifier. After the restart group closes, it registers a lambda
 * that calls redrawTextButton. That method re-enters drawTextButton with the resolved arguments
 * and the force bit set whenever the runtime recomposes this scope.
 */
package app.ui.components;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;

import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.Indication;

import androidx.compose.foundation.interaction.HoverInteractionKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.PressInteractionKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.TextUnit;

public abstract class TextButton {

    /**
     * Restart entry point. It ORs bit 0 into the first flag word so the call counts as forced,
     * which makes the defaults block reuse the values already resolved. The three flag words pass
     * through updateChangedFlags first. It returns Unit to match the scope's two-argument lambda
     * type.
     */
    public static final Unit redrawTextButton(boolean enabled, String text, Function0 onClick, TextButtonColors colors, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, MutableInteractionSource interactionSource, Indication indication, Modifier modifier, int changed, int changed1, int changed2, int defaults, Composer composer, int recomposeChanged) {
        drawTextButton(enabled, text, onClick, colors, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, interactionSource, indication, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), RecomposeScopeImplKt.updateChangedFlags(changed2), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Each argument owns a three-bit slot in a flag word. The first word holds bit 0 (force) and
     * then enabled through textDecoration from bit 1 up. The second holds textAlign through
     * indication, and the third holds modifier. In defaults, bit i means argument i was omitted:
     * bit 0 is enabled, bit 3 colors, bit 17 style, bit 20 modifier. Text and onClick have no
     * default bit.
     */
    public static final void drawTextButton(boolean enabled, String text, Function0 onClick, TextButtonColors colors, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, MutableInteractionSource interactionSource, Indication indication, Modifier modifier, Composer composer, int changed, int changed1, int changed2, int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        // Text and onClick must be non-null. A null fails here before any group is opened, so the
        // composer is left untouched.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // The restart group must be closed on every path, at the endRestartGroup call near the
        // end, or the slot table would be left unbalanced.
        Composer restartComposer = composer.startRestartGroup(-1053873520);
        // Per-parameter change flags: set bit for "changed", clear bit for "same", skipped when defaulted.
        int enabledDefault = defaults & 1;
        // A defaulted argument gets both bits (6). Bit 1 set reads as unchanged, because the value
        // is filled in here rather than coming from the caller.
        if (enabledDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Compared only when the caller gave no information. Example: the previous pass had
            // enabled = true and this one has false, so changed returns true and the slot becomes
            // 4.
            dirty = (restartComposer.changed(enabled) ? 4 : 2) | changed;
        }
        int unchangedFlag16 = 16;
        if ((changed & 0x30) == 0) {
            // Text is compared with the remembered value only when its slot (0x30) is empty. It
            // becomes 32 if the value differs, otherwise 16.
            dirty |= restartComposer.changed(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // Lambdas are compared by instance. A new onClick lambda on each call is therefore
            // always reported as changed (256).
            dirty |= restartComposer.changedInstance(onClick) ? 256 : 128;
        }
        int unchangedFlag1024 = 1024;
        TextButtonColors resolvedColors;
        // When defaults bit 3 is set, the colors argument is not compared and is marked unchanged
        // (1024), because it is replaced by theme colors below. Otherwise changed(colors) uses
        // TextButtonColors.equals, so two instances holding the same four colors count as the
        // same.
        if ((changed & 0xc00) == 0) {
            int colorsFlag;
            if ((defaults & 8) == 0) {
                resolvedColors = colors;
                if (restartComposer.changed(colors)) {
                    colorsFlag = 2048;
                } else {
                    colorsFlag = 1024;
                }
            } else {
                resolvedColors = colors;
                colorsFlag = 1024;
            }
            dirty |= colorsFlag;
        } else {
            resolvedColors = colors;
        }
        int fontSizeDefault = defaults & 0x10;
        if (fontSizeDefault != 0) {
            // Same pattern as enabled. A defaulted fontSize sets both bits of its slot, and one
            // that was passed is compared only when the caller left its slot empty.
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changed(fontSize) ? 16384 : 8192;
        }
        int fontStyleDefault = defaults & 0x20;
        if (fontStyleDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.changed(fontStyle) ? 131072 : 65536;
        }
        int fontWeightDefault = defaults & 0x40;
        if (fontWeightDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.changed(fontWeight) ? 1048576 : 524288;
        }
        int fontFamilyDefault = defaults & 0x80;
        if (fontFamilyDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.changed(fontFamily) ? 8388608 : 4194304;
        }
        int letterSpacingDefault = defaults & 0x100;
        if (letterSpacingDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.changed(letterSpacing) ? 67108864 : 33554432;
        }
        int textDecorationDefault = defaults & 0x200;
        if (textDecorationDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.changed(textDecoration) ? 536870912 : 268435456;
        }
        int textAlignDefault = defaults & 0x400;
        if (textAlignDefault != 0) {
            // textAlign opens the second flag word, so its slot sits back at bits 1 to 2 of
            // dirty1.
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartComposer.changed(textAlign) ? 4 : 2);
        }
        int lineHeightDefault = defaults & 0x800;
        if (lineHeightDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= restartComposer.changed(lineHeight) ? 32 : unchangedFlag16;
        }
        int overflowDefault = defaults & 0x1000;
        if (overflowDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= restartComposer.changed(overflow) ? 256 : 128;
        }
        int softWrapDefault = defaults & 0x2000;
        if (softWrapDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= restartComposer.changed(softWrap) ? 2048 : unchangedFlag1024;
        }
        int maxLinesDefault = defaults & 0x4000;
        if (maxLinesDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= restartComposer.changed(maxLines) ? 16384 : 8192;
        }
        int minLinesDefault = defaults & 0x8000;
        if (minLinesDefault != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= restartComposer.changed(minLines) ? 131072 : 65536;
        }
        int onTextLayoutDefault = defaults & 0x10000;
        if (onTextLayoutDefault != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty1 |= restartComposer.changedInstance(onTextLayout) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            // Style differs from the others: a defaulted style is marked plain unchanged (4194304)
            // instead of setting both bits. The slot is cleared again once the theme style is
            // filled in.
            dirty1 |= (defaults & 0x20000) == 0 && restartComposer.changed(style) ? 8388608 : 4194304;
        }
        int interactionSourceDefault = defaults & 0x40000;
        if (interactionSourceDefault != 0) {
            dirty1 |= 0x6000000;
        } else if ((changed1 & 0x6000000) == 0) {
            dirty1 |= restartComposer.changed(interactionSource) ? 67108864 : 33554432;
        }
        int indicationDefault = defaults & 0x80000;
        if (indicationDefault != 0) {
            dirty1 |= 0x30000000;
        } else if ((changed1 & 0x30000000) == 0) {
            dirty1 |= restartComposer.changed(indication) ? 536870912 : 268435456;
        }
        int modifierDefault = defaults & 0x100000;
        int dirty2;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            // Modifier is the only argument in the third flag word.
            dirty2 = changed2 | 6;
            resolvedModifier = modifier;
        } else if ((changed2 & 6) == 0) {
            resolvedModifier = modifier;
            dirty2 = changed2 | (restartComposer.changed(modifier) ? 4 : 2);
        } else {
            resolvedModifier = modifier;
            dirty2 = changed2;
        }
        FontStyle resolvedFontStyle;
        TextDecoration resolvedTextDecoration;
        Function1 resolvedOnTextLayout;
        TextStyle resolvedStyle;
        FontWeight resolvedFontWeight;
        FontFamily resolvedFontFamily;
        TextAlign resolvedTextAlign;
        MutableInteractionSource resolvedInteractionSource;
        Indication resolvedIndication;
        // 306783378 is 0x12492492, the pattern where every slot in the word reads unchanged and
        // bit 0 is clear. The mask 0x12492493 keeps bit 0 and the low bit of each slot. The body
        // runs if any slot in any of the three words differs from unchanged, or if the force bit
        // is set.
        if (restartComposer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 3) != 2, dirty & 1)) {
            // Default values are computed inside a defaults group, so a forced restart can skip
            // recomputing them when they are still valid.
            restartComposer.startDefaults();
            // Forced restart with valid defaults: the passed arguments are the values resolved on
            // the previous pass, so they are used as they are.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                // A defaulted style came from the theme, so its three flag bits are cleared. Text
                // then gets no unchanged claim for it; 0xfe3fffff clears bits 22 to 24.
                dirty1 = (defaults & 0x20000) != 0 ? dirty1 & 0xfe3fffff : dirty1;
                resolvedFontStyle = fontStyle;
                resolvedTextDecoration = textDecoration;
                resolvedOnTextLayout = onTextLayout;
                resolvedStyle = style;
                resolvedInteractionSource = interactionSource;
                resolvedIndication = indication;
                // Colors get the same treatment: a defaulted colors slot (bits 10 to 12) is
                // cleared because its value comes from a composable call.
                dirty = (defaults & 8) != 0 ? dirty & ~0x1c00 : dirty;
                resolvedFontWeight = fontWeight;
                resolvedFontFamily = fontFamily;
                resolvedTextAlign = textAlign;
            } else {
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((defaults & 8) != 0) {
                    // Mask 15 marks all four color arguments as defaulted, so the zeros passed are
                    // ignored and every color comes from the theme.
                    resolvedColors = TextButtonDefaults.INSTANCE.textButtonColors(0L, 0L, 0L, 0L, restartComposer, 24576, 15);
                    dirty &= ~0x1c00;
                }
                // Unspecified text units make Text take the size, spacing and line height from the
                // style instead.
                fontSize = fontSizeDefault != 0 ? TextUnit.Companion.getUnspecified_XSAIIZE() : fontSize;
                resolvedFontStyle = fontStyleDefault != 0 ? null : fontStyle;
                resolvedFontWeight = fontWeightDefault != 0 ? null : fontWeight;
                resolvedFontFamily = fontFamilyDefault != 0 ? null : fontFamily;
                letterSpacing = letterSpacingDefault != 0 ? TextUnit.Companion.getUnspecified_XSAIIZE() : letterSpacing;
                resolvedTextDecoration = textDecorationDefault != 0 ? null : textDecoration;
                resolvedTextAlign = textAlignDefault != 0 ? null : textAlign;
                lineHeight = lineHeightDefault != 0 ? TextUnit.Companion.getUnspecified_XSAIIZE() : lineHeight;
                overflow = overflowDefault != 0 ? TextOverflow.Companion.getClip_gIe3tQ8() : overflow;
                softWrap = softWrapDefault != 0 ? true : softWrap;
                // Defaults give no line limit (Integer.MAX_VALUE) and a minimum of one line.
                maxLines = maxLinesDefault != 0 ? Integer.MAX_VALUE : maxLines;
                minLines = minLinesDefault != 0 ? 1 : minLines;
                if (onTextLayoutDefault != 0) {
                    resolvedOnTextLayout = null;
                } else {
                    resolvedOnTextLayout = onTextLayout;
                }
                if ((defaults & 0x20000) != 0) {
                    // The default style is the theme's button2 typography, and its slot is cleared
                    // for the same reason as the colors.
                    resolvedStyle = ExtendedMaterialTheme.INSTANCE.getTypography(restartComposer, 6).getButton2();
                    dirty1 &= 0xfe3fffff;
                } else {
                    resolvedStyle = style;
                }
                if (interactionSourceDefault != 0) {
                    // The default interaction source is created once and kept in the slot table.
                    // Pressed and hovered state then survive recomposition, whereas a new source
                    // on each pass would drop them.
                    Object remembered = restartComposer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = InteractionSourceKt.MutableInteractionSource();
                        restartComposer.updateRememberedValue(remembered);
                    }
                    resolvedInteractionSource = (MutableInteractionSource) remembered;
                } else {
                    resolvedInteractionSource = interactionSource;
                }
                resolvedIndication = indicationDefault != 0 ? null : indication;
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier.Companion;
                } else {
                    resolvedModifier = modifier;
                }
            }
            // Closes the defaults group on both paths, whether the defaults were computed or
            // reused.
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1053873520, dirty, dirty1, "com.server.auditor.ssh.client.ui.components.TermiusTextButton (TermiusTextButton.kt:68)");
            }
            State pressedState;
            // The source is null only when the caller passes null explicitly. Each branch opens a
            // replace group with its own key, so switching between null and non-null swaps the
            // group instead of mismatching its slots. Pressed reads as false when the source is
            // null.
            if (resolvedInteractionSource == null) {
                restartComposer.startReplaceGroup(265866424);
                restartComposer.endReplaceGroup();
                pressedState = null;
            } else {
                restartComposer.startReplaceGroup(839860329);
                // dirty1 >> 24 & 0xe moves the interactionSource slot (bits 25 to 27) down to slot
                // 0 of the collector's flags.
                pressedState = PressInteractionKt.collectIsPressedAsState(resolvedInteractionSource, restartComposer, dirty1 >> 24 & 0xe);
                restartComposer.endReplaceGroup();
            }
            boolean pressed = pressedState != null ? ((Boolean) pressedState.getValue()).booleanValue() : false;
            State hoveredState;
            if (resolvedInteractionSource == null) {
                restartComposer.startReplaceGroup(265946776);
                restartComposer.endReplaceGroup();
                hoveredState = null;
            } else {
                restartComposer.startReplaceGroup(839862921);
                hoveredState = HoverInteractionKt.collectIsHoveredAsState(resolvedInteractionSource, restartComposer, dirty1 >> 24 & 0xe);
                restartComposer.endReplaceGroup();
            }
            boolean hovered = hoveredState != null ? ((Boolean) hoveredState.getValue()).booleanValue() : false;
            // Disabled overrides everything, then pressed beats hovered. Example: enabled, pressed
            // and hovered at once gives the pressed color, and with enabled false the disabled
            // color is used whatever the interaction state.
            long textColor = enabled ? pressed ? resolvedColors.getPressedTextColor() : hovered ? resolvedColors.getHoveredTextColor() : resolvedColors.getTextColor() : resolvedColors.getDisabledTextColor();
            // The same interaction source feeds both clickable and the state collectors, so
            // presses and hovers on this text drive the color above. Clickable also receives
            // enabled and onClick. For the flags, dirty >> 3 & 0xe moves text into Text's first
            // slot, while fontSize through textDecoration and dirty1's slots keep their positions.
            // The final 8 marks Text's fourth argument, passed as null, as defaulted.
            TextKt.Text_Nvy7gAk(text,
                    SizeKt.A(ClickableKt.clickable_O2vRcR0$default(SizeKt.b(resolvedModifier, 0.0f, ComposeButtonDefaults.INSTANCE.getMinHeight(), 1, null), resolvedInteractionSource, resolvedIndication, enabled, null, null, onClick, 24, null),
                    Alignment.Companion.getCenter(), false, 2, null), textColor, null, fontSize, resolvedFontStyle, resolvedFontWeight, resolvedFontFamily, letterSpacing, resolvedTextDecoration, resolvedTextAlign, lineHeight, overflow, softWrap, maxLines, minLines, resolvedOnTextLayout,
                    resolvedStyle, restartComposer,
                    dirty >> 3 & 0xe | dirty & 0xe000 | dirty & 0x70000 | dirty & 0x380000 | dirty & 0x1c00000 | dirty & 0xe000000
                    | dirty & 0x70000000, dirty1 & 0x1fffffe, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skip path: nothing is drawn, and the arguments are kept as passed so the restart
            // lambda captures them unchanged.
            restartComposer.skipToGroupEnd();
            resolvedFontStyle = fontStyle;
            resolvedFontWeight = fontWeight;
            resolvedFontFamily = fontFamily;
            resolvedTextDecoration = textDecoration;
            resolvedTextAlign = textAlign;
            resolvedOnTextLayout = onTextLayout;
            resolvedStyle = style;
            resolvedInteractionSource = interactionSource;
            resolvedIndication = indication;
            resolvedModifier = modifier;
        }
        // endRestartGroup returns null when the runtime needs no restart lambda for this group. In
        // that case nothing is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Snapshot the resolved arguments so the scope can re-invoke this function on recomposition.
            boolean finalEnabled = enabled;
            TextButtonColors finalColors = resolvedColors;
            long finalFontSize = fontSize;
            FontStyle finalFontStyle = resolvedFontStyle;
            FontWeight finalFontWeight = resolvedFontWeight;
            FontFamily finalFontFamily = resolvedFontFamily;
            long finalLetterSpacing = letterSpacing;
            TextDecoration finalTextDecoration = resolvedTextDecoration;
            TextAlign finalTextAlign = resolvedTextAlign;
            long finalLineHeight = lineHeight;
            int finalOverflow = overflow;
            boolean finalSoftWrap = softWrap;
            int finalMaxLines = maxLines;
            int finalMinLines = minLines;
            Function1 finalOnTextLayout = resolvedOnTextLayout;
            TextStyle finalStyle = resolvedStyle;
            MutableInteractionSource finalInteractionSource = resolvedInteractionSource;
            Indication finalIndication = resolvedIndication;
            Modifier finalModifier = resolvedModifier;
            // The lambda stores the resolved values together with the original flag words and
            // defaults mask. On restart, redrawTextButton sets the force bit, so the defaults
            // block reuses these values instead of computing defaults again.
            scope.updateScope((nextComposer, nextChanged) -> redrawTextButton(finalEnabled, text, onClick, finalColors, finalFontSize, finalFontStyle, finalFontWeight, finalFontFamily, finalLetterSpacing, finalTextDecoration, finalTextAlign, finalLineHeight, finalOverflow, finalSoftWrap, finalMaxLines,
                    finalMinLines, finalOnTextLayout, finalStyle, finalInteractionSource, finalIndication, finalModifier, changed, changed1, changed2, defaults, nextComposer, nextChanged));
        }
    }

}
