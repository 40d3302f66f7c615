package com.valmenex.terminal.view;

import android.content.ClipData;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import app.selection2.SelectionCallback;
import app.selection2.SelectionController;
import app.terminal.TerminalSession;
import app.terminal2.TerminalSettings;
import app.terminal4.TerminalCallback;
import app.terminal4.TerminalEmulator;
import app.util.LinkDetector;
import app.utils.TerminalHotkeyMatcher;

import autocomplete.InputContext;
import autocomplete.UndoEntry;
import autocomplete.UserInputMatcher;

import java.nio.charset.StandardCharsets;
import java.util.List;

import completion.CompletionPopup;
import completion.CompletionTable;
import completion.DefaultDictionaryProvider;
import completion.HistoryCompletionProvider;
import completion.MikrotikDictionaryProvider;
import completion.SnippetCompletionProvider;

import android.app.Activity;
import android.content.ContextWrapper;
import java.util.ArrayList;

import com.server.auditor.ssh.client.app.TermiusStorage;

import com.server.auditor.ssh.client.ssh.terminal.data.ArrowGestureDirection;
import com.server.auditor.ssh.client.ssh.terminal.data.ArrowGestureLevel;
import com.server.auditor.ssh.client.ssh.terminal.domain.HandlerArrowRepeatScheduler;
import com.server.auditor.ssh.client.ssh.terminal.domain.TerminalViewGestureController;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import terminal.input.ArrowKeySender;

import terminal.input.ModifierKeys;
import terminal.input.ModifierKeysHolder;
import terminal.input.ModifierKeysHolderImpl;
import terminal.input.TerminalInputConnection;
import terminal.keys.ArrowSequenceBuilder;
import terminal.keys.FunctionKeyCodes;
import terminal.keys.KeyBinding;
import terminal.keys.KeyCode;
import terminal.keys.TerminalKeyMap;

/**
 * The terminal screen of one session: draws the session's emulator, sends what the keyboard and
 * the input method type to the session, and turns touches into scrolling, arrows, a font size
 * change or mouse reports (TerminalViewGestureController); a tap opens a web address under it, a
 * double tap selects text to copy. While a command is typed it shows the first suggestion after
 * the cursor (InputContext). It listens to the emulator, so output from the session redraws it.
 * The settings' hotkeys and the volume keys' chosen actions run here too.
 */
public class TerminalView extends AbsTerminalView implements TerminalCallback,
        TerminalViewGestureController.TerminalViewGestureListener {

    private ModifierKeysHolder modifierKeys = new ModifierKeysHolderImpl();

    /** Whether a fling sends arrow keys: the extra keys panel's Arrows Lock. */
    private kotlin.jvm.functions.Function0<Boolean> isSwipeArrowLocked = () -> false;

    private final ArrowKeySender arrowKeySender = new ArrowKeySender();

    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    private TerminalViewGestureController gestureController;

    private SelectionController selection;

    private TerminalSelectionActions selectionActions;

    private float tapX;

    private float tapY;

    private ControlActionListener controlActionListener;

    /**
     * Runs the actions a volume key's setting names that the screen around the view does: close
     * the session, hide the screen, show the next or previous tab.
     */
    public interface ControlActionListener {
        void onControlAction(KeyBinding.ControlAction action);
    }

    private final List<Object> completionItems = new ArrayList<>();

    private CompletionTable completionTable;

    private CompletionPopup completionPopup;

    public TerminalView(Context context) {
        super(context);
    }

    public TerminalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TerminalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        gestureController = new TerminalViewGestureController(getContext(), getResources().getDisplayMetrics().density,
                () -> scope, () -> true, () -> isSwipeArrowLocked.invoke(), () -> cellHeight(), () -> isMouseReporting(),
                () -> emulator() == null || emulator().isScrolledToBottom(),
                new HandlerArrowRepeatScheduler(new Handler(Looper.getMainLooper())), this);
    }

    public TerminalSession getTerminalSession() {
        return getCurrentTerminalSession();
    }

    public ModifierKeysHolder getModifierKeys() {
        return modifierKeys;
    }

    /**
     * The extra keys panel the view follows: its modifier keys, which each key applies and then
     * releases, and its Arrows Lock.
     */
    public void setExtraPanel(ModifierKeysHolder keys, kotlin.jvm.functions.Function0<Boolean> arrowsLocked) {
        modifierKeys = keys;
        isSwipeArrowLocked = arrowsLocked;
    }

    public void setControlActionListener(ControlActionListener listener) {
        controlActionListener = listener;
    }

    /**
     * Binds the view to a session: the view listens to the session's emulator and sizes it.
     */
    @Override
    public void setTerminalSessionId(Integer terminalSessionId) {
        super.setTerminalSessionId(terminalSessionId);
        TerminalSession session = getCurrentTerminalSession();
        if (session != null) {
            session.setListener(this);
            if (session.getEmulator() == null) {
                session.setEmulator(createInputContext(session));
            }
            if (getTerminalSettings() != null) {
                session.getTerminal().setTextStyle(getTerminalSettings());
            }
            resizeTerminal();
        }
        postInvalidate();
    }

    /**
     * Command suggestions while typing: the context follows the keys sent and their echo, the
     * first suggestion shows after the cursor and all of them in the completion popup. The
     * snippets take the matcher's host slot, which it asks besides the commands while the host's
     * system is unknown; a MikroTik host's commands come from the MikroTik dictionary.
     */
    private InputContext createInputContext(TerminalSession session) {
        UserInputMatcher.getInstance().setCommandProvider(DefaultDictionaryProvider.Companion.getInstance());
        UserInputMatcher.getInstance().setMikrotikProvider(MikrotikDictionaryProvider.Companion.getInstance());
        UserInputMatcher.getInstance().setHistoryProvider(HistoryCompletionProvider.getInstance());
        UserInputMatcher.getInstance().setHostProvider(SnippetCompletionProvider.Companion.getInstance());
        InputContext input = new InputContext();
        // The host's system, when the connection already told it, picks the commands' dictionary.
        input.setMode(session.getOSType());
        // The session is paused for suggestions when the autocomplete setting was on as it
        // connected.
        input.setReadyChecker(() -> session.isPaused() && !session.getTerminal().isAltScreen());
        input.setListener(new InputContext.ContextListener() {
            @Override
            public void onReset() {
                session.getTerminal().setSelection(null);
                post(() -> showCompletions(null));
                postInvalidate();
            }

            @Override
            public void onEntryAdded(UndoEntry undoEntry) {
                session.getTerminal().setSelection(undoEntry);
                post(() -> showCompletions(undoEntry));
                postInvalidate();
            }
        });
        return input;
    }

    /**
     * The suggestions for the typed text show in the completion popup under the cursor; a tapped
     * one types the rest of it. No suggestions (or a reset) close the popup.
     */
    private void showCompletions(UndoEntry entry) {
        if (completionPopup == null) {
            Context context = getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (!(context instanceof Activity)) {
                return;
            }
            completionTable = new CompletionTable(completionItems);
            completionPopup = new CompletionPopup((Activity) context, completionTable);
        }
        completionItems.clear();
        if (entry == null || entry.getCandidates().isEmpty() || getCurrentTerminalSession() == null
                || !isAttachedToWindow()) {
            completionPopup.dismiss();
            return;
        }
        completionItems.addAll(entry.getCandidates());
        String typed = entry.getText();
        completionTable.setHighlightLength(typed.length());
        completionTable.setItemClickListener(position -> {
            String chosen = completionTable.getItem(position).toString();
            completionPopup.dismiss();
            if (chosen.startsWith(typed) && chosen.length() > typed.length()) {
                entry.setChosen(position);
                getCurrentTerminalSession().sendChars(chosen.substring(typed.length()).toCharArray());
            }
        });
        completionTable.refresh();
        completionPopup.show(completionItems.size(), this);
    }

    @Override
    protected void updateMetrics() {
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resizeTerminal();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TerminalSession session = getCurrentTerminalSession();
        if (session == null || session.getTerminal().getSessionSettings() == null) {
            return;
        }
        session.getTerminal().drawBuffer(canvas, getPaddingTop(), getPaddingLeft());
        if (isSelecting()) {
            selection.draw(canvas);
        }
    }

    // The emulator's callbacks

    @Override
    public void onChanged() {
        postInvalidate();
    }

    @Override
    public void onBell() {
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }

    /**
     * OSC 52: the program on the server puts text on the clipboard.
     */
    @Override
    public void onBytes(byte[] data) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("terminal", new String(data, StandardCharsets.UTF_8)));
        }
    }

    /**
     * The size follows the view, so a request from the server to change the column count is not
     * followed.
     */
    @Override
    public void onResize(int rows, int columns) {
        resizeTerminal();
    }

    // Input

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        return new TerminalInputConnection(this,
                text -> {
                    sendText((String) text);
                    return Unit.INSTANCE;
                },
                event -> dispatchKeyEvent((KeyEvent) event),
                null);
    }

    /**
     * Text from the input method: its backspaces go out as the terminal's backspace key, a new
     * line as a carriage return, and the modifier keys held on the extra keys row apply to each
     * character.
     */
    public void sendText(String text) {
        TerminalSession session = getCurrentTerminalSession();
        if (session == null) {
            return;
        }
        ModifierKeys keys = modifierKeys.getKeys();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\b') {
                session.sendSpecialKey(KeyCode.Key_BackSpace);
            } else if (c == '\n') {
                session.sendChar('\r');
            } else if (keys.getUseCtrl() || keys.getUseAlt()) {
                session.sendControlChar(c, keys.getUseCtrl(), keys.getUseAlt(), keys.getUseShift());
            } else {
                session.sendChar(c);
            }
        }
        releaseModifiers();
    }

    /**
     * A modifier pressed once on the extra keys row applies to the next key only; one held stays.
     */
    private void releaseModifiers() {
        ModifierKeys keys = modifierKeys.getKeys();
        modifierKeys.setKeys(keys.copy(keys.getHoldCtrl(), keys.getHoldCtrl(), keys.getHoldAlt(),
                keys.getHoldAlt(), keys.getHoldShift(), keys.getHoldShift()));
    }

    /**
     * The action the settings store for a volume key ("volumeUp", "volumeDown"); "Disabled" leaves
     * the key its normal volume change.
     */
    private static KeyBinding volumeKeyAction(int keyCode) {
        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
            return null;
        }
        app.terminal.ai.TerminalSettings settings = new app.terminal.ai.TerminalSettings(TermiusStorage.getInstance().getPreferences());
        KeyBinding action = keyCode == KeyEvent.KEYCODE_VOLUME_UP ? settings.getVolumeUpAction() : settings.getVolumeDownAction();
        return action.isEnabled() ? action : null;
    }

    /**
     * A font size or scroll action is the view's own, a key goes to the session, and the rest go
     * to the screen's listener.
     */
    private void runKeyAction(KeyBinding action, TerminalSession session) {
        KeyBinding.ControlAction control = action.getControlAction();
        if (control == null) {
            session.sendKeyEvent(action);
        } else if (control == KeyBinding.ControlAction.IncreaseFontSize || control == KeyBinding.ControlAction.DecreaseFontSize) {
            onZoom(control == KeyBinding.ControlAction.IncreaseFontSize
                    ? TerminalViewGestureController.ZoomDirection.INCREASE : TerminalViewGestureController.ZoomDirection.DECREASE);
        } else if (control == KeyBinding.ControlAction.ScrollUp) {
            session.getTerminal().scrollView(-1);
            postInvalidate();
        } else if (control == KeyBinding.ControlAction.ScrollDown) {
            session.getTerminal().scrollViewDown(1);
            postInvalidate();
        } else if (controlActionListener != null) {
            controlActionListener.onControlAction(control);
        }
    }

    /**
     * Runs an action chosen in the settings (the shake's) as a volume key runs its own.
     */
    public void runKeyAction(KeyBinding action) {
        TerminalSession session = getCurrentTerminalSession();
        if (session != null && action.isEnabled()) {
            runKeyAction(action, session);
        }
    }

    /**
     * The settings' hotkeys (Ctrl, or Ctrl+Shift, as chosen): C copies the selected text and V
     * pastes the clipboard into the session; other keys go to the terminal as typed.
     */
    private boolean runHotkey(int keyCode, KeyEvent event, TerminalSession session) {
        if (!TerminalHotkeyMatcher.isHotkeyPressed(event)) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_C && isSelecting()) {
            copySelection();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_V) {
            pasteClipboard();
            return true;
        }
        return false;
    }

    /**
     * Sends the clipboard's text to the session.
     */
    public void pasteClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard != null ? clipboard.getPrimaryClip() : null;
        if (clip != null && clip.getItemCount() > 0 && getCurrentTerminalSession() != null) {
            getCurrentTerminalSession().sendString(clip.getItemAt(0).coerceToText(getContext()).toString());
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (getCurrentTerminalSession() != null && volumeKeyAction(keyCode) != null) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        TerminalSession session = getCurrentTerminalSession();
        if (session == null) {
            return super.onKeyDown(keyCode, event);
        }
        KeyBinding volumeAction = volumeKeyAction(keyCode);
        if (volumeAction != null) {
            runKeyAction(volumeAction, session);
            return true;
        }
        if (runHotkey(keyCode, event, session)) {
            return true;
        }
        ModifierKeys keys = modifierKeys.getKeys();
        boolean ctrl = event.isCtrlPressed() || keys.getUseCtrl();
        boolean alt = event.isAltPressed() || keys.getUseAlt();
        boolean shift = event.isShiftPressed() || keys.getUseShift();
        KeyCode special = specialKey(keyCode, session.getTerminal(), ctrl, alt, shift);
        if (special == null && FunctionKeyCodes.getCODES().containsKey(keyCode)) {
            special = TerminalKeyMap.lookup((String) FunctionKeyCodes.getCODES().get(keyCode),
                    session.getTerminalSessionType2());
        }
        if (special != null) {
            if (alt && !isArrow(keyCode)) {
                session.sendChar((char) 27);
            }
            session.sendSpecialKey(special);
            releaseModifiers();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            session.sendChar('\r');
            releaseModifiers();
            return true;
        }
        int unicode = event.getUnicodeChar(event.getMetaState()
                & ~(KeyEvent.META_CTRL_MASK | KeyEvent.META_ALT_MASK));
        if (unicode == 0 || (unicode & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            return super.onKeyDown(keyCode, event);
        }
        char c = (char) unicode;
        if (shift && !event.isShiftPressed()) {
            c = Character.toUpperCase(c);
        }
        if (ctrl || alt) {
            session.sendControlChar(c, ctrl, alt, shift);
        } else {
            session.sendChar(c);
        }
        releaseModifiers();
        return true;
    }

    private static boolean isArrow(int keyCode) {
        return keyCode >= KeyEvent.KEYCODE_DPAD_UP && keyCode <= KeyEvent.KEYCODE_DPAD_RIGHT;
    }

    /**
     * The terminal key of a key that sends an escape sequence; arrows, Home and End follow the
     * emulator's cursor key mode.
     */
    private static KeyCode specialKey(int keyCode, TerminalEmulator emulator, boolean ctrl, boolean alt, boolean shift) {
        boolean app = emulator.isApplicationCursorKeys();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DEL:
                return KeyCode.Key_BackSpace;
            case KeyEvent.KEYCODE_FORWARD_DEL:
                return KeyCode.Key_Delete;
            case KeyEvent.KEYCODE_ESCAPE:
                return KeyCode.Key_Esc;
            case KeyEvent.KEYCODE_TAB:
                return shift ? KeyCode.Key_ShiftTab : KeyCode.Key_Tab;
            case KeyEvent.KEYCODE_INSERT:
                return KeyCode.Key_Insert;
            case KeyEvent.KEYCODE_PAGE_UP:
                return KeyCode.Key_Page_Up;
            case KeyEvent.KEYCODE_PAGE_DOWN:
                return KeyCode.Key_Page_Down;
            case KeyEvent.KEYCODE_MOVE_HOME:
                return app ? KeyCode.Key_Home_APP : KeyCode.Key_Home;
            case KeyEvent.KEYCODE_MOVE_END:
                return app ? KeyCode.Key_End_APP : KeyCode.Key_End;
            case KeyEvent.KEYCODE_DPAD_UP:
                return ctrl ? KeyCode.Key_CtrlUpArrow : alt ? KeyCode.Key_AltUpArrow : shift ? KeyCode.Key_ShiftUpArrow
                        : app ? KeyCode.Key_UpArrow_APP : KeyCode.Key_UpArrow;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return ctrl ? KeyCode.Key_CtrlDownArrow : alt ? KeyCode.Key_AltDownArrow : shift ? KeyCode.Key_ShiftDownArrow
                        : app ? KeyCode.Key_DownArrow_APP : KeyCode.Key_DownArrow;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return ctrl ? KeyCode.Key_CtrlLeftArrow : alt ? KeyCode.Key_AltLeftArrow : shift ? KeyCode.Key_ShiftLeftArrow
                        : app ? KeyCode.Key_LeftArrow_APP : KeyCode.Key_LeftArrow;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return ctrl ? KeyCode.Key_CtrlRightArrow : alt ? KeyCode.Key_AltRightArrow : shift ? KeyCode.Key_ShiftRightArrow
                        : app ? KeyCode.Key_RightArrow_APP : KeyCode.Key_RightArrow;
            default:
                return null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isSelecting()) {
            boolean handled = selection.onTouch(this, event);
            postInvalidate();
            if (handled) {
                return true;
            }
        }
        return gestureController.onTouchEvent(event) || super.onTouchEvent(event);
    }

    // The gestures

    private TerminalEmulator emulator() {
        TerminalSession session = getCurrentTerminalSession();
        return session != null ? session.getTerminal() : null;
    }

    private boolean isMouseReporting() {
        TerminalEmulator emulator = emulator();
        return emulator != null && emulator.getMouseMode() >= 0;
    }

    private float cellHeight() {
        return getTerminalSettings() != null ? getTerminalSettings().getCellHeight() : 1f;
    }

    private int columnAt(float x) {
        int cellWidth = getTerminalSettings() != null ? Math.max(1, getTerminalSettings().getCellWidth()) : 1;
        return Math.max(0, (int) (x - getPaddingLeft()) / cellWidth);
    }

    private int rowAt(float y) {
        return Math.max(0, (int) ((y - getPaddingTop()) / Math.max(1f, cellHeight())));
    }

    /**
     * Lines scrolled by a drag or a fling: on the alternate screen (a full-screen program) or with
     * mouse reporting they go to the program as arrows or wheel steps, otherwise the view scrolls
     * through the scrollback.
     */
    @Override
    public void onScrollBy(int redrawNumber, int dx, int dy) {
        TerminalSession session = getCurrentTerminalSession();
        if (session == null) {
            return;
        }
        TerminalEmulator emulator = session.getTerminal();
        if (arrowKeySender.sendArrows(session, -redrawNumber, false, isMouseReporting(),
                emulator.getCursorCol(), emulator.getCursorRow())) {
            return;
        }
        if (redrawNumber > 0) {
            emulator.scrollView(-redrawNumber);
        } else {
            emulator.scrollViewDown(-redrawNumber);
        }
        postInvalidate();
    }

    @Override
    public void onArrowDirection(ArrowGestureDirection direction) {
        TerminalSession session = getCurrentTerminalSession();
        if (session == null) {
            return;
        }
        boolean app = session.getTerminal().isApplicationCursorKeys();
        switch (direction) {
            case UP:
                session.sendSpecialKey(app ? KeyCode.Key_UpArrow_APP : KeyCode.Key_UpArrow);
                break;
            case DOWN:
                session.sendSpecialKey(app ? KeyCode.Key_DownArrow_APP : KeyCode.Key_DownArrow);
                break;
            case LEFT:
                session.sendSpecialKey(app ? KeyCode.Key_LeftArrow_APP : KeyCode.Key_LeftArrow);
                break;
            case RIGHT:
                session.sendSpecialKey(app ? KeyCode.Key_RightArrow_APP : KeyCode.Key_RightArrow);
                break;
            default:
                break;
        }
    }

    @Override
    public void onArrowSpeedChange(ArrowGestureDirection direction, ArrowGestureLevel speedLevel, float progress) {
    }

    @Override
    public void onArrowRepeatStop() {
    }

    @Override
    public void onArrowDragRelease(float x, float y) {
    }

    @Override
    public void onScrollingChanged(boolean scrolling) {
    }

    /**
     * A tap on a web address in the output opens it; any other tap asks for the soft keyboard.
     */
    @Override
    public void onSingleTapConfirmed() {
        TerminalSession session = getCurrentTerminalSession();
        if (session != null) {
            List links = new LinkDetector(session).getLinksAt(columnAt(tapX), rowAt(tapY));
            if (!links.isEmpty()) {
                openLink((String) links.get(0));
                return;
            }
        }
        showKeyboard();
    }

    private void openLink(String link) {
        Uri uri = Uri.parse(link.startsWith("www.") ? "http://" + link : link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
        tapX = event.getX();
        tapY = event.getY();
    }

    /**
     * A double tap on text starts selecting it, with handles to drag, and offers Copy; one on blank
     * cells places a paste handle and offers Paste.
     */
    @Override
    public void onDoubleTap(MotionEvent event) {
        TerminalSession session = getCurrentTerminalSession();
        if (session == null || getTerminalSettings() == null || session.getTerminal().getSessionSettings() == null) {
            return;
        }
        if (selection == null) {
            selection = new SelectionController(getContext(), session.getTerminal().getSessionSettings(), null);
            selectionActions = new TerminalSelectionActions(this, selection);
            selection.setListener(selectionActions);
            selection.setCallback(new SelectionCallback() {
                @Override
                public void onEdgeChanged(boolean toLeft) {
                    postInvalidate();
                }

                @Override
                public void onPositionChanged(int fromTop, boolean fromLeft) {
                    TerminalEmulator emulator = emulator();
                    if (emulator != null && fromTop < 0) {
                        emulator.scrollView(fromTop);
                    } else if (emulator != null) {
                        emulator.scrollViewDown(fromTop);
                    }
                    postInvalidate();
                }

                @Override
                public void onCancel() {
                    selectionActions.hide();
                    postInvalidate();
                }
            });
        }
        selection.setSession(session);
        selection.setMetrics(getTerminalSettings());
        selection.onTouch(this, event);
        postInvalidate();
    }

    public boolean isSelecting() {
        return selection != null && selection.isSelecting();
    }

    /**
     * Puts the selected text on the clipboard and ends the selection.
     */
    public String copySelection() {
        if (!isSelecting()) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        selection.copySelection(text);
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("terminal", text));
        }
        postInvalidate();
        return text.toString();
    }

    @Override
    public void onDragArmed() {
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }

    @Override
    public void onDragStart() {
    }

    @Override
    public void onLongPressStart() {
    }

    @Override
    public void onScrollEnd() {
    }

    /**
     * A pinch makes the font a point bigger or smaller, within 2 to 72 points as in the settings,
     * and the terminal is sized again for it.
     */
    @Override
    public void onZoom(TerminalViewGestureController.ZoomDirection direction) {
        TerminalSettings settings = getTerminalSettings();
        if (settings == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int points = Math.round(settings.getFontSize() / density)
                + (direction == TerminalViewGestureController.ZoomDirection.INCREASE ? 1 : -1);
        if (points < 2 || points > 72) {
            return;
        }
        settings.setFontSize((int) (points * density));
        setTerminalSettings(settings);
        postInvalidate();
    }

    @Override
    public void onMousePress(MotionEvent event) {
        sendMouse(ArrowSequenceBuilder.BUTTON_LEFT, event, false);
    }

    @Override
    public void onMouseRelease(MotionEvent event) {
        sendMouse(ArrowSequenceBuilder.BUTTON_LEFT, event, true);
    }

    @Override
    public void onMouseDrag(MotionEvent event) {
        TerminalEmulator emulator = emulator();
        if (emulator != null && emulator.getMouseMode() >= 2) {
            sendMouse(ArrowSequenceBuilder.BUTTON_DRAG, event, false);
        }
    }

    private void sendMouse(int button, MotionEvent event, boolean release) {
        TerminalSession session = getCurrentTerminalSession();
        if (session != null) {
            session.sendString(ArrowSequenceBuilder.Companion.report(session.getTerminal().getMouseEncoding(), button,
                    columnAt(event.getX()), rowAt(event.getY()), release));
        }
    }

    public void showKeyboard() {
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
