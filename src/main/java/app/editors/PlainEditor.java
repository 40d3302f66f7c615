package app.editors;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment;

import app.ui.binding.ConfigEditorBaseFragmentBinding;

/**
 * Telnet settings editor used for a group rather than a single host, signalled to the base class
 * through isGroupEditor.
 */
public final class PlainEditor extends TelnetConfigEditorFragment {
    public PlainEditor(Context context, BaseEditorFragment rootFragment, FragmentManager fragmentManager, GroupDBModel groupDBModel, ConfigEditorBaseFragmentBinding binding) {
        super(context, rootFragment, fragmentManager, groupDBModel, binding);
    }

    @Override
    protected boolean isGroupEditor() {
        // Always true here, so base-class checks take the group path for this editor.
        return true;
    }
}
