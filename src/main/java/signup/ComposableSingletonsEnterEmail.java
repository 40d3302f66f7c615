/*
 * Keeps the composable lambdas used with WelcomeSignUpEnterEmailContentKt.emailContent as static
 * singletons, each created once with a distinct key through
 * ComposableLambdaKt.composableLambdaInstance. A back-arrow icon and a sign-in button label are
 * exposed through getters; two more bodies each open a full-width Box with the welcome background
 * and call emailContent with a fresh TextFieldValue, a remembered no-op action and a remembered
 * value-change callback that ignores its input. Each body asks the composer whether to run, either
 * emits or skips to the group end, and wraps the emission in trace events keyed like its lambda.
 */
package signup;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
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
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Dp;

import app.theme.ExtendedMaterialTheme;
import app.theme.colors.ColorTokens;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no per-instance state; the lambdas live in static fields built during class
 * initialization.
 */
public final class ComposableSingletonsEnterEmail {
   /**
    * Singleton through which callers reach the two getters.
    */
   public static final ComposableSingletonsEnterEmail INSTANCE = new ComposableSingletonsEnterEmail();
   private static Function2 iconContent = ComposableLambdaKt.composableLambdaInstance(-1647005730, false, (Function2<Composer, Integer, Unit>) ComposableSingletonsEnterEmail::icon);
   /**
    * Sign-in button body with a RowScope receiver, so it fits a row-shaped button slot.
    */
   private static Function3 signInButtonContent = ComposableLambdaKt.composableLambdaInstance(1687112701, false, (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletonsEnterEmail::signInButtonText);
   /**
    * First preview, where emailContent receives true only in its fifth boolean argument.
    */
   private static Function2 firstPreview = ComposableLambdaKt.composableLambdaInstance(1104631701, false, (Function2<Composer, Integer, Unit>) ComposableSingletonsEnterEmail::firstPreviewContent);
   /**
    * Second preview, where the first and fifth boolean arguments of the first preview swap values.
    */
   private static Function2 secondPreview = ComposableLambdaKt.composableLambdaInstance(-2031097137, false, (Function2<Composer, Integer, Unit>) ComposableSingletonsEnterEmail::secondPreviewContent);

   /**
    * Renders the first preview: opens a Box layout node, builds the field value and remembered
    * callbacks, emits emailContent, then closes the node.
    */
   private static final Unit firstPreviewContent(Composer $composer, int $changed) {
      // When shouldExecute returns false the else branch skips the whole group and the previously
      // emitted content stays.
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1104631701, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterEmailScreenKt.lambda$1104631701.<anonymous> (WelcomeSignUpEnterEmailScreen.kt:343)");
         }

         // Full-width Box with the background color hosting the preview content
         Modifier modifier = BackgroundKt.d(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, (Object)null), WelcomeColors.getBackgroundColor(), null, 2, null);
         MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
         // The long composite key hash is folded to an int for the node's key-hash setter.
         int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
         CompositionLocalMap localMap$iv = $composer.getCurrentCompositionLocalMap();
         // Composed modifiers must be resolved against this composer before being attached to the
         // node.
         modifier = ComposedModifierKt.materializeModifier($composer, modifier);
         Modifier modifier$iv = modifier;
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 factory$iv$iv = nodeCompanion.getConstructor();
         // Emitting a node needs an applier; without one the runtime reports an invalid applier.
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // Begins the Box node; it must be matched by the endNode call further down.
         $composer.startReusableNode();
         // First composition inserts a new node from the factory; later passes reuse the existing
         // one through useNode.
         if ($composer.getInserting()) {
            $composer.createNode(factory$iv$iv);
         } else {
            $composer.useNode();
         }

         // Node properties are set here, after the node is started and before any child is
         // emitted.
         Composer $this$set$iv$iv = Updater.c($composer);
         Updater.i($this$set$iv$iv, measurePolicy, nodeCompanion.getSetMeasurePolicy());
         Updater.i($this$set$iv$iv, localMap$iv, nodeCompanion.getSetResolvedCompositionLocals());
         Updater.i($this$set$iv$iv, hashCode, nodeCompanion.getSetCompositeKeyHash());
         Updater.g($this$set$iv$iv, nodeCompanion.a());
         Updater.i($this$set$iv$iv, modifier$iv, nodeCompanion.getSetModifier());
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         // The field value is built on each run of this body and is not remembered, so every
         // recomposition passes a new TextFieldValue.
         final TextFieldValue emailValue = new TextFieldValue("", 0L, null, 6, null);
         Object rememberedAction = $composer.rememberedValue();
         Composer.Companion composerCompanion = Composer.Companion;
         // On the first pass rememberedValue yields Composer.Empty, so the action is created and
         // stored; later passes get the stored instance back.
         if (rememberedAction == composerCompanion.getEmpty()) {
            rememberedAction = (Function0) () -> firstPreviewAction();
            $composer.updateRememberedValue(rememberedAction);
         }

         Function0 onAction = (Function0)rememberedAction;
         // The second remembered slot is read after the first; reordering these reads would swap
         // the stored action and value-change callbacks.
         Object rememberedValueChange = $composer.rememberedValue();
         if (rememberedValueChange == composerCompanion.getEmpty()) {
            rememberedValueChange = (Function1) value -> firstPreviewValueChange((TextFieldValue) value);
            $composer.updateRememberedValue(rememberedValueChange);
         }

         // The value-change callback drops every edit, so the field keeps showing the value built
         // above no matter what is typed in the preview.
         WelcomeSignUpEnterEmailContentKt.emailContent(false, false, emailValue, false, true, null, null, null, onAction, (Function1)rememberedValueChange, $composer, 905994624, 235);
         // Closes the Box so later emissions are not nested in it.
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
    * No-op action for the first preview.
    */
   private static final Unit firstPreviewAction() {
      return Unit.INSTANCE;
   }

   /**
    * Ignores the new field value after Kotlin's non-null check, which throws on a null argument.
    */
   private static final Unit firstPreviewValueChange(TextFieldValue it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Unit.INSTANCE;
   }

   /**
    * Draws the back-arrow icon in the palette color with no content description.
    */
   private static final Unit icon(Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1647005730, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterEmailScreenKt.lambda$-1647005730.<anonymous> (WelcomeSignUpEnterEmailScreen.kt:307)");
         }

         // Gets the arrow from the auto-mirrored filled icon set, which flips it for right-to-left
         // layouts.
         IconKt.e(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), (String)null, (Modifier)null, ColorTokens.getPaletteK(), $composer, 48, 4);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Sign-in button body: resolves the sign-in string and draws it with the theme text style, the
    * palette color and a padding modifier.
    */
   private static final Unit signInButtonText(RowScope $this$TextButton, Composer $composer, int $changed) {
      // Kotlin's non-null check on the RowScope receiver; a null receiver throws before composing.
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1687112701, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterEmailScreenKt.lambda$1687112701.<anonymous> (WelcomeSignUpEnterEmailScreen.kt:324)");
         }

         String text$iv = StringResources_androidKt.stringResource(R.string.sign_in, $composer, 6);
         TextStyle typography = ExtendedMaterialTheme.INSTANCE.getTypography($composer, 6).getTextStyle();
         // The color is read into a local once and passed below as the text color.
         long paletteK = ColorTokens.getPaletteK();
         // Unlike the different-email label, this text also gets a padding modifier built by
         // PaddingKt.p; the other optional arguments stay at their defaults.
         TextKt.j(text$iv, PaddingKt.p(Modifier.Companion, Dp.m(5), 0.0F, 2, (Object)null), paletteK, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography, $composer, 48, 0, 131064);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Second preview, built like the first but with the first boolean set and the fifth cleared.
    */
   private static final Unit secondPreviewContent(Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2031097137, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterEmailScreenKt.lambda$-2031097137.<anonymous> (WelcomeSignUpEnterEmailScreen.kt:367)");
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
         // Again a new TextFieldValue on each run, not kept in a remembered slot.
         final TextFieldValue emailValue = new TextFieldValue("", 0L, null, 6, null);
         Object rememberedAction = $composer.rememberedValue();
         Composer.Companion composerCompanion = Composer.Companion;
         if (rememberedAction == composerCompanion.getEmpty()) {
            rememberedAction = (Function0) () -> secondPreviewAction();
            $composer.updateRememberedValue(rememberedAction);
         }

         // Remembered no-op passed as the action callback of this preview.
         Function0 onSignIn = (Function0)rememberedAction;
         Object rememberedValueChange = $composer.rememberedValue();
         if (rememberedValueChange == composerCompanion.getEmpty()) {
            rememberedValueChange = (Function1) value -> secondPreviewValueChange((TextFieldValue) value);
            $composer.updateRememberedValue(rememberedValueChange);
         }

         // Only the first and fifth flags differ from the first preview; the change and default
         // masks differ to match.
         WelcomeSignUpEnterEmailContentKt.emailContent(true, false, emailValue, false, false, null, null, null, onSignIn, (Function1)rememberedValueChange, $composer, 905994678, 232);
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
    * No-op action for the second preview.
    */
   private static final Unit secondPreviewAction() {
      return Unit.INSTANCE;
   }

   /**
    * Checks the new value for null and then discards it, so edits in this preview are never
    * applied.
    */
   private static final Unit secondPreviewValueChange(TextFieldValue it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Unit.INSTANCE;
   }

   /**
    * Returns the shared icon lambda; set once at class init, so every call returns the same
    * object.
    */
   public final Function2 getIconContent() {
      return iconContent;
   }

   /**
    * Returns the shared sign-in button body, which expects a RowScope receiver.
    */
   public final Function3 getSignInButtonContent() {
      return signInButtonContent;
   }
}
