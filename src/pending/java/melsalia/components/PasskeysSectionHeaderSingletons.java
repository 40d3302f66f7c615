package melsalia.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.res.PainterResources_androidKt;

import keytype.SshKeyType;

import kotlin.Unit;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PasskeysSectionHeaderSingletons {
    public static final PasskeysSectionHeaderSingletons INSTANCE = new PasskeysSectionHeaderSingletons();
    /**
     * The key 1302749506 passed here is the same one given to ComposerKt.p inside copyIconContent.
     * Keep the two in step if either changes.
     */
    private static Function2 copyIconComposable = ComposableLambdaKt.b(1302749506, false, (Function2) (composer, changed) -> {
        return copyIconContent((Composer) composer, (Integer) changed);
    });
    /**
     * This holds the same pairing as the copy icon: 1080500694 is repeated in
     * sectionHeaderContent, so edit both together.
     */
    private static Function2 sectionHeaderComposable = ComposableLambdaKt.b(1080500694, false, (Function2) (composer, changed) -> {
        return sectionHeaderContent((Composer) composer, (Integer) changed);
    });

    /**
     * These no-op actions are static, so the remembered lambdas hold no reference to any caller
     * state.
     */
    private static final Unit emptyPrimaryAction() {
        return Unit.INSTANCE;
    }

    private static final Unit emptySecondaryAction() {
        return Unit.INSTANCE;
    }

    public final Function2 getCopyIconComposable() {
        return copyIconComposable;
    }

    private static final Unit copyIconContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1302749506, changed, -1, "com.server.auditor.ssh.client.ui.melsalia.components.ComposableSingletons$PasskeysSectionHeaderKt.lambda$1302749506.<anonymous> (PasskeysSectionHeader.kt:118)");
            }
            Painter painterResource = PainterResources_androidKt.c(R.drawable.ic_copy_to_clipboard, composer, 6);
            long iconsDefault = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTextPrimary();
            // The icon is 20dp square and clipped to RoundedCornerShapeKt.f(). The null argument
            // is the icon's content description.
            IconKt.d(painterResource, null, ClipKt.a(SizeKt.p(Modifier.Companion, Dp.m(20)), RoundedCornerShapeKt.f()), iconsDefault, composer, Painter.$stable | 48, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit sectionHeaderContent(Composer composer, int changed) {
        // The else branch runs composer.K() when the low two bits of changed equal 2, so nothing
        // is emitted for that value.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1080500694, changed, -1, "com.server.auditor.ssh.client.ui.melsalia.components.ComposableSingletons$PasskeysSectionHeaderKt.lambda$1080500694.<anonymous> (PasskeysSectionHeader.kt:135)");
            }
            // The 10dp padding is applied after the surface background, so the background also
            // fills the padded area.
            Modifier modifier = PaddingKt.n(BackgroundKt.d(Modifier.Companion, ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getSurface(), null, 2, null), Dp.m(10));
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.i();
            Alignment.Companion companion = Alignment.Companion;
            MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, companion.k(), composer, 0);
            int cn = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materialized = ComposedModifierKt.e(composer, modifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 cv = companion2.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            // Create the column node, or reuse it, and push its current state
            composer.H();
            if (composer.e()) {
                composer.X(cv);
            } else {
                composer.s();
            }
            Composer nodeComposer = Updater.c(composer);
            Updater.i(nodeComposer, measurePolicy, companion2.d());
            Updater.i(nodeComposer, localMap, companion2.f());
            Updater.i(nodeComposer, cn, companion2.c());
            Updater.g(nodeComposer, companion2.a());
            Updater.i(nodeComposer, materialized, companion2.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            String info = SshKeyType.Ed25519Key.Info.getLabel();
            Composer composer2 = composer;
            // The first slot read, checked against the empty sentinel, creates the primary no-op
            // lambda only once. Later passes reuse the stored one. Reordering these two reads
            // would swap which lambda each slot returns.
            Object rememberedValue = composer2.C();
            Composer.Companion companion3 = Composer.Companion;
            if (rememberedValue == companion3.a()) {
                rememberedValue = (Function0) () -> {
                    return emptyPrimaryAction();
                };
                composer2.t(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            // The second slot must be read after the first; slots are matched by position, not by
            // name.
            Object rememberedValue2 = composer2.C();
            if (rememberedValue2 == companion3.a()) {
                rememberedValue2 = (Function0) () -> {
                    return emptySecondaryAction();
                };
                composer2.t(rememberedValue2);
            }
            // Both callbacks come from remembered slots, so the header gets the same no-op
            // instances on every pass. The header is built with the Ed25519 label and a true flag.
            // 28032 and 1 are the packed change and default masks for this call and must match its
            // parameter order.
            PasskeysSectionHeaderKt.PasskeysSectionHeader(null, info, true, function0, (Function0) rememberedValue2, composer, 28032, 1);
            // This closes the column node opened above. Every opened node needs exactly one close,
            // or later slots shift.
            composer2.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }
}
