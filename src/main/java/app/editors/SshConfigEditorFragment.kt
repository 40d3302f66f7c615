package app.editors

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.binding.ConfigEditorBaseFragmentBinding
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment

/**
 * The SSH section of a host's or a group's config editor ([kind] "host" or "group") on the config
 * editor layout. [initEditor] shows the section's rows; a group editor has no address of its own.
 */
open class SshConfigEditorFragment(
    protected val context: Context,
    protected val rootFragment: BaseEditorFragment,
    protected val fragmentManager: FragmentManager,
    protected val kind: String,
    protected val group: GroupDBModel?,
    protected val binding: ConfigEditorBaseFragmentBinding,
) {

    protected open fun isGroupEditor(): Boolean = false

    protected open fun initEditor() {
        binding.sshLayout.visibility = View.VISIBLE
        binding.sshEnvironmentVariables.visibility = View.VISIBLE
        binding.hostnameEditorLayout.visibility = if (isGroupEditor()) View.GONE else View.VISIBLE
    }
}
