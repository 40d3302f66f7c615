/*
 * Shows a popup aligned to the top centre and shifted by a packed integer offset. Inside it is a
 * rounded surface that holds a column of three menu entries: paste, import and generate an SSH
 * key. Each entry first calls onClosePopup with false and then sends its own
 * CredentialsSelectorViewModel.UIClicksActions singleton to onActionHandle. A dismiss request from
 * the popup also calls onClosePopup with false. The popup content and the surface content are
 * remembered composable lambdas, so they recompose on their own, separately from the outer
 * function.
 */
package keyselector;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.material3.SurfaceKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class NewSshKeyPopupMenuKt {
    public static final void NewSshKeyPopupMenu(long offset, Function1 onClosePopup, Function1 onActionHandle,
            Modifier modifier, Composer composer, int changed, int defaults) {
        // Four slots are tracked: offset (bits 1-3), onClosePopup (bits 4-6), onActionHandle (bits
        // 7-9) and modifier (bits 10-12).
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onClosePopup, "onClosePopup");
        Intrinsics.checkNotNullParameter(onActionHandle, "onActionHandle");
        Composer startRestartGroup = composer.startRestartGroup(297640768);
        // Bit 0 of defaults means the caller omitted offset. That slot is then marked static (6)
        // instead of being compared.
        int offsetDefault = defaults & 1;
        if (offsetDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(offset) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            // Both callbacks are compared by instance, so passing a new lambda object counts as a
            // change even when its behaviour is the same.
            dirty |= startRestartGroup.changedInstance(onClosePopup) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changedInstance(onActionHandle) ? 256 : 128;
        }
        // Bit 3 of defaults means the caller omitted modifier. That slot is marked static (3072 =
        // 3 << 10).
        int modifierDefault = defaults & 8;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 3072;
            modifier2 = modifier;
        } else if ((changed & 3072) == 0) {
            modifier2 = modifier;
            dirty |= startRestartGroup.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // 1171 is the force bit plus the low bit of each of the four slots. The body is skipped
        // only when the masked value is 1170, meaning all slots read "same" and no force is set.
        if (startRestartGroup.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (offsetDefault != 0) {
                // Packed IntOffset(0, 0)
                long zero = 0;
                // x goes into the upper 32 bits and y into the lower 32 bits. The lower half is
                // masked with 0xffffffffL so a negative y cannot sign-extend into x. With both at
                // zero, the packed value is 0.
                offset = IntOffset.f(zero & 0xffffffffL | zero << 32);
            }
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(297640768, dirty, -1,
                        "com.server.auditor.ssh.client.ui.keyselector.components.NewSshKeyPopupMenu (NewSshKeyPopupMenu.kt:36)");
            }
            Alignment alignment = Alignment.Companion.getTopCenter();
            PopupProperties popupProperties = new PopupProperties(true, true, true, false, false, 24, null);
            // Only onClosePopup is captured by the dismiss lambda, so only its slot (mask 112,
            // changed value 32) triggers a rebuild. A new onActionHandle alone keeps the old
            // lambda.
            boolean invalid = (dirty & 112) == 32;
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0) () -> dismissPopup(onClosePopup);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Function0 onDismissRequest = (Function0) rememberedValue;
            // modifier2 may be reassigned above, so a separate local holds its value for the
            // content lambda to capture.
            Modifier contentModifier = modifier2;
            // The popup body is a remembered composable lambda. Its key must stay stable so its
            // slots line up across recompositions.
            AndroidPopup_androidKt.Popup_K5zGePQ(alignment, offset, onDismissRequest, popupProperties,
                    ComposableLambdaKt.rememberComposableLambda(1400073469, true,
                            (Function2) (surfaceComposer, surfaceChanged) -> popupSurface(contentModifier, onClosePopup,
                                    onActionHandle, (Composer) surfaceComposer, (Integer) surfaceChanged),
                            startRestartGroup, 54),
                    startRestartGroup, dirty << 3 & 112 | 27654, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures offset as it stands at this point. If the body ran with
            // the default, that is the packed zero; if the body was skipped, it is the caller's
            // value.
            long finalOffset = offset;
            Modifier modifier3 = modifier2;
            endRestartGroup.updateScope((updatedComposer, updatedChanged) -> recomposeNewSshKeyPopupMenu(finalOffset,
                    onClosePopup, onActionHandle, modifier3, changed, defaults, updatedComposer,
                    updatedChanged));
        }
    }

    /**
     * Dismissing from outside the menu reports false, the same value each menu entry sends before
     * its action.
     */
    private static final Unit dismissPopup(Function1 onClosePopup) {
        onClosePopup.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    private static final Unit popupSurface(Modifier modifier, Function1 onClosePopup, Function1 onActionHandle,
            Composer composer, int flags) {
        // flags & 3 == 2 means the parent reported nothing changed and no force, so the surface
        // content can be skipped.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1400073469, flags, -1,
                        "com.server.auditor.ssh.client.ui.keyselector.components.NewSshKeyPopupMenu.<anonymous> (NewSshKeyPopupMenu.kt:47)");
            }
            // The surface takes the caller's modifier with 220 dp and a 20 dp corner shape, filled
            // with the theme's unselected background. The menu column is passed in as another
            // remembered composable lambda.
            SurfaceKt.c(SizeKt.u(modifier, Dp.m(220)), RoundedCornerShapeKt.c(Dp.m(20)),
                    ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getUnselectedBackground(), 0L, 0.0F,
                    Dp.m(3), null,
                    ComposableLambdaKt.rememberComposableLambda(-1337113726, true,
                            (Function2) (itemsComposer, itemsChanged) -> popupMenuItems(modifier, onClosePopup,
                                    onActionHandle, (Composer) itemsComposer, (Integer) itemsChanged),
                            composer, 54),
                    composer, 12779520, 88);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit popupMenuItems(Modifier modifier, Function1 onClosePopup, Function1 onActionHandle,
            Composer composer, int flags) {
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1337113726, flags, -1,
                        "com.server.auditor.ssh.client.ui.keyselector.components.NewSshKeyPopupMenu.<anonymous>.<anonymous> (NewSshKeyPopupMenu.kt:53)");
            }
            // The column node is built with the same steps as any layout node: check for an
            // applier, create or reuse the node, attach its properties, and close it with endNode
            // below.
            Modifier fillMaxWidth = SizeKt.h(modifier, 0.0F, 1, null);
            MeasurePolicy rememberColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.i(),
                    Alignment.Companion.k(), composer, 0);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillMaxWidth);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.c(composer);
            Updater.i(columnUpdater, rememberColumnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.i(columnUpdater, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.i(columnUpdater, currentCompositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.g(columnUpdater, nodeCompanion.a());
            Updater.i(columnUpdater, materialized, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            ImageVector.Companion imageVectorCompanion = ImageVector.Companion;
            ImageVector painterResource = VectorResources_androidKt.vectorResource(imageVectorCompanion,
                    R.drawable.ic_paste_key_from_clipboard, composer, 54);
            String stringResource = StringResources_androidKt.stringResource(R.string.paste, composer, 6);
            // Each entry makes its own changed checks and its own remember call. Remembered values
            // are read from slots in call order, so reordering the entries or wrapping one in a
            // condition would shift which lambda each slot returns.
            boolean changed = composer.changed(onClosePopup) | composer.changed(onActionHandle);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0) () -> onPasteSshKey(onClosePopup, onActionHandle);
                composer.updateRememberedValue(rememberedValue);
            }
            // The trailing numeric arguments differ by position (10,0 for the first entry, 0,0 for
            // the middle, 0,10 for the last). Moving an entry to another position needs its
            // arguments moved with it.
            KeySelectorPopupItem.renderPopupItem(null, painterResource, stringResource, (Function0) rememberedValue, 10,
                    0, composer, 24576, 33);
            ImageVector painterResource2 = VectorResources_androidKt.vectorResource(imageVectorCompanion,
                    R.drawable.ic_import, composer, 54);
            String stringResource2 = StringResources_androidKt.stringResource(R.string.import_a_key_file, composer, 6);
            boolean changed2 = composer.changed(onClosePopup) | composer.changed(onActionHandle);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = (Function0) () -> onImportSshKey(onClosePopup, onActionHandle);
                composer.updateRememberedValue(rememberedValue2);
            }
            KeySelectorPopupItem.renderPopupItem(null, painterResource2, stringResource2, (Function0) rememberedValue2,
                    0, 0, composer, 0, 49);
            ImageVector painterResource3 = VectorResources_androidKt.vectorResource(imageVectorCompanion,
                    R.drawable.ic_generate_a_key, composer, 54);
            String stringResource3 = StringResources_androidKt.stringResource(R.string.generate_item, composer, 6);
            boolean changed3 = composer.changed(onClosePopup) | composer.changed(onActionHandle);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = (Function0) () -> onGenerateSshKey(onClosePopup, onActionHandle);
                composer.updateRememberedValue(rememberedValue3);
            }
            KeySelectorPopupItem.renderPopupItem(null, painterResource3, stringResource3, (Function0) rememberedValue3,
                    0, 10, composer, 196608, 17);
            // This single endNode closes the column opened above. The surface and popup close
            // their own groups.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each handler closes the popup before dispatching, so the action runs with the popup already
     * reported as closed.
     */
    private static final Unit onPasteSshKey(Function1 onClosePopup, Function1 onActionHandle) {
        onClosePopup.invoke(Boolean.FALSE);
        // The action is a shared singleton instance, so a receiver can match it by identity or by
        // type.
        onActionHandle.invoke(CredentialsSelectorViewModel.UIClicksActions.OnPasteSshKeyClicked.INSTANCE);
        return Unit.INSTANCE;
    }

    private static final Unit onImportSshKey(Function1 onClosePopup, Function1 onActionHandle) {
        onClosePopup.invoke(Boolean.FALSE);
        onActionHandle.invoke(CredentialsSelectorViewModel.UIClicksActions.OnImportSshKeyClicked.INSTANCE);
        return Unit.INSTANCE;
    }

    private static final Unit onGenerateSshKey(Function1 onClosePopup, Function1 onActionHandle) {
        onClosePopup.invoke(Boolean.FALSE);
        onActionHandle.invoke(CredentialsSelectorViewModel.UIClicksActions.OnGenerateNewSshKeyClicked.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * As in the other restart lambda, changed | 1 forces the restarted call to run. defaults is
     * passed on, so an omitted offset and modifier are resolved again.
     */
    private static final Unit recomposeNewSshKeyPopupMenu(long offset, Function1 onClosePopup,
            Function1 onActionHandle, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        NewSshKeyPopupMenu(offset, onClosePopup, onActionHandle, modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
