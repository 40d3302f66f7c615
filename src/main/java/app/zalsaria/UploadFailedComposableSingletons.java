/*
 * Holds ten prebuilt Compose content lambdas for an upload-failure bottom sheet: four button
 * labels, an error text, a drag handle and four whole sheet bodies. Each static field wraps one
 * public adapter method through ComposableLambdaKt.b with a numeric key, and that adapter forwards
 * to a private build method which passes the same key to ComposerKt.p. Every build method first
 * calls composer.p with a mask of its key and, when that returns false, calls only composer.K. The
 * four sheet bodies build a Box node filled with the theme background by one shared call sequence,
 * then hand a callback that does nothing to a content function of
 * UploadFailedDetailsBottomSheetKt.
 */
package app.zalsaria;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

import app.theme.ExtendedMaterialTheme;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.BottomSheetDefaults;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class UploadFailedComposableSingletons {
    /**
     * All state is static, so this instance exists only so callers have something to call the
     * getters on.
     */
    public static final UploadFailedComposableSingletons INSTANCE = new UploadFailedComposableSingletons();

    /**
     * Key -682646310 matches the one buildSpacer passes to ComposerKt.p; the Integer argument is
     * unboxed on its way to the int parameter, so a null would throw NullPointerException.
     */
    private static Function2 spacerContent =
            ComposableLambdaKt.b(
                    -682646310,
                    false,
                    (Function2) (given0, given1) -> spacerContentLambda((Composer) given0, (Integer) given1)
            );

    /**
     * Despite the Main name, this forwards to buildGotItButton and renders the got-it label under
     * key -1899271696.
     */
    private static Function3 gotItButtonContentMain =
            ComposableLambdaKt.b(
                    -1899271696,
                    false,
                    (Function3) (given0, given1, given2) -> gotItButtonContentMainLambda((RowScope) given0,
                            (Composer) given1, (Integer) given2)
            );

    /**
     * Body text in the theme's error color, built by buildDirectoryErrorText under key -986419439.
     */
    private static Function2 directoryErrorTextContent =
            ComposableLambdaKt.b(
                    -986419439,
                    false,
                    (Function2) (given0, given1) -> directoryErrorTextContentLambda((Composer) given0, (Integer) given1)
            );

    /**
     * Renders the try-again label through buildRetryButton under key -774170042.
     */
    private static Function3 retryButtonContent =
            ComposableLambdaKt.b(
                    -774170042,
                    false,
                    (Function3) (given0, given1, given2) -> retryButtonContentLambda((RowScope) given0,
                            (Composer) given1, (Integer) given2)
            );

    /**
     * Forwards to buildGotItButtonMain, which renders the try-again label, so its output matches
     * retryButtonContent and only the key differs.
     */
    private static Function3 retryButtonContentAccent =
            ComposableLambdaKt.b(
                    -139460870,
                    false,
                    (Function3) (given0, given1, given2) -> retryButtonContentAccentLambda((RowScope) given0,
                            (Composer) given1, (Integer) given2)
            );

    /**
     * Renders the got-it label through buildGotItDialogButton; same output as
     * gotItButtonContentMain under key -207415339.
     */
    private static Function3 gotItButtonContent =
            ComposableLambdaKt.b(
                    -207415339,
                    false,
                    (Function3) (given0, given1, given2) -> gotItButtonContentLambda((RowScope) given0,
                            (Composer) given1, (Integer) given2)
            );

    /**
     * Sheet body showing the unavailable content, built by buildActionSheet.
     */
    private static Function2 actionSheetContent =
            ComposableLambdaKt.b(
                    181598195,
                    false,
                    (Function2) (given0, given1) -> actionSheetContentLambda((Composer) given0, (Integer) given1)
            );

    /**
     * Sheet body showing the no-directory content for the path "/tmp", built by buildTmpLink.
     */
    private static Function2 tmpLinkContent =
            ComposableLambdaKt.b(
                    440039759,
                    false,
                    (Function2) (given0, given1) -> tmpLinkContentLambda((Composer) given0, (Integer) given1)
            );

    /**
     * Sheet body showing the failed content with a fixed path and message, built by
     * buildAddFileMessage.
     */
    private static Function2 addFileMessageContent =
            ComposableLambdaKt.b(
                    1861058988,
                    false,
                    (Function2) (given0, given1) -> addFileMessageContentLambda((Composer) given0, (Integer) given1)
            );

    /**
     * Sheet body showing the cannot-read content, built by buildDetailsSheet.
     */
    private static Function2 detailsSheetContent =
            ComposableLambdaKt.b(
                    534869744,
                    false,
                    (Function2) (given0, given1) -> detailsSheetContentLambda((Composer) given0, (Integer) given1)
            );

    /**
     * Emits a Box filled with the theme background whose only child is the cannot-read content,
     * given a Function0 that calls noOpAction.
     */
    private static final Unit buildDetailsSheet(Composer composer, int key) {

        // Mask 3 keeps the low two bits: key 2 gives 2 and a false first argument, while key 0 or
        // 1 gives a true one; the else branch does nothing but call composer.K.
        if (composer.p((key & 3) != 2, key & 1)) {
            // ComposerKt.p and ComposerKt.o run only when ComposerKt.k() is true, and they bracket
            // the body with this lambda's key and a fixed label string.
            if (ComposerKt.k()) {
                ComposerKt.p(534869744, key,
                        -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.ComposableSingletons$UploadFailedDetailsBottomSheetKt.lambda$534869744.<anonymous> (UploadFailedDetailsBottomSheet.kt:510)");
            }


            // Only the background color comes from the theme; the remaining arguments are the same
            // fixed values the other three sheet bodies use.
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.BackgroundKt.d(
                    androidx.compose.ui.Modifier.Companion,
                    ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground(),
                    null,
                    2,
                    null
            );

            // Measure policy from BoxKt.i with Alignment.Companion.o() and false, the same pair
            // used by every sheet body here.
            MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.i(
                    Alignment.Companion.o(),
                    false
            );

            // Long.hashCode folds the 64-bit value into an int by XOR of its two halves, e.g.
            // 0x0000000100000002 becomes 1 ^ 2 = 3.
            int state = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.r();
            androidx.compose.ui.Modifier boxModifier = ComposedModifierKt.e(composer, modifier);

            androidx.compose.ui.node.ComposeUiNode.Companion composeUiNodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;

            Function0 factoryLambda = composeUiNodeCompanion.b();

            // ComposablesKt.d() runs only when composer.j() is null, and always before
            // composer.H() and the node work below.
            if (composer.j() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }

            composer.H();

            // composer.e() picks between passing the ComposeUiNode.Companion.b() factory to
            // composer.X and calling composer.s(); exactly one of them runs before the Updater
            // writes.
            if (composer.e()) {
                composer.X(factoryLambda);
            } else {
                composer.s();
            }

            Composer boxComposer = Updater.c(composer);

            // Writes the measure policy, the composition locals, the hashed key and the modifier
            // against the companion's d, f, c and e accessors, with the Updater.g call on a()
            // between the key and the modifier; the three other sheet bodies repeat this order.
            Updater.i(boxComposer, boxMeasurePolicy, composeUiNodeCompanion.d());
            Updater.i(boxComposer, currentCompositionLocalMap, composeUiNodeCompanion.f());
            Updater.i(boxComposer, state, composeUiNodeCompanion.c());
            Updater.g(boxComposer, composeUiNodeCompanion.a());
            Updater.i(boxComposer, boxModifier, composeUiNodeCompanion.e());

            androidx.compose.foundation.layout.BoxScopeInstance scope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;

            // The object from composer.C() is reused unless it is Composer.Companion.a(); only
            // then is a new Function0 built and handed to composer.t, and a reused object of
            // another type would fail the Function0 cast.
            Object existing = composer.C();
            Object actionLambda;
            if (existing == Composer.Companion.a()) {
                actionLambda = (Function0) (() -> noOpAction());
                composer.t(actionLambda);
            } else {
                actionLambda = existing;
            }

            // The content gets the callback, which returns Unit and has no other effect when
            // invoked.
            UploadFailedDetailsBottomSheetKt.UploadFailedDetailsBottomSheetContentCannotRead(
                    (Function0) actionLambda,
                    null,
                    composer,
                    6,
                    2
            );

            // composer.v() runs on the same path as composer.H() above; keep both on every path
            // through the body when editing.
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
     * Returns Unit with no side effect, so the cannot-read sheet's action changes nothing.
     */
    private static final Unit noOpAction() {
        return Unit.INSTANCE;
    }

    /**
     * Shows the try-again string in the theme's button text style; the RowScope receiver is
     * null-checked and otherwise unused.
     */
    private static final Unit buildGotItButtonMain(RowScope $this$AccentTermiusButton, Composer composer, int key) {
        // Kotlin's parameter check throws NullPointerException naming the receiver when it is
        // null.
        Intrinsics.checkNotNullParameter($this$AccentTermiusButton, "$this$AccentTermiusButton");
        // Mask 17 keeps bits 0 and 4: key 16 gives 16 and a false first argument, while key 17
        // gives 17 and key 0 gives 0, both true.
        if (composer.p((key & 17) != 16, key & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-139460870, key, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.ComposableSingletons$UploadFailedDetailsBottomSheetKt.lambda$-139460870.<anonymous> (UploadFailedDetailsBottomSheet.kt:366)");
            }

            String text = StringResources_androidKt.b(
                    R.string.instant_upload_details_try_again,
                    composer,
                    6
            );

            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle style = theme.getTypography(composer, 6).getButtonText();

            // Only the text and the style are set; every other slot is zero, false or null.
            TextKt.j(text, null, 0L, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 0, 0, 131070);

            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }

        return Unit.INSTANCE;
    }

    /**
     * Same body as buildGotItButtonMain but with the got-it string and key -1899271696.
     */
    private static final Unit buildGotItButton(RowScope $this$AccentTermiusButton, Composer composer, int key) {
        Intrinsics.checkNotNullParameter($this$AccentTermiusButton, "$this$AccentTermiusButton");
        if (composer.p((key & 17) != 16, key & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1899271696, key, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.ComposableSingletons$UploadFailedDetailsBottomSheetKt.lambda$-1899271696.<anonymous> (UploadFailedDetailsBottomSheet.kt:172)");
            }

            String text = StringResources_androidKt.b(
                    R.string.instant_upload_details_got_it,
                    composer,
                    6
            );

            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle style = theme.getTypography(composer, 6).getButtonText();

            TextKt.j(text, null, 0L, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 0, 0, 131070);

            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }

        return Unit.INSTANCE;
    }

    /**
     * Identical to buildGotItButton apart from key -207415339, so both got-it lambdas draw the
     * same label.
     */
    private static final Unit buildGotItDialogButton(RowScope $this$AccentTermiusButton, Composer composer, int key) {
        Intrinsics.checkNotNullParameter($this$AccentTermiusButton, "$this$AccentTermiusButton");
        if (composer.p((key & 17) != 16, key & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-207415339, key, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.ComposableSingletons$UploadFailedDetailsBottomSheetKt.lambda$-207415339.<anonymous> (UploadFailedDetailsBottomSheet.kt:453)");
            }

            String text = StringResources_androidKt.b(
                    R.string.instant_upload_details_got_it,
                    composer,
                    6
            );

            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle style = theme.getTypography(composer, 6).getButtonText();

            TextKt.j(text, null, 0L, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 0, 0, 131070);

            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }

        return Unit.INSTANCE;
    }

    /**
     * Despite its name, draws the Material 3 bottom-sheet drag handle with every parameter left at
     * the values shown.
     */
    private static final Unit buildSpacer(Composer composer, int key) {
        if (composer.p((key & 3) != 2, key & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-682646310, key, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.ComposableSingletons$UploadFailedDetailsBottomSheetKt.lambda$-682646310.<anonymous> (UploadFailedDetailsBottomSheet.kt:62)");
            }

            BottomSheetDefaults.INSTANCE.DragHandle_lgZ2HuY(
                    null,
                    0.0f,
                    0.0f,
                    null,
                    0L,
                    composer,
                    196608,
                    31
            );

            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }

        return Unit.INSTANCE;
    }

    /**
     * Try-again label again, matching buildGotItButtonMain except for key -774170042.
     */
    private static final Unit buildRetryButton(RowScope $this$AccentTermiusButton, Composer composer, int key) {
        Intrinsics.checkNotNullParameter($this$AccentTermiusButton, "$this$AccentTermiusButton");
        if (composer.p((key & 17) != 16, key & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-774170042, key, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.ComposableSingletons$UploadFailedDetailsBottomSheetKt.lambda$-774170042.<anonymous> (UploadFailedDetailsBottomSheet.kt:250)");
            }

            String text = StringResources_androidKt.b(
                    R.string.instant_upload_details_try_again,
                    composer,
                    6
            );

            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle style = theme.getTypography(composer, 6).getButtonText();

            TextKt.j(text, null, 0L, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 0, 0, 131070);

            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }

        return Unit.INSTANCE;
    }

    /**
     * Unlike the button labels, this sets a text color, the theme's error text color, as well as
     * text and style, and uses body typography instead of button typography.
     */
    private static final Unit buildDirectoryErrorText(Composer composer, int key) {
        if (composer.p((key & 3) != 2, key & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-986419439, key, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.ComposableSingletons$UploadFailedDetailsBottomSheetKt.lambda$-986419439.<anonymous> (UploadFailedDetailsBottomSheet.kt:225)");
            }

            String text = StringResources_androidKt.b(
                    R.string.instant_upload_details_directory_error,
                    composer,
                    6
            );

            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle style = theme.getTypography(composer, 6).getBodyText();

            long textColor = theme.getColors(composer, 6).getErrorText();

            TextKt.j(text, null, textColor, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 0, 0, 131066);

            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }

        return Unit.INSTANCE;
    }

    /**
     * Callback body for the failed-upload sheet; throws NullPointerException on a null string and
     * otherwise ignores it.
     */
    private static final Unit ignoreInput(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        return Unit.INSTANCE;
    }

    /**
     * Builds the same themed Box as buildDetailsSheet, then shows the no-directory content for the
     * path "/tmp" with a String callback.
     */
    private static final Unit buildTmpLink(Composer composer, int key) {
        if (composer.p((key & 3) != 2, key & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(440039759, key, -1,
                "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.ComposableSingletons$UploadFailedDetailsBottomSheetKt.lambda$440039759.<anonymous> (UploadFailedDetailsBottomSheet.kt:481)");
          }

            androidx.compose.ui.Modifier rootModifier = androidx.compose.foundation.BackgroundKt.d(
                    androidx.compose.ui.Modifier.Companion,
                    ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground(),
                    null,
                    2,
                    null
            );

            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.i(
                    Alignment.Companion.o(),
                    false
            );

            int compositeKey = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(composer, 0));
            CompositionLocalMap compositionLocalMap = composer.r();
            androidx.compose.ui.Modifier modifierChain = ComposedModifierKt.e(composer, rootModifier);

            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.b();

            if (composer.j() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }
            composer.H();

            if (composer.e()) {
                composer.X(constructor);
            } else {
                composer.s();
            }

            Composer composerRef = Updater.c(composer);

            Updater.i(composerRef, measurePolicy, nodeCompanion.d());
            Updater.i(composerRef, compositionLocalMap, nodeCompanion.f());
            Updater.i(composerRef, compositeKey, nodeCompanion.c());
            Updater.g(composerRef, nodeCompanion.a());
            Updater.i(composerRef, modifierChain, nodeCompanion.e());

            androidx.compose.foundation.layout.BoxScopeInstance rowScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;

            // Same reuse rule as in buildDetailsSheet, but a reused object must be a Function1; a
            // new one routes to ignoreSelectionLambda.
            Object callbackHolder = composer.C();
            Object resolvedCallback = callbackHolder;

            if (callbackHolder == Composer.Companion.a()) {
                resolvedCallback = (Function1) (given0 -> ignoreSelectionLambda((String) given0));
                composer.t(resolvedCallback);
            }

            UploadFailedDetailsBottomSheetKt.UploadFailedDetailsBottomSheetContentNoDirectory(
                    "/tmp",
                    (Function1) resolvedCallback,
                    null,
                    composer,
                    54,
                    4
            );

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
     * Null-checks and discards the string passed by the no-directory content.
     */
    private static final Unit ignoreSelection(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        return Unit.INSTANCE;
    }

    /**
     * Same Box sequence as buildDetailsSheet, showing the unavailable content with a Function0
     * that calls noOpCallback.
     */
    private static final Unit buildActionSheet(Composer composer, int key) {
        if (composer.p((key & 3) != 2, key & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(181598195, key, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.ComposableSingletons$UploadFailedDetailsBottomSheetKt.lambda$181598195.<anonymous> (UploadFailedDetailsBottomSheet.kt:468)");
            }

            androidx.compose.ui.Modifier rootModifier = androidx.compose.foundation.BackgroundKt.d(
                    androidx.compose.ui.Modifier.Companion,
                    ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground(),
                    null,
                    2,
                    null
            );

            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.i(
                    Alignment.Companion.o(),
                    false
            );

            int compositeKey = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(composer, 0));
            CompositionLocalMap compositionLocalMap = composer.r();
            androidx.compose.ui.Modifier modifierChain = ComposedModifierKt.e(composer, rootModifier);

            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.b();

            if (composer.j() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }
            composer.H();

            if (composer.e()) {
                composer.X(constructor);
            } else {
                composer.s();
            }

            Composer composerRef = Updater.c(composer);

            Updater.i(composerRef, measurePolicy, nodeCompanion.d());
            Updater.i(composerRef, compositionLocalMap, nodeCompanion.f());
            Updater.i(composerRef, compositeKey, nodeCompanion.c());
            Updater.g(composerRef, nodeCompanion.a());
            Updater.i(composerRef, modifierChain, nodeCompanion.e());

            androidx.compose.foundation.layout.BoxScopeInstance rowScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;

            Object callbackHolder = composer.C();
            Object resolvedCallback = callbackHolder;

            // Only when composer.C() returns Composer.Companion.a() is a new callback built;
            // otherwise the existing object is passed on after a Function0 cast.
            if (callbackHolder == Composer.Companion.a()) {
                resolvedCallback = (Function0) (() -> noOpCallback());
                composer.t(resolvedCallback);
            }

            UploadFailedDetailsBottomSheetKt.UploadFailedDetailsBottomSheetContentUnavailable(
                    (Function0) resolvedCallback,
                    null,
                    composer,
                    6,
                    2
            );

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
     * Returns Unit with no side effect, so the unavailable sheet's action changes nothing.
     */
    private static final Unit noOpCallback() {
        return Unit.INSTANCE;
    }

    /**
     * Same Box sequence again, showing the failed content with the path "/tmp", the message "Add
     * the file again and retry upload" and a String callback that ignores its input.
     */
    private static final Unit buildAddFileMessage(Composer composer, int key) {
        if (composer.p((key & 3) != 2, key & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1861058988, key, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.ComposableSingletons$UploadFailedDetailsBottomSheetKt.lambda$1861058988.<anonymous> (UploadFailedDetailsBottomSheet.kt:494)");
            }

            androidx.compose.ui.Modifier rootModifier = androidx.compose.foundation.BackgroundKt.d(
                    androidx.compose.ui.Modifier.Companion,
                    ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground(),
                    null,
                    2,
                    null
            );

            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.i(
                    Alignment.Companion.o(),
                    false
            );

            int compositeKey = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(composer, 0));
            CompositionLocalMap compositionLocalMap = composer.r();
            androidx.compose.ui.Modifier modifierChain = ComposedModifierKt.e(composer, rootModifier);

            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.b();

            if (composer.j() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }
            composer.H();

            if (composer.e()) {
                composer.X(constructor);
            } else {
                composer.s();
            }

            Composer composerRef = Updater.c(composer);

            Updater.i(composerRef, measurePolicy, nodeCompanion.d());
            Updater.i(composerRef, compositionLocalMap, nodeCompanion.f());
            Updater.i(composerRef, compositeKey, nodeCompanion.c());
            Updater.g(composerRef, nodeCompanion.a());
            Updater.i(composerRef, modifierChain, nodeCompanion.e());

            androidx.compose.foundation.layout.BoxScopeInstance rowScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;

            Object callbackHolder = composer.C();
            Object resolvedCallback = callbackHolder;

            // A new callback routes to ignoreInputLambda; an existing object is cast to Function1
            // as it is.
            if (callbackHolder == Composer.Companion.a()) {
                resolvedCallback = (Function1) (given0 -> ignoreInputLambda((String) given0));
                composer.t(resolvedCallback);
            }

            UploadFailedDetailsBottomSheetKt.UploadFailedDetailsBottomSheetContentFailed(
                    "/tmp",
                    "Add the file again and retry upload",
                    (Function1) resolvedCallback,
                    null,
                    composer,
                    438,
                    8
            );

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
     * Each getter returns the same static object on every call; the fields are assigned only when
     * the class is initialized.
     */
    public final Function2 getSpacerContent() {
        return spacerContent;
    }

    /**
     * Returns the lambda that draws the try-again label, despite the Accent name.
     */
    public final Function3 getRetryButtonContentAccent() {
        return retryButtonContentAccent;
    }

    /**
     * Returns the got-it label lambda backed by buildGotItButton.
     */
    public final Function3 getGotItButtonContentMain() {
        return gotItButtonContentMain;
    }

    public final Function3 getGotItButtonContent() {
        return gotItButtonContent;
    }

    public final Function3 getRetryButtonContent() {
        return retryButtonContent;
    }

    public final Function2 getDirectoryErrorTextContent() {
        return directoryErrorTextContent;
    }

    // ===== Lambda adapters =====

    public static Unit spacerContentLambda(Composer composer, int key) {
        // Public static bridges called by the field lambdas; each passes its arguments unchanged
        // to one private builder and returns that builder's Unit.
        return buildSpacer(composer, key);
    }

    public static Unit addFileMessageContentLambda(Composer composer, int key) {
        return buildAddFileMessage(composer, key);
    }

    public static Unit detailsSheetContentLambda(Composer composer, int key) {
        return buildDetailsSheet(composer, key);
    }

    public static Unit ignoreInputLambda(String str) {
        // This and ignoreSelectionLambda only null-check and drop their string.
        return ignoreInput(str);
    }

    public static Unit retryButtonContentLambda(RowScope $this$AccentTermiusButton, Composer composer, int key) {
        return buildRetryButton($this$AccentTermiusButton, composer, key);
    }

    public static Unit gotItButtonContentMainLambda(RowScope $this$AccentTermiusButton, Composer composer, int key) {
        // Forwards to buildGotItButton, not buildGotItButtonMain; the Main builder draws the
        // try-again label.
        return buildGotItButton($this$AccentTermiusButton, composer, key);
    }

    public static Unit ignoreSelectionLambda(String str) {
        return ignoreSelection(str);
    }

    public static Unit tmpLinkContentLambda(Composer composer, int key) {
        return buildTmpLink(composer, key);
    }

    public static Unit gotItButtonContentLambda(RowScope $this$AccentTermiusButton, Composer composer, int key) {
        return buildGotItDialogButton($this$AccentTermiusButton, composer, key);
    }

    public static Unit retryButtonContentAccentLambda(RowScope $this$AccentTermiusButton, Composer composer, int key) {
        // Routes to buildGotItButtonMain, so the Accent lambda shows the try-again label.
        return buildGotItButtonMain($this$AccentTermiusButton, composer, key);
    }

    public static Unit directoryErrorTextContentLambda(Composer composer, int key) {
        return buildDirectoryErrorText(composer, key);
    }

    public static Unit actionSheetContentLambda(Composer composer, int key) {
        return buildActionSheet(composer, key);
    }
}
