package com.server.auditor.ssh.client.navigation.ui.compose.components;

import a0.BoxContentScope;
import a0.BoxMeasurePolicies;
import a0.PaddingModifiers2;

import a3.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t6_2;
import androidx.compose.ui.node.ComposeUiNode;

import aw.Intrinsics;

import b1.IconComposable;

import c2.Alignment;
import c2.Layout;
import c2.Modifier;

import k2.TextFieldDefaultsColors;

import lv.Unit;

import r3.EmailFieldValue;

import u.BackgroundModifiers;

import v0.IconSets;

import v1.ComposableLambdaFactory;

import x0.LeadingIcon;
import x0.TrailingIcon;

import y3.Dp;

import zv.Function0;
import zv.Function2;
import zv.OneArgAction;

/**
 * Holds composable lambdas created once and shared, so callers pass the same instance and avoid
 * recomposition from new lambda identities.
 */
public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    private static Function2 trailingIconSlot = ComposableLambdaFactory.b(-811573671, false, (Function2) (nextComposer, nextChanged) -> trailingIconContent((Composer) nextComposer, ((Integer) nextChanged).intValue()));
    private static Function2 leadingIconSlot = ComposableLambdaFactory.b(1816118960, false, (Function2) (nextComposer, nextChanged) -> leadingIconContent((Composer) nextComposer, ((Integer) nextChanged).intValue()));
    /**
     * This slot has no getter here and is reachable only inside this class; it shows the search
     * field with fixed sample inputs.
     */
    private static Function2 searchFieldSlot = ComposableLambdaFactory.b(1504051688, false, (Function2) (nextComposer, nextChanged) -> searchFieldContent((Composer) nextComposer, ((Integer) nextChanged).intValue()));

    public final Function2 getTrailingIconSlot() {
        return trailingIconSlot;
    }

    public final Function2 getLeadingIconSlot() {
        return leadingIconSlot;
    }

    private static final Unit searchFieldContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1504051688, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$SftpSearchFieldKt.lambda$1504051688.<anonymous> (SftpSearchField.kt:321)");
            }
            Modifier.Companion companion = Modifier.a_5;
            // The box has a fixed size of 450 dp on a background fill, giving the field a stable
            // frame to render in.
            Modifier boxModifier = SizeKt.u(BackgroundModifiers.d(companion, TextFieldDefaultsColors.b.h(), null, 2, null), Dp.m(450));
            MeasurePolicy measurePolicy = BoxMeasurePolicies.i(Alignment.a.o(), false);
            int compositeKeyHash = Long.hashCode(m_2.b(composer, 0));
            f0_2 localMap = composer.r();
            Modifier materialized = Layout.e(composer, boxModifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.i_4;
            Function0 constructor = nodeFactory.b();
            if (composer.j() == null) {
                m_2.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(constructor);
            } else {
                composer.s();
            }
            Composer updater = t6_2.c(composer);
            t6_2.i(updater, measurePolicy, nodeFactory.d());
            t6_2.i(updater, localMap, nodeFactory.f());
            t6_2.i(updater, compositeKeyHash, nodeFactory.c());
            t6_2.g(updater, nodeFactory.a());
            t6_2.i(updater, materialized, nodeFactory.e());
            BoxContentScope boxScope = BoxContentScope.a;
            // The field starts with empty text and uses no-op callbacks, so typing, focus and
            // cancel have no effect.
            EmailFieldValue emailFieldValue = new EmailFieldValue("", 0L, null, 6, null);
            Modifier fieldModifier = SizeKt.h(PaddingModifiers2.n(companion, Dp.m(10)), 0.0F, 1, null);
            // The callbacks are remembered on first composition, so the field receives stable
            // instances on recomposition.
            Object cachedOnTextChanged = composer.C();
            Composer.Companion composerCompanion = Composer.a;
            if (cachedOnTextChanged == composerCompanion.a()) {
                cachedOnTextChanged = (OneArgAction) value -> onTextChanged((EmailFieldValue) value);
                composer.t(cachedOnTextChanged);
            }
            OneArgAction oneArgAction = (OneArgAction) cachedOnTextChanged;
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
            // The long integer arguments are packed change and default masks matching the
            // parameter list of the field.
            SftpSearchFieldKt.SftpSearchField(emailFieldValue, false, oneArgAction, focusRequestAction, (Function0) cachedOnCancel, fieldModifier, false, false, false, null, "Search", null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 224646, 196614, 0, 33520578);
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.a;
    }

    private static final Unit onTextChanged(EmailFieldValue emailFieldValue) {
        Intrinsics.g(emailFieldValue, "it");
        return Unit.a;
    }

    private static final Unit onFocusRequest() {
        return Unit.a;
    }

    private static final Unit onCancel() {
        return Unit.a;
    }

    private static final Unit leadingIconContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1816118960, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$SftpSearchFieldKt.lambda$1816118960.<anonymous> (SftpSearchField.kt:80)");
            }
            // The null content description marks the icon as decorative, and 48 flags that
            // argument as static.
            IconComposable.e(LeadingIcon.a(IconSets.a.a()), null, null, 0L, composer, 48, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.a;
    }

    private static final Unit trailingIconContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-811573671, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$SftpSearchFieldKt.lambda$-811573671.<anonymous> (SftpSearchField.kt:71)");
            }
            IconComposable.e(TrailingIcon.a(IconSets.a.a()), null, null, 0L, composer, 48, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.a;
    }
}
