/*
 * Shows a rounded, clickable card with a logo, a one-line title and a trailing arrow, for sharing
 * a profile link. The composable passes the username and key type to the view model, which
 * supplies the title through cardTitle. A tap does not share anything by itself: it asks the view
 * model, which emits an action on cardActionFlow. handleCardActions then receives that action,
 * opens the profile link share and fires the analytics callback.
 */
package melsalia.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.ExtendedMaterialTheme
import app.ui.common.MelsaLiaLinksKt.shareProfileLink
import app.ssh.ObserveAsEvents
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.melsalia.data.actions.MelsaLiaShareLinkCardActions
import com.server.auditor.ssh.client.ui.melsalia.presentation.viewmodels.MelsaLiaShareLinkCardViewModel

@Composable
fun MelsaLiaShareLinkCard(
    modifier: Modifier = Modifier,
    melsaLiaUsername: String,
    keyType: String?,
    viewModel: MelsaLiaShareLinkCardViewModel = viewModel(),
    onSendClickPublicProfileAnalyticsEvent: () -> Unit,
) {
    // Keyed on both inputs, so the view model's card data is refreshed whenever the username or
    // the key type changes, including a change to or from null.
    LaunchedEffect(melsaLiaUsername, keyType) {
        viewModel.updateCardData(melsaLiaUsername, keyType)
    }

    val context = LocalContext.current
    val cardTitle by viewModel.cardTitle.collectAsStateWithLifecycle()

    // The handler is remembered with context and the callback as keys, so it is rebuilt only when
    // one of those changes, not on every recomposition.
    ObserveAsEvents(viewModel.cardActionFlow, onEvent = remember(context, onSendClickPublicProfileAnalyticsEvent) {
        { actions: MelsaLiaShareLinkCardActions -> handleCardActions(context, onSendClickPublicProfileAnalyticsEvent, actions) }
    })

    // The background and the clip use the same 15dp rounded shape, and the clip comes before
    // clickable, so the press ripple stays inside the rounded corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).background.toULong()),
                shape = RoundedCornerShape(15.dp)
            )
            .clip(RoundedCornerShape(15.dp))
            .clickable(
                onClick = { handleCardClick(viewModel) }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ssh_id_logo),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 15.dp, top = 15.dp, bottom = 15.dp)
                .size(40.dp)
        )
        Spacer(Modifier.width(10.dp))
        // weight(1f) gives the title all width left over after the logo, spacers and arrow, so a
        // long title is cut to one ellipsized line and the arrow stays visible.
        Text(
            text = cardTitle,
            modifier = Modifier.weight(1f),
            color = Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).textPrimary.toULong()),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 0).body1
        )
        Spacer(Modifier.width(5.dp))
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).textPrimary.toULong())
        )
        Spacer(Modifier.width(15.dp))
    }
}

private fun handleCardActions(
    context: Context,
    onSendClickPublicProfileAnalyticsEvent: () -> Unit,
    actions: MelsaLiaShareLinkCardActions,
) {
    // Only ShowShareBottomSheet is handled. The share runs first and the analytics callback after
    // it, so the event is sent only once the share call has returned.
    when (actions) {
        is MelsaLiaShareLinkCardActions.ShowShareBottomSheet -> {
            shareProfileLink(context, actions.melsaLiaUsername, actions.keyType)
            onSendClickPublicProfileAnalyticsEvent()
        }
    }
}

/**
 * The click goes only to the view model; any share that follows arrives back as an action through
 * cardActionFlow.
 */
private fun handleCardClick(
    viewModel: MelsaLiaShareLinkCardViewModel,
) {
    viewModel.onHandleCardClicked()
}
