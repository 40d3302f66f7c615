package melsalia.components;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.t6_2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public abstract class DetailsTopBarKt {

    public static final void DetailsTopBar(
            final Function0 onBackAction,
            Composer composer,
            final int changed
    ) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onBackAction, "onBackAction");
        Composer restarted = composer.g(-835080736);
        if ((changed & 6) == 0) {
            dirty = (restarted.E(onBackAction) ? 4 : 2) | changed;
        }
        if (restarted.p((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-835080736, dirty, -1, "com.server.auditor.ssh.client.ui.sshid.components.DetailsTopBar (DetailsTopBar.kt:28)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion.i();
            Modifier rowModifier = PaddingKt.p(androidx.compose.foundation.layout.d_2.h(Modifier.Companion, 0.0f, 1, null), 0.0f, Dp.m(10), 1, null);
            MeasurePolicy measurePolicy = RowKt.b(a0.i_2.a.h(), centerVertically, restarted, 48);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(restarted, 0));
            f0_2 localMap = restarted.r();
            Modifier materialized = ComposedModifierKt.e(restarted, rowModifier);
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
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            IconButtonKt.c(onBackAction, null, false, null, null, null, DetailsTopBarSingletons.INSTANCE.getTopBarLambda(), restarted, (dirty & 14) | 1572864, 62);
            String title = h3.h_2.b(R.string.ssh_id_details_screen_title, restarted, 6);
            ExtendedMaterialTheme materialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle textStyle = materialTheme.getTypography(restarted, 6).getTitle();
            TextKt.j(title, null, materialTheme.getColors(restarted, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restarted, 0, 0, 131066);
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
        return Unit.INSTANCE;
    }
}
