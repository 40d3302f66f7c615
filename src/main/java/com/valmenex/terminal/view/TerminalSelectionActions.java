package com.valmenex.terminal.view;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import app.selection2.SelectionController;

import com.server.auditor.ssh.client.ssh.terminal.domain.TerminalViewGestureController;

import java.util.ArrayList;

import terminal.input.TerminalCommandListener;
import terminal.keys.KeyCode;

/**
 * What the selection controller reports on the terminal view: a floating action mode over the
 * selection offers Copy while text is selected and Paste where a paste handle is placed; it hides
 * while a handle moves and when the selection ends.
 */
class TerminalSelectionActions extends ActionMode.Callback2 implements TerminalCommandListener {
    private final TerminalView view;
    private final SelectionController selection;
    private ActionMode actionMode;
    private boolean paste;

    TerminalSelectionActions(TerminalView view, SelectionController selection) {
        this.view = view;
        this.selection = selection;
    }

    private void show(boolean paste) {
        hide();
        this.paste = paste;
        actionMode = view.startActionMode(this, ActionMode.TYPE_FLOATING);
    }

    void hide() {
        ActionMode mode = actionMode;
        actionMode = null;
        if (mode != null) {
            mode.finish();
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        if (paste) {
            menu.add(Menu.NONE, android.R.id.paste, 0, android.R.string.paste);
        } else {
            menu.add(Menu.NONE, android.R.id.copy, 0, android.R.string.copy);
        }
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == android.R.id.copy) {
            view.copySelection();
        } else {
            view.pasteClipboard();
            selection.cancelSelection();
        }
        hide();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        if (mode == actionMode) {
            actionMode = null;
        }
    }

    /** Above the selected text, or the paste handle. */
    @Override
    public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        outRect.set(selection.getHandleRect(!paste));
    }

    // The controller's reports

    /** A selection of text started. */
    @Override
    public void onTerminalReady(TerminalView terminalView) {
        show(false);
    }

    /** A paste handle was placed at the given row. */
    @Override
    public void onFontSizeChanged(TerminalView terminalView, int fontSize) {
        show(true);
    }

    /** A handle moves. */
    @Override
    public void onClearScreen() {
        hide();
    }

    /** A touch on the selection ended: its action again while it stands. */
    @Override
    public void onSelectionCleared() {
        if (selection.isSelecting()) {
            show(paste);
        } else {
            hide();
        }
    }

    @Override
    public void onCopy() {
    }

    @Override
    public void onKeyboardShow() {
    }

    @Override
    public void onPaste() {
    }

    @Override
    public void onSelectionChanged(TerminalView terminalView, int startX, int startY, int endX) {
    }

    @Override
    public void onTouchGesture(TerminalView view, ArrayList motionEvents, MotionEvent keyEvent) {
    }

    @Override
    public void onZoom(TerminalViewGestureController.ZoomDirection direction) {
    }

    @Override
    public void sendSpecialKey(TerminalView terminalView, KeyCode keyCode, boolean withShift) {
    }

    @Override
    public void sendText(String text) {
    }
}
