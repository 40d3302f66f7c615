/*
 * Renders a themed text input with a placeholder and, by default, a leading button that calls
 * onDismiss or onActivate depending on isActive. SftpSearchField fills each omitted argument
 * according to a bit in the defaults mask. It then fixes the text color and style, builds the
 * placeholder lambda and a remembered interaction source. Finally it either calls
 * SftpSearchFieldImpl directly or, when embedInView is true, hosts it in a ComposeView through
 * factory, update and release callbacks given to AndroidView_androidKt.b. SftpSearchFieldImpl
 * nests renderTextField, renderInnerTextField and renderTrailingIcon as remembered composable
 * lambdas that share one set of colors, shape and interaction source. Each restartable function
 * registers a restart lambda that calls it again with the force bit set.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.PaddingKt;

import android.content.Context;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.OutlinedTextFieldDefaults;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.BasicTextFieldKt;

import androidx.compose.ui.graphics.SolidColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.PlatformTextStyle;

import theme.ThemeColorResolver;

import app.theme.ExtendedMaterialTheme;

import app.theme.colors.ColorTokens;

import app.utils.ColorDefaults;
import app.utils.TopBarStyles;

import androidx.compose.foundation.text.selection.TextSelectionColorsKt;

import androidx.compose.foundation.interaction.FocusInteractionKt;

import androidx.compose.ui.unit.Dp;

/**
 * Has no fields: all state lives in the composer's slot table, as remembered values and restart
 * scopes tied to the integer group keys passed to each call. A function therefore has to keep the
 * same keys and the same order of remembered reads from one composition to the next.
 */
public abstract class SftpSearchFieldKt {

    /**
     * Body of the lambda that SftpSearchFieldImpl hands to CompositionLocalKt.d; returning Unit
     * lets it serve as that lambda's result. Every field argument goes to BasicTextFieldKt.i
     * unchanged. The only additions are a SolidColor picked by isError and a decoration lambda
     * that closes over what renderInnerTextField needs.
     */
    private static final Unit renderTextField(
            boolean isError,
            TextFieldColors colors,
            TextFieldValue value,
            Function1 onValueChange,
            Modifier modifier,
            boolean enabled,
            boolean readOnly,
            TextStyle textStyle,
            KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions,
            boolean singleLine,
            int maxLines,
            int minLines,
            VisualTransformation visualTransformation,
            MutableInteractionSource interactionSource,
            Function2 placeholder,
            Function2 leadingIcon,
            Function2 prefix,
            Function2 suffix,
            Function2 supportingText,
            Shape shape,
            Composer composer,
            int changed
    ) {
        // The masked value is 2 only when the low parameter bit reads unchanged and the force bit
        // 0 is clear. In that case the composer may skip; any other pattern emits the field again.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1416821293, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpSearchFieldImpl.<anonymous> (SftpSearchField.kt:264)");
            }

            // The caller's visualTransformation and interactionSource are passed here, and
            // renderInnerTextField later gets the same interactionSource, so both read one
            // interaction stream. isError chooses colors.i() over colors.g() for the SolidColor;
            // with isError false, g() is used. The decoration lambda is remembered, so it keeps
            // one identity across recompositions while rememberComposableLambda updates the values
            // it closes over.
            BasicTextFieldKt.i(
                    value,
                    onValueChange,
                    modifier,
                    enabled,
                    readOnly,
                    textStyle,
                    keyboardOptions,
                    keyboardActions,
                    singleLine,
                    maxLines,
                    minLines,
                    visualTransformation,
                    null,
                    interactionSource,
                    new SolidColor(isError ? colors.i() : colors.g(), null),
                    ComposableLambdaKt.rememberComposableLambda(
                            1350078250,
                            true,
                            (Function3) (innerTextField, innerComposer, innerChanged) ->
                                    SftpSearchFieldKt.renderInnerTextField(
                                            value,
                                            enabled,
                                            singleLine,
                                            interactionSource,
                                            isError,
                                            placeholder,
                                            leadingIcon,
                                            prefix,
                                            suffix,
                                            supportingText,
                                            colors,
                                            shape,
                                            (Function2) innerTextField,
                                            (Composer) innerComposer,
                                            (Integer) innerChanged
                                    ),
                            composer,
                            54
                    ),
                    composer,
                    0,
                    196608,
                    4096
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skip the previously emitted field stays in place and none of the captured
            // arguments are read.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Body of the three-argument lambda that renderTextField passes to BasicTextFieldKt.i;
     * innerTextField is the Function2 handed back by that call. It forwards the current text, the
     * flags and the caller's slots to OutlinedTextFieldDefaults.e. It adds fixed padding and a
     * lambda wrapping renderTrailingIcon.
     */
    private static final Unit renderInnerTextField(
            TextFieldValue value,
            boolean enabled,
            boolean singleLine,
            MutableInteractionSource interactionSource,
            boolean isError,
            Function2 placeholder,
            Function2 leadingIcon,
            Function2 prefix,
            Function2 suffix,
            Function2 supportingText,
            TextFieldColors colors,
            Shape shape,
            Function2 innerTextField,
            Composer composer,
            int changed
    ) {
        // A null innerTextField makes Intrinsics throw here before anything is composed; both the
        // flag check and the call to e below rely on it.
        Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
        // The composer compares the instance only when the caller left the innerTextField slot at
        // zero. 4 marks a new instance and 2 the same one, and the result is OR-ed into changed so
        // the skip test sees it.
        if ((changed & 6) == 0) {
            changed |= composer.changedInstance(innerTextField) ? 4 : 2;
        }

        // Skipping needs the masked bits to equal exactly 18. Example: changed = 2 | 16 gives 18
        // and the decoration may be skipped. changed = 4 | 16 masks to 16, so a new innerTextField
        // always recomposes, as does any set force bit.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1350078250, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpSearchFieldImpl.<anonymous>.<anonymous> (SftpSearchField.kt:280)");
            }

            OutlinedTextFieldDefaults textFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
            // Only value.getText() reaches e; the full TextFieldValue, selection included, went to
            // BasicTextFieldKt.i.
            String text = value.getText();
            // e receives VisualTransformation none; the caller's transformation is passed only to
            // BasicTextFieldKt.i.
            VisualTransformation noTransformation = VisualTransformation.Companion.getNone();
            // One value feeds both the first and third arguments of PaddingKt.h, so changing it
            // keeps those two sides equal. The values 5 and 3 are written inline as the second and
            // fourth arguments.
            float horizontalPadding = 20;
            float startPadding = Dp.m(horizontalPadding);
            float endPadding = Dp.m(horizontalPadding);
            // The eighth and eleventh arguments are null. The renderTrailingIcon lambda reuses
            // enabled, isError, interactionSource, colors and shape, so it agrees with the rest of
            // the decoration. The first flag word moves innerTextField's slot up by one: changed 4
            // becomes 32 under mask 0x70, telling e whether the inner field changed, while 0x6000
            // is OR-ed in as a fixed slot value.
            textFieldDefaults.e(
                    text,
                    innerTextField,
                    enabled,
                    singleLine,
                    noTransformation,
                    interactionSource,
                    isError,
                    null,
                    placeholder,
                    leadingIcon,
                    null,
                    prefix,
                    suffix,
                    supportingText,
                    colors,
                    PaddingKt.h(startPadding, Dp.m(5), endPadding, Dp.m(3)),
                    ComposableLambdaKt.rememberComposableLambda(
                            -834858563,
                            true,
                            (Function2) (innerComposer, innerChanged) ->
                                    SftpSearchFieldKt.renderTrailingIcon(
                                            enabled,
                                            isError,
                                            interactionSource,
                                            colors,
                                            shape,
                                            (Composer) innerComposer,
                                            (Integer) innerChanged
                                    ),
                            composer,
                            54
                    ),
                    composer,
                    changed << 3 & 0x70 | 0x6000,
                    14155776,
                    1152
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Body of the last composable lambda passed to e. It hands OutlinedTextFieldDefaults.c the
     * same enabled, isError, interactionSource, colors and shape that the decoration uses, so its
     * state follows the field's.
     */
    private static final Unit renderTrailingIcon(
            boolean enabled,
            boolean isError,
            MutableInteractionSource interactionSource,
            TextFieldColors colors,
            Shape shape,
            Composer composer,
            int changed
    ) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-834858563, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpSearchFieldImpl.<anonymous>.<anonymous>.<anonymous> (SftpSearchField.kt:295)");
            }

            OutlinedTextFieldDefaults textFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;

            // p() is read twice and fills two adjacent arguments with one value. null fills the
            // fourth argument, and the flags 100663296 and 8 are fixed rather than taken from
            // changed.
            textFieldDefaults.c(
                    enabled,
                    isError,
                    interactionSource,
                    null,
                    colors,
                    shape,
                    textFieldDefaults.p(),
                    textFieldDefaults.p(),
                    composer,
                    100663296,
                    8
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Restart entry for SftpSearchFieldImpl, registered through updateScope. It replays the
     * captured arguments with changed | 1, whose force bit keeps the restarted body from being
     * skipped, and routes changed1 and changed2 through updateChangedFlags.
     */
    private static final Unit renderSearchFieldImplWithFlags(
            TextFieldValue value,
            Function1 onValueChange,
            Modifier modifier,
            boolean enabled,
            boolean readOnly,
            Function2 leadingIcon,
            Function2 prefix,
            Function2 suffix,
            Function2 supportingText,
            boolean isError,
            VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions,
            boolean singleLine,
            int maxLines,
            int minLines,
            MutableInteractionSource interactionSource,
            Shape shape,
            TextFieldColors colors,
            TextStyle textStyle,
            Function2 placeholder,
            int changed,
            int changed1,
            int changed2,
            Composer composer,
            int force
    ) {
        // The caller's original flag words are replayed, not the dirty values computed inside, so
        // every slot the caller left unknown is compared again after an invalidation.
        SftpSearchFieldImpl(
                value,
                onValueChange,
                modifier,
                enabled,
                readOnly,
                leadingIcon,
                prefix,
                suffix,
                supportingText,
                isError,
                visualTransformation,
                keyboardOptions,
                keyboardActions,
                singleLine,
                maxLines,
                minLines,
                interactionSource,
                shape,
                colors,
                textStyle,
                placeholder,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1),
                RecomposeScopeImplKt.updateChangedFlags(changed2)
        );
        return Unit.INSTANCE;
    }

    /**
     * Public entry point. value, onValueChange, onDismiss and onActivate are required. For every
     * other parameter, a bit in defaults chooses its default, one bit per parameter position with
     * value at bit 0: isActive is 0x2, modifier 0x20, textStyle 0x200, colors 0x1000000. changed,
     * changed1 and changed2 carry three flag bits per parameter, covering ten, ten and five
     * parameters.
     */
    public static final void SftpSearchField(
            TextFieldValue value,
            boolean isActive,
            Function1 onValueChange,
            Function0 onDismiss,
            Function0 onActivate,
            Modifier modifier,
            boolean embedInView,
            boolean enabled,
            boolean readOnly,
            TextStyle textStyle,
            String placeholderText,
            Function2 leadingIcon,
            Function2 prefix,
            Function2 suffix,
            Function2 supportingText,
            boolean isError,
            VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions,
            boolean singleLine,
            int maxLines,
            int minLines,
            MutableInteractionSource interactionSource,
            Shape shape,
            TextFieldColors colors,
            Composer composer,
            int changed,
            int changed1,
            int changed2,
            int defaults
    ) {
        // The dirty copies start from the caller's flags and gain a compared bit pair for each
        // slot the caller left at zero. The originals stay untouched because the restart lambda
        // must replay them.
        int dirty = changed;
        int dirty1 = changed1;
        int dirty2 = changed2;

        // These four have no default bit and are captured by lambdas used later. A null therefore
        // fails at entry rather than inside a click or restart.
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onActivate, "onActivate");

        // Everything up to endRestartGroup sits in this restart group, and its scope is what the
        // restart lambda at the end re-enters.
        Composer restartComposer = composer.startRestartGroup(-1218189403);

        // value has no default, so its slot under mask 6 is filled from changed(value): 4 when it
        // differs from the stored one, 2 when equal.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(value) ? 4 : 2) | changed;
        }

        // A set default bit forces the slot to 0x30, so the skip test counts the defaulted
        // isActive as unchanged without calling the composer. Every parameter with a constant
        // default below follows the same pattern.
        int defaultActive = defaults & 2;
        if (defaultActive != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(isActive) ? 32 : 16;
        }

        // Lambdas go through changedInstance, which compares by identity, while plain values use
        // changed. A caller that passes a fresh lambda on each composition therefore marks that
        // slot as changed every time.
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onValueChange) ? 256 : 128;
        }

        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(onDismiss) ? 2048 : 1024;
        }

        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changedInstance(onActivate) ? 16384 : 8192;
        }

        int defaultModifier = defaults & 0x20;
        if (defaultModifier != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.changed(modifier) ? 131072 : 65536;
        }

        int defaultEmbed = defaults & 0x40;
        if (defaultEmbed != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.changed(embedInView) ? 1048576 : 524288;
        }

        int defaultEnabled = defaults & 0x80;
        if (defaultEnabled != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.changed(enabled) ? 8388608 : 4194304;
        }

        int defaultReadOnly = defaults & 0x100;
        if (defaultReadOnly != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.changed(readOnly) ? 67108864 : 33554432;
        }

        // A defaulted textStyle skips the comparison and records the unchanged pattern 268435456,
        // since its real value comes from the theme later. placeholderText, maxLines, shape and
        // colors follow the same pattern, and their slots are cleared once resolved.
        if ((changed & 0x30000000) == 0) {
            dirty |= (defaults & 0x200) == 0 && restartComposer.changed(textStyle) ? 536870912 : 268435456;
        }

        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | ((defaults & 0x400) == 0 && restartComposer.changed(placeholderText) ? 4 : 2);
        }

        int defaultLeadingIcon = defaults & 0x800;
        if (defaultLeadingIcon != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= restartComposer.changedInstance(leadingIcon) ? 32 : 16;
        }

        int defaultPrefix = defaults & 0x1000;
        if (defaultPrefix != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= restartComposer.changedInstance(prefix) ? 256 : 128;
        }

        int defaultSuffix = defaults & 0x2000;
        if (defaultSuffix != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= restartComposer.changedInstance(suffix) ? 2048 : 1024;
        }

        int defaultSupportingText = defaults & 0x4000;
        if (defaultSupportingText != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= restartComposer.changedInstance(supportingText) ? 16384 : 8192;
        }

        int defaultIsError = defaults & 0x8000;
        if (defaultIsError != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= restartComposer.changed(isError) ? 131072 : 65536;
        }

        int defaultTransformation = defaults & 0x10000;
        if (defaultTransformation != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty1 |= restartComposer.changed(visualTransformation) ? 1048576 : 524288;
        }

        int defaultKeyboardOptions = defaults & 0x20000;
        if (defaultKeyboardOptions != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty1 |= restartComposer.changed(keyboardOptions) ? 8388608 : 4194304;
        }

        int defaultKeyboardActions = defaults & 0x40000;
        if (defaultKeyboardActions != 0) {
            dirty1 |= 0x6000000;
        } else if ((changed1 & 0x6000000) == 0) {
            dirty1 |= restartComposer.changed(keyboardActions) ? 67108864 : 33554432;
        }

        int defaultSingleLine = defaults & 0x80000;
        if (defaultSingleLine != 0) {
            dirty1 |= 0x30000000;
        } else if ((changed1 & 0x30000000) == 0) {
            dirty1 |= restartComposer.changed(singleLine) ? 536870912 : 268435456;
        }

        // maxLines follows the textStyle pattern: when defaulted it is recorded as unchanged here,
        // and its slot is cleared once the value is derived from singleLine.
        if ((changed2 & 6) == 0) {
            dirty2 = changed2 | ((defaults & 0x100000) == 0 && restartComposer.changed(maxLines) ? 4 : 2);
        }

        int defaultMinLines = defaults & 0x200000;
        if (defaultMinLines != 0) {
            dirty2 |= 0x30;
        } else if ((changed2 & 0x30) == 0) {
            dirty2 |= restartComposer.changed(minLines) ? 32 : 16;
        }

        int defaultInteractionSource = defaults & 0x400000;
        if (defaultInteractionSource != 0) {
            dirty2 |= 0x180;
        } else if ((changed2 & 0x180) == 0) {
            dirty2 |= restartComposer.changed(interactionSource) ? 256 : 128;
        }

        if ((changed2 & 0xc00) == 0) {
            dirty2 |= (defaults & 0x800000) == 0 && restartComposer.changed(shape) ? 2048 : 1024;
        }

        if ((changed2 & 0x6000) == 0) {
            dirty2 |= (0x1000000 & defaults) == 0 && restartComposer.changed(colors) ? 16384 : 8192;
        }

        VisualTransformation currentTransformation;
        Shape currentShape;
        String currentPlaceholderText;
        Function2 currentSuffix;
        Function2 currentSupportingText;
        MutableInteractionSource currentInteractionSource;
        KeyboardOptions currentKeyboardOptions;
        TextFieldColors currentColors;
        TextStyle currentTextStyle;
        Function2 currentLeadingIcon;
        KeyboardActions currentKeyboardActions;
        Modifier currentModifier;
        Function2 currentPrefix;

        // The masks test the low bit of every three-bit slot plus the force bit. They equal
        // 306783378 for changed and changed1, and 9362 for the five changed2 slots, only when
        // every slot reads unchanged and nothing is forced. Example: if isError was compared and
        // differed, dirty1 holds 0x20000 without 0x10000, the masked value falls short and the
        // body runs.
        if (restartComposer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x2493) != 9362, dirty & 1)) {
            // startDefaults and endDefaults bracket default resolution, so on a forced restart
            // with valid defaults the earlier results can be kept instead of recomputed.
            restartComposer.startDefaults();
            // A restart, marked by the force bit from renderWithDefaults, with defaults still
            // valid takes the arguments as given. The restart lambda already passes the values
            // resolved on the earlier run, such as the remembered action-icon lambda, so nothing
            // needs recomputing.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                // Slots whose defaults are computed rather than constant are cleared to zero
                // again, as on the first run. Example: 0x8fffffff removes the textStyle bits
                // 0x70000000, so SftpSearchFieldImpl compares those values itself.
                if ((defaults & 0x200) != 0) {
                    dirty &= 0x8fffffff;
                }
                if ((defaults & 0x400) != 0) {
                    dirty1 &= ~0xe;
                }
                if ((defaults & 0x100000) != 0) {
                    dirty2 &= ~0xe;
                }
                if ((defaults & 0x800000) != 0) {
                    dirty2 &= ~0x1c00;
                }
                dirty2 = (0x1000000 & defaults) != 0 ? dirty2 & ~0xe000 : dirty2;
                currentModifier = modifier;
                currentLeadingIcon = leadingIcon;
                currentPrefix = prefix;
                currentSuffix = suffix;
                currentSupportingText = supportingText;
                currentTransformation = visualTransformation;
                currentKeyboardOptions = keyboardOptions;
                currentKeyboardActions = keyboardActions;
                currentInteractionSource = interactionSource;
                currentShape = shape;
                currentColors = colors;
                currentTextStyle = textStyle;
                currentPlaceholderText = placeholderText;
            } else {
                // First composition or invalid defaults: each set bit in defaults replaces its
                // argument. Booleans and ints are reassigned in place, while object values go into
                // the current* locals so the original parameters stay available.
                if (defaultActive != 0) {
                    isActive = false;
                }
                if (defaultModifier != 0) {
                    currentModifier = Modifier.Companion;
                } else {
                    currentModifier = modifier;
                }
                if (defaultEmbed != 0) {
                    embedInView = false;
                }
                if (defaultEnabled != 0) {
                    enabled = true;
                }
                if (defaultReadOnly != 0) {
                    readOnly = false;
                }
                // The default text style is body1 from the ExtendedMaterialTheme typography.
                // Because it depends on the theme, its slot is cleared to unknown rather than
                // marked unchanged.
                if ((defaults & 0x200) != 0) {
                    currentTextStyle = ExtendedMaterialTheme.INSTANCE.getTypography(restartComposer, 6).getBody1();
                    dirty &= 0x8fffffff;
                } else {
                    currentTextStyle = textStyle;
                }
                // The default placeholder text comes from TopBarStyles.defaultPlaceholder(), and
                // clearing the slot leaves the placeholderText bits unknown.
                if ((defaults & 0x400) != 0) {
                    currentPlaceholderText = TopBarStyles.defaultPlaceholder();
                    dirty1 &= ~0xe;
                } else {
                    currentPlaceholderText = placeholderText;
                }
                // A button lambda is built only when the caller gives no leadingIcon. It calls
                // renderActionIcon with isActive copied into the effectively final local active,
                // plus both callbacks. A caller-supplied leadingIcon replaces it, and then
                // onDismiss and onActivate are never invoked by this function.
                if (defaultLeadingIcon != 0) {
                    boolean active = isActive;
                    currentLeadingIcon = ComposableLambdaKt.rememberComposableLambda(
                            1179141682,
                            true,
                            (Function2) (innerComposer, innerChanged) ->
                                    SftpSearchFieldKt.renderActionIcon(active, onDismiss, onActivate, (Composer) innerComposer, (Integer) innerChanged),
                            restartComposer,
                            54
                    );
                } else {
                    currentLeadingIcon = leadingIcon;
                }
                if (defaultPrefix != 0) {
                    currentPrefix = null;
                } else {
                    currentPrefix = prefix;
                }
                if (defaultSuffix != 0) {
                    currentSuffix = null;
                } else {
                    currentSuffix = suffix;
                }
                if (defaultSupportingText != 0) {
                    currentSupportingText = null;
                } else {
                    currentSupportingText = supportingText;
                }
                if (defaultIsError != 0) {
                    isError = false;
                }
                if (defaultTransformation != 0) {
                    currentTransformation = VisualTransformation.Companion.getNone();
                } else {
                    currentTransformation = visualTransformation;
                }
                if (defaultKeyboardOptions != 0) {
                    currentKeyboardOptions = KeyboardOptions.Companion.getDefault();
                } else {
                    currentKeyboardOptions = keyboardOptions;
                }
                if (defaultKeyboardActions != 0) {
                    currentKeyboardActions = KeyboardActions.Companion.getDefault();
                } else {
                    currentKeyboardActions = keyboardActions;
                }
                if (defaultSingleLine != 0) {
                    singleLine = false;
                }
                // maxLines depends on singleLine, which is resolved just above, so this order
                // matters. With singleLine defaulted to false, maxLines becomes Integer.MAX_VALUE;
                // with singleLine passed as true, it becomes 1. A caller-supplied maxLines is kept
                // either way.
                if ((defaults & 0x100000) != 0) {
                    dirty2 &= ~0xe;
                    maxLines = singleLine ? 1 : Integer.MAX_VALUE;
                }
                if (defaultMinLines != 0) {
                    minLines = 1;
                }
                // A null source is kept here and swapped below for a remembered one. The restart
                // lambda therefore still passes null and keeps finding the same remembered
                // instance.
                if (defaultInteractionSource != 0) {
                    currentInteractionSource = null;
                } else {
                    currentInteractionSource = interactionSource;
                }
                // The default shape is RoundedCornerShapeKt.c applied to Dp.m(28), and its slot is
                // cleared like the other computed defaults.
                if ((defaults & 0x800000) != 0) {
                    currentShape = RoundedCornerShapeKt.c(Dp.m(28));
                    dirty2 &= ~0x1c00;
                } else {
                    currentShape = shape;
                }
                // Default colors come from OutlinedTextFieldDefaults.h. Every argument is 0L or
                // null except four, which all get the same theme color derived from the background
                // and ColorTokens.getPaletteLowerF().
                if ((0x1000000 & defaults) != 0) {
                    OutlinedTextFieldDefaults textFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
                    ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
                    // Each resolveColor call repeats identical inputs, so the three named locals
                    // and the inline call carry one value. They fill the fifth, sixth, twelfth and
                    // thirteenth arguments of h.
                    long unfocusedIndicatorColor = ThemeColorResolver.resolveColor(theme.getColors(restartComposer, 6).getBackground(), ColorTokens.getPaletteLowerF(), restartComposer, 48);
                    long unfocusedContainerColor = ThemeColorResolver.resolveColor(theme.getColors(restartComposer, 6).getBackground(), ColorTokens.getPaletteLowerF(), restartComposer, 48);
                    long focusedIndicatorColor = ThemeColorResolver.resolveColor(theme.getColors(restartComposer, 6).getBackground(), ColorTokens.getPaletteLowerF(), restartComposer, 48);
                    currentColors = textFieldDefaults.h(0L, 0L, 0L, 0L, ThemeColorResolver.resolveColor(theme.getColors(restartComposer, 6).getBackground(), ColorTokens.getPaletteLowerF(), restartComposer, 48), unfocusedContainerColor, 0L, 0L, 0L, 0L, null,
                            focusedIndicatorColor, unfocusedIndicatorColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, restartComposer, 0, 0, 0, 0, 3072, 2147477455, 4095);
                    dirty2 &= ~0xe000;
                } else {
                    currentColors = colors;
                }
            }
            // After endDefaults, every current* local and reassigned primitive holds the value
            // used for this composition and later captured by the restart lambda.
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1218189403, dirty, dirty1, "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpSearchField (SftpSearchField.kt:105)");
            }

            MutableInteractionSource resolvedInteractionSource;
            // When no source was supplied, a MutableInteractionSource is created once and stored
            // in this replace group's slot, so the same instance survives recomposition. The other
            // branch opens its own group, so callers that switch between passing and omitting a
            // source keep the two cases apart.
            if (currentInteractionSource == null) {
                restartComposer.startReplaceGroup(1395235798);
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = InteractionSourceKt.MutableInteractionSource();
                    restartComposer.updateRememberedValue(remembered);
                }
                resolvedInteractionSource = (MutableInteractionSource) remembered;
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(1846122273);
                restartComposer.endReplaceGroup();
                resolvedInteractionSource = currentInteractionSource;
            }

            // focused is read from the State that FocusInteractionKt.a returns for the resolved
            // source. It matters only in the branch below.
            boolean focused = (Boolean) FocusInteractionKt.a(resolvedInteractionSource, restartComposer, 0).getValue();
            long textColor = currentTextStyle.h();
            // 16L is the unspecified color: pick one from the field colors instead
            if (textColor == 16L) {
                // The order sets priority. A disabled field takes colors.h() even when isError is
                // true, and an enabled field with an error takes colors.j() even while focused.
                // Focus then picks k() over m().
                if (!enabled) {
                    textColor = currentColors.h();
                } else if (isError) {
                    textColor = currentColors.j();
                } else if (focused) {
                    textColor = currentColors.k();
                } else {
                    textColor = currentColors.m();
                }
            }
            // The chosen color goes into a fresh TextStyle with PlatformTextStyle(true), which is
            // combined with the current style through J. The result stands in for textStyle in
            // every later call.
            TextStyle mergedTextStyle = currentTextStyle.J(new TextStyle(textColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                    null, 0, 0, 0L, null, new PlatformTextStyle(true), null, 0, 0, null, 16252926, null));
            // The placeholder string is copied into an effectively final local for the lambda.
            // Being remembered, the lambda keeps its identity while rendering the current hint
            // through renderPlaceholder.
            String hint = currentPlaceholderText;
            Function2 placeholder = ComposableLambdaKt.rememberComposableLambda(
                    1853602213,
                    true,
                    (Function2) (innerComposer, innerChanged) ->
                            SftpSearchFieldKt.renderPlaceholder(hint, (Composer) innerComposer, (Integer) innerChanged),
                    restartComposer,
                    54
            );
            // The keyboard controller comes from the composition local returned by
            // CompositionLocalsKt.r() and may be null; only the release callback of the embedded
            // view uses it.
            SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) restartComposer.consume(CompositionLocalsKt.r());
            // The two branches use distinct replace-group keys. Switching embedInView therefore
            // drops the other branch's slots, including the remembered view callbacks.
            if (!embedInView) {
                restartComposer.startReplaceGroup(1396969845);
                // The flag words remap this function's slots onto SftpSearchFieldImpl's parameter
                // order. Example: enabled sits at 0x1c00000 here and dirty >> 12 moves it to
                // 0x1c00, Impl's enabled slot. isError sits at 0x70000 in dirty1, and shifting
                // left by 12 puts it at 0x70000000.
                int shiftedDirty = dirty >> 12;
                int shiftedDirty1 = dirty1 << 12;
                int shiftedDirty2 = dirty2 << 12;
                // The second word carries visualTransformation through singleLine via dirty1 >> 18
                // & 0x1ffe, so singleLine's 0x70000000 lands at 0x1c00. maxLines moves from 0xe to
                // 0xe000. The interactionSource and textStyle slots are not carried over, so Impl
                // compares the resolved source and the merged style itself. The final 6 sets the
                // placeholder slot so Impl never compares it.
                SftpSearchFieldImpl(value, onValueChange, currentModifier, enabled, readOnly, currentLeadingIcon, currentPrefix, currentSuffix,
                        currentSupportingText, isError, currentTransformation, currentKeyboardOptions, currentKeyboardActions, singleLine,
                        maxLines, minLines, resolvedInteractionSource, currentShape, currentColors, mergedTextStyle, placeholder,
                        restartComposer,
                        dirty & 0xe | dirty >> 3 & 0x70 | dirty >> 9 & 0x380 | shiftedDirty & 0x1c00 | shiftedDirty & 0xe000 | 0x70000 & shiftedDirty1
                        | 0x380000 & shiftedDirty1 | 0x1c00000 & shiftedDirty1 | 0xe000000 & shiftedDirty1 | shiftedDirty1 & 0x70000000,
                        dirty1 >> 18 & 0x1ffe | 0xe000 & shiftedDirty2 | 0x70000 & shiftedDirty2 | 0x1c00000 & shiftedDirty2 | shiftedDirty2 & 0xe000000, 6);
                restartComposer.endReplaceGroup();
            } else {
                // Hosts the field inside its own ComposeView
                restartComposer.startReplaceGroup(1397866582);
                // Each *Flags local isolates one parameter's slot. Comparing it with that slot's
                // differs pattern (4, 256, 131072 and so on) tells whether the argument changed
                // without calling the composer again.
                int valueFlags = dirty & 0xe;
                int onValueChangeFlags = dirty & 0x380;
                int modifierFlags = dirty & 0x70000;
                int enabledFlags = dirty & 0x1c00000;
                int readOnlyFlags = dirty & 0xe000000;
                int leadingIconFlags = dirty1 & 0x70;
                int prefixFlags = dirty1 & 0x380;
                int suffixFlags = dirty1 & 0x1c00;
                int supportingTextFlags = dirty1 & 0xe000;
                int isErrorFlags = dirty1 & 0x70000;
                int transformationFlags = dirty1 & 0x380000;
                int keyboardActionsFlags = dirty1 & 0xe000000;
                int singleLineFlags = dirty1 & 0x70000000;
                // XOR with 6 sorts the four slot patterns: unknown 0 gives 6, unchanged 2 gives 4,
                // differs 4 gives 2, and both bits 6 give 0.
                int maxLinesFlags = dirty2 & 0xe ^ 6;
                int keyboardOptionsFlags = dirty1 & 0x1c00000;
                boolean inputsChanged = valueFlags == 4 | onValueChangeFlags == 256 | modifierFlags == 131072 | enabledFlags == 8388608
                        | readOnlyFlags == 67108864 | leadingIconFlags == 32 | prefixFlags == 256 | suffixFlags == 2048
                        | supportingTextFlags == 16384 | isErrorFlags == 131072 | transformationFlags == 1048576
                        | keyboardOptionsFlags == 8388608 | keyboardActionsFlags == 67108864 | singleLineFlags == 536870912;
                boolean maxLinesChanged;
                // Only an unknown slot, whose XOR result exceeds 4, makes the composer compare
                // maxLines, and a differs slot is caught by the (dirty2 & 6) == 4 test. Each
                // changed call reads and stores a slot, so these calls add to the group's slot
                // use.
                if ((maxLinesFlags <= 4 || !restartComposer.changed(maxLines)) && (dirty2 & 6) != 4) {
                    maxLinesChanged = false;
                } else {
                    maxLinesChanged = true;
                }
                int minLinesFlags = dirty2 & 0x70;
                boolean sourceChanged = inputsChanged | maxLinesChanged | minLinesFlags == 32 | restartComposer.changed(resolvedInteractionSource);
                // Shape and colors use the same XOR test on their own slot bits. For shape, 0xc00
                // is both bits set, 2048 the differs pattern and 1024 unchanged.
                int shapeFlags = dirty2 & 0x1c00 ^ 0xc00;
                boolean shapeChanged;
                if ((shapeFlags <= 2048 || !restartComposer.changed(currentShape)) && (dirty2 & 0xc00) != 2048) {
                    shapeChanged = false;
                } else {
                    shapeChanged = true;
                }
                int colorsFlags = dirty2 & 0xe000 ^ 0x6000;
                boolean withShapeChanged = sourceChanged | shapeChanged;
                boolean colorsChanged;
                if ((colorsFlags <= 16384 || !restartComposer.changed(currentColors)) && (dirty2 & 0x6000) != 16384) {
                    colorsChanged = false;
                } else {
                    colorsChanged = true;
                }
                // factoryChanged becomes true when any argument changed, including the resolved
                // source and the merged style, which are compared directly because their slots
                // were never filled.
                boolean factoryChanged = withShapeChanged | colorsChanged | restartComposer.changed(mergedTextStyle);

                // Primitives are copied into effectively final locals so the factory and update
                // lambdas capture the resolved values, not the parameters reassigned above.
                boolean enabledValue = enabled;
                boolean readOnlyValue = readOnly;
                boolean isErrorValue = isError;
                boolean singleLineValue = singleLine;
                int maxLinesValue = maxLines;
                int minLinesValue = minLines;

                // Three rememberedValue reads hold the factory, release and update lambdas, in
                // that order. Slots are positional, so moving one read or adding another between
                // them would hand back the wrong stored lambda.
                Object factory = restartComposer.rememberedValue();
                boolean factoryRemembered;
                if (!factoryChanged && factory != Composer.Companion.getEmpty()) {
                    factoryRemembered = true;
                } else {
                    // A new factory captures this composition's values, including value and
                    // onValueChange, and is stored for later compositions.
                    factoryRemembered = true;
                    factory = (Function1) context -> SftpSearchFieldKt.createComposeView(value, onValueChange, currentModifier, enabledValue,
                            readOnlyValue, currentLeadingIcon, currentPrefix, currentSuffix, currentSupportingText, isErrorValue,
                            currentTransformation, currentKeyboardOptions, currentKeyboardActions, singleLineValue, maxLinesValue,
                            minLinesValue, resolvedInteractionSource, currentShape, currentColors, mergedTextStyle, placeholder,
                            (Context) context);
                    restartComposer.updateRememberedValue(factory);
                }
                Function1 factoryBlock = (Function1) factory;
                // The release lambda depends only on the keyboard controller, so it is rebuilt
                // only when that controller changes or nothing is stored yet.
                boolean controllerChanged = restartComposer.changed(keyboardController);
                Object release = restartComposer.rememberedValue();
                if (controllerChanged || release == Composer.Companion.getEmpty()) {
                    release = (Function1) view -> SftpSearchFieldKt.disposeComposeView(keyboardController, (ComposeView) view);
                    restartComposer.updateRememberedValue(release);
                }
                Function1 releaseBlock = (Function1) release;
                // The update check recomputes the factory's change flags and makes its own changed
                // calls for maxLines, the source, shape, colors and the merged style.
                boolean updateInputsChanged = valueFlags == 4 | onValueChangeFlags == 256 | modifierFlags == 131072 | enabledFlags == 8388608
                        | readOnlyFlags == 67108864 | leadingIconFlags == 32 | prefixFlags == 256 | suffixFlags == 2048
                        | supportingTextFlags == 16384 | isErrorFlags == 131072 | transformationFlags == 1048576
                        | keyboardOptionsFlags == 8388608 | keyboardActionsFlags == 67108864 | singleLineFlags == 536870912;
                boolean updateMaxLinesChanged;
                if ((maxLinesFlags <= 4 || !restartComposer.changed(maxLines)) && (dirty2 & 6) != 4) {
                    updateMaxLinesChanged = false;
                } else {
                    updateMaxLinesChanged = true;
                }
                // The colors term yields factoryRemembered, which both factory branches set to
                // true, so it is true exactly when the colors test passes.
                boolean updateChanged = updateInputsChanged | updateMaxLinesChanged | minLinesFlags == 32
                        | restartComposer.changed(resolvedInteractionSource)
                        | (shapeFlags > 2048 && restartComposer.changed(currentShape) || (dirty2 & 0xc00) == 2048)
                        | ((colorsFlags <= 16384 || !restartComposer.changed(currentColors)) && (dirty2 & 0x6000) != 16384 ? false : factoryRemembered)
                        | restartComposer.changed(mergedTextStyle);
                // A new update lambda calls setComposeContent with the latest values. Without it,
                // the embedded field would keep the arguments captured when its view was created.
                Object update = restartComposer.rememberedValue();
                if (updateChanged || update == Composer.Companion.getEmpty()) {
                    update = (Function1) view -> SftpSearchFieldKt.setComposeContent(value, onValueChange, currentModifier, enabledValue,
                            readOnlyValue, currentLeadingIcon, currentPrefix, currentSuffix, currentSupportingText, isErrorValue,
                            currentTransformation, currentKeyboardOptions, currentKeyboardActions, singleLineValue, maxLinesValue,
                            minLinesValue, resolvedInteractionSource, currentShape, currentColors, mergedTextStyle, placeholder,
                            (ComposeView) view);
                    restartComposer.updateRememberedValue(update);
                }
                // The remembered factory, release and update lambdas go to
                // AndroidView_androidKt.b, together with two null arguments and the fixed flags 0
                // and 6.
                AndroidView_androidKt.b(factoryBlock, null, null, releaseBlock, (Function1) update, restartComposer, 0, 6);
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skipped composition the current* locals take the raw arguments only so the
            // restart lambda below can capture them; nothing is resolved on this path.
            restartComposer.skipToGroupEnd();
            currentModifier = modifier;
            currentTextStyle = textStyle;
            currentPlaceholderText = placeholderText;
            currentLeadingIcon = leadingIcon;
            currentPrefix = prefix;
            currentSupportingText = supportingText;
            currentTransformation = visualTransformation;
            currentKeyboardOptions = keyboardOptions;
            currentKeyboardActions = keyboardActions;
            currentInteractionSource = interactionSource;
            currentShape = shape;
            currentColors = colors;
            currentSuffix = suffix;
        }

        // endRestartGroup may return null, and then no restart lambda is registered for this call.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Resolved primitives are copied into effectively final locals. Together with the
            // current* locals, they make a restart reuse this run's values, while the original
            // flag words and defaults mask are replayed unchanged.
            boolean scopeActive = isActive;
            boolean scopeEmbed = embedInView;
            boolean scopeEnabled = enabled;
            boolean scopeReadOnly = readOnly;
            boolean scopeIsError = isError;
            boolean scopeSingleLine = singleLine;
            int scopeMaxLines = maxLines;
            int scopeMinLines = minLines;
            scope.updateScope((scopeComposer, scopeForce) -> SftpSearchFieldKt.renderWithDefaults(
                    value,
                    scopeActive,
                    onValueChange,
                    onDismiss,
                    onActivate,
                    currentModifier,
                    scopeEmbed,
                    scopeEnabled,
                    scopeReadOnly,
                    currentTextStyle,
                    currentPlaceholderText,
                    currentLeadingIcon,
                    currentPrefix,
                    currentSuffix,
                    currentSupportingText,
                    scopeIsError,
                    currentTransformation,
                    currentKeyboardOptions,
                    currentKeyboardActions,
                    scopeSingleLine,
                    scopeMaxLines,
                    scopeMinLines,
                    currentInteractionSource,
                    currentShape,
                    currentColors,
                    changed,
                    changed1,
                    changed2,
                    defaults,
                    scopeComposer,
                    scopeForce
            ));
        }
    }

    /**
     * Body of the default leading-icon lambda. When isActive is true it passes IconButtonKt.c a
     * click lambda for onDismiss and the trailing-icon slot content; otherwise it passes a click
     * lambda for onActivate and the leading-icon slot content. Each branch has its own replace
     * group, so toggling isActive also switches which remembered click lambda is used.
     */
    private static final Unit renderActionIcon(
            boolean isActive,
            Function0 onDismiss,
            Function0 onActivate,
            Composer composer,
            int changed
    ) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1179141682, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpSearchField.<anonymous> (SftpSearchField.kt:67)");
            }

            if (isActive) {
                composer.startReplaceGroup(-727630087);

                // The click lambda is remembered and rebuilt only when onDismiss changes, so a
                // stable callback yields a stable lambda for IconButtonKt.c across recompositions.
                boolean callbackChanged = composer.changed(onDismiss);
                Object remembered = composer.rememberedValue();
                if (callbackChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> SftpSearchFieldKt.invokeOnDismiss(onDismiss);
                    composer.updateRememberedValue(remembered);
                }

                // Only the click lambda and the content slot vary between the branches; the
                // remaining arguments are null or false, and the flags 1572864 and 62 are fixed.
                IconButtonKt.c(
                        (Function0) remembered,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ComposableSingletons.INSTANCE.getTrailingIconSlot(),
                        composer,
                        1572864,
                        62
                );

                composer.endReplaceGroup();
            } else {
                // Same as the active branch, with onActivate and the leading-icon slot content,
                // under its own group key.
                composer.startReplaceGroup(-727379049);

                boolean callbackChanged = composer.changed(onActivate);
                Object remembered = composer.rememberedValue();
                if (callbackChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> SftpSearchFieldKt.invokeOnActivate(onActivate);
                    composer.updateRememberedValue(remembered);
                }

                IconButtonKt.c(
                        (Function0) remembered,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ComposableSingletons.INSTANCE.getLeadingIconSlot(),
                        composer,
                        1572864,
                        62
                );

                composer.endReplaceGroup();
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Adapter that lets the remembered click lambda return Unit after calling the callback; any
     * value the callback returns is dropped.
     */
    private static final Unit invokeOnDismiss(
            Function0 function0
    ) {
        function0.invoke();

        return Unit.INSTANCE;
    }

    /**
     * Same adapter for onActivate.
     */
    private static final Unit invokeOnActivate(
            Function0 function0
    ) {
        function0.invoke();

        return Unit.INSTANCE;
    }

    /**
     * Body of the placeholder lambda. It passes s to TextKt.j with the theme's textPrimary color
     * and body1 typography, leaving the other text arguments null, zero or false.
     */
    private static final Unit renderPlaceholder(
            String s,
            Composer composer,
            int i
    ) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1853602213, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpSearchField.<anonymous> (SftpSearchField.kt:126)");
            }

            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            // Typography and colors are read from the theme on every run, so a theme change
            // reaches the placeholder without any new parameter.
            TextStyle bodyStyle = extendedMaterialTheme.getTypography(composer, 6).getBody1();

            // Only s, the textPrimary color and bodyStyle vary between calls; the flags 0, 0 and
            // 131066 are fixed.
            TextKt.j(
                    s,
                    null,
                    extendedMaterialTheme.getColors(composer, 6).getTextPrimary(),
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    bodyStyle,
                    composer,
                    0,
                    0,
                    131066
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Factory for the embedded view. It builds a ComposeView on the given Context and sets content
     * that renders SftpSearchFieldImpl with the values captured when the factory lambda was made.
     */
    private static final ComposeView createComposeView(
            TextFieldValue value,
            Function1 onValueChange,
            Modifier modifier,
            boolean enabled,
            boolean readOnly,
            Function2 leadingIcon,
            Function2 prefix,
            Function2 suffix,
            Function2 supportingText,
            boolean isError,
            VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions,
            boolean singleLine,
            int maxLines,
            int minLines,
            MutableInteractionSource interactionSource,
            Shape shape,
            TextFieldColors colors,
            TextStyle textStyle,
            Function2 placeholder,
            Context it
    ) {
        // A null Context throws here before any view is built.
        Intrinsics.checkNotNullParameter(it, "it");
        ComposeView composeView = new ComposeView(it, null, 0, 6, null);
        // composableLambdaInstance is used because there is no composer to remember into at this
        // point; the view runs its own composition for this content.
        composeView.setContent(
                (Function2) ComposableLambdaKt.composableLambdaInstance(
                        184455838,
                        true,
                        (Function2) (innerComposer, innerChanged) -> SftpSearchFieldKt.renderNestedContent(
                                value,
                                onValueChange,
                                modifier,
                                enabled,
                                readOnly,
                                leadingIcon,
                                prefix,
                                suffix,
                                supportingText,
                                isError,
                                visualTransformation,
                                keyboardOptions,
                                keyboardActions,
                                singleLine,
                                maxLines,
                                minLines,
                                interactionSource,
                                shape,
                                colors,
                                textStyle,
                                placeholder,
                                (Composer) innerComposer,
                                (Integer) innerChanged
                        )
                )
        );
        return composeView;
    }

    /**
     * Content of a newly created view: forwards each captured value to SftpSearchFieldImpl inside
     * the view's own composition.
     */
    private static final Unit renderNestedContent(
            TextFieldValue value,
            Function1 onValueChange,
            Modifier modifier,
            boolean enabled,
            boolean readOnly,
            Function2 leadingIcon,
            Function2 prefix,
            Function2 suffix,
            Function2 supportingText,
            boolean isError,
            VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions,
            boolean singleLine,
            int maxLines,
            int minLines,
            MutableInteractionSource interactionSource,
            Shape shape,
            TextFieldColors colors,
            TextStyle textStyle,
            Function2 placeholder,
            Composer composer,
            int changed
    ) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(184455838, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpSearchField.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SftpSearchField.kt:181)");
            }

            // changed and changed1 are 0, which leaves every slot unknown, so Impl compares each
            // argument within this separate composition. The 6 keeps Impl from comparing the
            // placeholder.
            SftpSearchFieldImpl(
                    value,
                    onValueChange,
                    modifier,
                    enabled,
                    readOnly,
                    leadingIcon,
                    prefix,
                    suffix,
                    supportingText,
                    isError,
                    visualTransformation,
                    keyboardOptions,
                    keyboardActions,
                    singleLine,
                    maxLines,
                    minLines,
                    interactionSource,
                    shape,
                    colors,
                    textStyle,
                    placeholder,
                    composer,
                    0,
                    0,
                    6
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Release callback for the hosted view. The view argument is only checked for null, and a() is
     * called on the keyboard controller captured at composition.
     */
    private static final Unit disposeComposeView(
            SoftwareKeyboardController keyboardController,
            ComposeView it
    ) {
        Intrinsics.checkNotNullParameter(it, "it");

        // With no controller in the composition, nothing is called and the callback just returns
        // Unit.
        if (keyboardController != null) {
            keyboardController.a();
        }

        return Unit.INSTANCE;
    }

    /**
     * Update callback: replaces the view's content with a lambda over the latest values, so
     * recomposition of SftpSearchField reaches the nested composition inside the view.
     */
    private static final Unit setComposeContent(
            TextFieldValue value,
            Function1 onValueChange,
            Modifier modifier,
            boolean enabled,
            boolean readOnly,
            Function2 leadingIcon,
            Function2 prefix,
            Function2 suffix,
            Function2 supportingText,
            boolean isError,
            VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions,
            boolean singleLine,
            int maxLines,
            int minLines,
            MutableInteractionSource interactionSource,
            Shape shape,
            TextFieldColors colors,
            TextStyle textStyle,
            Function2 placeholder,
            ComposeView composeView
    ) {
        Intrinsics.checkNotNullParameter(composeView, "composeView");
        // Each update builds a new composableLambdaInstance, so the view's content changes
        // identity every time this runs.
        composeView.setContent(
                (Function2) ComposableLambdaKt.composableLambdaInstance(
                        1071350647,
                        true,
                        (Function2) (innerComposer, innerChanged) -> SftpSearchFieldKt.renderContentAlt(
                                value,
                                onValueChange,
                                modifier,
                                enabled,
                                readOnly,
                                leadingIcon,
                                prefix,
                                suffix,
                                supportingText,
                                isError,
                                visualTransformation,
                                keyboardOptions,
                                keyboardActions,
                                singleLine,
                                maxLines,
                                minLines,
                                interactionSource,
                                shape,
                                colors,
                                textStyle,
                                placeholder,
                                (Composer) innerComposer,
                                (Integer) innerChanged
                        )
                ));

        return Unit.INSTANCE;
    }

    /**
     * Content set by setComposeContent. It forwards like renderNestedContent but under its own
     * key, so update content and factory content are distinct groups.
     */
    private static final Unit renderContentAlt(
            TextFieldValue value,
            Function1 onValueChange,
            Modifier modifier,
            boolean enabled,
            boolean readOnly,
            Function2 leadingIcon,
            Function2 prefix,
            Function2 suffix,
            Function2 supportingText,
            boolean isError,
            VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions,
            boolean singleLine,
            int maxLines,
            int minLines,
            MutableInteractionSource interactionSource,
            Shape shape,
            TextFieldColors colors,
            TextStyle textStyle,
            Function2 placeholder,
            Composer composer,
            int changed
    ) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1071350647, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpSearchField.<anonymous>.<anonymous>.<anonymous> (SftpSearchField.kt:209)");
            }

            // Same flag words as renderNestedContent: every slot stays unknown except the
            // placeholder slot.
            SftpSearchFieldImpl(
                    value,
                    onValueChange,
                    modifier,
                    enabled,
                    readOnly,
                    leadingIcon,
                    prefix,
                    suffix,
                    supportingText,
                    isError,
                    visualTransformation,
                    keyboardOptions,
                    keyboardActions,
                    singleLine,
                    maxLines,
                    minLines,
                    interactionSource,
                    shape,
                    colors,
                    textStyle,
                    placeholder,
                    composer,
                    0,
                    0,
                    6
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Restart entry registered by SftpSearchField. It replays the captured, already resolved
     * arguments with the original defaults mask and changed | 1. The force bit sends the call into
     * the branch that keeps the passed values while defaults stay valid.
     */
    private static final Unit renderWithDefaults(
            TextFieldValue value,
            boolean isActive,
            Function1 onValueChange,
            Function0 onDismiss,
            Function0 onActivate,
            Modifier modifier,
            boolean embedInView,
            boolean enabled,
            boolean readOnly,
            TextStyle textStyle,
            String placeholderText,
            Function2 leadingIcon,
            Function2 prefix,
            Function2 suffix,
            Function2 supportingText,
            boolean isError,
            VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions,
            boolean singleLine,
            int maxLines,
            int minLines,
            MutableInteractionSource interactionSource,
            Shape shape,
            TextFieldColors colors,
            int changed,
            int changed1,
            int changed2,
            int defaults,
            Composer composer,
            int force
    ) {
        SftpSearchFieldKt.SftpSearchField(
                value,
                isActive,
                onValueChange,
                onDismiss,
                onActivate,
                modifier,
                embedInView,
                enabled,
                readOnly,
                textStyle,
                placeholderText,
                leadingIcon,
                prefix,
                suffix,
                supportingText,
                isError,
                visualTransformation,
                keyboardOptions,
                keyboardActions,
                singleLine,
                maxLines,
                minLines,
                interactionSource,
                shape,
                colors,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1),
                RecomposeScopeImplKt.updateChangedFlags(changed2),
                defaults
        );

        return Unit.INSTANCE;
    }

    /**
     * Composes the field from fully resolved arguments. Its flag words hold ten, ten and one
     * parameter slots, filled here for any slot left unknown. When a slot differs or a force is
     * set, it pairs LocalTextSelectionColors with colors.l() and composes renderTextField through
     * CompositionLocalKt.d.
     */
    private static final void SftpSearchFieldImpl(
            TextFieldValue value,
            Function1 onValueChange,
            Modifier modifier,
            boolean enabled,
            boolean readOnly,
            Function2 leadingIcon,
            Function2 prefix,
            Function2 suffix,
            Function2 supportingText,
            boolean isError,
            VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions,
            boolean singleLine,
            int maxLines,
            int minLines,
            MutableInteractionSource interactionSource,
            Shape shape,
            TextFieldColors colors,
            TextStyle textStyle,
            Function2 placeholder,
            Composer composer,
            int changed,
            int changed1,
            int changed2
    ) {
        // The placeholder's word, dirty2, is computed further down instead of copied here.
        int dirty = changed;
        int dirty1 = changed1;

        Composer restartComposer = composer.startRestartGroup(1284928877);

        // Slots are three bits each starting at bit 1: value at 0xe, onValueChange at 0x70, and so
        // on up to isError at 0x70000000. changed1 starts again with visualTransformation at 0xe
        // and ends with textStyle at 0x70000000.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(value) ? 4 : 2) | changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onValueChange) ? 32 : 16;
        }

        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
        }

        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(enabled) ? 2048 : 1024;
        }

        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changed(readOnly) ? 16384 : 8192;
        }

        if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.changedInstance(leadingIcon) ? 131072 : 65536;
        }

        if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.changedInstance(prefix) ? 1048576 : 524288;
        }

        if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.changedInstance(suffix) ? 8388608 : 4194304;
        }

        if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.changedInstance(supportingText) ? 67108864 : 33554432;
        }

        if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.changed(isError) ? 536870912 : 268435456;
        }

        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartComposer.changed(visualTransformation) ? 4 : 2);
        }

        if ((changed1 & 0x30) == 0) {
            dirty1 |= restartComposer.changed(keyboardOptions) ? 32 : 16;
        }

        if ((changed1 & 0x180) == 0) {
            dirty1 |= restartComposer.changed(keyboardActions) ? 256 : 128;
        }

        if ((changed1 & 0xc00) == 0) {
            dirty1 |= restartComposer.changed(singleLine) ? 2048 : 1024;
        }

        if ((changed1 & 0x6000) == 0) {
            dirty1 |= restartComposer.changed(maxLines) ? 16384 : 8192;
        }

        if ((changed1 & 0x30000) == 0) {
            dirty1 |= restartComposer.changed(minLines) ? 131072 : 65536;
        }

        if ((changed1 & 0x180000) == 0) {
            dirty1 |= restartComposer.changed(interactionSource) ? 1048576 : 524288;
        }

        if ((changed1 & 0xc00000) == 0) {
            dirty1 |= restartComposer.changed(shape) ? 8388608 : 4194304;
        }

        if ((changed1 & 0x6000000) == 0) {
            dirty1 |= restartComposer.changed(colors) ? 67108864 : 33554432;
        }

        if ((changed1 & 0x30000000) == 0) {
            dirty1 |= restartComposer.changed(textStyle) ? 536870912 : 268435456;
        }

        // Only the placeholder lambda lives in changed2. Callers passing 6, such as the embedded
        // content functions, skip this comparison.
        int dirty2 = (changed2 & 6) == 0 ? changed2 | (restartComposer.changedInstance(placeholder) ? 4 : 2) : changed2;

        // Skipping requires every slot in both full words to read unchanged and the placeholder
        // slot's low bits to equal 2; any changed slot or force bit recomposes.
        if (restartComposer.shouldExecute((dirty & 0x12492493) != 306783378 || (0x12492493 & dirty1) != 306783378 || (dirty2 & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1284928877, dirty, dirty1, "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpSearchFieldImpl (SftpSearchField.kt:262)");
            }

            // The field lambda is remembered, so CompositionLocalKt.d receives the same instance
            // each time while its captured arguments follow the latest call.
            CompositionLocalKt.d(
                    TextSelectionColorsKt.getLocalTextSelectionColors().d(colors.l()),
                    ComposableLambdaKt.rememberComposableLambda(
                            1416821293,
                            true,
                            (Function2) (innerComposer, innerChanged) -> SftpSearchFieldKt.renderTextField(
                                    isError,
                                    colors,
                                    value,
                                    onValueChange,
                                    modifier,
                                    enabled,
                                    readOnly,
                                    textStyle,
                                    keyboardOptions,
                                    keyboardActions,
                                    singleLine,
                                    maxLines,
                                    minLines,
                                    visualTransformation,
                                    interactionSource,
                                    placeholder,
                                    leadingIcon,
                                    prefix,
                                    suffix,
                                    supportingText,
                                    shape,
                                    (Composer) innerComposer,
                                    (Integer) innerChanged
                            ),
                            restartComposer,
                            54
                    ),
                    restartComposer,
                    ProvidedValue.$stable | 0x30
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();

        if (scope != null) {
            // The restart lambda replays the original flag words, so after an invalidation each
            // slot the caller left unknown is compared again against the stored values.
            scope.updateScope((scopeComposer, scopeForce) -> SftpSearchFieldKt.renderSearchFieldImplWithFlags(
                    value,
                    onValueChange,
                    modifier,
                    enabled,
                    readOnly,
                    leadingIcon,
                    prefix,
                    suffix,
                    supportingText,
                    isError,
                    visualTransformation,
                    keyboardOptions,
                    keyboardActions,
                    singleLine,
                    maxLines,
                    minLines,
                    interactionSource,
                    shape,
                    colors,
                    textStyle,
                    placeholder,
                    changed,
                    changed1,
                    changed2,
                    scopeComposer,
                    scopeForce
            ));
        }
    }
}
