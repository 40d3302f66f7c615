/*
 * Supplies the ready screen's three button labels and its preview as static composable lambdas,
 * each created once when the class loads. The three Function3 lambdas take a RowScope receiver, a
 * composer and a change bitmask, and each passes one string resource to TextKt.j. Only the done
 * label also passes the theme accent color. Getters hand the label lambdas to screen code as
 * button content. The preview lambda builds a fixed MelsaLiaReadyScreenUiState, remembers four
 * no-op callbacks and renders MelsaLiaReadyScreenKt.screenContent. Each body runs only when the
 * composer says it should, wrapped in paired trace events.
 */
package app.melsalia.details;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels.MelsaLiaReadyScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.theme.ExtendedMaterialTheme;

public final class MelsaLiaReadyScreenSingletonsKt {
    public static final MelsaLiaReadyScreenSingletonsKt INSTANCE = new MelsaLiaReadyScreenSingletonsKt();

    /**
     * Continue-button content; as a Function3, its invoke receives the RowScope first, then the
     * composer and the boxed change flags.
     */
    private static Function3 continueButtonContent = ComposableLambdaKt.composableLambdaInstance(-543396341, false, new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            // The RowScope and Integer casts are unchecked until runtime; a caller passing other
            // types fails here with ClassCastException.
            result = MelsaLiaReadyScreenSingletonsKt.continueButtonText((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    /**
     * Finish-later button content, delegating to finishLaterButtonText under its own key.
     */
    private static Function3 finishLaterButtonContent = ComposableLambdaKt.composableLambdaInstance(1392037606, false, new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = MelsaLiaReadyScreenSingletonsKt.finishLaterButtonText((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    /**
     * Done-button content, delegating to doneButtonText.
     */
    private static Function3 doneButtonContent = ComposableLambdaKt.composableLambdaInstance(-666112631, false, new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = MelsaLiaReadyScreenSingletonsKt.doneButtonText((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    /**
     * Preview lambda taking only the composer and flags, so it is a Function2 rather than
     * Function3.
     */
    private static Function2 readyScreenPreviewContent = ComposableLambdaKt.composableLambdaInstance(1574734898, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = MelsaLiaReadyScreenSingletonsKt.readyScreenPreview((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    /**
     * Returns the same static instance on each call, so button composables receive a stable
     * content lambda across recompositions.
     */
    public final Function3 getContinueButtonContent() {
        return continueButtonContent;
    }

    public final Function3 getDoneButtonContent() {
        return doneButtonContent;
    }

    public final Function3 getFinishLaterButtonContent() {
        return finishLaterButtonContent;
    }

    /**
     * Body of finishLaterButtonContent. The RowScope parameter is never read; it is only there to
     * match the Function3 shape.
     */
    private static final Unit finishLaterButtonText(RowScope TermiusButton, Composer $composer, int $changed) {
        // With a receiver parameter, the mask is 17 (bits 0 and 4) instead of 3, and only a result
        // of 16 allows skipping. Example: $changed = 16 gives 16 & 17 = 16, so the first argument
        // is false; $changed = 17 gives 17, so the body runs.
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1392037606, $changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaReadyScreenKt.lambda$1392037606.<anonymous> (MelsaLiaReadyScreen.kt:270)");
            }
            // The string resource is resolved through the composer each time the body runs. Only
            // the string and the composer are given real values; every other argument is null,
            // zero or false.
            TextKt.j(StringResources_androidKt.stringResource(R.string.ssh_id_complete_setup_finish_later, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Ready-screen preview: a state built from (false, true, false), four remembered no-op
     * callbacks, null as the first argument and true as the second.
     */
    private static final Unit readyScreenPreview(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1574734898, $changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaReadyScreenKt.lambda$1574734898.<anonymous> (MelsaLiaReadyScreen.kt:342)");
            }
            MelsaLiaReadyScreenViewModel.MelsaLiaReadyScreenUiState state = new MelsaLiaReadyScreenViewModel.MelsaLiaReadyScreenUiState(false, true, false);
            // Four remember slots are read in order. On the first composition each stores a new
            // no-op lambda, and later compositions return the stored one, so the sequence must
            // stay fixed.
            Object rememberedFirstAction = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedFirstAction == companion.getEmpty()) {
                rememberedFirstAction = (Function0) () -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedFirstAction);
            }
            Function0 onFirstAction = (Function0) rememberedFirstAction;
            Object rememberedSecondAction = $composer.rememberedValue();
            if (rememberedSecondAction == companion.getEmpty()) {
                rememberedSecondAction = (Function0) () -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedSecondAction);
            }
            Function0 onSecondAction = (Function0) rememberedSecondAction;
            Object rememberedThirdAction = $composer.rememberedValue();
            if (rememberedThirdAction == companion.getEmpty()) {
                rememberedThirdAction = (Function0) () -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedThirdAction);
            }
            Function0 onThirdAction = (Function0) rememberedThirdAction;
            Object rememberedFourthAction = $composer.rememberedValue();
            if (rememberedFourthAction == companion.getEmpty()) {
                rememberedFourthAction = (Function0) () -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedFourthAction);
            }
            // The fourth callback is cast inline rather than held in a local; its remember slot is
            // still read in fourth position.
            MelsaLiaReadyScreenKt.screenContent(null, true, onFirstAction, onSecondAction, onThirdAction, (Function0) rememberedFourthAction, state, $composer, 224688, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of continueButtonContent; the same as finishLaterButtonText except that it uses the
     * continue_title resource.
     */
    private static final Unit continueButtonText(RowScope AccentTermiusButton, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-543396341, $changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaReadyScreenKt.lambda$-543396341.<anonymous> (MelsaLiaReadyScreen.kt:234)");
            }
            TextKt.j(StringResources_androidKt.stringResource(R.string.continue_title, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of doneButtonContent. Unlike the other two labels, it passes the theme accent color as
     * the third argument, and its trailing int differs from theirs.
     */
    private static final Unit doneButtonText(RowScope TransparentTermiusButton, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-666112631, $changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaReadyScreenKt.lambda$-666112631.<anonymous> (MelsaLiaReadyScreen.kt:308)");
            }
            TextKt.j(StringResources_androidKt.stringResource(R.string.done, $composer, 6), null, ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getAccent(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
