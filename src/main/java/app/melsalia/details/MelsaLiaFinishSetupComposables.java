/*
 * Holds five composable lambdas for a finish-setup screen, each built once in the static
 * initializer: a back-arrow icon, a ready-button label, and three complete screen states. Each
 * screen state calls MelsaLiaFinishSetupScreenKt.finishSetupScreenContent with a device list, a
 * StateOfGenerationPasskeys value, a boolean flag, one remembered two-argument callback and three
 * remembered no-argument callbacks. Every lambda wraps a private content method under a numeric
 * key, and that method passes the same key to traceEventStart. All state is static and is set once
 * when the class loads, so the getters return the same instances on every call. Only the icon and
 * button lambdas have public getters.
 */
package app.melsalia.details;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedMaterialTheme;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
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

/**
 * A singleton holder with no instance state; every lambda and handler is static, so INSTANCE
 * exists only to reach the getters.
 */
public final class MelsaLiaFinishSetupComposables {
    public static final MelsaLiaFinishSetupComposables INSTANCE = new MelsaLiaFinishSetupComposables();

    /**
     * Icon tinted with the primary text color.
     */
    private static Function2 progressIndicatorLambda;

    /**
     * Content of the accent button: the ready button title.
     */
    private static Function3 accentButtonLambda;

    /**
     * Screen content while waiting for other devices.
     */
    private static Function2 passkeyListLambda;

    /**
     * Screen content with all devices ready and the flag set.
     */
    private static Function2 readyDevicesLambda;

    /**
     * Screen content with all devices ready and the flag cleared.
     */
    private static Function2 allReadyLambda;

    /**
     * Handlers for the retry, cancel and done callbacks that ReadyDevicesContent remembers. Each
     * returns Unit and does nothing, so tapping those actions in this screen state has no effect.
     */
    private static final Unit onReadyDevicesRetry() {
        return Unit.INSTANCE;
    }

    private static final Unit onReadyDevicesCancel() {
        return Unit.INSTANCE;
    }

    private static final Unit onReadyDevicesDone() {
        return Unit.INSTANCE;
    }

    /**
     * Draws the label inside an accent button's row. The RowScope receiver is required by the
     * slot's Function3 shape but is not otherwise used.
     */
    private static final Unit AccentButtonContent(RowScope $this$AccentTermiusButton, Composer composer, int changed) {
        // Throws at once if the row scope is null, before anything is drawn or any composer group
        // is touched.
        Intrinsics.checkNotNullParameter($this$AccentTermiusButton, "$this$AccentTermiusButton");
        // With a receiver parameter the change bits are masked with 17, and the result 16 means
        // nothing changed. In that case the composer may skip the body. Bit 0 is passed on so the
        // composer can still force the body to run.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The key passed here must match the key used for accentButtonLambda in the static
                // block, so that traces line up with the lambda instance.
                ComposerKt.traceEventStart(2094161764, changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaFinishSetupScreenKt.lambda$2094161764.<anonymous> (MelsaLiaFinishSetupScreen.kt:233)");
            }
            // Only the text string is supplied, read from resources through the current composer.
            // The remaining arguments are placeholders, so the callee's own defaults apply to
            // color, style and layout.
            TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.ssh_id_finish_setup_ready_button_title, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Tells the composer to keep the output already emitted for this group, which is what
            // makes the skip branch cheap.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the waiting state: the device list from getWaitingDevices, the
     * WAITING_FOR_OTHER_DEVICES state and the flag false.
     */
    private static final Unit PasskeyListContent(Composer composer, int changed) {
        // Without a receiver the change bits are masked with 3, and 2 means unchanged, so the body
        // may be skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1002186737, changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaFinishSetupScreenKt.lambda$-1002186737.<anonymous> (MelsaLiaFinishSetupScreen.kt:257)");
            }
            List devices = CalculateSessionLogFileChecksumUseCase.INSTANCE.getWaitingDevices();
            StateOfGenerationPasskeys stateOfGeneration = StateOfGenerationPasskeys.WAITING_FOR_OTHER_DEVICES;
            // The four rememberedValue calls below read consecutive slots in a fixed order.
            // Reordering, adding or removing one would hand a cached lambda of the wrong type to a
            // later cast and fail at run time.
            Object it = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Empty appears only on the first composition of this group. Later recompositions
            // reuse the stored lambda, so the same callback instance reaches
            // finishSetupScreenContent each time.
            if (it == companion.getEmpty()) {
                it = (Function2<Long, UserDeviceType, Unit>) new Function2() {
                    @Override
                    public final Object invoke(Object obj, Object obj2) {
                        return ignoreDeviceUpdate(((Long) obj).longValue(), (UserDeviceType) obj2);
                    }
                };
                // Storing the new lambda fills the slot, so the next recomposition takes the reuse
                // path instead of allocating again.
                composer.updateRememberedValue(it);
            }
            Function2 function2 = (Function2) it;
            Object it2 = composer.rememberedValue();
            if (it2 == companion.getEmpty()) {
                it2 = (Function0<Unit>) new Function0() {
                    @Override
                    public final Object invoke() {
                        return onPasskeyRetry();
                    }
                };
                composer.updateRememberedValue(it2);
            }
            Function0 function0 = (Function0) it2;
            Object it3 = composer.rememberedValue();
            if (it3 == companion.getEmpty()) {
                it3 = (Function0<Unit>) new Function0() {
                    @Override
                    public final Object invoke() {
                        return onPasskeyCancel();
                    }
                };
                composer.updateRememberedValue(it3);
            }
            Function0 function02 = (Function0) it3;
            Object it4 = composer.rememberedValue();
            if (it4 == companion.getEmpty()) {
                it4 = (Function0<Unit>) new Function0() {
                    @Override
                    public final Object invoke() {
                        return onPasskeyDone();
                    }
                };
                composer.updateRememberedValue(it4);
            }
            // The third argument is false here, the same as AllDevicesReadyContent and unlike
            // ReadyDevicesContent, which passes true.
            MelsaLiaFinishSetupScreenKt.finishSetupScreenContent(devices, stateOfGeneration, false, function2, function0, function02, (Function0) it4, composer, 1797552);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Receives a device id and device type and discards both. It still throws if the type is null,
     * because the cast value is checked before returning.
     */
    private static final Unit ignoreDeviceUpdate(long deviceId, UserDeviceType userDeviceType) {
        Intrinsics.checkNotNullParameter(userDeviceType, "<unused var>");
        return Unit.INSTANCE;
    }

    /**
     * No-op retry, cancel and done handlers remembered by PasskeyListContent; each just returns
     * Unit.
     */
    private static final Unit onPasskeyRetry() {
        return Unit.INSTANCE;
    }

    private static final Unit onPasskeyCancel() {
        return Unit.INSTANCE;
    }

    private static final Unit onPasskeyDone() {
        return Unit.INSTANCE;
    }

    /**
     * Draws the back-arrow icon that progressIndicatorLambda exposes through
     * getProgressIndicatorLambda.
     */
    private static final Unit ProgressIndicatorContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2006169914, changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaFinishSetupScreenKt.lambda$-2006169914.<anonymous> (MelsaLiaFinishSetupScreen.kt:159)");
            }
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            // The vector comes from ArrowBackKt.a applied to the auto-mirrored filled icon set.
            // The null content description leaves the icon without an accessibility label. The
            // tint is read from the extended theme's colors on each composition, so it follows
            // theme changes.
            IconKt.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.a(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, null, extendedMaterialTheme.getColors(composer, 6).getTextPrimary(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the all-ready state with the flag false, using the list from
     * getAllDevicesReadyDevices and the ALL_DEVICES_ARE_READY state.
     */
    private static final Unit AllDevicesReadyContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(152982821, changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaFinishSetupScreenKt.lambda$152982821.<anonymous> (MelsaLiaFinishSetupScreen.kt:305)");
            }
            List devices = CalculateSessionLogFileChecksumUseCase.INSTANCE.getAllDevicesReadyDevices();
            StateOfGenerationPasskeys stateOfGeneration = StateOfGenerationPasskeys.ALL_DEVICES_ARE_READY;
            // The same four-slot remember order as in PasskeyListContent applies; the slots belong
            // to this lambda's own group, so the two methods do not share cached callbacks.
            Object it = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (it == companion.getEmpty()) {
                it = (Function2<Long, UserDeviceType, Unit>) new Function2() {
                    @Override
                    public final Object invoke(Object obj, Object obj2) {
                        return ignoreAllReadyUpdate(((Long) obj).longValue(), (UserDeviceType) obj2);
                    }
                };
                composer.updateRememberedValue(it);
            }
            Function2 function2 = (Function2) it;
            Object it2 = composer.rememberedValue();
            if (it2 == companion.getEmpty()) {
                it2 = (Function0<Unit>) new Function0() {
                    @Override
                    public final Object invoke() {
                        return onReadyAllRetry();
                    }
                };
                composer.updateRememberedValue(it2);
            }
            Function0 function0 = (Function0) it2;
            Object it3 = composer.rememberedValue();
            if (it3 == companion.getEmpty()) {
                it3 = (Function0<Unit>) new Function0() {
                    @Override
                    public final Object invoke() {
                        return onReadyAllCancel();
                    }
                };
                composer.updateRememberedValue(it3);
            }
            Function0 function02 = (Function0) it3;
            Object it4 = composer.rememberedValue();
            if (it4 == companion.getEmpty()) {
                it4 = (Function0<Unit>) new Function0() {
                    @Override
                    public final Object invoke() {
                        return onReadyAllDone();
                    }
                };
                composer.updateRememberedValue(it4);
            }
            // Differs from ReadyDevicesContent only in the device-list getter and this false flag.
            // That lets the two states be compared side by side with the same generation state.
            MelsaLiaFinishSetupScreenKt.finishSetupScreenContent(devices, stateOfGeneration, false, function2, function0, function02, (Function0) it4, composer, 1797552);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Discards its id and type like ignoreDeviceUpdate; a null type still makes it throw.
     */
    private static final Unit ignoreAllReadyUpdate(long deviceId, UserDeviceType userDeviceType) {
        Intrinsics.checkNotNullParameter(userDeviceType, "<unused var>");
        return Unit.INSTANCE;
    }

    /**
     * No-op retry, cancel and done handlers for AllDevicesReadyContent.
     */
    private static final Unit onReadyAllRetry() {
        return Unit.INSTANCE;
    }

    private static final Unit onReadyAllCancel() {
        return Unit.INSTANCE;
    }

    private static final Unit onReadyAllDone() {
        return Unit.INSTANCE;
    }

    /**
     * Builds the ready state with the flag true, using getReadyDevicesList and
     * ALL_DEVICES_ARE_READY.
     */
    private static final Unit ReadyDevicesContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1776509318, changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaFinishSetupScreenKt.lambda$1776509318.<anonymous> (MelsaLiaFinishSetupScreen.kt:281)");
            }
            List devices = CalculateSessionLogFileChecksumUseCase.INSTANCE.getReadyDevicesList();
            StateOfGenerationPasskeys stateOfGeneration = StateOfGenerationPasskeys.ALL_DEVICES_ARE_READY;
            Object it = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (it == companion.getEmpty()) {
                it = (Function2<Long, UserDeviceType, Unit>) new Function2() {
                    @Override
                    public final Object invoke(Object obj, Object obj2) {
                        return ignoreReadyDevicesUpdate(((Long) obj).longValue(), (UserDeviceType) obj2);
                    }
                };
                composer.updateRememberedValue(it);
            }
            Function2 function2 = (Function2) it;
            Object it2 = composer.rememberedValue();
            if (it2 == companion.getEmpty()) {
                it2 = (Function0<Unit>) new Function0() {
                    @Override
                    public final Object invoke() {
                        return onReadyDevicesRetry();
                    }
                };
                composer.updateRememberedValue(it2);
            }
            Function0 function0 = (Function0) it2;
            Object it3 = composer.rememberedValue();
            if (it3 == companion.getEmpty()) {
                it3 = (Function0<Unit>) new Function0() {
                    @Override
                    public final Object invoke() {
                        return onReadyDevicesCancel();
                    }
                };
                composer.updateRememberedValue(it3);
            }
            Function0 function02 = (Function0) it3;
            Object it4 = composer.rememberedValue();
            if (it4 == companion.getEmpty()) {
                it4 = (Function0<Unit>) new Function0() {
                    @Override
                    public final Object invoke() {
                        return onReadyDevicesDone();
                    }
                };
                composer.updateRememberedValue(it4);
            }
            // The only call in this class that passes true as the third argument.
            MelsaLiaFinishSetupScreenKt.finishSetupScreenContent(devices, stateOfGeneration, true, function2, function0, function02, (Function0) it4, composer, 1797552);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores both arguments; only the null check on the type has an effect.
     */
    private static final Unit ignoreReadyDevicesUpdate(long deviceId, UserDeviceType userDeviceType) {
        Intrinsics.checkNotNullParameter(userDeviceType, "<unused var>");
        return Unit.INSTANCE;
    }

    /**
     * Returns the lambda assigned in the static block. Before class initialization completes it
     * would be null, but static access forces initialization first.
     */
    public final Function2<Composer, Integer, Unit> getProgressIndicatorLambda() {
        return progressIndicatorLambda;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getAccentButtonLambda() {
        return accentButtonLambda;
    }

    static {
        // Each lambda is wrapped with the same numeric key its content method traces with. The
        // boxed Integer change flags are unboxed before being handed to the typed content method.
        progressIndicatorLambda = ComposableLambdaKt.composableLambdaInstance(-2006169914, false, new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ProgressIndicatorContent((Composer) obj, ((Integer) obj2).intValue());
            }
        });
        // The Function3 shape carries the RowScope receiver first, matching AccentButtonContent's
        // parameter order.
        accentButtonLambda = ComposableLambdaKt.composableLambdaInstance(2094161764, false, new Function3() {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3) {
                return AccentButtonContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            }
        });
        // The three screen-state lambdas below have no getters in this class; they are reachable
        // only through their static fields.
        passkeyListLambda = ComposableLambdaKt.composableLambdaInstance(-1002186737, false, new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return PasskeyListContent((Composer) obj, ((Integer) obj2).intValue());
            }
        });
        readyDevicesLambda = ComposableLambdaKt.composableLambdaInstance(1776509318, false, new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ReadyDevicesContent((Composer) obj, ((Integer) obj2).intValue());
            }
        });
        allReadyLambda = ComposableLambdaKt.composableLambdaInstance(152982821, false, new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return AllDevicesReadyContent((Composer) obj, ((Integer) obj2).intValue());
            }
        });
    }
}
