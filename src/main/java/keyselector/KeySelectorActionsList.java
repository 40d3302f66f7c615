/*
 * Lays out the key selector's action rows in one Compose column and keeps each row's click handler
 * stable across recompositions. renderActionsList rejects null callbacks and vaultKeyId, then
 * folds the change state of the first ten arguments into dirty and the last two into dirty1. Those
 * masks decide whether the body is drawn and are shifted into the masks handed to each
 * KeySelectorActionsListItem and popup menu. Rows run top to bottom: optional setup row, new SSH
 * key row and popup, new certificate row and popup, optional biometric row, optional FIDO2 row. A
 * restart lambda lets restartActionsList replay the call.
 */
package keyselector;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Only static members; nothing is kept in fields, so every value reaches the rows through
 * parameters, the change masks and the composer.
 */
public abstract class KeySelectorActionsList {
    /**
     * Target of the lambda registered at the end of renderActionsList; forwards every argument
     * unchanged to recomposeActionsList, including the caller's original changed, changed1 and
     * defaults.
     */
    public static Unit restartActionsList(
            Modifier composerModifier,
            boolean isComposerEnabled,
            boolean showBiometricKeyOption,
            Function1 onUpdateNewSshKeyPopupVisibility,
            Function1 onUpdateNewCertificatePopupVisibility,
            VaultKeyId vaultKeyId,
            Function1 onActionHandle,
            boolean isNewSshKeyPopupVisible,
            boolean isNewCertificatePopupVisible,
            boolean canCreateSshKey,
            boolean isMelsaLiaSetupItemVisible,
            Function0 onStartSetupMelsaLiaFlow,
            int changed,
            int changed1,
            int defaults,
            Composer composer,
            int restartChanged
    ) {
        return recomposeActionsList(composerModifier, isComposerEnabled, showBiometricKeyOption,
                onUpdateNewSshKeyPopupVisibility, onUpdateNewCertificatePopupVisibility, vaultKeyId, onActionHandle,
                isNewSshKeyPopupVisible, isNewCertificatePopupVisible, canCreateSshKey, isMelsaLiaSetupItemVisible,
                onStartSetupMelsaLiaFlow, changed, changed1, defaults, composer, restartChanged);
    }

    /**
     * changed and changed1 give each argument a 3-bit slot (argument k at bits 3k+1 to 3k+3) plus
     * a separate bit 0. A set bit 0 in defaults marks composerModifier as omitted, so
     * Modifier.Companion is used. The checkNotNullParameter calls throw on a null callback or
     * vaultKeyId before any composer work.
     */
    public static final void renderActionsList(
            Modifier composerModifier,
            boolean isComposerEnabled,
            boolean showBiometricKeyOption,
            Function1 onUpdateNewSshKeyPopupVisibility,
            Function1 onUpdateNewCertificatePopupVisibility,
            VaultKeyId vaultKeyId,
            Function1 onActionHandle,
            boolean isNewSshKeyPopupVisible,
            boolean isNewCertificatePopupVisible,
            boolean canCreateSshKey,
            boolean isMelsaLiaSetupItemVisible,
            Function0 onStartSetupMelsaLiaFlow,
            Composer composer,
            int changed,
            int changed1,
            int defaults
    ) {
        int dirty;
        Intrinsics.checkNotNullParameter(onUpdateNewSshKeyPopupVisibility, "onUpdateNewSshKeyPopupVisibility");
        Intrinsics.checkNotNullParameter(onUpdateNewCertificatePopupVisibility, "onUpdateNewCertificatePopupVisibility");
        Intrinsics.checkNotNullParameter(vaultKeyId, "vaultKeyId");
        Intrinsics.checkNotNullParameter(onActionHandle, "onActionHandle");
        Intrinsics.checkNotNullParameter(onStartSetupMelsaLiaFlow, "onStartSetupMelsaLiaFlow");
        Composer startedComposer = composer.g(-1347896703);
        // Fold each parameter's change state into the dirty bit masks
        if ((defaults & 1) != 0) {
            // An omitted modifier is recorded with code 6, like other constant arguments below.
            // Otherwise the check on composerModifier writes 4 or 2, but only when the caller left
            // the slot at 0.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (startedComposer.V(composerModifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startedComposer.a(isComposerEnabled) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startedComposer.a(showBiometricKeyOption) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startedComposer.E(onUpdateNewSshKeyPopupVisibility) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= startedComposer.E(onUpdateNewCertificatePopupVisibility) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            // Bit 262144, the top bit of vaultKeyId's slot in changed, picks which of the two
            // checks is applied to vaultKeyId; either way the slot ends up 131072 or 65536.
            dirty |= ((262144 & changed) == 0 ? startedComposer.V(vaultKeyId) : startedComposer.E(vaultKeyId)) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= startedComposer.E(onActionHandle) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= startedComposer.a(isNewSshKeyPopupVisible) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= startedComposer.a(isNewCertificatePopupVisible) ? 67108864 : 33554432;
        }
        if ((805306368 & changed) == 0) {
            dirty |= startedComposer.a(canCreateSshKey) ? 536870912 : 268435456;
        }
        // The last two arguments get their own mask because ten 3-bit slots plus bit 0 already
        // fill 31 bits of changed, leaving no room for an eleventh slot.
        int dirty1 = changed1;
        if ((dirty1 & 6) == 0) {
            dirty1 |= startedComposer.a(isMelsaLiaSetupItemVisible) ? 4 : 2;
        }
        if ((dirty1 & 48) == 0) {
            dirty1 |= startedComposer.E(onStartSetupMelsaLiaFlow) ? 32 : 16;
        }
        Modifier appliedModifier;
        // Mask 306783379 keeps bit 0 plus the 2-bit of each of the ten slots, and 306783378 is
        // those ten bits alone. So the first argument is false only when every slot reads 2 or 6
        // and bit 0 is clear; a single slot at 4 makes it true. dirty1 is tested the same way with
        // 19 and 18. The else branch draws the body.
        if (!startedComposer.p((306783379 & dirty) != 306783378 || (dirty1 & 19) != 18, dirty & 1)) {
            startedComposer.K();
            appliedModifier = composerModifier;
        } else {
            if ((defaults & 1) != 0) {
                appliedModifier = Modifier.Companion;
            } else {
                appliedModifier = composerModifier;
            }
            // The trace start and the traceEventEnd call at the end of the branch both test
            // isTraceInProgress, so they must stay paired.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1347896703, dirty, dirty1, "com.server.auditor.ssh.client.ui.keyselector.components.KeySelectorActionsList (KeySelectorActionsList.kt:42)");
            }
            Modifier paddedModifier = PaddingKt.p(
                    appliedModifier,
                    0.0f,
                    Dp.m(15),
                    1,
                    null
            );
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.i(), Alignment.Companion.k(), startedComposer, 0);
            // The composite key hash, the local map and the materialized modifier are read here,
            // then written into the column node by the Updater calls below.
            int hashCode = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(startedComposer, 0));
            CompositionLocalMap localMap = startedComposer.r();
            Modifier materializedModifier = ComposedModifierKt.e(startedComposer, paddedModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            // invalidApplier is called when this check returns null, before any node is set up.
            if (startedComposer.j() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            startedComposer.H();
            if (startedComposer.e()) {
                startedComposer.X(nodeFactory);
            } else {
                startedComposer.s();
            }
            Composer updater = Updater.c(startedComposer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, hashCode, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The setup row needs both canCreateSshKey and isMelsaLiaSetupItemVisible. The same
            // pair picks the new SSH key row's mode below, so both tests must change together.
            if (canCreateSshKey && isMelsaLiaSetupItemVisible) {
                // In the mask, dirty & 112 forwards isComposerEnabled's slot as the callee's
                // second slot. 1597440 is 24576 plus 1572864: code 6 in slots 4 and 6 for the
                // literals 3 and true. Defaults 33 sets bits 0 and 5, marking the null modifier
                // and the 0 argument as omitted for the callee.
                startedComposer.W(-430218705);
                // (dirty1 << 18) moves the onStartSetupMelsaLiaFlow change bits (32/16) into the
                // callee's slot for its eighth parameter.
                KeySelectorActionsListItemKt.KeySelectorActionsListItem(null, isComposerEnabled, androidx.compose.ui.res.VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_ssh_id, startedComposer, 54), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.new_key_selector_setup_item_title, startedComposer, 6), 3, 0, true, onStartSetupMelsaLiaFlow, startedComposer, (dirty & 112) | 1597440 | ((dirty1 << 18) & 29360128), 33);
                SpacerKt.a(androidx.compose.foundation.layout.SizeKt.i(Modifier.Companion, Dp.m(2)), startedComposer, 6);
                startedComposer.Q();
            } else {
                // Each empty branch passes key -432123593 and is followed by one Q() call, as the
                // filled branch is, so both sides of every condition issue the same call sequence.
                startedComposer.W(-432123593);
                startedComposer.Q();
            }
            ImageVector.Companion painterCompanion = ImageVector.Companion;
            ImageVector newSshKeyIcon = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(painterCompanion, R.drawable.ic_key, startedComposer, 54);
            String newSshKeyTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.new_ssh_key, startedComposer, 6);
            // Mode 1 when the setup item sits above, 3 otherwise; the item decides what each mode shows.
            int newSshKeyItemMode = canCreateSshKey && isMelsaLiaSetupItemVisible ? 1 : 3;
            // 2048 is code 4 in the slot of onUpdateNewSshKeyPopupVisibility (mask 7168, bits 10
            // to 12). A new lambda is built only for that code, or when C() yields
            // Composer.Companion.getEmpty(). Otherwise the object obtained from C() is passed on
            // as the click handler.
            boolean sshKeyCallbackChanged = (dirty & 7168) == 2048;
            Object newSshKeyClick = startedComposer.C();
            if (sshKeyCallbackChanged || newSshKeyClick == Composer.Companion.getEmpty()) {
                newSshKeyClick = (Function0) () -> showNewSshKeyPopup(onUpdateNewSshKeyPopupVisibility);
                startedComposer.t(newSshKeyClick);
            }
            // Only isComposerEnabled's slot is forwarded to the remaining rows; their other
            // arguments are locals, literals or values marked as omitted.
            int enabledChangedBits = dirty & 112;
            // Defaults 97 sets bits 0, 5 and 6, marking the null modifier, the 0 and the false
            // argument as omitted. The mode therefore travels at index 4.
            KeySelectorActionsListItemKt.KeySelectorActionsListItem(null, isComposerEnabled, newSshKeyIcon, newSshKeyTitle, newSshKeyItemMode, 0, false, (Function0) newSshKeyClick, startedComposer, enabledChangedBits, 97);
            if (isNewSshKeyPopupVisible) {
                // (dirty >> 6) & 112 moves onUpdateNewSshKeyPopupVisibility from bits 10 to 12
                // into the callee's second slot. (dirty >> 12) & 896 moves onActionHandle from
                // bits 19 to 21 into its third. 6 marks the constant offset, and defaults 8 marks
                // the trailing null.
                startedComposer.W(-429318248);
                // Packed offset: x in the high 32 bits, y in the low 32 bits
                NewSshKeyPopupMenuKt.NewSshKeyPopupMenu(IntOffset.f(((long) 0 << 32) | (80 & 0xffffffffL)), onUpdateNewSshKeyPopupVisibility, onActionHandle, null, startedComposer, ((dirty >> 6) & 112) | 6 | ((dirty >> 12) & 896), 8);
            } else {
                startedComposer.W(-432123593);
            }
            startedComposer.Q();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // spacing feeds the three later Dp.m calls; the setup branch passes its own literal 2,
            // so changing spacing leaves that one alone.
            float spacing = 2;
            SpacerKt.a(androidx.compose.foundation.layout.SizeKt.i(modifierCompanion, Dp.m(spacing)), startedComposer, 6);
            ImageVector newCertificateIcon = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(painterCompanion, R.drawable.ic_add_certificate, startedComposer, 54);
            String newCertificateTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.new_ssh_certificate, startedComposer, 6);
            // The certificate row gets 3 only when neither the biometric row
            // (showBiometricKeyOption) nor the FIDO2 row (supportsFido2Keys) follows it. For
            // example, a FIDO2-capable vault with no biometric option gives 1.
            int newCertificateItemMode = !VaultKeyUtils.supportsFido2Keys(vaultKeyId) && !showBiometricKeyOption ? 3 : 1;
            // 16384 is code 4 in the slot of onUpdateNewCertificatePopupVisibility (mask 57344,
            // bits 13 to 15).
            boolean certificateCallbackChanged = (57344 & dirty) == 16384;
            Object newCertificateClick = startedComposer.C();
            if (certificateCallbackChanged || newCertificateClick == Composer.Companion.getEmpty()) {
                newCertificateClick = (Function0) () -> showNewCertificatePopup(onUpdateNewCertificatePopupVisibility);
                startedComposer.t(newCertificateClick);
            }
            // Defaults 81 sets bits 0, 4 and 6, so the mode travels at index 5 here, whereas the
            // SSH key row passes its mode at index 4.
            KeySelectorActionsListItemKt.KeySelectorActionsListItem(null, isComposerEnabled, newCertificateIcon, newCertificateTitle, 0, newCertificateItemMode, false, (Function0) newCertificateClick, startedComposer, enabledChangedBits, 81);
            if (isNewCertificatePopupVisible) {
                // Moves slots the same way as the SSH key popup, but the visibility callback comes
                // from bits 13 to 15 via (dirty >> 9) & 112. The y offset is 250 instead of 80.
                startedComposer.W(-428388403);
                NewCertificatePopupMenuKt.showPopupMenu(IntOffset.f(((long) 0 << 32) | (250 & 0xffffffffL)), onUpdateNewCertificatePopupVisibility, onActionHandle, null, startedComposer, ((dirty >> 12) & 896) | (((dirty >> 9) & 112) | 6), 8);
            } else {
                startedComposer.W(-432123593);
            }
            startedComposer.Q();
            // Shown only when showBiometricKeyOption is set; its click sends
            // OnNewBiometricKeyClicked through onActionHandle.
            if (showBiometricKeyOption) {
                startedComposer.W(-428038134);
                SpacerKt.a(androidx.compose.foundation.layout.SizeKt.i(modifierCompanion, Dp.m(spacing)), startedComposer, 6);
                ImageVector biometricKeyIcon = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(painterCompanion, R.drawable.ic_new_ssh_biometric_key, startedComposer, 54);
                String biometricKeyTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.generate_new_ssh_biometric_key, startedComposer, 6);
                // 1048576 is code 4 in onActionHandle's slot (mask 3670016, bits 19 to 21). The
                // biometric and FIDO2 lambdas test this same slot because both wrap
                // onActionHandle.
                boolean actionCallbackChanged = (dirty & 3670016) == 1048576;
                Object biometricKeyClick = startedComposer.C();
                if (actionCallbackChanged || biometricKeyClick == Composer.Companion.getEmpty()) {
                    biometricKeyClick = (Function0) () -> onNewBiometricKeyClick(onActionHandle);
                    startedComposer.t(biometricKeyClick);
                }
                // Defaults 113 sets bits 0, 4, 5 and 6, so no mode value is taken from this call.
                KeySelectorActionsListItemKt.KeySelectorActionsListItem(null, isComposerEnabled, biometricKeyIcon, biometricKeyTitle, 0, 0, false, (Function0) biometricKeyClick, startedComposer, enabledChangedBits, 113);
            } else {
                startedComposer.W(-432123593);
            }
            startedComposer.Q();
            // supportsFido2Keys is also tested in the certificate mode above; the two tests must
            // stay in step or that row's mode no longer matches the rows after it.
            if (VaultKeyUtils.supportsFido2Keys(vaultKeyId)) {
                startedComposer.W(-427462557);
                SpacerKt.a(androidx.compose.foundation.layout.SizeKt.i(modifierCompanion, Dp.m(spacing)), startedComposer, 6);
                ImageVector fidoKeyIcon = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(painterCompanion, R.drawable.ic_gradient_fido2_key, startedComposer, 54);
                String fidoKeyTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.keychain_generate_fido2_key_option, startedComposer, 6);
                boolean actionCallbackChanged = (dirty & 3670016) == 1048576;
                Object fidoKeyClick = startedComposer.C();
                if (actionCallbackChanged || fidoKeyClick == Composer.Companion.getEmpty()) {
                    fidoKeyClick = (Function0) () -> onNewFidoKeyClick(onActionHandle);
                    startedComposer.t(fidoKeyClick);
                }
                // 196608 is code 6 in slot 5 for the literal 3, which defaults 81 leaves as given.
                KeySelectorActionsListItemKt.KeySelectorActionsListItem(null, isComposerEnabled, fidoKeyIcon, fidoKeyTitle, 0, 3, false, (Function0) fidoKeyClick, startedComposer, enabledChangedBits | 196608, 81);
            } else {
                startedComposer.W(-432123593);
            }
            startedComposer.Q();
            startedComposer.v();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        // When scope is null, no restart lambda is registered. The lambda passes appliedModifier
        // together with the unchanged defaults, so a defaulted modifier resolves to
        // Modifier.Companion again on replay.
        ScopeUpdateScope scope = startedComposer.k();
        if (scope != null) {
            Modifier restartModifier = appliedModifier;
            scope.a((restartComposer, restartChanged) -> restartActionsList(restartModifier, isComposerEnabled, showBiometricKeyOption, onUpdateNewSshKeyPopupVisibility, onUpdateNewCertificatePopupVisibility, vaultKeyId, onActionHandle, isNewSshKeyPopupVisible, isNewCertificatePopupVisible, canCreateSshKey, isMelsaLiaSetupItemVisible, onStartSetupMelsaLiaFlow, changed, changed1, defaults, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Click action of the new SSH key row. It always passes TRUE; the same callback is also given
     * to NewSshKeyPopupMenu.
     */
    private static final Unit showNewSshKeyPopup(Function1 onUpdateNewSshKeyPopupVisibility) {
        onUpdateNewSshKeyPopupVisibility.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    /**
     * Click action of the new certificate row; always passes TRUE. The same callback also goes to
     * showPopupMenu.
     */
    private static final Unit showNewCertificatePopup(Function1 onUpdateNewCertificatePopupVisibility) {
        onUpdateNewCertificatePopupVisibility.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    /**
     * Sends the OnNewBiometricKeyClicked singleton to onActionHandle; returning Unit lets the
     * Function0 lambda above wrap it.
     */
    private static final Unit onNewBiometricKeyClick(Function1 onActionHandle) {
        onActionHandle.invoke(CredentialsSelectorViewModel.UIClicksActions.OnNewBiometricKeyClicked.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Sends the OnNewFidoKeyClicked singleton to onActionHandle; used only by the FIDO2 row's
     * lambda.
     */
    private static final Unit onNewFidoKeyClick(Function1 onActionHandle) {
        onActionHandle.invoke(CredentialsSelectorViewModel.UIClicksActions.OnNewFidoKeyClicked.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * changed1 gets no bit 0 here. Bit 0 set in changed already makes the skip test in
     * renderActionsList true, since that test joins both masks with ||.
     */
    private static final Unit recomposeActionsList(
            Modifier composerModifier,
            boolean isComposerEnabled,
            boolean showBiometricKeyOption,
            Function1 onUpdateNewSshKeyPopupVisibility,
            Function1 onUpdateNewCertificatePopupVisibility,
            VaultKeyId vaultKeyId,
            Function1 onActionHandle,
            boolean isNewSshKeyPopupVisible,
            boolean isNewCertificatePopupVisible,
            boolean canCreateSshKey,
            boolean isMelsaLiaSetupItemVisible,
            Function0 onStartSetupMelsaLiaFlow,
            int changed,
            int changed1,
            int defaults,
            Composer composer,
            int restartChanged
    ) {
        // Bit 1 forces the restart to recompose instead of skipping; updateChangedFlags updates the masks for
        // the new pass.
        renderActionsList(composerModifier, isComposerEnabled, showBiometricKeyOption, onUpdateNewSshKeyPopupVisibility,
                onUpdateNewCertificatePopupVisibility, vaultKeyId, onActionHandle, isNewSshKeyPopupVisible,
                isNewCertificatePopupVisible, canCreateSshKey, isMelsaLiaSetupItemVisible, onStartSetupMelsaLiaFlow, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
