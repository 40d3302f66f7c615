/*
 * Maps D-pad arrow presses to text-selection changes, and filters key events so that only arrow
 * presses from a physical, non-virtual D-pad reach a handler. getDpadSelection works out the
 * selection anchor and hands it to resolveSelection, which returns the new start and end. The
 * result also carries the anchor to keep for the next press, so callers pass that value back in as
 * storedAnchor. onDpadKeyEvent installs a preview key handler. logDpadWorkaroundUsage reports
 * device details through Sentry and Logger2 at most once per process, guarded by a shared static
 * flag.
 */
package app.ui.components;

import android.view.InputDevice;
import android.view.KeyEvent;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.ui.components.DPadSelectionResult;
import com.server.auditor.ssh.client.ui.components.DpadWorkaroundUsageException;

import io.sentry.Sentry;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.crashreport.Logger2;

import kotlin.collections.MapsKt;

import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.input.key.Key_androidKt;

public abstract class DpadKt {

  /**
   * Set by the first logDpadWorkaroundUsage call and never cleared here, so later calls return at
   * once; being static, it is shared by every caller in the process.
   */
  private static boolean workaroundReported;

  private static Pair<Integer, Integer> resolveSelection(
      int keyCode, boolean isShiftPressed, int selectionStart, int selectionEnd,
      int textLength, Integer storedAnchor
  ) {
    final boolean isSingleCursor = selectionStart == selectionEnd;
    // The anchor is the fixed end of the selection: the cursor itself when collapsed, else the
    // stored anchor, else the smaller offset; e.g. start 6, end 2 with no stored anchor gives 2.
    final int anchor =
        isSingleCursor ? selectionStart : (storedAnchor != null) ? storedAnchor
                            : (selectionStart > selectionEnd) ? selectionEnd
                                : selectionStart;

    switch (keyCode) {
    case KeyEvent.KEYCODE_DPAD_LEFT: {
      if (isShiftPressed) {
        if (isSingleCursor) {
          // Shift+Left on a collapsed cursor extends backwards and returns the new start before
          // the anchor: cursor 5 gives (4, 5), and at 0 the clamp gives (0, 0).
          final int newPosition = Math.max(0, selectionStart - 1);
          return new Pair<>(newPosition, anchor);
        } else {
          int newEnd;
          // When the anchor is the start, the end moves toward it; otherwise the free edge is the
          // start and moves left. Selection 2..6 anchored at 2 gives (2, 5); anchored at 6 it
          // gives (1, 6).
          if (anchor == selectionStart) {
            newEnd = Math.max(0, selectionEnd - 1);
          } else {
            newEnd = Math.max(0, selectionStart - 1);
          }
          final int start = (anchor == selectionStart) ? anchor : newEnd;
          final int end = (anchor == selectionStart) ? newEnd : anchor;
          return new Pair<>(start, end);
        }
      } else {
        // Without Shift the selection collapses one step left of its smaller edge, so 3..7 becomes
        // (2, 2).
        final int cursorPos = Math.max(0, Math.min(selectionStart, selectionEnd) - 1);
        return new Pair<>(cursorPos, cursorPos);
      }
    }

    case KeyEvent.KEYCODE_DPAD_RIGHT: {
      if (isShiftPressed) {
        if (isSingleCursor) {
          // Mirrors the Left case with a clamp at textLength: cursor 4 in a 10-character text
          // gives (4, 5), and cursor 10 stays at (10, 10).
          final int newPosition = Math.min(textLength, selectionEnd + 1);
          return new Pair<>(anchor, newPosition);
        } else {
          int newEnd;
          if (anchor == selectionStart) {
            newEnd = Math.min(textLength, selectionEnd + 1);
          } else {
            newEnd = Math.min(textLength, selectionStart + 1);
          }
          final int start = (anchor == selectionStart) ? anchor : newEnd;
          final int end = (anchor == selectionStart) ? newEnd : anchor;
          return new Pair<>(start, end);
        }
      } else {
        // Collapses one step right of the larger edge, so 3..7 in a 10-character text becomes (8,
        // 8); the clamp holds it at 10 at the end.
        final int cursorPos = Math.min(textLength, Math.max(selectionStart, selectionEnd) + 1);
        return new Pair<>(cursorPos, cursorPos);
      }
    }

    case KeyEvent.KEYCODE_DPAD_UP: {
      // Shift+Up selects from the text start to the anchor, and Shift+Down below selects from the
      // anchor to textLength; without Shift the cursor jumps to 0 or to textLength.
      if (isShiftPressed) {
        final int start = 0;
        final int end = anchor;
        return new Pair<>(start, end);
      } else {
        return new Pair<>(0, 0);
      }
    }

    case KeyEvent.KEYCODE_DPAD_DOWN: {
      if (isShiftPressed) {
        final int start = anchor;
        final int end = textLength;
        return new Pair<>(start, end);
      } else {
        return new Pair<>(textLength, textLength);
      }
    }
    default:
      // Any other key code leaves the selection unchanged.
      return new Pair<>(selectionStart, selectionEnd);
    }
  }

  public static DPadSelectionResult getDpadSelection(
      int keyCode, boolean isShiftPressed, int selectionStart, int selectionEnd,
      int textLength, Integer storedAnchor
  ) {
    final boolean isSingleCursor = selectionStart == selectionEnd;
    final int anchor =
        isSingleCursor ? selectionStart : (storedAnchor != null) ? storedAnchor
                            : (selectionStart > selectionEnd) ? selectionEnd
                                : selectionStart;
    // A plain arrow press collapses the selection, so the anchor handed back is the new cursor
    // position; with Shift the computed anchor is kept for the next press.
    if (!isShiftPressed) {
      // The computed anchor goes in as storedAnchor, which resolveSelection uses as-is for a
      // range, so both methods agree on it.
      final Pair<Integer, Integer> vaultKeyPair =
          resolveSelection(keyCode, false, selectionStart, selectionEnd, textLength, anchor);
      return new DPadSelectionResult(vaultKeyPair.getFirst(), vaultKeyPair.getSecond(),
                                     vaultKeyPair.getFirst());
    }

    final Pair<Integer, Integer> vaultKeyPair =
        resolveSelection(keyCode, true, selectionStart, selectionEnd, textLength, anchor);
    return new DPadSelectionResult(vaultKeyPair.getFirst(), vaultKeyPair.getSecond(), anchor);
  }

  public static Modifier onDpadKeyEvent(Modifier $this$onDpadKeyEvent,
                                        Function1<? super androidx.compose.ui.input.key.KeyEvent, Boolean> onDpadKeyEvent) {
    Intrinsics.checkNotNullParameter($this$onDpadKeyEvent, "<this>");
    Intrinsics.checkNotNullParameter(onDpadKeyEvent, "onDpadKeyEvent");
    // onPreviewKeyEvent sees the event before focused children do, so returning true consumes the
    // arrow key before the child gets it.
    return KeyInputModifierKt.onPreviewKeyEvent($this$onDpadKeyEvent, (androidx.compose.ui.input.key.KeyEvent wrappedEvent) -> {
      final KeyEvent keyEvent = wrappedEvent.f();
      // Key-up and other actions return false at once, so they pass through untouched.
      if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
        return false;
      }

      final InputDevice device = keyEvent.getDevice();
      boolean handled = false;
      // Only key-down presses from a physical D-pad source that are not plain keyboard input are forwarded.
      if (device != null && device.supportsSource(InputDevice.SOURCE_DPAD) && !device.isVirtual()
          && KeyEventType.e(KeyEvent_androidKt.b(keyEvent), KeyEventType.Companion.getKeyDown_CS__XNY()) && keyEvent.getSource() != InputDevice.SOURCE_KEYBOARD) {
        // Only the four arrow codes reach the callback, and its boolean becomes the consumed
        // result; any other key leaves handled false.
        switch (Key_androidKt.b(KeyEvent_androidKt.a(keyEvent))) {
          case KeyEvent.KEYCODE_DPAD_UP:
          case KeyEvent.KEYCODE_DPAD_DOWN:
          case KeyEvent.KEYCODE_DPAD_LEFT:
          case KeyEvent.KEYCODE_DPAD_RIGHT:
            handled = onDpadKeyEvent.invoke(androidx.compose.ui.input.key.KeyEvent.a(keyEvent));
            break;
          default:
            break;
        }
      }
      return handled;
    });
  }

  public static void logDpadWorkaroundUsage(InputDevice device) {
    Intrinsics.checkNotNullParameter(device, "device");
    if (workaroundReported) {
      return;
    }
    workaroundReported = true;

    String deviceName = device.getName();
    String deviceSources = String.valueOf(device.getSources());
    // The device name and its source bitmask go into a map whose string form is passed with the
    // tag dPadWorkaroundUsage.
    Sentry.h(MapsKt.mapOf(TuplesKt.to("deviceName", deviceName), TuplesKt.to("deviceSources", deviceSources)).toString(),
        "dPadWorkaroundUsage");

    // A DpadWorkaroundUsageException is also sent through Logger2 on that same first call.
    DpadWorkaroundUsageException exception = new DpadWorkaroundUsageException();
    Logger2.INSTANCE.logException(exception);
  }
}
