/*
 * Draws a placeholder for one file row. A padded row holds a folder or blank-file icon, chosen by
 * the boolean, then a spacer, then a column filling the remaining width with two rows of rounded
 * gray bars. Each row or column node is opened through the same sequence: measure policy, key
 * hash, local map, materialized modifier, node creation or the s path, then Updater writes. The
 * sequences nest as outer row, column, top row, then bottom row, and the closing v calls follow in
 * reverse order. After drawing or skipping, a restart lambda is registered that calls the function
 * again with the same arguments.
 */
package sftp.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.material3.IconKt;

/**
 * Holds only static members; the class is never instantiated here.
 */
public abstract class SftpFileItemShimmerKt {
    /**
     * z10 picks the icon and modifier may be omitted. i10 carries flag bits for the arguments, and
     * bit 2 of i11 marks the modifier as defaulted, in which case the passed value is replaced by
     * Modifier.Companion when drawing.
     */
    public static final void composeSftpFileItemShimmer(final boolean z10, Modifier modifier, Composer composer, final int i10, final int i11) {
        int i12;
        Modifier companion;
        Composer startRestartGroup = composer.g(-1566145955);
        // When bits 6 of i10 are clear, the bits for z10 are computed here:
        // startRestartGroup.a(z10) selects 4 or 2, then i10 is merged in. E.g. i10 = 0 with a
        // returning false gives i12 = 2.
        if ((i10 & 6) == 0) {
            if (startRestartGroup.a(z10)) {
                i12 = 4;
            } else {
                i12 = 2;
            }
            i12 |= i10;
        } else {
            i12 = i10;
        }
        // A defaulted modifier sets 48 straight away. Otherwise, if bits 48 of i10 are clear,
        // V(companion) picks 32 or 16; with bits already set, i12 keeps them from i10.
        if ((i11 & 2) != 0) {
            i12 |= 48;
            companion = modifier;
        } else if ((i10 & 48) == 0) {
            companion = modifier;
            i12 |= startRestartGroup.V(companion) ? 32 : 16;
        } else {
            companion = modifier;
        }
        // Drawing is skipped only when (i12 & 19) equals 18. E.g. i12 = 2 | 16 = 18 gives 18, so
        // false and the else branch runs. i12 = 4 | 48 = 52 gives 52 & 19 = 16, so the row is
        // drawn.
        if (startRestartGroup.p((i12 & 19) != 18, i12 & 1)) {
            // The default is applied only in the drawing branch, so on the skip path companion
            // still holds whatever modifier was passed.
            if ((i11 & 2) != 0) {
                companion = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-1566145955, i12, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposeSftpFileItemShimmer (ComposeSftpFileItemShimmer.kt:35)");
            }
            Color.Companion colorCompanion = Color.Companion;
            // The row gets the background from colorCompanion.f() on the caller's modifier, then
            // Dp 55 through SizeKt.i. Padding is added on top of that modifier.
            Modifier rowModifier = SizeKt.i(SizeKt.h(BackgroundKt.d(companion, colorCompanion.f(), null, 2, null), 0.0f, 1, null), Dp.m(55));
            // The same 10 is reused for the row padding, the spacer after the icon and the second
            // size of the name bar.
            float f10 = 10;
            Modifier paddedRowModifier = PaddingKt.n(rowModifier, Dp.m(f10));
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Horizontal rowArrangement = arrangement.h();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy rowPolicy = RowKt.b(rowArrangement, alignment.i(), startRestartGroup, 54);
            int keyHash = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap localMap = startRestartGroup.r();
            Modifier materializedRow = ComposedModifierKt.e(startRestartGroup, paddedRowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.b();
            if (startRestartGroup.j() == null) {
                ComposablesKt.d();
            }
            startRestartGroup.H();
            if (startRestartGroup.e()) {
                startRestartGroup.X(constructor);
            } else {
                startRestartGroup.s();
            }
            Composer rowUpdater = Updater.c(startRestartGroup);
            Updater.i(rowUpdater, rowPolicy, nodeCompanion.d());
            Updater.i(rowUpdater, localMap, nodeCompanion.f());
            Updater.i(rowUpdater, keyHash, nodeCompanion.c());
            Updater.g(rowUpdater, nodeCompanion.a());
            Updater.i(rowUpdater, materializedRow, nodeCompanion.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            ImageVector fileIcon;
            // Each branch brackets its resource lookup with W and Q under its own key, 1841040871
            // for the folder and 1841136072 for the blank file.
            if (z10) {
                startRestartGroup.W(1841040871);
                fileIcon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_sftp_file_folder, startRestartGroup, 54);
                startRestartGroup.Q();
            } else {
                startRestartGroup.W(1841136072);
                fileIcon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_sftp_file_blank, startRestartGroup, 54);
                startRestartGroup.Q();
            }
            // The same gray with 0.3f is built again for the icon and for every bar below, so a
            // tint change has to be made in each place.
            long iconTint = Color.n(colorCompanion.getGray_0d7_KjU(), 0.3f, 0.0f, 0.0f, 0.0f, 14, null);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The icon is 25 dp.
            IconKt.e(fileIcon, null, SizeKt.p(modifierCompanion, Dp.m(25)), iconTint, startRestartGroup, 3504, 0);
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(f10)), startRestartGroup, 6);
            // The column passes 1.0f through RowScope.c on the outer rowScope, so it shares the
            // row with the 25 dp icon and 10 dp spacer.
            Modifier columnModifier = RowScope.c(rowScope, modifierCompanion, 1.0f, false, 2, null);
            MeasurePolicy columnPolicy = ColumnKt.a(arrangement.i(), alignment.k(), startRestartGroup, 0);
            int keyHash2 = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap localMap2 = startRestartGroup.r();
            Modifier materializedColumn = ComposedModifierKt.e(startRestartGroup, columnModifier);
            Function0 constructor2 = nodeCompanion.b();
            if (startRestartGroup.j() == null) {
                ComposablesKt.d();
            }
            startRestartGroup.H();
            if (startRestartGroup.e()) {
                startRestartGroup.X(constructor2);
            } else {
                startRestartGroup.s();
            }
            Composer columnUpdater = Updater.c(startRestartGroup);
            Updater.i(columnUpdater, columnPolicy, nodeCompanion.d());
            Updater.i(columnUpdater, localMap2, nodeCompanion.f());
            Updater.i(columnUpdater, keyHash2, nodeCompanion.c());
            Updater.g(columnUpdater, nodeCompanion.a());
            Updater.i(columnUpdater, materializedColumn, nodeCompanion.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The top row is opened with the same steps as the outer row, using a fresh key hash
            // and local map.
            Modifier topRowModifier = SizeKt.h(modifierCompanion, 0.0f, 1, null);
            Alignment.Vertical topRowAlignment = alignment.i();
            MeasurePolicy topRowPolicy = RowKt.b(arrangement.h(), topRowAlignment, startRestartGroup, 54);
            int keyHash3 = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap localMap3 = startRestartGroup.r();
            Modifier materializedTopRow = ComposedModifierKt.e(startRestartGroup, topRowModifier);
            Function0 constructor3 = nodeCompanion.b();
            if (startRestartGroup.j() == null) {
                ComposablesKt.d();
            }
            startRestartGroup.H();
            if (startRestartGroup.e()) {
                startRestartGroup.X(constructor3);
            } else {
                startRestartGroup.s();
            }
            Composer topRowUpdater = Updater.c(startRestartGroup);
            Updater.i(topRowUpdater, topRowPolicy, nodeCompanion.d());
            Updater.i(topRowUpdater, localMap3, nodeCompanion.f());
            Updater.i(topRowUpdater, keyHash3, nodeCompanion.c());
            Updater.g(topRowUpdater, nodeCompanion.a());
            Updater.i(topRowUpdater, materializedTopRow, nodeCompanion.e());
            // The name bar is 150 by 10 with 2 dp rounded corners.
            Modifier nameBarModifier = SizeKt.i(SizeKt.u(modifierCompanion, Dp.m(150)), Dp.m(f10));
            long nameBarColor = Color.n(colorCompanion.getGray_0d7_KjU(), 0.3f, 0.0f, 0.0f, 0.0f, 14, null);
            float f11 = 2;
            BoxKt.b(BackgroundKt.c(nameBarModifier, nameBarColor, RoundedCornerShapeKt.c(Dp.m(f11))), startRestartGroup, 0);
            // The spacer between the two top bars uses RowScope.c with 1.0f.
            SpacerKt.a(RowScope.c(rowScope, SizeKt.y(modifierCompanion, null, false, 3, null), 1.0f, false, 2, null), startRestartGroup, 0);
            // The size bar is 40 wide and 8 high, with the same 2 dp corner and gray.
            Modifier sizeBarModifier = SizeKt.u(modifierCompanion, Dp.m(40));
            float f12 = 8;
            BoxKt.b(BackgroundKt.c(SizeKt.i(sizeBarModifier, Dp.m(f12)), Color.n(colorCompanion.getGray_0d7_KjU(), 0.3f, 0.0f, 0.0f, 0.0f, 14, null), RoundedCornerShapeKt.c(Dp.m(f11))),
                    startRestartGroup, 0);
            // This v pairs with the top row opened above; it must come before the 8 dp spacer so
            // that the spacer lands in the column rather than the row.
            startRestartGroup.v();
            SpacerKt.a(SizeKt.i(modifierCompanion, Dp.m(f12)), startRestartGroup, 6);
            Modifier bottomRowModifier = SizeKt.h(modifierCompanion, 0.0f, 1, null);
            Alignment.Vertical bottomRowAlignment = alignment.i();
            MeasurePolicy bottomRowPolicy = RowKt.b(arrangement.h(), bottomRowAlignment, startRestartGroup, 54);
            int keyHash4 = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap localMap4 = startRestartGroup.r();
            Modifier materializedBottomRow = ComposedModifierKt.e(startRestartGroup, bottomRowModifier);
            Function0 constructor4 = nodeCompanion.b();
            if (startRestartGroup.j() == null) {
                ComposablesKt.d();
            }
            startRestartGroup.H();
            if (startRestartGroup.e()) {
                startRestartGroup.X(constructor4);
            } else {
                startRestartGroup.s();
            }
            Composer bottomRowUpdater = Updater.c(startRestartGroup);
            Updater.i(bottomRowUpdater, bottomRowPolicy, nodeCompanion.d());
            Updater.i(bottomRowUpdater, localMap4, nodeCompanion.f());
            Updater.i(bottomRowUpdater, keyHash4, nodeCompanion.c());
            Updater.g(bottomRowUpdater, nodeCompanion.a());
            Updater.i(bottomRowUpdater, materializedBottomRow, nodeCompanion.e());
            // Both bottom bars are 100 by 8, separated by a spacer built the same way as the one
            // in the top row.
            float f13 = 100;
            BoxKt.b(BackgroundKt.c(SizeKt.i(SizeKt.u(modifierCompanion, Dp.m(f13)), Dp.m(f12)), Color.n(colorCompanion.getGray_0d7_KjU(), 0.3f, 0.0f, 0.0f, 0.0f, 14, null),
                    RoundedCornerShapeKt.c(Dp.m(f11))), startRestartGroup, 0);
            SpacerKt.a(RowScope.c(rowScope, SizeKt.y(modifierCompanion, null, false, 3, null), 1.0f, false, 2, null), startRestartGroup, 0);
            BoxKt.b(BackgroundKt.c(SizeKt.i(SizeKt.u(modifierCompanion, Dp.m(f13)), Dp.m(f12)), Color.n(colorCompanion.getGray_0d7_KjU(), 0.3f, 0.0f, 0.0f, 0.0f, 14, null),
                    RoundedCornerShapeKt.c(Dp.m(f11))), startRestartGroup, 0);
            // These three calls pair with the bottom row, the column and the outer row in that
            // order; dropping one leaves a node open.
            startRestartGroup.v();
            startRestartGroup.v();
            startRestartGroup.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // The skip path draws nothing but still reaches the restart registration below.
            startRestartGroup.K();
        }
        // startRestartGroup.k() can return null, and then no restart lambda is set. When one is
        // set, it captures z10, the modifier as it stood after the branch, and the original i10
        // and i11.
        ScopeUpdateScope endRestartGroup = startRestartGroup.k();
        if (endRestartGroup != null) {
            final Modifier modifier2 = companion;
            endRestartGroup.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit restartResult;
                    restartResult = SftpFileItemShimmerKt.composeSftpFileItemShimmerRestart(z10, modifier2, i10, i11, (Composer) obj, ((Integer) obj2).intValue());
                    return restartResult;
                }
            });
        }
    }

    /**
     * Sets the low bit of i10 before passing it through RecomposeScopeImplKt.a, while i11 is
     * passed unchanged. E.g. i10 = 0 becomes a(1).
     */
    private static final Unit composeSftpFileItemShimmerRestart(boolean z10, Modifier modifier, int i10, int i11, Composer composer, int i12) {
        composeSftpFileItemShimmer(z10, modifier, composer, RecomposeScopeImplKt.a(i10 | 1), i11);
        return Unit.INSTANCE;
    }
}
