/*
 * Supplies five prebuilt composable lambdas for the host selection screen: a "choose host" title,
 * two back-arrow icons and two search icons. Each field is created once when the class initialises
 * by wrapping one of the private content methods with ComposableLambdaKt.composableLambdaInstance.
 * Each getter hands out that stored object. Every content method follows the same shape: a guard
 * on composer.p, an optional trace bracket, one Icon or Text call fed by a string resource, and
 * composer.K() when the guard fails.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material.icons.filled.SearchKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsComposeZennoLiaSelectScreen {

    /**
     * The getters are instance methods, so callers reach the static lambdas through this one
     * shared instance.
     */
    public static final ComposableSingletonsComposeZennoLiaSelectScreen INSTANCE = new ComposableSingletonsComposeZennoLiaSelectScreen();

    /**
     * Built once at class load, so every getChooseHostTitle call returns the same Function2. The
     * integer given to composableLambdaInstance matches the key this lambda later passes to
     * traceEventStart.
     */
    private static Function2 chooseHostTitle = ComposableLambdaKt.composableLambdaInstance(-1063499723, false,
            (Function2) (composer, changed) -> chooseHostTitleContent((Composer) composer, (Integer) changed));

    private static Function2 backIcon = ComposableLambdaKt.composableLambdaInstance(1812442005, false,
            (Function2) (composer, changed) -> backIconContent((Composer) composer, (Integer) changed));

    private static Function2 searchIcon = ComposableLambdaKt.composableLambdaInstance(1176367112, false,
            (Function2) (composer, changed) -> searchIconContent((Composer) composer, (Integer) changed));

    /**
     * Draws exactly what backIcon draws, and secondSearchIcon matches searchIcon in the same way;
     * only the integer key differs, so each pair is kept as two separate instances.
     */
    private static Function2 secondBackIcon = ComposableLambdaKt.composableLambdaInstance(1264165539, false,
            (Function2) (composer, changed) -> secondBackIconContent((Composer) composer, (Integer) changed));

    private static Function2 secondSearchIcon = ComposableLambdaKt.composableLambdaInstance(-522391700, false,
            (Function2) (composer, changed) -> secondSearchIconContent((Composer) composer, (Integer) changed));

    private static final Unit searchIconContent(Composer composer, int changed) {
        // The body runs only when composer.p returns true for the test (changed & 3) != 2 together
        // with changed & 1. If it returns false, nothing is drawn and composer.K() runs instead.
        // Every content method in this class uses this same guard.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            // traceEventStart here and ComposerKt.o() after the draw are each guarded by
            // ComposerKt.k(), so they open and close as a pair around the single Icon call.
            if (ComposerKt.k()) {
                ComposerKt.traceEventStart(1176367112, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeZennoLiaSelectScreenKt.lambda$1176367112.<anonymous> (ComposeZennoLiaSelectScreen.kt:176)");
            }
            // The only inputs that vary are the Search image of Icons.Default and the
            // R.string.search text, resolved through the current composer. The remaining arguments
            // are fixed constants.
            IconKt.e(SearchKt.a(Icons.INSTANCE.getDefault()), StringResources_androidKt.b(R.string.search, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit secondBackIconContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.traceEventStart(1264165539, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeZennoLiaSelectScreenKt.lambda$1264165539.<anonymous> (ComposeZennoLiaSelectScreen.kt:279)");
            }
            // Uses the auto-mirrored ArrowBack image with R.string.content_description_back, which
            // is the same content that backIconContent draws.
            IconKt.e(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.b(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit backIconContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.traceEventStart(1812442005, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeZennoLiaSelectScreenKt.lambda$1812442005.<anonymous> (ComposeZennoLiaSelectScreen.kt:168)");
            }
            IconKt.e(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.b(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit chooseHostTitleContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.traceEventStart(-1063499723, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeZennoLiaSelectScreenKt.lambda$-1063499723.<anonymous> (ComposeZennoLiaSelectScreen.kt:161)");
            }
            // Shows R.string.choose_host in the title style of ExtendedMaterialTheme's typography,
            // read from the current composer. Every other argument is a constant, so only the
            // string and the theme affect the result.
            TextKt.j(StringResources_androidKt.b(R.string.choose_host, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTitleStyle(), composer, 0, 0, 131070);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit secondSearchIconContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.traceEventStart(-522391700, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeZennoLiaSelectScreenKt.lambda$-522391700.<anonymous> (ComposeZennoLiaSelectScreen.kt:221)");
            }
            IconKt.e(SearchKt.a(Icons.INSTANCE.getDefault()), StringResources_androidKt.b(R.string.search, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the stored lambda rather than building a new one, so repeated calls give callers the
     * same object.
     */
    public final Function2 getChooseHostTitle() {
        return chooseHostTitle;
    }

    public final Function2 getSecondSearchIcon() {
        return secondSearchIcon;
    }

    public final Function2 getSearchIcon() {
        return searchIcon;
    }

    public final Function2 getSecondBackIcon() {
        return secondBackIcon;
    }

    public final Function2 getBackIcon() {
        return backIcon;
    }
}
