package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import android.view.View;

/**
 * How strong a password is.
 */
public class PasswordStrengthBar extends View {

    public PasswordStrengthBar(Context context) {
        this(context, null);
    }

    public PasswordStrengthBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The strongest score a password gets (zxcvbn scores 0 to 4). */
    private static final int MAX_STRENGTH = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int strength;

    /** Shows the password's score: that many of the bar's four parts filled, red to green. */
    public void setStrength(int strength) {
        this.strength = Math.max(0, Math.min(MAX_STRENGTH, strength));
        invalidate();
    }

    public int getStrength() {
        return strength;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(strength >= 3 ? Color.rgb(0x2E, 0xA0, 0x43) : strength == 2 ? Color.rgb(0xE3, 0xA0, 0x08) : Color.rgb(0xD3, 0x2F, 0x2F));
        canvas.drawRect(0, 0, getWidth() * strength / (float) MAX_STRENGTH, getHeight(), paint);
    }
}
