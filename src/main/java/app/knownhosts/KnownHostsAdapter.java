/*
 * RecyclerView adapter that shows known hosts as rows, each a HostItem pairing a KnownHost with an
 * optional subtitle. The item list and the selection array are supplied by the caller and held by
 * reference. The fragment and this adapter therefore read the same positions and the same
 * selection state. Row views are inflated in onCreateViewHolder and wrapped in HostViewHolder.
 * bindItem fills them by casting the row object and passing its selected and current flags to the
 * holder's bind.
 */
package app.knownhosts;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.selection.SelectableAdapter;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener;
import com.server.auditor.ssh.client.fragments.viewholder.BaseItemViewHolder;
import com.server.auditor.ssh.client.fragments.viewholder.BaseViewHolder;
import com.server.auditor.ssh.client.models.KnownHost;

import java.util.List;

public class KnownHostsAdapter extends SelectableAdapter {
   /**
    * Kept as given and returned unchanged by getSelectedPositions, so selection state lives with
    * whoever supplied the array rather than being rebuilt here.
    */
   private final SparseBooleanArray selectedItems;
   /**
    * Defaults to 300 and is exposed through a getter and setter; the fragment sets it back to 300
    * before each selection toggle.
    */
   private long animationDuration = 300L;
   private List items;
   private HostsAndGroupsListener listener;

   KnownHostsAdapter(SparseBooleanArray selectedItems, List items, HostsAndGroupsListener listener) {
      this.items = items;
      this.listener = listener;
      this.selectedItems = selectedItems;
   }

   /**
    * Linear scan comparing each position's item id with the requested one; returns null instead of
    * an index when no row has that id, so callers must handle null.
    */
   @Override
   protected Integer getPositionForId(long id) {
      for (int i = 0; i < this.items.size(); i++) {
         if (this.getItemId(i) == id) {
            return i;
         }
      }

      return null;
   }

   @Override
   public SparseBooleanArray getSelectedPositions() {
      return this.selectedItems;
   }

   public long getAnimationDuration() {
      return this.animationDuration;
   }

   public void bindItem(BaseItemViewHolder viewHolder, int position) {
      viewHolder.bind((KnownHostsAdapter.HostItem)this.items.get(position), this.isItemSelected(position), this.isCurrentPosition(position));
   }

   @Override
   public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflated with attachToRoot false because RecyclerView attaches holder views itself; the
      // cast requires the layout's root to be a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.new_hosts_recycler_item, parent, false);
      return new KnownHostsAdapter.HostViewHolder(layout, this.listener);
   }

   public void setAnimationDuration(long animationDuration) {
      this.animationDuration = animationDuration;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   /**
    * Uses the host's id as the row id; a position outside the list yields -1 instead of throwing.
    */
   @Override
   public long getItemId(int childAdapterPosition) {
      try {
         return ((KnownHostsAdapter.HostItem)this.items.get(childAdapterPosition)).host.getId();
      } catch (IndexOutOfBoundsException e) {
         return -1L;
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindItem((BaseItemViewHolder)holder, position);
   }

   private static class HostViewHolder extends BaseViewHolder {
      ImageView icon;
      TextView footerText;
      TextView headerText;

      HostViewHolder(View view, HostsAndGroupsListener listener) {
         super(view, listener);
         this.icon = (ImageView)view.findViewById(R.id.imageView);
         this.headerText = (TextView)view.findViewById(R.id.header_text);
         this.footerText = (TextView)view.findViewById(R.id.footer_text);
      }

      @Override
      protected void bindData(Object item, boolean isSelected) {
         this.bindHost((KnownHostsAdapter.HostItem)item, isSelected);
      }

      protected void bindHost(KnownHostsAdapter.HostItem hostItem, boolean isSelected) {
         String hostName = hostItem.host.getHost().replace("[", "").replace("]", "");
         this.headerText.setText(hostName);
         this.icon.setImageResource(R.drawable.ic_known_hosts_oval);
         this.footerText.setText(hostItem.subtitle);
         this.footerText.setEllipsize(TextUtils.TruncateAt.END);
         // TextUtils.isEmpty treats null and "" alike, so a missing subtitle collapses the footer
         // with GONE instead of leaving a blank line.
         if (!TextUtils.isEmpty(hostItem.subtitle)) {
            this.footerText.setVisibility(View.VISIBLE);
         } else {
            this.footerText.setVisibility(View.GONE);
         }

      }
   }

   public static class HostItem {
      public KnownHost host;
      String subtitle;

      public HostItem(KnownHost host, String subtitle) {
         this.host = host;
         this.subtitle = subtitle;
      }
   }
}
