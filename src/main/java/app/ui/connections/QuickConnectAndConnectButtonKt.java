/*
 * Draws a rounded row that holds a quick-connect text field and a connect text button. It uses the
 * Compose compiler's form: change bit flags, a restart group and manual node emission. enabled and
 * modifier are optional through the $default mask. When enabled, both the keyboard Done action and
 * a click on the button call onConnectClick. When disabled, Done has no action, the button ignores
 * clicks and it uses the secondary text color. After the body, the restart scope gets a lambda
 * that calls this function again with the same arguments.
 */
package app.ui.connections;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import app.ui.components.CreateHostEmptyTextFieldKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.KeyboardCapitalization;
import androidx.compose.ui.text.input.KeyboardType;
import androidx.compose.ui.text.input.TextFieldValue;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class QuickConnectAndConnectButtonKt {
    /**
     * $changed gives each parameter a 3-bit slot after bit 0, the force bit. In $default, bit 1
     * marks isConnectEnabled and bit 5 marks modifier as omitted.
     */
    public static final void QuickConnectAndConnectButton(TextFieldValue inputText, boolean isConnectEnabled, Function1 onTextChange, Function0 onConnectClick, FocusRequester focusRequester, Modifier modifier, Composer $composer, int $changed, int $default) {
        int $dirty = $changed;
        Composer restartComposer = $composer.startRestartGroup(-1387530180);
        // Collect per-parameter change flags used to skip recomposition
        if (($changed & 6) == 0) {
            // A zero slot means the caller does not know, so the composer is asked. It writes 4
            // for changed or 2 for same, shifted into the slot.
            $dirty = (restartComposer.changed(inputText) ? 4 : 2) | $changed;
        }
        int isConnectEnabledDefault = $default & 2;
        if (isConnectEnabledDefault != 0) {
            // A defaulted parameter sets both slot bits, so the skip check below treats it as
            // unchanged.
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= restartComposer.changed(isConnectEnabled) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= restartComposer.changedInstance(onTextChange) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= restartComposer.changedInstance(onConnectClick) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= restartComposer.changed(focusRequester) ? 16384 : 8192;
        }
        int modifierDefault = $default & 0x20;
        if (modifierDefault != 0) {
            $dirty |= 0x30000;
        } else if ((0x30000 & $changed) == 0) {
            $dirty |= restartComposer.changed(modifier) ? 131072 : 65536;
        }
        // The skip check reads each slot's "same" bit plus the force bit. If every parameter is
        // unchanged, $dirty is 2+16+128+1024+8192+65536 = 74898, the comparison is false and the
        // body may be skipped. Any 4-valued slot or a set bit 0 forces execution.
        if (restartComposer.shouldExecute((0x12493 & $dirty) != 74898, $dirty & 1)) {
            if (isConnectEnabledDefault != 0) {
                // Defaults are applied only when the body runs: disabled, and the empty Modifier.
                isConnectEnabled = false;
            }
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1387530180, $dirty, -1, "com.server.auditor.ssh.client.ui.connections.presentation.QuickConnectAndConnectButton (QuickConnectAndConnectButton.kt:52)");
            }
            Alignment.Vertical verticalAlignment = Alignment.Companion.i();
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.h();
            float horizontalPadding = 10;
            Modifier paddedModifier = PaddingKt.p(modifier, Dp.m(horizontalPadding), 0.0F, 2, null);
            ExtendedMaterialTheme appTheme = ExtendedMaterialTheme.INSTANCE;
            // The background uses the theme border color in a 28 dp rounded shape over the
            // caller's modifier, after 10 dp of horizontal padding. The next size call takes 56
            // dp.
            Modifier rowModifier = SizeKt.h(SizeKt.y(SizeKt.k(BackgroundKt.c(paddedModifier,
                    appTheme.getColors(restartComposer, 6).getBorder(), RoundedCornerShapeKt.c(Dp.m(28))), Dp.m(56), 0.0F, 2, null), null, false, 3, null), 0.0F, 1,
                    null);
            float smallSpacing = 5;
            Modifier rowModifierWithPadding = PaddingKt.p(rowModifier, 0.0F, Dp.m(smallSpacing), 1, null);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, restartComposer, 54);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.e(restartComposer, rowModifierWithPadding);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.b();
            // Emits the Row node by hand. The node is created during insertion and reused
            // otherwise. The Updater calls then set the measure policy, composition locals, key
            // hash and modifier. startReusableNode must be paired with the endNode call after the
            // last child.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(factory);
            } else {
                restartComposer.useNode();
            }
            Composer updaterComposer = Updater.c(restartComposer);
            Updater.i(updaterComposer, measurePolicy, nodeCompanion.d());
            Updater.i(updaterComposer, localMap, nodeCompanion.f());
            Updater.i(updaterComposer, compositeKeyHash, nodeCompanion.c());
            Updater.g(updaterComposer, nodeCompanion.a());
            Updater.i(updaterComposer, materializedModifier, nodeCompanion.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The children are emitted in order: a 15 dp spacer, the text field, a spacer, the
            // connect text and a closing spacer.
            SpacerKt.Spacer(SizeKt.u(modifierCompanion, Dp.m(15)), restartComposer, 6);
            String placeholder = StringResources_androidKt.stringResource(R.string.new_connection_quick_connect_placeholder, restartComposer, 6);
            int keyboardType = KeyboardType.Companion.getEmail_PjHm6EE();
            int imeAction = ImeAction.Companion.getDone_eUduSuo();
            int capitalization = KeyboardCapitalization.Companion.getNone_IUNYP9k();
            // Uses no capitalization, autocorrect off, an email keyboard and a Done IME action.
            KeyboardOptions keyboardOptions = new KeyboardOptions(capitalization, Boolean.FALSE, keyboardType, imeAction, null, Boolean.TRUE, null, 80, null);
            Function1 onDone;
            if (isConnectEnabled) {
                // Each branch has its own replace-group key, so switching between enabled and
                // disabled keeps the slot table consistent.
                restartComposer.startReplaceGroup(902820378);
                // The onConnectClick slot sits at bits 10 to 12. The value 2048 there means it
                // changed, so the Done lambda is rebuilt. Otherwise the remembered lambda is
                // reused.
                boolean invalid = ($dirty & 0x1c00) == 2048;
                Object remembered = restartComposer.rememberedValue();
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function1) actionScope -> onDoneAction(onConnectClick, (KeyboardActionScope) actionScope);
                    restartComposer.updateRememberedValue(remembered);
                }
                onDone = (Function1) remembered;
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(902927638);
                restartComposer.endReplaceGroup();
                // With a null onDone, pressing Done while disabled triggers nothing.
                onDone = null;
            }
            // The mask 62 sets bits 1 to 5, so only onDone is supplied and the other five actions
            // use their defaults.
            KeyboardActions keyboardActions = new KeyboardActions(onDone, null, null, null, null, null, 62, null);
            // The changed flags keep inputText's slot and shift onTextChange's slot from bits 7 to
            // 9 down to bits 4 to 6, the callee's second parameter slot.
            CreateHostEmptyTextFieldKt.CreateHostEmptyTextField(inputText, onTextChange, FocusRequesterModifierKt.focusRequester(PaddingKt.n(RowScope.c(rowScope, modifierCompanion, 1.0F, false, 2, null), Dp.m(0)), focusRequester), false, false, null,
                    null, placeholder, null, null, null, null, null, false, null, keyboardOptions, keyboardActions, true, 0, 0, null, null, null, null,
                    restartComposer, $dirty & 0xe | $dirty >> 3 & 0x70, 12583296, 0, 16543608);
            SpacerKt.Spacer(SizeKt.u(modifierCompanion, Dp.m(smallSpacing)), restartComposer, 6);
            String connectText = StringResources_androidKt.stringResource(R.string.connect, restartComposer, 6);
            TextStyle connectStyle = appTheme.getTypography(restartComposer, 6).getBodyLarge();
            long connectColor;
            if (isConnectEnabled) {
                restartComposer.startReplaceGroup(903421530);
                connectColor = appTheme.getColors(restartComposer, 6).getTextPrimary();
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(903498968);
                connectColor = appTheme.getColors(restartComposer, 6).getTextSecondary();
                restartComposer.endReplaceGroup();
            }
            Modifier connectShapeModifier = ClipKt.clip(BackgroundKt.c(modifierCompanion, Color.Companion.getTransparent_0d7_KjU(), RoundedCornerShapeKt.c(Dp.m(smallSpacing))), RoundedCornerShapeKt.c(Dp.m(smallSpacing)));
            // This is the same rebuild-on-change rule as the Done lambda, applied to the button's
            // click handler.
            boolean invalidClick = ($dirty & 0x1c00) == 2048;
            Object rememberedClick = restartComposer.rememberedValue();
            if (invalidClick || rememberedClick == Composer.Companion.getEmpty()) {
                rememberedClick = (Function0) () -> onConnectButtonClick(onConnectClick);
                restartComposer.updateRememberedValue(rememberedClick);
            }
            // isConnectEnabled is passed as the clickable's enabled flag, so clicks are ignored
            // while disabled even though the lambda exists.
            Modifier clickableModifier = ClickableKt.clickable_oSLSa3U$default(connectShapeModifier, isConnectEnabled, null, null, null, (Function0) rememberedClick, 14, null);
            float startPadding = Dp.m(horizontalPadding);
            float endPadding = Dp.m(horizontalPadding);
            // The padding comes after clickable in the chain, so the 10 dp around the text counts
            // as touch area.
            TextKt.j(connectText, PaddingKt.q(clickableModifier, startPadding, Dp.m(horizontalPadding), endPadding, Dp.m(horizontalPadding)), connectColor, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, connectStyle, restartComposer, 0, 0, 131064);
            SpacerKt.Spacer(SizeKt.u(modifierCompanion, Dp.m(smallSpacing)), restartComposer, 6);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // A null scope means no restart was registered, and no recompose lambda is stored.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // Effectively final copies of the two parameters that may have been reassigned, so the
            // lambda can capture the values used in this pass.
            boolean isConnectEnabledArg = isConnectEnabled;
            Modifier modifierArg = modifier;
            endRestartGroup.updateScope((nextComposer, force) -> recomposeQuickConnectAndConnectButton(inputText, isConnectEnabledArg, onTextChange, onConnectClick, focusRequester, modifierArg, $changed, $default, nextComposer, force));
        }
    }

    /**
     * Ignores the keyboard action scope and simply calls onConnectClick.
     */
    private static final Unit onDoneAction(Function0 onConnectClick, KeyboardActionScope $this$KeyboardActions) {
        onConnectClick.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit onConnectButtonClick(Function0 onConnectClick) {
        onConnectClick.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit recomposeQuickConnectAndConnectButton(TextFieldValue inputText, boolean isConnectEnabled, Function1 onTextChange, Function0 onConnectClick, FocusRequester focusRequester, Modifier modifier, int $changed, int $default, Composer $composer, int force) {
        // Setting bit 0, the force flag, makes the restarted call execute its body instead of
        // skipping.
        QuickConnectAndConnectButton(inputText, isConnectEnabled, onTextChange, onConnectClick, focusRequester, modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
