package com.server.auditor.ssh.client.navigation.ui.compose.components;

import a0.x_2;
import a0.y2_2;

import a3.s0_2;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t_2;

import b1.j5_2;

import c2.c_2;
import c2.j_2;

import k2.r1_2;

import lv.m0_2;

import u.i_2;

import v1.m_2;

import x0.e_2;
import x0.n_2;

import y3.h_2;

import zv.p_2;

/* Composable lambdas shared by the search field: its icons and a preview. */
public final class SearchFieldComposables {
    public static final SearchFieldComposables INSTANCE = new SearchFieldComposables();

    /**
     * Singleton slot for the search icon; the key passed to the factory must match the key traced
     * in its body, otherwise tooling attributes the group to the wrong lambda.
     */
    private static p_2 lambdaSearchIcon = m_2.b(-252834125, false,
            (p_2) (composer, changed) -> searchIconContent((r_2) composer, (Integer) changed));

    /**
     * Clear icon lambda, built once and shared; the same key is repeated in clearIconContent's
     * trace call.
     */
    private static p_2 lambdaClearIcon = m_2.b(-593651254, false,
            (p_2) (composer, changed) -> clearIconContent((r_2) composer, (Integer) changed));

    /**
     * Preview lambda; it has no getter here, so it is reached only through its static field.
     */
    private static p_2 lambdaSearchFieldPreview = m_2.b(-838694300, false,
            (p_2) (composer, changed) -> searchFieldPreviewContent((r_2) composer, (Integer) changed));

    private static final m0_2 searchIconContent(r_2 composer, int changed) {
        // The low two bits of changed flag whether parameters changed; the value 2 means nothing
        // changed, so the body is skipped and the group is marked skipped by K.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (t_2.k()) {
                t_2.p(-252834125, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$TermiusSearchFieldKt.lambda$-252834125.<anonymous> (TermiusSearchField.kt:80)");
            }
            // Flag 48 tells the icon that its second argument is static, so it is never compared
            // on recomposition.
            j5_2.e(e_2.a(v0.a_2.a.a()), null, null, 0L, composer, 48, 12);
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 clearIconContent(r_2 composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (t_2.k()) {
                t_2.p(-593651254, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$TermiusSearchFieldKt.lambda$-593651254.<anonymous> (TermiusSearchField.kt:89)");
            }
            j5_2.e(n_2.a(v0.a_2.a.a()), null, null, 0L, composer, 48, 12);
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 searchFieldPreviewContent(r_2 composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (t_2.k()) {
                t_2.p(-838694300, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$TermiusSearchFieldKt.lambda$-838694300.<anonymous> (TermiusSearchField.kt:386)");
            }
            c2.m_2.a_2 modifierCompanion = c2.m_2.a_5;
            // A box 450 dp wide over a background colour, giving the preview a fixed frame instead
            // of the full screen width.
            c2.m_2 boxModifier = d_2.u(i_2.d(modifierCompanion, r1_2.b.h(), null, 2, null), h_2.m(450));
            s0_2 measurePolicy = a0.r_2.i(c_2.a.o(), false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(composer, 0));
            f0_2 localMap = composer.r();
            c2.m_2 materializedModifier = j_2.e(composer, boxModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            zv.a_2 nodeFactory = nodeCompanion.b();
            // The node must be built inside an applier; when none is present the runtime's error
            // routine is called before any node is emitted.
            if (composer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            composer.H();
            // While inserting, the node is created from the factory; on recomposition the existing
            // node is reused.
            if (composer.e()) {
                composer.X(nodeFactory);
            } else {
                composer.s();
            }
            // The order of these setters matches the node's expected update order, and the
            // modifier is applied last, after the composition locals it may read.
            r_2 updater = androidx.compose.runtime.t6_2.c(composer);
            androidx.compose.runtime.t6_2.i(updater, measurePolicy, nodeCompanion.d());
            androidx.compose.runtime.t6_2.i(updater, localMap, nodeCompanion.f());
            androidx.compose.runtime.t6_2.i(updater, compositeKeyHash, nodeCompanion.c());
            androidx.compose.runtime.t6_2.g(updater, nodeCompanion.a());
            androidx.compose.runtime.t6_2.i(updater, materializedModifier, nodeCompanion.e());
            x_2 boxScope = x_2.a;
            // An empty text value with the cursor at 0 shows the placeholder in the preview.
            r3.t0_2 fieldValue = new r3.t0_2("", 0L, null, 6, null);
            c2.m_2 fieldModifier = d_2.h(y2_2.n(modifierCompanion, h_2.m(10)), 0.0F, 1, null);
            // Each callback is cached in the slot table, so recomposition passes the same instance
            // and the search field can skip.
            Object onValueChange = composer.C();
            r_2.a_2 composerCompanion = r_2.a;
            if (onValueChange == composerCompanion.a()) {
                onValueChange = (zv.l_2) value -> onPreviewValueChange((r3.t0_2) value);
                composer.t(onValueChange);
            }
            zv.l_2 onValueChangeCallback = (zv.l_2) onValueChange;
            Object firstCallback = composer.C();
            if (firstCallback == composerCompanion.a()) {
                firstCallback = (zv.a_2) () -> previewFirstCallback();
                composer.t(firstCallback);
            }
            zv.a_2 firstAction = (zv.a_2) firstCallback;
            Object secondCallback = composer.C();
            if (secondCallback == composerCompanion.a()) {
                secondCallback = (zv.a_2) () -> previewSecondCallback();
                composer.t(secondCallback);
            }
            // The integer masks after composer encode which arguments are stable or defaulted;
            // they must change whenever the argument list changes.
            TermiusSearchFieldKt.TermiusSearchField(fieldValue, false, onValueChangeCallback, firstAction, (zv.a_2) secondCallback, fieldModifier, false, false, false, null, "Search hosts or groups", null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 224646, 196614, 0, 33520578);
            composer.v();
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    /**
     * The value is only checked for null; the preview ignores edits.
     */
    private static final m0_2 onPreviewValueChange(r3.t0_2 it) {
        aw.t_2.g(it, "it");
        return m0_2.a;
    }

    private static final m0_2 previewFirstCallback() {
        return m0_2.a;
    }

    private static final m0_2 previewSecondCallback() {
        return m0_2.a;
    }

    public final p_2 getClearIconLambda() {
        return lambdaClearIcon;
    }

    public final p_2 getSearchIconLambda() {
        return lambdaSearchIcon;
    }
}
