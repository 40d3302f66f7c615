package com.server.auditor.ssh.client.navigation.ui.compose.components

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.di.ServiceLocator
import app.di.SplitInitializer
import app.sync.RateUsPresentationChecker
import app.ui.binding.RateUsAskLeaveReviewBottomSheetBinding
import app.ui.binding.RateUsFeedbackBinding
import app.ui.binding.RateUsItemBinding
import app.ui.binding.RateUsThanksBottomSheetBinding
import app.utils.AppStoreLinks
import app.utils.HostAddressFormatter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.user.CustomerSurveyAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The hosts list's rate-us item: shown while the debug panel's switch is on or the split gives the
 * "HostItem" variant (RateUsPresentationChecker), until the customer survey is handled.
 */
internal fun isRateUsHostsItemShown(): Boolean {
    val preferences = TermiusStorage.getInstance().insensitiveKeyValueRepository
    if (preferences.getBoolean("customer_survey_handled", false)) return false
    return preferences.getBoolean("show_rate_us_hosts_item", false) ||
        RateUsPresentationChecker(SplitInitializer).isHostItemVariant()
}

/**
 * The item's five faces rate the app from 1 (worst) to 5 (happy): 4 and 5 ask for a store review,
 * the others for feedback; its close button dismisses the survey. Each answer goes to the cloud
 * through the customer survey sender.
 */
@Composable
fun RateUsHostsItem() {
    var isShown by remember { mutableStateOf(isRateUsHostsItemShown()) }
    if (!isShown) return
    val startedAt = remember { System.currentTimeMillis() }
    AndroidView(modifier = Modifier.fillMaxWidth(), factory = { context ->
        val binding = RateUsItemBinding.inflate(LayoutInflater.from(context), null, false)
        binding.surveyCloseButton.setOnClickListener {
            isShown = false
            sendSurvey { ServiceLocator.customerSurveySender.dismissSurvey(startedAt) }
        }
        listOf(binding.emojiWorstView, binding.emojiBadView, binding.emojiNeutralView, binding.emojiGoodView, binding.emojiHappyView)
            .forEachIndexed { index, emoji ->
                emoji.setOnClickListener {
                    isShown = false
                    if (index >= 3) showAskLeaveReview(context, index + 1, startedAt) else showFeedback(context, index + 1, startedAt)
                }
            }
        binding.root
    })
}

private fun sendSurvey(send: () -> Unit) {
    CoroutineScope(ServiceLocator.ioDispatcher).launch { send() }
}

private fun sendRating(rating: Int, startedAt: Long, comment: String?) = sendSurvey {
    ServiceLocator.customerSurveySender.sendSurvey(CustomerSurveyAction.RATED, rating, startedAt, comment)
}

/** A good rating: Leave review opens the app's store page, as the settings' Rate row does. */
private fun showAskLeaveReview(context: Context, rating: Int, startedAt: Long) {
    val dialog = BottomSheetDialog(context)
    val binding = RateUsAskLeaveReviewBottomSheetBinding.inflate(LayoutInflater.from(context))
    binding.leaveReview.setOnClickListener {
        dialog.dismiss()
        sendRating(rating, startedAt, null)
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppStoreLinks.getMarketUrl(context.applicationContext))))
            TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
                .putString("customer_survey_reviewed_on_version", HostAddressFormatter.getVersionName(context.applicationContext))
                .apply()
        } catch (e: ActivityNotFoundException) {
            // No store or browser: the rating is sent all the same.
        }
    }
    binding.noThanks.setOnClickListener {
        dialog.dismiss()
        sendRating(rating, startedAt, null)
    }
    dialog.setContentView(binding.rootView)
    dialog.show()
}

/** A poor rating: the feedback typed is sent with it, and the thanks sheet follows. */
private fun showFeedback(context: Context, rating: Int, startedAt: Long) {
    val dialog = BottomSheetDialog(context)
    val binding = RateUsFeedbackBinding.inflate(LayoutInflater.from(context))
    binding.sendFeedback.setOnClickListener {
        dialog.dismiss()
        sendRating(rating, startedAt, binding.feedbackInput.text?.toString())
        val thanks = BottomSheetDialog(context)
        val thanksBinding = RateUsThanksBottomSheetBinding.inflate(LayoutInflater.from(context))
        thanksBinding.done.setOnClickListener { thanks.dismiss() }
        thanks.setContentView(thanksBinding.root)
        thanks.show()
    }
    binding.feedbackCloseButton.setOnClickListener {
        dialog.dismiss()
        sendRating(rating, startedAt, null)
    }
    dialog.setContentView(binding.root)
    dialog.show()
}
