package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.t6_2;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.R;

import java.util.List;

import kotlin.Unit;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.SearchKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the composable lambdas for the tag selection screen as static singletons, so each one is
 * created once and reused across recompositions. Each key passed to v1.m_2.b is the same number
 * that the matching content method reports to ComposerKt.p, so the two must be changed together.
 */
public final class ComposableSingletons {
    private static Function2 tagListLambda = v1.m_2.b(-315285522, false,
            (Function2) (composer, changed) -> callTagListContent((Composer) composer, (Integer) changed));
    private static Function2 testTagLambda = v1.m_2.b(-728366759, false,
            (Function2) (composer, changed) -> callTestTagContent((Composer) composer, (Integer) changed));
    private static Function2 backIconLambda = v1.m_2.b(-2110387941, false,
            (Function2) (composer, changed) -> callBackIconContent((Composer) composer, (Integer) changed));
    private static Function2 searchIconLambda = v1.m_2.b(-960736919, false,
            (Function2) (composer, changed) -> callSearchIconContent((Composer) composer, (Integer) changed));
    public static final ComposableSingletons instance = new ComposableSingletons();

    public static Unit callBackIconContent(Composer composer, int changed) {
        return backIconContent(composer, changed);
    }

    public static Unit callSearchIconContent(Composer composer, int changed) {
        return searchIconContent(composer, changed);
    }

    public static Unit callTagListContent(Composer composer, int changed) {
        return tagListContent(composer, changed);
    }

    public static Unit callFirstTagAction(long value) {
        return firstTagAction(value);
    }

    public static Unit callTestTagContent(Composer composer, int changed) {
        return testTagContent(composer, changed);
    }

    public static Unit callThirdTagAction(long value) {
        return thirdTagAction(value);
    }

    public static Unit callSecondTagAction(long value) {
        return secondTagAction(value);
    }

    public final Function2 getBackIconLambda() {
        return backIconLambda;
    }

    public final Function2 getSearchIconLambda() {
        return searchIconLambda;
    }

    private static final Unit backIconContent(Composer composer, int changed) {
        // When the low two bits of changed equal 2, nothing this body reads has changed, and the
        // composer may skip it. composer.K() then keeps the UI from the previous composition, and
        // no new content is emitted.
        if (!composer.p((changed & 3) != 2, changed & 1)) {
            composer.K();
        } else {
            // Trace markers are emitted only while composition tracing is on. Every ComposerKt.p
            // call must be paired with the ComposerKt.o call after the body, or the trace sections
            // stop nesting correctly.
            if (ComposerKt.k()) {
                ComposerKt.p(-2110387941, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$TagSelectScreenKt.lambda$-2110387941.<anonymous> (TagSelectScreen.kt:213)");
            }
            IconKt.e(w0.a_2.a(Icons.AutoMirrored.INSTANCE.a), h3.h_2.b(R.string.back_label, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit searchIconContent(Composer composer, int changed) {
        if (!composer.p((changed & 3) != 2, changed & 1)) {
            composer.K();
        } else {
            if (ComposerKt.k()) {
                ComposerKt.p(-960736919, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$TagSelectScreenKt.lambda$-960736919.<anonymous> (TagSelectScreen.kt:146)");
            }
            IconKt.e(SearchKt.a(Icons.Default.getDefault()), h3.h_2.b(R.string.search, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit tagListContent(Composer composer, int changed) {
        if (!composer.p((changed & 3) != 2, changed & 1)) {
            composer.K();
        } else {
            if (ComposerKt.k()) {
                ComposerKt.p(-315285522, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$TagSelectScreenKt.lambda$-315285522.<anonymous> (TagSelectScreen.kt:504)");
            }
            // Box with themed background
            c2.m_2.a_2 modifierCompanion = c2.m_2.a_5;
            c2.m_2 backgroundModifier = BackgroundKt.d(modifierCompanion, kl.a_2.a.a(composer, 6).n(), null, 2, null);
            MeasurePolicy measurePolicy = a0.r_2.i(Alignment.Companion.o(), false);
            // The composite key hash is written to the node further down. It is read here before
            // the node group is opened, so it identifies this call site rather than the child
            // node.
            int hashCode = Long.hashCode(androidx.compose.runtime.m_2.b(composer, 0));
            f0_2 localMap = composer.r();
            c2.m_2 materializedModifier = ComposedModifierKt.e(composer, backgroundModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            zv.a_2 nodeFactory = nodeCompanion.b();
            // Emitting a layout node requires a UI applier. When none is attached,
            // androidx.compose.runtime.m_2.d() is called to report the misuse before any node is
            // started.
            if (composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            // The node is created only while the composer is inserting. On recomposition the
            // existing node is reused, and the set calls below update only the values that
            // changed. The matching composer.v() closes this node, and it must stay after the
            // TagList call so that the list becomes the Box's child.
            composer.H();
            if (composer.e()) {
                composer.X(nodeFactory);
            } else {
                composer.s();
            }
            Composer nodeComposer = t6_2.c(composer);
            t6_2.i(nodeComposer, measurePolicy, nodeCompanion.d());
            t6_2.i(nodeComposer, localMap, nodeCompanion.f());
            t6_2.i(nodeComposer, hashCode, nodeCompanion.c());
            // The order of these calls matters. The measure policy, the composition locals and the
            // key hash are set first. The materialized modifier is applied last, after the
            // callback at nodeCompanion.a().
            t6_2.g(nodeComposer, nodeCompanion.a());
            t6_2.i(nodeComposer, materializedModifier, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // This is fixed sample data for a preview: three tags with ids 1 to 3, and only the
            // second one unselected. The list is built again on every composition that is not
            // skipped.
            List tags = mv.v_2.r(new TagItem[]{new TagItem(1L, "Tag One", true), new TagItem(2L, "Tag Two", false),
                    new TagItem(3L, "Tag Three", true)});
            c2.m_2 fillModifier = d_2.f(modifierCompanion, 0.0F, 1, null);
            // Each callback is remembered in its own composition slot, and the slots are read in a
            // fixed order. Changing the order or the number of these reads between compositions
            // would mix up the stored values. A new lambda is created only on the first
            // composition, when the slot still holds the empty marker.
            Object firstCached = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (firstCached == composerCompanion.a()) {
                firstCached = (Function1) value -> callFirstTagAction((Long) value);
                composer.t(firstCached);
            }
            Function1 firstCallback = (Function1) firstCached;
            Object secondCached = composer.C();
            if (secondCached == composerCompanion.a()) {
                secondCached = (Function1) value -> callSecondTagAction((Long) value);
                composer.t(secondCached);
            }
            Function1 secondCallback = (Function1) secondCached;
            Object thirdCached = composer.C();
            if (thirdCached == composerCompanion.a()) {
                thirdCached = (Function1) value -> callThirdTagAction((Long) value);
                composer.t(thirdCached);
            }
            // The value 28080 is the changed bitmask for the five arguments. It must stay in step
            // with the argument order if parameters are added or moved.
            TagSelectScreenKt.TagList(tags, firstCallback, secondCallback, (Function1) thirdCached, fillModifier, composer, 28080, 0);
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * These tag callbacks do nothing and only return the unit value, so tapping in the preview has
     * no effect.
     */
    private static final Unit firstTagAction(long value) {
        return Unit.INSTANCE;
    }

    private static final Unit secondTagAction(long value) {
        return Unit.INSTANCE;
    }

    private static final Unit thirdTagAction(long value) {
        return Unit.INSTANCE;
    }

    private static final Unit testTagContent(Composer composer, int changed) {
        if (!composer.p((changed & 3) != 2, changed & 1)) {
            composer.K();
        } else {
            if (ComposerKt.k()) {
                ComposerKt.p(-728366759, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$TagSelectScreenKt.lambda$-728366759.<anonymous> (TagSelectScreen.kt:533)");
            }
            // Box with themed background
            c2.m_2.a_2 modifierCompanion = c2.m_2.a_5;
            c2.m_2 backgroundModifier = BackgroundKt.d(modifierCompanion, kl.a_2.a.a(composer, 6).n(), null, 2, null);
            MeasurePolicy measurePolicy = a0.r_2.i(Alignment.Companion.o(), false);
            int hashCode = Long.hashCode(androidx.compose.runtime.m_2.b(composer, 0));
            f0_2 localMap = composer.r();
            c2.m_2 materializedModifier = ComposedModifierKt.e(composer, backgroundModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            zv.a_2 nodeFactory = nodeCompanion.b();
            if (composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(nodeFactory);
            } else {
                composer.s();
            }
            Composer nodeComposer = t6_2.c(composer);
            t6_2.i(nodeComposer, measurePolicy, nodeCompanion.d());
            t6_2.i(nodeComposer, localMap, nodeCompanion.f());
            t6_2.i(nodeComposer, hashCode, nodeCompanion.c());
            t6_2.g(nodeComposer, nodeCompanion.a());
            t6_2.i(nodeComposer, materializedModifier, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // This uses the same remember-once slot pattern as the tag list, but with no-argument
            // actions for the single row.
            Object firstCached = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (firstCached == composerCompanion.a()) {
                firstCached = (zv.a_2) () -> firstRowAction();
                composer.t(firstCached);
            }
            zv.a_2 firstAction = (zv.a_2) firstCached;
            Object secondCached = composer.C();
            if (secondCached == composerCompanion.a()) {
                secondCached = (zv.a_2) () -> secondRowAction();
                composer.t(secondCached);
            }
            zv.a_2 secondAction = (zv.a_2) secondCached;
            Object thirdCached = composer.C();
            if (thirdCached == composerCompanion.a()) {
                thirdCached = (zv.a_2) () -> thirdRowAction();
                composer.t(thirdCached);
            }
            // The row is shown selected through the second argument set to true, and with the
            // fifth flag set to false. The value 1797558 is the changed bitmask for these
            // arguments.
            TagSelectScreenKt.TagRow("Test Tag", true, firstAction, secondAction, false, (zv.a_2) thirdCached, d_2.h(modifierCompanion, 0.0F, 1, null), composer, 1797558, 0);
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit firstRowAction() {
        return Unit.INSTANCE;
    }

    private static final Unit secondRowAction() {
        return Unit.INSTANCE;
    }

    private static final Unit thirdRowAction() {
        return Unit.INSTANCE;
    }
}
