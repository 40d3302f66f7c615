/*
 * Callbacks for terminal actions: copy, paste and clearing the screen, selection changes and
 * clearing, font size and zoom changes, showing the keyboard, touch gestures with their motion
 * events, view readiness, and sending text or special keys with a shift flag.
 */
package terminal.input;

import android.view.MotionEvent;

import com.valmenex.terminal.view.TerminalView;
import com.server.auditor.ssh.client.ssh.terminal.domain.TerminalViewGestureController;

import java.util.ArrayList;

import terminal.keys.KeyCode;

public interface TerminalCommandListener {
    void onClearScreen();

    void onCopy();

    void onFontSizeChanged(TerminalView terminalView, int fontSize);

    void onKeyboardShow();

    void onPaste();

    void onSelectionChanged(TerminalView terminalView, int startX, int startY, int endX);

    void onSelectionCleared();

    void onTerminalReady(TerminalView terminalView);

    void onTouchGesture(TerminalView view, ArrayList motionEvents, MotionEvent keyEvent);

    void onZoom(TerminalViewGestureController.ZoomDirection direction);

    void sendSpecialKey(TerminalView terminalView, KeyCode keyCode, boolean withShift);

    void sendText(String text);
}
