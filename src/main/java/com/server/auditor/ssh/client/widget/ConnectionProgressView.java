package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.server.auditor.ssh.client.R;

import android.view.View;

/**
 * The progress of a connection being made.
 */
public class ConnectionProgressView extends View {

    public ConnectionProgressView(Context context) {
        this(context, null);
    }

    public ConnectionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The connection flow's status icon while the engine works: the app's own icon. */
    public Drawable createLoadingIcon() {
        return ContextCompat.getDrawable(getContext(), R.drawable.ic_statusbar);
    }

    /** The status icon of a connection flow step. */
    public Drawable createStepIcon(int drawableRes) {
        return ContextCompat.getDrawable(getContext(), drawableRes);
    }

    /** Runs the action once the view has drawn its current state. */
    public void runAfterAnimation(Runnable action) {
        post(action);
    }

    public void enable() {
        setEnabled(true);
        setAlpha(1f);
    }

    public void disable() {
        setEnabled(false);
        setAlpha(0.5f);
    }
}
