/*
 * Renders a pill-shaped upload toast as a horizontal row. The public instantUploadToast picks
 * content from the UploadStatus it is given: an uploading label with a progress bar, a failed
 * label with a clickable details label, or nothing for Hidden. For these three statuses a close
 * icon wired to the cancel callback follows. All colors come from one InstantUploadToastColors
 * value; the derived background, muted, icon and details colors are computed once per pass and
 * handed to the two private indicator functions. Each composable records per-parameter flag bits,
 * skips its body when the composer allows, and registers a restart lambda that calls it again with
 * the same arguments.
 */
package app.zalsaria;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import app.icons.CloseCircleKt;
import app.icons.IconPack;
import app.theme.ExtendedMaterialTheme;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.BackgroundKt;

import upload.InstantUploadToastColors;
import upload.UploadStatus;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static members; being abstract, it cannot be instantiated.
 */
public abstract class InstantUploadToastKt {
   /**
    * Adds a failed label, a 15-unit spacer, a clickable details label and a trailing spacer to the
    * enclosing row. The colors and the click callback all come from instantUploadToast. $changed
    * carries three bits per parameter, in argument order, above a low bit.
    */
   private static final void failedIndicator(final RowScope $this$FailedIndicator, final long failedColor, final long detailsColor, final long backgroundColor, final Function0 onDetailsClick, Composer $composer, int $changed) {
      int $dirty = $changed;
      Composer composer = $composer.g(677515067);
      // A slot the caller left at zero under masks 6, 48, 384, 3072 and 24576 is filled here with
      // the higher value (4, 32, 256, 2048, 16384) when the composer check returns true, or the
      // lower one when it returns false.
      if ((6 & $changed) == 0) {
         $dirty |= composer.V($this$FailedIndicator) ? 4 : 2;
      }

      if ((48 & $changed) == 0) {
         $dirty |= composer.d(failedColor) ? 32 : 16;
      }

      if ((384 & $changed) == 0) {
         $dirty |= composer.d(detailsColor) ? 256 : 128;
      }

      if ((3072 & $changed) == 0) {
         $dirty |= composer.d(backgroundColor) ? 2048 : 1024;
      }

      if ((24576 & $changed) == 0) {
         $dirty |= composer.E(onDetailsClick) ? 16384 : 8192;
      }

      // 9362 = 2+16+128+1024+8192, the lower value in all five slots. The first argument to p is
      // false only when the masked flags equal exactly that, with the low bit clear; then K() runs
      // and the body is skipped.
      if (!composer.p((9363 & $dirty) != 9362, 1 & $dirty)) {
         composer.K();
      } else {
         if (ComposerKt.k()) {
            ComposerKt.p(677515067, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.FailedIndicator (DalteVexToast.kt:148)");
         }

         String failedText = StringResources_androidKt.b(R.string.instant_upload_toast_upload_failed, composer, 6);
         ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
         TextStyle failedStyle = theme.getTypography(composer, 6).getBodyLarge();
         Modifier.Companion modifier = Modifier.Companion;
         // $dirty << 3 & 896 moves failedColor's flags from its own second slot (112) into the
         // third slot, the color argument's position in this call; 48 fills the modifier slot.
         TextKt.j(failedText, SizeKt.A(modifier, null, false, 3, null), failedColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, failedStyle, composer, $dirty << 3 & 896 | 48, 0, 131064);
         SpacerKt.a(SizeKt.u(modifier, Dp.m(15)), composer, 6);
         String detailsText = StringResources_androidKt.b(R.string.instant_upload_toast_show_details, composer, 6);
         TextStyle detailsStyle = theme.getTypography(composer, 6).getBodySmall();
         float detailsCorner = 5;
         // Built from the Modifier companion in this order: backgroundColor behind a 5-unit
         // rounded shape, the same shape passed to ClipKt, onDetailsClick passed to ClickableKt,
         // then 5 and 2 units passed to PaddingKt.
         Modifier detailsModifier = PaddingKt.o(ClickableKt.q(ClipKt.a(BackgroundKt.c(modifier, backgroundColor, RoundedCornerShapeKt.c(Dp.m(detailsCorner))), RoundedCornerShapeKt.c(Dp.m(detailsCorner))), false, null, null, null, onDetailsClick, 15, null), Dp.m(detailsCorner), Dp.m(2));
         // detailsColor already sits in the third slot here, so its flags pass through unshifted.
         TextKt.j(detailsText, detailsModifier, detailsColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailsStyle, composer, $dirty & 896, 0, 131064);
         SpacerKt.a(RowScope.c($this$FailedIndicator, modifier, 1.0F, false, 2, null), composer, 0);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      }

      // The restart lambda keeps the original $changed, not $dirty, so the flags are worked out
      // afresh on each re-run.
      ScopeUpdateScope scope = composer.k();
      if (scope != null) {
         scope.a((nextComposer, force) -> restartFailedIndicator($this$FailedIndicator, failedColor, detailsColor, backgroundColor, onDetailsClick, $changed, (Composer) nextComposer, (Integer) force));
      }

   }

   // Re-runs the indicator when its recompose scope is invalidated.
   private static final Unit restartFailedIndicator(RowScope $this$FailedIndicator, long failedColor, long detailsColor, long backgroundColor, Function0 onDetailsClick, int $changed, Composer composer, int force) {
      // $changed | 1 sets the low bit before the value is handed to RecomposeScopeImplKt.a.
      failedIndicator($this$FailedIndicator, failedColor, detailsColor, backgroundColor, onDetailsClick, composer, RecomposeScopeImplKt.a($changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * status defaults to Hidden, both callbacks to no-ops and modifier to the Modifier companion
    * when the matching $default bit (1, 4, 8, 16) is set. instantUploadToastColors has no default
    * and must be non-null, or checkNotNullParameter throws.
    */
   public static final void instantUploadToast(UploadStatus uploadStatus, final InstantUploadToastColors instantUploadToastColors, Function0 onDetailsClick, Function0 onCancel, Modifier modifier, Composer $composer, final int $changed, final int $default) {
      UploadStatus status = uploadStatus;
      int $dirty = $changed;
      Intrinsics.checkNotNullParameter(instantUploadToastColors, "instantUploadToastColors");
      Composer composer = $composer.g(-1677617645);
      // A set bit 1 in $default means status was omitted; its slot is marked 6, so no composer
      // check runs on it.
      int statusDefault = $default & 1;
      if (statusDefault != 0) {
         $dirty = $changed | 6;
      } else if ((6 & $changed) == 0) {
         // When the caller's bit 8 is clear the status goes to V, otherwise to E. Either way, true
         // gives 4 and false gives 2, ORed onto $changed.
         $dirty = (((8 & $changed) == 0 ? composer.V(uploadStatus) : composer.E(uploadStatus)) ? 4 : 2) | $changed;
      }

      if ((48 & $changed) == 0) {
         $dirty |= composer.V(instantUploadToastColors) ? 32 : 16;
      }

      // All three branches keep the passed onDetailsClick; a default replaces it only later, once
      // the body is known to run.
      int detailsClickDefault = $default & 4;
      Function0 detailsClick;
      if (detailsClickDefault != 0) {
         $dirty |= 384;
         detailsClick = onDetailsClick;
      } else if ((384 & $changed) == 0) {
         detailsClick = onDetailsClick;
         $dirty |= composer.E(onDetailsClick) ? 256 : 128;
      } else {
         detailsClick = onDetailsClick;
      }

      int cancelDefault = $default & 8;
      Function0 cancelClick;
      if (cancelDefault != 0) {
         $dirty |= 3072;
         cancelClick = onCancel;
      } else if ((3072 & $changed) == 0) {
         cancelClick = onCancel;
         $dirty |= composer.E(onCancel) ? 2048 : 1024;
      } else {
         cancelClick = onCancel;
      }

      int modifierDefault = $default & 16;
      if (modifierDefault != 0) {
         $dirty |= 24576;
      } else if ((24576 & $changed) == 0) {
         $dirty |= composer.V(modifier) ? 16384 : 8192;
      }

      Modifier toastModifier;
      // Uses the same 9362 test as failedIndicator. On the skip path K() runs, toastModifier keeps
      // the passed modifier and no defaults are applied, so status stays as passed.
      if (!composer.p((9363 & $dirty) != 9362, 1 & $dirty)) {
         composer.K();
         toastModifier = modifier;
      } else {
         if (statusDefault != 0) {
            status = UploadStatus.Hidden.instance;
         }

         if (detailsClickDefault != 0) {
            // The value read back from the composer is reused unless it equals the
            // Composer.Companion sentinel. Only then is a new no-op lambda built and stored with
            // t, so later passes can get the stored one back.
            Object rememberedDetailsClick = composer.C();
            if (rememberedDetailsClick == Composer.Companion.a()) {
               rememberedDetailsClick = (Function0) () -> noOpDetailsClick();
               composer.t(rememberedDetailsClick);
            }

            detailsClick = (Function0) rememberedDetailsClick;
         }

         if (cancelDefault != 0) {
            Object rememberedCancel = composer.C();
            if (rememberedCancel == Composer.Companion.a()) {
               rememberedCancel = (Function0) () -> noOpCancel();
               composer.t(rememberedCancel);
            }

            cancelClick = (Function0) rememberedCancel;
         }

         if (modifierDefault != 0) {
            toastModifier = Modifier.Companion;
         } else {
            toastModifier = modifier;
         }

         if (ComposerKt.k()) {
            ComposerKt.p(-1677617645, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.DalteVexToast (DalteVexToast.kt:50)");
         }

         // Four colors are derived from the theme background and terminal foreground with factors
         // 0.9, 0.2, 0.6 and 1.0. The 0.2 one serves as the progress track and as the details
         // label background, and also feeds containerColor.
         long toastBackgroundColor = Color.n(instantUploadToastColors.getThemeBackground(), 0.9F, 0.0F, 0.0F, 0.0F, 14, null);
         long mutedContentColor = Color.n(instantUploadToastColors.getTerminalForeground(), 0.2F, 0.0F, 0.0F, 0.0F, 14, null);
         long cancelIconColor = Color.n(instantUploadToastColors.getTerminalForeground(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null);
         long detailsColor = Color.n(instantUploadToastColors.getTerminalForeground(), 1.0F, 0.0F, 0.0F, 0.0F, 14, null);
         // containerColor is computed from mutedContentColor and toastBackgroundColor by ColorKt.g
         // and is used as the row's background.
         long containerColor = ColorKt.g(mutedContentColor, toastBackgroundColor);
         Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.d();
         Alignment.Vertical verticalAlignment = Alignment.Companion.i();
         // Starts from toastModifier, adds the 260- and 40-unit size values, then containerColor
         // behind RoundedCornerShape(100), whose 100 percent corners give a fully rounded pill.
         Modifier rowModifier = BackgroundKt.c(SizeKt.y(SizeKt.k(SizeKt.w(toastModifier, 0.0F, Dp.m(260), 1, null), Dp.m(40), 0.0F, 2, null), null, false, 3, null), containerColor, RoundedCornerShapeKt.RoundedCornerShape(100));
         MeasurePolicy measurePolicy = RowKt.b(horizontalArrangement, verticalAlignment, composer, 54);
         // The row node is set up by hand below. The measure policy from RowKt, the composition
         // locals, this key hash and the materialized modifier are each paired with a
         // ComposeUiNode.Companion entry on the updater.
         int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
         CompositionLocalMap localMap = composer.r();
         Modifier materializedModifier = ComposedModifierKt.e(composer, rowModifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 factory = nodeCompanion.b();
         if (composer.j() == null) {
            ComposablesKt.d();
         }

         composer.H();
         // A node is built from factory only when composer.e() is true; otherwise s() is called
         // instead.
         if (composer.e()) {
            composer.X(factory);
         } else {
            composer.s();
         }

         Composer updater = Updater.c(composer);
         Updater.i(updater, measurePolicy, nodeCompanion.d());
         Updater.i(updater, localMap, nodeCompanion.f());
         Updater.i(updater, compositeKeyHash, nodeCompanion.c());
         Updater.g(updater, nodeCompanion.a());
         Updater.i(updater, materializedModifier, nodeCompanion.e());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         Modifier.Companion modifierCompanion = Modifier.Companion;
         // A 20-unit spacer comes before whatever the status branch adds.
         SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(20)), composer, 6);
         // Each branch brackets its work in W and Q with its own key. Uploading passes its
         // progress with the theme UI color and the muted track color.
         if (status instanceof UploadStatus.Uploading) {
            composer.W(448866387);
            uploadingIndicator(rowScope, ((UploadStatus.Uploading) status).getProgress(), instantUploadToastColors.getThemeUiColor(), mutedContentColor, composer, 6);
            composer.Q();
         } else if (status instanceof UploadStatus.Failed) {
            composer.W(449161290);
            // $dirty << 6 & 57344 moves detailsClick's flags from mask 896 to 896 << 6 = 57344,
            // the fifth slot, which onDetailsClick occupies in failedIndicator.
            failedIndicator(rowScope, instantUploadToastColors.getThemeFailedColor(), detailsColor, mutedContentColor, detailsClick, composer, 6 | $dirty << 6 & 57344);
            composer.Q();
         } else {
            // Hidden adds nothing here, and the close icon still follows. Any other UploadStatus
            // value closes its group and then throws NoWhenBranchMatchedException.
            if (!Intrinsics.areEqual(status, UploadStatus.Hidden.instance)) {
               composer.W(-1925184647);
               composer.Q();
               throw new NoWhenBranchMatchedException();
            }

            composer.W(-1925162213);
            composer.Q();
         }

         float iconPadding = 10;
         SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(iconPadding)), composer, 6);
         ImageVector closeIcon = CloseCircleKt.getCloseCircleIcon(IconPack.INSTANCE);
         String cancelDescription = StringResources_androidKt.b(R.string.instant_upload_toast_cancel_description, composer, 6);
         // Gives the close icon 10 units of padding and a 16-unit size before the clip.
         Modifier iconModifier = ClipKt.a(BackgroundKt.d(SizeKt.p(PaddingKt.n(modifierCompanion, Dp.m(iconPadding)), Dp.m(16)), Color.Companion.f(), null, 2, null), RoundedCornerShapeKt.f());
         // True only when onCancel's slot holds 2048, the value set when composer.E(onCancel)
         // returned true. A defaulted onCancel sets 3072 there, so its wrapper is built only when
         // the sentinel is read.
         boolean cancelChanged = (7168 & $dirty) == 2048;
         Object onCancelClick = composer.C();
         if (cancelChanged || onCancelClick == Composer.Companion.a()) {
            Function0 cancel = cancelClick;
            // The wrapper captures cancelClick in a local and calls it through invokeCancel.
            // Rebuilding it when cancelChanged is true keeps a newly passed callback from being
            // missed.
            onCancelClick = (Function0) () -> invokeCancel(cancel);
            composer.t(onCancelClick);
         }

         IconKt.e(closeIcon, cancelDescription, ClickableKt.q(iconModifier, false, null, null, null, (Function0) onCancelClick, 15, null), cancelIconColor, composer, 0, 0);
         SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(5)), composer, 6);
         composer.v();
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      }

      // The restart receives the values as they stand after this pass, together with the same
      // $default, so defaults are applied again on a re-run.
      UploadStatus restartStatus = status;
      ScopeUpdateScope scope = composer.k();
      if (scope != null) {
         Function0 restartDetailsClick = detailsClick;
         Function0 restartCancel = cancelClick;
         Modifier restartModifier = toastModifier;
         scope.a((nextComposer, force) -> restartInstantUploadToast(restartStatus, instantUploadToastColors, restartDetailsClick, restartCancel, restartModifier, $changed, $default, (Composer) nextComposer, (Integer) force));
      }

   }

   /**
    * Default for onDetailsClick; returns without doing anything.
    */
   private static final Unit noOpDetailsClick() {
      return Unit.INSTANCE;
   }

   private static final Unit noOpCancel() {
      return Unit.INSTANCE;
   }

   /**
    * Runs the cancel callback captured by the close icon's click lambda.
    */
   private static final Unit invokeCancel(Function0 onCancel) {
      onCancel.invoke();
      return Unit.INSTANCE;
   }

   // Re-runs the toast when its recompose scope is invalidated.
   private static final Unit restartInstantUploadToast(UploadStatus uploadStatus, InstantUploadToastColors instantUploadToastColors, Function0 onDetailsClick, Function0 onCancel, Modifier modifier, int $changed, int $default, Composer composer, int force) {
      instantUploadToast(uploadStatus, instantUploadToastColors, onDetailsClick, onCancel, modifier, composer, RecomposeScopeImplKt.a($changed | 1), $default);
      return Unit.INSTANCE;
   }

   /**
    * Adds the uploading label in progressColor, a 10-unit spacer and a progress bar drawn with
    * progressColor over trackColor. Its four slots and skip test follow failedIndicator, with 1170
    * = 2+16+128+1024.
    */
   private static final void uploadingIndicator(final RowScope $this$UploadingIndicator, final float progress, final long progressColor, final long trackColor, Composer $composer, int $changed) {
      int $dirty = $changed;
      Composer composer = $composer.g(1219940902);
      if ((6 & $changed) == 0) {
         $dirty |= composer.V($this$UploadingIndicator) ? 4 : 2;
      }

      if ((48 & $changed) == 0) {
         $dirty |= composer.b(progress) ? 32 : 16;
      }

      if ((384 & $changed) == 0) {
         $dirty |= composer.d(progressColor) ? 256 : 128;
      }

      if ((3072 & $changed) == 0) {
         $dirty |= composer.d(trackColor) ? 2048 : 1024;
      }

      if (!composer.p((1171 & $dirty) != 1170, 1 & $dirty)) {
         composer.K();
      } else {
         if (ComposerKt.k()) {
            ComposerKt.p(1219940902, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.daltevex.presentation.UploadingIndicator (DalteVexToast.kt:122)");
         }

         String text = StringResources_androidKt.b(R.string.instant_upload_toast_uploading, composer, 6);
         TextStyle style = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getBodyLarge();
         Modifier.Companion modifier = Modifier.Companion;
         Modifier textModifier = SizeKt.A(modifier, null, false, 3, null);
         // progressColor's flags (mask 896) already match the third slot of both the text call and
         // the progress bar call, so they are reused unshifted.
         int progressColorFlags = $dirty & 896;
         TextKt.j(text, textModifier, progressColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, progressColorFlags | 48, 0, 131064);
         SpacerKt.a(SizeKt.u(modifier, Dp.m(10)), composer, 6);
         Modifier indicatorModifier = RowScope.c($this$UploadingIndicator, modifier, 1.0F, false, 2, null);
         // progress's slot holds 32 only when composer.b(progress) returned true. The provider
         // lambda is then rebuilt, because the float it captured would otherwise stay at the old
         // value.
         boolean progressChanged = ($dirty & 112) == 32;
         Object progressProvider = composer.C();
         if (progressChanged || progressProvider == Composer.Companion.a()) {
            progressProvider = (Function0) () -> currentProgress(progress);
            composer.t(progressProvider);
         }

         // This lambda captures nothing, so it is built only when the sentinel is read and is
         // reused after that.
         Object drawStopIndicator = composer.C();
         if (drawStopIndicator == Composer.Companion.a()) {
            drawStopIndicator = (Function1) drawScope -> drawNoStopIndicator((DrawScope) drawScope);
            composer.t(drawStopIndicator);
         }

         // 1572864 = 3 << 19 fills the seventh argument slot, drawStopIndicator. trackColor's
         // flags under 7168 already sit in the fourth slot and pass through unshifted.
         ProgressIndicatorKt.s((Function0) progressProvider, indicatorModifier, progressColor, trackColor, 0, 0.0F, (Function1) drawStopIndicator, composer, 1572864 | progressColorFlags | $dirty & 7168, 48);
         if (ComposerKt.k()) {
            ComposerKt.o();
         }
      }

      ScopeUpdateScope scope = composer.k();
      if (scope != null) {
         scope.a((nextComposer, force) -> restartUploadingIndicator($this$UploadingIndicator, progress, progressColor, trackColor, $changed, (Composer) nextComposer, (Integer) force));
      }

   }

   /**
    * Returns the float captured when the provider was built; a new value needs the rebuild
    * described above.
    */
   private static final float currentProgress(float progress) {
      return progress;
   }

   // The progress bar draws no stop indicator.
   private static final Unit drawNoStopIndicator(DrawScope drawScope) {
      // Throws through Intrinsics if the draw scope is null; otherwise it draws nothing.
      Intrinsics.checkNotNullParameter(drawScope, "$this$LinearProgressIndicator");
      return Unit.INSTANCE;
   }

   // Re-runs the indicator when its recompose scope is invalidated.
   private static final Unit restartUploadingIndicator(RowScope $this$UploadingIndicator, float progress, long progressColor, long trackColor, int $changed, Composer composer, int force) {
      uploadingIndicator($this$UploadingIndicator, progress, progressColor, trackColor, composer, RecomposeScopeImplKt.a($changed | 1));
      return Unit.INSTANCE;
   }
}
