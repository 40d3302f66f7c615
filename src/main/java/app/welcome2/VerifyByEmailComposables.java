/*
 * Holds three cached composable lambdas. One draws the back-arrow icon with
 * ColorTokens.getPaletteK(). The other two render
 * WelcomeSignInVerifyByEmailScreenKt.WelcomeSignInVerifyByEmailContent inside a box filled with
 * WelcomeColors.getBackgroundColor(), using a fixed email string and callbacks that do nothing.
 * Each lambda is built once, in a static field, through ComposableLambdaKt.b, keyed by the same
 * integer it later reports to ComposerKt.p when ComposerKt.k() is true. Only the icon lambda can
 * be reached from outside, through getBackIconContent on the shared INSTANCE.
 */
package app.welcome2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeColors;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import app.theme.colors.ColorTokens;

import kotlin.Unit;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Every field is static, so INSTANCE serves only as the receiver for getBackIconContent.
 */
public final class VerifyByEmailComposables {
    public static final VerifyByEmailComposables INSTANCE = new VerifyByEmailComposables();

    /**
     * Despite its name, this lambda draws the back-arrow icon rather than a progress indicator,
     * and getBackIconContent returns it.
     */
    private static Function2 progressIndicatorContent = ComposableLambdaKt.b(-1226352569, false,
            (Function2) (composer, changed) -> lambda$1226352569$lambda$1((Composer) composer, (Integer) changed));

    /**
     * Renders the content with false as its first argument and 1 as the last int argument.
     */
    private static Function2 verifyByEmailPreviewDisabled = ComposableLambdaKt.b(-1342807693, false,
            (Function2) (composer, changed) -> lambda$1342807693$lambda$4((Composer) composer, (Integer) changed));

    /**
     * Builds the same box and callbacks as the lambda above, but passes true as the first argument
     * and 0 as the last int.
     */
    private static Function2 verifyByEmailPreviewEnabled = ComposableLambdaKt.b(2032929145, false,
            (Function2) (composer, changed) -> lambda$2032929145$lambda$6((Composer) composer, (Integer) changed));

    private static final Unit lambda$1226352569$lambda$1(Composer composer, int changed) {
        // composer.p gets false as its first argument exactly when the low two bits of changed
        // equal 2; for example, changed = 2 gives 2 & 3 = 2. Whenever p returns false, the else
        // branch calls composer.K() and no icon is emitted.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            // Each ComposerKt.p marker pairs with the ComposerKt.o() after the body, so both must
            // stay behind the same ComposerKt.k() check.
            if (ComposerKt.k()) {
                ComposerKt.p(-1226352569, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInVerifyByEmailScreenKt.lambda$-1226352569.<anonymous> (WelcomeSignInVerifyByEmailScreen.kt:286)");
            }
            // The ArrowBack vector comes from the auto-mirrored icon set, so it flips under
            // right-to-left layouts.
            IconKt.e(ArrowBackKt.a(Icons.AutoMirrored.Filled.INSTANCE), null, null, ColorTokens.getPaletteK(), composer, 48, 4);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda$1342807693$lambda$4(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1342807693, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInVerifyByEmailScreenKt.lambda$-1342807693.<anonymous> (WelcomeSignInVerifyByEmailScreen.kt:305)");
            }
            // BackgroundKt.d wraps the modifier produced by SizeKt.f, so the background colour
            // covers whatever area that modifier gives the box.
            Modifier background = BackgroundKt.d(SizeKt.f(Modifier.Companion, 0.0f, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            MeasurePolicy boxPolicy = BoxKt.i(Alignment.Companion.o(), false);
            // keyHash, the local map and the materialized modifier are all read before
            // composer.H(). They are then written into the node by the Updater calls below, in the
            // same order every node in this code uses.
            int keyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materialized = ComposedModifierKt.e(composer, background);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            // The factory is passed only on the composer.e() branch; the other branch calls
            // composer.s() and leaves the factory unused.
            if (composer.e()) {
                composer.X(factory);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, boxPolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, keyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materialized, node.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Each of the three callbacks is first read back from the composer. A new lambda is
            // made and stored with composer.t only when that value equals Composer.Companion.a();
            // otherwise the value read back is cast and reused.
            Object rememberedFirst = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (rememberedFirst == composerCompanion.a()) {
                rememberedFirst = (Function0) () -> lambda$1342807693$lambda$4$lambda$2$lambda$0();
                composer.t(rememberedFirst);
            }
            Function0 firstNoOp = (Function0) rememberedFirst;
            Object rememberedSecond = composer.C();
            if (rememberedSecond == composerCompanion.a()) {
                rememberedSecond = (Function0) () -> lambda$1342807693$lambda$4$lambda$3$lambda$1();
                composer.t(rememberedSecond);
            }
            Function0 secondNoOp = (Function0) rememberedSecond;
            Object rememberedThird = composer.C();
            if (rememberedThird == composerCompanion.a()) {
                rememberedThird = (Function0) () -> lambda$1342807693$lambda$4$lambda$3$lambda$2();
                composer.t(rememberedThird);
            }
            // All three callbacks are the no-op lambdas above, so any action triggered inside the
            // content does nothing here.
            WelcomeSignInVerifyByEmailScreenKt.WelcomeSignInVerifyByEmailContent(false, "jane.doe@mail.example", true, false, firstNoOp, secondNoOp, (Function0) rememberedThird, composer, 1797552, 1);
            // This composer.v() matches the composer.H() opened for the box. It must follow the
            // content call so the content stays inside the box.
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
     * Returns Unit with no side effects; it serves as the first callback of the false-argument
     * render.
     */
    private static final Unit lambda$1342807693$lambda$4$lambda$2$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit with no side effects; it serves as the second callback.
     */
    private static final Unit lambda$1342807693$lambda$4$lambda$3$lambda$1() {
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit with no side effects; it serves as the third callback.
     */
    private static final Unit lambda$1342807693$lambda$4$lambda$3$lambda$2() {
        return Unit.INSTANCE;
    }

    /**
     * Same trace guard, box, background and remembered callbacks as the lambda above; only the
     * arguments passed to the content differ.
     */
    private static final Unit lambda$2032929145$lambda$6(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(2032929145, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInVerifyByEmailScreenKt.lambda$2032929145.<anonymous> (WelcomeSignInVerifyByEmailScreen.kt:330)");
            }
            Modifier background = BackgroundKt.d(SizeKt.f(Modifier.Companion, 0.0f, 1, null), WelcomeColors.getBackgroundColor(), null, 2, null);
            MeasurePolicy boxPolicy = BoxKt.i(Alignment.Companion.o(), false);
            int keyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materialized = ComposedModifierKt.e(composer, background);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(factory);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, boxPolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, keyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materialized, node.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Object rememberedFirst = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (rememberedFirst == composerCompanion.a()) {
                rememberedFirst = (Function0) () -> lambda$2032929145$lambda$6$lambda$3$lambda$0();
                composer.t(rememberedFirst);
            }
            Function0 firstNoOp = (Function0) rememberedFirst;
            Object rememberedSecond = composer.C();
            if (rememberedSecond == composerCompanion.a()) {
                rememberedSecond = (Function0) () -> lambda$2032929145$lambda$6$lambda$3$lambda$1();
                composer.t(rememberedSecond);
            }
            Function0 secondNoOp = (Function0) rememberedSecond;
            Object rememberedThird = composer.C();
            if (rememberedThird == composerCompanion.a()) {
                rememberedThird = (Function0) () -> lambda$2032929145$lambda$6$lambda$3$lambda$2();
                composer.t(rememberedThird);
            }
            // Here the first argument is true and the two trailing ints are 1797558 and 0, against
            // false, 1797552 and 1 in the other lambda.
            WelcomeSignInVerifyByEmailScreenKt.WelcomeSignInVerifyByEmailContent(true, "jane.doe@mail.example", true, false, firstNoOp, secondNoOp, (Function0) rememberedThird, composer, 1797558, 0);
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda$2032929145$lambda$6$lambda$3$lambda$0() {
        return Unit.INSTANCE;
    }

    private static final Unit lambda$2032929145$lambda$6$lambda$3$lambda$1() {
        return Unit.INSTANCE;
    }

    private static final Unit lambda$2032929145$lambda$6$lambda$3$lambda$2() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the static back-arrow lambda, the same object on every call.
     */
    public final Function2 getBackIconContent() {
        return progressIndicatorContent;
    }
}
