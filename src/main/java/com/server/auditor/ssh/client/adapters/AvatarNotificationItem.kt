package com.server.auditor.ssh.client.adapters

import android.net.Uri
import androidx.annotation.DrawableRes
import com.server.auditor.ssh.client.widget.ProgressButton

/**
 * A team member's request in the feed (key exchange): who asks (name, email, avatar or initials on
 * a placeholder), and the state of the button that grants it, with the message its result left.
 */
class AvatarNotificationItem(
    val id: Int,
    val title: String?,
    val memberName: String,
    val time: String,
    val isRead: Boolean,
    val action: String?,
    val buttonText: String?,
    val avatarUri: Uri?,
    @DrawableRes val placeholderRes: Int,
    val firstLetter: String?,
    val description: String?,
    val senderId: Int,
) : NotificationAdapterItem {
    var buttonState: ProgressButton.ButtonState = ProgressButton.ButtonState.Default.INSTANCE
    var additionalInfo: String? = null
}
