/*
 * Lets the user pick a snippet package from one vault, or create one from the typed name. Each
 * edit of the name box reruns showItems, which reads all packages from the database, filters and
 * sorts them, and refills the list the adapter shares. A click maps the row position back to that
 * list and sends the package id to the screen's view model. PackageSelectorArgs writes the bundle
 * whose vault key this fragment reads back.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.ServiceContainer
import app.packagelist.CreatePackageContainer
import app.packagelist.ListItemContainer
import app.packagelist.PackageContainer
import app.snippets2.ItemsAdapter
import app.ui.binding.PackagesSelectorBinding
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PackageSelectScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/**
 * The snippet editor's package picker: the packages of the snippet's vault, narrowed by the typed
 * name, with a row that creates a package of that name when none has it. The picked or created
 * package goes to the frame through [PackageSelectScreenViewModel].
 */
class PackageSelector : Fragment() {

    /**
     * This is null after onDestroyView, so typedName then returns an empty name.
     */
    private var binding: PackagesSelectorBinding? = null
    /**
     * The adapter holds this same list, so showItems refills it in place and then notifies the
     * adapter.
     */
    private val items = ArrayList<ListItemContainer>()
    private lateinit var adapter: ItemsAdapter

    /**
     * Falls back to the personal vault when there are no arguments or no vault key in them.
     */
    private val vaultKeyId: VaultKeyId
        get() = arguments?.let { BundleCompat.getParcelable(it, PackageSelectorArgs.VAULT_KEY_ID, VaultKeyId::class.java) }
            ?: VaultKeyId.personal()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PackagesSelectorBinding.inflate(inflater, container, false)
        this.binding = binding
        // The position the listener passes is an index into items.
        adapter = ItemsAdapter(items, HostsAndGroupsListener { position, _ -> onItemClick(position) })
        binding.selectionRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.selectionRecyclerView.adapter = adapter
        binding.vaultSelector.setSelectedVaultKeyIdOrNull(vaultKeyId)
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = showItems()
        })
        // The first fill runs with an empty name, so it lists every package of the vault and no
        // create row.
        showItems()
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Trimming lets " db " match "DB", and it keeps a name made only of spaces from offering a
     * create row.
     */
    private fun typedName(): String = binding?.nameEditText?.text?.toString()?.trim().orEmpty()

    private fun showItems() {
        val name = typedName()
        // Keeps packages of this vault whose label contains the name, ignoring case, and sorts
        // them case-insensitively by label.
        val packages = ServiceContainer.getInstance().getSnippetPackageDBAdapter().getAllPackageItems()
            .filter { it.vaultKeyId == vaultKeyId && it.label.contains(name, ignoreCase = true) }
            .sortedBy { it.label.lowercase() }
        items.clear()
        // With "Deploy" typed and packages "Deployment" and "deploy-old", none equals the name, so
        // the create row goes first at position 0; if a package "deploy" existed, the create row
        // would not appear.
        if (name.isNotEmpty() && packages.none { it.label.equals(name, ignoreCase = true) }) {
            items.add(CreatePackageContainer(name))
        }
        packages.forEach { items.add(PackageContainer(it)) }
        adapter.notifyDataSetChanged()
    }

    private fun onItemClick(position: Int) {
        // A position outside the list, or a row of any other kind, ends the click with nothing
        // sent.
        val packageId = when (val item = items.getOrNull(position)) {
            is PackageContainer -> item.packageItem.id
            is CreatePackageContainer -> ServiceContainer.getInstance().getSnippetPackageApiAdapter()
                .postItem(SnippetPackageDBModel(typedName(), false, vaultKeyId))
            else -> return
        }
        // When there is no view model instance, the chosen id is not sent anywhere.
        PackageSelectScreenViewModel.getInstance()
            ?.sendFragmentAction(PackageSelectScreenViewModel.UiEvent.PackageSelected(packageId))
    }
}

/** The package picker's arguments: whether it was opened from a picker, and the snippet's vault. */
class PackageSelectorArgs private constructor(private val isFromPicker: Boolean, private val vaultKeyId: VaultKeyId) {

    /**
     * The vault key is written under the same key that PackageSelector's vaultKeyId reads.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean(IS_FROM_PICKER, isFromPicker)
        putParcelable(VAULT_KEY_ID, vaultKeyId)
    }

    class Builder(private val isFromPicker: Boolean, private val vaultKeyId: VaultKeyId) {
        fun build() = PackageSelectorArgs(isFromPicker, vaultKeyId)
    }

    companion object {
        const val IS_FROM_PICKER = "isFromPicker"
        const val VAULT_KEY_ID = "vaultKeyId"
    }
}
