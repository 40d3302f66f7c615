/*
 * Base list view holder that looks up the header text view once, at construction, and exposes it
 * so subclasses or adapters can fill it.
 */
package app.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.viewholder.BaseItemViewHolder;

public abstract class HeaderViewHolder extends BaseItemViewHolder {
    private TextView headerText;

    public HeaderViewHolder(View view) {
        super(view);
        this.headerText = (TextView) view.findViewById(R.id.header_text);
    }

    public TextView getHeaderText() {
        return this.headerText;
    }
}
