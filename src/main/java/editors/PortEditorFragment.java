package editors;

import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment;

/**
 * The group editor for a saved group: EditGroupFragment.
 */
public final class PortEditorFragment extends EditGroupFragment {
}
