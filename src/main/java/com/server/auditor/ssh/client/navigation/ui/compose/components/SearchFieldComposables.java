/*
 * Holds three composable lambdas created once as static fields: a search icon, a close icon, and a
 * preview of TermiusSearchField. The search-icon and close-icon lambdas are reachable through
 * instance getters. The preview lays out a background box and places the search field inside it.
 * The field gets an empty value, callbacks that do nothing, and the text "Search hosts or groups".
 * Each lambda runs its body only when its changed test passes, and otherwise calls composer.K().
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.SearchKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ComposablesKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;

/* Composable lambdas shared by the search field: its icons and a preview. */
public final class SearchFieldComposables {
    /**
     * The lambdas live in static fields, so this single instance only provides access to them
     * through the two getters.
     */
    public static final SearchFieldComposables INSTANCE = new SearchFieldComposables();

    /**
     * Each field wraps its content method with ComposableLambdaKt.b, a fixed integer and false.
     * The same integer reappears in that method's ComposerKt.p call.
     */
    private static Function2 lambdaSearchIcon = ComposableLambdaKt.b(-252834125, false,
            (Function2) (composer, changed) -> searchIconContent((Composer) composer, (Integer) changed));

    private static Function2 lambdaClearIcon = ComposableLambdaKt.b(-593651254, false,
            (Function2) (composer, changed) -> clearIconContent((Composer) composer, (Integer) changed));

    private static Function2 lambdaSearchFieldPreview = ComposableLambdaKt.b(-838694300, false,
            (Function2) (composer, changed) -> searchFieldPreviewContent((Composer) composer, (Integer) changed));

    private static final Unit searchIconContent(Composer composer, int changed) {
        // The changed slot here is two bits wide, under mask 3. The body is skipped only when the
        // slot equals 2 and bit 0 is clear. For example, changed = 2 skips it, while changed = 3
        // or 0 runs it.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-252834125, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$TermiusSearchFieldKt.lambda$-252834125.<anonymous> (TermiusSearchField.kt:80)");
            }
            // The filled default Search vector is passed with a null second argument. 48 fills
            // that argument's slot, and 12 sets bits 2 and 3 of the defaults mask, for the third
            // and fourth arguments passed as null and 0L.
            IconKt.e(SearchKt.a(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit clearIconContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-593651254, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$TermiusSearchFieldKt.lambda$-593651254.<anonymous> (TermiusSearchField.kt:89)");
            }
            // This works the same way as the search icon, but with the filled default Close
            // vector.
            IconKt.e(CloseKt.a(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit searchFieldPreviewContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-838694300, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$TermiusSearchFieldKt.lambda$-838694300.<anonymous> (TermiusSearchField.kt:386)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // A background is applied to the preview box before it is sized with 450.
            Modifier boxModifier = SizeKt.u(BackgroundKt.d(modifierCompanion, Color.Companion.h(), null, 2, null), Dp.m(450));
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.o(), false);
            // The preview box node is set up the same way as any layout node here: the composite
            // key hash, locals and materialized modifier are gathered, then written with the
            // Updater calls. The search field is emitted only after that, and before composer.v().
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, boxModifier);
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
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, compositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The preview starts with empty text. Since onValueChange drops every new value, the
            // field never changes.
            TextFieldValue fieldValue = new TextFieldValue("", 0L, null, 6, null);
            Modifier fieldModifier = SizeKt.h(PaddingKt.n(modifierCompanion, Dp.m(10)), 0.0F, 1, null);
            // Each of the three callbacks is created only when composer.C() returns
            // Composer.Companion.a(), and is then stored with composer.t. The three reads happen
            // in the same fixed order on every pass.
            Object onValueChange = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (onValueChange == composerCompanion.a()) {
                onValueChange = (Function1) value -> onPreviewValueChange((TextFieldValue) value);
                composer.t(onValueChange);
            }
            Function1 onValueChangeCallback = (Function1) onValueChange;
            Object firstCallback = composer.C();
            if (firstCallback == composerCompanion.a()) {
                firstCallback = (Function0) () -> previewFirstCallback();
                composer.t(firstCallback);
            }
            Function0 firstAction = (Function0) firstCallback;
            Object secondCallback = composer.C();
            if (secondCallback == composerCompanion.a()) {
                secondCallback = (Function0) () -> previewSecondCallback();
                composer.t(secondCallback);
            }
            // Arguments are positional: the value, false, the three callbacks, fieldModifier,
            // three false flags, null, and then "Search hosts or groups" in the eleventh place.
            // The remaining arguments are mostly null, false or 0. The last four integers are the
            // flag and defaults masks for this long parameter list.
            TermiusSearchFieldKt.TermiusSearchField(fieldValue, false, onValueChangeCallback, firstAction, (Function0) secondCallback, fieldModifier, false, false, false, null, "Search hosts or groups", null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 224646, 196614, 0, 33520578);
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Checks the new value for null and then discards it, so typing in the preview changes
     * nothing.
     */
    private static final Unit onPreviewValueChange(TextFieldValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * A no-op, so the preview can pass a non-null action to TermiusSearchField.
     */
    private static final Unit previewFirstCallback() {
        return Unit.INSTANCE;
    }

    /**
     * A second no-op, used as the other action argument of the preview field.
     */
    private static final Unit previewSecondCallback() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared close-icon lambda, so repeated calls give the same object.
     */
    public final Function2 getClearIconLambda() {
        return lambdaClearIcon;
    }

    /**
     * Returns the shared search-icon lambda, which is built once with the class's static fields.
     */
    public final Function2 getSearchIconLambda() {
        return lambdaSearchIcon;
    }
}
