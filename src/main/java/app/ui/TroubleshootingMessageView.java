/*
 * A Compose function that draws a divider, then a 10dp spacer, then one text block made of three
 * strings, the middle one a URL link in the accent color. It follows the restartable-group
 * protocol: it works out which arguments changed, skips its body when none did and nothing forces
 * a run, and registers a lambda that calls itself again through renderTroubleshootingMessage when
 * its scope is recomposed. The abstract class only holds these static functions.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.font.CircularFonts;
import app.ssh.LinkStyles;
import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class TroubleshootingMessageView {
    @Composable
    public static void showTroubleshootingMessage(
            @NonNull String link,
            @NonNull String startSegment,
            @NonNull String linkSegment,
            @NonNull String finishSegment,
            Composer composer,
            int $presentBits
    ) {
        // The group key has to stay the same across compositions so the runtime can match this
        // group. This start is paired with endRestartGroup at the end.
        Composer $composer = composer.startRestartGroup(226804644);
        // Change-tracking bits: which parameters changed since the last composition.
        int $dirty = $presentBits;
        // Each argument owns two bits: 6 for link, 0x30 for startSegment, 0x180 for linkSegment
        // and 0xc00 for finishSegment. When the caller left a pair at zero, composer.changed
        // decides: a change sets the higher bit (4, 32, 256 or 2048), and no change sets the lower
        // bit (2, 16, 128 or 1024).
        if (($presentBits & 6) == 0) {
            $dirty = ($composer.changed(link) ? 4 : 2) | $presentBits;
        }
        if (($presentBits & 0x30) == 0) {
            $dirty = $dirty | ($composer.changed(startSegment) ? 32 : 16);
        }
        if (($presentBits & 0x180) == 0) {
            $dirty = $dirty | ($composer.changed(linkSegment) ? 256 : 128);
        }
        if (($presentBits & 0xc00) == 0) {
            $dirty = $dirty | ($composer.changed(finishSegment) ? 2048 : 1024);
        }

        // Masking with 0x493 keeps the four lower bits plus bit 1. The result equals 1170 only
        // when all four arguments are unchanged and bit 1 is clear: 2 | 16 | 128 | 1024 = 1170.
        // Only then may the body be skipped. The second argument passes bit 1, which can force
        // execution.
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        226804644,
                        $dirty,
                        -1,
                        "com.server.auditor.ssh.client.fragments.connection.TroubleshootingMessageView (TroubleshootingMessageView.kt:35)"
                );
            }

            // The empty modifier; the column and the spacer's height modifier both start from it.
            Modifier col$modifier = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(
                    Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(),
                    $composer,
                    0
            );
            // The composite key hash for this position is stored on the column node at the setImpl
            // call below.
            int $changed = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier($composer, col$modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory = nodeCompanion.getConstructor();
            // Guards against emitting a node while no applier is present.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // On first composition a new layout node is created from the factory; on later ones
            // the existing node is reused. The updater calls below then push the measure policy,
            // locals, key hash and modifier onto it.
            if ($composer.getInserting()) $composer.createNode(factory);
            else $composer.useNode();

            Composer composer1 = Updater.constructorImpl($composer);
            Updater.setImpl(composer1, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.setImpl(composer1, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.setImpl(composer1, $changed, nodeCompanion.getSetCompositeKeyHash());
            Updater.reconcile_impl(composer1, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            Updater.setImpl(composer1, modifier, nodeCompanion.getSetModifier());

            ColumnScopeInstance colScope = ColumnScopeInstance.INSTANCE;
            // A horizontal divider at default thickness in the theme's divider color.
            DividerKt.HorizontalDivider_9IZ8Weo(null, 0f, ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getDivider(), $composer, 0, 3);
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(col$modifier, Dp.constructor_impl(10)), $composer, 6);
            // This group is closed at endReplaceGroup, after the AnnotatedString is built. The
            // string is rebuilt on every run of the body rather than remembered.
            $composer.startReplaceGroup(-310848667);

            AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
            builder.append(startSegment);

            // Everything appended between pushLink and pop becomes the clickable link. For
            // example, "See ", "the guide" and " for help" produce "See the guide for help", with
            // only "the guide" linked to link.
            int token = builder.pushLink(
                    new LinkAnnotation.Url(
                            link,
                            new TextLinkStyles(
                                    SpanStyle.copy_GSF8kmg$default(
                                            LinkStyles.getLinkStyle($composer, 0),
                                            ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getAccent(),
                                            0L,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            0L,
                                            null,
                                            null,
                                            null,
                                            0L,
                                            null,
                                            null,
                                            null,
                                            null,
                                            65534,
                                            null
                                    ),
                                    null,
                                    null,
                                    null,
                                    14,
                                    null
                            ),
                            null,
                            4,
                            null
                    )
            );

            try {
                builder.append(linkSegment);
                Unit unit = Unit.INSTANCE;
            } finally {
                // Popping in finally closes the link span even if the append throws.
                builder.pop(token);
            }

            builder.append(finishSegment);
            AnnotatedString annotatedTextNode = builder.toAnnotatedString();

            $composer.endReplaceGroup();
            // The text uses the secondary text color, 12sp size, medium weight, the Circular font
            // family, 0.16em letter spacing and 19sp line height.
            long textColor = ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getTextSecondary();
            long fontSize = TextUnitKt.getSp(12);
            FontFamily fontFamily = CircularFonts.getCircularFontFamily();
            TextKt.Text_Z58ophY(
                    annotatedTextNode,
                    null,
                    textColor,
                    null,
                    fontSize,
                    null,
                    FontWeight.Companion.getMedium(),
                    fontFamily,
                    TextUnitKt.getEm(0.16),
                    null,
                    null,
                    TextUnitKt.getSp(19),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    null,
                    $composer,
                    114843648,
                    48,
                    521770
            );

            // Closes the column node opened at startReusableNode; the divider, spacer and text are
            // its children.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When nothing changed and nothing forced a run, the previous output is kept as it is.
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup$scope = $composer.endRestartGroup();
        // When a scope is returned, the lambda given to it is what redraws this message alone,
        // with the same four strings.
        if (endRestartGroup$scope != null) {
            endRestartGroup$scope.updateScope(
                    (composer2, $force) -> renderTroubleshootingMessage(
                            link,
                            startSegment,
                            linkSegment,
                            finishSegment,
                            $presentBits,
                            composer2,
                            $force
                    )
            );
        }
    }

    private static final Unit renderTroubleshootingMessage(
            @NonNull String link,
            @NonNull String startSegment,
            @NonNull String linkSegment,
            @NonNull String finishSegment,
            int $presentBits,
            Composer composer,
            int force
    ) {
        // ORing in bit 1 forces the rerun past the skip check at the shouldExecute call, since bit
        // 1 is passed there as its second argument.
        showTroubleshootingMessage(
                link,
                startSegment,
                linkSegment,
                finishSegment,
                composer,
                RecomposeScopeImplKt.updateChangedFlags($presentBits | 1)
        );
        return Unit.INSTANCE;
    }
}
