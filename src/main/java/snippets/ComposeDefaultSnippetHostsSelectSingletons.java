/*
 * Supplies six composable content lambdas for a host-selection screen: the accent button's text, a
 * "choose target" title, and two copies each of a back-arrow icon and a search icon. Each static
 * field wraps one private content method through ComposableLambdaKt.composableLambdaInstance with
 * its own fixed key. The wrappers are built once when the class initializes, and the getters hand
 * those same objects out through the INSTANCE singleton. Every content method has the same shape:
 * it tests the change flags, then either draws a single Text or Icon labelled from a string
 * resource or takes the else branch.
 */
package snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.material.icons.filled.SearchKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.IconKt;

import androidx.compose.ui.res.StringResources_androidKt;

import app.theme.ExtendedMaterialTheme;

/**
 * Holds no instance state, since every field is static, so INSTANCE serves only as the receiver
 * for the getters.
 */
public final class ComposeDefaultSnippetHostsSelectSingletons {
    public static final ComposeDefaultSnippetHostsSelectSingletons INSTANCE = new ComposeDefaultSnippetHostsSelectSingletons();

    /**
     * This is the only three-argument wrapper: its first argument is cast to RowScope and becomes
     * the receiver of accentTermiusButtonContent, so a first argument of any other type fails the
     * cast.
     */
    private static Function3 accentButtonLambda = ComposableLambdaKt.composableLambdaInstance(1164037038, false,
            (Function3) (scope, composer, changed) -> ComposeDefaultSnippetHostsSelectSingletons.accentTermiusButtonContent((RowScope) scope, (Composer) composer, (Integer) changed));

    /**
     * The two-argument wrappers take only the composer and the flags, and the key each one passes
     * to composableLambdaInstance is the same key its wrapped method uses in its own trace call.
     */
    private static Function2 chooseTargetLambda = ComposableLambdaKt.composableLambdaInstance(1958514241, false,
            (Function2) (composer, changed) -> ComposeDefaultSnippetHostsSelectSingletons.chooseTargetContent((Composer) composer, (Integer) changed));

    private static Function2 backIconLambda = ComposableLambdaKt.composableLambdaInstance(2044251873, false,
            (Function2) (composer, changed) -> ComposeDefaultSnippetHostsSelectSingletons.backIconContent((Composer) composer, (Integer) changed));

    private static Function2 searchIconLambda = ComposableLambdaKt.composableLambdaInstance(-902602610, false,
            (Function2) (composer, changed) -> ComposeDefaultSnippetHostsSelectSingletons.searchIconContent((Composer) composer, (Integer) changed));

    /**
     * backIconLambdaB wraps a method that draws the same icon with the same description as
     * backIconLambda; only its key and trace label differ.
     */
    private static Function2 backIconLambdaB = ComposableLambdaKt.composableLambdaInstance(-258789897, false,
            (Function2) (composer, changed) -> ComposeDefaultSnippetHostsSelectSingletons.backIconContentB((Composer) composer, (Integer) changed));

    private static Function2 searchIconLambdaB = ComposableLambdaKt.composableLambdaInstance(-988891904, false,
            (Function2) (composer, changed) -> ComposeDefaultSnippetHostsSelectSingletons.searchIconContentB((Composer) composer, (Integer) changed));

    /**
     * Rejects a null row scope before anything else, then draws the default-target button title in
     * the theme's button text style. In the flag test the mask 17 selects bits 0 and 4, so a
     * $changed of 16 makes the test false and takes the else branch, while 0, 1 or 17 draw the
     * text.
     */
    private static final Unit accentTermiusButtonContent(RowScope AccentTermiusButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(AccentTermiusButton, "$this$AccentTermiusButton");
        if ($composer.p(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1164037038, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeDefaultSnippetHostsSelectScreenKt.lambda$1164037038.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:293)");
            }
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            // Only the text and the style are supplied; every other display argument is zero, null
            // or false, and the trailing integers are passed as they stand.
            TextKt.j(StringResources_androidKt.stringResource(R.string.default_target_button_title, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, extendedMaterialTheme.getTypography($composer, 6).getButtonText(), $composer, 0, 0, 131070);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit chooseTargetContent(Composer $composer, int $changed) {
        // Here the mask is 3, so the test is false only when the low two bits equal exactly 2: a
        // $changed of 2 takes the else branch, while 0, 1 or 3 draw the title.
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1958514241, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeDefaultSnippetHostsSelectScreenKt.lambda$1958514241.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:334)");
            }
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            // This is the same text call as the button's, but it is labelled by the choose_target
            // string and styled with the theme's title style.
            TextKt.j(StringResources_androidKt.stringResource(R.string.choose_target, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, extendedMaterialTheme.getTypography($composer, 6).getTitleStyle(), $composer, 0, 0, 131070);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit backIconContent(Composer $composer, int $changed) {
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(2044251873, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeDefaultSnippetHostsSelectScreenKt.lambda$2044251873.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:341)");
            }
            // Builds the icon from Icons.AutoMirrored.Filled through ArrowBackKt and uses the
            // content_description_back string as its content description; backIconContentB repeats
            // this call unchanged.
            IconKt.Icon(ArrowBackKt.a(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.content_description_back, $composer, 6), null, 0L, $composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit backIconContentB(Composer $composer, int $changed) {
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-258789897, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeDefaultSnippetHostsSelectScreenKt.lambda$-258789897.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:494)");
            }
            IconKt.Icon(ArrowBackKt.a(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.content_description_back, $composer, 6), null, 0L, $composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit searchIconContent(Composer $composer, int $changed) {
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-902602610, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeDefaultSnippetHostsSelectScreenKt.lambda$-902602610.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:349)");
            }
            // Builds the icon from the default icon set through SearchKt and labels it with the
            // search string; searchIconContentB repeats this call unchanged.
            IconKt.Icon(SearchKt.a(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.search, $composer, 6), null, 0L, $composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit searchIconContentB(Composer $composer, int $changed) {
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-988891904, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeDefaultSnippetHostsSelectScreenKt.lambda$-988891904.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:436)");
            }
            IconKt.Icon(SearchKt.a(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.search, $composer, 6), null, 0L, $composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Nothing in the class reassigns these fields after initialization, so each getter returns the
     * same object on every call.
     */
    public final Function2 getBackIconLambdaB() {
        return backIconLambdaB;
    }

    public final Function2 getSearchIconLambda() {
        return searchIconLambda;
    }

    public final Function2 getSearchIconLambdaB() {
        return searchIconLambdaB;
    }

    public final Function3 getAccentButtonLambda() {
        return accentButtonLambda;
    }

    public final Function2 getChooseTargetLambda() {
        return chooseTargetLambda;
    }

    public final Function2 getBackIconLambda() {
        return backIconLambda;
    }
}
