package teammembers;

import ac.RoundingParams;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TeamMemberViewBinding;
import app.ui.binding.TeamOwnerViewHolderBinding;
import app.ui.binding.TeamPresenceInviteBinding;
import app.ui.viewholders.TeamMemberBaseViewHolder;

import aw.DefaultConstructorMarker;
import aw.Intrinsics;

import com.server.auditor.ssh.client.models.TeamMemberInvitationStatus;
import com.server.auditor.ssh.client.models.TeamMemberListItem;

import java.util.ArrayList;
import java.util.List;

import jw.StringsKt;

import lv.NoWhenBranchMatchedException;

/**
 * Shows the invite button, pending invitations and invitations. View types: 0 invite button, 1
 * pending invitation, 2 invitation.
 */
public final class TeamMembersAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final zv.a_2 onInviteTeamMemberClicked;
    private final ArrayList<TeamMemberListItem> items;

    public TeamMembersAdapter(zv.a_2 onInviteTeamMemberClicked) {
        Intrinsics.g(onInviteTeamMemberClicked, "onInviteTeamMemberClicked");
        this.onInviteTeamMemberClicked = onInviteTeamMemberClicked;
        this.items = new ArrayList<>();
        // Stable ids come from item hash codes, so equal items share an id.
        setHasStableIds(true);
    }

    public void bindItem(TeamMemberBaseViewHolder holder, int position) {
        Intrinsics.g(holder, "holder");
        TeamMemberListItem item = this.items.get(position);
        // Binds only when item and holder kinds agree; any other pairing leaves the holder as it
        // was.
        if (item instanceof TeamMemberListItem.InviteItem && holder instanceof InviteButtonViewHolder) {
            ((InviteButtonViewHolder) holder).bind((TeamMemberListItem.InviteItem) item);
            return;
        }
        if (item instanceof TeamMemberListItem.PendingInvitationItem && holder instanceof PendingInvitationViewHolder) {
            ((PendingInvitationViewHolder) holder).bind((TeamMemberListItem.PendingInvitationItem) item);
            return;
        }
        if (item instanceof TeamMemberListItem.InvitationItem && holder instanceof InvitationViewHolder) {
            ((InvitationViewHolder) holder).bind((TeamMemberListItem.InvitationItem) item);
        }
    }

    @Override
    public TeamMemberBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.g(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // These view type numbers must match getItemViewType; any other number throws.
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    throw new IllegalArgumentException();
                }
                TeamMemberViewBinding binding = TeamMemberViewBinding.inflate(inflater, parent, false);
                return new InvitationViewHolder(binding);
            }
            TeamOwnerViewHolderBinding binding = TeamOwnerViewHolderBinding.inflate(inflater, parent, false);
            return new PendingInvitationViewHolder(binding);
        }
        TeamPresenceInviteBinding binding = TeamPresenceInviteBinding.inflate(inflater, parent, false);
        return new InviteButtonViewHolder(binding, this.onInviteTeamMemberClicked);
    }

    public final void updateItems(List<TeamMemberListItem> newItems) {
        Intrinsics.g(newItems, "newItems");
        this.items.clear();
        this.items.addAll(newItems);
        // Replaces the whole list and redraws everything, with no per-item diff.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        int hashCode;
        try {
            // A position past the end gives -1 rather than throwing; a hash code is an int widened
            // to long.
            hashCode = this.items.get(position).hashCode();
        } catch (IndexOutOfBoundsException e) {
            return -1L;
        }
        return hashCode;
    }

    @Override
    public int getItemViewType(int position) {
        TeamMemberListItem item = this.items.get(position);
        if (item instanceof TeamMemberListItem.PendingInvitationItem) {
            return 1;
        }
        if (item instanceof TeamMemberListItem.InvitationItem) {
            return 2;
        }
        // Any item that is not one of the three kinds throws instead of falling back to a default
        // type.
        if (!Intrinsics.c(item, TeamMemberListItem.InviteItem.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TeamMemberBaseViewHolder) holder, position);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    private static final class PendingInvitationViewHolder extends TeamMemberBaseViewHolder {
        private final TeamOwnerViewHolderBinding binding;

        public PendingInvitationViewHolder(final TeamOwnerViewHolderBinding binding) {
            super(binding.getRoot());
            Intrinsics.g(binding, "binding");
            this.binding = binding;
        }

        public void bind(final TeamMemberListItem.PendingInvitationItem pendingInvitationItem) {
            Intrinsics.g(pendingInvitationItem, "item");
            final Context context = this.binding.getRoot().getContext();
            String name = pendingInvitationItem.getName();
            // A blank name counts as no name, so the title falls back to the email.
            if (StringsKt.n0(name)) {
                name = null;
            }
            this.binding.title.setText(name != null ? name : pendingInvitationItem.getEmail());
            this.binding.subtitle.setText(pendingInvitationItem.getEmail());
            final View subtitle = this.binding.subtitle;
            Intrinsics.f(subtitle, "subtitle");
            int visibility;
            // The subtitle shows the email only when the title shows the name, so the email never
            // appears twice.
            if (name != null && !StringsKt.n0(name)) {
                visibility = 0;
            }
            else {
                visibility = 8;
            }
            subtitle.setVisibility(visibility);
            // Reset on each bind because recycled views may still hold an earlier item's
            // visibility.
            this.binding.firstLetter.setVisibility(0);
            if (pendingInvitationItem.getAvatarUrl() != null) {
                this.binding.profileAvatar.setImageURI(pendingInvitationItem.getAvatarUrl(), context);
                this.binding.firstLetter.setVisibility(8);
            }
            else {
                this.binding.firstLetter.setText(pendingInvitationItem.getFirstLetter());
                this.binding.profileAvatar.setActualImageResource(pendingInvitationItem.getAvatarPlaceholderRes());
            }
            final RoundingParams roundingParams = this.binding.profileAvatar.getHierarchy().getRoundingParams();
            if (roundingParams != null) {
                roundingParams.l(getAvatarColor(pendingInvitationItem.getAvatarColorKey()));
            }
            // Written back so the avatar picks up the changed colour.
            this.binding.profileAvatar.getHierarchy().setRoundingParams(roundingParams);
        }
    }

    public static final class InviteButtonViewHolder extends TeamMemberBaseViewHolder {
        private final zv.a_2 onClick;

        public InviteButtonViewHolder(final TeamPresenceInviteBinding teamPresenceInviteBinding, final zv.a_2 onClick) {
            super(teamPresenceInviteBinding.getRoot());
            Intrinsics.g(teamPresenceInviteBinding, "binding");
            Intrinsics.g(onClick, "onClick");
            this.onClick = onClick;
            // The click runs the callback given to the adapter; bind does no per-item work.
            teamPresenceInviteBinding.getRoot().setOnClickListener(view -> handleClick(this, view));
        }

        private static final void handleClick(final InviteButtonViewHolder inviteButtonViewHolder, final View view) {
            inviteButtonViewHolder.onClick.a();
        }

        public void bind(final TeamMemberListItem.InviteItem inviteItem) {
            Intrinsics.g(inviteItem, "item");
        }
    }

    private static final class InvitationViewHolder extends TeamMemberBaseViewHolder {
        private final TeamMemberViewBinding binding;

        public InvitationViewHolder(final TeamMemberViewBinding binding) {
            super(binding.getRoot());
            Intrinsics.g(binding, "binding");
            this.binding = binding;
        }

        public void bind(final TeamMemberListItem.InvitationItem invitationItem) {
            Intrinsics.g(invitationItem, "item");
            final Context context = this.binding.getRoot().getContext();
            String name = invitationItem.getName();
            if (StringsKt.n0(name)) {
                name = null;
            }
            this.binding.title.setText(name != null ? name : invitationItem.getEmail());
            this.binding.subtitle.setText(invitationItem.getEmail());
            final View subtitle = this.binding.subtitle;
            Intrinsics.f(subtitle, "subtitle");
            int visibility2;
            if (name != null && !StringsKt.n0(name)) {
                visibility2 = 0;
            }
            else {
                visibility2 = 8;
            }
            subtitle.setVisibility(visibility2);
            // The letter text is set even when an avatar image hides it.
            this.binding.firstLetter.setText(invitationItem.getFirstLetter());
            if (invitationItem.getAvatarUrl() != null) {
                this.binding.profileAvatar.setImageURI(invitationItem.getAvatarUrl(), context);
                this.binding.firstLetter.setVisibility(8);
            }
            else {
                this.binding.firstLetter.setVisibility(0);
                this.binding.profileAvatar.setActualImageResource(invitationItem.getAvatarPlaceholderRes());
            }
            final RoundingParams roundingParams = this.binding.profileAvatar.getHierarchy().getRoundingParams();
            if (roundingParams != null) {
                roundingParams.l(getAvatarColor(invitationItem.getAvatarColorKey()));
            }
            this.binding.profileAvatar.getHierarchy().setRoundingParams(roundingParams);
            final TeamMemberInvitationStatus status = invitationItem.getInvitationStatus();
            final View invitationStatus = this.binding.invitationStatus;
            Intrinsics.f(invitationStatus, "invitationStatus");
            // Separator and status show only when there is a status; the separator also needs a
            // visible subtitle.
            invitationStatus.setVisibility(status != null ? 0 : 8);
            final View invitationStatusSeparator = this.binding.invitationStatusSeparator;
            Intrinsics.f(invitationStatusSeparator, "invitationStatusSeparator");
            final View subtitleView = this.binding.subtitle;
            Intrinsics.f(subtitleView, "subtitle");
            int visibility3;
            if (subtitleView.getVisibility() == 0 && status != null) {
                visibility3 = 0;
            }
            else {
                visibility3 = 8;
            }
            invitationStatusSeparator.setVisibility(visibility3);
            if (status != null) {
                this.binding.invitationStatus.setText(getInvitationStatusText(status));
            }
            // Title colour depends on the status, including when the status is null.
            this.binding.title.setTextColor(getTitleTextColor(status));
        }
    }
}
