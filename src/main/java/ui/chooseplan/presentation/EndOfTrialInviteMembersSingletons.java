/*
 * Builds, once when the class is loaded, the shared content lambdas for the invite-members screen
 * shown at the end of a trial, and keeps them in static fields. Each lambda is wrapped by
 * ComposableLambdaKt.b under a fixed integer key. The three-argument lambdas take a button scope
 * and render one string resource. The two-argument lambdas render a header column, the text for an
 * email field, and a preview that feeds sample invitations into
 * EndOfTrialInviteMembersScreen.access$screenContent. The getters return the same static objects
 * on every call, so callers share one instance of each lambda.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class EndOfTrialInviteMembersSingletons {
   public static final EndOfTrialInviteMembersSingletons INSTANCE = new EndOfTrialInviteMembersSingletons();
   /**
    * Set in the static initializer and read through the getters; holds a three-argument lambda
    * whose first argument must be a non-null button scope.
    */
   private static Function3 sendInvitesButtonContent;
   private static Function3 doItLaterButtonContent;
   /**
    * Set in the static initializer; holds a two-argument lambda that builds a whole column node
    * itself instead of delegating to a layout helper.
    */
   private static Function2 headerContent;
   private static Function2 emailLabelContent;
   private static Function2 emailPlaceholderContent;
   private static Function2 previewContent;

   static {
      // Key -1023843931 is passed both to ComposableLambdaKt.b and to the trace call inside the
      // body, so the two must be changed together.
      sendInvitesButtonContent = ComposableLambdaKt.b(-1023843931, false, (Function3) (scope, composerArg, changedArg) -> {
         // Intrinsics.checkNotNullParameter throws at once when the receiver scope is null, before
         // the composer is touched.
         Intrinsics.checkNotNullParameter(scope, "$this$AccentTermiusButton");
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         // The first argument is false only when bit 0 of changed is clear and bit 4 is set:
         // changed = 16 gives 16 & 17 = 16, so false; changed = 17 or 0 gives true. The low bit of
         // changed is the second argument, and when the test fails the else branch calls K instead
         // of rendering.
         if (composer.p(!((changed & 17) == 16), changed & 1)) {
            // The trace start here and ComposerKt.o after the text are each guarded by the same
            // ComposerKt.k check, so they stay paired.
            if (ComposerKt.k()) {
               ComposerKt.p(-1023843931, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialInviteMembersScreenKt.lambda$-1023843931.<anonymous> (EndOfTrialInviteMembersScreen.kt:184)");
            }

            // Renders only the send-invites label from resources; every other argument is null or
            // zero.
            TextKt.j(StringResources_androidKt.b(R.string.send_invites_btn_label, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.k()) {
               ComposerKt.o();
            }
         } else {
            composer.K();
         }

         return Unit.INSTANCE;
      });
      doItLaterButtonContent = ComposableLambdaKt.b(-2049627122, false, (Function3) (scope, composerArg, changedArg) -> {
         Intrinsics.checkNotNullParameter(scope, "$this$TransparentTermiusButton");
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.p(!((changed & 17) == 16), changed & 1)) {
            if (ComposerKt.k()) {
               ComposerKt.p(-2049627122, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialInviteMembersScreenKt.lambda$-2049627122.<anonymous> (EndOfTrialInviteMembersScreen.kt:197)");
            }

            // Same shape as the send-invites lambda, rendering the do-it-later label instead.
            TextKt.j(StringResources_androidKt.b(R.string.do_it_later_btn_label, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.k()) {
               ComposerKt.o();
            }
         } else {
            composer.K();
         }

         return Unit.INSTANCE;
      });
      headerContent = ComposableLambdaKt.b(72078094, false, (Function2) (composerArg, changedArg) -> {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         // The two-argument lambdas test a two-bit mask: changed = 2 gives 2 & 3 = 2, so false and
         // the body is skipped through K; changed = 3 or 0 gives true.
         if (composer.p(!((changed & 3) == 2), changed & 1)) {
            if (ComposerKt.k()) {
               ComposerKt.p(72078094, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialInviteMembersScreenKt.lambda$72078094.<anonymous> (EndOfTrialInviteMembersScreen.kt:211)");
            }

            Alignment.Horizontal horizontalAlignment = Alignment.Companion.g();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = SizeKt.h(modifierCompanion, 0.0F, 1, null);
            // The column's measure policy is built from the arrangement and horizontal alignment
            // picked above; the trailing 48 is passed as given.
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.i(), horizontalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            columnModifier = ComposedModifierKt.e(composer, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            // ComposablesKt.d is called only when j() returns null, before the node is opened with
            // H.
            if (composer.j() == null) {
               ComposablesKt.d();
            }

            composer.H();
            // When e() is true a new node is made from nodeFactory; otherwise s() is called.
            // Either way the composer.v() after the title closes this node, so everything between
            // belongs to the column.
            if (composer.e()) {
               composer.X(nodeFactory);
            } else {
               composer.s();
            }

            // The measure policy, locals map, key hash and modifier are written to the node
            // through setters taken from ComposeUiNode.Companion, with an extra g call between the
            // key hash and the modifier.
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, compositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, columnModifier, nodeCompanion.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // A 12 dp spacer is emitted as the column's first child, before the title.
            Modifier spacerModifier = SizeKt.i(modifierCompanion, Dp.m(12));
            SpacerKt.a(spacerModifier, composer, 6);
            String title = StringResources_androidKt.b(R.string.invite_team_members, composer, 6);
            long fontSize = TextUnitKt.f(20);
            int textAlign = TextAlign.Companion.a();
            int overflow = TextOverflow.Companion.b();
            // The title is drawn with the font size of 20, the alignment and the overflow chosen
            // just above; the numbers that follow the composer are passed as given.
            TextKt.j(title, SizeKt.h(modifierCompanion, 0.0F, 1, null), 0L, null, fontSize, null, null, null, 0L, null, TextAlign.h(textAlign), 0L, overflow, false, 1, 0, null, null, composer, 24624, 24960, 240620);
            composer.v();
            if (ComposerKt.k()) {
               ComposerKt.o();
            }
         } else {
            composer.K();
         }

         return Unit.INSTANCE;
      });
      emailLabelContent = ComposableLambdaKt.b(1142124135, false, (Function2) (composerArg, changedArg) -> {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.p(!((changed & 3) == 2), changed & 1)) {
            if (ComposerKt.k()) {
               ComposerKt.p(1142124135, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialInviteMembersScreenKt.lambda$1142124135.<anonymous> (EndOfTrialInviteMembersScreen.kt:274)");
            }

            TextKt.j(StringResources_androidKt.b(R.string.email_label, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.k()) {
               ComposerKt.o();
            }
         } else {
            composer.K();
         }

         return Unit.INSTANCE;
      });
      emailPlaceholderContent = ComposableLambdaKt.b(-960329368, false, (Function2) (composerArg, changedArg) -> {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.p(!((changed & 3) == 2), changed & 1)) {
            if (ComposerKt.k()) {
               ComposerKt.p(-960329368, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialInviteMembersScreenKt.lambda$-960329368.<anonymous> (EndOfTrialInviteMembersScreen.kt:277)");
            }

            TextKt.j(StringResources_androidKt.b(R.string.invite_by_email_placeholder, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.k()) {
               ComposerKt.o();
            }
         } else {
            composer.K();
         }

         return Unit.INSTANCE;
      });
      // Preview with sample invitations and no-op callbacks.
      previewContent = ComposableLambdaKt.b(-42908493, false, (Function2) (composerArg, changedArg) -> {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.p(!((changed & 3) == 2), changed & 1)) {
            if (ComposerKt.k()) {
               ComposerKt.p(-42908493, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialInviteMembersScreenKt.lambda$-42908493.<anonymous> (EndOfTrialInviteMembersScreen.kt:299)");
            }

            // The value read back from C is compared with the Composer.Companion.a() marker. Only
            // on a match are two sample invitations built into a SnapshotStateList and passed to
            // t. One invitation has an email and the other is built from null arguments.
            Object remembered = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (remembered == composerCompanion.a()) {
               remembered = SnapshotStateKt.g(new TeamMemberInvitation[]{new TeamMemberInvitation("user@sample.example", null, 2, null), new TeamMemberInvitation(null, null, 3, null)});
               composer.t(remembered);
            }

            final SnapshotStateList invitations = (SnapshotStateList) remembered;
            remembered = composer.C();
            if (remembered == composerCompanion.a()) {
               // The email-change callback ignores both of its arguments, but
               // checkNotNullParameter still throws when email is null.
               remembered = (Function2) (index, email) -> {
                  Intrinsics.checkNotNullParameter(email, "<unused var>");
                  return Unit.INSTANCE;
               };
               composer.t(remembered);
            }

            Function2 onEmailChange = (Function2) remembered;
            remembered = composer.C();
            // Four separate read-compare-store steps each produce a lambda that only returns Unit.
            // They run in a fixed sequence, and the last one is passed straight into the screen
            // call without its own local.
            if (remembered == composerCompanion.a()) {
               remembered = (Function0) () -> Unit.INSTANCE;
               composer.t(remembered);
            }

            Function0 firstNoOp = (Function0) remembered;
            remembered = composer.C();
            if (remembered == composerCompanion.a()) {
               remembered = (Function0) () -> Unit.INSTANCE;
               composer.t(remembered);
            }

            Function0 secondNoOp = (Function0) remembered;
            remembered = composer.C();
            if (remembered == composerCompanion.a()) {
               remembered = (Function0) () -> Unit.INSTANCE;
               composer.t(remembered);
            }

            Function0 thirdNoOp = (Function0) remembered;
            remembered = composer.C();
            if (remembered == composerCompanion.a()) {
               remembered = (Function0) () -> Unit.INSTANCE;
               composer.t(remembered);
            }

            // Passes the sample list, the flags true, true, false, the email callback and the four
            // no-op lambdas; the final integer is passed as given.
            EndOfTrialInviteMembersScreen.access$screenContent(invitations, true, true, false, onEmailChange, firstNoOp, secondNoOp, thirdNoOp, (Function0) remembered, composer, 115043766);
            if (ComposerKt.k()) {
               ComposerKt.o();
            }
         } else {
            composer.K();
         }

         return Unit.INSTANCE;
      });
   }

   /**
    * Returns the lambda built in the static initializer, so every caller receives the same object.
    */
   public final Function3 getSendInvitesButtonContent() {
      return sendInvitesButtonContent;
   }

   public final Function3 getDoItLaterButtonContent() {
      return doItLaterButtonContent;
   }

   public final Function2 getEmailPlaceholderContent() {
      return emailPlaceholderContent;
   }

   public final Function2 getEmailLabelContent() {
      return emailLabelContent;
   }

   /**
    * Returns the hand-built column lambda; the node it creates is closed inside the lambda itself.
    */
   public final Function2 getHeaderContent() {
      return headerContent;
   }
}
