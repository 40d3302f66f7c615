/*
 * Holds six Compose lambdas for the promotions debug screen. Each is built once in a static
 * initializer by ComposableLambdaKt.b from a fixed numeric key and a private content method, and a
 * getter on INSTANCE hands it out unchanged. Four lambdas take only a Composer and a changed mask
 * and make one TextKt.j call. One also takes a LazyItemScope and lays out a column holding a
 * heading and a spacer, and one takes a LazyItemScope plus an index and emits a padded section
 * header. Every content method has the same shape: test the changed mask, emit content when the
 * test passes, otherwise call composer.K, and return Unit.INSTANCE.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Composable lambdas shared by the promotions debug screen.
 */
public final class DebugPromotionsComposableSingletonsKt {

    /**
     * Shared instance through which the getters are reached; the lambdas live in static fields, so
     * any instance would return the same objects.
     */
    public static final DebugPromotionsComposableSingletonsKt INSTANCE = new DebugPromotionsComposableSingletonsKt();

    /**
     * Three-argument lambda whose first argument is cast to LazyItemScope; its key 663420638 is
     * the same key the content method passes to ComposerKt.p.
     */
    private static Function3 promotionsDebuggerHeader = ComposableLambdaKt.b(663420638, false,
            (Function3) (scope, composer, changed) -> promotionsDebuggerHeaderContent((LazyItemScope) scope, (Composer) composer, (Integer) changed));

    /**
     * Four-argument lambda: scope, index, composer and changed are cast and unboxed before the
     * call, so a null Integer would throw on unboxing.
     */
    private static Function4 sessionLogsPromotionsHeader = ComposableLambdaKt.b(-718120982, false,
            (Function4) (scope, index, composer, changed) -> sessionLogsPromotionsHeaderContent((LazyItemScope) scope, (Integer) index, (Composer) composer, (Integer) changed));

    /**
     * This and the three fields below are two-argument lambdas taking only the composer and the
     * changed mask, each paired with a content method that uses the same key.
     */
    private static Function2 setCurrentPromotionText = ComposableLambdaKt.b(-262097229, false,
            (Function2) (composer, changed) -> setCurrentPromotionTextContent((Composer) composer, (Integer) changed));

    private static Function2 promotionDescription = ComposableLambdaKt.b(700845174, false,
            (Function2) (composer, changed) -> promotionDescriptionContent((Composer) composer, (Integer) changed));

    private static Function2 clearDismissedText = ComposableLambdaKt.b(555798132, false,
            (Function2) (composer, changed) -> clearDismissedTextContent((Composer) composer, (Integer) changed));

    private static Function2 clearAllDescription = ComposableLambdaKt.b(1518740535, false,
            (Function2) (composer, changed) -> clearAllDescriptionContent((Composer) composer, (Integer) changed));

    /**
     * Emits the clear-all explanation, coloured with the secondary text colour read from
     * ExtendedMaterialTheme through the same composer.
     */
    private static final Unit clearAllDescriptionContent(Composer composer, int changed) {
        // Worked case for the two-argument methods: changed 2 gives 2 & 3 = 2, so the first
        // argument is false, while changed 0 or 3 makes it true; the result of composer.p picks
        // between emitting the text and calling composer.K.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            // The ComposerKt.p call here and the ComposerKt.o call below are each guarded by
            // ComposerKt.k, and the key passed first matches this lambda's field.
            if (ComposerKt.k()) {
                ComposerKt.p(1518740535, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$DebugPromotionsActivityKt.lambda$1518740535.<anonymous> (DebugPromotionsActivity.kt:124)");
            }
            TextKt.j("Clear all the promotions that you have previously dismissed in the Session Logs screen. This will allow you to see those promotions again.", null, ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the label for the clear-dismissed action with no colour or style given, so only the
     * string and composer carry information.
     */
    private static final Unit clearDismissedTextContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(555798132, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$DebugPromotionsActivityKt.lambda$555798132.<anonymous> (DebugPromotionsActivity.kt:119)");
            }
            TextKt.j("Clear dismissed promotions", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a column node by hand and puts the screen's heading and a spacer inside it; the node
     * is opened and filled in before the children are emitted.
     */
    private static final Unit promotionsDebuggerHeaderContent(LazyItemScope $this$item, Composer composer, int changed) {
        // The receiver scope must be non-null; this check throws before any composer call is made.
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // Three-argument mask: changed 16 gives 16 & 17 = 16, so the test is false and composer.K
        // runs; changed 0, 1 or 17 makes it true.
        if (composer.p((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(663420638, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$DebugPromotionsActivityKt.lambda$663420638.<anonymous> (DebugPromotionsActivity.kt:74)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The column's modifier chains SizeKt.h and 15 dp from PaddingKt.p onto
            // Modifier.Companion, so nothing from a caller reaches it.
            Modifier columnModifier = PaddingKt.p(SizeKt.h(companion, 0.0F, 1, null), Dp.m(15), 0.0F, 2, null);
            // Measure policy from the arrangement and alignment values, later written to the node
            // through Updater.
            MeasurePolicy columnPolicy = ColumnKt.a(Arrangement.INSTANCE.i(), Alignment.Companion.k(), composer, 0);
            // The long read from the composer is folded to an int with Long.hashCode before it is
            // stored on the node.
            int keyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap locals = composer.r();
            Modifier materialized = ComposedModifierKt.e(composer, columnModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.b();
            // ComposablesKt.d is called when composer.j returns null, before the node is started.
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            // The node is opened with H, then created from the factory through X when composer.e
            // is true or handled through s otherwise; the composer.v call after the spacer pairs
            // with this H.
            composer.H();
            if (composer.e()) {
                composer.X(factory);
            } else {
                composer.s();
            }
            // Five values are written to the node in a fixed order: measure policy, composition
            // locals, key hash, the node.a entry, and finally the materialized modifier.
            Composer updater = Updater.c(composer);
            Updater.i(updater, columnPolicy, node.d());
            Updater.i(updater, locals, node.f());
            Updater.i(updater, keyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materialized, node.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Heading text takes its style from the theme typography's heading style; every other
            // text argument is left at the values shown.
            TextKt.j("Promotions Debugger", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getHeadingStyle(), composer, 6, 0, 131070);
            // Spacer whose modifier is 10 dp of padding from PaddingKt.r, emitted inside the
            // column after the heading.
            SpacerKt.a(PaddingKt.r(companion, 0.0F, 0.0F, 0.0F, Dp.m(10), 7, null), composer, 6);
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
     * Emits the explanation for choosing the current promotion, again in the theme's secondary
     * text colour.
     */
    private static final Unit promotionDescriptionContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(700845174, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$DebugPromotionsActivityKt.lambda$700845174.<anonymous> (DebugPromotionsActivity.kt:105)");
            }
            TextKt.j("Define which promotion should be shown in the Session Logs screen. You can use this to test how different promotions look and behave.", null, ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the plain label for the set-current-promotion action with no colour or style passed.
     */
    private static final Unit setCurrentPromotionTextContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-262097229, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$DebugPromotionsActivityKt.lambda$-262097229.<anonymous> (DebugPromotionsActivity.kt:100)");
            }
            TextKt.j("Set current promotion", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Section header: text padded by 15 dp through PaddingKt.p and styled with the typography's
     * section header style.
     */
    private static final Unit sessionLogsPromotionsHeaderContent(LazyItemScope $this$stickyHeader, int index, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$stickyHeader, "$this$stickyHeader");
        // Four-argument mask: changed 128 gives 128 & 129 = 128, so the test is false and
        // composer.K runs; changed 0, 1 or 129 makes it true.
        if (composer.p((changed & 129) != 128, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-718120982, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$DebugPromotionsActivityKt.lambda$-718120982.<anonymous> (DebugPromotionsActivity.kt:89)");
            }
            // The style is read from ExtendedMaterialTheme through the composer before the
            // TextKt.j call that uses it.
            TextStyle headerStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getSectionHeaderStyle();
            TextKt.j("Session Logs promotions", PaddingKt.p(Modifier.Companion, Dp.m(15), 0.0F, 2, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 54, 0, 131068);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns a static field, so repeated calls yield the same lambda object.
     */
    public final Function2 getSetCurrentPromotionText() {
        return setCurrentPromotionText;
    }

    public final Function4 getSessionLogsPromotionsHeader() {
        return sessionLogsPromotionsHeader;
    }

    public final Function2 getClearAllDescription() {
        return clearAllDescription;
    }

    public final Function2 getClearDismissedText() {
        return clearDismissedText;
    }

    /**
     * Returns promotionsDebuggerHeader; the getter name lacks the Header suffix, so search by the
     * field when tracing callers.
     */
    public final Function3 getPromotionsDebugger() {
        return promotionsDebuggerHeader;
    }

    public final Function2 getPromotionDescription() {
        return promotionDescription;
    }
}
