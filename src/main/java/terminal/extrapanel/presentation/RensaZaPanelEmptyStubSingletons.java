/*
 * Holds three composable lambdas built once when the class loads and shared from then on.
 * stubContent draws rensaZaPanelEmptyStub with a remembered no-op callback, passing the default
 * terminal palette's background through BackgroundKt.d. paletteStubContent provides that default
 * palette as LocalTerminalPalette and renders stubContent inside it. createSnippetButtonContent
 * shows the create_snippet string as text within a RowScope and is the only lambda reachable
 * through a getter.
 */
package terminal.extrapanel.presentation;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import ui.theme.TerminalPaletteLocalKt;
import ui.theme.TerminalPalettes;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class RensaZaPanelEmptyStubSingletons {
    /**
     * Singleton instance; the lambdas themselves are static fields, and INSTANCE is needed only to
     * call the getter.
     */
    public static final RensaZaPanelEmptyStubSingletons INSTANCE = new RensaZaPanelEmptyStubSingletons();
    /**
     * Each lambda gets a fixed key that its body also passes to traceEventStart.
     */
    private static Function2 stubContent = ComposableLambdaKt.composableLambdaInstance(-1739501632, false, (Function2) (innerComposer, innerChanged) -> stubContentBody((Composer) innerComposer, (Integer) innerChanged));
    private static Function2 paletteStubContent = ComposableLambdaKt.composableLambdaInstance(-705873152, false, (Function2) (innerComposer, innerChanged) -> paletteStubContentBody((Composer) innerComposer, (Integer) innerChanged));
    /**
     * A Function3 because the content runs with a RowScope receiver before the composer and the
     * flags.
     */
    private static Function3 createSnippetButtonContent = ComposableLambdaKt.composableLambdaInstance(-815341481, false, (Function3) (innerScope, innerComposer, innerChanged) -> createSnippetButtonContentBody((RowScope) innerScope, (Composer) innerComposer, (Integer) innerChanged));

    private static final Unit stubContentBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1739501632, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.ComposableSingletons$RensaZaPanelEmptyStubKt.lambda$-1739501632.<anonymous> (RensaZaPanelEmptyStub.kt:130)");
            }
            // Remembered with no keys, so the no-op is built once, when the slot is empty, and the
            // same instance is passed on every later pass.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0) () -> noOp();
                composer.updateRememberedValue(rememberedValue);
            }
            RensaZaPanelEmptyStubKt.rensaZaPanelEmptyStub((Function0) rememberedValue, BackgroundKt.d(Modifier.Companion, TerminalPalettes.INSTANCE.getDefaultPalette().getBackground(), null, 2, null), composer, 6, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit noOp() {
        return Unit.INSTANCE;
    }

    private static final Unit paletteStubContentBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-705873152, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.ComposableSingletons$RensaZaPanelEmptyStubKt.lambda$-705873152.<anonymous> (RensaZaPanelEmptyStub.kt:129)");
            }
            // stubContent runs inside the provider, so any read of LocalTerminalPalette within it
            // returns the default palette.
            CompositionLocalKt.CompositionLocalProvider(TerminalPaletteLocalKt.getLocalTerminalPalette().provides(TerminalPalettes.INSTANCE.getDefaultPalette()), stubContent, composer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit createSnippetButtonContentBody(RowScope rowScope, Composer composer, int changed) {
        // The RowScope receiver is null-checked before anything is emitted.
        Intrinsics.checkNotNullParameter(rowScope, "$this$TermiusButton");
        // Bits 1-3 are outside the 17 mask, so skipping depends only on bit 4 and the force bit.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-815341481, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.ComposableSingletons$RensaZaPanelEmptyStubKt.lambda$-815341481.<anonymous> (RensaZaPanelEmptyStub.kt:119)");
            }
            // Only the text is given. Mask 262142 sets bits 1 to 17, which marks every argument
            // after the text as defaulted.
            TextKt.j(StringResources_androidKt.stringResource(R.string.create_snippet, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared static instance, so every caller gets the same lambda.
     */
    public final Function3 getCreateSnippetButtonContent() {
        return createSnippetButtonContent;
    }
}
