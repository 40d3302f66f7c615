/*
 * Supplies a spinner with GenerateSshKeyItem entries held in the list given at construction. The
 * collapsed view from getView shows only the key type's display name in the headerspiner layout,
 * while each drop-down row shows the display name and the description. Both paths inflate a layout
 * only when no recycled view is passed in.
 */
package app.keygen2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.R;

import java.util.List;

public final class KeyTypeSpinnerAdapter extends BaseAdapter {
    private final List<GenerateSshKeyItem> items;

    public KeyTypeSpinnerAdapter(List<GenerateSshKeyItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    private final View createDropDownView(int i, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        // A recycled view is reused as it is, so it must come from the same layout for the title
        // and description lookups to succeed.
        if (view == null) {
            // attachToRoot is false because the spinner adds the returned view to the parent
            // itself.
            view = LayoutInflater.from(context).inflate(R.layout.generate_ssh_key_item_layout, viewGroup, false);
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.title);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.description);
        GenerateSshKeyItem generateSshKeyItem = this.items.get(i);
        appCompatTextView.setText(generateSshKeyItem.getKeyType().getDisplayName());
        appCompatTextView2.setText(generateSshKeyItem.getDescription());
        Intrinsics.checkNotNull(view);
        return view;
    }

    private final View createView(int i, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.headerspiner, viewGroup, false);
        }
        ((AppCompatTextView) view.findViewById(R.id.text_host)).setText(this.items.get(i).getKeyType().getDisplayName());
        Intrinsics.checkNotNull(view);
        return view;
    }

    public GenerateSshKeyItem getItem(int i) {
        return this.items.get(i);
    }

    public int getCount() {
        return this.items.size();
    }

    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return createDropDownView(i, view, viewGroup);
    }

    /**
     * The id is simply the position, so an id refers to a different item once the list changes.
     */
    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return createView(i, view, viewGroup);
    }
}
