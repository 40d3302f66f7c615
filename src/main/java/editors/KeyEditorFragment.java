package editors;

import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment;

/**
 * Editor fragment with no behaviour beyond BaseEditorFragment.
 */
public final class KeyEditorFragment extends BaseEditorFragment {
}
