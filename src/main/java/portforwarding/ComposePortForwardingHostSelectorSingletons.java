/*
 * Holds five prebuilt composable lambdas for the host selector screen: one title and two pairs of
 * back-arrow and search icons. Each lambda is built once in the static initializer. It wraps a
 * private content method through ComposableLambdaKt.composableLambdaInstance under its own integer
 * key, and its getter returns that same stored instance. Every content method follows one pattern:
 * ask the composer whether to run, wrap the body in trace events while tracing is on, pass the
 * text or icon arguments, and otherwise skip to the group end. The two back methods have identical
 * bodies, as do the two search methods; only their keys and trace labels differ.
 */
package portforwarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.filled.SearchKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import androidx.compose.ui.res.StringResources_androidKt;

import app.theme.ExtendedMaterialTheme;

/**
 * Shared composable lambdas for the port forwarding host selector screen.
 */
public final class ComposePortForwardingHostSelectorSingletons {
    /**
     * Shared instance; the getters read static fields, so whichever instance a caller holds, it
     * receives the same lambda objects.
     */
    public static final ComposePortForwardingHostSelectorSingletons INSTANCE = new ComposePortForwardingHostSelectorSingletons();
    /**
     * Created during class initialization; the integer key given here is the same one the content
     * method passes to traceEventStart, so the two must be changed together.
     */
    private static Function2 topBarTitle = ComposableLambdaKt.composableLambdaInstance(1500383990, false,
            (Function2) (composer, changed) -> topBarTitleContent((Composer) composer, (Integer) changed));
    /**
     * Built the same way as the title lambda, but with its own key and content method.
     */
    private static Function2 topBarBackIcon = ComposableLambdaKt.composableLambdaInstance(486143574, false,
            (Function2) (composer, changed) -> topBarBackIconContent((Composer) composer, (Integer) changed));
    private static Function2 topBarSearchIcon = ComposableLambdaKt.composableLambdaInstance(795721993, false,
            (Function2) (composer, changed) -> topBarSearchIconContent((Composer) composer, (Integer) changed));
    /**
     * This back icon gets a separate lambda and key from topBarBackIcon even though the two
     * content methods pass identical arguments.
     */
    private static Function2 secondaryBackIcon = ComposableLambdaKt.composableLambdaInstance(-492562460, false,
            (Function2) (composer, changed) -> secondaryBackIconContent((Composer) composer, (Integer) changed));
    private static Function2 secondarySearchIcon = ComposableLambdaKt.composableLambdaInstance(-603550867, false,
            (Function2) (composer, changed) -> secondarySearchIconContent((Composer) composer, (Integer) changed));

    /**
     * Always returns Unit.INSTANCE so the method fits the Function2 shape wrapped in the static
     * field.
     */
    private static final Unit topBarTitleContent(Composer composer, int changed) {
        // Runs the body only when the inputs changed, otherwise skips the group
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Start and end are each guarded by isTraceInProgress, so the trace events stay paired
            // around the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1500383990, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingHostSelectorScreenKt.lambda$1500383990.<anonymous> (ComposePortForwardingHostSelectorScreen.kt:158)");
            }
            // The resolved choose-the-host string is the first argument and the theme's title
            // style is passed near the end; the arguments in between are left as null, zero or
            // false.
            TextKt.j(StringResources_androidKt.stringResource(R.string.choose_the_host, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTitleStyle(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skipped run, the composer reuses the content it emitted before instead of
            // building it again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit topBarBackIconContent(Composer composer, int changed) {
        // Worked values: changed = 2 gives (2 & 3) = 2, so this passes false and 0; changed = 3
        // passes true and 1, and changed = 0 passes true and 0.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(486143574, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingHostSelectorScreenKt.lambda$486143574.<anonymous> (ComposePortForwardingHostSelectorScreen.kt:181)");
            }
            // Passes the auto-mirrored back arrow with the localized back description; same
            // arguments as secondaryBackIconContent.
            IconKt.e(ArrowBackKt.a(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit topBarSearchIconContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(795721993, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingHostSelectorScreenKt.lambda$795721993.<anonymous> (ComposePortForwardingHostSelectorScreen.kt:165)");
            }
            // Passes the search vector from the default icon set with the localized search text as
            // its description.
            IconKt.e(SearchKt.a(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.search, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit secondaryBackIconContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-492562460, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingHostSelectorScreenKt.lambda$-492562460.<anonymous> (ComposePortForwardingHostSelectorScreen.kt:271)");
            }
            // Only the key and trace label separate this from topBarBackIconContent, so a change
            // to one back icon is not applied to the other.
            IconKt.e(ArrowBackKt.a(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit secondarySearchIconContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-603550867, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingHostSelectorScreenKt.lambda$-603550867.<anonymous> (ComposePortForwardingHostSelectorScreen.kt:214)");
            }
            // Matches topBarSearchIconContent argument for argument.
            IconKt.e(SearchKt.a(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.search, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the stored lambda rather than building a new one, so repeated calls give the same
     * object.
     */
    public final Function2 getTopBarTitle() {
        return topBarTitle;
    }

    public final Function2 getTopBarBackIcon() {
        return topBarBackIcon;
    }

    public final Function2 getSecondaryBackIcon() {
        return secondaryBackIcon;
    }

    public final Function2 getSecondarySearchIcon() {
        return secondarySearchIcon;
    }

    public final Function2 getTopBarSearchIcon() {
        return topBarSearchIcon;
    }
}
