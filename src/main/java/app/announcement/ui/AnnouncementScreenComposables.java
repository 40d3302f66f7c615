/*
 * Holds seven composable lambdas for an announcement screen. Six are RowScope button bodies that
 * each draw one localized label (next, skip or done), and one is an AnimatedVisibilityScope body
 * that builds a box node holding a headline title. Each lambda is built once in a static field by
 * ComposableLambdaKt.b around a private render method. A getter on the shared instance hands it
 * out, so every call returns the same object. The button bodies come in pairs whose render methods
 * use the same string, color and arguments and differ only in their key.
 */
package app.announcement.ui;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;

import app.theme.colors.ColorTokens;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.animation.AnimatedVisibilityScope;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class AnnouncementScreenComposables {
    /**
     * The getters are called on this shared instance but read static fields, so every caller sees
     * the same lambda objects.
     */
    public static final AnnouncementScreenComposables instance = new AnnouncementScreenComposables();
    /**
     * The integer given to ComposableLambdaKt.b is the lambda's key, and the same number is passed
     * to traceEventStart in the render method; each of the seven fields has its own distinct key.
     * The lambda casts its three untyped arguments to RowScope, Composer and Integer. The Integer
     * is unboxed into the int $changed parameter, so a null third argument throws
     * NullPointerException.
     */
    private static Function3 whiteNextButton = ComposableLambdaKt.b(

            -2076432116, false, (Function3) (given0, given1, given2) -> renderWhiteNextButton(
                    (RowScope) given0, (Composer) given1, (Integer) given2));
    /**
     * Skip label in the transparent style, keyed -1613695799 to match renderTransparentSkip.
     */
    private static Function3 transparentSkipButton = ComposableLambdaKt.b(

            -1613695799, false, (Function3) (given0, given1, given2) -> renderTransparentSkip(
                    (RowScope) given0, (Composer) given1, (Integer) given2));
    /**
     * Done label, keyed 930022997 to match renderWhiteDoneButton.
     */
    private static Function3 whiteDoneButton = ComposableLambdaKt.b(

            930022997, false, (Function3) (given0, given1, given2) -> renderWhiteDoneButton(
                    (RowScope) given0, (Composer) given1, (Integer) given2));
    /**
     * Unlike the button lambdas, this one casts its first argument to AnimatedVisibilityScope, so
     * passing a RowScope here fails with ClassCastException.
     */
    private static Function3 animatedAnnouncementContent = ComposableLambdaKt.b(

            2082026421, false, (Function3) (given0, given1, given2) -> renderAnimatedAnnouncement(
                    (AnimatedVisibilityScope) given0, (Composer) given1, (Integer) given2));
    /**
     * Second copy of the next button. Its render method draws the same text with the same
     * arguments as renderWhiteNextButton; only the key -1112895036 differs.
     */
    private static Function3 whiteNextButtonLate = ComposableLambdaKt.b(

            -1112895036, false, (Function3) (given0, given1, given2) -> renderWhiteNextButtonLate(
                    (RowScope) given0, (Composer) given1, (Integer) given2));
    /**
     * Second copy of the skip button, identical to transparentSkipButton apart from the key
     * 347028903.
     */
    private static Function3 transparentSkipButtonLate = ComposableLambdaKt.b(

            347028903, false, (Function3) (given0, given1, given2) -> renderTransparentSkipLate(
                    (RowScope) given0, (Composer) given1, (Integer) given2));
    /**
     * Second copy of the done button, identical to whiteDoneButton apart from the key 1892900251.
     */
    private static Function3 whiteDoneButtonLate = ComposableLambdaKt.b(

            1892900251, false, (Function3) (given0, given1, given2) -> renderWhiteDoneButtonLate(
                    (RowScope) given0, (Composer) given1, (Integer) given2));

    /**
     * Draws the localized done string in Color.Companion.a(), leaving every other text parameter
     * at null, zero or false. The receiver is null-checked before any composition work, so a null
     * RowScope throws at once.
     */
    private static final Unit renderWhiteDoneButtonLate(RowScope $this$WhiteAppButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$WhiteAppButton, "$this$WhiteAppButton");
        // Skip test. With $changed = 16, 16 & 17 is 16, so the first argument is false and the
        // composer may take the skipToGroupEnd branch. With $changed = 17 or 0, the masked value
        // is 17 or 0, the first argument is true and the text is drawn.
        if ($composer.shouldExecute((($changed & 17) != 16), ($changed & 1))) {
            // traceEventStart and traceEventEnd sit under the same isTraceInProgress check, so
            // they are paired only when tracing is on. The end call must stay after the text call
            // in the same branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1892900251, $changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.announcement.ComposableSingletons$AnnouncementScreenKt.lambda$1892900251.<anonymous> (AnnouncementScreen.kt:686)");
            }

            String text = StringResources_androidKt.stringResource(R.string.done, $composer, 6);
            TextKt.j(text, null, Color.Companion.a(), null, 0L, null, null,
                    null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, $composer, 384, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skip, the composer keeps what this group emitted last time instead of running
            // the text call again.
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Builds one layout node by hand, using the MeasurePolicy from BoxKt.i, and emits the title
     * text inside it. There is no shouldExecute check, so the whole body runs every time the
     * lambda is invoked.
     */
    private static final Unit renderAnimatedAnnouncement(AnimatedVisibilityScope $this$AnimatedVisibility, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2082026421, $changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.announcement.ComposableSingletons$AnnouncementScreenKt.lambda$2082026421.<anonymous> (AnnouncementScreen.kt:464)");
        }

        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier boxModifier = SizeKt.f(modifierCompanion, 0.0F, 1, null);
        Alignment.Companion alignments = Alignment.Companion;
        MeasurePolicy measurePolicy = BoxKt.i(alignments.o(), false);
        // The composite key hash is a long, folded to an int by Long.hashCode, which XORs its high
        // and low 32 bits; for example, 0x100000002L gives 1 ^ 2 = 3.
        int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
        // The local map, the key hash and the materialized modifier are captured from the composer
        // before the node is started, then applied to the node once it exists.
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, boxModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 nodeFactory = nodeCompanion.b();

        // Box layout node: created on first composition, reused afterwards
        if ($composer.getApplier() == null) {
            // No node can be created without an applier, so invalidApplier is called here before
            // startReusableNode.
            ComposablesKt.invalidApplier();
        }
        // This must be balanced by the endNode call after the title. An early return between the
        // two would leave the node open.
        $composer.startReusableNode();
        // getInserting is true while the composer is adding new content, so createNode builds a
        // node from nodeFactory; otherwise useNode takes up the node kept from the previous
        // composition.
        if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
        } else {
            $composer.useNode();
        }
        // Each Updater call pairs a captured value with a member of ComposeUiNode.Companion, in
        // this order: measure policy, local map and key hash, then Updater.g, then the modifier.
        Composer updater = Updater.c($composer);
        Updater.i(updater, measurePolicy, nodeCompanion.d());
        Updater.i(updater, localMap, nodeCompanion.f());
        Updater.i(updater, compositeKeyHash, nodeCompanion.c());
        Updater.g(updater, nodeCompanion.a());
        Updater.i(updater, materializedModifier, nodeCompanion.e());

        // The title is the only child of the node. It is a localized string in the headline style
        // from ExtendedMaterialTheme, colored by ColorTokens.getPaletteK(), and its modifier is
        // built from boxScope and OffsetKt with Dp.m(100).
        BoxScope boxScope = BoxScopeInstance.INSTANCE;
        String title = StringResources_androidKt.stringResource(R.string.termiusx_meet_new_termius_exclamation, $composer, 6);
        TextStyle titleStyle = ExtendedMaterialTheme.INSTANCE.getTypography($composer, 6).getHeadline();
        long textColor = ColorTokens.getPaletteK();
        int textAlign = TextAlign.Companion.a();
        TextKt.j(title, OffsetKt.f(boxScope.b(modifierCompanion, alignments.e()), 0.0F, Dp.m(100), 1, null), textColor, null, 0L, null, null, null, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 2, 0, null, titleStyle, $composer, 0, 24576, 113656);
        // The title becomes the node's child because it is emitted between startReusableNode and
        // this call.
        $composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws the localized skip string in the color from ColorTokens.getPaletteK(), which is read
     * on every run of the body. The body matches renderTransparentSkip; only the trace key
     * 347028903 differs.
     */
    private static final Unit renderTransparentSkipLate(RowScope $this$TransparentAppButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$TransparentAppButton, "$this$TransparentAppButton");
        if ($composer.shouldExecute((($changed & 17) != 16), ($changed & 1))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(347028903, $changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.announcement.ComposableSingletons$AnnouncementScreenKt.lambda$347028903.<anonymous> (AnnouncementScreen.kt:676)");
            }

            String text = StringResources_androidKt.stringResource(R.string.skip, $composer, 6);
            long textColor = ColorTokens.getPaletteK();
            TextKt.j(text, null, textColor, null, 0L, null, null,
                    null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, $composer, 0, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Same body as renderWhiteDoneButtonLate, traced under key 930022997.
     */
    private static final Unit renderWhiteDoneButton(RowScope $this$WhiteAppButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$WhiteAppButton, "$this$WhiteAppButton");
        if ($composer.shouldExecute((($changed & 17) != 16), ($changed & 1))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(930022997, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.announcement.ComposableSingletons$AnnouncementScreenKt.lambda$930022997.<anonymous> (AnnouncementScreen.kt:356)");
            }

            String text = StringResources_androidKt.stringResource(R.string.done, $composer, 6);
            TextKt.j(text, null, Color.Companion.a(), null, 0L, null, null,
                    null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, $composer, 384, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws the localized next string in Color.Companion.a(). The body is the same as
     * renderWhiteNextButton apart from the trace key -1112895036.
     */
    private static final Unit renderWhiteNextButtonLate(RowScope $this$WhiteAppButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$WhiteAppButton, "$this$WhiteAppButton");
        if ($composer.shouldExecute((($changed & 17) != 16), ($changed & 1))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1112895036, $changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.announcement.ComposableSingletons$AnnouncementScreenKt.lambda$-1112895036.<anonymous> (AnnouncementScreen.kt:665)");
            }

            String text = StringResources_androidKt.stringResource(R.string.next, $composer, 6);
            TextKt.j(text, null, Color.Companion.a(), null, 0L, null, null,
                    null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, $composer, 384, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Same body as renderTransparentSkipLate, traced under key -1613695799.
     */
    private static final Unit renderTransparentSkip(RowScope $this$TransparentAppButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$TransparentAppButton, "$this$TransparentAppButton");
        if ($composer.shouldExecute((($changed & 17) != 16), ($changed & 1))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1613695799, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.announcement.ComposableSingletons$AnnouncementScreenKt.lambda$-1613695799.<anonymous> (AnnouncementScreen.kt:346)");
            }

            String text = StringResources_androidKt.stringResource(R.string.skip, $composer, 6);
            long textColor = ColorTokens.getPaletteK();
            TextKt.j(text, null, textColor, null, 0L, null, null,
                    null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, $composer, 0, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws the next label for whiteNextButton. The skip test and tracing follow the same pattern
     * as the other button bodies.
     */
    private static final Unit renderWhiteNextButton(RowScope $this$WhiteAppButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$WhiteAppButton, "$this$WhiteAppButton");
        if ($composer.shouldExecute((($changed & 17) != 16), ($changed & 1))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2076432116, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.announcement.ComposableSingletons$AnnouncementScreenKt.lambda$-2076432116.<anonymous> (AnnouncementScreen.kt:335)");
            }

            String text = StringResources_androidKt.stringResource(R.string.next, $composer, 6);
            TextKt.j(text, null, Color.Companion.a(), null, 0L, null, null,
                    null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, $composer, 384, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Each getter returns its static field, which is built once at class load, so repeated calls
     * yield the same lambda.
     */
    public final Function3 getWhiteNextButtonLate() {
        return whiteNextButtonLate;
    }

    public final Function3 getTransparentSkipButton() {
        return transparentSkipButton;
    }

    public final Function3 getWhiteNextButton() {
        return whiteNextButton;
    }

    public final Function3 getWhiteDoneButtonLate() {
        return whiteDoneButtonLate;
    }

    public final Function3 getAnimatedAnnouncementContent() {
        return animatedAnnouncementContent;
    }

    public final Function3 getTransparentSkipButtonLate() {
        return transparentSkipButtonLate;
    }

    public final Function3 getWhiteDoneButton() {
        return whiteDoneButton;
    }
}
