package app.terminal.presentation;

import layout.ButtonScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;

import material.IconComposable;
import material.TextComposables;

import com.server.auditor.ssh.client.R;

import resources.PainterResources;
import resources.StringResources;

import app.theme.ExtendedMaterialTheme;

import checks.NullChecks;

import base.UnitValue;

import lambdas.ComposableLambdaFactory;

import functions.ComposableFunction3;
import functions.TwoArgAction;

/**
 * Holds stable single-instance composable lambdas for the snippet variable setup screen, so the
 * title, the continue button label and the run icon are not allocated again on each recomposition.
 */
public final class SnippetVariableSetupComposables {
    public static final SnippetVariableSetupComposables INSTANCE = new SnippetVariableSetupComposables();
    private static TwoArgAction titleText = ComposableLambdaFactory.composableLambdaInstance(174951767, false, TitleText.INSTANCE);
    private static ComposableFunction3 continueButtonContent = ComposableLambdaFactory.composableLambdaInstance(846712548, false, ContinueButtonContent.INSTANCE);
    private static TwoArgAction runIcon = ComposableLambdaFactory.composableLambdaInstance(-1170652082, false, RunIcon.INSTANCE);

    private static final class TitleText implements TwoArgAction {

        public static final TitleText INSTANCE = new TitleText();

        TitleText() {
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Integer) changed).intValue());
            return UnitValue.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            // A lambda with no parameters skips when (changed & 3) == 2, which means the caller
            // reports no change. Bit 1 still controls whether skipping is allowed.
            if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(174951767, changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.ComposableSingletons$TerminalSnippetVariableSetupScreenKt.lambda$174951767.<anonymous> (TerminalSnippetVariableSetupScreen.kt:94)");
            }
            String stringResource = StringResources.stringResource(R.string.snippet_variable_setup_title, composer, 6);
            // This passes 0L as the color so the text inherits the surrounding content color. The
            // mask 131070, unlike 131066 elsewhere, marks the color as defaulted.
            TextComposables.text(stringResource, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypo(composer, 6).getBodyLarge(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    private static final class ContinueButtonContent implements ComposableFunction3 {

        public static final ContinueButtonContent INSTANCE = new ContinueButtonContent();

        ContinueButtonContent() {
        }

        @Override
        public Object invoke(Object buttonScope, Object composer, Object changed) {
            invoke((ButtonScope) buttonScope, (Composer) composer, ((Integer) changed).intValue());
            return UnitValue.INSTANCE;
        }

        public final void invoke(ButtonScope buttonScope, Composer composer, int changed) {
            // The ButtonScope receiver is required to be non-null but is otherwise unused, which
            // is why only the masked bits are checked in the skip test.
            NullChecks.checkNotNullParameter(buttonScope, "$this$TextButton");
            if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(846712548, changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.ComposableSingletons$TerminalSnippetVariableSetupScreenKt.lambda$846712548.<anonymous> (TerminalSnippetVariableSetupScreen.kt:122)");
            }
            String stringResource = StringResources.stringResource(R.string.continue_title, composer, 6);
            TextComposables.text(stringResource, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypo(composer, 6).getBodyLarge(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    private static final class RunIcon implements TwoArgAction {

        public static final RunIcon INSTANCE = new RunIcon();

        RunIcon() {
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Integer) changed).intValue());
            return UnitValue.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1170652082, changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.ComposableSingletons$TerminalSnippetVariableSetupScreenKt.lambda$-1170652082.<anonymous> (TerminalSnippetVariableSetupScreen.kt:135)");
            }
            // "Run" is a literal content description, not a string resource, so it is not
            // localized. The mask 48 marks the description as static, and 12 defaults the modifier
            // and tint.
            IconComposable.icon(PainterResources.painterResource(R.drawable.ic_play, composer, 6), "Run", null, 0L, composer, Painter.$stable | 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public final TwoArgAction getRunIcon() {
        return runIcon;
    }

    public final TwoArgAction getTitleText() {
        return titleText;
    }

    public final ComposableFunction3 getContinueButtonContent() {
        return continueButtonContent;
    }
}
