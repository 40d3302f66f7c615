/*
 * Renders an empty-state screen for when team vaults cannot be opened. The screen is a full-width
 * padded box holding a centered column with a vault icon, a title, a secondary description and an
 * accent button. The button label places an inline vault icon between two string parts. The public
 * composable builds its layout nodes directly through the composer. It wraps the button label in a
 * remembered composable lambda that calls buttonContent. It also registers restartScreen so the
 * runtime can rerun the whole screen with the same arguments when its scope is invalidated. The
 * inline icon comes from the shared lambda in NoAccessToTeamVaultEmptyScreenSingletons and is
 * matched by the "inlineContent" id.
 */
package ui.vaults.presentation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import app.theme.ExtendedMaterialTheme;
import app.ui.components.ComposeButton;

import kotlin.collections.MapsKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.DefaultEmptyScreenKt;
import com.server.auditor.ssh.client.navigation.ui.compose.components.EmptyScreenShapedIcon;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.text.InlineTextContentKt;
import androidx.compose.foundation.text.InlineTextContent;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.Pair;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.Placeholder;
import androidx.compose.ui.text.PlaceholderVerticalAlign;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class NoAccessToTeamVaultEmptyScreenKt {
    /**
     * Adapter for the restart-scope lambda. The runtime's change value is passed through, but
     * restartScreen ignores it and rebuilds the flags from the captured $changed instead.
     */
    public static Unit invokeRestart(Function0 onBackToPersonalVaultClick, Modifier modifier, int $changed, int $default, Composer composer, int changed) {
        return restartScreen(onBackToPersonalVaultClick, modifier, $changed, $default, composer, changed);
    }

    /**
     * Adapter that lets the button's composable lambda call buttonContent with the inline-content
     * map and id captured from the screen.
     */
    public static Unit invokeButtonContent(Map inlineContent, String inlineContentId, RowScope buttonScope, Composer composer, int $changed) {
        return buttonContent(inlineContent, inlineContentId, buttonScope, composer, $changed);
    }

    /**
     * The onBackToPersonalVaultClick parameter is required and checked for null. Bit value 2 of
     * $default marks modifier as omitted. In $changed, mask 6 covers the callback and mask 48
     * covers the modifier. Whatever the caller leaves empty is worked out here and recorded in
     * $dirty.
     */
    public static final void NoAccessToTeamVaultEmptyScreen(Function0 onBackToPersonalVaultClick, Modifier modifier, Composer $composer, int $changed, int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(onBackToPersonalVaultClick, "onBackToPersonalVaultClick");
        Composer $composer2 = $composer.startRestartGroup(-40718223);
        // The caller gave no change info for the callback, so the composer compares the instance.
        // It records 4 if the instance changed and 2 if it is the same.
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changedInstance(onBackToPersonalVaultClick) ? 4 : 2;
        }
        int modifierDefault = $default & 2;
        Modifier modifier2;
        // An omitted modifier is marked 48, so it is treated as never changing. Modifier.Companion
        // is only substituted inside the executing branch below.
        if (modifierDefault != 0) {
            $dirty |= 48;
            modifier2 = modifier;
        } else if (($changed & 48) == 0) {
            modifier2 = modifier;
            $dirty |= $composer2.changed((Object) modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // The body can be skipped only when both slots read as unchanged and bit 0 is clear. For
        // example, callback 2 plus modifier 16 gives 18, and 18 & 19 == 18, so skipping is
        // allowed. A changed slot (4 or 32) or the forced bit 1 makes 18 impossible, so the body
        // runs.
        if ($composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-40718223, $dirty, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.NoAccessToTeamVaultEmptyScreen (NoAccessToTeamVaultEmptyScreen.kt:45)");
            }
            Alignment.Companion alignment = Alignment.Companion;
            Alignment center = alignment.getCenter();
            // The outer box fills the width allowed by the caller's modifier and adds 15 dp of
            // horizontal padding. Vertical padding keeps its default.
            Modifier boxModifier = PaddingKt.padding_VpY3zN4$default(SizeKt.fillMaxWidth$default(modifier2, 0.0f, 1, null), Dp.m(15), 0.0f, 2, null);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer2, boxModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.getConstructor();
            // Emitting a layout node requires an applier, so composition fails here if there is
            // none.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new layout node is built from the factory. On recomposition
            // the existing node is reused and the updater calls that follow apply to it.
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer boxUpdater = Updater.c($composer2);
            Updater.i(boxUpdater, boxMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.i(boxUpdater, localMap, companion.getSetResolvedCompositionLocals());
            Updater.i(boxUpdater, compositeKeyHash, companion.getSetCompositeKeyHash());
            Updater.g(boxUpdater, companion.a());
            Updater.i(boxUpdater, materializedModifier, companion.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // The column stacks its children from the top, centers them horizontally and is itself
            // centered inside the box.
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal horizontalAlignment = alignment.getCenterHorizontally();
            Modifier.Companion modifier7 = Modifier.Companion;
            Modifier columnModifier = SizeKt.wrapContentSize$default(SizeKt.w(modifier7, 0.0f, DefaultEmptyScreenKt.getContentWidth(), 1, null), alignment.getCenter(), false, 2, null);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, $composer2, 54);
            int compositeKeyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap localMap2 = $composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier2 = ComposedModifierKt.materializeModifier($composer2, columnModifier);
            Function0 factory2 = companion.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Same node sequence as the box above, but nested. The node stays open until the
            // matching endNode, so every child emitted below belongs to the column.
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory2);
            } else {
                $composer2.useNode();
            }
            Composer columnUpdater = Updater.c($composer2);
            Updater.i(columnUpdater, columnMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.i(columnUpdater, localMap2, companion.getSetResolvedCompositionLocals());
            Updater.i(columnUpdater, compositeKeyHash2, companion.getSetCompositeKeyHash());
            Updater.g(columnUpdater, companion.a());
            Updater.i(columnUpdater, materializedModifier2, companion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Spacers sized from smallSpace and largeSpace separate the content. Reading down:
            // small before the icon, large before the title, small between title and description,
            // large before the button.
            float smallSpace = 10;
            SpacerKt.Spacer(SizeKt.i(modifier7, Dp.m(smallSpace)), $composer2, 6);
            EmptyScreenShapedIcon.EmptyScreenShapedIcon(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_bottom_sheet_vault, $composer2, 54), null, null, $composer2, 0, 6);
            float largeSpace = 30;
            SpacerKt.Spacer(SizeKt.i(modifier7, Dp.m(largeSpace)), $composer2, 6);
            String stringResource = StringResources_androidKt.stringResource(R.string.no_access_to_team_vaults_empty_view_title, $composer2, 6);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            // The title uses the theme's title typography and primary text color. The description
            // below uses the body style and secondary text color.
            TextStyle titleStyle = theme.getTypography($composer2, 6).getTitle();
            long textPrimary = theme.getColors($composer2, 6).getTextPrimary();
            TextAlign.Companion textAlign = TextAlign.Companion;
            TextKt.Text(stringResource, null, textPrimary, null, 0L, null, null, null, 0L, null, TextAlign.h(textAlign.a()), 0L, 0, false, 0, 0, null, titleStyle, $composer2, 0, 0, 130042);
            SpacerKt.Spacer(SizeKt.i(modifier7, Dp.m(smallSpace)), $composer2, 6);
            String stringResource2 = StringResources_androidKt.stringResource(R.string.no_access_to_team_vaults_empty_view_description, $composer2, 6);
            TextStyle bodyStyle = theme.getTypography($composer2, 6).getBody();
            TextKt.Text(stringResource2, null, theme.getColors($composer2, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, TextAlign.h(textAlign.a()), 0L, 0, false, 0, 0, null, bodyStyle, $composer2, 0, 0, 130042);
            SpacerKt.Spacer(SizeKt.i(modifier7, Dp.m(largeSpace)), $composer2, 6);
            // The same id must be used both as the map key and for the placeholder appended in
            // buttonContent. The lambda passes the literal "inlineContent", which equals this
            // value. The placeholder is 14 sp by 14 sp and is vertically centered on the text
            // line.
            String inlineContentId = "inlineContent";
            Map inlineContent = MapsKt.mapOf(new Pair(inlineContentId, new InlineTextContent(new Placeholder(TextUnitKt.getSp(14), TextUnitKt.getSp(14), PlaceholderVerticalAlign.Companion.getCenter_J6kI3mc(), null), NoAccessToTeamVaultEmptyScreenSingletons.INSTANCE.getVaultIconLambda())));
            // Clicking the button invokes the callback. Only the callback's slot of $dirty (mask
            // 14) is forwarded. The label lambda is remembered, so the same instance is reused
            // across recompositions.
            ComposeButton.accentTermiusButton(onBackToPersonalVaultClick, null, false,
                    ComposableLambdaKt.rememberComposableLambda(-785786590, true,
                            (Function3) (scope, composer, changed) -> invokeButtonContent(inlineContent, "inlineContent", (RowScope) scope, (Composer) composer, (Integer) changed), $composer2, 54),
                    $composer2, $dirty & 14, 6);
            // The two endNode calls close the column and then the box, in reverse order of how
            // they were started.
            $composer2.endNode();
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, nothing is emitted and the previously composed output is kept.
            $composer2.skipToGroupEnd();
        }
        // The scope is non-null only when the runtime may need to recompose it later. The lambda
        // then reruns the screen with the original $changed and $default, so an omitted modifier
        // is substituted again on the rerun.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier modifier8 = modifier2;
            endRestartGroup.updateScope((composer, changed) -> invokeRestart(onBackToPersonalVaultClick, modifier8, $changed, $default, composer, changed));
        }
    }

    /**
     * Builds the label as an AnnotatedString: part 1, then the inline placeholder, then part 2. It
     * passes inlineContent to Text so the placeholder is drawn with the vault icon. With mask 17,
     * a value of 16 plus a clear bit 0 lets the content be skipped.
     */
    private static final Unit buttonContent(Map inlineContent, String inlineContentId, RowScope buttonScope, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$PrimaryButton");
        if (composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-785786590, $changed, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.NoAccessToTeamVaultEmptyScreen.<anonymous>.<anonymous>.<anonymous> (NoAccessToTeamVaultEmptyScreen.kt:108)");
            }
            composer.startReplaceGroup(773333059);
            // The builder runs inside a replace group and is rebuilt on every execution. The two
            // string lookups inside it are the only inputs to the label text.
            AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
            builder.append(StringResources_androidKt.stringResource(R.string.no_access_to_team_vault_empty_screen_button_text_part_1, composer, 6));
            InlineTextContentKt.appendInlineContent$default(builder, inlineContentId, null, 2, null);
            builder.append(StringResources_androidKt.stringResource(R.string.no_access_to_team_vault_empty_screen_button_text_part_2, composer, 6));
            AnnotatedString buttonText = builder.toAnnotatedString();
            composer.endReplaceGroup();
            TextKt.Text_Z58ophY(buttonText, Modifier.Companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, inlineContent, null, null, composer, 48, 0, 458748);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit restartScreen(Function0 onBackToPersonalVaultClick, Modifier modifier, int $changed, int $default, Composer composer, int changed) {
        // Setting bit 0 through $changed | 1 forces the rerun to execute rather than skip.
        // updateChangedFlags adjusts the remaining slot bits before the call.
        NoAccessToTeamVaultEmptyScreen(onBackToPersonalVaultClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
