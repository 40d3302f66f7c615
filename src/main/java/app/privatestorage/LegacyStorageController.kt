/*
 * Runs the legacy private storage section of a settings screen. start hides the category, wires
 * the open and clear click handlers, and re-measures storage each time the fragment reaches
 * STARTED. Each measurement either hides the section or shows it with a file, directory and size
 * summary. Opening tries a view intent on a documents root, then a folder picker, then a toast.
 * Clearing asks for confirmation and disables both preferences while it runs, then re-measures.
 */
package app.privatestorage

import android.content.Context
import android.content.Intent
import android.provider.DocumentsContract
import android.text.format.Formatter
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import app.cache2.CacheCleaner
import app.cache2.CacheSizeCalculator
import app.cache2.LegacyPrivateStorageSummary
import app.documents.DocumentsProviderToggle
import com.server.auditor.ssh.client.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.crashreport.Logger2 as Logger

/**
 * Any of the preferences may be null; every access uses a safe call, so a missing one is skipped.
 */
class LegacyStorageController(
    private val fragment: PreferenceFragmentCompat,
    private val categoryPreference: PreferenceCategory?,
    private val openPreference: Preference?,
    private val clearPreference: Preference?,
    ioDispatcher: CoroutineDispatcher
) {

    /**
     * The application context goes to the repositories and the provider toggle, while dialogs,
     * strings and toasts fetch the fragment's context when they run.
     */
    private val appContext: Context = fragment.requireContext().applicationContext
    private val statsRepository = CacheSizeCalculator(appContext, ioDispatcher)
    private val clearRepository = CacheCleaner(appContext, ioDispatcher)

    /**
     * Call once: each call registers another click handler pair and launches another lifecycle
     * collector.
     */
    fun start() {
        // The section stays hidden until a measurement reports files, so an empty section is not
        // shown first.
        categoryPreference?.isVisible = false
        bindClickListeners()
        observeLifecycle()
    }

    private fun observeLifecycle() {
        fragment.lifecycleScope.launch {
            // The block restarts each time the fragment returns to STARTED, so the summary is
            // re-measured after the user comes back from the documents screen.
            fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadStorageStats()
            }
        }
    }

    private fun bindClickListeners() {
        openPreference?.setOnPreferenceClickListener {
            openStorageRoot()
            true
        }

        clearPreference?.setOnPreferenceClickListener {
            showClearConfirmDialog()
            true
        }
    }

    private fun openStorageRoot() {
        // runCatching catches any failure, such as no activity handling the intent, and routes it
        // to the picker fallback.
        runCatching {
            DocumentsProviderToggle.INSTANCE.enableDocumentsProvider(appContext)

            // openDocumentTree builds the same authority and root id, so the two pairs of strings
            // must stay in step.
            val rootUri = DocumentsContract.buildRootUri(
                "${appContext.packageName}.documents.private",
                "private_storage_root"
            )

            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(rootUri, "vnd.android.document/root")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            fragment.startActivity(intent)
        }.onFailure { throwable ->
            Logger.logException(throwable)
            // Fall back to the system folder picker pointed at the same root
            openDocumentTree()
        }
    }

    private fun openDocumentTree() {
        runCatching {

            val rootUri = DocumentsContract.buildRootUri(
                "${appContext.packageName}.documents.private",
                "private_storage_root"
            )
            // The picker is given the root only as its starting location through
            // EXTRA_INITIAL_URI.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                putExtra(DocumentsContract.EXTRA_INITIAL_URI, rootUri)
            }
            fragment.startActivity(intent)
        }.onFailure { error ->
            Logger.logException(error)
            // A toast is the last resort once both intents have failed.
            showToast(R.string.legacy_private_storage_prepare_failed)
        }
    }

    private fun showClearConfirmDialog() {
        DialogContext(fragment.requireContext()).setTitle(R.string.legacy_private_storage_clear_confirm_title)
            .setMessage(R.string.legacy_private_storage_clear_confirm_message)
            .setPositiveButton(R.string.legacy_private_storage_clear_confirm_button) { _, _ ->
                clearPrivateStorage()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }.show()
    }

    private fun clearPrivateStorage() {
        // Disabling first keeps a second tap from starting another clear while this one runs.
        disablePreferences()
        fragment.lifecycleScope.launch {
            try {
                val result = clearRepository.clearCache(includeNestedDirectories = true)
                val cleared = result.privateStorageCleared
                // The provider is disabled only when the result reports private storage cleared; a
                // partial or failed clear leaves it as it was.
                if (cleared) {
                    DocumentsProviderToggle.INSTANCE.disableDocumentsProvider(appContext)
                }
                showToast(
                    if (cleared) {
                        R.string.legacy_private_storage_clear_success
                    } else {
                        R.string.legacy_private_storage_clear_failed
                    }
                )
            } catch (throwable: Throwable) {
                Logger.logException(throwable)
                showToast(R.string.legacy_private_storage_clear_failed)
            } finally {
                // loadStorageStats only launches a coroutine, so enablePreferences runs first; if
                // the later measurement finds no files, applyStats disables both again and hides
                // the section.
                loadStorageStats()
                enablePreferences()
            }
        }
    }

    private fun loadStorageStats() {
        fragment.lifecycleScope.launch {
            // A measuring failure hides the section but leaves the preferences' enabled state
            // unchanged.
            runCatching { applyStats(statsRepository.measureCache()) }.onFailure { throwable ->
                Logger.logException(throwable)
                categoryPreference?.isVisible = false
            }
        }
    }

    private fun applyStats(summary: LegacyPrivateStorageSummary) {
        // No files: hide and disable. Otherwise: show, write the summary and enable.
        if (!summary.hasFiles()) {
            categoryPreference?.isVisible = false
            disablePreferences()
        } else {
            categoryPreference?.isVisible = true
            openPreference?.summary = buildStatsSummary(summary)
            enablePreferences()
        }
    }

    private fun buildStatsSummary(summary: LegacyPrivateStorageSummary): String {
        val context = fragment.requireContext()
        val resources = context.resources
        // The file count is always listed, the directory count only when above zero, and the total
        // size last, joined by ", ". For example, 3 files, 0 directories and 2048 bytes give two
        // parts: the file-count text, then the size text.
        val parts = mutableListOf<String>()

        parts.add(
            resources.getQuantityString(
                R.plurals.legacy_private_storage_dialog_file_count,
                summary.fileCount,
                summary.fileCount
            )
        )

        if (summary.directoryCount > 0) {
            parts.add(
                resources.getQuantityString(
                    R.plurals.legacy_private_storage_dialog_directory_count,
                    summary.directoryCount,
                    summary.directoryCount
                )
            )
        }

        // The byte total is shortened into a unit chosen by the formatter for the current locale.
        val formattedSize = Formatter.formatShortFileSize(context, summary.totalBytes)
        parts.add(fragment.getString(R.string.legacy_private_storage_summary_total_size, formattedSize))

        return parts.joinToString(separator = ", ")
    }

    private fun disablePreferences() {
        openPreference?.isEnabled = false
        clearPreference?.isEnabled = false
    }

    private fun enablePreferences() {
        openPreference?.isEnabled = true
        clearPreference?.isEnabled = true
    }

    private fun showToast(resId: Int, formatArg: String? = null) {
        val text = if (formatArg != null) {
            fragment.getString(resId, formatArg)
        } else {
            fragment.getString(resId)
        }
        Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
    }
}
