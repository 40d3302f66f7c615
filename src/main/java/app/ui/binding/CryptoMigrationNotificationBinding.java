/*
 * Binds the views of a notification card layout. inflate builds the view tree from the layout, may
 * attach it to a parent, and passes it to bind. bind looks up five children by id and builds the
 * binding only when every one is found. Callers reach those views through the final public fields,
 * and getRoot returns the top view for placing in a container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class CryptoMigrationNotificationBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton enableNewCryptoButton;

    public final AppCompatTextView notificationDescription;

    public final AppCompatImageView notificationNewIndicator;

    public final AppCompatTextView notificationTime;

    public final AppCompatTextView notificationTitle;

    private CryptoMigrationNotificationBinding(ConstraintLayout rootView, MaterialButton enableNewCryptoButton,
            AppCompatTextView notificationDescription, AppCompatImageView notificationNewIndicator,
            AppCompatTextView notificationTime, AppCompatTextView notificationTitle) {
        this.rootView = rootView;
        this.enableNewCryptoButton = enableNewCryptoButton;
        this.notificationDescription = notificationDescription;
        this.notificationNewIndicator = notificationNewIndicator;
        this.notificationTime = notificationTime;
        this.notificationTitle = notificationTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToRoot false still lets the parent supply layout parameters, and the
     * view is added by hand only when attachToParent is true. A null parent works only with
     * attachToParent false, because addView is called on it directly. The add happens before bind,
     * so if bind throws, the view is already in the parent.
     */
    public static CryptoMigrationNotificationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_crypto_migration_notification_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, so when several ids are absent the first in that order is
     * reported. For example, if both notification_time and notification_title are missing, the
     * message names notification_time, because it is checked fourth and the title fifth.
     */
    public static CryptoMigrationNotificationBinding bind(View rootView) {
        int id;
        missingId: { // left with the id of the first view that is not found
            id = R.id.enable_new_crypto_button;
            MaterialButton enableNewCryptoButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (enableNewCryptoButton == null) {
                break missingId;
            }

            id = R.id.notification_description;
            AppCompatTextView notificationDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (notificationDescription == null) {
                break missingId;
            }

            id = R.id.notification_new_indicator;
            AppCompatImageView notificationNewIndicator = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (notificationNewIndicator == null) {
                break missingId;
            }

            id = R.id.notification_time;
            AppCompatTextView notificationTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (notificationTime == null) {
                break missingId;
            }

            id = R.id.notification_title;
            AppCompatTextView notificationTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (notificationTitle == null) {
                break missingId;
            }

            return new CryptoMigrationNotificationBinding((ConstraintLayout) rootView, enableNewCryptoButton,
                    notificationDescription, notificationNewIndicator, notificationTime, notificationTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows the id as written in the layout rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
