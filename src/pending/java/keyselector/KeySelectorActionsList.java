package keyselector;

import a0.i0_2;
import a0.i_2;
import a0.q3_2;
import a0.y2_2;

import a3.s0_2;

import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t6_2;

import aw.t_2;

import c2.c_2;
import c2.j_2;
import c2.m_2;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;

import lv.m0_2;

import p2.d_2;

import y3.h_2;
import y3.n_2;

import zv.a_2;
import zv.l_2;

public abstract class KeySelectorActionsList {
    public static m0_2 restartActionsList(
            m_2 composerModifier,
            boolean isComposerEnabled,
            boolean showBiometricKeyOption,
            l_2 onUpdateNewSshKeyPopupVisibility,
            l_2 onUpdateNewCertificatePopupVisibility,
            VaultKeyId vaultKeyId,
            l_2 onActionHandle,
            boolean isNewSshKeyPopupVisible,
            boolean isNewCertificatePopupVisible,
            boolean canCreateSshKey,
            boolean isMelsaLiaSetupItemVisible,
            a_2 onStartSetupMelsaLiaFlow,
            int changed,
            int changed1,
            int defaults,
            r_2 composer,
            int restartChanged
    ) {
        return recomposeActionsList(composerModifier, isComposerEnabled, showBiometricKeyOption,
                onUpdateNewSshKeyPopupVisibility, onUpdateNewCertificatePopupVisibility, vaultKeyId, onActionHandle,
                isNewSshKeyPopupVisible, isNewCertificatePopupVisible, canCreateSshKey, isMelsaLiaSetupItemVisible,
                onStartSetupMelsaLiaFlow, changed, changed1, defaults, composer, restartChanged);
    }

    public static final void renderActionsList(
            m_2 composerModifier,
            boolean isComposerEnabled,
            boolean showBiometricKeyOption,
            l_2 onUpdateNewSshKeyPopupVisibility,
            l_2 onUpdateNewCertificatePopupVisibility,
            VaultKeyId vaultKeyId,
            l_2 onActionHandle,
            boolean isNewSshKeyPopupVisible,
            boolean isNewCertificatePopupVisible,
            boolean canCreateSshKey,
            boolean isMelsaLiaSetupItemVisible,
            a_2 onStartSetupMelsaLiaFlow,
            r_2 composer,
            int changed,
            int changed1,
            int defaults
    ) {
        int dirty;
        t_2.g(onUpdateNewSshKeyPopupVisibility, "onUpdateNewSshKeyPopupVisibility");
        t_2.g(onUpdateNewCertificatePopupVisibility, "onUpdateNewCertificatePopupVisibility");
        t_2.g(vaultKeyId, "vaultKeyId");
        t_2.g(onActionHandle, "onActionHandle");
        t_2.g(onStartSetupMelsaLiaFlow, "onStartSetupMelsaLiaFlow");
        r_2 startedComposer = composer.g(-1347896703);
        // Fold each parameter's change state into the dirty bit masks
        if ((defaults & 1) != 0) {
            // A default modifier counts as static (bits 0b110), so it is never compared against
            // the slot table.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Bit 4 marks the modifier as changed since the last composition, bit 2 as unchanged;
            // every parameter gets its own two-bit pair further up the mask.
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
            // Bit 262144 tells the comparison to use the identity check E instead of equals V on
            // the key id.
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
        // Parameters past the tenth spill into a second mask, so the SSH ID flags restart at bits
        // 4 and 2.
        int dirty1 = changed1;
        if ((dirty1 & 6) == 0) {
            dirty1 |= startedComposer.a(isMelsaLiaSetupItemVisible) ? 4 : 2;
        }
        if ((dirty1 & 48) == 0) {
            dirty1 |= startedComposer.E(onStartSetupMelsaLiaFlow) ? 32 : 16;
        }
        m_2 appliedModifier;
        // Skipping is allowed only if every parameter pair reads "unchanged" (…10 in each pair of
        // 306783378 and 18), so a change in any one parameter recomposes the whole list.
        if (!startedComposer.p((306783379 & dirty) != 306783378 || (dirty1 & 19) != 18, dirty & 1)) {
            startedComposer.K();
            appliedModifier = composerModifier;
        } else {
            if ((defaults & 1) != 0) {
                // Bit 1 of defaults means the caller omitted the modifier, so the empty modifier
                // companion is used.
                appliedModifier = m_2.a_5;
            } else {
                appliedModifier = composerModifier;
            }
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.p(-1347896703, dirty, dirty1, "com.server.auditor.ssh.client.ui.keyselector.components.KeySelectorActionsList (KeySelectorActionsList.kt:42)");
            }
            m_2 paddedModifier = y2_2.p(
                    appliedModifier,
                    0.0f,
                    h_2.m(15),
                    1,
                    null
            );
            s0_2 measurePolicy = a0.e0_2.a(i_2.a.i(), c_2.a.k(), startedComposer, 0);
            int hashCode = Long.hashCode(androidx.compose.runtime.m_2.b(startedComposer, 0));
            f0_2 localMap = startedComposer.r();
            m_2 materializedModifier = j_2.e(startedComposer, paddedModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            a_2 nodeFactory = nodeCompanion.b();
            // Emitting a layout node requires an applier; without one the runtime raises its
            // invalid-applier error.
            if (startedComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            startedComposer.H();
            // While inserting, the node is created through the factory; on recomposition the
            // existing node is reused.
            if (startedComposer.e()) {
                startedComposer.X(nodeFactory);
            } else {
                startedComposer.s();
            }
            r_2 updater = t6_2.c(startedComposer);
            t6_2.i(updater, measurePolicy, nodeCompanion.d());
            t6_2.i(updater, localMap, nodeCompanion.f());
            t6_2.i(updater, hashCode, nodeCompanion.c());
            t6_2.g(updater, nodeCompanion.a());
            t6_2.i(updater, materializedModifier, nodeCompanion.e());
            i0_2 columnScope = i0_2.a;
            // The SSH ID setup item needs both permission to create keys and the visibility flag;
            // the two group keys keep the slot table aligned whichever branch runs.
            if (canCreateSshKey && isMelsaLiaSetupItemVisible) {
                startedComposer.W(-430218705);
                // (dirty1 << 18) moves the onStartSetupMelsaLiaFlow change bits (32/16) into the
                // callee's slot for its eighth parameter.
                KeySelectorActionsListItemKt.KeySelectorActionsListItem(null, isComposerEnabled, h3.i_2.b(d_2.k, R.drawable.ic_ssh_id, startedComposer, 54), h3.h_2.b(R.string.new_key_selector_setup_item_title, startedComposer, 6), 3, 0, true, onStartSetupMelsaLiaFlow, startedComposer, (dirty & 112) | 1597440 | ((dirty1 << 18) & 29360128), 33);
                q3_2.a(androidx.compose.foundation.layout.d_2.i(m_2.a_5, h_2.m(2)), startedComposer, 6);
                startedComposer.Q();
            } else {
                startedComposer.W(-432123593);
                startedComposer.Q();
            }
            d_2.b_2 painterCompanion = d_2.k;
            d_2 newSshKeyIcon = h3.i_2.b(painterCompanion, R.drawable.ic_key, startedComposer, 54);
            String newSshKeyTitle = h3.h_2.b(R.string.new_ssh_key, startedComposer, 6);
            // Mode 1 when keys can be created, 3 otherwise; the item decides what each mode shows.
            int newSshKeyItemMode = canCreateSshKey ? 1 : 3;
            // 2048 alone in the 7168 field means the popup-visibility callback changed, so the
            // cached lambda must be rebuilt.
            boolean sshKeyCallbackChanged = (dirty & 7168) == 2048;
            Object newSshKeyClick = startedComposer.C();
            // The lambda is remembered in the slot table and recreated only on first composition
            // or when its captured callback changes.
            if (sshKeyCallbackChanged || newSshKeyClick == r_2.a.a()) {
                newSshKeyClick = (a_2) () -> showNewSshKeyPopup(onUpdateNewSshKeyPopupVisibility);
                startedComposer.t(newSshKeyClick);
            }
            int enabledChangedBits = dirty & 112;
            KeySelectorActionsListItemKt.KeySelectorActionsListItem(null, isComposerEnabled, newSshKeyIcon, newSshKeyTitle, newSshKeyItemMode, 0, false, (a_2) newSshKeyClick, startedComposer, enabledChangedBits, 97);
            if (isNewSshKeyPopupVisible) {
                startedComposer.W(-429318248);
                // Packed offset: x in the high 32 bits, y in the low 32 bits
                NewSshKeyPopupMenuKt.NewSshKeyPopupMenu(n_2.f(((long) 0 << 32) | (80 & 0xffffffffL)), onUpdateNewSshKeyPopupVisibility, onActionHandle, null, startedComposer, ((dirty >> 6) & 112) | 6 | ((dirty >> 12) & 896), 8);
            } else {
                startedComposer.W(-432123593);
            }
            startedComposer.Q();
            m_2.a_2 modifierCompanion = m_2.a_5;
            float spacing = 2;
            q3_2.a(androidx.compose.foundation.layout.d_2.i(modifierCompanion, h_2.m(spacing)), startedComposer, 6);
            d_2 newCertificateIcon = h3.i_2.b(painterCompanion, R.drawable.ic_add_certificate, startedComposer, 54);
            String newCertificateTitle = h3.h_2.b(R.string.new_ssh_certificate, startedComposer, 6);
            // The certificate item uses mode 1 when FIDO2 keys are supported or the biometric
            // option is shown, otherwise mode 3.
            int newCertificateItemMode = !VaultKeyUtils.supportsFido2Keys(vaultKeyId) && !showBiometricKeyOption ? 3 : 1;
            boolean certificateCallbackChanged = (57344 & dirty) == 16384;
            Object newCertificateClick = startedComposer.C();
            if (certificateCallbackChanged || newCertificateClick == r_2.a.a()) {
                newCertificateClick = (a_2) () -> showNewCertificatePopup(onUpdateNewCertificatePopupVisibility);
                startedComposer.t(newCertificateClick);
            }
            KeySelectorActionsListItemKt.KeySelectorActionsListItem(null, isComposerEnabled, newCertificateIcon, newCertificateTitle, 0, newCertificateItemMode, false, (a_2) newCertificateClick, startedComposer, enabledChangedBits, 81);
            if (isNewCertificatePopupVisible) {
                startedComposer.W(-428388403);
                // Offset y 250 puts the certificate menu lower than the SSH key menu at 80.
                NewCertificatePopupMenuKt.showPopupMenu(n_2.f(((long) 0 << 32) | (250 & 0xffffffffL)), onUpdateNewCertificatePopupVisibility, onActionHandle, null, startedComposer, ((dirty >> 12) & 896) | (((dirty >> 9) & 112) | 6), 8);
            } else {
                startedComposer.W(-432123593);
            }
            startedComposer.Q();
            if (showBiometricKeyOption) {
                startedComposer.W(-428038134);
                q3_2.a(androidx.compose.foundation.layout.d_2.i(modifierCompanion, h_2.m(spacing)), startedComposer, 6);
                d_2 biometricKeyIcon = h3.i_2.b(painterCompanion, R.drawable.ic_new_ssh_biometric_key, startedComposer, 54);
                String biometricKeyTitle = h3.h_2.b(R.string.generate_new_ssh_biometric_key, startedComposer, 6);
                // 1048576 in the 3670016 field means onActionHandle changed, so the biometric
                // lambda is recreated.
                boolean actionCallbackChanged = (dirty & 3670016) == 1048576;
                Object biometricKeyClick = startedComposer.C();
                if (actionCallbackChanged || biometricKeyClick == r_2.a.a()) {
                    biometricKeyClick = (a_2) () -> onNewBiometricKeyClick(onActionHandle);
                    startedComposer.t(biometricKeyClick);
                }
                KeySelectorActionsListItemKt.KeySelectorActionsListItem(null, isComposerEnabled, biometricKeyIcon, biometricKeyTitle, 0, 0, false, (a_2) biometricKeyClick, startedComposer, enabledChangedBits, 113);
            } else {
                startedComposer.W(-432123593);
            }
            startedComposer.Q();
            if (VaultKeyUtils.supportsFido2Keys(vaultKeyId)) {
                startedComposer.W(-427462557);
                q3_2.a(androidx.compose.foundation.layout.d_2.i(modifierCompanion, h_2.m(spacing)), startedComposer, 6);
                d_2 fidoKeyIcon = h3.i_2.b(painterCompanion, R.drawable.ic_gradient_fido2_key, startedComposer, 54);
                String fidoKeyTitle = h3.h_2.b(R.string.keychain_generate_fido2_key_option, startedComposer, 6);
                // Same onActionHandle check as the biometric item; each branch caches its own
                // lambda in its own slot.
                boolean actionCallbackChanged = (dirty & 3670016) == 1048576;
                Object fidoKeyClick = startedComposer.C();
                if (actionCallbackChanged || fidoKeyClick == r_2.a.a()) {
                    fidoKeyClick = (a_2) () -> onNewFidoKeyClick(onActionHandle);
                    startedComposer.t(fidoKeyClick);
                }
                // 196608 marks the constant mode argument 3 as static for the callee.
                KeySelectorActionsListItemKt.KeySelectorActionsListItem(null, isComposerEnabled, fidoKeyIcon, fidoKeyTitle, 0, 3, false, (a_2) fidoKeyClick, startedComposer, enabledChangedBits | 196608, 81);
            } else {
                startedComposer.W(-432123593);
            }
            startedComposer.Q();
            startedComposer.v();
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.o();
            }
        }
        // A null scope means nothing read here can invalidate it, so no restart lambda is
        // registered.
        d5_2 scope = startedComposer.k();
        if (scope != null) {
            m_2 restartModifier = appliedModifier;
            // The restart captures the resolved modifier so a later recomposition does not fall
            // back to the default.
            scope.a((restartComposer, restartChanged) -> restartActionsList(restartModifier, isComposerEnabled, showBiometricKeyOption, onUpdateNewSshKeyPopupVisibility, onUpdateNewCertificatePopupVisibility, vaultKeyId, onActionHandle, isNewSshKeyPopupVisible, isNewCertificatePopupVisible, canCreateSshKey, isMelsaLiaSetupItemVisible, onStartSetupMelsaLiaFlow, changed, changed1, defaults, (r_2) restartComposer, (Integer) restartChanged));
        }
    }

    private static final m0_2 showNewSshKeyPopup(l_2 onUpdateNewSshKeyPopupVisibility) {
        onUpdateNewSshKeyPopupVisibility.invoke(Boolean.TRUE);
        return m0_2.a;
    }

    private static final m0_2 showNewCertificatePopup(l_2 onUpdateNewCertificatePopupVisibility) {
        onUpdateNewCertificatePopupVisibility.invoke(Boolean.TRUE);
        return m0_2.a;
    }

    private static final m0_2 onNewBiometricKeyClick(l_2 onActionHandle) {
        onActionHandle.invoke(CredentialsSelectorViewModel.UIClicksActions.OnNewBiometricKeyClicked.INSTANCE);
        return m0_2.a;
    }

    private static final m0_2 onNewFidoKeyClick(l_2 onActionHandle) {
        onActionHandle.invoke(CredentialsSelectorViewModel.UIClicksActions.OnNewFidoKeyClicked.INSTANCE);
        return m0_2.a;
    }

    private static final m0_2 recomposeActionsList(
            m_2 composerModifier,
            boolean isComposerEnabled,
            boolean showBiometricKeyOption,
            l_2 onUpdateNewSshKeyPopupVisibility,
            l_2 onUpdateNewCertificatePopupVisibility,
            VaultKeyId vaultKeyId,
            l_2 onActionHandle,
            boolean isNewSshKeyPopupVisible,
            boolean isNewCertificatePopupVisible,
            boolean canCreateSshKey,
            boolean isMelsaLiaSetupItemVisible,
            a_2 onStartSetupMelsaLiaFlow,
            int changed,
            int changed1,
            int defaults,
            r_2 composer,
            int restartChanged
    ) {
        // Bit 1 forces the restart to recompose instead of skipping; g4_2.a updates the masks for
        // the new pass.
        renderActionsList(composerModifier, isComposerEnabled, showBiometricKeyOption, onUpdateNewSshKeyPopupVisibility,
                onUpdateNewCertificatePopupVisibility, vaultKeyId, onActionHandle, isNewSshKeyPopupVisible,
                isNewCertificatePopupVisible, canCreateSshKey, isMelsaLiaSetupItemVisible, onStartSetupMelsaLiaFlow, composer,
                g4_2.a(changed | 1), g4_2.a(changed1), defaults);
        return m0_2.a;
    }
}
