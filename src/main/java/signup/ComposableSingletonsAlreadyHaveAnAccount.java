/*
 * Keeps the composable lambdas used with WelcomeSignUpAlreadyHaveAnAccountContent as static
 * singletons, each wrapped once by ComposableLambdaKt.composableLambdaInstance under its own
 * integer key. Two of them, a back-arrow icon and the label for the sign-up-with-different-email
 * button, are handed out through the getters at the bottom. Three more each build a full-width Box
 * painted with the welcome background and call WelcomeSignUpAlreadyHaveAnAccountContent with a
 * sample email and do-nothing click callbacks, differing in which boolean flag is true. Every body
 * follows the same order: ask the composer whether to run, emit or skip, and bracket the work with
 * trace events that reuse the lambda's key.
 */
package signup;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;
import app.theme.colors.ColorTokens;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeColors;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless holder; all shared state lives in the static lambda fields, which are built when the
 * class is initialized.
 */
public final class ComposableSingletonsAlreadyHaveAnAccount {
   /**
    * Singleton instance through which callers reach the getters, since the lambda fields
    * themselves are private.
    */
   public static final ComposableSingletonsAlreadyHaveAnAccount INSTANCE = new ComposableSingletonsAlreadyHaveAnAccount();
   /**
    * Content lambda for the different-email button, typed with a RowScope receiver so it can be
    * passed as a row-shaped button body; the same key is reused in its traceEventStart call.
    */
   private static Function3 differentEmailButtonContent = ComposableLambdaKt.composableLambdaInstance(469350163, false, (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletonsAlreadyHaveAnAccount::differentEmailButtonText);
   /**
    * Back-arrow icon lambda, created once here so each caller of getIconContent gets the same
    * instance and the composer can compare it across recompositions.
    */
   private static Function2 iconContent = ComposableLambdaKt.composableLambdaInstance(-1460944969, false, (Function2<Composer, Integer, Unit>) ComposableSingletonsAlreadyHaveAnAccount::icon);
   /**
    * Preview where all three boolean arguments to WelcomeSignUpAlreadyHaveAnAccountContent are
    * false.
    */
   private static Function2 firstPreview = ComposableLambdaKt.composableLambdaInstance(1377875677, false, (Function2<Composer, Integer, Unit>) ComposableSingletonsAlreadyHaveAnAccount::firstPreviewContent);
   private static Function2 secondPreview = ComposableLambdaKt.composableLambdaInstance(-267993837, false, (Function2<Composer, Integer, Unit>) ComposableSingletonsAlreadyHaveAnAccount::secondPreviewContent);
   private static Function2 thirdPreview = ComposableLambdaKt.composableLambdaInstance(486985367, false, (Function2<Composer, Integer, Unit>) ComposableSingletonsAlreadyHaveAnAccount::thirdPreviewContent);

   /**
    * Renders the first preview: opens a Box layout node, remembers two no-op callbacks, and emits
    * the screen content inside that node before closing it.
    */
   private static final Unit firstPreviewContent(Composer $composer, int $changed) {
      // shouldExecute reads the low bits of $changed and decides whether the body must run; when
      // it returns false the else branch skips to the group end and the earlier output is kept.
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1377875677, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpAlreadyHaveAnAccountScreenKt.lambda$1377875677.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:299)");
         }

         // Full-width Box with the background color hosting the preview content
         Modifier modifier = BackgroundKt.d(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, (Object)null), WelcomeColors.getBackgroundColor(), null, 2, null);
         // Top-start, non-propagating Box measure policy; maybeCachedBoxMeasurePolicy can hand
         // back a shared instance for this common combination instead of allocating one.
         MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
         // The composite key hash is a long; Long.hashCode folds it to the int form the node
         // setter below expects.
         int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
         CompositionLocalMap localMap$iv = $composer.getCurrentCompositionLocalMap();
         // Composed modifiers have to be resolved against the current composer before they are
         // attached to a node, so the raw modifier is replaced by the materialized one.
         modifier = ComposedModifierKt.materializeModifier($composer, modifier);
         Modifier modifier$iv = modifier;
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 factory$iv$iv = nodeCompanion.getConstructor();
         // Node creation needs an applier; with none present the runtime reports an invalid
         // applier instead of emitting into nothing.
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // Starts the Box node; every exit of this branch must reach the matching endNode so the
         // composer's node stack stays balanced.
         $composer.startReusableNode();
         // On the first composition the composer is inserting and builds a new node from the
         // factory; on later passes useNode reuses the node already in the tree.
         if ($composer.getInserting()) {
            $composer.createNode(factory$iv$iv);
         } else {
            $composer.useNode();
         }

         // The measure policy, composition locals, key hash and modifier are each paired with
         // their ComposeUiNode setter, and all of this must happen after the node is started and
         // before children are emitted.
         Composer $this$set$iv$iv = Updater.c($composer);
         Updater.i($this$set$iv$iv, measurePolicy, nodeCompanion.getSetMeasurePolicy());
         Updater.i($this$set$iv$iv, localMap$iv, nodeCompanion.getSetResolvedCompositionLocals());
         Updater.i($this$set$iv$iv, hashCode, nodeCompanion.getSetCompositeKeyHash());
         Updater.g($this$set$iv$iv, nodeCompanion.a());
         Updater.i($this$set$iv$iv, modifier$iv, nodeCompanion.getSetModifier());
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         // rememberedValue returns Composer.Empty on the first pass, so the callback is created
         // once, stored, and the same instance is returned on every recomposition.
         Object rememberedClick = $composer.rememberedValue();
         Composer.Companion composerCompanion = Composer.Companion;
         if (rememberedClick == composerCompanion.getEmpty()) {
            rememberedClick = (Function0) () -> firstPreviewFirstClick();
            $composer.updateRememberedValue(rememberedClick);
         }

         Function0 onEmailClick = (Function0)rememberedClick;
         // Remembered slots are read in call order, so this second read gets the second slot;
         // swapping the two blocks would hand each callback the other's stored value.
         Object rememberedSecondClick = $composer.rememberedValue();
         if (rememberedSecondClick == composerCompanion.getEmpty()) {
            rememberedSecondClick = (Function0) () -> firstPreviewSecondClick();
            $composer.updateRememberedValue(rememberedSecondClick);
         }

         // Emits the screen content inside the Box with the sample email and both remembered
         // callbacks; the trailing ints are the composer's change and default flags for this call.
         WelcomeSignUpAlreadyHaveAnAccountKt.WelcomeSignUpAlreadyHaveAnAccountContent(false, "preview@mail.example", false, false, onEmailClick, (Function0)rememberedSecondClick, $composer, 221232, 13);
         // Closes the node opened by startReusableNode so that later siblings are not emitted as
         // its children.
         $composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Nothing changed and skipping is allowed, so the composer reuses what this group
         // produced last time.
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Does nothing, so pressing the matching button in the preview has no effect.
    */
   private static final Unit firstPreviewFirstClick() {
      return Unit.INSTANCE;
   }

   /**
    * Second do-nothing callback for the first preview.
    */
   private static final Unit firstPreviewSecondClick() {
      return Unit.INSTANCE;
   }

   /**
    * Draws the back-arrow icon in the palette color with no content description, under the same
    * run-or-skip and trace protocol as the other bodies.
    */
   private static final Unit icon(Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1460944969, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpAlreadyHaveAnAccountScreenKt.lambda$-1460944969.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:276)");
         }

         // The null content description leaves the icon without spoken text for accessibility
         // services; the tint comes from ColorTokens.getPaletteK().
         IconKt.e(ArrowBackKt.a(Icons.AutoMirrored.Filled.INSTANCE), (String)null, (Modifier)null, ColorTokens.getPaletteK(), $composer, 48, 4);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Body of the different-email button: loads the label string and draws it with the extended
    * theme's text style and the palette color.
    */
   private static final Unit differentEmailButtonText(RowScope $this$TransparentTermiusButton, Composer $composer, int $changed) {
      // Kotlin's non-null check on the RowScope receiver; a null receiver throws before anything
      // is composed.
      Intrinsics.checkNotNullParameter($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
      // Same run-or-skip decision as the other bodies, tested with a wider mask because this
      // lambda takes a receiver.
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(469350163, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpAlreadyHaveAnAccountScreenKt.lambda$469350163.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:255)");
         }

         // The label is resolved from resources at composition time, so it follows the device
         // locale and changes when the configuration changes.
         String text$iv = StringResources_androidKt.stringResource(R.string.sign_up_with_different_email, $composer, 6);
         TextStyle typography = ExtendedMaterialTheme.INSTANCE.getTypography($composer, 6).getTextStyle();
         // Only the text, color and style are supplied; every other argument is left at its
         // default, as the trailing mask tells the callee.
         TextKt.j(text$iv, null, ColorTokens.getPaletteK(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography, $composer, 0, 0, 131066);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Third preview, built like the first except that the first boolean argument to the screen
    * content is true.
    */
   private static final Unit thirdPreviewContent(Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(486985367, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpAlreadyHaveAnAccountScreenKt.lambda$486985367.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:346)");
         }

         // Full-width Box with the background color hosting the preview content
         Modifier modifier = BackgroundKt.d(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, (Object)null), WelcomeColors.getBackgroundColor(), null, 2, null);
         MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
         int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
         CompositionLocalMap localMap$iv = $composer.getCurrentCompositionLocalMap();
         modifier = ComposedModifierKt.materializeModifier($composer, modifier);
         Modifier modifier$iv = modifier;
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 factory$iv$iv = nodeCompanion.getConstructor();
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(factory$iv$iv);
         } else {
            $composer.useNode();
         }

         Composer $this$set$iv$iv = Updater.c($composer);
         Updater.i($this$set$iv$iv, measurePolicy, nodeCompanion.getSetMeasurePolicy());
         Updater.i($this$set$iv$iv, localMap$iv, nodeCompanion.getSetResolvedCompositionLocals());
         Updater.i($this$set$iv$iv, hashCode, nodeCompanion.getSetCompositeKeyHash());
         Updater.g($this$set$iv$iv, nodeCompanion.a());
         Updater.i($this$set$iv$iv, modifier$iv, nodeCompanion.getSetModifier());
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         Object rememberedClick = $composer.rememberedValue();
         Composer.Companion composerCompanion = Composer.Companion;
         if (rememberedClick == composerCompanion.getEmpty()) {
            rememberedClick = (Function0) () -> thirdPreviewFirstClick();
            $composer.updateRememberedValue(rememberedClick);
         }

         Function0 onDifferentEmailClick = (Function0)rememberedClick;
         Object rememberedSecondClick = $composer.rememberedValue();
         if (rememberedSecondClick == composerCompanion.getEmpty()) {
            rememberedSecondClick = (Function0) () -> thirdPreviewSecondClick();
            $composer.updateRememberedValue(rememberedSecondClick);
         }

         // Compared with the first preview, the first flag is true; the change and default masks
         // differ to match the changed argument list.
         WelcomeSignUpAlreadyHaveAnAccountKt.WelcomeSignUpAlreadyHaveAnAccountContent(true, "preview@mail.example", false, false, onDifferentEmailClick, (Function0)rememberedSecondClick, $composer, 221238, 12);
         $composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * No-op first callback for the third preview.
    */
   private static final Unit thirdPreviewFirstClick() {
      return Unit.INSTANCE;
   }

   private static final Unit thirdPreviewSecondClick() {
      return Unit.INSTANCE;
   }

   /**
    * Second preview, built like the first except that the third boolean argument to the screen
    * content is true.
    */
   private static final Unit secondPreviewContent(Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-267993837, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpAlreadyHaveAnAccountScreenKt.lambda$-267993837.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:322)");
         }

         // Full-width Box with the background color hosting the preview content
         Modifier modifier = BackgroundKt.d(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, (Object)null), WelcomeColors.getBackgroundColor(), null, 2, null);
         MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
         int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
         CompositionLocalMap localMap$iv = $composer.getCurrentCompositionLocalMap();
         modifier = ComposedModifierKt.materializeModifier($composer, modifier);
         Modifier modifier$iv = modifier;
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 factory$iv$iv = nodeCompanion.getConstructor();
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(factory$iv$iv);
         } else {
            $composer.useNode();
         }

         Composer $this$set$iv$iv = Updater.c($composer);
         Updater.i($this$set$iv$iv, measurePolicy, nodeCompanion.getSetMeasurePolicy());
         Updater.i($this$set$iv$iv, localMap$iv, nodeCompanion.getSetResolvedCompositionLocals());
         Updater.i($this$set$iv$iv, hashCode, nodeCompanion.getSetCompositeKeyHash());
         Updater.g($this$set$iv$iv, nodeCompanion.a());
         Updater.i($this$set$iv$iv, modifier$iv, nodeCompanion.getSetModifier());
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         Object rememberedClick = $composer.rememberedValue();
         Composer.Companion composerCompanion = Composer.Companion;
         if (rememberedClick == composerCompanion.getEmpty()) {
            rememberedClick = (Function0) () -> secondPreviewFirstClick();
            $composer.updateRememberedValue(rememberedClick);
         }

         Function0 onRetryClick = (Function0)rememberedClick;
         Object rememberedSecondClick = $composer.rememberedValue();
         if (rememberedSecondClick == composerCompanion.getEmpty()) {
            rememberedSecondClick = (Function0) () -> secondPreviewSecondClick();
            $composer.updateRememberedValue(rememberedSecondClick);
         }

         // Only the third flag differs from the first preview, so this variant shows the screen in
         // the state that flag turns on while the sample email stays the same.
         WelcomeSignUpAlreadyHaveAnAccountKt.WelcomeSignUpAlreadyHaveAnAccountContent(false, "preview@mail.example", true, false, onRetryClick, (Function0)rememberedSecondClick, $composer, 221616, 9);
         $composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * No-op first callback for the second preview.
    */
   private static final Unit secondPreviewFirstClick() {
      return Unit.INSTANCE;
   }

   private static final Unit secondPreviewSecondClick() {
      return Unit.INSTANCE;
   }

   /**
    * Returns the shared icon lambda; because the field is set once at class init, repeated calls
    * return the same object, which lets the composer skip unchanged icon slots.
    */
   public final Function2 getIconContent() {
      return iconContent;
   }

   /**
    * Returns the shared different-email button body, which expects a RowScope receiver.
    */
   public final Function3 getDifferentEmailButtonContent() {
      return differentEmailButtonContent;
   }
}
