/*
 * Builds a popup menu for adding keychain entries: KeychainAddPopup resolves change bits and
 * defaults for its thirteen arguments, then opens a Popup whose content is addPopupSurface, which
 * draws a rounded Surface and places addPopupMenuItems inside it as a column. Every menu item's
 * click handler calls onDismiss first and then that item's own callback. The three booleans decide
 * whether the identity, biometric-key and FIDO2-key items appear. At the end KeychainAddPopup
 * hands scopeUpdateScope.a a lambda that calls updateKeychainAddPopup, which feeds the same
 * arguments back into KeychainAddPopup.
 */
package keychain2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme.ExtendedMaterialTheme;

public abstract class KeychainAddPopupKt {

    /**
     * No-op used for onImportKey when defaults bit 256 is set; each emptyCallbackN in this class
     * fills in one omitted callback the same way.
     */
    private static final Unit emptyCallback4() {
        return Unit.INSTANCE;
    }



    /**
     * No-op used for onPasteCertificate when defaults bit 512 is set.
     */
    private static final Unit emptyCallback5() {
        return Unit.INSTANCE;
    }



    /**
     * No-op used for onImportCertificate when defaults bit 1024 is set.
     */
    private static final Unit emptyCallback6() {
        return Unit.INSTANCE;
    }



    /**
     * No-op used for onGenerateBiometricKey when defaults bit 2048 is set.
     */
    private static final Unit emptyCallback7() {
        return Unit.INSTANCE;
    }



    /**
     * No-op used for onGenerateFido2Key when defaults bit 4096 is set.
     */
    private static final Unit emptyCallback8() {
        return Unit.INSTANCE;
    }



    /**
     * Content of the Popup: draws a Surface with the theme's popupBackground colour, a rounded
     * shape built from 20 and a size modifier built from 260, and passes all twelve menu arguments
     * unchanged to addPopupMenuItems as the Surface's content lambda.
     */
    private static final Unit addPopupSurface(
            boolean hideIdentity,
            Function0<Unit> onDismiss,
            Function0<Unit> onNewIdentity,
            Function0<Unit> onPasteKey,
            Function0<Unit> onImportKey,
            Function0<Unit> onGenerateKey,
            Function0<Unit> onPasteCertificate,
            Function0<Unit> onImportCertificate,
            boolean showBiometricKey,
            boolean showFido2Key,
            Function0<Unit> onGenerateBiometricKey,
            Function0<Unit> onGenerateFido2Key,
            Composer composer,
            int changed) {

        // Same gate as the other content lambdas here: with changed equal to 2 the first argument
        // to p is false, and the K branch then replaces the whole body.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                // The key 1223839776 matches the key KeychainAddPopup gives this content lambda.
                ComposerKt.p(
                        1223839776,
                        changed,
                        -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddPopup.<anonymous> (KeychainAddPopup.kt:53)");
            }

            Modifier popupModifier = SizeKt.u(Modifier.Companion, Dp.m(260));
            RoundedCornerShape popupShape = RoundedCornerShapeKt.c(Dp.m(20));
            // The colour is read from the theme on each run of this body, so it follows whatever
            // ExtendedMaterialTheme returns for this composer.
            long popupColor = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getPopupBackground();

            // The items lambda is keyed -1717330715, the same key addPopupMenuItems passes to
            // ComposerKt.p; 3, passed through Dp.m, is the only nonzero numeric styling argument
            // besides the shape and colour.
            SurfaceKt.c(
                    popupModifier,
                    popupShape,
                    popupColor,
                    0L,
                    0.0f,
                    Dp.m(3),
                    null,
                    ComposableLambdaKt.d(
                            -1717330715,
                            true,
                            (Function2<Composer, Integer, Unit>) (itemsComposer, itemsChanged) -> addPopupMenuItems(
                                    hideIdentity,
                                    onDismiss,
                                    onNewIdentity,
                                    onPasteKey,
                                    onImportKey,
                                    onGenerateKey,
                                    onPasteCertificate,
                                    onImportCertificate,
                                    showBiometricKey,
                                    showFido2Key,
                                    onGenerateBiometricKey,
                                    onGenerateFido2Key,
                                    itemsComposer,
                                    itemsChanged),
                            composer,
                            54),
                    composer,
                    12779526,
                    88);

            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }

        return Unit.INSTANCE;
    }

    /**
     * Lays the items out in a column in a fixed order: new identity unless hideIdentity, then
     * paste, import and generate key, a divider, paste and import certificate, then a divider plus
     * the biometric and FIDO2 items when their flags are true. Each item's icon and label come
     * from resources, and its click handler is kept in the composer and rebuilt only when a V
     * check on its two callbacks returns true or C yields the Composer.Companion.a() object.
     */
    private static final Unit addPopupMenuItems(
            boolean hideIdentity,
            Function0<Unit> onDismiss,
            Function0<Unit> onNewIdentity,
            Function0<Unit> onPasteKey,
            Function0<Unit> onImportKey,
            Function0<Unit> onGenerateKey,
            Function0<Unit> onPasteCertificate,
            Function0<Unit> onImportCertificate,
            boolean showBiometricKey,
            boolean showFido2Key,
            Function0<Unit> onGenerateBiometricKey,
            Function0<Unit> onGenerateFido2Key,
            Composer composer,
            int changed) {

        // The second argument is written as 1 & changed but is the same bit 0 test used in the
        // other gates.
        if (composer.p((changed & 3) != 2, 1 & changed)) {
            if (ComposerKt.k()) {
                ComposerKt.p(
                        -1717330715,
                        changed,
                        -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddPopup.<anonymous>.<anonymous> (KeychainAddPopup.kt:59)");
            }

            Arrangement arrangement = Arrangement.INSTANCE;
            // The single value 10 feeds the spacing between items and both the top and bottom
            // padding, so changing it alters all three.
            float yOffset = 10;
            Arrangement.HorizontalOrVertical verticalArrangement = arrangement.p(Dp.m(yOffset));
            Modifier wrappedModifier = SizeKt.y(Modifier.Companion, null, false, 3, null);
            float bottomPadding = Dp.m(yOffset);
            // Only the second and fourth numeric arguments carry 10; the first and third are 0.0f,
            // so no horizontal padding is added.
            Modifier paddedModifier = PaddingKt.r(wrappedModifier, 0.0f, Dp.m(yOffset), 0.0f, bottomPadding, 5, null);
            Alignment.Horizontal startAlignment = Alignment.Companion.k();
            // The measure policy is built from the spacing and the start alignment and is handed
            // to Updater below, before any item is emitted.
            MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, startAlignment, composer, 6);

            // Long.hashCode folds the 64-bit value into an int by XOR-ing its high and low 32-bit
            // halves, and that int is what Updater receives below.
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.r();
            Modifier layoutModifier = ComposedModifierKt.e(composer, paddedModifier);

            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.b();

            // H here and v after the last item bracket every menu item of this column; an item
            // emitted after v would fall outside the bracket.
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();

            // The e() result picks between X with the node constructor and s(); exactly one of the
            // two runs on each pass.
            if (composer.e()) {
                composer.X(constructor);
            } else {
                composer.s();
            }
    
            // Each value is paired with a different nodeCompanion accessor; the g call with
            // nodeCompanion.a() comes after the composite key hash and before the modifier.
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, currentCompositionLocalMap, nodeCompanion.f());
            Updater.i(updater, compositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, layoutModifier, nodeCompanion.e());

            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;

            // Both branches open with W and share the Q below; every empty branch in this method
            // reuses key 766652807 while each filled branch has its own key, so each W is always
            // followed by exactly one Q.
            if (!hideIdentity) {
                composer.W(769189723);

                Painter identityIcon = PainterResources_androidKt.c(R.drawable.ic_identity_white, composer, 6);
                String identityLabel = StringResources_androidKt.b(R.string.new_ssh_identity_menu_item, composer, 6);
                // The non-short-circuit | runs both V checks on every pass, even when the first
                // one already returns true.
                boolean identityCallbacksChanged = composer.V(onDismiss) | composer.V(onNewIdentity);
                Object identityOnClick = composer.C();
    
                // A new handler is built and passed to t when either V check returned true or C
                // returned the Composer.Companion.a() object; otherwise the object from C is
                // reused as the handler.
                if (identityCallbacksChanged || identityOnClick == Composer.Companion.a()) {
                    identityOnClick = (Function0<Unit>) () -> invokeNewIdentityItem$lambda$5$lambda$4$lambda$3(onDismiss, onNewIdentity);
                    composer.t(identityOnClick);
                }

                // A divider follows the identity item only inside this branch, so with
                // hideIdentity true the list starts directly with the paste-key item and has no
                // leading divider.
                BottomSheetItemKt.BottomSheetItem(identityIcon, null, identityLabel, (Function0) identityOnClick, composer, Painter.$stable, 2);
                BottomSheetItemKt.BottomSheetDivider(composer, 0);
            } else {
                composer.W(766652807);
            }
            composer.Q();

            Painter pasteKeyIcon = PainterResources_androidKt.c(R.drawable.ic_paste_key_from_clipboard, composer, 6);
            String pasteKeyLabel = StringResources_androidKt.b(R.string.paste_ssh_key, composer, 6);
            // Same caching pattern as the identity item, keyed on onDismiss and onPasteKey.
            boolean pasteKeyCallbacksChanged = composer.V(onDismiss) | composer.V(onPasteKey);
            Object pasteKeyOnClick = composer.C();

            if (pasteKeyCallbacksChanged || pasteKeyOnClick == Composer.Companion.a()) {
                pasteKeyOnClick = (Function0<Unit>) () -> invokePasteKeyItem$lambda$7$lambda$6(onDismiss, onPasteKey);
                composer.t(pasteKeyOnClick);
            }

            Function0 pasteKeyAction = (Function0) pasteKeyOnClick;
            // Painter.$stable is read once here and reused as the int argument for every later
            // item.
            int painterStability = Painter.$stable;
            BottomSheetItemKt.BottomSheetItem(pasteKeyIcon, null, pasteKeyLabel, pasteKeyAction, composer, painterStability, 2);

            Painter importKeyIcon = PainterResources_androidKt.c(R.drawable.ic_import, composer, 6);
            String importKeyLabel = StringResources_androidKt.b(R.string.import_ssh_key, composer, 6);
            // Keyed on onDismiss and onImportKey; the handler built below calls them in that
            // order.
            boolean importKeyCallbacksChanged = composer.V(onDismiss) | composer.V(onImportKey);
            Object importKeyOnClick = composer.C();

            if (importKeyCallbacksChanged || importKeyOnClick == Composer.Companion.a()) {
                importKeyOnClick = (Function0<Unit>) () -> invokeImportKeyItem$lambda$9$lambda$8(onDismiss, onImportKey);
                composer.t(importKeyOnClick);
            }

            BottomSheetItemKt.BottomSheetItem(importKeyIcon, null, importKeyLabel, (Function0) importKeyOnClick, composer, painterStability, 2);

            Painter generateKeyIcon = PainterResources_androidKt.c(R.drawable.ic_generate_a_key, composer, 6);
            String generateKeyLabel = StringResources_androidKt.b(R.string.generate_ssh_key, composer, 6);
            // Keyed on onDismiss and onGenerateKey.
            boolean generateKeyCallbacksChanged = composer.V(onDismiss) | composer.V(onGenerateKey);
            Object generateKeyOnClick = composer.C();

            if (generateKeyCallbacksChanged || generateKeyOnClick == Composer.Companion.a()) {
                generateKeyOnClick = (Function0<Unit>) () -> invokeGenerateKeyItem$lambda$11$lambda$10(onDismiss, onGenerateKey);
                composer.t(generateKeyOnClick);
            }

            BottomSheetItemKt.BottomSheetItem(generateKeyIcon, null, generateKeyLabel, (Function0) generateKeyOnClick, composer, painterStability, 2);
            // This divider separates the three key items from the two certificate items and is not
            // conditional.
            BottomSheetItemKt.BottomSheetDivider(composer, 0);

            // The paste-certificate item reuses the paste-key icon and the import-certificate item
            // below reuses the import icon, so the two pairs differ only by label and callback.
            Painter pasteCertificateIcon = PainterResources_androidKt.c(R.drawable.ic_paste_key_from_clipboard, composer, 6);
            String pasteCertificateLabel = StringResources_androidKt.b(R.string.pate_ssh_certificate, composer, 6);
            boolean pasteCertificateCallbacksChanged = composer.V(onDismiss) | composer.V(onPasteCertificate);
            Object pasteCertificateOnClick = composer.C();

            if (pasteCertificateCallbacksChanged || pasteCertificateOnClick == Composer.Companion.a()) {
                pasteCertificateOnClick = (Function0<Unit>) () -> invokePasteCertificateItem$lambda$14$lambda$13(onDismiss, onPasteCertificate);
                composer.t(pasteCertificateOnClick);
            }

            BottomSheetItemKt.BottomSheetItem(pasteCertificateIcon, null, pasteCertificateLabel, (Function0) pasteCertificateOnClick, composer, painterStability, 2);
            Painter importCertificateIcon = PainterResources_androidKt.c(R.drawable.ic_import, composer, 6);
            String importCertificateLabel = StringResources_androidKt.b(R.string.import_ssh_certificate, composer, 6);
            // Keyed on onDismiss and onImportCertificate.
            boolean importCertificateCallbacksChanged = composer.V(onDismiss) | composer.V(onImportCertificate);
            Object importCertificateOnClick = composer.C();

            if (importCertificateCallbacksChanged || importCertificateOnClick == Composer.Companion.a()) {
                importCertificateOnClick = (Function0<Unit>) () -> invokeImportCertificateItem$lambda$16$lambda$15(onDismiss, onImportCertificate);
                composer.t(importCertificateOnClick);
            }

            BottomSheetItemKt.BottomSheetItem(importCertificateIcon, null, importCertificateLabel, (Function0) importCertificateOnClick, composer, painterStability, 2);

            // A divider appears when at least one of the two flags is true: with showBiometricKey
            // false and showFido2Key true the divider is drawn followed by the FIDO2 item alone;
            // with both false neither the divider nor either item appears.
            if (!showBiometricKey && !showFido2Key) {
                composer.W(766652807);
            } else {
                composer.W(771506849);
                BottomSheetItemKt.BottomSheetDivider(composer, 0);
            }
            composer.Q();

            // When both flags are true the biometric item comes before the FIDO2 item.
            if (showBiometricKey) {
                composer.W(771633856);

                Painter biometricKeyIcon = PainterResources_androidKt.c(R.drawable.ic_new_ssh_biometric_key, composer, 6);
                String biometricKeyLabel = StringResources_androidKt.b(R.string.generate_new_ssh_biometric_key, composer, 6);
                // Keyed on onDismiss and onGenerateBiometricKey.
                boolean biometricKeyCallbacksChanged = composer.V(onDismiss) | composer.V(onGenerateBiometricKey);
                Object biometricKeyOnClick = composer.C();

                if (biometricKeyCallbacksChanged || biometricKeyOnClick == Composer.Companion.a()) {
                    biometricKeyOnClick = (Function0<Unit>) () -> invokeGenerateBiometricKeyItem$lambda$18$lambda$17(onDismiss, onGenerateBiometricKey);
                    composer.t(biometricKeyOnClick);
                }

                BottomSheetItemKt.BottomSheetItem(biometricKeyIcon, null, biometricKeyLabel, (Function0) biometricKeyOnClick, composer, painterStability, 2);
            } else {
                composer.W(766652807);
            }
            composer.Q();

            if (showFido2Key) {
                composer.W(772101925);

                // The FIDO2 item uses the ic_approve_biometric icon and the
                // keychain_generate_fido2_key_option label.
                Painter fido2KeyIcon = PainterResources_androidKt.c(R.drawable.ic_approve_biometric, composer, 6);
                String fido2KeyLabel = StringResources_androidKt.b(R.string.keychain_generate_fido2_key_option, composer, 6);
                boolean fido2KeyCallbacksChanged = composer.V(onDismiss) | composer.V(onGenerateFido2Key);
                Object fido2KeyOnClick = composer.C();

                if (fido2KeyCallbacksChanged || fido2KeyOnClick == Composer.Companion.a()) {
                    fido2KeyOnClick = (Function0<Unit>) () -> invokeGenerateFido2KeyItem$lambda$20$lambda$19(onDismiss, onGenerateFido2Key);
                    composer.t(fido2KeyOnClick);
                }

                BottomSheetItemKt.BottomSheetItem(fido2KeyIcon, null, fido2KeyLabel, (Function0) fido2KeyOnClick, composer, painterStability, 2);
            } else {
                composer.W(766652807);
            }
            composer.Q();

            // Runs after every item, conditional or not, matching the H call above.
            composer.v();

            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }

        return Unit.INSTANCE;
    }

    /**
     * Runs onDismiss first and onSelect second; if onDismiss throws, onSelect is not reached. The
     * seven methods below share this body and differ only in which item's handler builds them.
     */
    private static final Unit invokeNewIdentityItem$lambda$5$lambda$4$lambda$3(
            Function0 onDismiss,
            Function0 onSelect) {

        onDismiss.invoke();
        onSelect.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit invokePasteKeyItem$lambda$7$lambda$6(
            Function0 onDismiss,
            Function0 onSelect) {

        onDismiss.invoke();
        onSelect.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit invokeImportKeyItem$lambda$9$lambda$8(
            Function0 onDismiss,
            Function0 onSelect) {

        onDismiss.invoke();
        onSelect.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit invokeGenerateKeyItem$lambda$11$lambda$10(
            Function0 onDismiss,
            Function0 onSelect) {

        onDismiss.invoke();
        onSelect.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit invokePasteCertificateItem$lambda$14$lambda$13(
            Function0 onDismiss,
            Function0 onSelect) {

        onDismiss.invoke();
        onSelect.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit invokeImportCertificateItem$lambda$16$lambda$15(
            Function0 onDismiss,
            Function0 onSelect) {

        onDismiss.invoke();
        onSelect.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit invokeGenerateBiometricKeyItem$lambda$18$lambda$17(
            Function0 onDismiss,
            Function0 onSelect) {

        onDismiss.invoke();
        onSelect.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit invokeGenerateFido2KeyItem$lambda$20$lambda$19(
            Function0 onDismiss,
            Function0 onSelect) {

        onDismiss.invoke();
        onSelect.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Entry point of the popup. defaults marks omitted arguments: bit 8 for offset and bits 16
     * through 4096 for the nine callbacks in parameter order; the three booleans have no default
     * bit and are always taken as given. changed and changed1 carry the incoming bit groups, with
     * changed1 holding the last three callbacks, because ten 3-bit groups starting at bit 1
     * already fill bits 1 to 30 of dirty.
     */
    public static final void KeychainAddPopup(
            boolean hideIdentity,
            boolean showBiometricKey,
            boolean showFido2Key,
            long offset,
            Function0 onDismiss,
            Function0 onNewIdentity,
            Function0 onPasteKey,
            Function0 onGenerateKey,
            Function0 onImportKey,
            Function0 onPasteCertificate,
            Function0 onImportCertificate,
            Function0 onGenerateBiometricKey,
            Function0 onGenerateFido2Key,
            Composer composer,
            int changed,
            int changed1,
            int defaults) {

        int dirty = changed;
        int dirty1 = changed1;

        Composer restartComposer = composer.g(-289830365);

        // Change flags: records for each argument whether it differs from the previous composition.
        if ((changed & 6) == 0) {
            // Each argument owns a 3-bit group starting at bit 1 and shifted by 3 per argument (6,
            // 48, 384, 3072, ...); a true result from the check sets the upper bit of the pair (4,
            // 32, 256, ...), a false result the lower one (2, 16, 128, ...), and the check is
            // skipped when changed already has either bit.
            dirty = (restartComposer.a(hideIdentity) ? 4 : 2) | changed;
        }

        if ((changed & 48) == 0) {
            dirty |= restartComposer.a(showBiometricKey) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= restartComposer.a(showFido2Key) ? 256 : 128;
        }

        // An omitted argument gets both bits of its pair (3072 for offset) without any check, so
        // in the test below it counts like one whose check returned false.
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.d(offset) ? 2048 : 1024;
        }

        Function0<Unit> dismissAction = onDismiss;

        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.E(onDismiss) ? 16384 : 8192;
        }

        Function0<Unit> newIdentityAction = onNewIdentity;

        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= restartComposer.E(onNewIdentity) ? 131072 : 65536;
        }

        Function0<Unit> pasteKeyAction = onPasteKey;

        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= restartComposer.E(onPasteKey) ? 1048576 : 524288;
        }

        if ((defaults & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= restartComposer.E(onGenerateKey) ? 8388608 : 4194304;
        }

        if ((defaults & 256) != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= restartComposer.E(onImportKey) ? 67108864 : 33554432;
        }

        if ((defaults & 512) != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= restartComposer.E(onPasteCertificate) ? 536870912 : 268435456;
        }

        if ((defaults & 1024) != 0) {
            // dirty1 starts again at bit 1: 6, 48 and 384 cover onImportCertificate,
            // onGenerateBiometricKey and onGenerateFido2Key.
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartComposer.E(onImportCertificate) ? 4 : 2);
        }

        if ((defaults & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= restartComposer.E(onGenerateBiometricKey) ? 32 : 16;
        }

        if ((defaults & 4096) != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 384) == 0) {
            dirty1 |= restartComposer.E(onGenerateFido2Key) ? 256 : 128;
        }

        Function0<Unit> generateKeyAction;
        Function0<Unit> importKeyAction;
        Function0<Unit> pasteCertificateAction;
        Function0<Unit> importCertificateAction;
        Function0<Unit> generateBiometricKeyAction;
        Function0<Unit> generateFido2KeyAction;

        // 306783379 selects bit 0 plus the lower bit of each of the ten groups in dirty (2 + 16 +
        // 128 + ... + 268435456), and 147 does the same for the three groups in dirty1; the first
        // argument is false only when every one of those lower bits is set and bit 0 is clear.
        // Example: if onPasteKey's check returned true, its group holds 1048576 without 524288,
        // the masked value differs from 306783378, and p receives true.
        if (restartComposer.p(
                (dirty & 306783379) != 306783378 || (dirty1 & 147) != 146,
                dirty & 1)) {

            // An omitted offset is built by IntOffset.f from a long whose high and low 32 bits are
            // both zero, that is from 0L.
            if ((defaults & 8) != 0) {
                long zeroOffset = 0;
                offset = IntOffset.f((zeroOffset & 4294967295L) | (zeroOffset << 32));
            }

            // Omitted callbacks default to no-ops that are remembered across recompositions.
            if ((defaults & 16) != 0) {
                // The no-op is built and passed to t only when C returns the
                // Composer.Companion.a() object; otherwise whatever C returned is cast and used as
                // the callback.
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0<Unit>) () -> emptyCallback0();
                    restartComposer.t(remembered);
                }
                dismissAction = (Function0<Unit>) remembered;
            }

            if ((defaults & 32) != 0) {
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0<Unit>) () -> emptyCallback1();
                    restartComposer.t(remembered);
                }
                newIdentityAction = (Function0<Unit>) remembered;
            }

            if ((defaults & 64) != 0) {
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0<Unit>) () -> emptyCallback2();
                    restartComposer.t(remembered);
                }
                pasteKeyAction = (Function0<Unit>) remembered;
            }

            // From here on each else branch assigns the caller's argument; the first three
            // callbacks need no else because their locals were initialised from the parameters
            // before this block.
            if ((defaults & 128) != 0) {
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0<Unit>) () -> emptyCallback3();
                    restartComposer.t(remembered);
                }
                generateKeyAction = (Function0<Unit>) remembered;
            } else {
                generateKeyAction = onGenerateKey;
            }

            if ((defaults & 256) != 0) {
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0<Unit>) () -> emptyCallback4();
                    restartComposer.t(remembered);
                }
                importKeyAction = (Function0<Unit>) remembered;
            } else {
                importKeyAction = onImportKey;
            }

            if ((defaults & 512) != 0) {
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0<Unit>) () -> emptyCallback5();
                    restartComposer.t(remembered);
                }
                pasteCertificateAction = (Function0<Unit>) remembered;
            } else {
                pasteCertificateAction = onPasteCertificate;
            }

            if ((defaults & 1024) != 0) {
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0<Unit>) () -> emptyCallback6();
                    restartComposer.t(remembered);
                }
                importCertificateAction = (Function0<Unit>) remembered;
            } else {
                importCertificateAction = onImportCertificate;
            }

            if ((defaults & 2048) != 0) {
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0<Unit>) () -> emptyCallback7();
                    restartComposer.t(remembered);
                }
                generateBiometricKeyAction = (Function0<Unit>) remembered;
            } else {
                generateBiometricKeyAction = onGenerateBiometricKey;
            }

            if ((defaults & 4096) != 0) {
                Object remembered = restartComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0<Unit>) () -> emptyCallback8();
                    restartComposer.t(remembered);
                }
                generateFido2KeyAction = (Function0<Unit>) remembered;
            } else {
                generateFido2KeyAction = onGenerateFido2Key;
            }

            if (ComposerKt.k()) {
                ComposerKt.p(
                        -289830365,
                        dirty,
                        dirty1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddPopup " +
                                "(KeychainAddPopup.kt:42)");
            }

            // The popup is anchored with Alignment.Companion.getBottomEnd() and shifted by offset;
            // the PopupProperties arguments are the fixed values shown, not derived from any
            // parameter.
            Alignment popupAlignment = Alignment.Companion.getBottomEnd();
            PopupProperties popupProperties = new PopupProperties(true, true, true, false, false, 24, null);

            // Java lambdas may capture only effectively final locals; dismissAction and the other
            // actions are reassigned above, so their current values are copied into fresh locals
            // for the content lambda.
            Function0<Unit> popupDismiss = dismissAction;
            Function0<Unit> popupNewIdentity = newIdentityAction;
            Function0<Unit> popupPasteKey = pasteKeyAction;
            // popupImportKey is passed before popupGenerateKey because addPopupSurface and
            // addPopupMenuItems take onImportKey first, unlike KeychainAddPopup; both are
            // Function0, so swapping them would still compile but bind each item to the other's
            // action.
            Function0<Unit> popupImportKey = importKeyAction;
            Function0<Unit> popupGenerateKey = generateKeyAction;
            Function0<Unit> popupPasteCertificate = pasteCertificateAction;
            Function0<Unit> popupImportCertificate = importCertificateAction;
            Function0<Unit> popupGenerateBiometricKey = generateBiometricKeyAction;
            Function0<Unit> popupGenerateFido2Key = generateFido2KeyAction;

            // Shifting by 6 moves offset's group (bits 10 to 12) to bits 4 to 6 and onDismiss's
            // group (bits 13 to 15) to bits 7 to 9; masking with 112 and 896 keeps just those two
            // groups, which line up with offset and dismissAction as the second and third
            // arguments of the Popup call.
            int shiftedDirty = dirty >> 6;

            // dismissAction goes to the Popup directly, and popupDismiss, holding the same value,
            // goes into the content lambda.
            AndroidPopup_androidKt.Popup_K5zGePQ(
                    popupAlignment,
                    offset,
                    dismissAction,
                    popupProperties,
                    ComposableLambdaKt.d(
                            1223839776,
                            true,
                            (Function2<Composer, Integer, Unit>) (contentComposer, contentChanged) -> addPopupSurface(
                                    hideIdentity,
                                    popupDismiss,
                                    popupNewIdentity,
                                    popupPasteKey,
                                    popupImportKey,
                                    popupGenerateKey,
                                    popupPasteCertificate,
                                    popupImportCertificate,
                                    showBiometricKey,
                                    showFido2Key,
                                    popupGenerateBiometricKey,
                                    popupGenerateFido2Key,
                                    contentComposer,
                                    contentChanged),
                            restartComposer,
                            54),
                    restartComposer,
                    (shiftedDirty & 896) | ((shiftedDirty & 112) | 27654),
                    0);

            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // When p returns false the six locals that had no initial value are filled from the
            // parameters so the captures below are definitely assigned; the first three already
            // hold the caller's values.
            restartComposer.K();
            pasteCertificateAction = onPasteCertificate;
            generateBiometricKeyAction = onGenerateBiometricKey;
            generateFido2KeyAction = onGenerateFido2Key;
            generateKeyAction = onGenerateKey;
            importKeyAction = onImportKey;
            importCertificateAction = onImportCertificate;
        }

        // k() may return null, in which case no update lambda is handed on for this call.
        ScopeUpdateScope scopeUpdateScope = restartComposer.k();

        if (scopeUpdateScope != null) {
            // Copied into new locals under the same effectively-final rule; offset in particular
            // may have been replaced by its default above.
            long capturedOffset = offset;
            Function0<Unit> capturedOnDismiss = dismissAction;
            Function0<Unit> capturedOnNewIdentity = newIdentityAction;
            Function0<Unit> capturedOnPasteKey = pasteKeyAction;
            Function0<Unit> capturedOnGenerateKey = generateKeyAction;
            Function0<Unit> capturedOnImportKey = importKeyAction;
            Function0<Unit> capturedOnPasteCertificate = pasteCertificateAction;
            Function0<Unit> capturedOnImportCertificate = importCertificateAction;
            Function0<Unit> capturedOnGenerateBiometricKey = generateBiometricKeyAction;
            Function0<Unit> capturedOnGenerateFido2Key = generateFido2KeyAction;

            // The lambda passes the original changed, changed1 and defaults rather than dirty, so
            // a replayed call resolves omitted arguments from the same defaults bits as this one.
            scopeUpdateScope.a((updateComposer, updateChanged) -> updateKeychainAddPopup(
                    hideIdentity,
                    showBiometricKey,
                    showFido2Key,
                    capturedOffset,
                    capturedOnDismiss,
                    capturedOnNewIdentity,
                    capturedOnPasteKey,
                    capturedOnGenerateKey,
                    capturedOnImportKey,
                    capturedOnPasteCertificate,
                    capturedOnImportCertificate,
                    capturedOnGenerateBiometricKey,
                    capturedOnGenerateFido2Key,
                    changed,
                    changed1,
                    defaults,
                    (Composer) updateComposer,
                    (Integer) updateChanged));
        }
    }

    /**
     * No-op used for onDismiss when defaults bit 16 is set.
     */
    private static final Unit emptyCallback0() {
        return Unit.INSTANCE;
    }



    /**
     * No-op used for onNewIdentity when defaults bit 32 is set.
     */
    private static final Unit emptyCallback1() {
        return Unit.INSTANCE;
    }



    /**
     * Calls KeychainAddPopup again with the captured arguments; changed has bit 0 set by OR-ing
     * with 1 before RecomposeScopeImplKt.a, while changed1 does not, and bit 0 is the bit the test
     * in KeychainAddPopup requires to be clear and also p's second argument there.
     */
    private static final Unit updateKeychainAddPopup(
            boolean hideIdentity,
            boolean showBiometricKey,
            boolean showFido2Key,
            long offset,
            Function0 onDismiss,
            Function0 onNewIdentity,
            Function0 onPasteKey,
            Function0 onGenerateKey,
            Function0 onImportKey,
            Function0 onPasteCertificate,
            Function0 onImportCertificate,
            Function0 onGenerateBiometricKey,
            Function0 onGenerateFido2Key,
            int changed,
            int changed1,
            int defaults,
            Composer composer,
            int scopeChanged) {

        KeychainAddPopup(
                hideIdentity,
                showBiometricKey,
                showFido2Key,
                offset,
                onDismiss,
                onNewIdentity,
                onPasteKey,
                onGenerateKey,
                onImportKey,
                onPasteCertificate,
                onImportCertificate,
                onGenerateBiometricKey,
                onGenerateFido2Key,
                composer,
                RecomposeScopeImplKt.a(changed | 1),
                RecomposeScopeImplKt.a(changed1),
                defaults);
        return Unit.INSTANCE;
    }

    /**
     * No-op used for onPasteKey when defaults bit 64 is set.
     */
    private static final Unit emptyCallback2() {
        return Unit.INSTANCE;
    }



    /**
     * No-op used for onGenerateKey when defaults bit 128 is set.
     */
    private static final Unit emptyCallback3() {
        return Unit.INSTANCE;
    }


}
