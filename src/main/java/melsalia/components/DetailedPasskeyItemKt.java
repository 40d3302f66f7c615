/*
 * Draws one passkey entry as a full-width column with 15dp horizontal padding. The column holds a
 * row with a 20dp device icon, the device name and the creation date, then a 5dp vertical gap,
 * then a rounded card-colored box showing the key body in the code style. DetailedPasskeyItem
 * computes a dirty mask for its five parameters and emits the column, row and box nodes in nesting
 * order. It hands each text its own parameter slot, shifted into the callee's first slot. The icon
 * comes from getIconPainterForDeviceType, which asks isMobileDevice first and then checks for
 * FIDO, and a restart lambda re-enters through recomposeDetailedPasskeyItem.
 */
package melsalia.components;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function0;

public abstract class DetailedPasskeyItemKt {
    /**
     * All four value parameters are checked for null on entry. Bit 16 of defaults marks modifier
     * as omitted, in which case Modifier.Companion is substituted inside the body.
     */
    public static final void DetailedPasskeyItem(UserDeviceType deviceType, String deviceName, String keyBody, String createdAt, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyBody, "keyBody");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Composer restartComposer = composer.g(1846989163);
        // Each value parameter has its own slot in changed: deviceType uses mask 6, deviceName 48,
        // keyBody 384 and createdAt 3072. A slot is filled here only when the caller left it zero.
        // It takes the higher value (4, 32, 256, 2048) when the check is true and the lower one
        // otherwise, and deviceType is compared through its ordinal.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.c(deviceType.ordinal()) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.V(deviceName) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.V(keyBody) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.V(createdAt) ? 2048 : 1024;
        }
        // When modifier is omitted, its slot is forced to 24576, which includes the 8192 bit the
        // skip check expects. An omitted modifier therefore never makes the body run by itself.
        int modifierDefault = defaults & 16;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 24576;
            actualModifier = modifier;
        } else if ((changed & 24576) == 0) {
            actualModifier = modifier;
            dirty |= restartComposer.V(modifier) ? 16384 : 8192;
        } else {
            actualModifier = modifier;
        }
        // The mask 9363 keeps bit 0 and the lower value of each of the five slots. The body is
        // skipped only when the result equals 9362, meaning every slot shows just 2, 16, 128, 1024
        // or 8192 and bit 0 is clear. If deviceName comes out as 32, the 16 bit is missing and the
        // body runs.
        if (restartComposer.p((dirty & 9363) != 9362, dirty & 1)) {
            // The default is substituted only in the executing branch. A skipped run keeps
            // actualModifier as it was passed.
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(1846989163, dirty, -1, "com.server.auditor.ssh.client.ui.melsalia.components.DetailedPasskeyItem (DetailedPasskeyItem.kt:42)");
            }
            // The caller's modifier is extended with full width and 15dp horizontal padding, and
            // every child of the column is placed inside that padding.
            Modifier columnModifier = PaddingKt.p(androidx.compose.foundation.layout.SizeKt.h(actualModifier, 0.0F, 1, null), Dp.m(15), 0.0F, 2, null);
            androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = arrangement.i();
            Alignment.Companion alignment = Alignment.Companion;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnKt.a(verticalArrangement, alignment.k(), restartComposer, 0);
            int columnKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap columnLocalMap = restartComposer.r();
            Modifier columnMaterialized = ComposedModifierKt.e(restartComposer, columnModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 columnFactory = nodeCompanion.b();
            if (restartComposer.j() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(columnFactory);
            } else {
                restartComposer.s();
            }
            Composer columnUpdater = Updater.c(restartComposer);
            Updater.i(columnUpdater, columnPolicy, nodeCompanion.d());
            Updater.i(columnUpdater, columnLocalMap, nodeCompanion.f());
            Updater.i(columnUpdater, columnKeyHash, nodeCompanion.c());
            Updater.g(columnUpdater, nodeCompanion.a());
            Updater.i(columnUpdater, columnMaterialized, nodeCompanion.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Alignment.Vertical verticalAlignment = alignment.i();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.h(modifierCompanion, 0.0F, 1, null);
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowKt.b(arrangement.h(), verticalAlignment, restartComposer, 48);
            int rowKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap rowLocalMap = restartComposer.r();
            Modifier rowMaterialized = ComposedModifierKt.e(restartComposer, rowModifier);
            Function0 rowFactory = nodeCompanion.b();
            if (restartComposer.j() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(rowFactory);
            } else {
                restartComposer.s();
            }
            Composer rowUpdater = Updater.c(restartComposer);
            Updater.i(rowUpdater, rowPolicy, nodeCompanion.d());
            Updater.i(rowUpdater, rowLocalMap, nodeCompanion.f());
            Updater.i(rowUpdater, rowKeyHash, nodeCompanion.c());
            Updater.g(rowUpdater, nodeCompanion.a());
            Updater.i(rowUpdater, rowMaterialized, nodeCompanion.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // dirty & 14 passes only the deviceType slot, which already sits in the first
            // position, to the icon helper.
            androidx.compose.ui.graphics.painter.Painter icon = getIconPainterForDeviceType(deviceType, restartComposer, dirty & 14);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            long iconTint = theme.getColors(restartComposer, 6).getTextPrimary();
            // The icon is tinted with the primary text color and sized through SizeKt.p at 20dp.
            IconKt.d(icon, null, androidx.compose.foundation.layout.SizeKt.p(modifierCompanion, Dp.m(20)), iconTint, restartComposer,
                    androidx.compose.ui.graphics.painter.Painter.$stable | 432, 0);
            float spacing = 5;
            SpacerKt.a(androidx.compose.foundation.layout.SizeKt.u(modifierCompanion, Dp.m(spacing)), restartComposer, 6);
            TextStyle nameStyle = theme.getTypography(restartComposer, 6).getBody1();
            long nameColor = theme.getColors(restartComposer, 6).getTextPrimary();
            TextOverflow.Companion overflowCompanion = TextOverflow.Companion;
            int ellipsis = overflowCompanion.b();
            // The device name goes through RowScope.c with 1.0F and receives the ellipsis value
            // with a line argument of 1. (dirty >> 3) & 14 moves the deviceName slot down, so 32
            // becomes 4 and 16 becomes 2.
            TextKt.j(deviceName,
                    RowScope.c(rowScope, androidx.compose.foundation.layout.SizeKt.C(modifierCompanion, alignment.k(), false, 2, null), 1.0F, false, 2,
                    null), nameColor, null, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, nameStyle, restartComposer,
                    (dirty >> 3) & 14, 24960, 110584);
            SpacerKt.a(androidx.compose.foundation.layout.SizeKt.u(modifierCompanion, Dp.m(spacing)), restartComposer, 6);
            TextStyle dateStyle = theme.getTypography(restartComposer, 6).getBody1();
            // The date uses the secondary text color. (dirty >> 9) & 14 moves the createdAt slot
            // down, so 2048 becomes 4 and 1024 becomes 2.
            TextKt.j(createdAt, null, theme.getColors(restartComposer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    dateStyle, restartComposer, (dirty >> 9) & 14, 0, 131066);
            // This pairs with the H() that opened the row, so the vertical spacer and the key box
            // that follow sit in the column below the row.
            restartComposer.v();
            SpacerKt.a(androidx.compose.foundation.layout.SizeKt.i(modifierCompanion, Dp.m(spacing)), restartComposer, 6);
            Modifier keyFill = androidx.compose.foundation.layout.SizeKt.h(modifierCompanion, 0.0F, 1, null);
            long keyBackground = theme.getColors(restartComposer, 6).getCardBackground();
            float keyCornerRadius = 10;
            // The card background is rounded at 10dp, and the same 10dp value is used for the
            // padding through PaddingKt.n, so the key text sits inside the rounded fill.
            Modifier keyModifier = PaddingKt.n(androidx.compose.foundation.BackgroundKt.c(keyFill, keyBackground, RoundedCornerShapeKt.c(Dp.m(keyCornerRadius))), Dp.m(keyCornerRadius));
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.i(alignment.o(), false);
            int boxKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap boxLocalMap = restartComposer.r();
            Modifier boxMaterialized = ComposedModifierKt.e(restartComposer, keyModifier);
            Function0 boxFactory = nodeCompanion.b();
            if (restartComposer.j() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(boxFactory);
            } else {
                restartComposer.s();
            }
            Composer boxUpdater = Updater.c(restartComposer);
            Updater.i(boxUpdater, boxPolicy, nodeCompanion.d());
            Updater.i(boxUpdater, boxLocalMap, nodeCompanion.f());
            Updater.i(boxUpdater, boxKeyHash, nodeCompanion.c());
            Updater.g(boxUpdater, nodeCompanion.a());
            Updater.i(boxUpdater, boxMaterialized, nodeCompanion.e());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            TextStyle keyStyle = theme.getTypography(restartComposer, 6).getCode2();
            // The key body uses the code style at size 12 and the same overflow value, with a line
            // argument of 2 where the name uses 1. (dirty >> 6) & 14 moves the keyBody slot so
            // that 256 becomes 4 and 128 becomes 2, and 24576 is ORed in beside it.
            TextKt.j(keyBody, null, theme.getColors(restartComposer, 6).getTextSecondary(), null, TextUnitKt.f(12), null, null, null, 0L, null, null, 0L, overflowCompanion.b(), false, 2,
                    0, null, keyStyle, restartComposer, ((dirty >> 6) & 14) | 24576, 24960, 110570);
            // These two calls match the H() calls of the key box and the outer column, in reverse
            // order of opening.
            restartComposer.v();
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            // finalModifier gives the lambda an effectively final copy. After a run with an
            // omitted modifier it holds Modifier.Companion, while defaults still carries bit 16.
            Modifier finalModifier = actualModifier;
            scope.a((nextComposer, force) -> recomposeDetailedPasskeyItem(deviceType, deviceName, keyBody, createdAt, finalModifier, changed, defaults, (Composer) nextComposer,
                    (Integer) force));
        }
    }

    /**
     * This is the restart entry point. It sets bit 0 of the original changed and passes defaults
     * through unchanged, and force is ignored.
     */
    private static final Unit recomposeDetailedPasskeyItem(UserDeviceType deviceType, String deviceName, String keyBody, String createdAt, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        DetailedPasskeyItem(deviceType, deviceName, keyBody, createdAt, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The drawable is chosen by device type. IPHONE and GOOGLE map to the mobile icon, FIDO maps
     * to the hardware-key icon, and every other value maps to the desktop icon. Each branch sits
     * between W and Q with its own key number, so the three branches never share a key.
     */
    private static final androidx.compose.ui.graphics.painter.Painter getIconPainterForDeviceType(UserDeviceType deviceType, Composer composer, int changed) {
        androidx.compose.ui.graphics.painter.Painter painter;
        if (ComposerKt.k()) {
            ComposerKt.p(885721114, changed, -1, "com.server.auditor.ssh.client.ui.melsalia.components.getIconPainterForDeviceType (DetailedPasskeyItem.kt:108)");
        }
        if (isMobileDevice(deviceType)) {
            composer.W(-1761244438);
            painter = androidx.compose.ui.res.PainterResources_androidKt.c(R.drawable.ssh_id_mobile_icon, composer, 6);
            composer.Q();
        } else if (deviceType == UserDeviceType.FIDO) {
            composer.W(-1761138387);
            painter = androidx.compose.ui.res.PainterResources_androidKt.c(R.drawable.ic_hardware_key, composer, 6);
            composer.Q();
        } else {
            composer.W(-1761073783);
            painter = androidx.compose.ui.res.PainterResources_androidKt.c(R.drawable.ssh_id_desktop_icon, composer, 6);
            composer.Q();
        }
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return painter;
    }

    /**
     * Only IPHONE and GOOGLE count as mobile. FIDO falls through to the caller's separate check.
     */
    private static final boolean isMobileDevice(UserDeviceType deviceType) {
        return deviceType == UserDeviceType.IPHONE || deviceType == UserDeviceType.GOOGLE;
    }
}
