/*
 * Renders a single full-width rounded box that shows a link made of a string-resource prefix
 * followed by a username, painted with two-color gradient brushes built from the palette tokens.
 * CurlCommandPreview reads both string resources and sets up the box node. It then builds an
 * AnnotatedString whose spans depend on whether the username is empty, and emits it as one text
 * element in the theme's code style. After the body it registers a restart lambda, so a later
 * recomposition re-enters through recomposeCurlCommandPreview with the same username.
 */
package melsalia.components;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;

import androidx.compose.material3.TextKt;

import theme.ThemeColorResolver;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

import app.theme.ExtendedMaterialTheme;

import app.theme.colors.ColorTokens;

import kotlin.Unit;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.SpanStyle;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function0;

public abstract class CurlCommandPreviewKt {
    /**
     * username is checked for null on entry, and an empty string switches to the placeholder text.
     * The low bits of changed carry what the caller already knows about the argument, and dirty
     * collects the result computed here.
     */
    public static final void CurlCommandPreview(String username, Composer composer, int changed) {
        int dirty = changed;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(username, "username");
        Composer restartComposer = composer.g(-1872910427);
        // The username slot (mask 6) is filled here only when the caller left it at zero. It gets
        // 4 if V(username) returns true and 2 otherwise, and the incoming bits are kept alongside
        // it.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.V(username) ? 4 : 2) | changed;
        }
        // The body runs unless the slot reads exactly 2 and bit 0 is clear. For example, dirty 2
        // gives (2 & 3) == 2, so the body is skipped and K() runs. Dirty 4 gives 0, which is not
        // 2, so the body renders. Bit 0 is passed along as the second argument.
        if (restartComposer.p((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1872910427, dirty, -1, "com.server.auditor.ssh.client.ui.melsalia.components.CurlCommandPreview (CurlCommandPreview.kt:34)");
            }
            // Both strings are read on every run of the body, although the default username is
            // only appended when username is empty.
            String linkPrefix = StringResources_androidKt.b(R.string.ssh_id_setup_link_prefix, restartComposer, 6);
            String defaultUsername = StringResources_androidKt.b(R.string.ssh_id_setup_default_username, restartComposer, 6);
            Alignment contentAlignment = Alignment.Companion.h();
            Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.h(Modifier.Companion, 0.0F, 1, null);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            // The theme background is passed as both color arguments, so the box gets that one
            // color whichever argument resolveColor returns.
            long backgroundColor = ThemeColorResolver.resolveColor(theme.getColors(restartComposer, 6).getBackground(), theme.getColors(restartComposer, 6).getBackground(), restartComposer, 0);
            float cornerRadius = 15;
            // The same 15dp value serves as the corner radius and the horizontal inset, and 10dp
            // is the vertical inset. Background is applied before padding, so the rounded fill
            // spans the padded area around the text.
            Modifier boxModifier = PaddingKt.o(androidx.compose.foundation.BackgroundKt.c(fillWidth, backgroundColor, RoundedCornerShapeKt.c(androidx.compose.ui.unit.Dp.m(cornerRadius))), androidx.compose.ui.unit.Dp.m(cornerRadius), androidx.compose.ui.unit.Dp.m(10));
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.i(contentAlignment, false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.r();
            Modifier materializedModifier = ComposedModifierKt.e(restartComposer, boxModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            if (restartComposer.j() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(nodeFactory);
            } else {
                restartComposer.s();
            }
            // The measure policy, composition locals, key hash and materialized modifier prepared
            // above are pushed through the updater in a fixed order, with Updater.g between the
            // hash and the modifier.
            Composer updater = Updater.c(restartComposer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, compositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            Brush.Companion brushCompanion = Brush.Companion;
            // This is the main text brush: a linear gradient from palette D0 to palette M0. Each
            // color goes through resolveColor with the same token passed twice.
            Brush textBrush = Brush.Companion.linearGradient_mHitzGk$default(brushCompanion,
                    CollectionsKt.listOf(new Color[]{Color.j(ThemeColorResolver.resolveColor(ColorTokens.getPaletteD0(), ColorTokens.getPaletteD0(), restartComposer, 54)),
                    Color.j(ThemeColorResolver.resolveColor(ColorTokens.getPaletteM0(), ColorTokens.getPaletteM0(), restartComposer, 54))}), 0L, 0L, 0, 14, null);
            // The faded brush uses the same two palette colors in the same order, but each first
            // goes through Color.n with 0.5F. It therefore shares textBrush's color stops.
            Brush fadedTextBrush = Brush.Companion.linearGradient_mHitzGk$default(brushCompanion,
                    CollectionsKt.listOf(new Color[]{Color.j(ThemeColorResolver.resolveColor(Color.n(ColorTokens.getPaletteD0(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null),
                    Color.n(ColorTokens.getPaletteD0(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null), restartComposer, 54)),
                    Color.j(ThemeColorResolver.resolveColor(Color.n(ColorTokens.getPaletteM0(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null),
                    Color.n(ColorTokens.getPaletteM0(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null), restartComposer, 54))}), 0L, 0L, 0, 14, null);
            // One builder holds the whole line. The spans added below index into the appended
            // text, so the append has to come first.
            AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
            if (username.length() == 0) {
                // Without a username the placeholder is shown, its first 8 characters faded
                builder.append(linkPrefix + defaultUsername);
                // Example: with a 20-character prefix, the prefix span covers 0 to 20 and the
                // faded span covers 20 to 28. Characters of the default username past index 28 get
                // no brush span at all.
                builder.c(new SpanStyle(textBrush, 0.0F, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                        null, 131070, null), 0, linkPrefix.length());
                builder.c(new SpanStyle(fadedTextBrush, 0.0F, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                        null, 131070, null), linkPrefix.length(), linkPrefix.length() + 8);
            } else {
                // Example: a 20-character prefix and the username "alice" give 25 characters, all
                // under one textBrush span from 0 to 25. A supplied username is therefore never
                // faded.
                builder.append(linkPrefix + username);
                builder.c(new SpanStyle(textBrush, 0.0F, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                        null, 131070, null), 0, (linkPrefix + username).length());
            }
            AnnotatedString text = builder.r();
            TextStyle textStyle = theme.getTypography(restartComposer, 6).getCode2();
            // The text takes the theme's code style, with a separate size of TextUnitKt.f(14), the
            // overflow value from TextOverflow.Companion.b() and a line argument of 1.
            TextKt.k(text, null, 0L, null, TextUnitKt.f(14), null, null, null, 0L, null, null, 0L, androidx.compose.ui.text.style.TextOverflow.Companion.b(), false, 1, 0, null,
                    null, textStyle, restartComposer, 24576, 24960, 241646);
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // In the skipped branch nothing is emitted. The scope registration below still runs,
            // so a later invalidation can restart this function.
            restartComposer.K();
        }
        // The restart lambda captures username and the original changed, not dirty, so a restart
        // works out the username slot again.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            scope.a((nextComposer, force) -> recomposeCurlCommandPreview(username, changed, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * This is the restart entry point. It sets bit 0 of changed before passing it through
     * RecomposeScopeImplKt.a, and force is ignored.
     */
    private static final Unit recomposeCurlCommandPreview(String username, int changed, Composer composer, int force) {
        CurlCommandPreview(username, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }
}
