package app.zalsaria;

import a0.n3_2;

import a3.s0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.t6_2;

import app.theme.ExtendedMaterialTheme;

import aw.t_2;

import b1.pg_2;
import b1.q0_2;

import c2.c_2;
import c2.j_2;

import com.server.auditor.ssh.client.R;

import h3.h_2;

import lv.m0_2;

import m3.f4_2;

import u.i_2;

import v1.m_2;

import zv.a_2;
import zv.l_2;
import zv.p_2;
import zv.q_2;

/**
 * Holds prebuilt composable lambdas as statics, so each is created once and keeps its identity
 * across recompositions.
 */
public final class UploadFailedComposableSingletons {
    public static final UploadFailedComposableSingletons INSTANCE = new UploadFailedComposableSingletons();

    /**
     * The first argument to m_2.b is the same key later passed to the trace start inside the
     * lambda body. Keep the two equal when editing.
     */
    private static p_2 spacerContent =
            m_2.b(
                    -682646310,
                    false,
                    (p_2) (given0, given1) -> spacerContentLambda((Composer) given0, (Integer) given1)
            );

    private static q_2 gotItButtonContentMain =
            m_2.b(
                    -1899271696,
                    false,
                    (q_2) (given0, given1, given2) -> gotItButtonContentMainLambda((n3_2) given0,
                            (Composer) given1, (Integer) given2)
            );

    private static p_2 directoryErrorTextContent =
            m_2.b(
                    -986419439,
                    false,
                    (p_2) (given0, given1) -> directoryErrorTextContentLambda((Composer) given0, (Integer) given1)
            );

    private static q_2 retryButtonContent =
            m_2.b(
                    -774170042,
                    false,
                    (q_2) (given0, given1, given2) -> retryButtonContentLambda((n3_2) given0,
                            (Composer) given1, (Integer) given2)
            );

    private static q_2 retryButtonContentAccent =
            m_2.b(
                    -139460870,
                    false,
                    (q_2) (given0, given1, given2) -> retryButtonContentAccentLambda((n3_2) given0,
                            (Composer) given1, (Integer) given2)
            );

    private static q_2 gotItButtonContent =
            m_2.b(
                    -207415339,
                    false,
                    (q_2) (given0, given1, given2) -> gotItButtonContentLambda((n3_2) given0,
                            (Composer) given1, (Integer) given2)
            );

    private static p_2 actionSheetContent =
            m_2.b(
                    181598195,
                    false,
                    (p_2) (given0, given1) -> actionSheetContentLambda((Composer) given0, (Integer) given1)
            );

    private static p_2 tmpLinkContent =
            m_2.b(
                    440039759,
                    false,
                    (p_2) (given0, given1) -> tmpLinkContentLambda((Composer) given0, (Integer) given1)
            );

    private static p_2 addFileMessageContent =
            m_2.b(
                    1861058988,
                    false,
                    (p_2) (given0, given1) -> addFileMessageContentLambda((Composer) given0, (Integer) given1)
            );

    private static p_2 detailsSheetContent =
            m_2.b(
                    534869744,
                    false,
                    (p_2) (given0, given1) -> detailsSheetContentLambda((Composer) given0, (Integer) given1)
            );

    private static final m0_2 buildDetailsSheet(Composer composer, int key) {

        // Two-argument content: bits 0 and 1 of key carry the change state. When they equal 2
        // (nothing changed) and skipping is allowed, the body is skipped via composer.K().
        if (composer.p((key & 3) != 2, key & 1)) {
            // The trace start here must be paired with ComposerKt.o() at the end of the branch.
            if (ComposerKt.k()) {
                ComposerKt.p(534869744, key,
                        -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.ComposableSingletons$UploadFailedDetailsBottomSheetKt.lambda$534869744.<anonymous> (UploadFailedDetailsBottomSheet.kt:510)");
            }


            c2.m_2 modifier = u.i_2.d(
                    c2.m_2.a_5,
                    ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground(),
                    null,
                    2,
                    null
            );

            s0_2 boxMeasurePolicy = a0.r_2.i(
                    c_2.a.o(),
                    false
            );

            int state = Long.hashCode(androidx.compose.runtime.m_2.b(composer, 0));
            f0_2 currentCompositionLocalMap = composer.r();
            c2.m_2 boxModifier = j_2.e(composer, modifier);

            androidx.compose.ui.node.c_2.a_2 composeUiNodeCompanion = androidx.compose.ui.node.c_2.i_4;

            a_2 factoryLambda = composeUiNodeCompanion.b();

            // The node can only be emitted under an applier; without one this call fails before
            // anything is written.
            if (composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }

            // Starts the node group. It must be closed by composer.v() after the children, or the
            // slot table gets out of balance.
            composer.H();

            // When inserting, the node is created from the factory; on recomposition the existing
            // node is reused.
            if (composer.e()) {
                composer.X(factoryLambda);
            } else {
                composer.s();
            }

            Composer boxComposer = t6_2.c(composer);

            // Each property setter writes only when its value differs from what the node already
            // holds.
            t6_2.i(boxComposer, boxMeasurePolicy, composeUiNodeCompanion.d());
            t6_2.i(boxComposer, currentCompositionLocalMap, composeUiNodeCompanion.f());
            t6_2.i(boxComposer, state, composeUiNodeCompanion.c());
            t6_2.g(boxComposer, composeUiNodeCompanion.a());
            t6_2.i(boxComposer, boxModifier, composeUiNodeCompanion.e());

            a0.x_2 scope = a0.x_2.a;

            // A remembered slot: the empty sentinel means first composition, so a new callback is
            // stored. Later passes reuse the stored one, so the child sees the same callback
            // instance each time.
            Object existing = composer.C();
            Object actionLambda;
            if (existing == Composer.a.a()) {
                actionLambda = (a_2) (() -> noOpAction());
                composer.t(actionLambda);
            } else {
                actionLambda = existing;
            }

            // The last two ints are the changed and default bit masks for the callee. Mask 2
            // leaves the second (modifier) argument at its default, which is why null is passed.
            UploadFailedDetailsBottomSheetKt.cannotReadContent(
                    (a_2) actionLambda,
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

        return m0_2.a;
    }

    private static final m0_2 noOpAction() {
        return m0_2.a;
    }

    /**
     * Three-argument content: the scope counts in the changed bits, so the skip test uses mask 17
     * against 16 instead of 3 against 2.
     */
    private static final m0_2 buildGotItButtonMain(n3_2 $this$AccentTermiusButton, Composer composer, int key) {
        // The receiver must be non-null; this check throws otherwise.
        t_2.g($this$AccentTermiusButton, "$this$AccentTermiusButton");
        if (composer.p((key & 17) != 16, key & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-139460870, key, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.ComposableSingletons$UploadFailedDetailsBottomSheetKt.lambda$-139460870.<anonymous> (UploadFailedDetailsBottomSheet.kt:366)");
            }

            String text = h_2.b(
                    R.string.instant_upload_details_try_again,
                    composer,
                    6
            );

            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            f4_2 style = theme.getTypography(composer, 6).getButtonText();

            // 131070 is 0x1FFFE, the default mask: every optional text parameter except the first
            // uses its default, and only the style is actually supplied.
            pg_2.j(text, null, 0L, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 0, 0, 131070);

            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }

        return m0_2.a;
    }

    private static final m0_2 buildGotItButton(n3_2 $this$AccentTermiusButton, Composer composer, int key) {
        t_2.g($this$AccentTermiusButton, "$this$AccentTermiusButton");
        if (composer.p((key & 17) != 16, key & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1899271696, key, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.ComposableSingletons$UploadFailedDetailsBottomSheetKt.lambda$-1899271696.<anonymous> (UploadFailedDetailsBottomSheet.kt:172)");
            }

            String text = h_2.b(
                    R.string.instant_upload_details_got_it,
                    composer,
                    6
            );

            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            f4_2 style = theme.getTypography(composer, 6).getButtonText();

            pg_2.j(text, null, 0L, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 0, 0, 131070);

            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }

        return m0_2.a;
    }

    private static final m0_2 buildGotItDialogButton(n3_2 $this$AccentTermiusButton, Composer composer, int key) {
        t_2.g($this$AccentTermiusButton, "$this$AccentTermiusButton");
        if (composer.p((key & 17) != 16, key & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-207415339, key, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.ComposableSingletons$UploadFailedDetailsBottomSheetKt.lambda$-207415339.<anonymous> (UploadFailedDetailsBottomSheet.kt:453)");
            }

            String text = h_2.b(
                    R.string.instant_upload_details_got_it,
                    composer,
                    6
            );

            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            f4_2 style = theme.getTypography(composer, 6).getButtonText();

            pg_2.j(text, null, 0L, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 0, 0, 131070);

            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }

        return m0_2.a;
    }

    /**
     * Bare spacer-like content with no node group of its own, so there is no H/v pair here.
     */
    private static final m0_2 buildSpacer(Composer composer, int key) {
        if (composer.p((key & 3) != 2, key & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-682646310, key, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.ComposableSingletons$UploadFailedDetailsBottomSheetKt.lambda$-682646310.<anonymous> (UploadFailedDetailsBottomSheet.kt:62)");
            }

            // Mask 31 leaves the first five arguments at their defaults; only the composer and the
            // changed flags are meaningful.
            q0_2.a.c(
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

        return m0_2.a;
    }

    private static final m0_2 buildRetryButton(n3_2 $this$AccentTermiusButton, Composer composer, int key) {
        t_2.g($this$AccentTermiusButton, "$this$AccentTermiusButton");
        if (composer.p((key & 17) != 16, key & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-774170042, key, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.ComposableSingletons$UploadFailedDetailsBottomSheetKt.lambda$-774170042.<anonymous> (UploadFailedDetailsBottomSheet.kt:250)");
            }

            String text = h_2.b(
                    R.string.instant_upload_details_try_again,
                    composer,
                    6
            );

            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            f4_2 style = theme.getTypography(composer, 6).getButtonText();

            pg_2.j(text, null, 0L, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 0, 0, 131070);

            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }

        return m0_2.a;
    }

    private static final m0_2 buildDirectoryErrorText(Composer composer, int key) {
        if (composer.p((key & 3) != 2, key & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-986419439, key, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.ComposableSingletons$UploadFailedDetailsBottomSheetKt.lambda$-986419439.<anonymous> (UploadFailedDetailsBottomSheet.kt:225)");
            }

            String text = h_2.b(
                    R.string.instant_upload_details_directory_error,
                    composer,
                    6
            );

            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            f4_2 style = theme.getTypography(composer, 6).getBodyText();

            long textColor = theme.getColors(composer, 6).getErrorText();

            // 131066 is 0x1FFFA, which differs from 131070 by 4: the third parameter, the error
            // color, is supplied instead of defaulted.
            pg_2.j(text, null, textColor, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 0, 0, 131066);

            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }

        return m0_2.a;
    }

    /**
     * Accepts and discards the string. It still throws on null because of the non-null check.
     */
    private static final m0_2 ignoreInput(String str) {
        t_2.g(str, "it");
        return m0_2.a;
    }

    private static final m0_2 buildTmpLink(Composer composer, int key) {
        if (composer.p((key & 3) != 2, key & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(440039759, key, -1,
                "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.ComposableSingletons$UploadFailedDetailsBottomSheetKt.lambda$440039759.<anonymous> (UploadFailedDetailsBottomSheet.kt:481)");
          }

            c2.m_2 rootModifier = u.i_2.d(
                    c2.m_2.a_5,
                    ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground(),
                    null,
                    2,
                    null
            );

            s0_2 measurePolicy = a0.r_2.i(
                    c_2.a.o(),
                    false
            );

            int compositeKey = Long.hashCode(androidx.compose.runtime.m_2.b(composer, 0));
            f0_2 compositionLocalMap = composer.r();
            c2.m_2 modifierChain = j_2.e(composer, rootModifier);

            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            a_2 constructor = nodeCompanion.b();

            if (composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            composer.H();

            if (composer.e()) {
                composer.X(constructor);
            } else {
                composer.s();
            }

            Composer composerRef = t6_2.c(composer);

            t6_2.i(composerRef, measurePolicy, nodeCompanion.d());
            t6_2.i(composerRef, compositionLocalMap, nodeCompanion.f());
            t6_2.i(composerRef, compositeKey, nodeCompanion.c());
            t6_2.g(composerRef, nodeCompanion.a());
            t6_2.i(composerRef, modifierChain, nodeCompanion.e());

            a0.x_2 rowScope = a0.x_2.a;

            // Same remember pattern: the callback is stored only on first composition, so its
            // identity stays stable.
            Object callbackHolder = composer.C();
            Object resolvedCallback = callbackHolder;

            if (callbackHolder == Composer.a.a()) {
                resolvedCallback = (l_2) (given0 -> ignoreSelectionLambda((String) given0));
                composer.t(resolvedCallback);
            }

            // Fixed sample arguments. Changed mask 54 marks the path and callback as static, and
            // default mask 4 leaves the modifier at its default.
            UploadFailedDetailsBottomSheetKt.noDirectoryContent(
                    "/tmp",
                    (l_2) resolvedCallback,
                    null,
                    composer,
                    54,
                    4
            );

            // Closes the node group opened by composer.H().
            composer.v();

            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }

        return m0_2.a;
    }

    private static final m0_2 ignoreSelection(String str) {
        t_2.g(str, "it");
        return m0_2.a;
    }

    private static final m0_2 buildActionSheet(Composer composer, int key) {
        if (composer.p((key & 3) != 2, key & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(181598195, key, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.ComposableSingletons$UploadFailedDetailsBottomSheetKt.lambda$181598195.<anonymous> (UploadFailedDetailsBottomSheet.kt:468)");
            }

            c2.m_2 rootModifier = u.i_2.d(
                    c2.m_2.a_5,
                    ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground(),
                    null,
                    2,
                    null
            );

            s0_2 measurePolicy = a0.r_2.i(
                    c_2.a.o(),
                    false
            );

            int compositeKey = Long.hashCode(androidx.compose.runtime.m_2.b(composer, 0));
            f0_2 compositionLocalMap = composer.r();
            c2.m_2 modifierChain = j_2.e(composer, rootModifier);

            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            a_2 constructor = (a_2) nodeCompanion.b();

            if (composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            composer.H();

            if (composer.e()) {
                composer.X(constructor);
            } else {
                composer.s();
            }

            Composer composerRef = t6_2.c(composer);

            t6_2.i(composerRef, measurePolicy, nodeCompanion.d());
            t6_2.i(composerRef, compositionLocalMap, nodeCompanion.f());
            t6_2.i(composerRef, compositeKey, nodeCompanion.c());
            t6_2.g(composerRef, nodeCompanion.a());
            t6_2.i(composerRef, modifierChain, nodeCompanion.e());

            a0.x_2 rowScope = a0.x_2.a;

            Object callbackHolder = composer.C();
            Object resolvedCallback = callbackHolder;

            if (callbackHolder == Composer.a.a()) {
                resolvedCallback = (a_2) (() -> noOpCallback());
                composer.t(resolvedCallback);
            }

            UploadFailedDetailsBottomSheetKt.unavailableContent(
                    (a_2) resolvedCallback,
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

        return m0_2.a;
    }

    private static final m0_2 noOpCallback() {
        return m0_2.a;
    }

    private static final m0_2 buildAddFileMessage(Composer composer, int key) {
        if (composer.p((key & 3) != 2, key & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1861058988, key, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.ComposableSingletons$UploadFailedDetailsBottomSheetKt.lambda$1861058988.<anonymous> (UploadFailedDetailsBottomSheet.kt:494)");
            }

            c2.m_2 rootModifier = u.i_2.d(
                    c2.m_2.a_5,
                    ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground(),
                    null,
                    2,
                    null
            );

            s0_2 measurePolicy = a0.r_2.i(
                    c_2.a.o(),
                    false
            );

            int compositeKey = Long.hashCode(androidx.compose.runtime.m_2.b(composer, 0));
            f0_2 compositionLocalMap = composer.r();
            c2.m_2 modifierChain = j_2.e(composer, rootModifier);

            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            a_2 constructor = nodeCompanion.b();

            if (composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            composer.H();

            if (composer.e()) {
                composer.X(constructor);
            } else {
                composer.s();
            }

            Composer composerRef = t6_2.c(composer);

            t6_2.i(composerRef, measurePolicy, nodeCompanion.d());
            t6_2.i(composerRef, compositionLocalMap, nodeCompanion.f());
            t6_2.i(composerRef, compositeKey, nodeCompanion.c());
            t6_2.g(composerRef, nodeCompanion.a());
            t6_2.i(composerRef, modifierChain, nodeCompanion.e());

            a0.x_2 rowScope = a0.x_2.a;

            Object callbackHolder = composer.C();
            Object resolvedCallback = callbackHolder;

            if (callbackHolder == Composer.a.a()) {
                resolvedCallback = (l_2) (given0 -> ignoreInputLambda((String) given0));
                composer.t(resolvedCallback);
            }

            // Changed mask 438 marks the path, message and callback as static. Default mask 8
            // leaves only the modifier defaulted.
            UploadFailedDetailsBottomSheetKt.failedContent(
                    "/tmp",
                    "Add the file again and retry upload",
                    (l_2) resolvedCallback,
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

        return m0_2.a;
    }

    /**
     * Getters expose the shared instances. They always return the same object, which lets callers
     * skip work when the lambda is unchanged.
     */
    public final p_2 getSpacerContent() {
        return spacerContent;
    }

    public final q_2 getRetryButtonContentAccent() {
        return retryButtonContentAccent;
    }

    public final q_2 getGotItButtonContentMain() {
        return gotItButtonContentMain;
    }

    public final q_2 getGotItButtonContent() {
        return gotItButtonContent;
    }

    public final q_2 getRetryButtonContent() {
        return retryButtonContent;
    }

    public final p_2 getDirectoryErrorTextContent() {
        return directoryErrorTextContent;
    }

    // ===== Lambda adapters =====

    public static m0_2 spacerContentLambda(Composer composer, int key) {
        return buildSpacer(composer, key);
    }

    public static m0_2 addFileMessageContentLambda(Composer composer, int key) {
        return buildAddFileMessage(composer, key);
    }

    public static m0_2 detailsSheetContentLambda(Composer composer, int key) {
        return buildDetailsSheet(composer, key);
    }

    public static m0_2 ignoreInputLambda(String str) {
        return ignoreInput(str);
    }

    public static m0_2 retryButtonContentLambda(n3_2 $this$AccentTermiusButton, Composer composer, int key) {
        return buildRetryButton($this$AccentTermiusButton, composer, key);
    }

    public static m0_2 gotItButtonContentMainLambda(n3_2 $this$AccentTermiusButton, Composer composer, int key) {
        return buildGotItButton($this$AccentTermiusButton, composer, key);
    }

    public static m0_2 ignoreSelectionLambda(String str) {
        return ignoreSelection(str);
    }

    public static m0_2 tmpLinkContentLambda(Composer composer, int key) {
        return buildTmpLink(composer, key);
    }

    public static m0_2 gotItButtonContentLambda(n3_2 $this$AccentTermiusButton, Composer composer, int key) {
        return buildGotItDialogButton($this$AccentTermiusButton, composer, key);
    }

    /**
     * Forwards to buildGotItButtonMain, which renders the try-again text under key -139460870,
     * matching this field's key.
     */
    public static m0_2 retryButtonContentAccentLambda(n3_2 $this$AccentTermiusButton, Composer composer, int key) {
        return buildGotItButtonMain($this$AccentTermiusButton, composer, key);
    }

    public static m0_2 directoryErrorTextContentLambda(Composer composer, int key) {
        return buildDirectoryErrorText(composer, key);
    }

    public static m0_2 actionSheetContentLambda(Composer composer, int key) {
        return buildActionSheet(composer, key);
    }
}
