/*
 * Binds three child views of an already inflated header view, two text views and a bottom sheet
 * drag handle, to final fields. Only bind is offered, so the caller must supply the inflated view.
 * bind looks up each id in turn and throws NullPointerException naming the first one that is
 * missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.server.auditor.ssh.client.R;

public final class ChooseVaultHeaderBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView chooseVaultTitle;

    public final AppCompatTextView doneText;

    public final BottomSheetDragHandleView dragHandleView;

    private ChooseVaultHeaderBinding(ConstraintLayout rootView, AppCompatTextView chooseVaultTitle,
                                     AppCompatTextView doneText,
                                     BottomSheetDragHandleView dragHandleView) {
        this.rootView = rootView;
        this.chooseVaultTitle = chooseVaultTitle;
        this.doneText = doneText;
        this.dragHandleView = dragHandleView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order, and id holds the id of the step that failed. The root must be a
     * ConstraintLayout, or the cast at the return throws ClassCastException.
     */
    public static ChooseVaultHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.choose_vault_title;
            AppCompatTextView chooseVaultTitle = ViewBindings.findChildViewById(rootView, id);
            if (chooseVaultTitle == null) {
                break missingId;
            }

            id = R.id.done_text;
            AppCompatTextView doneText = ViewBindings.findChildViewById(rootView, id);
            if (doneText == null) {
                break missingId;
            }

            id = R.id.drag_handle_view;
            BottomSheetDragHandleView dragHandleView = ViewBindings.findChildViewById(rootView, id);
            if (dragHandleView == null) {
                break missingId;
            }

            return new ChooseVaultHeaderBinding((ConstraintLayout) rootView, chooseVaultTitle, doneText, dragHandleView);
        }
        // The message carries the resource name of the missing id, which is easier to match
        // against the layout than the numeric value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
