/*
 * Classifies a binding string by looking it up in three static name tables, in order: control
 * actions, then terminal key codes, then other keys. It records both the resulting kind and the
 * matched value. The constructor performs that lookup once. Each typed getter returns its value
 * only when the stored kind matches and returns null otherwise, so at most one getter gives a
 * non-null result.
 */
package terminal.keys;

import java.util.HashMap;

/**
 * Resolves a configured binding name to a control action, a terminal key or another key.
 */
public class KeyBinding {
    private String binding;
    /**
     * Only the constructor sets this field. The value fields below are filled by resolveKind, and
     * only the one that matches this kind is assigned.
     */
    private KeyKind kind;
    private ControlAction controlKey;
    private OtherKey otherKey;
    private KeyCode terminalKey;
    private static final HashMap CONTROL_KEYS = new HashMap();
    private static final HashMap TERMINAL_KEYS = new HashMap();
    private static final HashMap OTHER_KEYS = new HashMap();

    static {
        // Names are matched exactly and case-sensitively. "disabled", or any unknown name, still
        // resolves to Disable, but isEnabled reports true for it because that method compares the
        // raw string with "Disabled" only.
        CONTROL_KEYS.put("Disabled", ControlAction.Disable);
        CONTROL_KEYS.put("Increase font size", ControlAction.IncreaseFontSize);
        CONTROL_KEYS.put("Decrease font size", ControlAction.DecreaseFontSize);
        CONTROL_KEYS.put("Close", ControlAction.Close);
        CONTROL_KEYS.put("Hide", ControlAction.Hide);
        CONTROL_KEYS.put("Terminal Scroll Up", ControlAction.ScrollUp);
        CONTROL_KEYS.put("Terminal Scroll Down", ControlAction.ScrollDown);
        CONTROL_KEYS.put("Next Terminal Tab", ControlAction.SwipeRight);
        CONTROL_KEYS.put("Previous Terminal Tab", ControlAction.SwipeLeft);
        TERMINAL_KEYS.put("Key_BackSpace", KeyCode.Key_BackSpace);
        TERMINAL_KEYS.put("Key_Esc", KeyCode.Key_Esc);
        TERMINAL_KEYS.put("Key_Return", KeyCode.Key_Return);
        TERMINAL_KEYS.put("Key_Ctrl", KeyCode.Key_Ctrl);
        TERMINAL_KEYS.put("Key_Alt", KeyCode.Key_Alt);
        TERMINAL_KEYS.put("Key_UpArrow", KeyCode.Key_UpArrow);
        TERMINAL_KEYS.put("Key_DownArrow", KeyCode.Key_DownArrow);
        TERMINAL_KEYS.put("Key_RightArrow", KeyCode.Key_RightArrow);
        TERMINAL_KEYS.put("Key_LeftArrow", KeyCode.Key_LeftArrow);
        OTHER_KEYS.put("Tab", OtherKey.Tab);
        OTHER_KEYS.put("Space", OtherKey.Space);
        OTHER_KEYS.put("Ctrl+C", OtherKey.CtrlC);
        OTHER_KEYS.put("Ctrl+X", OtherKey.CtrlX);
        OTHER_KEYS.put("Ctrl+Z", OtherKey.CtrlZ);
        OTHER_KEYS.put("Ctrl+L", OtherKey.CtrlL);
        OTHER_KEYS.put(".", OtherKey.Dot);
        OTHER_KEYS.put("/", OtherKey.Slash);
        OTHER_KEYS.put(":", OtherKey.Colon);
        OTHER_KEYS.put("?", OtherKey.Question);
        OTHER_KEYS.put("-", OtherKey.Minus);
        OTHER_KEYS.put("$", OtherKey.Dollar);
        OTHER_KEYS.put("Shift+Tab", OtherKey.ShiftTab);
    }

    /**
     * A null binding resolves to a disabled control key, because containsKey(null) is false for
     * all three tables. isEnabled then throws NullPointerException.
     */
    public KeyBinding(String binding) {
        this.binding = binding;
        this.kind = getKind();
    }

    public ControlAction getControlAction() {
        if (this.kind == KeyKind.Control_Key) {
            return this.controlKey;
        }
        return null;
    }

    public OtherKey getOtherKey() {
        if (this.kind == KeyKind.Other_Key) {
            return this.otherKey;
        }
        return null;
    }

    public KeyCode getTerminalKey() {
        if (this.kind == KeyKind.Terminal_Key) {
            return this.terminalKey;
        }
        return null;
    }

    /**
     * Recomputes the kind from the string on every call instead of returning the stored kind, and
     * rewrites the matched value field as a side effect.
     */
    public KeyKind getKind() {
        return resolveKind(this.binding);
    }

    // Unknown bindings fall back to a disabled control key
    public KeyKind resolveKind(String binding) {
        if (CONTROL_KEYS.containsKey(binding)) {
            this.controlKey = (ControlAction) CONTROL_KEYS.get(binding);
            return KeyKind.Control_Key;
        }
        if (TERMINAL_KEYS.containsKey(binding)) {
            this.terminalKey = (KeyCode) TERMINAL_KEYS.get(binding);
            return KeyKind.Terminal_Key;
        }
        if (OTHER_KEYS.containsKey(binding)) {
            this.otherKey = (OtherKey) OTHER_KEYS.get(binding);
            return KeyKind.Other_Key;
        }
        this.controlKey = ControlAction.Disable;
        return KeyKind.Control_Key;
    }

    public boolean isEnabled() {
        return !this.binding.equals("Disabled");
    }

    public enum KeyKind {
        Control_Key,
        Terminal_Key,
        Other_Key
    }

    public enum ControlAction {
        Disable,
        IncreaseFontSize,
        DecreaseFontSize,
        Close,
        Hide,
        ScrollUp,
        ScrollDown,
        SwipeRight,
        SwipeLeft
    }

    public enum OtherKey {
        Tab,
        Space,
        CtrlC,
        CtrlX,
        CtrlZ,
        CtrlL,
        Dot,
        Slash,
        Colon,
        Question,
        Minus,
        Dollar,
        ShiftTab
    }
}
