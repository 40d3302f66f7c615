/*
 * Holds three composable lambdas, each built once when the class loads and kept in a static field:
 * a default Search icon, a default Close icon, and a sample SftpSearchField placed inside a 450 dp
 * box. The two icon lambdas are read through getters on the shared INSTANCE. Each lambda body
 * draws only when composer.p(...) returns true and otherwise calls composer.K(). The sample field
 * gets an empty text value and callbacks that do nothing.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.filled.CloseKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ComposableSingletons {
    /**
     * The getters are instance methods, so callers reach the static slots through this one
     * instance; the class keeps no per-instance state.
     */
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * Each slot wraps a private method with a fixed integer key and a false flag; because these
     * are static initializers, every getter call returns the same lambda object.
     */
    private static Function2 trailingIconSlot = ComposableLambdaKt.b(-811573671, false, (Function2) (nextComposer, nextChanged) -> trailingIconContent((Composer) nextComposer, ((Integer) nextChanged).intValue()));
    private static Function2 leadingIconSlot = ComposableLambdaKt.b(1816118960, false, (Function2) (nextComposer, nextChanged) -> leadingIconContent((Composer) nextComposer, ((Integer) nextChanged).intValue()));
    private static Function2 searchFieldSlot = ComposableLambdaKt.b(1504051688, false, (Function2) (nextComposer, nextChanged) -> searchFieldContent((Composer) nextComposer, ((Integer) nextChanged).intValue()));

    public final Function2 getTrailingIconSlot() {
        return trailingIconSlot;
    }

    public final Function2 getLeadingIconSlot() {
        return leadingIconSlot;
    }

    /**
     * Builds the box node by hand: measurePolicy, the composition locals, compositeKeyHash and the
     * materialized boxModifier are each written into the node through Updater with the matching
     * nodeFactory setter, and the SftpSearchField call placed before composer.v() is its content.
     */
    private static final Unit searchFieldContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1504051688, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$SftpSearchFieldKt.lambda$1504051688.<anonymous> (SftpSearchField.kt:321)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier boxModifier = SizeKt.u(BackgroundKt.d(companion, Color.Companion.h(), null, 2, null), Dp.m(450));
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.o(), false);
            // ComposablesKt.b returns a long, and Long.hashCode folds it to an int as (int)(v ^ (v
            // >>> 32)); for example 1L gives 1 and 0x100000001L gives 0.
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materialized = ComposedModifierKt.e(composer, boxModifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            // The constructor from nodeFactory.b() is passed to composer.X only when composer.e()
            // is true; otherwise composer.s() is called and the constructor goes unused.
            if (composer.e()) {
                composer.X(constructor);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeFactory.d());
            Updater.i(updater, localMap, nodeFactory.f());
            Updater.i(updater, compositeKeyHash, nodeFactory.c());
            Updater.g(updater, nodeFactory.a());
            Updater.i(updater, materialized, nodeFactory.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // A fresh TextFieldValue with empty text is made on every run, and onTextChanged
            // ignores what it receives, so the field is given the same empty value each time.
            TextFieldValue emailFieldValue = new TextFieldValue("", 0L, null, 6, null);
            Modifier fieldModifier = SizeKt.h(PaddingKt.n(companion, Dp.m(10)), 0.0F, 1, null);
            // Each of the three callbacks is created only when composer.C() returns the same
            // object as Composer.Companion.a(), and is then handed to composer.t; otherwise the
            // object returned by composer.C() is reused.
            Object cachedOnTextChanged = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (cachedOnTextChanged == composerCompanion.a()) {
                cachedOnTextChanged = (Function1) value -> onTextChanged((TextFieldValue) value);
                composer.t(cachedOnTextChanged);
            }
            Function1 oneArgAction = (Function1) cachedOnTextChanged;
            Object cachedOnFocusRequest = composer.C();
            if (cachedOnFocusRequest == composerCompanion.a()) {
                cachedOnFocusRequest = (Function0) () -> onFocusRequest();
                composer.t(cachedOnFocusRequest);
            }
            Function0 focusRequestAction = (Function0) cachedOnFocusRequest;
            Object cachedOnCancel = composer.C();
            if (cachedOnCancel == composerCompanion.a()) {
                cachedOnCancel = (Function0) () -> onCancel();
                composer.t(cachedOnCancel);
            }
            // Only the value, the three cached callbacks, fieldModifier and the text "Search"
            // carry content; the other arguments are null, false or zero, and the trailing int
            // arguments are passed as given.
            SftpSearchFieldKt.SftpSearchField(emailFieldValue, false, oneArgAction, focusRequestAction, (Function0) cachedOnCancel, fieldModifier, false, false, false, null, "Search", null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 224646, 196614, 0, 33520578);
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
     * Checks that its argument is not null, throwing if it is, and otherwise does nothing with it.
     */
    private static final Unit onTextChanged(TextFieldValue emailFieldValue) {
        Intrinsics.checkNotNullParameter(emailFieldValue, "it");
        return Unit.INSTANCE;
    }

    /**
     * Does nothing; it serves as the focus request callback.
     */
    private static final Unit onFocusRequest() {
        return Unit.INSTANCE;
    }

    /**
     * Does nothing; it serves as the cancel callback.
     */
    private static final Unit onCancel() {
        return Unit.INSTANCE;
    }

    /**
     * Draws the default Search icon with a null content description; when composer.p(...) returns
     * false it calls composer.K() and draws nothing.
     */
    private static final Unit leadingIconContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1816118960, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$SftpSearchFieldKt.lambda$1816118960.<anonymous> (SftpSearchField.kt:80)");
            }
            IconKt.e(SearchKt.a(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as leadingIconContent, but draws the default Close icon.
     */
    private static final Unit trailingIconContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-811573671, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$SftpSearchFieldKt.lambda$-811573671.<anonymous> (SftpSearchField.kt:71)");
            }
            IconKt.e(CloseKt.a(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }
}
