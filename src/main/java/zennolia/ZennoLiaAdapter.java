/*
 * RecyclerView adapter that shows hosts as rows with a title, an OS icon and a remove button. Rows
 * are bound from the adapter's own host list; pressing remove deletes that host, notifies the
 * view, and sends the presenter a new ChainingHost holding the remaining hosts. setItems and
 * clearHosts replace or empty the list from outside.
 */
package zennolia;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.hostinfo.HostIconUtil;
import com.server.auditor.ssh.client.hostinfo.OsIconProvider;
import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.presenters.ZennoLiaEditPresenter;

import java.util.ArrayList;

import app.ui.binding.ChainingHostItemBinding;

public final class ZennoLiaAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Backing list for every row; getItemCount and bindHost index into it, so it must change in
     * step with the notify calls.
     */
    private final ArrayList hosts;
    private final ZennoLiaEditPresenter presenter;

    /**
     * Holds the inflated row binding so bindHost can reach its views.
     */
    public static final class HostViewHolder extends RecyclerView.ViewHolder {
        private final ChainingHostItemBinding binding;

        public HostViewHolder(ChainingHostItemBinding chainingHostItemBinding) {
            super(chainingHostItemBinding.getRoot());
            ChainingHostItemBinding chainingHostItemBinding2 = chainingHostItemBinding;
            Intrinsics.checkNotNullParameter(chainingHostItemBinding2, "binding");
            this.binding = chainingHostItemBinding2;
        }

        public final ChainingHostItemBinding getBinding() {
            return this.binding;
        }
    }

    public ZennoLiaAdapter(Context context2, ZennoLiaEditPresenter zennoLiaEditPresenter) {
        Context context3 = context2;
        ZennoLiaEditPresenter zennoLiaEditPresenter2 = zennoLiaEditPresenter;
        Intrinsics.checkNotNullParameter(context3, "context");
        Intrinsics.checkNotNullParameter(zennoLiaEditPresenter2, "presenter");
        this.context = context3;
        this.presenter = zennoLiaEditPresenter2;
        this.hosts = new ArrayList();
    }

    private static final void onRemoveClicked(ZennoLiaAdapter zennoLiaAdapter, int i, View view) {
        // The clicked view is not used; only the position matters.
        zennoLiaAdapter.removeHost(i);
    }

    private final void removeHost(int i) {
        // ArrayList.remove shifts later hosts down one index and throws IndexOutOfBoundsException
        // for an index outside the list.
        this.hosts.remove(i);
        notifyItemRemoved(i);
        // The presenter receives a new ChainingHost filled with the hosts left after the removal,
        // in display order.
        ChainingHost chainingHost = new ChainingHost();
        chainingHost.getHostList().addAll(this.hosts);
        this.presenter.updateChainingHost(chainingHost);
    }

    public final void clearHosts() {
        // The size is taken before clearing so the removal notice covers every former row; an
        // empty list gives a zero-length range.
        int size = this.hosts.size();
        this.hosts.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void bindHost(HostViewHolder hostViewHolder, int i) {
        HostViewHolder hostViewHolder2 = hostViewHolder;
        int i2 = i;
        Intrinsics.checkNotNullParameter(hostViewHolder2, "holder");
        Object obj = this.hosts.get(i2);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        Host host = (Host) obj;
        // The title comes from the host's header text and the icon from its OS model type.
        hostViewHolder2.getBinding().hostTitle.setText(host.getHeaderText());
        OsIconProvider.Companion companion = OsIconProvider.Companion;
        HostIconUtil.OsModelType osModelType = host.getOsModelType();
        Intrinsics.checkNotNullExpressionValue(osModelType, "getOsModelType(...)");
        Drawable drawable = companion.getIcon(osModelType, this.context);
        hostViewHolder2.getBinding().meltaRen.setImageDrawable(drawable);
        // The index is read when the click happens, so it matches the row's current position.
        hostViewHolder2.getBinding().removeHostButton.setOnClickListener(view -> {
            int position = hostViewHolder2.getAdapterPosition();
            // NO_POSITION means the row is no longer bound to an item, for example while it is
            // being removed, so the click is ignored.
            if (position != RecyclerView.NO_POSITION) {
                onRemoveClicked(this, position, view);
            }
        });
    }

    @Override
    public HostViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewGroup viewGroup2 = viewGroup;
        Intrinsics.checkNotNullParameter(viewGroup2, "parent");
        // Inflates without attaching to the parent, since RecyclerView attaches rows itself.
        ChainingHostItemBinding inflate = ChainingHostItemBinding.inflate(LayoutInflater.from(viewGroup2.getContext()), viewGroup2, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new HostViewHolder(inflate);
    }

    public final void setItems(ArrayList arrayList) {
        ArrayList arrayList2 = arrayList;
        Intrinsics.checkNotNullParameter(arrayList2, "itemsList");
        // Replaces the contents with the given hosts and issues no change notification itself.
        this.hosts.clear();
        this.hosts.addAll(arrayList2);
    }

    @Override
    public int getItemCount() {
        return this.hosts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only HostViewHolder instances.
        bindHost((HostViewHolder) viewHolder, i);
    }
}
