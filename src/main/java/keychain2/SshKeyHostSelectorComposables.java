/*
 * Holds four composable lambdas for the SSH key host selector screen: a back arrow icon, two
 * search icons and a "choose the host" title. Each lambda is built once, at class initialization,
 * in a static field by ComposableLambdaKt.b with an integer key. Its invoke passes the composer
 * and the change flags to a private static method that draws the content. Callers reach the
 * lambdas through the getters on the shared instance, so each call returns the same lambda object
 * rather than a new one.
 */
package keychain2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material.icons.filled.SearchKt;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import kotlin.jvm.functions.Function2;

/**
 * Cached composable lambdas used by the SSH key host selector screen.
 */
public final class SshKeyHostSelectorComposables {

    /**
     * Shared access point; the getters are instance methods but read only static fields, so every
     * instance would return the same lambdas.
     */
    public static final SshKeyHostSelectorComposables instance = new SshKeyHostSelectorComposables();

    /**
     * The integer key here is the same number that backNavigationIcon passes to traceEventStart,
     * which keeps the lambda and its traced body matched.
     */
    private static Function2 backIconLambda = ComposableLambdaKt.b(577067965, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public final Unit invoke(Composer composer, Integer num) {
            Unit backNavigationIcon;
            backNavigationIcon = SshKeyHostSelectorComposables.backNavigationIcon(composer, num.intValue());
            return backNavigationIcon;
        }
    });

    /**
     * Keyed with the same number that searchIcon uses in its trace call.
     */
    private static Function2 searchIconLambda = ComposableLambdaKt.b(627272198, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public final Unit invoke(Composer composer, Integer num) {
            Unit searchIcon;
            searchIcon = SshKeyHostSelectorComposables.searchIcon(composer, num.intValue());
            return searchIcon;
        }
    });

    /**
     * Wraps chooseHostText, the title text, keyed like its trace call.
     */
    private static Function2 chooseHostTextLambda = ComposableLambdaKt.b(-411936256, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public final Unit invoke(Composer composer, Integer num) {
            Unit chooseHostText;
            chooseHostText = SshKeyHostSelectorComposables.chooseHostText(composer, num.intValue());
            return chooseHostText;
        }
    });

    /**
     * Despite the field name, this lambda draws the same search icon and description as
     * searchIconLambda, not a text field.
     */
    private static Function2 searchFieldLambda = ComposableLambdaKt.b(1520431763, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public final Unit invoke(Composer composer, Integer num) {
            Unit searchPlaceholder;
            searchPlaceholder = SshKeyHostSelectorComposables.searchPlaceholder(composer, num.intValue());
            return searchPlaceholder;
        }
    });

    /**
     * Decides from the change flags i10 whether to draw. For i10 = 2, (2 & 3) != 2 is false and 2
     * & 1 is 0, so shouldExecute gets (false, 0). For i10 = 1 it gets (true, 1). When
     * shouldExecute returns false, nothing is drawn and composer.K() is called instead.
     */
    private static final Unit searchPlaceholder(Composer composer, int i10) {
        // Skip recomposition when the composer reports nothing changed
        if (!composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            composer.K();
        } else {
            // The trace start and the closing ComposerKt.o() call are guarded by the same
            // ComposerKt.k() check, so the two calls are made together or not at all.
            if (ComposerKt.k()) {
                ComposerKt.traceEventStart(1520431763, i10, -1, "com.example.shellapp.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshKeyHostSelectorScreenKt.lambda$1520431763.<anonymous> (ComposeSshKeyHostSelectorScreen.kt:396)");
            }
            // The content description is resolved through stringResource from R.string.search, so
            // it follows the current configuration's locale.
            IconKt.e(SearchKt.getSearch(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.search, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        // Both branches end here, because the lambdas are typed to return Unit.
        return Unit.INSTANCE;
    }

    private static final Unit backNavigationIcon(Composer composer, int i10) {
        if (!composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            composer.K();
        } else {
            if (ComposerKt.k()) {
                ComposerKt.traceEventStart(577067965, i10, -1, "com.example.shellapp.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshKeyHostSelectorScreenKt.lambda$577067965.<anonymous> (ComposeSshKeyHostSelectorScreen.kt:269)");
            }
            // Uses the auto-mirrored arrow, so the back arrow flips direction in right-to-left
            // layouts.
            IconKt.e(ArrowBackKt.a(Icons.AutoMirrored.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit searchIcon(Composer composer, int i10) {
        if (!composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            composer.K();
        } else {
            if (ComposerKt.k()) {
                ComposerKt.traceEventStart(627272198, i10, -1, "com.example.shellapp.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshKeyHostSelectorScreenKt.lambda$627272198.<anonymous> (ComposeSshKeyHostSelectorScreen.kt:212)");
            }
            // Same icon and description as searchPlaceholder; a change to one is not reflected in
            // the other.
            IconKt.e(SearchKt.getSearch(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.search, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit chooseHostText(Composer composer, int i10) {
        if (!composer.shouldExecute((i10 & 3) != 2, i10 & 1)) {
            composer.K();
        } else {
            if (ComposerKt.k()) {
                ComposerKt.traceEventStart(-411936256, i10, -1, "com.example.shellapp.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeSshKeyHostSelectorScreenKt.lambda$-411936256.<anonymous> (ComposeSshKeyHostSelectorScreen.kt:387)");
            }
            // Only the string and the title style from ExtendedMaterialTheme typography are set.
            // The other positional arguments are passed as null, 0, 0L or false.
            TextKt.j(StringResources_androidKt.stringResource(R.string.choose_the_host, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTitleStyle(), composer, 0, 0, 131070);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the lambda cached at class initialization, so repeated calls return the same object.
     */
    public final Function2 getBackIconLambda() {
        return backIconLambda;
    }

    public final Function2 getChooseHostTextLambda() {
        return chooseHostTextLambda;
    }

    public final Function2 getSearchFieldLambda() {
        return searchFieldLambda;
    }

    public final Function2 getSearchIconLambda() {
        return searchIconLambda;
    }
}
