package app.announcement.ui;

import a0.m2_2;
import a0.n3_2;
import a0.w_2;
import a0.x_2;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.t6_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import b1.pg_2;

import c2.c_2;

import app.theme.colors.ColorTokens;

import com.server.auditor.ssh.client.R;

import k2.r1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import r.j_2;

import app.theme.ExtendedMaterialTheme;

import v1.m_2;

/**
 * Holds the announcement screen's fixed composable lambdas, each built once and shared for all
 * calls.
 */
public final class AnnouncementScreenComposables {
    public static final AnnouncementScreenComposables instance = new AnnouncementScreenComposables();
    /**
     * Each key passed to m_2.b is the same number the body passes to traceEventStart, which keeps
     * the trace and the lambda linked; change both together.
     */
    private static Function3 whiteNextButton = m_2.b(

            -2076432116, false, (Function3) (given0, given1, given2) -> renderWhiteNextButton(
                    (n3_2) given0, (Composer) given1, (Integer) given2));
    private static Function3 transparentSkipButton = m_2.b(

            -1613695799, false, (Function3) (given0, given1, given2) -> renderTransparentSkip(
                    (n3_2) given0, (Composer) given1, (Integer) given2));
    private static Function3 whiteDoneButton = m_2.b(

            930022997, false, (Function3) (given0, given1, given2) -> renderWhiteDoneButton(
                    (n3_2) given0, (Composer) given1, (Integer) given2));
    private static Function3 animatedAnnouncementContent = m_2.b(

            2082026421, false, (Function3) (given0, given1, given2) -> renderAnimatedAnnouncement(
                    (j_2) given0, (Composer) given1, (Integer) given2));
    private static Function3 whiteNextButtonLate = m_2.b(

            -1112895036, false, (Function3) (given0, given1, given2) -> renderWhiteNextButtonLate(
                    (n3_2) given0, (Composer) given1, (Integer) given2));
    private static Function3 transparentSkipButtonLate = m_2.b(

            347028903, false, (Function3) (given0, given1, given2) -> renderTransparentSkipLate(
                    (n3_2) given0, (Composer) given1, (Integer) given2));
    private static Function3 whiteDoneButtonLate = m_2.b(

            1892900251, false, (Function3) (given0, given1, given2) -> renderWhiteDoneButtonLate(
                    (n3_2) given0, (Composer) given1, (Integer) given2));

    /**
     * Done label in the white button, on the screen's later step. It renders the same as
     * renderWhiteDoneButton and differs only in its key and trace label.
     */
    private static final Unit renderWhiteDoneButtonLate(n3_2 $this$WhiteAppButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$WhiteAppButton, "$this$WhiteAppButton");
        // Bit 0 set with bit 4 clear in the changed mask means the inputs are unchanged, so the
        // body is skipped and skipToGroupEnd keeps the group structure intact.
        if ($composer.shouldExecute((($changed & 17) != 16), ($changed & 1))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1892900251, $changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.announcement.ComposableSingletons$AnnouncementScreenKt.lambda$1892900251.<anonymous> (AnnouncementScreen.kt:686)");
            }

            String text = StringResources_androidKt.stringResource(R.string.done, $composer, 6);
            // Mask 384 marks the color argument as static. Only this one argument is given, and
            // the rest fall back to their defaults.
            pg_2.j(text, null, r1_2.b.a(), null, 0L, null, null,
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
     * Centered title shown inside the animated visibility block. Unlike the button bodies it never
     * skips, so it recomposes on every call.
     */
    private static final Unit renderAnimatedAnnouncement(j_2 $this$AnimatedVisibility, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2082026421, $changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.announcement.ComposableSingletons$AnnouncementScreenKt.lambda$2082026421.<anonymous> (AnnouncementScreen.kt:464)");
        }

        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier boxModifier = d_2.d(modifierCompanion, 0.0F, 1, null);
        c_2.a_2 alignments = c_2.a;
        MeasurePolicy measurePolicy = a0.r_2.i(alignments.o(), false);
        // The composite key hash is read before the node starts; it is one of the values written
        // into the node below.
        int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b($composer, 0));
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, boxModifier);
        androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
        Function0 nodeFactory = nodeCompanion.b();

        // Box layout node: created on first composition, reused afterwards
        if ($composer.getApplier() == null) {
            androidx.compose.runtime.m_2.d();
        }
        $composer.startReusableNode();
        // Creates the node only while inserting; during recomposition the existing node is reused.
        if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
        } else {
            $composer.useNode();
        }
        // The measure policy, locals, key hash, and modifier are written through the updater. The
        // call with no value between them runs the companion's a() step at that point in the
        // order.
        Composer updater = t6_2.c($composer);
        t6_2.i(updater, measurePolicy, nodeCompanion.d());
        t6_2.i(updater, localMap, nodeCompanion.f());
        t6_2.i(updater, compositeKeyHash, nodeCompanion.c());
        t6_2.g(updater, nodeCompanion.a());
        t6_2.i(updater, materializedModifier, nodeCompanion.e());

        w_2 boxScope = x_2.a;
        String title = StringResources_androidKt.stringResource(R.string.termiusx_meet_new_termius_exclamation, $composer, 6);
        TextStyle titleStyle = ExtendedMaterialTheme.INSTANCE.getTypography($composer, 6).getHeadlineStyle();
        long textColor = ColorTokens.getPaletteK();
        int textAlign = x3.j_2.b.a();
        // Title is limited to 2 lines and padded 100 dp.
        pg_2.j(title, m2_2.f(boxScope.b(modifierCompanion, alignments.e()), 0.0F, y3.h_2.m(100), 1, null), textColor, null, 0L, null, null, null, 0L, null, x3.j_2.h(textAlign), 0L, 0, false, 2, 0, null, titleStyle, $composer, 0, 24576, 113656);
        // Must pair with startReusableNode above, or the composer's group stack goes out of
        // balance.
        $composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Skip label with palette text color for the later step. Its mask is 0 because the color is
     * read at runtime.
     */
    private static final Unit renderTransparentSkipLate(n3_2 $this$TransparentAppButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$TransparentAppButton, "$this$TransparentAppButton");
        if ($composer.shouldExecute((($changed & 17) != 16), ($changed & 1))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(347028903, $changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.announcement.ComposableSingletons$AnnouncementScreenKt.lambda$347028903.<anonymous> (AnnouncementScreen.kt:676)");
            }

            String text = StringResources_androidKt.stringResource(R.string.skip, $composer, 6);
            long textColor = ColorTokens.getPaletteK();
            pg_2.j(text, null, textColor, null, 0L, null, null,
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
     * Done label in the white button, on the earlier step.
     */
    private static final Unit renderWhiteDoneButton(n3_2 $this$WhiteAppButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$WhiteAppButton, "$this$WhiteAppButton");
        if ($composer.shouldExecute((($changed & 17) != 16), ($changed & 1))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(930022997, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.announcement.ComposableSingletons$AnnouncementScreenKt.lambda$930022997.<anonymous> (AnnouncementScreen.kt:356)");
            }

            String text = StringResources_androidKt.stringResource(R.string.done, $composer, 6);
            pg_2.j(text, null, r1_2.b.a(), null, 0L, null, null,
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
     * Next label in the white button, on the later step.
     */
    private static final Unit renderWhiteNextButtonLate(n3_2 $this$WhiteAppButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$WhiteAppButton, "$this$WhiteAppButton");
        if ($composer.shouldExecute((($changed & 17) != 16), ($changed & 1))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1112895036, $changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.announcement.ComposableSingletons$AnnouncementScreenKt.lambda$-1112895036.<anonymous> (AnnouncementScreen.kt:665)");
            }

            String text = StringResources_androidKt.stringResource(R.string.next, $composer, 6);
            pg_2.j(text, null, r1_2.b.a(), null, 0L, null, null,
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
     * Skip label on the earlier step, with the same body as renderTransparentSkipLate.
     */
    private static final Unit renderTransparentSkip(n3_2 $this$TransparentAppButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$TransparentAppButton, "$this$TransparentAppButton");
        if ($composer.shouldExecute((($changed & 17) != 16), ($changed & 1))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1613695799, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.announcement.ComposableSingletons$AnnouncementScreenKt.lambda$-1613695799.<anonymous> (AnnouncementScreen.kt:346)");
            }

            String text = StringResources_androidKt.stringResource(R.string.skip, $composer, 6);
            long textColor = ColorTokens.getPaletteK();
            pg_2.j(text, null, textColor, null, 0L, null, null,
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
     * Next label in the white button, on the earlier step.
     */
    private static final Unit renderWhiteNextButton(n3_2 $this$WhiteAppButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$WhiteAppButton, "$this$WhiteAppButton");
        if ($composer.shouldExecute((($changed & 17) != 16), ($changed & 1))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2076432116, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.announcement.ComposableSingletons$AnnouncementScreenKt.lambda$-2076432116.<anonymous> (AnnouncementScreen.kt:335)");
            }

            String text = StringResources_androidKt.stringResource(R.string.next, $composer, 6);
            pg_2.j(text, null, r1_2.b.a(), null, 0L, null, null,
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
     * The getters always hand back the same shared instance, so callers can rely on it staying
     * stable across recompositions.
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
