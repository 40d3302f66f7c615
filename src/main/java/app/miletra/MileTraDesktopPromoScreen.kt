/*
 * A fragment that inflates its view binding and wires its buttons in onCreateView. Copy puts the
 * download link on the clipboard and marks its button complete at once. The email button shows an
 * indeterminate state, sends the request in the view's lifecycle scope, then sets the button and
 * the message text from the result.
 */
package app.miletra

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.di.ServiceLocator
import app.sync.MileTraPromoEmailRepository
import app.ui.binding.MileTraDesktopPromoBinding
import com.server.auditor.ssh.client.R
import kotlinx.coroutines.launch

/**
 * The quick import's desktop app promo: copies the desktop app's download link, or asks the cloud
 * to email it to the account, and shows how that went.
 */
class MileTraDesktopPromoScreen : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MileTraDesktopPromoBinding.inflate(inflater, container, false)
        binding.actionBar.actionBarTitle.text = getString(R.string.welcome_install_desktop)
        binding.actionBar.actionBarBackButton.setOnClickListener { findNavController().popBackStack() }
        binding.copyDownloadLinkButton.setOnClickListener {
            val link = getString(R.string.welcome_install_desktop_link_uri)
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The link text serves as both the clip's label and its content.
            clipboard.setPrimaryClip(ClipData.newPlainText(link, link))
            binding.copyDownloadLinkButton.setCompleteButtonState()
        }
        binding.getLinkViaEmailButton.setOnClickListener {
            binding.getLinkViaEmailButton.setIndeterminateButtonState()
            // Launched in viewLifecycleOwner's scope, so the request is cancelled when the view is
            // destroyed and the binding isn't touched after that.
            viewLifecycleOwner.lifecycleScope.launch {
                val result = MileTraPromoEmailRepository(ServiceLocator.instance.getSyncApiFactory()).sendMileTraPromoEmail()
                // Passes true for every result other than Success.
                binding.getLinkViaEmailButton.setCompleteButtonState(result != MileTraPromoEmailRepository.PromoResult.Success)
                // Failed shows the message it carries; NetworkError and any other result show
                // string resources instead.
                binding.errorMessage.text = when (result) {
                    MileTraPromoEmailRepository.PromoResult.Success -> getString(R.string.welcome_install_desktop_sent_via_email)
                    is MileTraPromoEmailRepository.PromoResult.Failed -> result.message
                    MileTraPromoEmailRepository.PromoResult.NetworkError -> getString(R.string.toast_internet_available)
                    else -> getString(R.string.something_went_wrong_try_again_later)
                }
            }
        }
        return binding.root
    }
}
