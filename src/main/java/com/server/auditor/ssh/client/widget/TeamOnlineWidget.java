package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.TeamOnlineWidgetBinding;

/**
 * The team members who are online, as avatars and a counter. Shows the views of {@code R.layout.team_online_widget}, which it inflates into itself.
 */
public class TeamOnlineWidget extends FrameLayout {

    private final TeamOnlineWidgetBinding binding;

    public TeamOnlineWidget(Context context) {
        this(context, null);
    }

    public TeamOnlineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = TeamOnlineWidgetBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
