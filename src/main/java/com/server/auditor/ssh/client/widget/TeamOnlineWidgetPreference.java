package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import java.util.ArrayList;
import java.util.List;

/** The settings' row of the team members online now; it opens the team presence screen. */
public class TeamOnlineWidgetPreference extends Preference {
    private final List onlineMembers = new ArrayList();

    public TeamOnlineWidgetPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnlineMembers(List members) {
        onlineMembers.clear();
        onlineMembers.addAll(members);
        notifyChanged();
    }
}
