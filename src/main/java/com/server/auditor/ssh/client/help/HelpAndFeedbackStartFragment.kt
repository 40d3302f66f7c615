package com.server.auditor.ssh.client.help

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.HelpdeskFragmentBinding
import com.server.auditor.ssh.client.R

/**
 * The start page of help and feedback: documentation, changelog, bug reports and the social pages
 * open in the browser; the feature request board and the licenses open inside the dialog through
 * the two callbacks its host sets.
 */
class HelpAndFeedbackStartFragment : Fragment() {

    var onProductBoardNavRequest: (String) -> Unit = {}
    var onLicenseNavRequest: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = HelpdeskFragmentBinding.inflate(inflater, container, false)
        binding.documentationTitle.setOnClickListener { openInBrowser(R.string.help_documentation_url) }
        binding.changelogTitle.setOnClickListener { openInBrowser(R.string.help_changelog_url) }
        binding.bugReportTitle.setOnClickListener { openInBrowser(R.string.help_bug_report_url) }
        binding.featureRequestTitle.setOnClickListener {
            onProductBoardNavRequest(getString(R.string.help_feature_request_url))
        }
        binding.librariesTitle.setOnClickListener { onLicenseNavRequest() }
        binding.twitterButton.setOnClickListener { openInBrowser(R.string.help_twitter_url) }
        binding.facebookButton.setOnClickListener { openInBrowser(R.string.help_facebook_url) }
        binding.mediumBlogButton.setOnClickListener { openInBrowser(R.string.help_blog_url) }
        binding.shareUsButton.setOnClickListener { shareApp() }
        return binding.root
    }

    private fun openInBrowser(urlRes: Int) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlRes))))
        } catch (e: ActivityNotFoundException) {
            // No browser on the device: the tap does nothing.
        }
    }

    private fun shareApp() {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.help_share_text))
        startActivity(Intent.createChooser(intent, null))
    }
}
