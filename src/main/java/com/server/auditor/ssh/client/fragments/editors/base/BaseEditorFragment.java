package com.server.auditor.ssh.client.fragments.editors.base;

import moxy.MvpAppCompatFragment;

/**
 * The base of the editor screens (keys, ports, text): a Moxy fragment that the config editors
 * it holds attach their presenters to.
 */
public abstract class BaseEditorFragment extends MvpAppCompatFragment {
}
