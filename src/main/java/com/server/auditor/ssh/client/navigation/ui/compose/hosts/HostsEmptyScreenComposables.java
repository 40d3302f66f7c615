/*
 * Supplies fixed Compose content blocks for the hosts empty screen. These are a column holding the
 * hosts icon and a spacer, two button labels read from string resources, and four boxes on the
 * theme background that each pass a different VaultAccess.DefaultAccess to VaultAccessSection.
 * Each static field wraps a lambda with ComposableLambdaKt.b under an integer key. That lambda
 * casts its arguments and calls a public static wrapper, which forwards to a private content
 * method. Callbacks built inside the boxes go through public handler methods to private functions
 * that return Unit. The three Function3 blocks are handed out through getters on the shared
 * instance.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.animation.AnimatedVisibilityScope;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.EmptyScreenShapedIcon;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.BackgroundKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import kotlin.Unit;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import app.vaults.selector.VaultAccess;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Composable lambda instances used by the hosts empty screen.
 */
public final class HostsEmptyScreenComposables {

    /**
     * Single shared instance. The getters at the end are instance methods, so callers reach the
     * static lambda fields through this object.
     */
    public static final HostsEmptyScreenComposables instance = new HostsEmptyScreenComposables();

    /**
     * The key 148838584 is the same number that animatedVisibilityContent passes to ComposerKt.p,
     * so the wrapped lambda and its traced body share one key. The Function3 receives the
     * AnimatedVisibilityScope receiver, the Composer and the changed flags, and casts each one
     * before delegating.
     */
    private static Function3 animatedVisibilityLambda = ComposableLambdaKt.b(148838584, false,
            (Function3) (scope, composer, changed) -> animatedVisibilityWrapper((AnimatedVisibilityScope) scope, (Composer) composer, (Integer) changed));

    /**
     * Row-scoped label lambda for the accent button. Its cast arguments flow through
     * accentButtonWrapper into accentButtonContent, and -1064323832 is used as the key in both
     * places.
     */
    private static Function3 accentButtonLambda = ComposableLambdaKt.b(-1064323832, false,
            (Function3) (scope, composer, changed) -> accentButtonWrapper((RowScope) scope, (Composer) composer, (Integer) changed));

    /**
     * Row-scoped label lambda for the transparent button. It follows the same wrapper-to-content
     * route as the accent lambda, with -1399024780 as the shared key.
     */
    private static Function3 transparentButtonLambda = ComposableLambdaKt.b(-1399024780, false,
            (Function3) (scope, composer, changed) -> transparentButtonWrapper((RowScope) scope, (Composer) composer, (Integer) changed));

    /**
     * The four Function2 lambdas take only a Composer and flags. Each builds a background box
     * around VaultAccessSection and differs from the others only in the DefaultAccess values and
     * the handlers it binds.
     */
    private static Function2 emptyButtonLambda = ComposableLambdaKt.b(1187272298, false,
            (Function2) (composer, changed) -> emptyButtonWrapper((Composer) composer, (Integer) changed));

    private static Function2 someTextButtonLambda = ComposableLambdaKt.b(-660650958, false,
            (Function2) (composer, changed) -> someTextButtonWrapper((Composer) composer, (Integer) changed));

    private static Function2 hostsButtonLambda = ComposableLambdaKt.b(-1440234423, false,
            (Function2) (composer, changed) -> hostsButtonWrapper((Composer) composer, (Integer) changed));

    private static Function2 bottomButtonLambda = ComposableLambdaKt.b(-1835250610, false,
            (Function2) (composer, changed) -> bottomButtonWrapper((Composer) composer, (Integer) changed));

    /**
     * Click callback bound in hostsButtonContent. It does nothing and returns Unit so that it fits
     * the Function0 shape.
     */
    private static final Unit onHostsActionClick() {
        return Unit.INSTANCE;
    }

    private static final Unit bottomButtonContent(Composer composer, int i) {
        // The body runs only when composer.p gets true for (i & 3) != 2, with i & 1 passed
        // alongside. For example, i = 2 gives 2 & 3 = 2 and passes false, while i = 0 or i = 3
        // passes true. In the false case composer.K runs instead, and none of the box setup below
        // runs.
        if (composer.p((i & 3) != 2, i & 1)) {
            // The trace start here and the ComposerKt.o call at the end are guarded by the same
            // ComposerKt.k check, so they always come as a pair within one pass.
            if (ComposerKt.k()) {
                ComposerKt.p(-1835250610, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsEmptyScreenKt.lambda$-1835250610.<anonymous> (HostsEmptyScreen.kt:300)");
            }
            // The theme background colour is read from ExtendedMaterialTheme with flag 6 and
            // passed with Modifier.Companion into BackgroundKt.d. The trailing null, 2, null
            // follow the same default-argument form as every background call in this file.
            Modifier modifier = BackgroundKt.d(Modifier.Companion, ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground(), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.o(), false);
            // The hash from ComposablesKt.b is reduced to an int here and attached to the node
            // further down through Updater.i.
            int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap compositionLocalMap = composer.r();
            Modifier modifier2 = ComposedModifierKt.e(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.b();
            // The setup order is fixed: check composer.j, then call H, then call X with the node
            // factory or s depending on composer.e. After that, the Updater calls attach the
            // measure policy, the local map, the hash and the modifier. The box body sits between
            // H and the closing composer.v.
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(factory);
            } else {
                composer.s();
            }
            Composer composer2 = Updater.c(composer);
            Updater.i(composer2, measurePolicy, nodeCompanion.d());
            Updater.i(composer2, compositionLocalMap, nodeCompanion.f());
            Updater.i(composer2, hashCode, nodeCompanion.c());
            Updater.g(composer2, nodeCompanion.a());
            Updater.i(composer2, modifier2, nodeCompanion.e());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // This block uses access values (true, false, ""). The other boxes use (false, true,
            // "some text"), (false, true, "") and (true, true, "").
            VaultAccess.DefaultAccess defaultAccess = new VaultAccess.DefaultAccess(true, false, "");
            // A new text lambda is built only when the value read from composer.C equals
            // Composer.Companion.a(), and that new lambda is then passed to composer.t. Any other
            // value read is cast and used as the handler directly. The click callback below
            // follows the same read-compare-store sequence.
            Object remembered = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (remembered == composerCompanion.a()) {
                remembered = (Function1) value -> bottomTextChangeHandler((String) value);
                composer.t(remembered);
            }
            Function1 onTextChange = (Function1) remembered;
            Object rememberedClick = composer.C();
            if (rememberedClick == composerCompanion.a()) {
                rememberedClick = (Function0) () -> onBottomClick();
                composer.t(rememberedClick);
            }
            // VaultAccessSection receives false, the access value, both callbacks and a null, with
            // 3462 and 16 passed through as given. Every box block makes this call with identical
            // trailing arguments.
            HostsEmptyScreenKt.VaultAccessSection(false, defaultAccess, onTextChange, (Function0) rememberedClick, null, composer, 3462, 16);
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // Reached only when the skip test above returns false.
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text sink for the bottom block. checkNotNullParameter throws on a null argument; otherwise
     * the text is ignored and Unit is returned.
     */
    private static final Unit onBottomTextChange(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit onBottomClick() {
        return Unit.INSTANCE;
    }

    /**
     * Same box layout and setup order as bottomButtonContent. Only the key -660650958, the access
     * values (false, true, "some text") and the bound handlers differ.
     */
    private static final Unit someTextButtonContent(Composer composer, int i) {
        if (composer.p((i & 3) != 2, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-660650958, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsEmptyScreenKt.lambda$-660650958.<anonymous> (HostsEmptyScreen.kt:254)");
            }
            Modifier modifier = BackgroundKt.d(Modifier.Companion, ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground(), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.o(), false);
            int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap compositionLocalMap = composer.r();
            Modifier modifier2 = ComposedModifierKt.e(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(factory);
            } else {
                composer.s();
            }
            Composer composer2 = Updater.c(composer);
            Updater.i(composer2, measurePolicy, nodeCompanion.d());
            Updater.i(composer2, compositionLocalMap, nodeCompanion.f());
            Updater.i(composer2, hashCode, nodeCompanion.c());
            Updater.g(composer2, nodeCompanion.a());
            Updater.i(composer2, modifier2, nodeCompanion.e());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // This is the only block whose access carries a non-empty string.
            VaultAccess.DefaultAccess defaultAccess = new VaultAccess.DefaultAccess(false, true, "some text");
            Object remembered = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (remembered == composerCompanion.a()) {
                // Text edits here route through someTextChangeHandler to onSomeTextChange, not to
                // the handlers of the other boxes.
                remembered = (Function1) value -> someTextChangeHandler((String) value);
                composer.t(remembered);
            }
            Function1 onTextChange = (Function1) remembered;
            Object rememberedClick = composer.C();
            if (rememberedClick == composerCompanion.a()) {
                rememberedClick = (Function0) () -> onSomeTextClick();
                composer.t(rememberedClick);
            }
            HostsEmptyScreenKt.VaultAccessSection(false, defaultAccess, onTextChange, (Function0) rememberedClick, null, composer, 3462, 16);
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
     * Rejects a null string through checkNotNullParameter; any non-null text is accepted and
     * dropped.
     */
    private static final Unit onSomeTextChange(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit onSomeTextClick() {
        return Unit.INSTANCE;
    }

    /**
     * The public methods from here on let the field lambdas and stored callbacks reach the private
     * methods. Each one only forwards its arguments and returns the callee's Unit.
     */
    public static Unit someTextChangeHandler(String s) {
        return onSomeTextChange(s);
    }

    public static Unit animatedVisibilityWrapper(AnimatedVisibilityScope scope, Composer composer, int i) {
        return animatedVisibilityContent(scope, composer, i);
    }

    public static Unit someTextButtonWrapper(Composer composer, int i) {
        return someTextButtonContent(composer, i);
    }

    public static Unit accentButtonWrapper(RowScope scope, Composer composer, int i) {
        return accentButtonContent(scope, composer, i);
    }

    public static Unit hostsButtonWrapper(Composer composer, int i) {
        return hostsButtonContent(composer, i);
    }

    public static Unit bottomTextChangeHandler(String s) {
        return onBottomTextChange(s);
    }

    public static Unit emptyButtonWrapper(Composer composer, int i) {
        return emptyButtonContent(composer, i);
    }

    public static Unit emptyTextChangeHandler(String s) {
        return onEmptyButtonTextChange(s);
    }

    public static Unit transparentButtonWrapper(RowScope scope, Composer composer, int i) {
        return transparentButtonContent(scope, composer, i);
    }

    public static Unit hostsTextChangeHandler(String s) {
        return onHostsTextChange(s);
    }

    public static Unit bottomButtonWrapper(Composer composer, int i) {
        return bottomButtonContent(composer, i);
    }

    /**
     * Box keyed 1187272298 in both the field and the trace call, with access (false, true, ""). It
     * differs from someTextButtonContent only in that empty string and its handlers.
     */
    private static final Unit emptyButtonContent(Composer composer, int i) {
        if (composer.p((i & 3) != 2, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1187272298, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsEmptyScreenKt.lambda$1187272298.<anonymous> (HostsEmptyScreen.kt:231)");
            }
            Modifier modifier = BackgroundKt.d(Modifier.Companion, ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground(), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.o(), false);
            int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap compositionLocalMap = composer.r();
            Modifier modifier2 = ComposedModifierKt.e(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(factory);
            } else {
                composer.s();
            }
            Composer composer2 = Updater.c(composer);
            Updater.i(composer2, measurePolicy, nodeCompanion.d());
            Updater.i(composer2, compositionLocalMap, nodeCompanion.f());
            Updater.i(composer2, hashCode, nodeCompanion.c());
            Updater.g(composer2, nodeCompanion.a());
            Updater.i(composer2, modifier2, nodeCompanion.e());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            VaultAccess.DefaultAccess defaultAccess = new VaultAccess.DefaultAccess(false, true, "");
            Object remembered = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (remembered == composerCompanion.a()) {
                // Binds emptyTextChangeHandler, so edits end in onEmptyButtonTextChange.
                remembered = (Function1) value -> emptyTextChangeHandler((String) value);
                composer.t(remembered);
            }
            Function1 onTextChange = (Function1) remembered;
            Object rememberedClick = composer.C();
            if (rememberedClick == composerCompanion.a()) {
                rememberedClick = (Function0) () -> onEmptyButtonClick();
                composer.t(rememberedClick);
            }
            HostsEmptyScreenKt.VaultAccessSection(false, defaultAccess, onTextChange, (Function0) rememberedClick, null, composer, 3462, 16);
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
     * Throws through checkNotNullParameter on null and otherwise ignores the text.
     */
    private static final Unit onEmptyButtonTextChange(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit onEmptyButtonClick() {
        return Unit.INSTANCE;
    }

    /**
     * Unlike the box blocks, this body has no composer.p skip test, so it builds the column on
     * every call. It first rejects a null receiver scope.
     */
    private static final Unit animatedVisibilityContent(AnimatedVisibilityScope AnimatedVisibility, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
        if (ComposerKt.k()) {
            ComposerKt.p(148838584, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsEmptyScreenKt.lambda$148838584.<anonymous> (HostsEmptyScreen.kt:134)");
        }
        // The column's vertical arrangement is Arrangement center, and its horizontal alignment
        // comes from alignment.g(). Both go to ColumnKt.a with flag 54 to produce the measure
        // policy.
        Arrangement.Vertical vertical = Arrangement.INSTANCE.getCenter();
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Horizontal horizontal = alignment.g();
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // The modifier comes from SizeKt.A using the centre alignment, with the trailing false, 2,
        // null in the same default-argument form.
        Modifier modifier = SizeKt.A(modifierCompanion, alignment.getCenter(), false, 2, null);
        MeasurePolicy measurePolicy = ColumnKt.a(vertical, horizontal, composer, 54);
        int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
        CompositionLocalMap compositionLocalMap = composer.r();
        Modifier modifier2 = ComposedModifierKt.e(composer, modifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 factory = nodeCompanion.b();
        // The node is opened in the same order as in the box blocks, but here the child content is
        // a column scope instead of a box.
        if (composer.j() == null) {
            ComposablesKt.d();
        }
        composer.H();
        if (composer.e()) {
            composer.X(factory);
        } else {
            composer.s();
        }
        Composer composer2 = Updater.c(composer);
        Updater.i(composer2, measurePolicy, nodeCompanion.d());
        Updater.i(composer2, compositionLocalMap, nodeCompanion.f());
        Updater.i(composer2, hashCode, nodeCompanion.c());
        Updater.g(composer2, nodeCompanion.a());
        Updater.i(composer2, modifier2, nodeCompanion.e());
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        // The icon is loaded from the R.drawable.ic_nav_hosts vector resource. It is followed by a
        // spacer whose size is built from Dp.m(30), and both sit inside the column before
        // composer.v.
        EmptyScreenShapedIcon.EmptyScreenShapedIcon(VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_nav_hosts, composer, 54), null, null, composer, 0, 6);
        SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(30)), composer, 6);
        composer.v();
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text sink for the hosts box. It throws through checkNotNullParameter on null and otherwise
     * ignores the text.
     */
    private static final Unit onHostsTextChange(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Row-scoped accent label. Its skip test masks 17 and compares the result with 16. For
     * example, i = 16 gives 16 & 17 = 16 and skips, while i = 17 gives 17 and draws, as does i =
     * 0.
     */
    private static final Unit accentButtonContent(RowScope AccentTermiusButton, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(AccentTermiusButton, "$this$AccentTermiusButton");
        if (composer.p((i & 17) != 16, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1064323832, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsEmptyScreenKt.lambda$-1064323832.<anonymous> (HostsEmptyScreen.kt:200)");
            }
            // The label text is R.string.continue_title. It uses the theme button typography and
            // the alignment from TextAlign.Companion.a().
            String str = StringResources_androidKt.b(R.string.continue_title, composer, 6);
            TextStyle textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getButton();
            int textAlign = TextAlign.Companion.a();
            // The modifier is PaddingKt.p over Modifier.Companion with 0 and Dp.m(10) and defaults
            // flag 1. The flags 48, 0 and 130044 are passed through as given.
            TextKt.j(str, PaddingKt.p(Modifier.Companion, 0.0f, Dp.m(10), 1, null), 0L, null, 0L, null, null, null, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 130044);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the same skip rule as accentButtonContent. The label is R.string.discover_local_hosts,
     * drawn in the theme textColor.
     */
    private static final Unit transparentButtonContent(RowScope TransparentTermiusButton, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(TransparentTermiusButton, "$this$TransparentTermiusButton");
        if (composer.p((i & 17) != 16, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1399024780, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsEmptyScreenKt.lambda$-1399024780.<anonymous> (HostsEmptyScreen.kt:215)");
            }
            String str = StringResources_androidKt.b(R.string.discover_local_hosts, composer, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            long textColor = extendedMaterialTheme.getColors(composer, 6).getTextColor();
            TextStyle textStyle = extendedMaterialTheme.getTypography(composer, 6).getButton();
            // Unlike the accent label, this call passes null for the modifier and places the
            // colour long third. It also uses 130042 as its defaults flag, not 130044.
            TextKt.j(str, null, textColor, null, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 130042);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Box keyed -1440234423 with access (true, true, ""). Text edits route through
     * hostsTextChangeHandler to onHostsTextChange, and clicks route to onHostsActionClick.
     */
    private static final Unit hostsButtonContent(Composer composer, int i) {
        if (composer.p((i & 3) != 2, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1440234423, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsEmptyScreenKt.lambda$-1440234423.<anonymous> (HostsEmptyScreen.kt:277)");
            }
            Modifier modifier = BackgroundKt.d(Modifier.Companion, ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground(), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.o(), false);
            int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap compositionLocalMap = composer.r();
            Modifier modifier2 = ComposedModifierKt.e(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(factory);
            } else {
                composer.s();
            }
            Composer composer2 = Updater.c(composer);
            Updater.i(composer2, measurePolicy, nodeCompanion.d());
            Updater.i(composer2, compositionLocalMap, nodeCompanion.f());
            Updater.i(composer2, hashCode, nodeCompanion.c());
            Updater.g(composer2, nodeCompanion.a());
            Updater.i(composer2, modifier2, nodeCompanion.e());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            VaultAccess.DefaultAccess defaultAccess = new VaultAccess.DefaultAccess(true, true, "");
            Object remembered = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (remembered == composerCompanion.a()) {
                remembered = (Function1) value -> hostsTextChangeHandler((String) value);
                composer.t(remembered);
            }
            Function1 onTextChange = (Function1) remembered;
            Object rememberedClick = composer.C();
            if (rememberedClick == composerCompanion.a()) {
                rememberedClick = (Function0) () -> onHostsActionClick();
                composer.t(rememberedClick);
            }
            // Same VaultAccessSection call as the other boxes; only the access value and callbacks
            // change.
            HostsEmptyScreenKt.VaultAccessSection(false, defaultAccess, onTextChange, (Function0) rememberedClick, null, composer, 3462, 16);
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
     * Getters exist for the three Function3 lambdas only. Each returns the static field assigned
     * when the class was initialised.
     */
    public final Function3 getAccentButtonLambda() {
        return accentButtonLambda;
    }

    public final Function3 getTransparentButtonLambda() {
        return transparentButtonLambda;
    }

    public final Function3 getAnimatedVisibilityLambda() {
        return animatedVisibilityLambda;
    }
}
