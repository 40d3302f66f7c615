/*
 * Holds an activity in a requested screen orientation while a composable is in composition, reads
 * a tablet flag from resources, and walks a Context chain to its Activity. LockScreenOrientation
 * remembers a lambda that DisposableEffect runs to call findActivity and set the orientation. That
 * lambda returns an OrientationRestorer, which resets the orientation when the effect leaves
 * composition or its keys change. The restart scope re-enters through lockScreenOrientationUnit
 * with the same arguments.
 */
package app.ui.components;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ScreenUtilKt {

  /**
   * Locks the activity found from this context. When bit 1 of defaultFlags is set, the orientation
   * argument is ignored and 1 is used, the platform's portrait request value. weight carries the
   * caller's change bits.
   */
  public static void LockScreenOrientation(Context $this$lockScreenOrientation,
                                           int screenOrientation, Composer composer, int weight,
                                           int defaultFlags) {
    Composer $composer;
    int $changed = weight;
    Intrinsics.checkNotNullParameter($this$lockScreenOrientation, "<this>");
    Composer $composer2 = composer.startRestartGroup(1685314748);
    int $dirty2 = weight;
    // When the caller gave no change info for the context (the bits masked by 6 are zero), the
    // composer compares it and records 4 if it changed or 2 if not; orientation gets 32 or 16 the
    // same way, or 48 when defaulted.
    if (($changed & 6) == 0) {
      $dirty2 |= $composer2.changedInstance($this$lockScreenOrientation) ? 4 : 2;
    }
    int i = defaultFlags & 1;
    if (i != 0) {
      $dirty2 |= 48;
      $composer = $composer2;
    } else if (($changed & 48) == 0) {
      $dirty2 |= $composer2.changed(screenOrientation) ? 32 : 16;
      $composer = $composer2;
    } else {
      $composer = $composer2;
    }
    // The body is skipped only when the masked dirty bits read 18: both arguments recorded as
    // unchanged (2 and 16) and bit 1 clear.
    if ($composer.shouldExecute(($dirty2 & 19) != 18, $dirty2 & 1)) {
      int orientation = i != 0 ? 1 : screenOrientation;
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1685314748, $dirty2, -1,
                                   "com.server.auditor.ssh.client.ui.components.LockScreenOrientation (ScreenUtil.kt:26)");
      }
      Context context = $this$lockScreenOrientation;
      Composer composer2 = $composer;
      // The lambda is rebuilt when the context instance changes or the orientation is flagged
      // changed (bits masked by 112 equal 32); otherwise the remembered one is reused.
      boolean zChanged = composer2.changedInstance(context) | (($dirty2 & 112) == 32);
      Object it$iv = composer2.rememberedValue();
      if (zChanged || it$iv == Composer.Companion.getEmpty()) {
        int orientation2 = orientation;
        Function1<DisposableEffectScope, DisposableEffectResult> oneArgAction =
            (DisposableEffectScope procedure$iv) ->
                applyOrientationLock($this$lockScreenOrientation, orientation2, procedure$iv);
        it$iv = oneArgAction;
        composer2.updateRememberedValue(oneArgAction);
      }
      // Keyed on the context and the orientation, so a new orientation with the same context
      // re-runs the effect.
      EffectsKt.DisposableEffect(context, Integer.valueOf(orientation), (Function1)it$iv, composer2,
                                 $dirty2 & 126);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      $composer.skipToGroupEnd();
    }
    Composer it = $composer;
    ScopeUpdateScope endRestartGroup = it.endRestartGroup();
    if (endRestartGroup != null) {
      int screenOrientation2 = screenOrientation;
      // The restart lambda captures the original receiver, orientation and flag words, so
      // recomposing this scope repeats the same call.
      endRestartGroup.updateScope((composer2, changed) ->
          lockScreenOrientationUnit(
              $this$lockScreenOrientation, screenOrientation2, $changed, defaultFlags,
              composer2, ((Number)changed).intValue()));
    }
  }

  private static DisposableEffectResult applyOrientationLock(
      Context $this_lockScreenOrientation,
      int $orientation,
      DisposableEffectScope $this$DisposableEffect
  ) {
    Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
    // DisposableEffect disposes the previous restorer before running this again, so a key change
    // first resets to unspecified and then applies the new value.
    findActivity($this_lockScreenOrientation).setRequestedOrientation($orientation);
    return new OrientationRestorer($this_lockScreenOrientation);
  }

  private static Unit lockScreenOrientationUnit(Context $this$lockScreenOrientation_Lambda_1,
                                                int $screenOrientation,
                                                int $$changed_Lambda_0, int $$default_Lambda_2,
                                                Composer $composer, int $force) {
    // ORing 1 into the change flags sets the bit that shouldExecute receives as its second
    // argument.
    LockScreenOrientation($this$lockScreenOrientation_Lambda_1, $screenOrientation,
                          $composer, RecomposeScopeImplKt.updateChangedFlags($$changed_Lambda_0 | 1),
                          $$default_Lambda_2);
    return Unit.INSTANCE;
  }

  public static boolean isTablet(Composer $composer, int $changed) {
    boolean booleanResource;
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1463524051, $changed, -1,
                                 "com.server.auditor.ssh.client.ui.components.isTablet (ScreenUtil.kt:16)");
    }
    // The value is whatever R.bool.isTablet resolves to in the resources read through this
    // composer.
    booleanResource = PrimitiveResources_androidKt.booleanResource(R.bool.isTablet, $composer, 6);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return booleanResource;
  }

  public static Activity findActivity(Context $this$findActivity) {
    Intrinsics.checkNotNullParameter($this$findActivity, "<this>");
    Context cx = $this$findActivity;
    while (true) {
      // An Activity is itself a ContextWrapper, so it passes this check and is returned below. Any
      // other wrapper is unwrapped one level per pass, so a wrapper around an Activity resolves in
      // one step.
      boolean z = cx instanceof ContextWrapper;
      if (!z) {
        break;
      }
      if (cx instanceof Activity) {
        return (Activity)cx;
      }
      Context baseContext = ((ContextWrapper)cx).getBaseContext();
      Intrinsics.checkNotNullExpressionValue(baseContext, "getBaseContext(...)");
      cx = baseContext;
    }
    // Reached once the chain ends in a non-wrapper context without passing an Activity;
    // applyOrientationLock and OrientationRestorer then fail with this exception.
    throw new IllegalStateException("No activity was present but it is required.");
  }
}
