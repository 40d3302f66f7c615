/*
 * Shows a fixed "no matches found" notice as a vertical column: an outlined search icon in the
 * primary text colour, a spacer, then the sftp_no_matches_found string in the theme body style. It
 * builds the column node by hand, with the same sequence as the error message. It takes no
 * parameters, so its only inputs are the theme and the string resource. It registers a restart
 * lambda through noMatchesFoundWithFlags, and the public lambdaNoMatches calls that same helper
 * directly.
 */
package sftp.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.theme.ExtendedMaterialTheme;

public abstract class SftpFileItemNoMatchesFoundKt {
    /**
     * Public entry that forwards all three arguments unchanged. The unused argument becomes the
     * force argument of noMatchesFoundWithFlags, which ignores it.
     */
    public static Unit lambdaNoMatches(int changed, Composer composer, int unused) {
        return noMatchesFoundWithFlags(changed, composer , unused);
    }

    public static final void showNoMatchesFound(Composer composer, int changed) {
        Composer composer4 = composer.startRestartGroup(-1409777272);
        // With no parameters, any set flag means the call must run. Example: changed = 0 lets the
        // composer skip the whole body, while changed = 1 forces it to execute.
        if (composer4.shouldExecute(changed != 0,changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1409777272, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpFileItemNoMatchesFound (SftpFileItemNoMatchesFound.kt:29)");
            }
            Modifier modifier = SizeKt.f(Modifier.Companion, 0.0F, 1, null);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.d(), Alignment.Companion.g(), composer4, 54);
            int hc = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer4, 0));
            CompositionLocalMap map = composer4.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(composer4, modifier);
            Function0<ComposeUiNode> fn = ComposeUiNode.Companion.getConstructor();
            // invalidApplier is called before any node work when there is no applier, so the node
            // is never created outside a UI composition.
            if (composer4.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer4.startReusableNode();
            // The column node is created on first insertion and reused afterwards.
            // startReusableNode and the endNode call below must stay paired.
            if (composer4.getInserting()) {
                composer4.createNode(fn);
            } else {
                composer4.useNode();
            }
            Composer _this = Updater.c(composer4);
            // The measure policy, locals, key hash and modifier computed above are handed to their
            // matching ComposeUiNode.Companion setters on the current node.
            Updater.i(_this, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.i(_this, map, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Updater.i(_this, hc, ComposeUiNode.Companion.getSetCompositeKeyHash());
            Updater.g(_this, ComposeUiNode.Companion.a());
            Updater.i(_this, modifier2, ComposeUiNode.Companion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The icon uses the outlined search vector and is tinted with the primary text colour
            // rather than an icon colour, so it matches the text below.
            ImageVector imageVector = androidx.compose.material.icons.outlined.SearchKt.getSearch(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
            long textPrimary = ExtendedMaterialTheme.INSTANCE.getColors(composer4, 6).getTextPrimary();
            androidx.compose.material3.IconKt.e(imageVector, null, SizeKt.p(Modifier.Companion, Dp.m(25)),
                            textPrimary,
                            composer4,432,0);
            SpacerKt.Spacer(SizeKt.i(Modifier.Companion,Dp.m(10)), composer4,6);
            // The label comes from a string resource, so it follows the device locale and is
            // re-read when the configuration changes.
            String string = androidx.compose.ui.res.StringResources_androidKt.b(R.string.sftp_no_matches_found, composer4, 6);
            TextStyle bodyStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer4, 6).getBody();
            // The text's changed flags are passed as 0 because the string is derived inside this
            // call rather than passed in by a caller.
            androidx.compose.material3.TextKt.j(string, null, ExtendedMaterialTheme.INSTANCE.getColors(composer4, 6).getTextPrimary(),
                    null, 0L, null, null, null, 0L ,null,
                    null, 0L, 0, false, 0, 0, null, bodyStyle, composer4,0,
                    0,131066);
            composer4.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer4.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer4.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures only the original flags, because there is no other input
            // to keep.
            scope.updateScope((composers5,i3) -> noMatchesFoundWithFlags(changed,composers5,i3));
        }
    }

    /**
     * Ignores force and ORs in bit 1, so that a restart always re-executes. For example, flags 0
     * become 1 before updateChangedFlags.
     */
    private static final Unit noMatchesFoundWithFlags(int changed, Composer composer, int force) {
        showNoMatchesFound(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
