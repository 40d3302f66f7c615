/*
 * Shows a charset picker screen. The Moxy presenter is built from the initial and default charsets
 * of a shared view model and drives the screen through the ImportView methods. Each of those
 * methods defers its UI work with launchWhenStarted until the fragment is started. The view
 * binding exists only between onCreateView and onDestroyView, and the layout is adjusted for panel
 * mode once the view is created.
 */
package charset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.server.auditor.ssh.client.adapters.CharsetAdapter
import com.server.auditor.ssh.client.contracts.ImportView
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.CharsetManagerScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.setupPanelLayout
import com.server.auditor.ssh.client.presenters.CharsetManagerScreenPresenter
import app.ui.binding.CharsetManagerBinding
import lifecycle.launchWhenStarted
import listeners.OnCharsetChooseListener
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class CharsetManagerFragment : MvpAppCompatFragment(), ImportView{

    private var ui: CharsetManagerBinding? = null
    /**
     * Throws if read while no view exists, so view callbacks touch it only inside
     * launchWhenStarted blocks.
     */
    private val binding get() = ui ?: throw IllegalStateException()

    private var adapter: CharsetAdapter? = null
    /**
     * Public and nullable; showMessage forwards messages to it and does nothing while it is unset.
     */
    var onCharsetChooseListener: OnCharsetChooseListener? = null

    /**
     * Resolved on first use from the shared instance; throws if getInstance returns null, so the
     * view model must exist before the presenter or the panel layout first needs it.
     */
    private val viewModel: CharsetManagerScreenViewModel by lazy {
        CharsetManagerScreenViewModel.getInstance() ?: throw IllegalStateException("ViewModel not initialized")
    }

    /**
     * moxyPresenter creates the presenter once, passing the view model's initialCharset and
     * defaultCharset.
     */
    private val presenter: CharsetManagerScreenPresenter by moxyPresenter {
        CharsetManagerScreenPresenter(viewModel.initialCharset, viewModel.defaultCharset)
    }

    override fun showTitle(charset: String) {
        launchWhenStarted {
            binding.defaultCharsetValue.text = charset
        }
    }

    override fun showMessage(message: String?) {
        launchWhenStarted {
            onCharsetChooseListener?.showMessage(message)
        }
    }

    override fun initView() {
        launchWhenStarted {
            binding.defaultCharsetButton.setOnClickListener {
                presenter.onDefaultCharsetClick()
            }
        }
    }

    override fun showItems(
        charsetList: List<String>,
        onCharsetChooseListener: OnCharsetChooseListener,
        currentChoice: String?
    ) {
        launchWhenStarted {
            // A new adapter and layout manager replace any previous ones each time the presenter
            // sends items.
            adapter = CharsetAdapter(charsetList, onCharsetChooseListener)
            binding.charsetList.layoutManager = LinearLayoutManager(activity)
            binding.charsetList.adapter = adapter

            // indexOf gives -1 for a null or unlisted currentChoice, and the list then keeps its
            // starting scroll position; a choice at index 5 scrolls to row 5.
            val index = charsetList.indexOf(currentChoice)
            if (index != -1) {
                binding.charsetList.scrollToPosition(index)
            }
        }
    }

    override fun showSubtitle(charset: String) {
        launchWhenStarted {
            binding.currentCharsetValue.text = charset
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        ui = CharsetManagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Dropping the binding stops the fragment from holding the destroyed view hierarchy.
     */
    override fun onDestroyView() { super.onDestroyView(); ui = null }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)

        // Panel setup combines the fragment arguments with the view model's isInPanel flag.
        binding.root.setupPanelLayout(arguments, viewModel.isInPanel)
    }
}
