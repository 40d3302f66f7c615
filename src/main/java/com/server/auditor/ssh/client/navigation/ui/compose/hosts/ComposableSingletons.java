/*
 * Holds four shared composable lambdas for a tag selection screen: a back-arrow icon, a search
 * icon, a hard-coded tag list and a hard-coded single tag row. Each lambda is created once in a
 * static field with a fixed key and calls a public static bridge, which forwards to a private body
 * method taking the Composer and the changed bits. Every body emits its content only when
 * composer.p returns true. The two list and row bodies build a box node with the theme background
 * and place a TagList or TagRow inside it, passing callbacks that are kept in the composer and do
 * nothing but return Unit.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import app.theme.ExtendedMaterialTheme;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.R;

import java.util.List;

import kotlin.Unit;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.SearchKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    /**
     * Each key given to composableLambdaInstance is repeated in the ComposerKt.p call of the body
     * it reaches, for example -315285522 in tagListContent, so the two numbers should be kept in
     * step.
     */
    private static Function2 tagListLambda = ComposableLambdaKt.composableLambdaInstance(-315285522, false,
            (Function2) (composer, changed) -> callTagListContent((Composer) composer, (Integer) changed));
    private static Function2 testTagLambda = ComposableLambdaKt.composableLambdaInstance(-728366759, false,
            (Function2) (composer, changed) -> callTestTagContent((Composer) composer, (Integer) changed));
    private static Function2 backIconLambda = ComposableLambdaKt.composableLambdaInstance(-2110387941, false,
            (Function2) (composer, changed) -> callBackIconContent((Composer) composer, (Integer) changed));
    private static Function2 searchIconLambda = ComposableLambdaKt.composableLambdaInstance(-960736919, false,
            (Function2) (composer, changed) -> callSearchIconContent((Composer) composer, (Integer) changed));
    /**
     * The getters below are instance methods reading static fields, so callers reach the back and
     * search lambdas through this single instance.
     */
    public static final ComposableSingletons instance = new ComposableSingletons();

    /**
     * Bridges like this one pass the Composer and changed bits through unchanged, so the lambda
     * fields never call the private bodies directly.
     */
    public static Unit callBackIconContent(Composer composer, int changed) {
        return backIconContent(composer, changed);
    }

    public static Unit callSearchIconContent(Composer composer, int changed) {
        return searchIconContent(composer, changed);
    }

    public static Unit callTagListContent(Composer composer, int changed) {
        return tagListContent(composer, changed);
    }

    /**
     * The Long from the Function1 is unboxed into this long parameter, so a null tag id would
     * throw NullPointerException before firstTagAction runs.
     */
    public static Unit callFirstTagAction(long value) {
        return firstTagAction(value);
    }

    public static Unit callTestTagContent(Composer composer, int changed) {
        return testTagContent(composer, changed);
    }

    public static Unit callThirdTagAction(long value) {
        return thirdTagAction(value);
    }

    public static Unit callSecondTagAction(long value) {
        return secondTagAction(value);
    }

    public final Function2 getBackIconLambda() {
        return backIconLambda;
    }

    public final Function2 getSearchIconLambda() {
        return searchIconLambda;
    }

    private static final Unit backIconContent(Composer composer, int changed) {
        // The test (changed & 3) != 2 and the low bit changed & 1 go to composer.p; on false,
        // composer.K() runs and nothing below is emitted. For changed = 2 the arguments are false
        // and 0.
        if (!composer.p((changed & 3) != 2, changed & 1)) {
            composer.K();
        } else {
            // ComposerKt.p and ComposerKt.o are called only while ComposerKt.k() is true, and they
            // bracket the body with the same key as the lambda field.
            if (ComposerKt.k()) {
                ComposerKt.p(-2110387941, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$TagSelectScreenKt.lambda$-2110387941.<anonymous> (TagSelectScreen.kt:213)");
            }
            // The arrow vector and the text looked up from R.string.back_label are passed to
            // IconKt.e; the remaining arguments are fixed.
            IconKt.e(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.b(R.string.back_label, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit searchIconContent(Composer composer, int changed) {
        if (!composer.p((changed & 3) != 2, changed & 1)) {
            composer.K();
        } else {
            if (ComposerKt.k()) {
                ComposerKt.p(-960736919, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$TagSelectScreenKt.lambda$-960736919.<anonymous> (TagSelectScreen.kt:146)");
            }
            // Same shape as backIconContent, using the default search vector and the
            // R.string.search text.
            IconKt.e(SearchKt.a(Icons.INSTANCE.getDefault()), StringResources_androidKt.b(R.string.search, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit tagListContent(Composer composer, int changed) {
        if (!composer.p((changed & 3) != 2, changed & 1)) {
            composer.K();
        } else {
            if (ComposerKt.k()) {
                ComposerKt.p(-315285522, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$TagSelectScreenKt.lambda$-315285522.<anonymous> (TagSelectScreen.kt:504)");
            }
            // Box with themed background
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The background colour is read from ExtendedMaterialTheme for the current composer
            // each time this body runs, so it follows theme changes.
            Modifier backgroundModifier = BackgroundKt.d(modifierCompanion, ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground(), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.o(), false);
            // Long.hashCode folds the long to an int as (int)(x ^ (x >>> 32)); for x = 5 the
            // result is 5.
            int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, backgroundModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            // Emitting a layout node requires a UI applier. When none is attached,
            // ComposablesKt.d() is called to report the misuse before any node is
            // started.
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            // composer.H() comes before the node is created or reused, and composer.v() comes
            // after TagList, so the list is emitted between these two calls.
            composer.H();
            // Only when composer.e() is true is nodeFactory handed to composer.X; otherwise
            // composer.s() is called and no factory is used.
            if (composer.e()) {
                composer.X(nodeFactory);
            } else {
                composer.s();
            }
            // The values computed above are written through the node composer in a fixed order:
            // measure policy, local map, hash code, the Updater.g step, then the materialized
            // modifier.
            Composer nodeComposer = Updater.c(composer);
            Updater.i(nodeComposer, measurePolicy, nodeCompanion.d());
            Updater.i(nodeComposer, localMap, nodeCompanion.f());
            Updater.i(nodeComposer, hashCode, nodeCompanion.c());
            Updater.g(nodeComposer, nodeCompanion.a());
            Updater.i(nodeComposer, materializedModifier, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Three hard-coded tags with ids 1, 2 and 3; the boolean is true for ids 1 and 3 and
            // false for id 2.
            List tags = CollectionsKt.listOf(new TagItem[]{new TagItem(1L, "Tag One", true), new TagItem(2L, "Tag Two", false),
                    new TagItem(3L, "Tag Three", true)});
            Modifier fillModifier = SizeKt.f(modifierCompanion, 0.0F, 1, null);
            // When composer.C() returns the composerCompanion.a() value, a new callback is built
            // and passed to composer.t; otherwise the earlier object is used as is. The three
            // blocks run in the same order on every pass.
            Object firstCached = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (firstCached == composerCompanion.a()) {
                firstCached = (Function1) value -> callFirstTagAction((Long) value);
                composer.t(firstCached);
            }
            Function1 firstCallback = (Function1) firstCached;
            Object secondCached = composer.C();
            if (secondCached == composerCompanion.a()) {
                secondCached = (Function1) value -> callSecondTagAction((Long) value);
                composer.t(secondCached);
            }
            Function1 secondCallback = (Function1) secondCached;
            Object thirdCached = composer.C();
            if (thirdCached == composerCompanion.a()) {
                thirdCached = (Function1) value -> callThirdTagAction((Long) value);
                composer.t(thirdCached);
            }
            // The tags, the three callbacks and fillModifier are passed positionally; the numeric
            // arguments are left exactly as given.
            TagSelectScreenKt.TagList(tags, firstCallback, secondCallback, (Function1) thirdCached, fillModifier, composer, 28080, 0);
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The three tag actions ignore the id and only return Unit.INSTANCE, so clicks in the list
     * have no effect.
     */
    private static final Unit firstTagAction(long value) {
        return Unit.INSTANCE;
    }

    private static final Unit secondTagAction(long value) {
        return Unit.INSTANCE;
    }

    private static final Unit thirdTagAction(long value) {
        return Unit.INSTANCE;
    }

    /**
     * Same skip test and box construction as tagListContent, but with a single TagRow inside the
     * box.
     */
    private static final Unit testTagContent(Composer composer, int changed) {
        if (!composer.p((changed & 3) != 2, changed & 1)) {
            composer.K();
        } else {
            if (ComposerKt.k()) {
                ComposerKt.p(-728366759, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$TagSelectScreenKt.lambda$-728366759.<anonymous> (TagSelectScreen.kt:533)");
            }
            // Box with themed background
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier backgroundModifier = BackgroundKt.d(modifierCompanion, ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground(), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.o(), false);
            int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, backgroundModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(nodeFactory);
            } else {
                composer.s();
            }
            Composer nodeComposer = Updater.c(composer);
            Updater.i(nodeComposer, measurePolicy, nodeCompanion.d());
            Updater.i(nodeComposer, localMap, nodeCompanion.f());
            Updater.i(nodeComposer, hashCode, nodeCompanion.c());
            Updater.g(nodeComposer, nodeCompanion.a());
            Updater.i(nodeComposer, materializedModifier, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Same caching pattern as in tagListContent, but the three callbacks take no arguments
            // and are Function0.
            Object firstCached = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (firstCached == composerCompanion.a()) {
                firstCached = (Function0) () -> firstRowAction();
                composer.t(firstCached);
            }
            Function0 firstAction = (Function0) firstCached;
            Object secondCached = composer.C();
            if (secondCached == composerCompanion.a()) {
                secondCached = (Function0) () -> secondRowAction();
                composer.t(secondCached);
            }
            Function0 secondAction = (Function0) secondCached;
            Object thirdCached = composer.C();
            if (thirdCached == composerCompanion.a()) {
                thirdCached = (Function0) () -> thirdRowAction();
                composer.t(thirdCached);
            }
            // The row gets the label "Test Tag", true, two actions, false, the third action and a
            // modifier from SizeKt.h. The numeric arguments are left exactly as given.
            TagSelectScreenKt.TagRow("Test Tag", true, firstAction, secondAction, false, (Function0) thirdCached, SizeKt.h(modifierCompanion, 0.0F, 1, null), composer, 1797558, 0);
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The three row actions only return Unit.INSTANCE.
     */
    private static final Unit firstRowAction() {
        return Unit.INSTANCE;
    }

    private static final Unit secondRowAction() {
        return Unit.INSTANCE;
    }

    private static final Unit thirdRowAction() {
        return Unit.INSTANCE;
    }
}
