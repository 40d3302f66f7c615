/*
 * Shows a popup, aligned top-center and shifted by a given offset, that offers two certificate
 * actions: paste from clipboard and import a key file. showPopupMenu records which arguments
 * changed, fills defaults for offset and modifier, remembers a dismiss callback and hands a
 * content lambda to Popup. That content draws a rounded Surface holding a column of two
 * KeySelectorPopupItem rows. Each row's click first calls onClosePopup with false and then sends
 * the matching CredentialsSelectorViewModel click action through onActionHandle. When
 * recomposition is needed, the restart scope calls back into showPopupMenu through recompose with
 * the same arguments.
 */
package keyselector;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.material3.SurfaceKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NewCertificatePopupMenuKt {

    /**
     * changedFlags carries the caller's per-argument change state, and defaultFlags marks omitted
     * arguments: bit 1 for offset and bit 8 for modifier, as tested below.
     */
    public static final void showPopupMenu(long offset, Function1 onClosePopup, Function1 onActionHandle, Modifier modifier, Composer composer, int changedFlags, int defaultFlags) {
        int dirty;
        Modifier currentModifier;
        Modifier resolvedModifier;
        long popupOffset = offset;
        Composer startRestartGroup = composer.startRestartGroup(-1163295094);
        // Each argument has a slot in dirty: offset uses mask 6, onClosePopup 48, onActionHandle
        // 384 and modifier 3072. If the caller left a slot unset, the composer is asked and the
        // code writes the higher value (4, 32, 256, 2048) when it changed or the lower one (2, 16,
        // 128, 1024) when it did not; a defaulted argument gets its whole slot set.
        if ((defaultFlags & 1) != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 6) == 0) {
            dirty = changedFlags | (startRestartGroup.changed(popupOffset) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= startRestartGroup.changedInstance(onClosePopup) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= startRestartGroup.changedInstance(onActionHandle) ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            currentModifier = modifier;
            dirty |= 3072;
        } else if ((changedFlags & 3072) == 0) {
            currentModifier = modifier;
            dirty |= startRestartGroup.changed((Object) currentModifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        // 1170 is 2+16+128+1024, the sum of all four unchanged markers, and 1171 adds bit 1, which
        // recompose ORs in. With all four arguments reported unchanged and bit 1 clear, dirty &
        // 1171 equals 1170 and the composer may skip to the group end.
        if (startRestartGroup.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if ((defaultFlags & 1) != 0) {
                // Default offset: both packed coordinates are zero
                long zero = 0;
                popupOffset = IntOffset.f(zero & 4294967295L | zero << 32);
            }
            // Defaults are resolved only inside the executing branch; on a skip, currentModifier
            // keeps the passed value for the restart lambda.
            if ((defaultFlags & 8) != 0) {
                resolvedModifier = Modifier.Companion;
            } else {
                resolvedModifier = currentModifier;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1163295094, dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.NewCertificatePopupMenu (NewCertificatePopupMenu.kt:36)");
            }
            // The popup is placed with Alignment's top-center value and then shifted by
            // popupOffset.
            Alignment topStart = Alignment.Companion.getTopCenter();
            PopupProperties popupProperties = new PopupProperties(true, true, true, false, false, 24, null);
            // The dismiss callback is recreated only when onClosePopup changes
            boolean closeChanged = (dirty & 112) == 32;
            Object rememberedValue = startRestartGroup.rememberedValue();
            // The callback is also built on first composition, when nothing is remembered yet;
            // without remembering it, each pass would hand Popup a new lambda that registers as a
            // changed argument.
            if (closeChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0) () -> closePopup(onClosePopup);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            // ((dirty << 3) & 112) moves offset's change bits (mask 6) into the slot of Popup's
            // second parameter (mask 48), so Popup knows whether the offset changed. The content
            // lambda is remembered under a fixed key and captures the resolved modifier and both
            // callbacks.
            AndroidPopup_androidKt.Popup_K5zGePQ(topStart, popupOffset, (Function0) rememberedValue, popupProperties, ComposableLambdaKt.rememberComposableLambda(-1689253881, true, (Function2) (contentComposer, contentChanged) -> popupContent(resolvedModifier, onClosePopup, onActionHandle, (Composer) contentComposer, (Integer) contentChanged), startRestartGroup, 54), startRestartGroup, ((dirty << 3) & 112) | 27654, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Keeps the resolved modifier so a later restart replays it.
            currentModifier = resolvedModifier;
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // When a restart scope exists, it gets a lambda that replays this call with the captured
        // offset and modifier.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Copied into effectively final locals because a Java lambda cannot capture the
            // reassigned popupOffset and currentModifier.
            long finalOffset = popupOffset;
            Modifier finalModifier = currentModifier;
            endRestartGroup.updateScope((scopeComposer, scopeChanged) -> recompose(finalOffset, onClosePopup, onActionHandle, finalModifier, changedFlags, defaultFlags, scopeComposer, scopeChanged));
        }
    }

    /**
     * Dismiss callback handed to Popup; it reports false to onClosePopup.
     */
    private static final Unit closePopup(Function1 onClosePopup) {
        onClosePopup.invoke(false);
        return Unit.INSTANCE;
    }

    private static final Unit popupContent(Modifier modifier, Function1 onClosePopup, Function1 onActionHandle, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1689253881, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.components.NewCertificatePopupMenu.<anonymous> (NewCertificatePopupMenu.kt:47)");
            }
            // The Surface gets the caller's modifier combined with 220, a rounded corner shape
            // built from 20, the theme's surface color and 3. The item column is passed as a
            // remembered composable lambda under its own key.
            SurfaceKt.c(SizeKt.u(modifier, Dp.m((float) 220)), RoundedCornerShapeKt.c(Dp.m((float) 20)), ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getSurface(), 0L, 0.0f, Dp.m((float) 3), null, ComposableLambdaKt.rememberComposableLambda(86457420, true, (Function2) (itemsComposer, itemsChanged) -> menuItems(modifier, onClosePopup, onActionHandle, (Composer) itemsComposer, (Integer) itemsChanged), composer, 54), composer, 12779520, 88);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit menuItems(Modifier modifier, Function1 onClosePopup, Function1 onActionHandle, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(86457420, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.components.NewCertificatePopupMenu.<anonymous>.<anonymous> (NewCertificatePopupMenu.kt:53)");
            }
            // The column node is set up like the other layouts: modifier and column measure policy
            // are computed first, then the node is created or reused and its properties written in
            // order before the children are emitted.
            Modifier fillHeightModifier = SizeKt.h(modifier, 0.0f, 1, null);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.i(), Alignment.Companion.k(), composer, 0);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.e(composer, fillHeightModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.c(composer);
            Updater.i(nodeComposer, measurePolicy, companion.getSetMeasurePolicy());
            Updater.i(nodeComposer, localMap, companion.getSetResolvedCompositionLocals());
            Updater.i(nodeComposer, hashCode, companion.getSetCompositeKeyHash());
            Updater.g(nodeComposer, companion.a());
            Updater.i(nodeComposer, materialize, companion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            ImageVector.Companion imageVectorCompanion = ImageVector.Companion;
            ImageVector pasteIcon = VectorResources_androidKt.vectorResource(imageVectorCompanion, R.drawable.ic_paste_key_from_clipboard, composer, 54);
            String pasteLabel = StringResources_androidKt.stringResource(R.string.paste, composer, 6);
            // Both callbacks are compared, so the click lambda is rebuilt if either changes;
            // checking only one would leave a stale reference to the other.
            boolean pasteChanged = composer.changed(onClosePopup) | composer.changed(onActionHandle);
            // Remembered slots are read in call order, so the paste slot must come before the
            // import slot on every pass; reordering them would swap the cached lambdas.
            Object pasteClick = composer.rememberedValue();
            if (pasteChanged || pasteClick == Composer.Companion.getEmpty()) {
                pasteClick = (Function0) () -> pasteCertificate(onClosePopup, onActionHandle);
                composer.updateRememberedValue(pasteClick);
            }
            // The paste row comes first; the two rows differ in their numeric arguments (10, 0
            // here versus 0, 10 for import) as well as icon, label and click.
            KeySelectorPopupItem.renderPopupItem(null, pasteIcon, pasteLabel, (Function0) pasteClick, 10, 0, composer, 24576, 33);
            ImageVector importIcon = VectorResources_androidKt.vectorResource(imageVectorCompanion, R.drawable.ic_import, composer, 54);
            String importLabel = StringResources_androidKt.stringResource(R.string.import_a_key_file, composer, 6);
            boolean importChanged = composer.changed(onClosePopup) | composer.changed(onActionHandle);
            Object importClick = composer.rememberedValue();
            if (importChanged || importClick == Composer.Companion.getEmpty()) {
                importClick = (Function0) () -> importCertificate(onClosePopup, onActionHandle);
                composer.updateRememberedValue(importClick);
            }
            KeySelectorPopupItem.renderPopupItem(null, importIcon, importLabel, (Function0) importClick, 0, 10, composer, 196608, 17);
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
     * onClosePopup is called with false before the action is dispatched, so the close request
     * precedes the view model's handling of the paste click.
     */
    private static final Unit pasteCertificate(Function1 onClosePopup, Function1 onActionHandle) {
        onClosePopup.invoke(false);
        onActionHandle.invoke(CredentialsSelectorViewModel.UIClicksActions.OnPasteCertificateClicked.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Same order as pasteCertificate, but sends OnImportCertificateClicked.
     */
    private static final Unit importCertificate(Function1 onClosePopup, Function1 onActionHandle) {
        onClosePopup.invoke(false);
        onActionHandle.invoke(CredentialsSelectorViewModel.UIClicksActions.OnImportCertificateClicked.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point: re-runs showPopupMenu with the captured arguments and ORs bit 1 into
     * changedFlags before updateChangedFlags. defaultFlags passes through unchanged, so omitted
     * arguments are defaulted again.
     */
    private static final Unit recompose(long offset, Function1 onClosePopup, Function1 onActionHandle, Modifier modifier, int changedFlags, int defaultFlags, Composer composer, int changed) {
        showPopupMenu(offset, onClosePopup, onActionHandle, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
