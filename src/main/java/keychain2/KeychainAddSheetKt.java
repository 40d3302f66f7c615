/*
 * Shows a menu of add actions for the keychain (identity, SSH key, certificate, biometric key and
 * FIDO2 key handlers), either as a modal bottom sheet or as a popup, chosen by the navigation
 * suite type. KeychainAddEntityActions is the entry point: it picks the branch, works out the
 * popup's pixel offset from the screen density and the bottom inset, and forwards its handlers and
 * change flags to KeychainAddBottomSheet or KeychainAddPopup. The bottom sheet lays out a column
 * of items whose visibility depends on three booleans, and each item's handler calls the dismiss
 * callback before its own action. Each composable packs per-parameter change flags into three-bit
 * slots and skips its body when nothing changed. Each one also registers a restart lambda that
 * calls it again with the values it resolved.
 */
package keychain2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;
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
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class KeychainAddSheetKt {
    /**
     * $changed holds the flag slots of the first ten parameters, hideIdentityAction through
     * onPasteSshKeyClick, and $changed1 holds those of the last six, onPasteSshCertificateClick
     * through innerPaddings. Bit 0 of $default marks hideIdentityAction as omitted, and the body
     * then treats it as false.
     */
    public static final void KeychainAddEntityActions(boolean hideIdentityAction, boolean showBiometricKeyAction, boolean showFido2Action, String navigationSuiteType, Function0<Unit> onDismissAddEntityClick, Function0<Unit> onNewIdentityClick, Function0<Unit> onNewBiometricKeyClick, Function0<Unit> onNewFidoKeyClick, Function0<Unit> onNewSshKeyClick, Function0<Unit> onPasteSshKeyClick, Function0<Unit> onPasteSshCertificateClick, Function0<Unit> onGenerateSshKeyClick, Function0<Unit> onImportSshKeyClick, Function0<Unit> onImportSshCertificateClick, Function0<Unit> onNewCertificateClick, PaddingValues innerPaddings, Composer $composer, int $changed, int $changed1, int $default) {
        // Both masks start as the caller's flags. Below, each slot the caller left at zero is
        // filled by asking the composer whether that argument differs from the previous
        // composition: the higher bit of the slot means changed, the lower bit means unchanged.
        int $dirty2 = $changed;
        int $dirty = $changed1;
        Intrinsics.checkNotNullParameter(navigationSuiteType, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        Intrinsics.checkNotNullParameter(onDismissAddEntityClick, "onDismissAddEntityClick");
        Intrinsics.checkNotNullParameter(onNewIdentityClick, "onNewIdentityClick");
        Intrinsics.checkNotNullParameter(onNewBiometricKeyClick, "onNewBiometricKeyClick");
        Intrinsics.checkNotNullParameter(onNewFidoKeyClick, "onNewFidoKeyClick");
        Intrinsics.checkNotNullParameter(onNewSshKeyClick, "onNewSshKeyClick");
        Intrinsics.checkNotNullParameter(onPasteSshKeyClick, "onPasteSshKeyClick");
        Intrinsics.checkNotNullParameter(onPasteSshCertificateClick, "onPasteSshCertificateClick");
        Intrinsics.checkNotNullParameter(onGenerateSshKeyClick, "onGenerateSshKeyClick");
        Intrinsics.checkNotNullParameter(onImportSshKeyClick, "onImportSshKeyClick");
        Intrinsics.checkNotNullParameter(onImportSshCertificateClick, "onImportSshCertificateClick");
        Intrinsics.checkNotNullParameter(onNewCertificateClick, "onNewCertificateClick");
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        Composer $composer2 = $composer.startRestartGroup(2081204556);
        // An omitted hideIdentityAction gets its whole slot set, so the composer is never asked to
        // compare it and no comparison slot is used for it.
        int hideIdentityDefault = $default & 1;
        if (hideIdentityDefault != 0) {
            $dirty2 = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty2 = $changed | ($composer2.changed(hideIdentityAction) ? 4 : 2);
        }
        if (($changed & 48) == 0) {
            $dirty2 |= $composer2.changed(showBiometricKeyAction) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty2 |= $composer2.changed(showFido2Action) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty2 |= $composer2.changed(navigationSuiteType) ? 2048 : 1024;
        }
        // Lambdas are compared with changedInstance, which means by identity. Callers that build a
        // new lambda on each composition will therefore always mark that slot as changed.
        if (($changed & 24576) == 0) {
            $dirty2 |= $composer2.changedInstance(onDismissAddEntityClick) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty2 |= $composer2.changedInstance(onNewIdentityClick) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $dirty2 |= $composer2.changedInstance(onNewBiometricKeyClick) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            $dirty2 |= $composer2.changedInstance(onNewFidoKeyClick) ? 8388608 : 4194304;
        }
        if (($changed & 100663296) == 0) {
            $dirty2 |= $composer2.changedInstance(onNewSshKeyClick) ? 67108864 : 33554432;
        }
        // This completes the tenth slot, so $dirty3 is the full first mask from here on. $dirty2
        // is not read again.
        int $dirty3 = ($changed & 805306368) == 0 ? $dirty2 | ($composer2.changedInstance(onPasteSshKeyClick) ? 536870912 : 268435456) : $dirty2;
        if (($changed1 & 6) == 0) {
            $dirty = $changed1 | ($composer2.changedInstance(onPasteSshCertificateClick) ? 4 : 2);
        }
        if (($changed1 & 48) == 0) {
            $dirty |= $composer2.changedInstance(onGenerateSshKeyClick) ? 32 : 16;
        }
        if (($changed1 & 384) == 0) {
            $dirty |= $composer2.changedInstance(onImportSshKeyClick) ? 256 : 128;
        }
        if (($changed1 & 3072) == 0) {
            $dirty |= $composer2.changedInstance(onImportSshCertificateClick) ? 2048 : 1024;
        }
        if (($changed1 & 24576) == 0) {
            $dirty |= $composer2.changedInstance(onNewCertificateClick) ? 16384 : 8192;
        }
        // innerPaddings is compared with changed, which uses equality rather than identity.
        // $dirty1 is the full second mask.
        int $dirty1 = ($changed1 & 196608) == 0 ? $dirty | ($composer2.changed(innerPaddings) ? 131072 : 65536) : $dirty;
        // The body is skipped only when both masks report every parameter as unchanged. The second
        // argument forwards bit 0 of the first mask, which forces the body to run when set.
        if ($composer2.shouldExecute(($dirty3 & 306783379) != 306783378 || (74899 & $dirty1) != 74898, $dirty3 & 1)) {
            // The default is applied only inside the executed body. The restart lambda captures
            // the resolved value, so a restart sees false here too.
            if (hideIdentityDefault != 0) {
                hideIdentityAction = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2081204556, $dirty3, $dirty1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddEntityActions (KeychainAddEntityActions.kt:46)");
            }
            // Density is read in both branches, even though only the popup branch converts dp
            // values with it.
            Density localDensity = $composer2.consume(CompositionLocalsKt.getLocalDensity());
            // Bottom sheet for the navigation bar layout, popup otherwise
            if (NavigationSuiteType.equals_impl0(navigationSuiteType, NavigationSuiteType.Companion.a())) {
                // Distinct replace-group keys keep the two branches' slot contents apart.
                // Switching the navigation type drops the other branch's remembered state instead
                // of misreading it.
                $composer2.startReplaceGroup(-982188303);
                // The slots of the biometric and FIDO handlers sit one parameter earlier in this
                // method than in the sheet's signature. A shift by two slots (6 bits) moves them
                // into place.
                int $dirty4 = $dirty3 << 6;
                // Each shift moves a caller flag slot to the callee's parameter position. For
                // example, onDismissAddEntityClick's slot drops one slot (>>3) to become
                // onDismissRequest's, and onNewCertificateClick's slot in the second mask rises by
                // 9 bits. sheetState is null and its default bit (16) is set, so the sheet
                // remembers its own state.
                KeychainAddBottomSheet(hideIdentityAction, showBiometricKeyAction, showFido2Action, onDismissAddEntityClick, null, onNewIdentityClick, onNewSshKeyClick, onNewCertificateClick, onNewBiometricKeyClick, onNewFidoKeyClick, $composer2, $dirty1 << 9 & 0x1c00000 | ($dirty3 & 0x3fe | $dirty3 >> 3 & 0x1c00 | 0x70000 & $dirty3 | $dirty3 >> 6 & 0x380000) | 0xe000000 & $dirty4 | $dirty4 & 0x70000000, 16);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(-981623421);
                // Popup offset: 20dp to the left, 80dp plus the bottom padding upwards
                int offsetX = -(int) localDensity.toPx_0680j_4(Dp.constructorImpl(20));
                // x goes into the high 32 bits and y into the low 32 bits, masked so a negative y
                // does not spill into x. At density 2 with a 24 dp bottom padding: x = -40 and y =
                // -160 - 48 = -208.
                long popupOffset = IntOffset.constructor_impl(-(int) localDensity.toPx_0680j_4(Dp.constructorImpl(80)) - localDensity.roundToPx_0680j_4(innerPaddings.calculateBottomPadding_D9Ej5fM()) & 0xffffffffL | (long) offsetX << 32);
                // Both shifted copies serve the popup's flag layout. $dirty5 moves second-mask
                // slots up, and $dirty6 moves the biometric and FIDO slots down.
                int $dirty5 = $dirty1 << 18;
                int $dirty6 = $dirty3 >> 15;
                // The popup receives the paste, generate and import handlers. onNewSshKeyClick and
                // onNewCertificateClick go only to the sheet. popupOffset's slot is left at zero,
                // so the popup compares it itself. The second flag int carries the slots for
                // onImportSshCertificateClick, onNewBiometricKeyClick and onNewFidoKeyClick, and
                // the final 0 means no defaults.
                KeychainAddPopupKt.KeychainAddPopup(hideIdentityAction, showBiometricKeyAction, showFido2Action, popupOffset, onDismissAddEntityClick, onNewIdentityClick, onPasteSshKeyClick, onGenerateSshKeyClick, onImportSshKeyClick, onPasteSshCertificateClick, onImportSshCertificateClick, onNewBiometricKeyClick, onNewFidoKeyClick, $composer2, 0x7e3fe & $dirty3 | $dirty3 >> 9 & 0x380000 | 0x1c00000 & $dirty5 | $dirty5 & 0xe000000 | $dirty1 << 27 & 0x70000000, $dirty1 >> 9 & 0xe | $dirty6 & 0x70 | $dirty6 & 0x380, 0);
                $composer2.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the composer keeps the previous output of this group unchanged.
            $composer2.skipToGroupEnd();
        }
        // The result is non-null only when the runtime may recompose this call on its own. The
        // lambda then calls the function again with the captured arguments.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // A final copy is needed because the parameter was reassigned, and the lambda can only
            // capture effectively final values.
            final boolean hideIdentityAction2 = hideIdentityAction;
            endRestartGroup.updateScope((obj, obj2) -> KeychainAddEntityActions$lambda$8(hideIdentityAction2, showBiometricKeyAction, showFido2Action, navigationSuiteType, onDismissAddEntityClick, onNewIdentityClick, onNewBiometricKeyClick, onNewFidoKeyClick, onNewSshKeyClick, onPasteSshKeyClick, onPasteSshCertificateClick, onGenerateSshKeyClick, onImportSshKeyClick, onImportSshCertificateClick, onNewCertificateClick, innerPaddings, $changed, $changed1, $default, obj, obj2));
        }
    }

    /**
     * Builds the bottom-sheet variant. Bits 16 through 512 of $default mark sheetState and the
     * five click handlers as omitted. Omitted handlers become remembered no-op lambdas, and an
     * omitted state becomes a remembered sheet state.
     */
    public static final void KeychainAddBottomSheet(boolean hideIdentityAction, boolean showBiometricKeyAction, boolean showFido2Action, Function0<Unit> onDismissRequest, SheetState sheetState, Function0<Unit> onNewIdentityClick, Function0<Unit> onNewSshKeyClick, Function0<Unit> onNewCertificateClick, Function0<Unit> onNewBiometricKeyClick, Function0<Unit> onNewFidoKeyClick, Composer $composer, int $changed, int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer $composer3 = $composer.startRestartGroup(-1938516201);
        if (($changed & 6) == 0) {
            $dirty = ($composer3.changed(hideIdentityAction) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer3.changed(showBiometricKeyAction) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer3.changed(showFido2Action) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer3.changedInstance(onDismissRequest) ? 2048 : 1024;
        }
        // A mutable copy is needed because a defaulted state is replaced below, while the
        // parameter itself must stay as passed for the comparison.
        SheetState sheetState2 = sheetState;
        if (($changed & 24576) == 0) {
            int sheetStateChanged;
            // A defaulted sheetState is reported as unchanged without being compared, since the
            // value to compare is created later.
            if (($default & 16) == 0) {
                if ($composer3.changed(sheetState)) {
                    sheetStateChanged = 16384;
                } else {
                    sheetStateChanged = 8192;
                }
            } else {
                sheetStateChanged = 8192;
            }
            $dirty |= sheetStateChanged;
        }
        // For each omitted handler the whole slot is set, just like a static argument. Only
        // handlers actually passed are compared with changedInstance.
        int identityDefault = $default & 32;
        Function0<Unit> onNewIdentityClick2 = onNewIdentityClick;
        if (identityDefault != 0) {
            $dirty |= 196608;
        } else if ((196608 & $changed) == 0) {
            $dirty |= $composer3.changedInstance(onNewIdentityClick) ? 131072 : 65536;
        }
        int sshKeyDefault = $default & 64;
        Function0<Unit> onNewSshKeyClick2 = onNewSshKeyClick;
        if (sshKeyDefault != 0) {
            $dirty |= 1572864;
        } else if ((1572864 & $changed) == 0) {
            $dirty |= $composer3.changedInstance(onNewSshKeyClick) ? 1048576 : 524288;
        }
        int certificateDefault = $default & 128;
        if (certificateDefault != 0) {
            $dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty |= $composer3.changedInstance(onNewCertificateClick) ? 8388608 : 4194304;
        }
        int biometricKeyDefault = $default & 256;
        if (biometricKeyDefault != 0) {
            $dirty |= 100663296;
        } else if (($changed & 100663296) == 0) {
            $dirty |= $composer3.changedInstance(onNewBiometricKeyClick) ? 67108864 : 33554432;
        }
        int fidoKeyDefault = $default & 512;
        if (fidoKeyDefault != 0) {
            $dirty |= 805306368;
        } else if (($changed & 805306368) == 0) {
            $dirty |= $composer3.changedInstance(onNewFidoKeyClick) ? 536870912 : 268435456;
        }
        // These three locals are assigned on every path below and read by the restart lambda.
        Function0<Unit> onNewCertificateClick2;
        Function0<Unit> onNewBiometricKeyClick2;
        Function0<Unit> onNewFidoKeyClick2;
        // Only one mask is needed here, since ten parameters fit in a single int.
        if ($composer3.shouldExecute(($dirty & 306783379) != 306783378, $dirty & 1)) {
            // Default values are computed inside a defaults group so the composer can skip that
            // work on forced restarts.
            $composer3.startDefaults();
            // On a restart with bit 0 set and valid defaults, the arguments already hold the
            // values resolved earlier, because the restart lambda passes them back. Recomputing
            // them is skipped.
            if (($changed & 1) != 0 && !$composer3.getDefaultsInvalid()) {
                $composer3.skipToGroupEnd();
                if (($default & 16) != 0) {
                    // This clears sheetState's slot, because a defaulted state carries no change
                    // information from the caller.
                    $dirty &= -57345;
                }
                onNewBiometricKeyClick2 = onNewBiometricKeyClick;
                onNewCertificateClick2 = onNewCertificateClick;
                onNewFidoKeyClick2 = onNewFidoKeyClick;
            } else {
                if (($default & 16) != 0) {
                    // The first argument, skipPartiallyExpanded = true, makes the sheet go
                    // straight between hidden and fully expanded, with no half-open stop.
                    sheetState2 = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, $composer3, 6, 2);
                    $dirty &= -57345;
                }
                if (identityDefault != 0) {
                    // The no-op handler is created once and stored in the composition. Later
                    // compositions reuse the same instance, so downstream identity checks see it
                    // as unchanged.
                    Object it$iv = $composer3.rememberedValue();
                    if (it$iv == Composer.Companion.getEmpty()) {
                        it$iv = (Function0<Unit>) () -> KeychainAddBottomSheet$lambda$6$lambda$1();
                        $composer3.updateRememberedValue(it$iv);
                    }
                    onNewIdentityClick2 = (Function0<Unit>) it$iv;
                }
                if (sshKeyDefault != 0) {
                    Object it$iv2 = $composer3.rememberedValue();
                    if (it$iv2 == Composer.Companion.getEmpty()) {
                        it$iv2 = (Function0<Unit>) () -> KeychainAddBottomSheet$lambda$6$lambda$2();
                        $composer3.updateRememberedValue(it$iv2);
                    }
                    onNewSshKeyClick2 = (Function0<Unit>) it$iv2;
                }
                if (certificateDefault != 0) {
                    Object it$iv3 = $composer3.rememberedValue();
                    if (it$iv3 == Composer.Companion.getEmpty()) {
                        it$iv3 = (Function0<Unit>) () -> KeychainAddBottomSheet$lambda$6$lambda$3();
                        $composer3.updateRememberedValue(it$iv3);
                    }
                    onNewCertificateClick2 = (Function0<Unit>) it$iv3;
                } else {
                    onNewCertificateClick2 = onNewCertificateClick;
                }
                if (biometricKeyDefault != 0) {
                    Object it$iv4 = $composer3.rememberedValue();
                    if (it$iv4 == Composer.Companion.getEmpty()) {
                        it$iv4 = (Function0<Unit>) () -> KeychainAddBottomSheet$lambda$6$lambda$4();
                        $composer3.updateRememberedValue(it$iv4);
                    }
                    onNewBiometricKeyClick2 = (Function0<Unit>) it$iv4;
                } else {
                    onNewBiometricKeyClick2 = onNewBiometricKeyClick;
                }
                if (fidoKeyDefault != 0) {
                    Object it$iv5 = $composer3.rememberedValue();
                    if (it$iv5 == Composer.Companion.getEmpty()) {
                        it$iv5 = (Function0<Unit>) () -> KeychainAddBottomSheet$lambda$6$lambda$5();
                        $composer3.updateRememberedValue(it$iv5);
                    }
                    onNewFidoKeyClick2 = (Function0<Unit>) it$iv5;
                } else {
                    onNewFidoKeyClick2 = onNewFidoKeyClick;
                }
            }
            // endDefaults must pair with startDefaults on both branches, or the composer's group
            // structure breaks.
            $composer3.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1938516201, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddBottomSheet (KeychainAddEntityActions.kt:99)");
            }
            // Final copies let the content lambda capture the resolved handlers, including any
            // defaults.
            final Function0<Unit> onNewIdentityClick3 = onNewIdentityClick2;
            final Function0<Unit> onNewSshKeyClick3 = onNewSshKeyClick2;
            final Function0<Unit> onNewCertificateClick3 = onNewCertificateClick2;
            final Function0<Unit> onNewBiometricKeyClick3 = onNewBiometricKeyClick2;
            final Function0<Unit> onNewFidoKeyClick3 = onNewFidoKeyClick2;
            // onDismissRequest and the sheet state keep their flag slots moved to positions 0 and
            // 2 of this call. The content lambda is remembered under a fixed key and rebuilt from
            // the current captured handlers on each composition.
            ModalBottomSheetKt.s(onDismissRequest, null, sheetState2, 0.0F, false, null, 0L, 0L, 0.0F, 0L, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1181051143, true, (Function3) (obj, obj2, obj3) -> KeychainAddBottomSheet$lambda$7(hideIdentityAction, onDismissRequest, onNewIdentityClick3, onNewSshKeyClick3, onNewCertificateClick3, showBiometricKeyAction, showFido2Action, onNewBiometricKeyClick3, onNewFidoKeyClick3, (ColumnScope) obj, (Composer) obj2, (Integer) obj3), $composer3, 54), $composer3, $dirty >> 9 & 0xe | $dirty >> 6 & 0x380, 3072, 8186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skip, the arguments pass through unchanged for the restart lambda.
            // onNewIdentityClick2 and onNewSshKeyClick2 already hold them from their declarations.
            $composer3.skipToGroupEnd();
            onNewBiometricKeyClick2 = onNewBiometricKeyClick;
            onNewFidoKeyClick2 = onNewFidoKeyClick;
            onNewCertificateClick2 = onNewCertificateClick;
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart captures the resolved state and handlers, paired with the original
            // $default. Together with the bit-0 branch above, this keeps remembered defaults from
            // being replaced.
            final SheetState sheetState3 = sheetState2;
            final Function0<Unit> onNewIdentityClick4 = onNewIdentityClick2;
            final Function0<Unit> onNewSshKeyClick4 = onNewSshKeyClick2;
            final Function0<Unit> onNewCertificateClick4 = onNewCertificateClick2;
            final Function0<Unit> onNewBiometricKeyClick4 = onNewBiometricKeyClick2;
            final Function0<Unit> onNewFidoKeyClick4 = onNewFidoKeyClick2;
            endRestartGroup.updateScope((obj, obj2) -> KeychainAddBottomSheet$lambda$9(hideIdentityAction, showBiometricKeyAction, showFido2Action, onDismissRequest, sheetState3, onNewIdentityClick4, onNewSshKeyClick4, onNewCertificateClick4, onNewBiometricKeyClick4, onNewFidoKeyClick4, $changed, $default, obj, obj2));
        }
    }

    // Default no-op click handlers
    private static final Unit KeychainAddBottomSheet$lambda$6$lambda$1() {
        // Used when onNewIdentityClick is omitted.
        return Unit.INSTANCE;
    }

    private static final Unit KeychainAddBottomSheet$lambda$6$lambda$2() {
        // Used when onNewSshKeyClick is omitted.
        return Unit.INSTANCE;
    }

    private static final Unit KeychainAddBottomSheet$lambda$6$lambda$3() {
        // Used when onNewCertificateClick is omitted.
        return Unit.INSTANCE;
    }

    private static final Unit KeychainAddBottomSheet$lambda$6$lambda$4() {
        // Used when onNewBiometricKeyClick is omitted.
        return Unit.INSTANCE;
    }

    private static final Unit KeychainAddBottomSheet$lambda$6$lambda$5() {
        // Used when onNewFidoKeyClick is omitted.
        return Unit.INSTANCE;
    }

    /**
     * Content of the sheet. It receives the sheet's column scope and lays out the items in order:
     * identity (optional) and divider, SSH key, certificate, an optional divider, biometric key
     * (optional), and FIDO2 key (optional).
     */
    private static final Unit KeychainAddBottomSheet$lambda$7(boolean $hideIdentityAction, Function0 $onDismissRequest, Function0 $onNewIdentityClick, Function0 $onNewSshKeyClick, Function0 $onNewCertificateClick, boolean $showBiometricKeyAction, boolean $showFido2Action, Function0 $onNewBiometricKeyClick, Function0 $onNewFidoKeyClick, ColumnScope $this$ModalBottomSheet, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$ModalBottomSheet, "$this$ModalBottomSheet");
        // The content runs unless the composer reports no change and no forced run.
        if ($composer.shouldExecute(($changed & 17) != 16, 1 & $changed)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1181051143, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddBottomSheet.<anonymous> (KeychainAddEntityActions.kt:104)");
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            // The same value of 10, wrapped as Dp, feeds both the column's arrangement and its
            // modifier.
            float spacing = 10;
            Arrangement.HorizontalOrVertical verticalArrangement = arrangement.p(Dp.constructorImpl(spacing));
            Modifier $this$Column$iv = PaddingKt.r(SizeKt.wrapContentHeight$default(Modifier.Companion, null, false, 3, null), 0.0F, 0.0F, 0.0F, Dp.constructorImpl(spacing), 7, null);
            MeasurePolicy measurePolicy$iv = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), $composer, 6);
            // The 64-bit composite key is folded to an int with Long.hashCode before being stored
            // on the node.
            int compositeKeyHash$iv = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap$iv = $composer.getCurrentCompositionLocalMap();
            Modifier materialized$iv = ComposedModifierKt.materializeModifier($composer, $this$Column$iv);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory$iv = companion.getConstructor();
            // A node can only be created when an applier is attached. Otherwise invalidApplier
            // reports the error.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // createNode runs only on first insertion. On recomposition the existing node is
            // reused, and the setters below update it in place.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            Composer updater$iv = Updater.constructorImpl($composer);
            Updater.setImpl(updater$iv, measurePolicy$iv, companion.getSetMeasurePolicy());
            Updater.setImpl(updater$iv, localMap$iv, companion.getSetResolvedCompositionLocals());
            Updater.setImpl(updater$iv, compositeKeyHash$iv, companion.getSetCompositeKeyHash());
            Updater.initImpl(updater$iv, companion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(updater$iv, materialized$iv, companion.getSetModifier());
            ColumnScopeInstance $this$Column = ColumnScopeInstance.INSTANCE;
            // When the identity item is hidden, its divider is hidden too. The SSH key item then
            // comes first.
            if (!$hideIdentityAction) {
                $composer.startReplaceGroup(-513779601);
                Painter painterResource = PainterResources_androidKt.painterResource(R.drawable.ic_identity_white, $composer, 6);
                String stringResource = StringResources_androidKt.stringResource(R.string.new_ssh_identity_menu_item, $composer, 6);
                // The non-short-circuit | makes both changed calls always run. Each call uses its
                // own composer slot, so skipping one would misalign the slots that follow.
                boolean invalid$iv = $composer.changed($onDismissRequest) | $composer.changed($onNewIdentityClick);
                Object it$iv = $composer.rememberedValue();
                // The wrapped handler is rebuilt only when either callback changes or nothing is
                // stored yet. Otherwise the stored lambda, with its captured callbacks, is reused.
                if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                    it$iv = (Function0) () -> KeychainAddBottomSheet$lambda$7$lambda$6$lambda$5$lambda$1$lambda$0($onDismissRequest, $onNewIdentityClick);
                    $composer.updateRememberedValue(it$iv);
                }
                BottomSheetItemKt.BottomSheetItem(painterResource, null, stringResource, (Function0) it$iv, $composer, Painter.$stable, 2);
                BottomSheetItemKt.BottomSheetDivider($composer, 0);
            } else {
                // An empty group under a shared key keeps the start/end pairing balanced when the
                // branch emits nothing.
                $composer.startReplaceGroup(-518210989);
            }
            $composer.endReplaceGroup();
            Painter painterResource2 = PainterResources_androidKt.painterResource(R.drawable.ic_new_ssh_key, $composer, 6);
            String stringResource2 = StringResources_androidKt.stringResource(R.string.new_ssh_key, $composer, 6);
            boolean invalid$iv2 = $composer.changed($onDismissRequest) | $composer.changed($onNewSshKeyClick);
            Object it$iv2 = $composer.rememberedValue();
            if (invalid$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
                it$iv2 = (Function0) () -> KeychainAddBottomSheet$lambda$7$lambda$6$lambda$5$lambda$3$lambda$2($onDismissRequest, $onNewSshKeyClick);
                $composer.updateRememberedValue(it$iv2);
            }
            Function0 onSshKeyItemClick = (Function0) it$iv2;
            // Painter.$stable is read once and reused as the stability flag for the remaining
            // items.
            int painterStability = Painter.$stable;
            BottomSheetItemKt.BottomSheetItem(painterResource2, null, stringResource2, onSshKeyItemClick, $composer, painterStability, 2);
            Painter painterResource3 = PainterResources_androidKt.painterResource(R.drawable.ic_new_ssh_certificate, $composer, 6);
            String stringResource3 = StringResources_androidKt.stringResource(R.string.new_ssh_certificate, $composer, 6);
            boolean invalid$iv3 = $composer.changed($onDismissRequest) | $composer.changed($onNewCertificateClick);
            Object it$iv3 = $composer.rememberedValue();
            if (invalid$iv3 || it$iv3 == Composer.Companion.getEmpty()) {
                it$iv3 = (Function0) () -> KeychainAddBottomSheet$lambda$7$lambda$6$lambda$5$lambda$4$lambda$2($onDismissRequest, $onNewCertificateClick);
                $composer.updateRememberedValue(it$iv3);
            }
            BottomSheetItemKt.BottomSheetItem(painterResource3, null, stringResource3, (Function0) it$iv3, $composer, painterStability, 2);
            // The divider appears only when at least one of the two optional items follows. For
            // example, with showBiometricKeyAction false and showFido2Action true, it is drawn
            // before the FIDO item.
            if (!$showBiometricKeyAction && !$showFido2Action) {
                $composer.startReplaceGroup(-518210989);
            } else {
                $composer.startReplaceGroup(-512674699);
                BottomSheetItemKt.BottomSheetDivider($composer, 0);
            }
            $composer.endReplaceGroup();
            // The biometric and FIDO items are independent checks, so both can appear, and they
            // appear in that order.
            if ($showBiometricKeyAction) {
                $composer.startReplaceGroup(-512560464);
                Painter painterResource4 = PainterResources_androidKt.painterResource(R.drawable.ic_new_ssh_biometric_key, $composer, 6);
                String stringResource4 = StringResources_androidKt.stringResource(R.string.generate_new_ssh_biometric_key, $composer, 6);
                boolean invalid$iv4 = $composer.changed($onDismissRequest) | $composer.changed($onNewBiometricKeyClick);
                Object it$iv4 = $composer.rememberedValue();
                if (invalid$iv4 || it$iv4 == Composer.Companion.getEmpty()) {
                    it$iv4 = (Function0) () -> KeychainAddBottomSheet$lambda$7$lambda$6$lambda$5$lambda$4$lambda$3$lambda$2($onDismissRequest, $onNewBiometricKeyClick);
                    $composer.updateRememberedValue(it$iv4);
                }
                BottomSheetItemKt.BottomSheetItem(painterResource4, null, stringResource4, (Function0) it$iv4, $composer, painterStability, 2);
            } else {
                $composer.startReplaceGroup(-518210989);
            }
            $composer.endReplaceGroup();
            if ($showFido2Action) {
                $composer.startReplaceGroup(-512132075);
                Painter painterResource5 = PainterResources_androidKt.painterResource(R.drawable.ic_approve_biometric, $composer, 6);
                String stringResource5 = StringResources_androidKt.stringResource(R.string.keychain_generate_fido2_key_option, $composer, 6);
                boolean invalid$iv5 = $composer.changed($onDismissRequest) | $composer.changed($onNewFidoKeyClick);
                Object it$iv5 = $composer.rememberedValue();
                if (invalid$iv5 || it$iv5 == Composer.Companion.getEmpty()) {
                    it$iv5 = (Function0) () -> KeychainAddBottomSheet$lambda$7$lambda$6$lambda$5$lambda$4$lambda$5$lambda$4($onDismissRequest, $onNewFidoKeyClick);
                    $composer.updateRememberedValue(it$iv5);
                }
                BottomSheetItemKt.BottomSheetItem(painterResource5, null, stringResource5, (Function0) it$iv5, $composer, painterStability, 2);
            } else {
                $composer.startReplaceGroup(-518210989);
            }
            $composer.endReplaceGroup();
            // endNode closes the column node opened by startReusableNode, after all items have
            // been emitted into it.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dismissal is requested before the identity action. If the dismiss callback throws, the
     * action does not run.
     */
    private static final Unit KeychainAddBottomSheet$lambda$7$lambda$6$lambda$5$lambda$1$lambda$0(Function0 $onDismissRequest, Function0 $onNewIdentityClick) {
        $onDismissRequest.invoke();
        $onNewIdentityClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same order as the identity handler: dismiss first, then the SSH key action.
     */
    private static final Unit KeychainAddBottomSheet$lambda$7$lambda$6$lambda$5$lambda$3$lambda$2(Function0 $onDismissRequest, Function0 $onNewSshKeyClick) {
        $onDismissRequest.invoke();
        $onNewSshKeyClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Dismiss first, then the certificate action.
     */
    private static final Unit KeychainAddBottomSheet$lambda$7$lambda$6$lambda$5$lambda$4$lambda$2(Function0 $onDismissRequest, Function0 $onNewCertificateClick) {
        $onDismissRequest.invoke();
        $onNewCertificateClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Dismiss first, then the biometric key action.
     */
    private static final Unit KeychainAddBottomSheet$lambda$7$lambda$6$lambda$5$lambda$4$lambda$3$lambda$2(Function0 $onDismissRequest, Function0 $onNewBiometricKeyClick) {
        $onDismissRequest.invoke();
        $onNewBiometricKeyClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Dismiss first, then the FIDO key action.
     */
    private static final Unit KeychainAddBottomSheet$lambda$7$lambda$6$lambda$5$lambda$4$lambda$5$lambda$4(Function0 $onDismissRequest, Function0 $onNewFidoKeyClick) {
        $onDismissRequest.invoke();
        $onNewFidoKeyClick.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit KeychainAddBottomSheet$lambda$9(boolean $hideIdentityAction, boolean $showBiometricKeyAction, boolean $showFido2Action, Function0 $onDismissRequest, SheetState $sheetState, Function0 $onNewIdentityClick, Function0 $onNewSshKeyClick, Function0 $onNewCertificateClick, Function0 $onNewBiometricKeyClick, Function0 $onNewFidoKeyClick, int $changed, int $default, Composer $composer, int i) {
        // Bit 0 is set so the restarted call takes the forced-run paths, and updateChangedFlags
        // adjusts the caller's slots for reuse. The unchanged $default lets the defaults logic see
        // which arguments were omitted.
        KeychainAddBottomSheet($hideIdentityAction, $showBiometricKeyAction, $showFido2Action, $onDismissRequest, $sheetState, $onNewIdentityClick, $onNewSshKeyClick, $onNewCertificateClick, $onNewBiometricKeyClick, $onNewFidoKeyClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    private static final Unit KeychainAddEntityActions$lambda$8(boolean $hideIdentityAction, boolean $showBiometricKeyAction, boolean $showFido2Action, String $navigationSuiteType, Function0 $onDismissAddEntityClick, Function0 $onNewIdentityClick, Function0 $onNewBiometricKeyClick, Function0 $onNewFidoKeyClick, Function0 $onNewSshKeyClick, Function0 $onPasteSshKeyClick, Function0 $onPasteSshCertificateClick, Function0 $onGenerateSshKeyClick, Function0 $onImportSshKeyClick, Function0 $onImportSshCertificateClick, Function0 $onNewCertificateClick, PaddingValues $innerPaddings, int $changed, int $changed1, int $default, Composer composer, int i) {
        // Only the first mask gets the force bit, since bit 0 of that mask is what shouldExecute
        // reads. The second mask is only passed through updateChangedFlags.
        KeychainAddEntityActions($hideIdentityAction, $showBiometricKeyAction, $showFido2Action, $navigationSuiteType, $onDismissAddEntityClick, $onNewIdentityClick, $onNewBiometricKeyClick, $onNewFidoKeyClick, $onNewSshKeyClick, $onPasteSshKeyClick, $onPasteSshCertificateClick, $onGenerateSshKeyClick, $onImportSshKeyClick, $onImportSshCertificateClick, $onNewCertificateClick, $innerPaddings, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1), $default);
        return Unit.INSTANCE;
    }
}
