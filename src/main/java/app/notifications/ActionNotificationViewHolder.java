/*
 * Renders one avatar-style notification row in a RecyclerView and passes taps on its single action
 * button to a callback supplied by the caller. The constructor wires the button click once. bind
 * then fills the title, subtitle, header, time, unread dot, optional message, button text, button
 * state and avatar from the item, each time the row is reused. The button's complete listener is
 * set again on every bind, so it captures the item currently shown.
 */
package app.notifications;

import android.net.Uri;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.server.auditor.ssh.client.adapters.AvatarNotificationItem;
import com.server.auditor.ssh.client.widget.ProgressButton;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.binding.AccessConfirmationNotificationBinding;

public final class ActionNotificationViewHolder extends BaseNotificationViewHolder {
    @NonNull
    private final AccessConfirmationNotificationBinding binding;
    @NonNull
    private final Function2 onActionButtonClicked;

    public ActionNotificationViewHolder(
            @NonNull AccessConfirmationNotificationBinding binding,
            @NonNull Function2 onActionButtonClicked
    ) {
        super(binding.getRoot());
        this.binding = binding;
        this.onActionButtonClicked = onActionButtonClicked;
        binding.grantAccessToTeamDataButton.setOnClickListener(
                this::onActionButtonClick
        );
    }

    private void onActionButtonClick(@NonNull View view) {
        // The position is read at click time, not at bind time, so it follows the row if items
        // have shifted since the last bind.
        onActionButtonClicked.invoke(getBindingAdapterPosition(), null);
    }

    /**
     * Serves as the button's complete listener and writes Default back into the item's stored
     * state, so the next bind of this item draws the button in its default state.
     */
    private Unit completeAction(@NonNull AvatarNotificationItem notification) {
        notification.setButtonState(ProgressButton.ButtonState.Default.INSTANCE);
        return Unit.INSTANCE;
    }

    private void bindIcon(
            @Nullable Uri avatarUri,
            @DrawableRes int placeholderRes,
            @Nullable String letter
    ) {
        // Both branches set the letter's visibility, so a recycled row never keeps the previous
        // item's avatar or letter. With a URI the image shows and the letter is hidden; without
        // one, the letter is drawn over the placeholder drawable.
        if (avatarUri != null) {
            binding.memberIcon.setImageURI(avatarUri, itemView.getContext());
            binding.firstLetter.setVisibility(View.GONE);
        } else {
            binding.firstLetter.setText(letter);
            binding.firstLetter.setVisibility(View.VISIBLE);
            binding.memberIcon.setActualImageResource(placeholderRes);
        }
    }

    /**
     * Handles exactly three states: Complete, Default and Indeterminate. Any other ButtonState
     * subtype throws, so a new state has to be added here.
     */
    private void applyButtonState(@NonNull ProgressButton.ButtonState buttonState) {
        if (Intrinsics.areEqual(buttonState, ProgressButton.ButtonState.Complete.INSTANCE)) {
            binding.grantAccessToTeamDataButton.setCompleteButtonState(false);
        } else if (Intrinsics.areEqual(buttonState, ProgressButton.ButtonState.Default.INSTANCE)) {
            binding.grantAccessToTeamDataButton.setDefaultButtonState();
        } else if (Intrinsics.areEqual(buttonState, ProgressButton.ButtonState.Indeterminate.INSTANCE)) {
            binding.grantAccessToTeamDataButton.setIndeterminateButtonState();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    private void hideMessage() {
        // Clearing the text as well as hiding the view means a recycled row carries no stale
        // message.
        binding.additionalInfo.setText(null);
        binding.additionalInfo.setVisibility(View.GONE);
    }

    private void showMessage(@NonNull String message) {
        binding.additionalInfo.setText(message);
        binding.additionalInfo.setVisibility(View.VISIBLE);
    }

    public void bind(@NonNull AvatarNotificationItem notification) {
        String title = notification.getMemberName();
        // A blank member name counts as absent. With a name of only spaces and the description
        // "Wants access", the title line shows "Wants access" and the subtitle is hidden. With a
        // non-blank name, the name is the title and the description becomes the subtitle.
        if (StringsKt.isBlank(title)) title = null;
        String subtitle = notification.getDescription();

        binding.title.setText(title != null ? title : subtitle);
        binding.subtitle.setText(subtitle);
        // The subtitle is shown only when a name took the title line, so the description never
        // appears twice.
        binding.subtitle.setVisibility(title == null || StringsKt.isBlank(title) ? View.GONE : View.VISIBLE);

        binding.notificationTitle.setText(notification.getTitle());
        binding.notificationTime.setText(notification.getTime());
        binding.notificationNewIndicator.setVisibility(
                notification.isRead() ? View.GONE : View.VISIBLE
        );

        String additionalInfo = notification.getAdditionalInfo();
        // A null or empty message hides the view, but text made only of whitespace is still shown.
        if (additionalInfo == null || additionalInfo.length() == 0) {
            hideMessage();
        } else {
            showMessage(additionalInfo);
        }

        String buttonText = notification.getButtonText();
        // When the button text is null the call is skipped, and the button keeps whatever normal
        // text it already had.
        if (buttonText != null) {
            binding.grantAccessToTeamDataButton.setNormalText(buttonText);
        }

        // The lambda captures this bind's item, so completion resets the item currently displayed.
        binding.grantAccessToTeamDataButton.setOnCompleteListener(() -> completeAction(notification));
        applyButtonState(notification.getButtonState());
        bindIcon(
                notification.getAvatarUri(),
                notification.getPlaceholderRes(),
                notification.getFirstLetter()
        );
    }
}
