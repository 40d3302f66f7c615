/*
 * Wraps the view tree of the add-SSH-key actions popup, so callers reach its title, drag handle
 * and three action rows (generate, import, paste) through typed final fields instead of repeated
 * lookups. inflate builds the tree from R.layout.add_ssh_key_actions_popup and hands the root to
 * bind. bind finds each of the twelve child views by id and passes them to the private
 * constructor. An instance exists only if every lookup succeeds; otherwise bind throws before any
 * binding is made, so callers never see a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.server.auditor.ssh.client.R;

public final class AddSshKeyActionsBinding {
    /**
     * Root of the inflated tree, reachable only through getRoot. bind casts the passed view to
     * CoordinatorLayout after all child lookups succeed, so a root of any other type throws
     * ClassCastException, while a missing child is reported first.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatTextView addAnSshKeyTitle;

    /**
     * Bound to the id add_ssh_key_actions_vertical_layout, whose name differs from this field;
     * search the layout for that id when tracing this view.
     */
    @NonNull
    public final LinearLayoutCompat addSshKeyActionsLayout;

    @NonNull
    public final LinearLayoutCompat generateKeyAction;

    @NonNull
    public final AppCompatImageView generateKeyIcon;

    @NonNull
    public final AppCompatTextView generateKeyText;

    @NonNull
    public final LinearLayoutCompat importKeyAction;

    @NonNull
    public final AppCompatImageView importKeyIcon;

    @NonNull
    public final AppCompatTextView importKeyText;

    /**
     * Bound to the id keychain_drag_handle_view rather than a name matching the field.
     */
    @NonNull
    public final BottomSheetDragHandleView keychainDragHandle;

    /**
     * Bound to paste_ssh_key_from_clipboard_action; pasteKeyIcon and pasteKeyText use the matching
     * paste_ssh_key_from_clipboard_* ids.
     */
    @NonNull
    public final LinearLayoutCompat pasteKeyAction;

    @NonNull
    public final AppCompatImageView pasteKeyIcon;

    @NonNull
    public final AppCompatTextView pasteKeyText;

    /**
     * Private, so instances come only from bind after every required view has been found; it
     * stores the arguments as given and checks nothing itself.
     */
    private AddSshKeyActionsBinding(@NonNull CoordinatorLayout rootView,
                                    @NonNull AppCompatTextView addAnSshKeyTitle,
                                    @NonNull LinearLayoutCompat addSshKeyActionsLayout,
                                    @NonNull LinearLayoutCompat generateKeyAction,
                                    @NonNull AppCompatImageView generateKeyIcon,
                                    @NonNull AppCompatTextView generateKeyText,
                                    @NonNull LinearLayoutCompat importKeyAction,
                                    @NonNull AppCompatImageView importKeyIcon,
                                    @NonNull AppCompatTextView importKeyText,
                                    @NonNull BottomSheetDragHandleView keychainDragHandle,
                                    @NonNull LinearLayoutCompat pasteKeyAction,
                                    @NonNull AppCompatImageView pasteKeyIcon,
                                    @NonNull AppCompatTextView pasteKeyText) {
        this.rootView = rootView;
        this.addAnSshKeyTitle = addAnSshKeyTitle;
        this.addSshKeyActionsLayout = addSshKeyActionsLayout;
        this.generateKeyAction = generateKeyAction;
        this.generateKeyIcon = generateKeyIcon;
        this.generateKeyText = generateKeyText;
        this.importKeyAction = importKeyAction;
        this.importKeyIcon = importKeyIcon;
        this.importKeyText = importKeyText;
        this.keychainDragHandle = keychainDragHandle;
        this.pasteKeyAction = pasteKeyAction;
        this.pasteKeyIcon = pasteKeyIcon;
        this.pasteKeyText = pasteKeyText;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false and attaches afterwards, so a given parent still supplies
     * layout parameters to the root while the result is built on the root itself rather than on
     * the parent. Passing attachToParent true requires a non-null parent, because parent.addView
     * is then called directly. A layout lacking a required id makes this method throw through
     * bind.
     */
    @NonNull
    public static AddSshKeyActionsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_ssh_key_actions_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order, assigning the resource id to id before each
     * lookup, so after a null result id still names the view that was absent. Example: with the
     * title and the actions layout present but no generate_key_action, the third lookup returns
     * null, the block is left with id equal to R.id.generate_key_action, and the error names that
     * resource.
     */
    @NonNull
    public static AddSshKeyActionsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing required child view.
        int id;
        missingId: {
            id = R.id.add_an_ssh_key_title;
            AppCompatTextView addAnSshKeyTitle = ViewBindings.findChildViewById(rootView, id);
            if (addAnSshKeyTitle == null) {
                break missingId;
            }

            id = R.id.add_ssh_key_actions_vertical_layout;
            LinearLayoutCompat addSshKeyActionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (addSshKeyActionsLayout == null) {
                break missingId;
            }

            id = R.id.generate_key_action;
            LinearLayoutCompat generateKeyAction = ViewBindings.findChildViewById(rootView, id);
            if (generateKeyAction == null) {
                break missingId;
            }

            id = R.id.generate_key_icon;
            AppCompatImageView generateKeyIcon = ViewBindings.findChildViewById(rootView, id);
            if (generateKeyIcon == null) {
                break missingId;
            }

            id = R.id.generate_key_text;
            AppCompatTextView generateKeyText = ViewBindings.findChildViewById(rootView, id);
            if (generateKeyText == null) {
                break missingId;
            }

            id = R.id.import_key_action;
            LinearLayoutCompat importKeyAction = ViewBindings.findChildViewById(rootView, id);
            if (importKeyAction == null) {
                break missingId;
            }

            id = R.id.import_key_icon;
            AppCompatImageView importKeyIcon = ViewBindings.findChildViewById(rootView, id);
            if (importKeyIcon == null) {
                break missingId;
            }

            id = R.id.import_key_text;
            AppCompatTextView importKeyText = ViewBindings.findChildViewById(rootView, id);
            if (importKeyText == null) {
                break missingId;
            }

            id = R.id.keychain_drag_handle_view;
            BottomSheetDragHandleView keychainDragHandle = ViewBindings.findChildViewById(rootView, id);
            if (keychainDragHandle == null) {
                break missingId;
            }

            id = R.id.paste_ssh_key_from_clipboard_action;
            LinearLayoutCompat pasteKeyAction = ViewBindings.findChildViewById(rootView, id);
            if (pasteKeyAction == null) {
                break missingId;
            }

            id = R.id.paste_ssh_key_from_clipboard_icon;
            AppCompatImageView pasteKeyIcon = ViewBindings.findChildViewById(rootView, id);
            if (pasteKeyIcon == null) {
                break missingId;
            }

            id = R.id.paste_ssh_key_from_clipboard_text;
            AppCompatTextView pasteKeyText = ViewBindings.findChildViewById(rootView, id);
            if (pasteKeyText == null) {
                break missingId;
            }

            return new AddSshKeyActionsBinding((CoordinatorLayout) rootView, addAnSshKeyTitle,
                    addSshKeyActionsLayout, generateKeyAction, generateKeyIcon, generateKeyText,
                    importKeyAction, importKeyIcon, importKeyText, keychainDragHandle,
                    pasteKeyAction, pasteKeyIcon, pasteKeyText);
        }
        // Reached only through a break, since the success path returns inside the block; turns the
        // numeric id into its full resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the @NonNull promise of both bind and
        // inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
