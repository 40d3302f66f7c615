/*
 * Keeps its own copy of the online members and fills a preference row's widget area with up to
 * three initials and the total count. setOnlineMembers replaces the copy and asks for a rebind.
 * onBindViewHolder then reads the copy into the views of the widget layout that the constructor
 * sets.
 */
package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.interactors.GetUserAvatarInitialsUseCase;
import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.TeamOnlineWidgetBinding;

/**
 * The settings' row of the team members online now: the initials of the first three and their
 * count; it opens the team presence screen.
 */
public class TeamOnlineWidgetPreference extends Preference {
    /**
     * Raw list of TeamUser entries; the bind step casts each of the first three, so any other
     * element type fails there with a ClassCastException.
     */
    private final List onlineMembers = new ArrayList();

    public TeamOnlineWidgetPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(R.layout.team_online_widget);
    }

    /**
     * Copies the given members into its own list rather than keeping the caller's, so later
     * changes to that list show only after another call; notifyChanged triggers the rebind.
     */
    public void setOnlineMembers(List members) {
        onlineMembers.clear();
        onlineMembers.addAll(members);
        notifyChanged();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        ViewGroup frame = (ViewGroup) holder.findViewById(android.R.id.widget_frame);
        // There is nothing to fill until the widget layout has been inflated into the frame.
        if (frame == null || frame.getChildCount() == 0) {
            return;
        }
        // The frame's first child is the root of the widget layout that the preference inflated.
        TeamOnlineWidgetBinding binding = TeamOnlineWidgetBinding.bind(frame.getChildAt(0));
        TextView[] letters = {binding.firstLetter, binding.secondLetter, binding.thirdLetter};
        GetUserAvatarInitialsUseCase initials = new GetUserAvatarInitialsUseCase();
        // With five members, three initials show and the counter reads 5; with one member, the
        // second and third slots are hidden.
        for (int i = 0; i < letters.length; i++) {
            if (i < onlineMembers.size()) {
                TeamMembersOnlineCacheRepository.TeamUser member = (TeamMembersOnlineCacheRepository.TeamUser) onlineMembers.get(i);
                letters[i].setText(initials.execute(member.getUsername(), member.getFullName()));
                letters[i].setVisibility(View.VISIBLE);
            } else {
                letters[i].setVisibility(View.GONE);
            }
        }
        binding.counter.setText(String.valueOf(onlineMembers.size()));
    }
}
