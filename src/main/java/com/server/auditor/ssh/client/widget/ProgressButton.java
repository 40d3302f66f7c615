package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/**
 * A button that shows the progress of the action it starts.
 */
public class ProgressButton extends MaterialButton {

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** What the button shows: its label, a spinner while the action runs, or the action's end. */
    public abstract static class ButtonState {

        private ButtonState() {
        }

        public static final class Default extends ButtonState {
            public static final Default INSTANCE = new Default();
        }

        public static final class Indeterminate extends ButtonState {
            public static final Indeterminate INSTANCE = new Indeterminate();
        }

        public static final class Complete extends ButtonState {
            public static final Complete INSTANCE = new Complete();
        }

        // The Backup & Sync desktop promo's states: ready to be pressed, its action running, and
        // shown but not pressable. They are their own instances: reading the nested classes'
        // INSTANCE here would find null when a nested class starts this class's initialization.
        public static final ButtonState Enabled = new ButtonState() { };
        public static final ButtonState Loading = new ButtonState() { };
        public static final ButtonState Disabled = new ButtonState() { };
    }

    private ButtonState buttonState = ButtonState.Default.INSTANCE;

    public ButtonState getButtonState() {
        return buttonState;
    }

    /** The button's label, ready to be pressed. */
    public void setDefaultButtonState() {
        buttonState = ButtonState.Default.INSTANCE;
        setEnabled(true);
    }

    /** The action runs: the button takes no press until it ends. */
    public void setIndeterminateButtonState() {
        buttonState = ButtonState.Indeterminate.INSTANCE;
        setEnabled(false);
    }

    private kotlin.jvm.functions.Function0<kotlin.Unit> onCompleteListener;

    /** The action ended; the button is pressable again only when {@code enabled}; the complete listener hears it. */
    public void setCompleteButtonState(boolean enabled) {
        buttonState = ButtonState.Complete.INSTANCE;
        setEnabled(enabled);
        if (onCompleteListener != null) {
            onCompleteListener.invoke();
        }
    }

    /** The action ended and the button is pressable again. */
    public void setCompleteButtonState() {
        setCompleteButtonState(true);
    }

    /** The label the button shows while ready to be pressed. */
    public void setNormalText(String text) {
        setText(text);
    }

    public void setOnCompleteListener(kotlin.jvm.functions.Function0<kotlin.Unit> listener) {
        onCompleteListener = listener;
    }
}
