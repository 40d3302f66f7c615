/*
 * Supplies five shared composable lambdas for an identity-selection screen: a title using the
 * select_identity string, a back-arrow icon, a search icon, and two empty slots for a placeholder
 * and a footer. Each lambda is built once, in a static initializer, by ComposableLambdaKt.b around
 * an anonymous Function2. That Function2 casts its two arguments to a Composer and an int flags
 * value and forwards them to a private static body method. Callers reach the lambdas through the
 * getters on the singleton instance, which return the same static objects on every call rather
 * than building new ones.
 */
package keychain2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.SearchKt;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.ExtendedMaterialTheme;

public final class IdentitySelectComposables {
    public static final IdentitySelectComposables instance = new IdentitySelectComposables();

    /**
     * Title lambda; its key -1511752381 is the same number titleContent passes to ComposerKt.p,
     * which ties the lambda to its body.
     */
    private static Function2 selectIdentityTitleLambda = ComposableLambdaKt.b(-1511752381, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit titleContent;
            titleContent = IdentitySelectComposables.titleContent((Composer) obj, ((Integer) obj2).intValue());
            return titleContent;
        }
    });

    /**
     * Back-icon lambda; its key -1940976157 reappears in backIconContent's ComposerKt.p call.
     */
    private static Function2 backIconLambda = ComposableLambdaKt.b(-1940976157, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit backIconContent;
            backIconContent = IdentitySelectComposables.backIconContent((Composer) obj, ((Integer) obj2).intValue());
            return backIconContent;
        }
    });

    /**
     * Search-icon lambda keyed 1073702416, matching the key used inside searchContent.
     */
    private static Function2 searchLambda = ComposableLambdaKt.b(1073702416, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit searchContent;
            searchContent = IdentitySelectComposables.searchContent((Composer) obj, ((Integer) obj2).intValue());
            return searchContent;
        }
    });

    /**
     * Placeholder lambda keyed 745002266; its body draws nothing.
     */
    private static Function2 placeholderLambda = ComposableLambdaKt.b(745002266, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit placeholderContent;
            placeholderContent = IdentitySelectComposables.placeholderContent((Composer) obj, ((Integer) obj2).intValue());
            return placeholderContent;
        }
    });

    /**
     * Footer lambda keyed 337978780; its body, like the placeholder's, draws nothing.
     */
    private static Function2 footerLambda = ComposableLambdaKt.b(337978780, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit footerContent;
            footerContent = IdentitySelectComposables.footerContent((Composer) obj, ((Integer) obj2).intValue());
            return footerContent;
        }
    });

    /**
     * Draws the default search icon with a content description read from R.string.search through
     * the composer.
     */
    private static final Unit searchContent(Composer composer, int i) {
        // The guard receives (i & 3) != 2 and i & 1. For i = 2 that is false and 0, so control
        // takes the else branch. For i = 0 or i = 1 the first value is true. The same pattern
        // guards every body in this class.
        if (composer.p((i & 3) != 2, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1073702416, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeIdentitySelectScreenKt.lambda$1073702416.<anonymous> (ComposeIdentitySelectScreen.kt:231)");
            }
            // The label is resolved through the composer before IconKt.e is called, so the
            // displayed text follows the current string resources.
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
     * Only the tracing calls run here, so the footer slot composes to no visible content.
     */
    private static final Unit footerContent(Composer composer, int i) {
        if (composer.p((i & 3) != 2, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(337978780, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeIdentitySelectScreenKt.lambda$337978780.<anonymous> (ComposeIdentitySelectScreen.kt:299)");
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same empty shape as footerContent; only the trace key and label differ.
     */
    private static final Unit placeholderContent(Composer composer, int i) {
        if (composer.p((i & 3) != 2, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(745002266, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeIdentitySelectScreenKt.lambda$745002266.<anonymous> (ComposeIdentitySelectScreen.kt:249)");
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders the screen title as text in the header style of the app's extended theme.
     */
    private static final Unit titleContent(Composer composer, int i) {
        if (composer.p((i & 3) != 2, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1511752381, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeIdentitySelectScreenKt.lambda$-1511752381.<anonymous> (ComposeIdentitySelectScreen.kt:216)");
            }
            // The string and the typography are both read through the composer. The other
            // arguments are nulls and zeros that TextKt.j receives alongside the trailing mask.
            TextKt.j(StringResources_androidKt.b(R.string.select_identity, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getHeader1(), composer, 0, 0, 131070);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the auto-mirrored filled back arrow, with its content description taken from
     * R.string.content_description_back.
     */
    private static final Unit backIconContent(Composer composer, int i) {
        if (composer.p((i & 3) != 2, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1940976157, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeIdentitySelectScreenKt.lambda$-1940976157.<anonymous> (ComposeIdentitySelectScreen.kt:223)");
            }
            IconKt.e(ArrowBackKt.a(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.b(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * The getters expose the private static fields. Callers all share one lambda object per slot
     * instead of creating a new one per call.
     */
    public final Function2 getSelectIdentityTitleLambda() {
        return selectIdentityTitleLambda;
    }

    public final Function2 getBackIconLambda() {
        return backIconLambda;
    }

    public final Function2 getSearchLambda() {
        return searchLambda;
    }

    public final Function2 getFooterLambda() {
        return footerLambda;
    }

    public final Function2 getPlaceholderLambda() {
        return placeholderLambda;
    }
}
