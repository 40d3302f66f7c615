/*
 * Renders one host entry of the session logs list as a Compose row: a sized, clipped box filled
 * with the MeltaRen icon color and holding its icon, then a spacer and a column with the hostname
 * and, when the tag text is not blank, the tags in the secondary label style and disabled text
 * color. SessionLogHostItemCell does all the work. When the composer yields a ScopeUpdateScope, it
 * registers a lambda that re-enters through renderSessionLogHostItemCell and
 * updateSessionLogHostItemCell with the same arguments. Each argument owns a three-bit slot in the
 * changed and dirty masks. The four nested layout nodes opened with H() must stay paired with the
 * v() calls.
 */
package app.sessionlogs.components;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.draw.ClipKt;

import app.meltaren.MeltaRen;

import kotlin.text.StringsKt;

import kotlin.Unit;

import app.theme.ExtendedMaterialTheme;

public abstract class SessionLogHostItemKt {
    /**
     * Entry point used by the re-run lambda; it forwards every argument in the same order to
     * updateSessionLogHostItemCell and returns that helper's Unit.
     */
    public static Unit renderSessionLogHostItemCell(String hostname, String hostTags, MeltaRen meltaRen, Modifier modifier,
            int changed, int defaults, androidx.compose.runtime.Composer composer, int scopeFlags) {
        return updateSessionLogHostItemCell(hostname, hostTags, meltaRen, modifier, changed, defaults, composer,
                scopeFlags);
    }

    /**
     * Here composer comes before changed and defaults, unlike renderSessionLogHostItemCell.
     * hostname, hostTags and meltaRen must be non-null, or checkNotNullParameter throws. When bit
     * 8 of defaults is set, modifier is replaced by Modifier.Companion, so any value passed for it
     * is ignored.
     */
    public static final void SessionLogHostItemCell(String hostname, String hostTags, MeltaRen meltaRen, Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // dirty starts as the caller's bits; for each slot the caller left at zero, it gains 4 or
        // 2, 32 or 16, 256 or 128, 2048 or 1024, depending on V's answer for that argument.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        Intrinsics.checkNotNullParameter(hostTags, "hostTags");
        Intrinsics.checkNotNullParameter(meltaRen, "meltaRen");
        androidx.compose.runtime.Composer composer2 = composer.g(336935830);
        // Example: changed = 0, V true only for hostname and defaults = 0 gives dirty = 4 | 16 |
        // 128 | 1024 = 1172.
        if ((changed & 6) == 0) {
            dirty = (composer2.V(hostname) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer2.V(hostTags) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer2.V(meltaRen) ? 256 : 128;
        }
        // Bit 8 of defaults marks modifier as omitted; its slot is then filled with 3072 so V is
        // never asked about it, and the body swaps in Modifier.Companion.
        int modifierDefault = defaults & 8;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 3072;
            currentModifier = modifier;
        } else if ((changed & 3072) == 0) {
            currentModifier = modifier;
            dirty |= composer2.V(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        // Skips the body when no input changed since the last composition
        if (composer2.p((dirty & 1171) != 1170, dirty & 1)) {
            // The guard above masks dirty with 1171 (bits 0, 1, 4, 7, 10) and equals 1170 only
            // when bit 0 is clear and each slot holds its 2, 16, 128 or 1024 bit. For example,
            // 1172 from a changed hostname masks to 1168, so the body runs.
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            // The key 336935830 is the same one given to composer.g above.
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.p(336935830, dirty, -1,
                        "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogHostItemCell (SessionLogHostItemCell.kt:37)");
            }
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical centerVertically = alignment.i();
            SessionLogsItemRowDefaults rowDefaults = SessionLogsItemRowDefaults.INSTANCE;
            Modifier paddedModifier = PaddingKt.p(currentModifier, rowDefaults.getPadding(), 0.0F, 2, null);
            androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
            // Outer row: icon box followed by the text column
            MeasurePolicy rowMeasurePolicy = RowKt.b(arrangement.h(), centerVertically, composer2, 48);
            // Each of the four nodes takes its own hash (hash to hash4) from ComposablesKt.b
            // immediately before its setup, in nesting order.
            int hash = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(composer2, 0));
            androidx.compose.runtime.CompositionLocalMap localMap = composer2.r();
            Modifier rowModifier = ComposedModifierKt.e(composer2, paddedModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 constructor = node.b();
            if (composer2.j() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }
            // This sequence is repeated for the outer row, icon box, inner row and column. It
            // calls H(), then X(constructor) or s() depending on e(), then the Updater calls with
            // node.d(), f(), c(), a() and e() for measure policy, local map, hash and modifier. A
            // new nested node needs the same sequence.
            composer2.H();
            if (composer2.e()) {
                composer2.X(constructor);
            } else {
                composer2.s();
            }
            androidx.compose.runtime.Composer rowUpdater = Updater.c(composer2);
            Updater.i(rowUpdater, rowMeasurePolicy, node.d());
            Updater.i(rowUpdater, localMap, node.f());
            Updater.i(rowUpdater, hash, node.c());
            Updater.g(rowUpdater, node.a());
            Updater.i(rowUpdater, rowModifier, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Alignment center = alignment.e();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Icon box: sized, clipped to the row shape and filled with the host icon color
            Modifier iconBoxModifier = androidx.compose.foundation.BackgroundKt.d(ClipKt.a(androidx.compose.foundation.layout.SizeKt.p(modifierCompanion,
                    rowDefaults.getIconSize()), rowDefaults.getShape()), meltaRen.getIconColor(), null, 2, null);
            // The icon box's measure policy gets the center alignment and false, while the outer
            // row uses centerVertically.
            MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.i(center, false);
            int hash2 = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(composer2, 0));
            androidx.compose.runtime.CompositionLocalMap localMap2 = composer2.r();
            Modifier boxModifier = ComposedModifierKt.e(composer2, iconBoxModifier);
            kotlin.jvm.functions.Function0 constructor2 = node.b();
            if (composer2.j() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }
            composer2.H();
            if (composer2.e()) {
                composer2.X(constructor2);
            } else {
                composer2.s();
            }
            androidx.compose.runtime.Composer boxUpdater = Updater.c(composer2);
            Updater.i(boxUpdater, boxMeasurePolicy, node.d());
            Updater.i(boxUpdater, localMap2, node.f());
            Updater.i(boxUpdater, hash2, node.c());
            Updater.g(boxUpdater, node.a());
            Updater.i(boxUpdater, boxModifier, node.e());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // changed = 48 fills the size slot (0x30), so the callee never compares size. defaults
            // = 24 = 8 | 16 marks both modifier and contentDescription as omitted, giving
            // Modifier.Companion and a null description. meltaRen.getIconColor() serves as both
            // the box background and the icon tint.
            SessionLogsIconKt.SessionLogVectorIcon(meltaRen.getIconResId(), androidx.compose.ui.unit.Dp.m(16), meltaRen.getIconColor(), null,
                    null, composer2, 48, 24);
            // This v() pairs with the icon box's H(), so the inner row opened next sits beside the
            // box within the outer row.
            composer2.v();
            // Inner row: spacer followed by the hostname and tags column
            MeasurePolicy innerRowMeasurePolicy = RowKt.b(arrangement.h(), alignment.l(), composer2, 0);
            int hash3 = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(composer2, 0));
            androidx.compose.runtime.CompositionLocalMap localMap3 = composer2.r();
            Modifier innerRowModifier = ComposedModifierKt.e(composer2, modifierCompanion);
            kotlin.jvm.functions.Function0 constructor3 = node.b();
            if (composer2.j() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }
            composer2.H();
            if (composer2.e()) {
                composer2.X(constructor3);
            } else {
                composer2.s();
            }
            androidx.compose.runtime.Composer innerRowUpdater = Updater.c(composer2);
            Updater.i(innerRowUpdater, innerRowMeasurePolicy, node.d());
            Updater.i(innerRowUpdater, localMap3, node.f());
            Updater.i(innerRowUpdater, hash3, node.c());
            Updater.g(innerRowUpdater, node.a());
            Updater.i(innerRowUpdater, innerRowModifier, node.e());
            // The spacer comes before the column inside the inner row, so it separates the icon
            // box from the text.
            SpacerKt.a(androidx.compose.foundation.layout.SizeKt.u(modifierCompanion, androidx.compose.ui.unit.Dp.m(10)), composer2, 6);
            MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.a(arrangement.d(), alignment.k(), composer2, 6);
            int hash4 = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(composer2, 0));
            androidx.compose.runtime.CompositionLocalMap localMap4 = composer2.r();
            Modifier columnModifier = ComposedModifierKt.e(composer2, modifierCompanion);
            kotlin.jvm.functions.Function0 constructor4 = node.b();
            if (composer2.j() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }
            composer2.H();
            if (composer2.e()) {
                composer2.X(constructor4);
            } else {
                composer2.s();
            }
            androidx.compose.runtime.Composer columnUpdater = Updater.c(composer2);
            Updater.i(columnUpdater, columnMeasurePolicy, node.d());
            Updater.i(columnUpdater, localMap4, node.f());
            Updater.i(columnUpdater, hash4, node.c());
            Updater.g(columnUpdater, node.a());
            Updater.i(columnUpdater, columnModifier, node.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            // dirty & 14 keeps only hostname's slot (bits 1-3), which is the callee's
            // first-parameter slot, so its change state carries over. The last argument, 28 here
            // and 20 below, follows the defaults position of the callee's signature.
            SessionLogsCellTextKt.SessionLogsCellText(hostname, theme.getTypography(composer2, 6).getLabelPrimary(), null, 0L, 0,
                    composer2, dirty & 14, 28);
            // Tags line is only shown when there are tags
            if (!StringsKt.isBlank(hostTags)) {
                // StringsKt.isBlank is true for empty or whitespace-only text, so "  " shows no
                // tags line. Each branch passes its own key to W, and both end at the single Q()
                // below.
                composer2.W(-1045052677);
                // dirty >> 3 & 14 shifts hostTags' slot (bits 3-5) down into the callee's
                // first-parameter slot. Unlike the hostname call, a color from getTextDisabled()
                // is passed.
                SessionLogsCellTextKt.SessionLogsCellText(hostTags, theme.getTypography(composer2, 6).getLabelSecondary(), null,
                        theme.getColors(composer2, 6).getTextDisabled(), 0, composer2, dirty >> 3 & 14, 20);
            } else {
                composer2.W(-1047739478);
            }
            composer2.Q();
            // These three v() calls pair, in reverse order, with the H() calls of the column,
            // inner row and outer row, for four v() calls against four H() calls in all.
            composer2.v();
            composer2.v();
            composer2.v();
            if (androidx.compose.runtime.ComposerKt.k()) {
                androidx.compose.runtime.ComposerKt.o();
            }
        } else {
            // Taken when the guard finds nothing changed; none of the layout code above runs then.
            composer2.K();
        }
        // Copied into a local that is not reassigned, because the Java lambda below may capture
        // only effectively final variables and currentModifier is reassigned above.
        Modifier modifier2 = currentModifier;
        ScopeUpdateScope scope = composer2.k();
        if (scope != null) {
            // The lambda passes the original changed and defaults, not dirty, so the next run
            // rebuilds every slot from scratch.
            scope.a((nextComposer, force) -> renderSessionLogHostItemCell(hostname, hostTags, meltaRen, modifier2,
                    changed, defaults, (androidx.compose.runtime.Composer) nextComposer, (Integer) force));
        }
    }

    private static final Unit updateSessionLogHostItemCell(String hostname, String hostTags, MeltaRen meltaRen,
            Modifier modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int scopeFlags) {
        // changed | 1 sets bit 0, which the re-run sees as dirty & 1 in the guard.
        SessionLogHostItemCell(hostname, hostTags, meltaRen, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
