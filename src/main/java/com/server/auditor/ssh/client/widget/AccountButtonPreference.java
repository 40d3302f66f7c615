package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.preference.Preference;

/**
 * The settings' account row: the signed-in account with its avatar (a picture, or a coloured
 * placeholder with initials), or the way to sign in.
 */
public class AccountButtonPreference extends Preference {
    private int avatarColor;
    private String avatarInitials;
    private Uri avatar;
    private boolean loggedIn;

    public AccountButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAvatarPlaceholder(int color, String initials) {
        avatarColor = color;
        avatarInitials = initials;
        notifyChanged();
    }

    public void setAvatar(Uri uri) {
        avatar = uri;
        notifyChanged();
    }

    public void showLoggedIn() {
        loggedIn = true;
        notifyChanged();
    }

    public void showLoggedOut() {
        loggedIn = false;
        notifyChanged();
    }
}
