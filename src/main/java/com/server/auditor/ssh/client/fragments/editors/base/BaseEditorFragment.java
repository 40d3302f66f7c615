package com.server.auditor.ssh.client.fragments.editors.base;

import app.calteto.CalteToData;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose;

import moxy.MvpAppCompatFragment;

/**
 * The base of the editor screens (keys, ports, text): a Moxy fragment that the config editors
 * it holds attach their presenters to. The config editors ask it to open the screen's pickers.
 */
public abstract class BaseEditorFragment extends MvpAppCompatFragment {

    /** Opens the charset picker for the section {@code purpose}. */
    public void showCharsetPicker(SelectPurpose purpose, String selectedCharset, String parentCharset) {
        BaseEditorFragmentViewModel viewModel = BaseEditorFragmentViewModel.Companion.getAttached();
        if (viewModel != null) {
            viewModel.sendFragmentAction(new BaseEditorFragmentViewModel.FragmentAction.OpenCharsetManager(
                    selectedCharset, parentCharset, purpose));
        }
    }

    /** Opens the colour scheme picker for the section {@code purpose}. */
    public void showColorSchemePicker(SelectPurpose purpose, String selectedColorScheme, String resolvedColorScheme) {
        BaseEditorFragmentViewModel viewModel = BaseEditorFragmentViewModel.Companion.getAttached();
        if (viewModel != null) {
            viewModel.sendFragmentAction(new BaseEditorFragmentViewModel.FragmentAction.OpenColorSchemeManager(
                    selectedColorScheme, resolvedColorScheme, purpose));
        }
    }

    // The vault move flow and the section's progress spinner: the editors that have them override.
    public void openCalteTo(boolean isMultiKey, CalteToData calteToData) {
    }

    public void setSpinnerVisible(SelectPurpose purpose, boolean isVisible) {
    }
}
