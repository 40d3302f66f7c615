/*
 * Defines three composable lambdas for the snippet variable setup screen, each created once in a
 * static field and returned by a getter. The title and continue bodies draw a localized string in
 * the bodyLarge style of ExtendedMaterialTheme. The continue body takes a RowScope receiver so it
 * can fill a row-scoped content slot. The run icon draws the ic_play drawable with a fixed content
 * description. Each body checks its change flags first and brackets its work with trace events
 * only while tracing is active.
 */
package app.terminal.presentation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.theme.ExtendedMaterialTheme;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

public final class SnippetVariableSetupComposables {
    /**
     * Shared holder: the lambdas are static, so all callers get the same instances.
     */
    public static final SnippetVariableSetupComposables INSTANCE = new SnippetVariableSetupComposables();
    private static Function2 titleText = ComposableLambdaKt.composableLambdaInstance(174951767, false, TitleText.INSTANCE);
    /**
     * The only lambda here with a receiver; its body requires a non-null RowScope.
     */
    private static Function3 continueButtonContent = ComposableLambdaKt.composableLambdaInstance(846712548, false, ContinueButtonContent.INSTANCE);
    private static Function2 runIcon = ComposableLambdaKt.composableLambdaInstance(-1170652082, false, RunIcon.INSTANCE);

    /**
     * Title body. The generic invoke unboxes the Integer flags and delegates to the typed
     * overload.
     */
    private static final class TitleText implements Function2 {

        public static final TitleText INSTANCE = new TitleText();

        TitleText() {
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Integer) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            // Two-parameter lambdas test changed & 3 against 2. With changed = 2, the composer may
            // skip to the group end. With changed = 3, bit 0 is set and passed as the force flag.
            if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(174951767, changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.ComposableSingletons$TerminalSnippetVariableSetupScreenKt.lambda$174951767.<anonymous> (TerminalSnippetVariableSetupScreen.kt:94)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.snippet_variable_setup_title, composer, 6);
            // Only the text and the theme's bodyLarge style are supplied; no palette color is read
            // here.
            TextKt.j(stringResource, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getBodyLarge(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Continue button body. It renders the same way as the title but with the continue string.
     */
    private static final class ContinueButtonContent implements Function3 {

        public static final ContinueButtonContent INSTANCE = new ContinueButtonContent();

        ContinueButtonContent() {
        }

        @Override
        public Object invoke(Object buttonScope, Object composer, Object changed) {
            invoke((RowScope) buttonScope, (Composer) composer, ((Integer) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(RowScope buttonScope, Composer composer, int changed) {
            // Throws if the RowScope receiver is null, before any composition work happens.
            Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
            // With changed = 16 the test fails, so an unchanged scope can be skipped. Bit 0 forces
            // execution through the second argument.
            if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(846712548, changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.ComposableSingletons$TerminalSnippetVariableSetupScreenKt.lambda$846712548.<anonymous> (TerminalSnippetVariableSetupScreen.kt:122)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.continue_title, composer, 6);
            TextKt.j(stringResource, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getBodyLarge(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Icon body. It holds no state and reads only resources through the composer.
     */
    private static final class RunIcon implements Function2 {

        public static final RunIcon INSTANCE = new RunIcon();

        RunIcon() {
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Integer) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1170652082, changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.ComposableSingletons$TerminalSnippetVariableSetupScreenKt.lambda$-1170652082.<anonymous> (TerminalSnippetVariableSetupScreen.kt:135)");
            }
            // The "Run" content description is a literal rather than a string resource, so it
            // stays the same in every locale.
            IconKt.d(PainterResources_androidKt.painterResource(R.drawable.ic_play, composer, 6), "Run", null, 0L, composer, Painter.$stable | 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Getters return the same static lambda on every call, so composition sees a stable reference.
     */
    public final Function2 getRunIcon() {
        return runIcon;
    }

    public final Function2 getTitleText() {
        return titleText;
    }

    public final Function3 getContinueButtonContent() {
        return continueButtonContent;
    }
}
