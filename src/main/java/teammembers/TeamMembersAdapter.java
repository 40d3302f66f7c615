/*
 * Shows team members in a RecyclerView as three kinds of row: an invite button, pending
 * invitations and invitations. updateItems replaces the adapter's own list and refreshes
 * everything. getItemViewType maps each item class to view type 0, 1 or 2, onCreateViewHolder
 * builds the matching binding and holder for that type, and onBindViewHolder hands off to
 * bindItem, which pairs item and holder by type. Stable ids come from item hash codes. The invite
 * row's click calls the function passed to the constructor.
 */
package teammembers;

import com.facebook.drawee.generic.RoundingParams;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TeamMemberViewBinding;
import app.ui.binding.TeamOwnerViewHolderBinding;
import app.ui.binding.TeamPresenceInviteBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.models.TeamMemberInvitationStatus;
import com.server.auditor.ssh.client.models.TeamMemberListItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlin.NoWhenBranchMatchedException;

public final class TeamMembersAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Handed to every invite-button holder this adapter creates.
     */
    private final Function0 onInviteTeamMemberClicked;
    /**
     * The adapter's own list: updateItems copies elements into it, so later changes to the
     * caller's list are not seen.
     */
    private final ArrayList<TeamMemberListItem> items;

    public TeamMembersAdapter(Function0 onInviteTeamMemberClicked) {
        Intrinsics.checkNotNullParameter(onInviteTeamMemberClicked, "onInviteTeamMemberClicked");
        this.onInviteTeamMemberClicked = onInviteTeamMemberClicked;
        this.items = new ArrayList<>();
        // With stable ids, each id from getItemId must keep pointing to the same item. Here the id
        // is the item's hash code, so equal items share an id.
        setHasStableIds(true);
    }

    /**
     * Each item type binds only to its matching holder: InviteItem to InviteButtonViewHolder,
     * PendingInvitationItem to PendingInvitationViewHolder, InvitationItem to
     * InvitationViewHolder. Any other combination binds nothing. The pending check comes before
     * the invitation check, the same order getItemViewType uses.
     */
    public void bindItem(app.ui.viewholders.InvitationViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TeamMemberListItem item = this.items.get(position);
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
    public app.ui.viewholders.InvitationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 0 is the invite row, 1 a pending invitation using the owner binding, and 2 an
        // invitation using the member binding. Any other value throws, so these numbers must match
        // getItemViewType.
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
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        this.items.clear();
        this.items.addAll(newItems);
        // Every row is rebound, with no per-item change animations.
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
            // The int hash code is widened to a long. A position outside the list gives -1,
            // RecyclerView's value for "no id".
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
        // InviteItem is compared by equality with its single instance. An item of any other class
        // throws NoWhenBranchMatchedException.
        if (!Intrinsics.areEqual(item, TeamMemberListItem.InviteItem.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter sees comes from onCreateViewHolder.
        bindItem((app.ui.viewholders.InvitationViewHolder) holder, position);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    private static final class PendingInvitationViewHolder extends app.ui.viewholders.InvitationViewHolder {
        private final TeamOwnerViewHolderBinding binding;

        public PendingInvitationViewHolder(final TeamOwnerViewHolderBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * A blank name is treated as missing. The title then shows the email and the subtitle is
         * hidden; otherwise the title shows the name and the subtitle the email. For example, name
         * " " with email "a@b" gives the title "a@b" and no subtitle.
         */
        public void bind(final TeamMemberListItem.PendingInvitationItem pendingInvitationItem) {
            Intrinsics.checkNotNullParameter(pendingInvitationItem, "item");
            final Context context = this.binding.getRoot().getContext();
            String name = pendingInvitationItem.getName();
            if (StringsKt.isBlank(name)) {
                name = null;
            }
            this.binding.title.setText(name != null ? name : pendingInvitationItem.getEmail());
            this.binding.subtitle.setText(pendingInvitationItem.getEmail());
            final View subtitle = this.binding.subtitle;
            Intrinsics.checkNotNullExpressionValue(subtitle, "subtitle");
            int visibility;
            if (name != null && !StringsKt.isBlank(name)) {
                visibility = View.VISIBLE;
            }
            else {
                visibility = View.GONE;
            }
            subtitle.setVisibility(visibility);
            // Made visible before the avatar branch so that a recycled row that had hidden the
            // letter shows it again when there is no URL.
            this.binding.firstLetter.setVisibility(View.VISIBLE);
            if (pendingInvitationItem.getAvatarUrl() != null) {
                // When an avatar URL exists, the image is loaded and the letter is hidden. Without
                // one, the letter and a placeholder image are shown instead.
                this.binding.profileAvatar.setImageURI(pendingInvitationItem.getAvatarUrl(), context);
                this.binding.firstLetter.setVisibility(View.GONE);
            }
            else {
                this.binding.firstLetter.setText(pendingInvitationItem.getFirstLetter());
                this.binding.profileAvatar.setActualImageResource(pendingInvitationItem.getAvatarPlaceholderRes());
            }
            final RoundingParams roundingParams = this.binding.profileAvatar.getHierarchy().getRoundingParams();
            if (roundingParams != null) {
                // Only the border colour changes; if the hierarchy has no rounding params, nothing
                // is coloured and null is set back.
                roundingParams.setBorderColor(colorFor(pendingInvitationItem.getAvatarColorKey()));
            }
            this.binding.profileAvatar.getHierarchy().setRoundingParams(roundingParams);
        }
    }

    public static final class InviteButtonViewHolder extends app.ui.viewholders.InvitationViewHolder {
        private final Function0 onClick;

        public InviteButtonViewHolder(final TeamPresenceInviteBinding teamPresenceInviteBinding, final Function0 onClick) {
            super(teamPresenceInviteBinding.getRoot());
            Intrinsics.checkNotNullParameter(teamPresenceInviteBinding, "binding");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.onClick = onClick;
            // The listener is registered once, here, so it stays in place across rebinding and
            // calls onClick on every tap.
            teamPresenceInviteBinding.getRoot().setOnClickListener(view -> handleClick(this, view));
        }

        private static final void handleClick(final InviteButtonViewHolder inviteButtonViewHolder, final View view) {
            inviteButtonViewHolder.onClick.invoke();
        }

        /**
         * The invite row carries no data of its own, so binding only checks that the item is
         * non-null.
         */
        public void bind(final TeamMemberListItem.InviteItem inviteItem) {
            Intrinsics.checkNotNullParameter(inviteItem, "item");
        }
    }

    private static final class InvitationViewHolder extends app.ui.viewholders.InvitationViewHolder {
        private final TeamMemberViewBinding binding;

        public InvitationViewHolder(final TeamMemberViewBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Uses the same title and subtitle rule as the pending row: a blank name shows the email
         * as the title and hides the subtitle. The letter text is always set, even when an avatar
         * URL hides it.
         */
        public void bind(final TeamMemberListItem.InvitationItem invitationItem) {
            Intrinsics.checkNotNullParameter(invitationItem, "item");
            final Context context = this.binding.getRoot().getContext();
            String name = invitationItem.getName();
            if (StringsKt.isBlank(name)) {
                name = null;
            }
            this.binding.title.setText(name != null ? name : invitationItem.getEmail());
            this.binding.subtitle.setText(invitationItem.getEmail());
            final View subtitle = this.binding.subtitle;
            Intrinsics.checkNotNullExpressionValue(subtitle, "subtitle");
            int visibility2;
            if (name != null && !StringsKt.isBlank(name)) {
                visibility2 = View.VISIBLE;
            }
            else {
                visibility2 = View.GONE;
            }
            subtitle.setVisibility(visibility2);
            this.binding.firstLetter.setText(invitationItem.getFirstLetter());
            if (invitationItem.getAvatarUrl() != null) {
                this.binding.profileAvatar.setImageURI(invitationItem.getAvatarUrl(), context);
                this.binding.firstLetter.setVisibility(View.GONE);
            }
            else {
                this.binding.firstLetter.setVisibility(View.VISIBLE);
                this.binding.profileAvatar.setActualImageResource(invitationItem.getAvatarPlaceholderRes());
            }
            final RoundingParams roundingParams = this.binding.profileAvatar.getHierarchy().getRoundingParams();
            if (roundingParams != null) {
                roundingParams.setBorderColor(colorFor(invitationItem.getAvatarColorKey()));
            }
            this.binding.profileAvatar.getHierarchy().setRoundingParams(roundingParams);
            final TeamMemberInvitationStatus status = invitationItem.getInvitationStatus();
            final View invitationStatus = this.binding.invitationStatus;
            Intrinsics.checkNotNullExpressionValue(invitationStatus, "invitationStatus");
            // A null status hides the status label.
            invitationStatus.setVisibility(status != null ? View.VISIBLE : View.GONE);
            final View invitationStatusSeparator = this.binding.invitationStatusSeparator;
            Intrinsics.checkNotNullExpressionValue(invitationStatusSeparator, "invitationStatusSeparator");
            final View subtitleView = this.binding.subtitle;
            Intrinsics.checkNotNullExpressionValue(subtitleView, "subtitle");
            int visibility3;
            // Reads the subtitle visibility set earlier in this method, so it must run after that
            // step. The separator appears only when both the subtitle and a status are shown. For
            // example, name "Ann" with a status shows it, and a blank name hides it.
            if (subtitleView.getVisibility() == View.VISIBLE && status != null) {
                visibility3 = View.VISIBLE;
            }
            else {
                visibility3 = View.GONE;
            }
            invitationStatusSeparator.setVisibility(visibility3);
            if (status != null) {
                this.binding.invitationStatus.setText(getInvitationStatusText(status));
            }
            // The title colour is set on every bind, including when the status is null, so
            // recycled rows never keep an earlier colour.
            this.binding.title.setTextColor(colorForStatus(status));
        }
    }
}
