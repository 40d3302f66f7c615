/*
 * Holds the local host form. The text fields are read from the views, while group, charset, colour
 * scheme, snippet and tags are kept in fields. On first creation, fillForm loads those fields from
 * the database; on re-creation they come from the saved bundle. showRows renders them after either
 * path. Row clicks ask LocalHostEditorScreenViewModel.attached to open pickers, and picker results
 * return as compose actions that set the fields. A SaveClicked action writes the host on the IO
 * dispatcher, then asks the screen to close the editor.
 */
package com.server.auditor.ssh.client.fragments.editors.local.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.ServiceContainer
import app.sync4.LocalConfigStore
import app.ui.binding.LocalConfigEditorBinding
import app.utils.LocalUriHolder
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.models.properties.LocalProperties
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.LocalHostEditorScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.LocalHostEditorScreenViewModel.ComposeAction
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.LocalHostEditorScreenViewModel.FragmentAction
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The local terminal host editor the local host editor screen shows: alias, shell path, group,
 * charset and colour scheme, saved as a host with its local settings when the screen's save is
 * pressed. A saved host is edited when [connection] is set (its id is the host's).
 */
open class LocalEditorBase : BaseEditorFragment() {

    /**
     * The binding is set in onCreateView. The row getters below read it, so using them earlier
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: LocalConfigEditorBinding

    /** The saved local host edited (null: a new one). */
    var connection: Connection? = null

    /**
     * A null groupId means the host sits at the top level.
     */
    private var groupId: Long? = null
    private var charset: String? = null
    private var colorScheme: String? = null
    private var snippetId: Long? = null
    private var tagIds: List<Long> = emptyList()

    /**
     * Each getter looks its view up again on every access. The !! throws if the layout lacks that
     * id.
     */
    private val groupText: TextView get() = binding.parentGroupEditorLayout.findViewById<TextView>(R.id.group_text_view)!!
    private val charsetButton: TextView get() = binding.localCharsetEditorLayout.findViewById<TextView>(R.id.charset_settings_button)!!
    private val colorSchemeRow: TextView get() = binding.localFontEditorLayout.findViewById<TextView>(R.id.color_scheme_title)!!
    private val snippetText: TextView get() = binding.snippetEditorLayout.findViewById<TextView>(R.id.ssh_snippet_text_view)!!
    private val tagsText: TextView get() = binding.tagsEditorLayout.findViewById<TextView>(R.id.tag_hint_text_view)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LocalConfigEditorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The database is read only on first creation. After re-creation, the fields come from the
        // bundle, so picks the user has not saved yet are kept.
        if (savedInstanceState == null) {
            fillForm()
        } else {
            // getLong returns 0 for a missing key, and a null group is saved by leaving the key
            // out. The containsKey check therefore restores an absent key as null, not as group 0.
            if (savedInstanceState.containsKey("group_id")) groupId = savedInstanceState.getLong("group_id")
            // getString gives null for a missing key, which matches how a null charset or scheme
            // is saved: by leaving its key out.
            charset = savedInstanceState.getString("charset")
            colorScheme = savedInstanceState.getString("color_scheme")
            if (savedInstanceState.containsKey("snippet_id")) snippetId = savedInstanceState.getLong("snippet_id")
            // tag_ids is always written, even as an empty array, so this restores an empty list
            // just as well.
            savedInstanceState.getLongArray("tag_ids")?.let { tagIds = it.toList() }
        }
        // The rows are drawn from the fields on both paths, before any listener is wired.
        showRows()
        // Without an attached screen view model, the rows stay drawn but nothing is clickable and
        // no action is collected.
        val viewModel = LocalHostEditorScreenViewModel.attached ?: return
        val openGroupSelection = View.OnClickListener {
            viewModel.sendFragmentAction(
                FragmentAction.OpenGroupSelection(groupId, VaultKeyIdSpecification.Specified(VaultKeyId.createDefault())),
            )
        }
        binding.parentGroupEditorLayout.findViewById<View>(R.id.group_chooser_image_button)!!.setOnClickListener(openGroupSelection)
        groupText.setOnClickListener(openGroupSelection)
        // Detached, the host goes back to the top level, as a pick of no group in the picker.
        binding.parentGroupEditorLayout.findViewById<View>(R.id.detach_group_button)!!.setOnClickListener {
            // A detach goes through the same collector as a pick in the group picker, which sets
            // groupId to null and redraws.
            viewModel.sendComposeAction(ComposeAction.GroupSelected(null))
        }
        binding.snippetEditorLayout.findViewById<View>(R.id.ssh_attach_snippet_button)!!.setOnClickListener {
            viewModel.sendFragmentAction(FragmentAction.OpenSnippetSelection(VaultKeyId.createDefault()))
        }
        binding.snippetEditorLayout.findViewById<View>(R.id.ssh_detach_snippet_button)!!.setOnClickListener {
            // Detaching a snippet changes only the local field; it sends nothing to the view
            // model.
            snippetId = null
            showRows()
        }
        val openTagSelection = View.OnClickListener {
            viewModel.sendFragmentAction(FragmentAction.OpenTagSelection(tagIds, VaultKeyId.createDefault()))
        }
        binding.tagsEditorLayout.findViewById<View>(R.id.tag_chooser_image_button)!!.setOnClickListener(openTagSelection)
        tagsText.setOnClickListener(openTagSelection)
        charsetButton.setOnClickListener {
            // The picker gets DEFAULT_CHARSET as the value used when none is chosen.
            viewModel.sendFragmentAction(FragmentAction.OpenCharsetSelection(charset, DEFAULT_CHARSET))
        }
        colorSchemeRow.setOnClickListener {
            viewModel.sendFragmentAction(FragmentAction.OpenColorSchemeSelection(colorScheme, defaultColorScheme))
        }
        // Collection stops when the view is stopped and starts again when it is started. Actions
        // are handled one at a time, in the order received.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.composeActions.collect { action ->
                    when (action) {
                        ComposeAction.SaveClicked -> {
                            // The collector waits for the IO write to finish before asking to
                            // close, so the editor closes only after the host is stored.
                            withContext(Dispatchers.IO) { save() }
                            viewModel.sendFragmentAction(FragmentAction.CloseEditor)
                        }
                        is ComposeAction.GroupSelected -> groupId = action.groupId
                        is ComposeAction.CharsetSelected -> charset = action.charset
                        is ComposeAction.ColorSchemeSelected -> colorScheme = action.colorScheme
                        is ComposeAction.SnippetSelected -> snippetId = action.snippetId
                        is ComposeAction.TagsSelected -> tagIds = action.tags.map { it.idInDatabase }
                        else -> Unit
                    }
                    // The rows are redrawn after every action, including ones the when ignores.
                    showRows()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null values are not written, so on restore each missing key reads back as null.
        groupId?.let { outState.putLong("group_id", it) }
        charset?.let { outState.putString("charset", it) }
        colorScheme?.let { outState.putString("color_scheme", it) }
        snippetId?.let { outState.putLong("snippet_id", it) }
        outState.putLongArray("tag_ids", tagIds.toLongArray())
    }

    /** The saved host's alias, shell path, group and settings in the form. */
    private fun fillForm() {
        val db = ServiceContainer.getInstance()
        // With no connection id, or no host stored under it, the form and fields stay empty, as
        // for a new host.
        val host = connection?.id?.let { db.hostDBAdapter.getItemByLocalId(it) } ?: return
        // A host without a local config leaves the path, charset, scheme and snippet null.
        val config = host.localConfigId?.let { db.localConfigDBAdapter.getItemByLocalId(it) }
        binding.aliasEditText.setText(host.title)
        binding.pathLocalEditText.setText(config?.localShellPath)
        groupId = host.groupId
        charset = config?.charset
        colorScheme = config?.colorScheme
        snippetId = config?.startupSnippetId
        // Only links not marked deleted are counted, so removed tags stay off the form.
        tagIds = db.getTagHostDBAdapter().getTagHostsByHostIdWhichNotDeleted(host.idInDatabase).map { it.tagId }
    }

    private fun showRows() {
        // A null group, or a group id with no stored row, shows an empty text.
        groupText.text = groupId?.let { ServiceContainer.getInstance().groupDBAdapter.getItemByLocalId(it)?.title } ?: ""
        // A null charset shows "UTF-8" but the field stays null. Saving then stores null, not
        // "UTF-8".
        charsetButton.text = charset ?: DEFAULT_CHARSET
        colorSchemeRow.text = colorScheme ?: defaultColorScheme
        val db = ServiceContainer.getInstance()
        snippetText.text = snippetId?.let { db.snippetDBAdapter.getItemByLocalId(it)?.title } ?: ""
        // Ids with no stored tag are skipped, and the rest are joined with commas, for example
        // "work, db".
        tagsText.text = tagIds.mapNotNull { db.getTagDBAdapter().getItemByLocalId(it)?.title }.joinToString(", ")
    }

    /** Saves the host and its local settings: a new host, or over the edited one. */
    private fun save() {
        val db = ServiceContainer.getInstance()
        // A blank path falls back to the default shell. For example, "  " trims to an empty string
        // and becomes "/system/bin/sh".
        val path = binding.pathLocalEditText.text.toString().trim().ifEmpty { DEFAULT_SHELL }
        val alias = binding.aliasEditText.text.toString().trim()
        val snippet = snippetId?.let { db.snippetDBAdapter.getItemByLocalId(it) }?.let { SnippetItem(it) }
        val properties = LocalProperties(null, colorScheme, null, charset, snippet, path, "")
        val tags = tagIds.mapNotNull { db.getTagDBAdapter().getItemByLocalId(it) }
        // The host is read again at save time, so the update starts from the stored row.
        val saved = connection?.id?.let { db.hostDBAdapter.getItemByLocalId(it) }
        if (saved != null) {
            val configId = saved.localConfigId
            // The edited host's existing config is updated, or a config is created for it, and the
            // id the store returns becomes its localConfigId.
            saved.localConfigId = if (configId != null) {
                LocalConfigStore.updateLocalConfig(configId, properties)
            } else {
                LocalConfigStore.createLocalConfig(properties)
            }
            saved.title = alias
            saved.groupId = groupId
            db.hostDBAdapter.editByLocalId(saved.idInDatabase, saved)
            // The host's tag links are passed the current tags, all under the default vault key.
            db.getTagHostDBAdapter().getOrCreate(saved.idInDatabase, tags, VaultKeyId.createDefault())
            // The return ends an edit here, so an edited host is never added a second time as new.
            return
        }
        // A new host gets the local URI's host as its address, and the id that add returns is used
        // for its tag links.
        val id = db.hostDBAdapter.add(HostDBModel().apply {
            title = alias
            address = LocalUriHolder.getLocalUri().host
            groupId = this@LocalEditorBase.groupId
            localConfigId = LocalConfigStore.createLocalConfig(properties)
            vaultKeyId = VaultKeyId.createDefault()
        })
        db.getTagHostDBAdapter().getOrCreate(id, tags, VaultKeyId.createDefault())
    }

    /**
     * This is read from the repository on each access, so the shown default follows the
     * repository's current default scheme.
     */
    private val defaultColorScheme: String get() = app.terminal2.TerminalSchemeRepository.defaultScheme.name

    companion object {
        const val DEFAULT_CHARSET = "UTF-8"

        /** The shell a local host runs when no path is typed. */
        const val DEFAULT_SHELL = "/system/bin/sh"
    }
}
