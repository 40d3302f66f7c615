/*
 * Provides fourteen prebuilt composable lambdas for a debugging screen that manages breadcrumbs
 * and tags and sends a test event. They cover a heading item, two sticky section headers, short
 * action labels, longer notes and descriptions, and a button label. Each lambda lives in a static
 * field created by composableLambdaInstance, with a key that its body reuses as the
 * traceEventStart id, and is reached only through a getter. Function2 lambdas take (composer,
 * changed), Function3 add a receiver scope, and Function4 add a scope and an Integer index.
 */
package sentry.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class SentryDebuggerSingletons {
   /**
    * The single shared instance; the getters are instance methods, so callers reach every lambda
    * through it.
    */
   public static final SentryDebuggerSingletons INSTANCE = new SentryDebuggerSingletons();
   /**
    * A Function3 whose receiver is a LazyItemScope. headerItemContent checks it under the name
    * $this$item, and the lambda forwards the unboxed arguments there.
    */
   private static Function3 headerItem = ComposableLambdaKt.composableLambdaInstance(
      -2045389070,
      false,
      (Function3)(scope, composer, changed) -> headerItemContent((LazyItemScope) scope, (Composer) composer, (Integer) changed)
   );
   /**
    * A Function4 carrying a LazyItemScope and an Integer index ahead of the composer.
    * breadcrumbsSectionHeaderContent checks the receiver under the name $this$stickyHeader, and
    * the Integer is unboxed into its int index parameter.
    */
   private static Function4 breadcrumbsSectionHeader = ComposableLambdaKt.composableLambdaInstance(
      622305022,
      false,
      (Function4)(scope, index, composer, changed) -> breadcrumbsSectionHeaderContent((LazyItemScope) scope, (Integer) index, (Composer) composer, (Integer) changed)
   );
   /**
    * A receiver-less Function2: only the composer and the changed flags are passed. Its body
    * therefore tests changed & 3 instead of the wider masks the scoped lambdas use.
    */
   private static Function2 addBreadcrumbLabel = ComposableLambdaKt.composableLambdaInstance(
      16568583,
      false,
      (Function2)(composer, changed) -> addBreadcrumbLabelContent((Composer) composer, (Integer) changed)
   );
   private static Function2 breadcrumbsNote = ComposableLambdaKt.composableLambdaInstance(
      -330554742,
      false,
      (Function2)(composer, changed) -> breadcrumbsNoteContent((Composer) composer, (Integer) changed)
   );
   private static Function2 clearBreadcrumbsLabel = ComposableLambdaKt.composableLambdaInstance(
      -2048511480,
      false,
      (Function2)(composer, changed) -> clearBreadcrumbsLabelContent((Composer) composer, (Integer) changed)
   );
   private static Function2 clearBreadcrumbsDescription = ComposableLambdaKt.composableLambdaInstance(
      1899332491,
      false,
      (Function2)(composer, changed) -> clearBreadcrumbsDescriptionContent((Composer) composer, (Integer) changed)
   );
   /**
    * Same shape as breadcrumbsSectionHeader; only the key and the title literal in its body
    * differ.
    */
   private static Function4 tagsSectionHeader = ComposableLambdaKt.composableLambdaInstance(
      608517685,
      false,
      (Function4)(scope, index, composer, changed) -> tagsSectionHeaderContent((LazyItemScope) scope, (Integer) index, (Composer) composer, (Integer) changed)
   );
   private static Function2 addTagLabel = ComposableLambdaKt.composableLambdaInstance(
      181375753,
      false,
      (Function2)(composer, changed) -> addTagLabelContent((Composer) composer, (Integer) changed)
   );
   /**
    * One of the three note or description lambdas whose body resolves a theme color before
    * emitting its literal.
    */
   private static Function2 tagsNote = ComposableLambdaKt.composableLambdaInstance(
      -165747572,
      false,
      (Function2)(composer, changed) -> tagsNoteContent((Composer) composer, (Integer) changed)
   );
   private static Function2 removeTagLabel = ComposableLambdaKt.composableLambdaInstance(
      -1883704310,
      false,
      (Function2)(composer, changed) -> removeTagLabelContent((Composer) composer, (Integer) changed)
   );
   private static Function2 removeTagDescription = ComposableLambdaKt.composableLambdaInstance(
      2064139661,
      false,
      (Function2)(composer, changed) -> removeTagDescriptionContent((Composer) composer, (Integer) changed)
   );
   private static Function2 clearTagsLabel = ComposableLambdaKt.composableLambdaInstance(
      346182923,
      false,
      (Function2)(composer, changed) -> clearTagsLabelContent((Composer) composer, (Integer) changed)
   );
   private static Function2 clearTagsDescription = ComposableLambdaKt.composableLambdaInstance(
      -940402,
      false,
      (Function2)(composer, changed) -> clearTagsDescriptionContent((Composer) composer, (Integer) changed)
   );
   /**
    * A Function3 with a RowScope receiver; sendTestEventButtonContent rejects a null receiver
    * before doing any other work.
    */
   private static Function3 sendTestEventButton = ComposableLambdaKt.composableLambdaInstance(
      -1289300579,
      false,
      (Function3)(scope, composer, changed) -> sendTestEventButtonContent((RowScope) scope, (Composer) composer, (Integer) changed)
   );

   /**
    * Emits a fixed literal label, so the text is not looked up from resources.
    */
   private static final Unit addBreadcrumbLabelContent(Composer composer, int changed) {
      // With changed = 2, 2 & 3 = 2 and the force bit is 0, so the composer may skip. Changed
      // values of 0, 1 or 3 give a low-bit pattern other than 2, so the body runs.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         // traceEventStart and traceEventEnd share the same isTraceInProgress guard, so a trace
         // section is opened only when tracing is active and is always closed in that case. The id
         // equals the lambda's key.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(16568583, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$16568583.<anonymous> (SentryDebuggerActivity.kt:114)");
         }

         // The literal and the composer are the only values set in this TextKt.j call; the
         // remaining arguments are passed as null, zero or false.
         TextKt.j("Add breadcrumb", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Same run-or-skip test as addBreadcrumbLabelContent, using mask 3 against the pattern 2. Only
    * the literal and the trace id differ.
    */
   private static final Unit addTagLabelContent(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(181375753, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$181375753.<anonymous> (SentryDebuggerActivity.kt:163)");
         }

         TextKt.j("Add tag", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Passes a description literal together with the secondary text color, which is read from
    * ExtendedMaterialTheme.getColors during this composition.
    */
   private static final Unit clearBreadcrumbsDescriptionContent(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1899332491, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$1899332491.<anonymous> (SentryDebuggerActivity.kt:140)");
         }

         // The color lookup sits inside the argument list and so runs only on the execute branch.
         // A skipped call never reads the theme.
         TextKt.j(
               "Clear all added breadcrumbs from the current Exception Logger scope. This means that the all add breadcrumbs will be presented in all future Sentry events.",
               null,
               ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTextSecondary(),
               null,
               0L,
               null,
               null,
               null,
               0L,
               null,
               null,
               0L,
               0,
               false,
               0,
               0,
               null,
               null,
               composer,
               0,
               0,
               262138
            );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Like clearBreadcrumbsDescriptionContent, but with the tag-removal literal. The color is again
    * resolved from the extended theme only when the body runs.
    */
   private static final Unit removeTagDescriptionContent(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2064139661, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$2064139661.<anonymous> (SentryDebuggerActivity.kt:189)");
         }

         TextKt.j(
               "Remove specific tag by it's key name from the current Exception Logger scope.",
               null,
               ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTextSecondary(),
               null,
               0L,
               null,
               null,
               null,
               0L,
               null,
               null,
               0L,
               0,
               false,
               0,
               0,
               null,
               null,
               composer,
               6,
               0,
               262138
            );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Short action label for clearing tags, with the same mask-3 run-or-skip test as the other
    * receiver-less labels.
    */
   private static final Unit clearTagsLabelContent(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(346182923, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$346182923.<anonymous> (SentryDebuggerActivity.kt:204)");
         }

         TextKt.j("Clear tags", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Sticky-header bodies test changed & 129 against 128. With changed = 128 the force bit is 0,
    * so the composer may skip. With changed = 129, or a value without bit 128 set, 129 & changed
    * differs from 128 and the body runs.
    */
   private static final Unit tagsSectionHeaderContent(LazyItemScope scope, int index, Composer composer, int changed) {
      // Throws if the LazyItemScope receiver is null, before any composer call.
      Intrinsics.checkNotNullParameter(scope, "$this$stickyHeader");
      if (composer.shouldExecute((changed & 129) != 128, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(608517685, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$608517685.<anonymous> (SentryDebuggerActivity.kt:152)");
         }

         // The titleMedium style is read from the extended theme before the text call and passed
         // as its style argument. The read needs the composer, so it lives inside the execute
         // branch.
         TextStyle style = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTitleMedium();
         // The modifier comes from PaddingKt.p on Modifier.Companion with 15 dp.
         // breadcrumbsSectionHeaderContent builds the same modifier and style, so both section
         // titles receive identical arguments apart from the literal.
         TextKt.j(
               "Tags section",
               PaddingKt.p(Modifier.Companion, Dp.m(15), 0.0F, 2, null),
               0L,
               null,
               0L,
               null,
               null,
               null,
               0L,
               null,
               null,
               0L,
               0,
               false,
               0,
               0,
               null,
               style,
               composer,
               54,
               0,
               131068
            );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Mirror of tagsSectionHeaderContent: same 129/128 mask, receiver check, style and modifier,
    * but a different key and title literal.
    */
   private static final Unit breadcrumbsSectionHeaderContent(LazyItemScope scope, int index, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(scope, "$this$stickyHeader");
      if (composer.shouldExecute((changed & 129) != 128, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(622305022, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$622305022.<anonymous> (SentryDebuggerActivity.kt:103)");
         }

         TextStyle style = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTitleMedium();
         TextKt.j(
               "Breadcrumbs section",
               PaddingKt.p(Modifier.Companion, Dp.m(15), 0.0F, 2, null),
               0L,
               null,
               0L,
               null,
               null,
               null,
               0L,
               null,
               null,
               0L,
               0,
               false,
               0,
               0,
               null,
               style,
               composer,
               54,
               0,
               131068
            );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * A button-content body using the 17/16 mask. With changed = 16 and no force bit the composer
    * may skip; with changed = 17 the body runs.
    */
   private static final Unit sendTestEventButtonContent(RowScope scope, Composer composer, int changed) {
      // Rejects a null RowScope receiver before the run-or-skip decision.
      Intrinsics.checkNotNullParameter(scope, "$this$TransparentTermiusButton");
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1289300579, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$-1289300579.<anonymous> (SentryDebuggerActivity.kt:228)");
         }

         TextKt.j(
               "Configure & send Sentry test event", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142
            );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Emits the tags note in the theme's secondary color, like the descriptions, so it reads
    * differently from the short labels.
    */
   private static final Unit tagsNoteContent(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-165747572, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$-165747572.<anonymous> (SentryDebuggerActivity.kt:168)");
         }

         TextKt.j(
               "Note that all added tags will be presented in all future Sentry events. To avoid this, you can remove added tags by the key name from the current Exception Logger scope or simply create a new one.",
               null,
               ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTextSecondary(),
               null,
               0L,
               null,
               null,
               null,
               0L,
               null,
               null,
               0L,
               0,
               false,
               0,
               0,
               null,
               null,
               composer,
               0,
               0,
               262138
            );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Label for the remove-tag action; its matching longer text comes from
    * removeTagDescriptionContent.
    */
   private static final Unit removeTagLabelContent(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1883704310, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$-1883704310.<anonymous> (SentryDebuggerActivity.kt:184)");
         }

         TextKt.j("Remove specific tag", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Builds a full-width heading by hand. It creates or reuses a layout node with a column measure
    * policy, sets that node's properties, emits a title and a spacer as its children, and then
    * closes the node.
    */
   private static final Unit headerItemContent(LazyItemScope scope, Composer composer, int changed) {
      // Throws if the LazyItemScope receiver is null; the receiver is not needed after this check.
      Intrinsics.checkNotNullParameter(scope, "$this$item");
      // Uses the 17/16 mask: changed = 16 with the force bit 0 allows a skip, while 17 forces the
      // column to be rebuilt.
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2045389070, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$-2045389070.<anonymous> (SentryDebuggerActivity.kt:88)");
         }

         // companion is reused for both the column's modifier and the spacer's modifier below.
         Modifier.Companion companion = Modifier.Companion;
         // The modifier chain starts with fillMaxWidth and is then passed with 15 dp to
         // PaddingKt.p. It is materialized further down before it is stored on the node.
         Modifier modifier = PaddingKt.p(SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), Dp.m(15), 0.0F, 2, null);
         // Inlined column layout: measure policy, node creation and node updates
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
         // Long.hashCode folds the 64-bit composite key hash into the int that is later handed
         // over with getSetCompositeKeyHash.
         int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
         // Captures the CompositionLocal map at this point of composition, so the node is given
         // the same locals that surround this item.
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         // materializeModifier resolves any composed elements in the chain against this composer
         // before the result is set on the node.
         Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         // The factory is invoked only through createNode, which happens when the composer is
         // inserting.
         Function0 factory = node.getConstructor();
         // A null applier means no node can be attached, so invalidApplier is called before any
         // node is started.
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // startReusableNode pairs with the endNode call further down. Everything emitted between
         // the two becomes a child of this node.
         composer.startReusableNode();
         // On first insertion the node is built from the factory. Otherwise useNode takes the
         // existing node, so its children are updated in place rather than recreated.
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         // Each following Updater.i call pairs a value with the matching ComposeUiNode setter. The
         // measure policy, locals and key hash come first, and the materialized modifier is set
         // last.
         Composer updater = Updater.c(composer);
         Updater.i(updater, measurePolicy, node.getSetMeasurePolicy());
         Updater.i(updater, localMap, node.getSetResolvedCompositionLocals());
         Updater.i(updater, compositeKeyHash, node.getSetCompositeKeyHash());
         // Updater.g receives the node's deactivated-node assertion; it is the only step in this
         // sequence that passes no value.
         Updater.g(updater, node.getApplyOnDeactivatedNodeAssertion());
         Updater.i(updater, materializedModifier, node.getSetModifier());
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         // The first child is the title literal, styled with the extended theme's headline. The
         // measure policy uses top arrangement and start alignment, so the children stack from the
         // top-left in the order they are emitted.
         TextKt.j("Sentry Debugger", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getHeadline(), composer, 6, 0, 131070);
         // The second child is a SpacerKt.a call whose modifier comes from PaddingKt.r with only
         // its fourth dimension set to 10 dp.
         SpacerKt.a(PaddingKt.r(companion, 0.0F, 0.0F, 0.0F, Dp.m(10), 7, null), composer, 6);
         // Closes the node opened by startReusableNode, and only after both children have been
         // emitted.
         composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // When skipped, the existing column node and its children are left unchanged.
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Label for the clear-breadcrumbs action; its explanation is emitted separately by
    * clearBreadcrumbsDescriptionContent.
    */
   private static final Unit clearBreadcrumbsLabelContent(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2048511480, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$-2048511480.<anonymous> (SentryDebuggerActivity.kt:135)");
         }

         TextKt.j("Clear breadcrumbs", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Breadcrumbs counterpart of tagsNoteContent: same mask, the same secondary color and the same
    * trace guard, with its own literal and key.
    */
   private static final Unit breadcrumbsNoteContent(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-330554742, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$-330554742.<anonymous> (SentryDebuggerActivity.kt:119)");
         }

         // The note literal warns that breadcrumbs stay on later events until they are cleared or
         // a new scope is made, which is why it sits next to the clear action.
         TextKt.j(
               "Note that all added breadcrumbs will be presented in all future Sentry events. To avoid this, you can clear all added breadcrumbs from the current Exception Logger scope or simply create a new one.",
               null,
               ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTextSecondary(),
               null,
               0L,
               null,
               null,
               null,
               0L,
               null,
               null,
               0L,
               0,
               false,
               0,
               0,
               null,
               null,
               composer,
               0,
               0,
               262138
            );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Shortest description body. Unlike the other descriptions it passes 6 rather than 0 as the
    * composer flag argument, while still resolving the secondary color.
    */
   private static final Unit clearTagsDescriptionContent(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-940402, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$-940402.<anonymous> (SentryDebuggerActivity.kt:209)");
         }

         TextKt.j("Remove all added tags.", null, ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Getters return the static lambdas. Every call yields the object created at class
    * initialization, so content passed from them keeps the same identity across recompositions.
    */
   public final Function3 getSendTestEventButton() {
      return sendTestEventButton;
   }

   public final Function2 getTagsNote() {
      return tagsNote;
   }

   public final Function2 getRemoveTagLabel() {
      return removeTagLabel;
   }

   /**
    * Returns the Function3 item lambda; callers must supply a LazyItemScope receiver, or
    * headerItemContent throws.
    */
   public final Function3 getHeaderItem() {
      return headerItem;
   }

   public final Function2 getClearBreadcrumbsLabel() {
      return clearBreadcrumbsLabel;
   }

   public final Function2 getBreadcrumbsNote() {
      return breadcrumbsNote;
   }

   public final Function2 getClearTagsDescription() {
      return clearTagsDescription;
   }

   public final Function2 getAddBreadcrumbLabel() {
      return addBreadcrumbLabel;
   }

   public final Function2 getAddTagLabel() {
      return addTagLabel;
   }

   public final Function2 getClearBreadcrumbsDescription() {
      return clearBreadcrumbsDescription;
   }

   public final Function2 getRemoveTagDescription() {
      return removeTagDescription;
   }

   public final Function2 getClearTagsLabel() {
      return clearTagsLabel;
   }

   /**
    * Function4 getters: callers pass a LazyItemScope, an Integer index, a Composer and the Integer
    * changed flags, in that order.
    */
   public final Function4 getTagsSectionHeader() {
      return tagsSectionHeader;
   }

   public final Function4 getBreadcrumbsSectionHeader() {
      return breadcrumbsSectionHeader;
   }
}
