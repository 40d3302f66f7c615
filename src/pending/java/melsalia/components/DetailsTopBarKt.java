package melsalia.components;

import a0.k3_2;
import a0.o3_2;
import a0.y2_2;

import a3.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.t6_2;

import aw.Intrinsics;

import b1.f5_2;
import b1.pg_2;

import c2.Alignment;
import c2.Modifier;
import c2.j_2;

import com.server.auditor.ssh.client.R;

import lv.Unit;

import m3.TextStyle;

import app.theme.ExtendedMaterialTheme;

import y3.Dp;

import zv.Function0;

public abstract class DetailsTopBarKt {

    public static final void DetailsTopBar(
            final Function0 onBackAction,
            Composer composer,
            final int changed
    ) {
        int dirty = changed;
        Intrinsics.g(onBackAction, "onBackAction");
        Composer restarted = composer.g(-835080736);
        if ((changed & 6) == 0) {
            dirty = (restarted.E(onBackAction) ? 4 : 2) | changed;
        }
        if (restarted.p((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-835080736, dirty, -1, "com.server.auditor.ssh.client.ui.sshid.components.DetailsTopBar (DetailsTopBar.kt:28)");
            }
            Alignment.c_3 centerVertically = Alignment.a.i();
            Modifier rowModifier = y2_2.p(androidx.compose.foundation.layout.d_2.h(Modifier.a_5, 0.0f, 1, null), 0.0f, Dp.m(10), 1, null);
            MeasurePolicy measurePolicy = k3_2.b(a0.i_2.a.h(), centerVertically, restarted, 48);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(restarted, 0));
            f0_2 localMap = restarted.r();
            Modifier materialized = j_2.e(restarted, rowModifier);
            androidx.compose.ui.node.c_2.a_2 uiNode = androidx.compose.ui.node.c_2.i_4;
            Function0 nodeConstructor = uiNode.b();
            if (restarted.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            restarted.H();
            if (restarted.e()) {
                restarted.X(nodeConstructor);
            } else {
                restarted.s();
            }
            Composer updater = t6_2.c(restarted);
            t6_2.i(updater, measurePolicy, uiNode.d());
            t6_2.i(updater, localMap, uiNode.f());
            t6_2.i(updater, compositeKeyHash, uiNode.c());
            t6_2.g(updater, uiNode.a());
            t6_2.i(updater, materialized, uiNode.e());
            o3_2 rowScope = o3_2.a;
            f5_2.c(onBackAction, null, false, null, null, null, DetailsTopBarSingletons.INSTANCE.getTopBarLambda(), restarted, (dirty & 14) | 1572864, 62);
            String title = h3.h_2.b(R.string.ssh_id_details_screen_title, restarted, 6);
            ExtendedMaterialTheme materialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle textStyle = materialTheme.getTypography(restarted, 6).getTitle();
            pg_2.j(title, null, materialTheme.getColors(restarted, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restarted, 0, 0, 131066);
            restarted.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restarted.K();
        }
        d5_2 scope = restarted.k();
        if (scope != null) {
            scope.a((nextComposer, ignoredChanged) -> DetailsTopBar$lambda$1(onBackAction, changed, (Composer) nextComposer, (Integer) ignoredChanged));
        }
    }

    private static final Unit DetailsTopBar$lambda$1(Function0 onBackAction, int changed, Composer composer, int ignoredChanged) {
        DetailsTopBar(onBackAction, composer, g4_2.a(changed | 1));
        return Unit.a;
    }
}
