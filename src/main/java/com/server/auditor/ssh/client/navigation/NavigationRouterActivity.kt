package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import app.conflicts.ConflictsArgMapper
import app.state.SyncKeysPreference
import app.ui.binding.ConflictInfoItemViewBinding
import app.ui.binding.CopyMoveEntityConflictBinding
import app.ui.binding.OrdinaryConflictsScreenBinding
import app.ui.binding.PfConflictsScreenBinding
import app.vaults.move.VaultMoveService
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData

/**
 * Opens the vault move's conflicts screens by the intent's action. "showOrdinaryConflictsScreen"
 * lists the items that stay in use behind the move and settles them by copying them into the
 * target vault or by moving them (cutting their links to what stays); "showPFConflictsScreen"
 * lists the port forwarding rules of moved hosts and moves or removes them. Either choice runs
 * the move and ends with 1001, which the lists and editors read as resolved; closing ends with
 * no result, as a cancelled move. Any other action ends at once.
 */
class NavigationRouterActivity : AppCompatActivity() {

    private val args: Bundle
        get() = intent.extras ?: Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        when (intent.action) {
            "showOrdinaryConflictsScreen" -> showOrdinaryConflicts()
            "showPFConflictsScreen" -> showPortForwardingConflicts()
            else -> finish()
        }
    }

    private fun showOrdinaryConflicts() {
        val binding = OrdinaryConflictsScreenBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.mainTitle.setText(R.string.conflicts_screen_title)
        binding.description.setText(R.string.conflicts_screen_description)
        fillConflicts(binding.listOfConflicts)
        binding.copyButton.setText(R.string.conflicts_copy_button)
        binding.copyButton.setOnClickListener { resolve("Copy", "No resolution") }
        binding.moveButton.setOnClickListener { resolve("Move", "No resolution") }
        binding.closeButton.setImageResource(R.drawable.ic_circled_close)
        binding.closeButton.setOnClickListener { finish() }
    }

    private fun showPortForwardingConflicts() {
        val binding = PfConflictsScreenBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.mainTitle.setText(R.string.conflicts_screen_title)
        binding.description.setText(R.string.pf_conflicts_screen_description)
        fillConflicts(binding.listOfConflicts)
        val resolveMethod = args.getString("conflictsResolveMethod") ?: "No conflicts"
        binding.moveButton.setOnClickListener { resolve(resolveMethod, "Move") }
        binding.removeButton.setText(R.string.conflicts_remove_button)
        binding.removeButton.setOnClickListener { resolve(resolveMethod, "Remove") }
        binding.closeButton.setImageResource(R.drawable.ic_circled_close)
        binding.closeButton.setOnClickListener { finish() }
    }

    /** One section a kind of item ("2 keys"), each with its items' titles and subtitles. */
    private fun fillConflicts(list: LinearLayoutCompat) {
        val titles = args.getStringArray("conflictsTitles").orEmpty()
        val subtitles = args.getStringArray("conflictsSubtitles").orEmpty()
        val types = args.getStringArray("conflictsTypes").orEmpty()
        val icons = args.getIntArray("conflictsIcons") ?: IntArray(0)
        types.indices.groupBy { types[it] }.forEach { (typeName, indices) ->
            val type = Class.forName(typeName)
            val section = CopyMoveEntityConflictBinding.inflate(layoutInflater, list, true)
            section.conflictTitle.text = ConflictsArgMapper.factory.titleResIdMap[type]
                ?.let { resources.getQuantityString(it, indices.size, indices.size) } ?: ""
            ConflictsArgMapper.factory.iconResIdMap[type]?.let { section.conflictIcon.setImageResource(it) }
            indices.forEach { index ->
                val row = ConflictInfoItemViewBinding.inflate(layoutInflater, section.listLayout, true)
                row.conflictHeaderText.text = titles.getOrNull(index).orEmpty()
                setOptionalText(row.conflictFooterText, subtitles.getOrNull(index))
                icons.getOrNull(index)?.takeIf { it != 0 }?.let { row.conflictIcon.setImageResource(it) }
            }
        }
    }

    private fun setOptionalText(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Runs the move again from the stored items with the chosen methods. A drag onto a package
     * names the package (itemId): the snippets are put in it, as the list does for a move
     * without conflicts.
     */
    private fun resolve(conflictsResolveMethod: String, pfConflictsResolveMethod: String) {
        val types = args.getStringArray("sourceEntitiesTypes").orEmpty()
        val ids = args.getLongArray("sourceEntitiesIds") ?: LongArray(0)
        val sources = types.indices.map { SourceEntitiesArgData(Class.forName(types[it]), ids[it]) }
        val models = ConflictsArgMapper.factory.resolveSourceEntities(sources)
        val packageId = args.getLong("itemId", -1L)
        val wayToMove = args.getString("source") ?: "context_menu"
        if (wayToMove == "drag_and_drop" && packageId != -1L) {
            models.filterIsInstance<SnippetDBModel>().forEach { it.packageId = packageId }
        }
        val targetVaultKeyId = args.getParcelable<VaultKeyId>("conflictKeyId") ?: return finish()
        VaultMoveService(SyncKeysPreference(TermiusStorage.getInstance().insensitiveKeyValueRepository)).startMove(
            models,
            targetVaultKeyId,
            conflictsResolveMethod,
            pfConflictsResolveMethod,
            args.getString("credentialsMode") ?: "no_credentials_sharing",
            wayToMove
        )
        setResult(RESOLVED)
        finish()
    }

    companion object {
        /** What the lists and editors read as "the conflicts were settled and the move ran". */
        const val RESOLVED = 1001
    }
}
