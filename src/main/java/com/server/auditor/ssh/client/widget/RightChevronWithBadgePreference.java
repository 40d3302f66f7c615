package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

/** A settings row that opens a screen and carries a badge: shown when there are items, red when one is critical. */
public class RightChevronWithBadgePreference extends Preference {
    private boolean badgeVisible;
    private boolean badgeCritical;

    public RightChevronWithBadgePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBadgeState(boolean visible, boolean critical) {
        badgeVisible = visible;
        badgeCritical = critical;
        notifyChanged();
    }
}
