/*
 * Wraps a modal bottom sheet call with resolved defaults and supplies a themed drag handle. The
 * main sheet method reads a $default bitmask to decide which arguments to replace with
 * BottomSheetDefaults, ModalBottomSheetDefaults or local values. It builds change flags for each
 * argument, then forwards everything to ModalBottomSheetKt.s with an extra false argument in fifth
 * place. Its restart scope captures the resolved values, so a restart reuses them instead of
 * recomputing defaults. defaultWindowInsets supplies the default for $shape, and the drag-handle
 * method passes a ThemeColorResolver color with 0.4f through Color.n to BottomSheetDefaults.c.
 */
package app.ui.components;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ModalBottomSheetDefaults;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.theme.colors.ColorTokens;

import theme.ThemeColorResolver;

public abstract class TermiusBottomSheetKt {

  /**
   * Only $onDismissRequest and $content are required. $default bits 2 through 2048 mark, in
   * parameter order from $modifier to $sheetWindowInsets, which arguments the caller omitted.
   */
  public static void TermiusBottomSheet(
      Function0<Unit> $onDismissRequest, Modifier $modifier, SheetState $sheetState,
      float $maxWidth, Shape $textStyle, long $containerColor, long $contentColor,
      float $tonalElevation, long $scrimColor,
      Function2<? super Composer, ? super Integer, Unit> $dragHandle,
      Function2<? super Composer, ? super Integer, WindowInsets> $shape,
      ModalBottomSheetProperties $sheetWindowInsets,
      Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit> $content,
      Composer $composer, int $changed, int $changed1, int $default) {
    Modifier modifier = $modifier;
    SheetState sheetState = $sheetState;
    float maxWidth = $maxWidth;
    Shape textStyle = $textStyle;
    long containerColor = $containerColor;
    long contentColor = $contentColor;
    float tonalElevation = $tonalElevation;
    long scrimColor = $scrimColor;
    Function2<? super Composer, ? super Integer, Unit> dragHandle = $dragHandle;
    Function2<? super Composer, ? super Integer, WindowInsets> shape = $shape;
    ModalBottomSheetProperties sheetWindowInsets = $sheetWindowInsets;
    Intrinsics.checkNotNullParameter($onDismissRequest, "onDismissRequest");
    Intrinsics.checkNotNullParameter($content, "content");
    Composer $composer2 = $composer.startRestartGroup(1950463680);
    int $dirty3 = $changed;
    // Each argument owns a three-bit slot in $changed or $changed1. When the caller left a slot
    // zero, the composer compares the value and records the higher code if it changed or the lower
    // one if not; for $onDismissRequest that is 4 or 2.
    if (($changed & 6) == 0) {
      $dirty3 |= $composer2.changedInstance($onDismissRequest) ? 4 : 2;
    }
    int i6 = $default & 2;
    if (i6 != 0) {
      $dirty3 |= 48;
    } else if (($changed & 48) == 0) {
      $dirty3 |= $composer2.changed($modifier) ? 32 : 16;
    }
    if (($changed & 384) == 0) {
      // A defaulted argument is never recorded as changed here, because its value is only computed
      // further down; its slot bits are cleared again once the default is chosen.
      $dirty3 |= ($default & 4) == 0 && $composer2.changed($sheetState) ? 256 : 128;
    }
    if (($changed & 3072) == 0) {
      $dirty3 |= ($default & 8) == 0 && $composer2.changed($maxWidth) ? 2048 : 1024;
    }
    if (($changed & 24576) == 0) {
      $dirty3 |= ($default & 16) == 0 && $composer2.changed($textStyle) ? 16384 : 8192;
    }
    if (($changed & 196608) == 0) {
      $dirty3 |= ($default & 32) == 0 && $composer2.changed($containerColor) ? 131072 : 65536;
    }
    if (($changed & 1572864) == 0) {
      $dirty3 |= ($default & 64) == 0 && $composer2.changed($contentColor) ? 1048576 : 524288;
    }
    int i7 = $default & 128;
    if (i7 != 0) {
      $dirty3 |= 12582912;
    } else if (($changed & 12582912) == 0) {
      $dirty3 |= $composer2.changed($tonalElevation) ? 8388608 : 4194304;
    }
    if (($changed & 100663296) == 0) {
      $dirty3 |= ($default & 256) == 0 && $composer2.changed($scrimColor) ? 67108864 : 33554432;
    }
    int i8 = $default & 512;
    if (i8 != 0) {
      $dirty3 |= 805306368;
    } else if (($changed & 805306368) == 0) {
      $dirty3 |= $composer2.changedInstance($dragHandle) ? 536870912 : 268435456;
    }
    // $dirty4 holds the slots for $shape, $sheetWindowInsets and $content in the same three-bit
    // layout, starting from $changed1.
    int $dirty4 = $changed1;
    if (($changed1 & 6) == 0) {
      $dirty4 |= (($default & 1024) == 0 && $composer2.changedInstance($shape)) ? 4 : 2;
    }
    if (($changed1 & 48) == 0) {
      $dirty4 |= (($default & 2048) == 0 && $composer2.changed($sheetWindowInsets)) ? 32 : 16;
    }
    if (($changed1 & 384) == 0) {
      $dirty4 |= $composer2.changedInstance($content) ? 256 : 128;
    }
    // The body is skipped only when every slot reads as unchanged (0x12492492 for the first word,
    // 146 for the second) and bit 1 of $changed is clear.
    if ($composer2.shouldExecute(($dirty3 & 0x12492493) != 306783378 || ($dirty4 & 147) != 146, $dirty3 & 1)) {
      $composer2.startDefaults();
      // Bit 1 set with valid defaults marks a restart. The incoming arguments are then the values
      // already resolved on the last run, so they are kept and only their slot bits are cleared.
      if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
        $composer2.skipToGroupEnd();
        if (($default & 4) != 0) {
          // -897 is the complement of 896 and clears sheetState's three slot bits; each later mask
          // clears one further argument's slot the same way.
          $dirty3 &= -897;
        }
        if (($default & 8) != 0) {
          $dirty3 &= -7169;
        }
        if (($default & 16) != 0) {
          $dirty3 &= -57345;
        }
        if (($default & 32) != 0) {
          $dirty3 &= -458753;
        }
        if (($default & 64) != 0) {
          $dirty3 &= -3670017;
        }
        if (($default & 256) != 0) {
          $dirty3 &= 0xf1ffffff;
        }
        if (($default & 1024) != 0) {
          $dirty4 &= -15;
        }
        if (($default & 2048) != 0) {
          $dirty4 &= -113;
        }
      } else {
        if (i6 != 0) {
          modifier = Modifier.Companion;
        }
        if (($default & 4) != 0) {
          // A fresh sheet state is remembered here only when the caller passed none.
          sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(false, null, $composer2, 0, 3);
          $dirty3 &= -897;
        }
        if (($default & 8) != 0) {
          maxWidth = BottomSheetDefaults.INSTANCE.getSheetMaxWidth_D9Ej5fM();
          $dirty3 &= -7169;
        }
        if (($default & 16) != 0) {
          textStyle = BottomSheetDefaults.INSTANCE.getExpandedShape($composer2, 6);
          $dirty3 &= -57345;
        }
        if (($default & 32) != 0) {
          containerColor = BottomSheetDefaults.INSTANCE.getContainerColor($composer2, 6);
          $dirty3 &= -458753;
        }
        if (($default & 64) != 0) {
          // This default depends on containerColor, so it must come after that default is
          // resolved. ($dirty3 >> 15) & 14 moves containerColor's slot bits down into the first
          // slot for this call.
          contentColor = ColorSchemeKt.g(containerColor, $composer2, ($dirty3 >> 15) & 14);
          $dirty3 &= -3670017;
        }
        // $tonalElevation falls back to Dp.m(0) with no slot bits cleared, because a defaulted
        // value was already marked with both slot bits (12582912) above.
        tonalElevation = i7 != 0 ? Dp.m(0) : $tonalElevation;
        if (($default & 256) != 0) {
          scrimColor = BottomSheetDefaults.INSTANCE.getScrimColor($composer2, 6);
          $dirty3 &= 0xf1ffffff;
        }
        if (i8 != 0) {
          // As with elevation, a defaulted dragHandle was already marked 805306368 above, so no
          // slot bits are cleared here.
          dragHandle = BottomSheetSingletons.INSTANCE.getIconContent();
        }
        if (($default & 1024) != 0) {
          // The default for $shape is a lambda that reads the window insets from
          // BottomSheetDefaults inside its own group.
          shape = (composer, changed) -> defaultWindowInsets(composer, changed);
          $dirty4 &= -15;
        }
        if (($default & 2048) != 0) {
          sheetWindowInsets = ModalBottomSheetDefaults.INSTANCE.getProperties();
          $dirty4 &= -113;
        }
      }
      $composer2.endDefaults();
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1950463680, $dirty3, $dirty4,
                                   "com.server.auditor.ssh.client.ui.components.TermiusBottomSheet (TermiusBottomSheet.kt:48)");
      }
      // The callee takes one more argument, the false in fifth place, so every slot from
      // $textStyle on moves up three bits. 0x1ffe keeps the first four slots in place, and $dirty3
      // >> 27 & 0xe moves $dragHandle's slot into the first slot of the callee's second word.
      int i10 = $dirty3 << 3;
      // Shifted the same way, $shape, $sheetWindowInsets and $content land in the second to fourth
      // slots of that second word.
      int i11 = $dirty4 << 3;
      // The default mask 16 leaves the gesture flag to the callee's default.
      ModalBottomSheetKt.s(
          $onDismissRequest, modifier, sheetState, maxWidth, false, textStyle, containerColor, contentColor,
          tonalElevation, scrimColor, dragHandle, shape, sheetWindowInsets, $content, $composer2,
          $dirty3 & 0x1ffe | i10 & 0x70000 | i10 & 0x380000 | i10 & 0x1c00000 | i10 & 0xe000000 | i10 & 0x70000000,
          $dirty3 >> 27 & 0xe | i11 & 0x70 | i11 & 0x380 | i11 & 0x1c00, 16);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      $composer2.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
    if (endRestartGroup != null) {
      // The resolved values are captured rather than the raw arguments, which is what lets the
      // restart branch above keep them without recomputing defaults.
      final Modifier modifier2 = modifier;
      final SheetState sheetState2 = sheetState;
      final float maxWidth2 = maxWidth;
      final Shape textStyle2 = textStyle;
      final long containerColor2 = containerColor;
      final long contentColor2 = contentColor;
      final float tonalElevation2 = tonalElevation;
      final long scrimColor2 = scrimColor;
      final Function2<? super Composer, ? super Integer, Unit> dragHandle2 = dragHandle;
      final Function2<? super Composer, ? super Integer, WindowInsets> shape2 = shape;
      final ModalBottomSheetProperties sheetWindowInsets2 = sheetWindowInsets;
      endRestartGroup.updateScope((composer, changed) ->
          termiusBottomSheetDefault(
              $onDismissRequest, modifier2, sheetState2, maxWidth2, textStyle2, containerColor2,
              contentColor2, tonalElevation2, scrimColor2, dragHandle2, shape2, sheetWindowInsets2,
              $content, $changed, $changed1, $default, composer, ((Number)changed).intValue()));
    }
  }

  /**
   * Runs in its own replace group, so its composition slots stay separate from the caller's.
   */
  private static WindowInsets defaultWindowInsets(Composer $composer, int $changed) {
    $composer.startReplaceGroup(-253434859);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-253434859, $changed, -1,
                                 "com.server.auditor.ssh.client.ui.components.TermiusBottomSheet.<anonymous> (TermiusBottomSheet.kt:45)");
    }
    WindowInsets shape = BottomSheetDefaults.INSTANCE.getWindowInsets($composer, 6);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    $composer.endReplaceGroup();
    return shape;
  }

  private static Unit termiusBottomSheetDefault(
      Function0<Unit> $onDismissRequest, Modifier $modifier, SheetState $sheetState,
      float $maxWidth, Shape $textStyle, long $containerColor, long $contentColor,
      float $tonalElevation, long $scrimColor,
      Function2<? super Composer, ? super Integer, Unit> $dragHandle,
      Function2<? super Composer, ? super Integer, WindowInsets> $shape,
      ModalBottomSheetProperties $sheetWindowInsets,
      Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit> $content,
      int $$changed_Lambda_0, int $$changed1_Lambda_1, int $$default_Lambda_2,
      Composer $composer, int $force) {
    // ORing 1 into $changed sends the rerun through the branch that keeps the resolved values,
    // while $changed1 and $default pass through as captured.
    TermiusBottomSheet($onDismissRequest, $modifier, $sheetState, $maxWidth, $textStyle,
                       $containerColor, $contentColor, $tonalElevation, $scrimColor, $dragHandle,
                       $shape, $sheetWindowInsets, $content, $composer,
                       RecomposeScopeImplKt.updateChangedFlags($$changed_Lambda_0 | 1),
                       RecomposeScopeImplKt.updateChangedFlags($$changed1_Lambda_1), $$default_Lambda_2);
    return Unit.INSTANCE;
  }

  /**
   * Draws the drag handle in a color resolved from two palette tokens. The receiver is never
   * compared, so only bit 1 of $changed decides whether the body may be skipped.
   */
  public static void TermiusDragHandle(BottomSheetDefaults $this$TermiusDragHandle, Composer $composer,
                                       int $changed) {
    Intrinsics.checkNotNullParameter($this$TermiusDragHandle, "<this>");
    Composer $composer2 = $composer.startRestartGroup(-356345083);
    int i1 = $changed & 1;
    if ($composer2.shouldExecute(i1 != 0, i1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-356345083, $changed, -1,
                                   "com.server.auditor.ssh.client.ui.components.TermiusDragHandle (TermiusBottomSheet.kt:86)");
      }
      BottomSheetDefaults bottomSheetDefaults = BottomSheetDefaults.INSTANCE;
      long paletteLowerN = ColorTokens.getPaletteLowerN();
      long paletteLowerH = ColorTokens.getPaletteLowerH();
      // resolveColor derives one color from the two tokens through the composer. That color goes
      // with 0.4f through Color.n, and the result is the fifth argument to BottomSheetDefaults.c.
      long resolveColor = ThemeColorResolver.resolveColor(paletteLowerN, paletteLowerH, $composer2, 54);
      bottomSheetDefaults.c(null, 0.0f, 0.0f, null, Color.n(resolveColor, 0.4f, 0.0f, 0.0f, 0.0f, 14, null), $composer2, 196608, 15);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      $composer2.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.updateScope((composer2, changed) -> {
        return termiusDragHandleDefault($this$TermiusDragHandle, $changed, composer2, ((Number)changed).intValue());
      });
    }
  }

  private static Unit termiusDragHandleDefault(BottomSheetDefaults $this_TermiusDragHandle,
                                               int $$changed_Lambda_0, Composer $composer, int $force) {
    // Setting bit 1 makes the restarted call pass true as the first argument of shouldExecute.
    TermiusDragHandle($this_TermiusDragHandle, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed_Lambda_0 | 1));
    return Unit.INSTANCE;
  }
}
