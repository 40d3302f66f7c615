package editors;

import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment;

/**
 * The group editor for a new group: NewGroupFragment.
 */
public final class KeyEditorFragment extends NewGroupFragment {
}
