/*
 * Draws a tinted vector icon from a resource id at a given size, loading the vector once per id
 * through an IconVectorCache held in a composition local. SessionLogVectorIcon builds its change
 * mask, then gets the vector from rememberSessionLogIconVector. That method reads resources, theme
 * and cache through the composer, keeps the result with composer.t, and calls
 * IconVectorCache.getOrCreate only when an input changed or nothing is stored yet. A cache miss
 * falls through to loadSessionLogIconVector. The ScopeUpdateScope lambda re-enters through
 * renderSessionLogVectorIcon and updateSessionLogVectorIcon.
 */
package app.sessionlogs.components;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public abstract class SessionLogsIconKt {
    /**
     * The factory lambda builds a new IconVectorCache through createIconCache; getIconCache and
     * LocalIconVectorCache both return this same composition local.
     */
    private static final ProvidableCompositionLocal iconCache = androidx.compose.runtime.CompositionLocalKt.m(() -> createIconCache());

    /** The same composition local, for the screens that provide one cache for their table. */
    public static final ProvidableCompositionLocal<IconVectorCache> LocalIconVectorCache = iconCache;

    /**
     * Target of the re-run lambda; it forwards every argument unchanged to
     * updateSessionLogVectorIcon.
     */
    public static Unit renderSessionLogVectorIcon(int iconRes, float size, long tint, Modifier modifier,
            String contentDescription, int changed, int defaults, androidx.compose.runtime.Composer composer,
            int scopeFlags) {
        return updateSessionLogVectorIcon(iconRes, size, tint, modifier, contentDescription, changed, defaults,
                composer, scopeFlags);
    }

    private static final IconVectorCache createIconCache() {
        return new IconVectorCache();
    }

    /**
     * Slots in changed and dirty are iconRes bits 1-2, size 4-5, tint 7-8, modifier 10-11 and
     * contentDescription 13-14. In defaults, 8 marks modifier omitted and 16 marks the description
     * omitted; these become Modifier.Companion and null in the body.
     */
    public static final void SessionLogVectorIcon(int iconRes, float size, long tint, Modifier modifier,
            String contentDescription, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.Composer composer2 = composer.g(366679768);
        if ((changed & 6) == 0) {
            dirty = (composer2.c(iconRes) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer2.b(size) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer2.d(tint) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            currentModifier = modifier;
            dirty |= composer2.V(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        // An omitted description fills its slot with 0x6000, so V is never asked about it.
        int descriptionDefault = defaults & 0x10;
        String currentDescription;
        if (descriptionDefault != 0) {
            dirty |= 0x6000;
            currentDescription = contentDescription;
        } else if ((changed & 0x6000) == 0) {
            currentDescription = contentDescription;
            dirty |= composer2.V(contentDescription) ? 16384 : 8192;
        } else {
            currentDescription = contentDescription;
        }
        // Skips the body when no input changed since the last composition
        if (composer2.p((dirty & 0x2493) != 9362, dirty & 1)) {
            // The guard above masks dirty with 0x2493 (bits 0, 1, 4, 7, 10, 13). Five unchanged
            // slots give 2 | 16 | 128 | 1024 | 8192 = 9362, and the body is skipped. A changed
            // tint contributes 256 instead of 128, masking to 9234, so the body runs.
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (descriptionDefault != 0) {
                currentDescription = null;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(366679768, dirty, -1,
                        "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogVectorIcon (SessionLogsIcon.kt:38)");
            }
            // dirty & 0xe hands iconRes's slot to rememberSessionLogIconVector. dirty >> 9 & 0x70
            // moves the description slot from bits 13-14 to 4-5, and dirty << 3 & 0x1c00 moves
            // tint from bits 7-8 to 10-11, matching IconKt.e's second and fourth parameters. Size
            // is folded into the modifier, so no bits go into the third slot.
            IconKt.e(rememberSessionLogIconVector(iconRes, composer2, dirty & 0xe), currentDescription,
                    androidx.compose.foundation.layout.SizeKt.p(currentModifier, size), tint, composer2,
                    dirty >> 9 & 0x70 | dirty << 3 & 0x1c00, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer2.K();
        }
        ScopeUpdateScope scope = composer2.k();
        if (scope != null) {
            // Final copies so the lambda below can capture the substituted modifier and
            // description.
            Modifier modifier2 = currentModifier;
            String description2 = currentDescription;
            scope.a((nextComposer, force) -> renderSessionLogVectorIcon(iconRes, size, tint, modifier2, description2,
                    changed, defaults, (androidx.compose.runtime.Composer) nextComposer, (Integer) force));
        }
    }

    private static final Unit updateSessionLogVectorIcon(int iconRes, float size, long tint, Modifier modifier,
            String contentDescription, int changed, int defaults, androidx.compose.runtime.Composer composer,
            int scopeFlags) {
        // changed | 1 sets bit 0, so the re-run's dirty & 1 is non-zero.
        SessionLogVectorIcon(iconRes, size, tint, modifier, contentDescription, composer, RecomposeScopeImplKt.a(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    public static final ProvidableCompositionLocal getIconCache() {
        return iconCache;
    }

    /**
     * Runs inside composition, reading everything through the composer passed in. The low bits of
     * changed describe iconRes's slot.
     */
    private static final androidx.compose.ui.graphics.vector.ImageVector rememberSessionLogIconVector(int iconRes, androidx.compose.runtime.Composer composer,
            int changed) {
        if (ComposerKt.k()) {
            ComposerKt.p(1205103958, changed, -1,
                    "com.server.auditor.ssh.client.ui.sessionlogs.components.rememberSessionLogIconVector (SessionLogsIcon.kt:70)");
        }
        Resources resources = (Resources) composer.n(AndroidCompositionLocals_androidKt.f());
        Resources.Theme theme = ((Context) composer.n(AndroidCompositionLocals_androidKt.c())).getTheme();
        IconVectorCache cache = (IconVectorCache) composer.n(iconCache);
        // In the check below, iconRes's slot decides the first term. 0 gives 0 ^ 6 = 6 > 4, so
        // composer.c(iconRes) is asked; 4 counts as changed outright; 2 gives 4 and 6 gives 0,
        // both treated as unchanged. The other terms use non-short-circuit |, so every composer.V
        // call runs each time.
        Configuration configuration = resources.getConfiguration();
        // Re-resolve when the resource id, resources, theme, configuration or cache change
        boolean invalid = ((changed & 0xe ^ 6) > 4 && composer.c(iconRes) || (changed & 6) == 4)
                | composer.V(resources) | composer.V(theme) | composer.V(configuration) | composer.V(cache);
        Object remembered = composer.C();
        // getOrCreate keys only on iconRes. When a theme or configuration change reaches this
        // branch with the same cache, the vector already stored for that id is returned without a
        // new parse.
        if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = cache.getOrCreate(iconRes, () -> loadSessionLogIconVector(theme, resources, iconRes));
            composer.t(remembered);
        }
        androidx.compose.ui.graphics.vector.ImageVector vector = (androidx.compose.ui.graphics.vector.ImageVector) remembered;
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return vector;
    }

    /**
     * The only parsing step, reached only from the cache miss in rememberSessionLogIconVector; it
     * hands theme, resources and id to VectorResources_androidKt.c.
     */
    private static final androidx.compose.ui.graphics.vector.ImageVector loadSessionLogIconVector(Resources.Theme theme, Resources resources, int iconRes) {
        return androidx.compose.ui.res.VectorResources_androidKt.c(androidx.compose.ui.graphics.vector.ImageVector.Companion, theme, resources, iconRes);
    }
}
