/*
 * RecyclerView adapter listing OneTimeCode entries in the shared multikey row layout, using a
 * single view type. A tap on a row calls the Function1 listener with that row's code object. An
 * enabled flag is pushed into each holder before binding. A row shows the label as the title with
 * the code below it, or just the code when the label is empty.
 */
package keychain;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.viewholder.BaseItemViewHolder;

import java.util.ArrayList;

import app.ui.binding.MultikeyRecyclerItemBinding;
import otp.OneTimeCode;

public final class OneTimeCodesAdapter extends RecyclerView.Adapter {
    private final Function1 listener;

    /**
     * Starts empty and is filled by callers through getItems.
     */
    private final ArrayList items;

    private boolean isSelectionEnabled;

    public final ArrayList getItems() {
        return this.items;
    }

    public void bindViewHolder(OneTimeCodesAdapter.OneTimeCodeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Set before bind so the holder draws with the current flag.
        holder.setItemEnabled(this.isSelectionEnabled);
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        BaseItemViewHolder.bind$default(holder, item, false, false, 6, null);
    }

    @Override
    public OneTimeCodesAdapter.OneTimeCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MultikeyRecyclerItemBinding binding = MultikeyRecyclerItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new OneTimeCodesAdapter.OneTimeCodeViewHolder(binding, this.listener);
    }

    public final void setSelectionEnabled(boolean selectionEnabled) {
        this.isSelectionEnabled = selectionEnabled;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Position-based ids, so adding or removing entries shifts the ids of the rows after them.
     */
    @Override
    public long getItemId(int position) {
        return (long)position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds because onCreateViewHolder only creates OneTimeCodeViewHolder.
        this.bindViewHolder((OneTimeCodesAdapter.OneTimeCodeViewHolder)holder, position);
    }


    public OneTimeCodesAdapter(Function1 interactListener) {
        Intrinsics.checkNotNullParameter(interactListener, "interactListener");
        this.listener = interactListener;
        this.items = new ArrayList();
        this.isSelectionEnabled = true;
        this.setHasStableIds(true);
    }

    public static final class OneTimeCodeViewHolder extends BaseItemViewHolder {
        private final MultikeyRecyclerItemBinding binding;

        private final Function1 listener;

        private boolean enabled;

        /**
         * Receives the item captured at bind time. Each bind replaces the click listener, so a
         * recycled row reports the code it currently shows.
         */
        private static final void onCodeClick(OneTimeCode item, OneTimeCodesAdapter.OneTimeCodeViewHolder this$0, View it) {
            this$0.listener.invoke(item);
        }

        @Override
        public void bind(Object item, boolean highlighted, boolean selected) {
            this.bindCode((OneTimeCode)item, highlighted, selected);
        }

        public final void setItemEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void bindCode(OneTimeCode item, boolean highlighted, boolean selected) {
            Intrinsics.checkNotNullParameter(item, "item");
            MultikeyRecyclerItemBinding views = this.binding;
            views.getRoot().setEnabled(this.enabled);
            views.itemIcon.setEnabled(this.enabled);
            views.title.setEnabled(this.enabled);
            views.subtitle.setEnabled(this.enabled);
            views.itemIcon.setImageResource(R.drawable.ic_one_time_code_oval);
            views.title.setTextColor(ContextCompat.getColorStateList(this.itemView.getContext(), R.color.identity_item_title));
            CharSequence label = item.getLabel();
            // An empty label puts the code in the title and hides the subtitle. For example, label
            // "" with code "123456" shows only "123456". The else branch has to set VISIBLE
            // explicitly because a recycled row may have hidden the subtitle.
            if (label.length() == 0) {
                views.title.setText((CharSequence)item.getCode());
                views.subtitle.setText((CharSequence)"");
                View subtitle = views.subtitle;
                Intrinsics.checkNotNullExpressionValue(subtitle, "subtitle");
                subtitle.setVisibility(View.GONE);
            } else {
                views.title.setText((CharSequence)item.getLabel());
                views.subtitle.setText((CharSequence)item.getCode());
                View subtitle = views.subtitle;
                Intrinsics.checkNotNullExpressionValue(subtitle, "subtitle");
                subtitle.setVisibility(View.VISIBLE);
            }

            this.itemView.setOnClickListener(view -> onCodeClick(item, this, view));
        }

        public OneTimeCodeViewHolder(MultikeyRecyclerItemBinding binding, Function1 interactListener) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(interactListener, "interactListener");
            this.binding = binding;
            this.listener = interactListener;
            this.enabled = true;
        }
    }
}
