package app.hostinfo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId;

import app.icons.IconPack;
import app.icons.SftpIconKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class OsIconsKt {
    /**
     * Default iconRes for themedSftpOsIconNoBorder, used when bit 1 of its defaults mask is set.
     */
    private static final int ubuntuOsIconRes = R.drawable.ic_ubuntu;
    /**
     * Default iconRes for themedOsIcon and themedOsIconNoBorder, used when bit 1 of their defaults
     * mask is set.
     */
    private static final int noOsIconRes = R.drawable.ic_os_none;

    /**
     * Chooses icon colors by session type and draws them with themedOsIcon, passing defaults 8 so
     * only the border color is derived while iconRes, iconColor and backgroundColor come from the
     * style. Terminal sessions use the colors held on the ConnectionStyle itself, while SFTP and
     * port-forwarding sessions use the colors held on its OsStyle. Any other TypedSessionId
     * subtype ends in NoWhenBranchMatchedException.
     */
    public static final void themedOsIconForStyle(final ConnectionStyle connectionStyle, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(connectionStyle, "connectionStyle");
        Composer restartComposer = composer.g(-439450500);
        // Bits 2 and 4 of dirty describe connectionStyle. When the caller left them both clear,
        // dirty gets 4 if restartComposer.V(connectionStyle) is true and 2 otherwise. Any other
        // value is taken from changed as it stands.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.V(connectionStyle) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The first argument is false only when the low two bits of dirty are exactly 2. For
        // example, changed 2 gives dirty 2, the body is skipped and only K() is called.
        if (restartComposer.p((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-439450500, dirty, -1, "com.server.auditor.ssh.client.hostinfo.ThemedOsIcon (OsIcons.kt:71)");
            }
            TypedSessionId sessionId = connectionStyle.getSessionId();
            if (sessionId instanceof TypedSessionId.Terminal) {
                restartComposer.W(-609381280);
                int iconRes = connectionStyle.getOsStyle().getIconRes();
                long iconColor = connectionStyle.getIconColor();
                long backgroundColor = connectionStyle.getBackgroundColor();
                // changed is 0, so themedOsIcon computes every parameter slot itself. defaults 8
                // makes it ignore the 0L border color passed here and build its own from
                // iconColor.
                themedOsIcon(iconRes, iconColor, backgroundColor, 0L, restartComposer, 0, 8);
                restartComposer.Q();
            } else if ((sessionId instanceof TypedSessionId.Sftp) || (sessionId instanceof TypedSessionId.PortForwarding)) {
                restartComposer.W(-609084207);
                int osIconRes = connectionStyle.getOsStyle().getIconRes();
                long osIconColor = connectionStyle.getOsStyle().getIconColor();
                long osBackgroundColor = connectionStyle.getOsStyle().getBackgroundColor();
                themedOsIcon(osIconRes, osIconColor, osBackgroundColor, 0L, restartComposer, 0, 8);
                restartComposer.Q();
            } else {
                // The W and Q calls are made before the throw, matching the pair around each
                // drawing branch above.
                restartComposer.W(-1405132818);
                restartComposer.Q();
                throw new NoWhenBranchMatchedException();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // The lambda captures connectionStyle and the original changed, not dirty, so the next
        // call recomputes its own bits.
        ScopeUpdateScope scopeUpdateScope = restartComposer.k();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Object result;
                    result = OsIconsKt.themedOsIconForStyle$lambda$3(connectionStyle, changed, (Composer) composerArg, ((Integer) changedArg).intValue());
                    return result;
                }
            });
        }
    }

    /**
     * Re-entry point for the recompose lambda above. It sets bit 1 of changed before
     * RecomposeScopeImplKt.a and returns Unit so it fits Function2.
     */
    private static final Unit themedOsIconForStyle$lambda$3(ConnectionStyle connectionStyle, int changed, Composer composer, int force) {
        themedOsIconForStyle(connectionStyle, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /** Rounded OS icon with a border, a background and the tinted icon in the middle. */
    public static final void themedOsIcon(int iconRes, long iconColor, long backgroundColor, long borderColor, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.g(-672092483);
        // The defaults mask holds one bit per parameter: 1 for iconRes, 2 for iconColor, 4 for
        // backgroundColor and 8 for borderColor. A defaulted parameter gets its full slot (6,
        // 0x30, 0x180) set, so no check runs on a value that is about to be replaced.
        int iconResDefault = defaults & 1;
        if (iconResDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.c(iconRes) ? 4 : 2) | changed;
        }
        int iconColorDefault = defaults & 2;
        if (iconColorDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.d(iconColor) ? 32 : 16;
        }
        int backgroundColorDefault = defaults & 4;
        if (backgroundColorDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.d(backgroundColor) ? 256 : 128;
        }
        // The border slot is handled differently from the three above. With defaults & 8 set, the
        // && short-circuits, restartComposer.d is never called and the flag is 1024. Otherwise the
        // flag is 2048 or 1024 from d(borderColor).
        if ((changed & 0xc00) == 0) {
            int borderColorFlag;
            if ((defaults & 8) == 0 && restartComposer.d(borderColor)) {
                borderColorFlag = 2048;
            } else {
                borderColorFlag = 1024;
            }
            dirty |= borderColorFlag;
        }
        // 0x493 is 1024+128+16+3 and 1170 is 1024+128+16+2. The body is skipped only when the low
        // flag of every slot (2, 16, 128, 1024) is set, the 4, 32, 256 and 2048 flags are clear,
        // and bit 1 is clear.
        if (restartComposer.p((dirty & 0x493) != 1170, dirty & 1)) {
            restartComposer.F();
            // When bit 1 of changed is set and N() is false, the defaults are not resolved again.
            // The parameters are used as received, which on the recompose path are the values
            // captured after an earlier resolution. The border slot is still cleared when the
            // border is defaulted.
            if ((changed & 1) != 0 && !restartComposer.N()) {
                restartComposer.K();
                if ((defaults & 8) != 0) {
                    // Clears 0x1c00 (1024+2048+4096), so the border slot stops carrying a flag
                    // that describes the passed-in borderColor rather than the one in use.
                    dirty &= ~0x1c00;
                }
            } else {
                if (iconResDefault != 0) {
                    // Without a caller value the icon falls back to noOsIconRes, DarkGray and
                    // LightGray for iconRes, iconColor and backgroundColor.
                    iconRes = noOsIconRes;
                }
                if (iconColorDefault != 0) {
                    iconColor = Color.Companion.getDarkGray_0d7_KjU();
                }
                if (backgroundColorDefault != 0) {
                    backgroundColor = Color.Companion.getLightGray_0d7_KjU();
                }
                if ((defaults & 8) != 0) {
                    // Default border is the icon color at half alpha
                    borderColor = Color.n(iconColor, 0.5F, 0.0F, 0.0F, 0.0F, 14, null);
                    // The border slot is cleared here for the same reason as in the branch above:
                    // borderColor was just replaced.
                    dirty &= ~0x1c00;
                }
            }
            restartComposer.w();
            if (ComposerKt.k()) {
                ComposerKt.p(-672092483, dirty, -1, "com.server.auditor.ssh.client.hostinfo.ThemedOsIcon (OsIcons.kt:46)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The outer box uses size 20, border width 1 and corner radius 6. The same
            // cornerRadius feeds the inner background shape, so border and fill share one outline.
            Modifier sizeModifier = SizeKt.p(modifierCompanion, Dp.m(20));
            float borderWidth = Dp.m(1);
            float cornerRadius = 6;
            Modifier borderModifier = BorderKt.h(sizeModifier, borderWidth, borderColor, RoundedCornerShapeKt.c(Dp.m(cornerRadius)));
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            // The outer node is set up in a fixed order: measure policy, key hash from
            // ComposablesKt.b, local map from r(), then the modifier. The inner box below repeats
            // the same order.
            MeasurePolicy outerMeasurePolicy = BoxKt.i(alignmentCompanion.e(), false);
            int outerKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap outerLocalMap = restartComposer.r();
            Modifier outerModifier = ComposedModifierKt.e(restartComposer, borderModifier);
            ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
            Function0 outerFactory = uiNodeCompanion.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            // e() selects between X(outerFactory) and s(). Either way, the Updater calls that
            // follow write the same four values and call Updater.g.
            if (restartComposer.e()) {
                restartComposer.X(outerFactory);
            } else {
                restartComposer.s();
            }
            Composer outerUpdater = Updater.c(restartComposer);
            Updater.i(outerUpdater, outerMeasurePolicy, uiNodeCompanion.d());
            Updater.i(outerUpdater, outerLocalMap, uiNodeCompanion.f());
            Updater.i(outerUpdater, outerKeyHash, uiNodeCompanion.c());
            Updater.g(outerUpdater, uiNodeCompanion.a());
            Updater.i(outerUpdater, outerModifier, uiNodeCompanion.e());
            BoxScopeInstance outerBoxScope = BoxScopeInstance.INSTANCE;
            // The background modifier starts from SizeKt.f on the bare companion, so the inner box
            // takes its extent from the bordered outer box and not from a size of its own.
            Modifier backgroundModifier = BackgroundKt.c(SizeKt.f(modifierCompanion, 0.0F, 1, null), backgroundColor, RoundedCornerShapeKt.c(Dp.m(cornerRadius)));
            MeasurePolicy innerMeasurePolicy = BoxKt.i(alignmentCompanion.e(), false);
            int innerKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap innerLocalMap = restartComposer.r();
            Modifier innerModifier = ComposedModifierKt.e(restartComposer, backgroundModifier);
            Function0 innerFactory = uiNodeCompanion.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(innerFactory);
            } else {
                restartComposer.s();
            }
            Composer innerUpdater = Updater.c(restartComposer);
            Updater.i(innerUpdater, innerMeasurePolicy, uiNodeCompanion.d());
            Updater.i(innerUpdater, innerLocalMap, uiNodeCompanion.f());
            Updater.i(innerUpdater, innerKeyHash, uiNodeCompanion.c());
            Updater.g(innerUpdater, uiNodeCompanion.a());
            Updater.i(innerUpdater, innerModifier, uiNodeCompanion.e());
            // 0x7e keeps bits 2 through 64, which hold the iconRes slot (2/4) and the iconColor
            // slot (16/32). layerListIcon reads resId and color from the same positions, 6 and 48.
            // For example, dirty 4|32 passes 36, so layerListIcon takes both slots as given and
            // calls neither c() nor d().
            layerListIcon(iconRes, iconColor, restartComposer, dirty & 0x7e);
            // These two v() calls pair with the two H() calls, inner box first, then outer.
            restartComposer.v();
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // The captured values are taken after default resolution. The lambda still passes the
        // original changed and defaults, so on re-entry the defaults mask is read again.
        final int recomposeIconRes = iconRes;
        final long recomposeIconColor = iconColor;
        final long recomposeBackgroundColor = backgroundColor;
        final long recomposeBorderColor = borderColor;
        ScopeUpdateScope scopeUpdateScope = restartComposer.k();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    return OsIconsKt.themedOsIconRecompose(recomposeIconRes, recomposeIconColor, recomposeBackgroundColor, recomposeBorderColor, changed, defaults, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    private static final Unit themedOsIconRecompose(int iconRes, long iconColor, long backgroundColor, long borderColor, int changed, int defaults, Composer composer, int force) {
        themedOsIcon(iconRes, iconColor, backgroundColor, borderColor, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same defaults scheme as themedOsIcon for iconRes, iconColor and backgroundColor, but with no
     * border parameter. The icon is built inside a SurfaceKt call with shape radius 6 and color
     * from Color.Companion.f(), and the colored box and tinted icon come from
     * themedOsIconNoBorderContent.
     */
    public static final void themedOsIconNoBorder(int iconRes, long iconColor, long backgroundColor, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.g(-1015565869);
        int iconResDefault = defaults & 1;
        if (iconResDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.c(iconRes) ? 4 : 2) | changed;
        }
        int iconColorDefault = defaults & 2;
        if (iconColorDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.d(iconColor) ? 32 : 16;
        }
        int backgroundColorDefault = defaults & 4;
        if (backgroundColorDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.d(backgroundColor) ? 256 : 128;
        }
        // 0x93 is 128+16+3 and 146 is 128+16+2. This is the same skip test as in themedOsIcon,
        // without the border slot.
        if (restartComposer.p((dirty & 0x93) != 146, dirty & 1)) {
            // There is no F()/N() branch here, so the defaults are resolved on every pass that
            // runs the body.
            if (iconResDefault != 0) {
                iconRes = noOsIconRes;
            }
            if (iconColorDefault != 0) {
                iconColor = Color.Companion.getDarkGray_0d7_KjU();
            }
            // The resolved background lives in its own local rather than overwriting the
            // parameter, which is only reassigned after the content lambda has been built.
            long resolvedBackgroundColor = backgroundColorDefault != 0 ? Color.Companion.getLightGray_0d7_KjU() : backgroundColor;
            if (ComposerKt.k()) {
                ComposerKt.p(-1015565869, dirty, -1, "com.server.auditor.ssh.client.hostinfo.ThemedOsIconNoBorder (OsIcons.kt:95)");
            }
            Modifier sizeModifier = SizeKt.p(Modifier.Companion, Dp.m(20));
            long surfaceColor = Color.Companion.f();
            RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.m(6));
            // Java lambdas and anonymous classes may capture only effectively final locals, and
            // iconRes and iconColor were reassigned above, so final copies are made.
            final long contentIconColor = iconColor;
            final long contentBackgroundColor = resolvedBackgroundColor;
            final int contentIconRes = iconRes;
            Function2 content = new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    return OsIconsKt.themedOsIconNoBorderContent(contentBackgroundColor, contentIconRes, contentIconColor, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            };
            // Only when the body runs are the resolved colors copied back for the recompose
            // lambda. On the skipped path it captures the arguments as received.
            backgroundColor = contentBackgroundColor;
            iconColor = contentIconColor;
            // The key given to ComposableLambdaKt.d is the same number themedOsIconNoBorderContent
            // passes to ComposerKt.p.
            SurfaceKt.c(sizeModifier, shape, surfaceColor, 0L, 0.0F, 0.0F, null, ComposableLambdaKt.d(-384356520, true, content, restartComposer, 54), restartComposer, 12583302, 120);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.k();
        if (scopeUpdateScope != null) {
            final int recomposeIconRes = iconRes;
            final long recomposeIconColor = iconColor;
            final long recomposeBackgroundColor = backgroundColor;
            scopeUpdateScope.a(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    return OsIconsKt.themedOsIconNoBorderRecompose(recomposeIconRes, recomposeIconColor, recomposeBackgroundColor, changed, defaults, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    /**
     * Body of the surface: one box that fills the surface with backgroundColor under a radius-6
     * shape, holding layerListIcon. changed 0 is passed, so layerListIcon checks both resId and
     * color itself.
     */
    private static final Unit themedOsIconNoBorderContent(long backgroundColor, int iconRes, long iconColor, Composer composer, int changed) {
        // Skipped only when the low two bits of changed are exactly 2, the same test as in
        // themedOsIconForStyle.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-384356520, changed, -1, "com.server.auditor.ssh.client.hostinfo.ThemedOsIconNoBorder.<anonymous> (OsIcons.kt:102)");
            }
            Modifier backgroundModifier = BackgroundKt.c(SizeKt.f(Modifier.Companion, 0.0F, 1, null), backgroundColor, RoundedCornerShapeKt.c(Dp.m(6)));
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.e(), false);
            int keyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, backgroundModifier);
            ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
            Function0 factory = uiNodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(factory);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, uiNodeCompanion.d());
            Updater.i(updater, localMap, uiNodeCompanion.f());
            Updater.i(updater, keyHash, uiNodeCompanion.c());
            Updater.g(updater, uiNodeCompanion.a());
            Updater.i(updater, materializedModifier, uiNodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            layerListIcon(iconRes, iconColor, composer, 0);
            // A single v() here pairs with the single H() above, because this content opens only
            // one node.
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
     * Re-entry point for themedOsIconNoBorder. It passes the captured, possibly resolved values
     * with the original defaults mask.
     */
    private static final Unit themedOsIconNoBorderRecompose(int iconRes, long iconColor, long backgroundColor, int changed, int defaults, Composer composer, int force) {
        themedOsIconNoBorder(iconRes, iconColor, backgroundColor, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws the SFTP icon with the OS icon layered on it. iconRes defaults to ubuntuOsIconRes,
     * iconColor to DarkGray and osIconColor to null, and a null osIconColor makes the small icon
     * white. Unlike themedOsIconNoBorder, the surface gets a null shape and no background box.
     */
    public static final void themedSftpOsIconNoBorder(int iconRes, long iconColor, Color osIconColor, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Color resolvedOsIconColor;
        Composer restartComposer = composer.g(-1332508350);
        int iconResDefault = defaults & 1;
        if (iconResDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.c(iconRes) ? 4 : 2) | changed;
        }
        int iconColorDefault = defaults & 2;
        if (iconColorDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.d(iconColor) ? 32 : 16;
        }
        // osIconColor is a boxed Color that may be null, so its slot is checked with V() rather
        // than d(). resolvedOsIconColor starts as the passed value in both branches and is
        // replaced only when the body runs with the default bit set.
        int osIconColorDefault = defaults & 4;
        if (osIconColorDefault != 0) {
            dirty |= 384;
            resolvedOsIconColor = osIconColor;
        } else {
            resolvedOsIconColor = osIconColor;
            if ((changed & 384) == 0) {
                if (restartComposer.V(osIconColor)) {
                    dirty |= 256;
                } else {
                    dirty |= 128;
                }
            }
        }
        // 147 is 128+16+3 and 146 is 128+16+2, the same skip test as in themedOsIconNoBorder.
        if (restartComposer.p((dirty & 147) != 146, dirty & 1)) {
            if (iconResDefault != 0) {
                iconRes = ubuntuOsIconRes;
            }
            if (iconColorDefault != 0) {
                iconColor = Color.Companion.getDarkGray_0d7_KjU();
            }
            if (osIconColorDefault != 0) {
                // A defaulted osIconColor becomes null, even if the caller passed a value.
                resolvedOsIconColor = null;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-1332508350, dirty, -1, "com.server.auditor.ssh.client.hostinfo.ThemedSftpOsIconNoBorder (OsIcons.kt:118)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            float iconSize = 20;
            Modifier sizeModifier = SizeKt.p(modifierCompanion, Dp.m(iconSize));
            long surfaceColor = Color.Companion.f();
            final int contentIconRes = iconRes;
            final long contentIconColor = iconColor;
            final Color contentOsIconColor = resolvedOsIconColor;
            // Final copies again satisfy the Java capture rule. The last SurfaceKt argument, 122,
            // differs from the 120 in themedOsIconNoBorder, matching the null shape passed here.
            SurfaceKt.c(sizeModifier, null, surfaceColor, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.d(-679560121, true, new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    return OsIconsKt.themedSftpOsIconNoBorderContent(contentIconColor, contentIconRes, contentOsIconColor, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            }, restartComposer, 54), restartComposer, 12583302, 122);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // Unlike themedOsIconNoBorder, the captured values are the resolved locals on every path.
        // On the skipped path these still hold the arguments as received.
        ScopeUpdateScope scopeUpdateScope = restartComposer.k();
        if (scopeUpdateScope != null) {
            final int recomposeIconRes = iconRes;
            final long recomposeIconColor = iconColor;
            final Color recomposeOsIconColor = resolvedOsIconColor;
            scopeUpdateScope.a(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    return OsIconsKt.themedSftpOsIconNoBorderRecompose(recomposeIconRes, recomposeIconColor, recomposeOsIconColor, changed, defaults, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    /**
     * One filling box holds two children: the SFTP vector icon at size 20 tinted with iconColor,
     * then the small OS icon. Because the OS icon is emitted second, it is drawn over the SFTP
     * icon.
     */
    private static final Unit themedSftpOsIconNoBorderContent(long iconColor, int iconRes, Color osIconColor, Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-679560121, changed, -1, "com.server.auditor.ssh.client.hostinfo.ThemedSftpOsIconNoBorder.<anonymous> (OsIcons.kt:124)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillModifier = SizeKt.f(modifierCompanion, 0.0F, 1, null);
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.e(), false);
            int keyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, fillModifier);
            ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
            Function0 factory = uiNodeCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(factory);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, uiNodeCompanion.d());
            Updater.i(updater, localMap, uiNodeCompanion.f());
            Updater.i(updater, keyHash, uiNodeCompanion.c());
            Updater.g(updater, uiNodeCompanion.a());
            Updater.i(updater, materializedModifier, uiNodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // IconKt receives the SFTP vector from SftpIconKt with a null description.
            IconKt.e(SftpIconKt.getSftpIcon(IconPack.INSTANCE), null, SizeKt.p(modifierCompanion, Dp.m(20)), iconColor, composer, 432, 0);
            // Without an explicit tint the small OS icon keeps its own colors
            layerListIconSmall(iconRes, osIconColor != null ? osIconColor.x() : Color.Companion.getWhite_0d7_KjU(), composer, 0);
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit themedSftpOsIconNoBorderRecompose(int iconRes, long iconColor, Color osIconColor, int changed, int defaults, Composer composer, int force) {
        themedSftpOsIconNoBorder(iconRes, iconColor, osIconColor, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /** Draws a drawable resource as a tinted bitmap, cached per theme and resource. */
    private static final void layerListIcon(final int resId, final long color, Composer composer, final int changed) {
        int dirty;
        Composer restartComposer = composer.g(841393347);
        // Slot layout is 6 for resId and 48 for color. A caller that passes nonzero slots, as
        // themedOsIcon does through dirty & 0x7e, spares the c() and d() calls.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.c(resId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.d(color) ? 32 : 16;
        }
        // 19 is 16+2+1 and 18 is 16+2, so the body is skipped only when both low flags are set, 4
        // and 32 are clear, and bit 1 is clear.
        if (restartComposer.p((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(841393347, dirty, -1, "com.server.auditor.ssh.client.hostinfo.LayerListIcon (OsIcons.kt:154)");
            }
            Resources.Theme theme = ((Context) restartComposer.n(AndroidCompositionLocals_androidKt.c())).getTheme();
            Resources resources = (Resources) restartComposer.n(AndroidCompositionLocals_androidKt.f());
            // 14 is 2+4+8, so the resId part is true only when that slot is exactly 4. A defaulted
            // slot of 6 gives 6, not 4, and does not force a rebuild. The non-short-circuit |
            // means V(theme) runs on every pass, whatever the resId slot holds.
            boolean invalid = restartComposer.V(theme) | ((dirty & 14) == 4);
            Object cached = restartComposer.C();
            // The bitmap is rebuilt when invalid is true or when C() returns the same object as
            // Composer.Companion.a(). If ResourcesCompat finds no drawable, null is stored through
            // t(), so a missing resource is not looked up again until the next rebuild.
            if (invalid || cached == Composer.Companion.a()) {
                Drawable drawable = ResourcesCompat.f(resources, resId, theme);
                cached = drawable != null ? DrawableKt.b(drawable, 0, 0, null, 7, null) : null;
                restartComposer.t((Bitmap) cached);
            }
            Bitmap bitmap = (Bitmap) cached;
            // With no bitmap nothing is drawn. The W keys differ between this branch and the
            // drawing branch, so each branch is keyed separately.
            if (bitmap == null) {
                restartComposer.W(520333326);
                restartComposer.Q();
            } else {
                restartComposer.W(520333327);
                ImageBitmap imageBitmap = AndroidImageBitmap_androidKt.c(bitmap);
                // The tint comes from ColorFilter.Companion.b on color. FillBounds stretches the
                // bitmap to the bounds without keeping its aspect ratio.
                ColorFilter tint = ColorFilter.Companion.b(ColorFilter.Companion, color, 0, 2, null);
                ContentScale contentScale = ContentScale.Companion.getFillBounds();
                Modifier.Companion modifierCompanion = Modifier.Companion;
                // Padding 4 is applied first, then size 20 is passed to SizeKt.p.
                ImageKt.g(imageBitmap, null, SizeKt.p(PaddingKt.n(modifierCompanion, Dp.m(4)), Dp.m(20)), null, contentScale, 0.0f, tint, 0, restartComposer, 25008, 168);
                restartComposer.Q();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.k();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Object result;
                    // Captures resId, color and the original changed. The slot bits are recomputed
                    // on re-entry.
                    result = OsIconsKt.layerListIcon$lambda$15(resId, color, changed, (Composer) composerArg, ((Integer) changedArg).intValue());
                    return result;
                }
            });
        }
    }

    private static final Unit layerListIcon$lambda$15(int resId, long color, int changed, Composer composer, int force) {
        layerListIcon(resId, color, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same load, cache and tint steps as layerListIcon, under its own key passed to composer.g, so
     * its cached bitmap is kept apart from the larger icon's. Only the padding differs: 5 on each
     * side, 6 on top and 4 below, before size 20.
     */
    private static final void layerListIconSmall(final int resId, final long color, Composer composer, final int changed) {
        int dirty;
        Composer restartComposer = composer.g(-1918315338);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.c(resId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.d(color) ? 32 : 16;
        }
        if (restartComposer.p((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1918315338, dirty, -1, "com.server.auditor.ssh.client.hostinfo.LayerListIconSmall (OsIcons.kt:174)");
            }
            Resources.Theme theme = ((Context) restartComposer.n(AndroidCompositionLocals_androidKt.c())).getTheme();
            Resources resources = (Resources) restartComposer.n(AndroidCompositionLocals_androidKt.f());
            // The rebuild rule is the same as in layerListIcon: a theme change, or a resId slot of
            // exactly 4.
            boolean invalid = restartComposer.V(theme) | ((dirty & 14) == 4);
            Object cached = restartComposer.C();
            if (invalid || cached == Composer.Companion.a()) {
                Drawable drawable = ResourcesCompat.f(resources, resId, theme);
                cached = drawable != null ? DrawableKt.b(drawable, 0, 0, null, 7, null) : null;
                restartComposer.t((Bitmap) cached);
            }
            Bitmap bitmap = (Bitmap) cached;
            // The null branch uses key 302884940 and the drawing branch 302884941, so the two
            // branches stay apart just as in layerListIcon.
            if (bitmap == null) {
                restartComposer.W(302884940);
                restartComposer.Q();
            } else {
                restartComposer.W(302884941);
                ImageBitmap imageBitmap = AndroidImageBitmap_androidKt.c(bitmap);
                ColorFilter tint = ColorFilter.Companion.b(ColorFilter.Companion, color, 0, 2, null);
                ContentScale contentScale = ContentScale.Companion.getFillBounds();
                Modifier.Companion modifierCompanion = Modifier.Companion;
                // The top padding of 6 against a bottom of 4 shifts the small icon down inside the
                // SFTP icon's box.
                float topPadding = 6;
                float horizontalPadding = 5;
                ImageKt.g(imageBitmap, null, SizeKt.p(PaddingKt.q(modifierCompanion, Dp.m(horizontalPadding), Dp.m(topPadding), Dp.m(horizontalPadding), Dp.m(4)), Dp.m(20)), null, contentScale, 0.0f, tint, 0, restartComposer, 24624, 168);
                restartComposer.Q();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.k();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Object result;
                    result = OsIconsKt.layerListIconSmall$lambda$16(resId, color, changed, (Composer) composerArg, ((Integer) changedArg).intValue());
                    return result;
                }
            });
        }
    }

    /**
     * Re-entry point for layerListIconSmall. Bit 1 is set in changed before
     * RecomposeScopeImplKt.a, as in every other re-entry helper here.
     */
    private static final Unit layerListIconSmall$lambda$16(int resId, long color, int changed, Composer composer, int force) {
        layerListIconSmall(resId, color, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }
}
