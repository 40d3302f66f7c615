/*
 * Sets up the SSH settings editor for a group. The group model goes to the base editor under the
 * kind "group", isGroupEditor reports true, and the environment-variables section is hidden.
 */
package app.editors;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment;

import app.ui.binding.ConfigEditorBaseFragmentBinding;

public final class GroupEditor extends SshConfigEditorFragment {
    public GroupEditor(Context context,
                       BaseEditorFragment rootFragment,
                       FragmentManager fragmentManager,
                       GroupDBModel groupDBModel,
                       ConfigEditorBaseFragmentBinding binding) {
        super(
                context,
                rootFragment,
                fragmentManager,
                "group",
                groupDBModel,
                binding);
    }

    @Override
    protected boolean isGroupEditor() {
        return true;
    }

    @Override
    protected void initEditor() {
        // The base initialisation runs first, so hiding the section is the last visibility change
        // made here.
        super.initEditor();
        getBinding().sshEnvironmentVariables.setVisibility(View.GONE);
    }
}
