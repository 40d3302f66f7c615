/*
 * Builds five Compose lambdas once, in static fields: two render button labels and three render
 * the passkeys generation screen with fixed device lists from
 * CalculateSessionLogFileChecksumUseCase.INSTANCE. Each field wraps a private static method
 * through ComposableLambdaKt.b, and the key it passes is the same number that method later passes
 * to ComposerKt.p. Each screen method picks a device list and a StateOfGenerationPasskeys value,
 * then gets four callbacks that do nothing. It hands these, with the composer, to
 * PasskeysGenerationScreenKt.showPasskeysGenerationScreen. Only the two button lambdas have public
 * getters, and both getters are called on INSTANCE.
 */
package app.melsalia.details;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType;
import com.server.auditor.ssh.client.ui.sshid.data.enums.StateOfGenerationPasskeys;

import preview.CalculateSessionLogFileChecksumUseCase;

import androidx.compose.ui.res.StringResources_androidKt;

import java.util.List;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PasskeysGenerationComposables {
    /**
     * The getters are instance methods, so callers reach the shared static lambdas through this
     * single instance.
     */
    public static final PasskeysGenerationComposables INSTANCE = new PasskeysGenerationComposables();

    /**
     * Label content for the finish-later button; the lambda casts its three untyped arguments to
     * RowScope, Composer and Integer, so a caller passing other types gets a ClassCastException.
     */
    private static Function3 finishLaterButtonComposable =
            ComposableLambdaKt.b(
                    263663708,
                    false,
                    (Function3) (buttonScope, composer, changed) -> finishLaterButtonContent(
                            (RowScope) buttonScope,
                            (Composer) composer,
                            (Integer) changed));

    /**
     * Label content for the continue button, wired like the finish-later field but with its own
     * key.
     */
    private static Function3 continueButtonComposable =
            ComposableLambdaKt.b(
                    1765242423,
                    false,
                    (Function3) (buttonScope, composer, changed) -> continueButtonContent(
                            (RowScope) buttonScope,
                            (Composer) composer,
                            (Integer) changed));

    /**
     * Waiting-for-devices screen variant; it takes only a composer and the changed flags, with no
     * RowScope receiver.
     */
    private static Function2 waitingDevicesComposable = ComposableLambdaKt.b(
            -934418755,
            false,
            (Function2) (composer, changed) -> waitingDevicesScreen(
                    (Composer) composer,
                    (Integer) changed));

    /**
     * Ready-devices variant built from getReadyDevicesList and the flag value true.
     */
    private static Function2 allDevicesReadyListComposable = ComposableLambdaKt.b(
            -1461104770,
            false,
            (Function2) (composer, changed) -> allDevicesReadyListContent(
                    (Composer) composer,
                    (Integer) changed));

    /**
     * Ready-devices variant built from getAllDevicesReadyDevices and the flag value false.
     */
    private static Function2 allDevicesReadyScreenComposable = ComposableLambdaKt.b(
            -75582348,
            false,
            (Function2) (composer, changed) -> allDevicesReadyScreen(
                    (Composer) composer,
                    (Integer) changed));

    /**
     * Renders the screen in the ALL_DEVICES_ARE_READY state with the list from
     * getAllDevicesReadyDevices; it differs from allDevicesReadyListContent only in the list
     * source and the third argument.
     */
    private static final Unit allDevicesReadyScreen(Composer composer, int changed) {
        // The body runs unless the low two bits of changed equal 2; for example changed = 2 goes
        // to the else branch, while 0 or 3 render.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            // The ComposerKt.p call here is paired with ComposerKt.o below, and both sit behind
            // the same ComposerKt.k() check, so they must be added or removed together.
            if (ComposerKt.k()) {
                ComposerKt.p(-75582348, changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaPasskeysGenerationScreenKt.lambda$-75582348.<anonymous> (MelsaLiaPasskeysGenerationScreen.kt:348)");
            }
            List list = CalculateSessionLogFileChecksumUseCase.INSTANCE.getAllDevicesReadyDevices();
            StateOfGenerationPasskeys generationPasskeys = StateOfGenerationPasskeys.ALL_DEVICES_ARE_READY;
            // Callbacks are stored in the composition once so they keep their identity across recompositions.
            Object it = composer.C();
            if (it == Composer.Companion.getEmpty()) {
                // The boxed device id is unboxed with longValue, so a null id raises
                // NullPointerException before the callback body runs.
                it = (Function2) (deviceId, deviceType) -> ignoreReadyDeviceAction(((Long) deviceId).longValue(), (UserDeviceType) deviceType);
                composer.t(it);
            }
            Function2 onIgnoreDevice = (Function2) it;
            it = composer.C();
            if (it == Composer.Companion.getEmpty()) {
                it = (Function0) () -> noopPrimaryAction();
                composer.t(it);
            }
            Function0 onPrimaryAction = (Function0) it;
            it = composer.C();
            if (it == Composer.Companion.getEmpty()) {
                it = (Function0) () -> noopSecondaryAction();
                composer.t(it);
            }
            Function0 onSecondaryAction = (Function0) it;
            it = composer.C();
            if (it == Composer.Companion.getEmpty()) {
                it = (Function0) () -> noopTertiaryAction();
                composer.t(it);
            }
            // The callbacks are passed in the order ignore-device, primary, secondary, tertiary;
            // the third argument is false here.
            PasskeysGenerationScreenKt.showPasskeysGenerationScreen(list, generationPasskeys, false, onIgnoreDevice, onPrimaryAction, onSecondaryAction, (Function0) it, composer, 1797552);
            if (ComposerKt.k()) {
                ComposerKt.o();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // When the bit test fails nothing is rendered, and composer.K() is the only call made.
        composer.K();
        return Unit.INSTANCE;
    }

    /**
     * Ignores the device id and returns Unit, but Intrinsics.checkNotNullParameter still throws a
     * NullPointerException when the device type is null.
     */
    private static final Unit ignoreReadyDeviceAction(long it, UserDeviceType userDeviceType) {
        Intrinsics.checkNotNullParameter(userDeviceType, "<unused var>");
        return Unit.INSTANCE;
    }

    private static final Unit noopPrimaryAction() {
        return Unit.INSTANCE;
    }

    private static final Unit noopSecondaryAction() {
        return Unit.INSTANCE;
    }

    private static final Unit noopTertiaryAction() {
        return Unit.INSTANCE;
    }

    /**
     * Same flow as allDevicesReadyScreen, but it uses getWaitingDevices and the
     * WAITING_FOR_OTHER_DEVICES state, with false as the third argument.
     */
    private static final Unit waitingDevicesScreen(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-934418755, changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaPasskeysGenerationScreenKt.lambda$-934418755.<anonymous> (MelsaLiaPasskeysGenerationScreen.kt:300)");
            }
            List list = CalculateSessionLogFileChecksumUseCase.INSTANCE.getWaitingDevices();
            StateOfGenerationPasskeys generationPasskeys = StateOfGenerationPasskeys.WAITING_FOR_OTHER_DEVICES;
            Object it = composer.C();
            if (it == Composer.Companion.getEmpty()) {
                it = (Function2) (deviceId, deviceType) -> ignoreWaitingDeviceAction(((Long) deviceId).longValue(), (UserDeviceType) deviceType);
                composer.t(it);
            }
            Function2 onIgnoreDevice = (Function2) it;
            it = composer.C();
            if (it == Composer.Companion.getEmpty()) {
                it = (Function0) () -> noopWaitingPrimary();
                composer.t(it);
            }
            Function0 onPrimaryAction = (Function0) it;
            it = composer.C();
            if (it == Composer.Companion.getEmpty()) {
                it = (Function0) () -> noopWaitingSecondary();
                composer.t(it);
            }
            Function0 onSecondaryAction = (Function0) it;
            it = composer.C();
            if (it == Composer.Companion.getEmpty()) {
                it = (Function0) () -> noopWaitingTertiary();
                composer.t(it);
            }
            // The call is the same as in the ready variant; only the list and the state differ.
            PasskeysGenerationScreenKt.showPasskeysGenerationScreen(list, generationPasskeys, false, onIgnoreDevice, onPrimaryAction, onSecondaryAction, (Function0) it, composer, 1797552);
            if (ComposerKt.k()) {
                ComposerKt.o();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.K();
        return Unit.INSTANCE;
    }

    /**
     * Like the other ignore callbacks, it does nothing except reject a null device type.
     */
    private static final Unit ignoreWaitingDeviceAction(long it, UserDeviceType userDeviceType) {
        Intrinsics.checkNotNullParameter(userDeviceType, "<unused var>");
        return Unit.INSTANCE;
    }

    private static final Unit noopWaitingPrimary() {
        return Unit.INSTANCE;
    }

    private static final Unit noopWaitingSecondary() {
        return Unit.INSTANCE;
    }

    private static final Unit noopWaitingTertiary() {
        return Unit.INSTANCE;
    }

    /**
     * Renders the continue_title string as the button label inside the given row scope.
     */
    private static final Unit continueButtonContent(RowScope $this$AccentTermiusButton, Composer composer, int changed) {
        // A null row scope fails here with NullPointerException before the composer is touched.
        Intrinsics.checkNotNullParameter($this$AccentTermiusButton, "$this$AccentTermiusButton");
        // This check masks bits 0x11 rather than 3, so the else branch is taken only when those
        // bits equal 16; for example changed = 16 skips, while 17 gives 17 & 0x11 = 17 and
        // renders.
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1765242423, changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaPasskeysGenerationScreenKt.lambda$1765242423.<anonymous> (MelsaLiaPasskeysGenerationScreen.kt:280)");
            }
            // All text arguments except the string and the composer are left at the values shown,
            // so only the label changes between this method and the finish-later label.
            TextKt.j(StringResources_androidKt.b(R.string.continue_title, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.K();
        return Unit.INSTANCE;
    }

    /**
     * Renders the ssh_id_complete_setup_finish_later string, with the same null check and bit test
     * as continueButtonContent.
     */
    private static final Unit finishLaterButtonContent(RowScope $this$TermiusButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$TermiusButton, "$this$TermiusButton");
        if (composer.p((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(263663708, changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaPasskeysGenerationScreenKt.lambda$263663708.<anonymous> (MelsaLiaPasskeysGenerationScreen.kt:267)");
            }
            TextKt.j(StringResources_androidKt.b(R.string.ssh_id_complete_setup_finish_later, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.K();
        return Unit.INSTANCE;
    }

    /**
     * This ready-state variant differs from allDevicesReadyScreen because it uses
     * getReadyDevicesList and passes true as the third argument.
     */
    private static final Unit allDevicesReadyListContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1461104770, changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaPasskeysGenerationScreenKt.lambda$-1461104770.<anonymous> (MelsaLiaPasskeysGenerationScreen.kt:324)");
            }
            List list = CalculateSessionLogFileChecksumUseCase.INSTANCE.getReadyDevicesList();
            StateOfGenerationPasskeys generationPasskeys = StateOfGenerationPasskeys.ALL_DEVICES_ARE_READY;
            Object it = composer.C();
            if (it == Composer.Companion.getEmpty()) {
                it = (Function2) (deviceId, deviceType) -> ignoreReadyDeviceActionList(((Long) deviceId).longValue(), (UserDeviceType) deviceType);
                composer.t(it);
            }
            Function2 onIgnoreDevice = (Function2) it;
            it = composer.C();
            if (it == Composer.Companion.getEmpty()) {
                it = (Function0) () -> noopReadyPrimary();
                composer.t(it);
            }
            Function0 onPrimaryAction = (Function0) it;
            it = composer.C();
            if (it == Composer.Companion.getEmpty()) {
                it = (Function0) () -> noopReadySecondary();
                composer.t(it);
            }
            Function0 onSecondaryAction = (Function0) it;
            it = composer.C();
            if (it == Composer.Companion.getEmpty()) {
                it = (Function0) () -> noopReadyTertiary();
                composer.t(it);
            }
            // This is the only one of the three screen calls that passes true as the third
            // argument.
            PasskeysGenerationScreenKt.showPasskeysGenerationScreen(list, generationPasskeys, true, onIgnoreDevice, onPrimaryAction, onSecondaryAction, (Function0) it, composer, 1797552);
            if (ComposerKt.k()) {
                ComposerKt.o();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.K();
        return Unit.INSTANCE;
    }

    /**
     * This callback also rejects a null device type and otherwise ignores both of its arguments.
     */
    private static final Unit ignoreReadyDeviceActionList(long it, UserDeviceType userDeviceType) {
        Intrinsics.checkNotNullParameter(userDeviceType, "<unused var>");
        return Unit.INSTANCE;
    }

    private static final Unit noopReadyPrimary() {
        return Unit.INSTANCE;
    }

    private static final Unit noopReadySecondary() {
        return Unit.INSTANCE;
    }

    private static final Unit noopReadyTertiary() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the continue label lambda that the static initializer built; every call returns the
     * same object.
     */
    public final Function3 getContinueButtonComposable() {
        return continueButtonComposable;
    }

    /**
     * Returns the finish-later label lambda; like the other getter, it never rebuilds the lambda.
     */
    public final Function3 getFinishLaterButtonComposable() {
        return finishLaterButtonComposable;
    }
}
