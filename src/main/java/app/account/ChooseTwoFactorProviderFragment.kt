/*
 * Lets the user pick a two-factor provider to enable. A presenter created with the enable action
 * drives the screen: the fragment attaches it and asks for the providers, and the presenter calls
 * back initView, showProviderList, openProviderScreen or closeScreen. The list is a one-off
 * adapter over the given providers, whose rows hand the chosen id back to the presenter. Only ids
 * 0 and 1 lead on, to TwoFactorTotpFragment.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChooseTwoFactorBinding
import app.ui.binding.TwoFactorProviderBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.ChooseTwoFactorProviderView
import com.server.auditor.ssh.client.models.TwoFactorProvider
import com.server.auditor.ssh.client.presenters.totp.ChooseTwoFactorProviderPresenter

/**
 * The account screen's two-factor row, while two-factor is off: the first commit's
 * ChooseTwoFactorProviderPresenter lists the providers; the authenticator app (TOTP, id 0) and
 * Authy (id 1, its phone number step first) open their enabling screen.
 */
class ChooseTwoFactorProviderFragment : Fragment(), ChooseTwoFactorProviderView {

    private var binding: ChooseTwoFactorBinding? = null
    /**
     * Made with the fragment, so it outlives a recreated view; it is attached once per view and
     * destroyed in onDestroy.
     */
    private val presenter = ChooseTwoFactorProviderPresenter(ACTION_ENABLE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ChooseTwoFactorBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before showProviders, so the presenter's callbacks find a view.
        presenter.attachView(this)
        presenter.showProviders()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached with the view, before binding is cleared, so callbacks no longer reach the
        // destroyed layout.
        presenter.detachView(this)
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun initView() {
        // Without a view, initView does nothing.
        val binding = binding ?: return
        binding.actionBar.titleText.setText(R.string.two_factor_choose_provider_title)
        binding.actionBar.backButton.setOnClickListener { presenter.onCancel() }
        binding.recyclerTwoFactorProviders.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun closeScreen() {
        parentFragmentManager.popBackStack()
    }

    override fun openProviderScreen(action: String, providerId: Long) {
        // Any other provider id does nothing here.
        if (providerId != 0L && providerId != 1L) return
        // The enabling screen replaces this one in the same container, and back returns here.
        parentFragmentManager.beginTransaction()
            .replace(id, TwoFactorTotpFragment.create(enable = true, authy = providerId == 1L))
            .addToBackStack(null)
            .commit()
    }

    override fun showProviderList(providers: List<TwoFactorProvider>) {
        // Each call sets a new adapter, so the whole given list is drawn again; without a view the
        // call is ignored.
        binding?.recyclerTwoFactorProviders?.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = providers.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val row = TwoFactorProviderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // These layout params make each row as wide as the list.
                row.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return object : RecyclerView.ViewHolder(row.root) {}
            }
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val provider = providers[position]
                val row = TwoFactorProviderBinding.bind(holder.itemView)
                row.twoFactorProviderIcon.setImageResource(provider.image)
                row.twoFactorProviderName.setText(provider.title)
                row.twoFactorProviderDescription.setText(provider.description)
                // The click reports only the provider id; the presenter decides what opens.
                holder.itemView.setOnClickListener { presenter.onProviderSelected(provider.id) }
            }
        }
    }

    companion object {
        /**
         * Given to the presenter at construction; it comes back as the action of
         * openProviderScreen, which does not read it.
         */
        const val ACTION_ENABLE = "enable_2fa"
    }
}
