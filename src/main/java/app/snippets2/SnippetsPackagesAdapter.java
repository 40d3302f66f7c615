/*
 * RecyclerView adapter for a mixed list of section headers, snippets and packages, each wrapped in
 * an AdapterItem whose filled field decides its view type. onCreateViewHolder builds a holder for
 * each type. bindViewHolder pushes the current search terms into snippet and package holders
 * before it binds them. Selection lives in a SparseBooleanArray shared with the caller, and stable
 * ids hash the header title or a type-prefixed snippet or package id. Package holders also have a
 * scale-and-alpha effect driven by highlight and unhighlight, while highlightedId is only stored
 * and returned here.
 */
package app.snippets2;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener;
import com.server.auditor.ssh.client.fragments.viewholder.BaseItemViewHolder;
import com.server.auditor.ssh.client.fragments.viewholder.BaseViewHolder;
import com.server.auditor.ssh.client.models.PackageItem;
import com.server.auditor.ssh.client.models.SnippetItem;

import java.util.ArrayList;
import java.util.List;

import app.packagelist.SnippetViewHolder;

import app.ui.binding.SnippetHolderItemBinding;

import app.utils.RegexColorizer;

import app.selection.SelectableAdapter;

import app.ui.viewholders.HeaderViewHolder;

public class SnippetsPackagesAdapter extends SelectableAdapter {
    private final View.OnDragListener dragListener;
    private final HostsAndGroupsListener itemListener;
    private final SparseBooleanArray selectedItems;
    /**
     * Starts empty, so package titles stay uncolored until setSearchTerms is called; the same
     * array is handed to each holder on bind.
     */
    private String[] searchTerms = new String[0];
    private long highlightedId;
    private List<AdapterItem> items = new ArrayList<>();

    /**
     * The selection array is shared with the caller and returned by getSelectedPositions.
     */
    SnippetsPackagesAdapter(final SparseBooleanArray selectedItems,
                            List<AdapterItem> items,
                            HostsAndGroupsListener newListener,
                            View.OnDragListener dragListener) {
        this.items = items;
        this.itemListener = newListener;
        this.dragListener = dragListener;
        this.selectedItems = selectedItems;
        setHasStableIds(true);
    }

    @Override
    protected Integer getPositionForId(final long id) {
        // Linear search by stable id that returns null when no position has that id.
        for (int index = 0; index < items.size(); index++) {
            if (getItemId(index) == id) {
                return index;
            }
        }
        return null;
    }

    @Override
    public SparseBooleanArray getSelectedPositions() {
        return this.selectedItems;
    }

    public long getHighlightedId() {
        return highlightedId;
    }

    /**
     * Takes effect only on the next bind; rows already bound keep their old coloring until they
     * are rebound.
     */
    public void setSearchTerms(String[] searchTerms) {
        this.searchTerms = searchTerms;
    }

    /**
     * Each constructor sets exactly one field. getViewType checks the snippet first, then the
     * package, so any item with both of those null is treated as a header.
     */
    public static class AdapterItem {
        public SnippetItem snippetItem;
        public PackageItem packageItem;
        public String headerTitle;

        public AdapterItem(SnippetItem snippetItem) {
            this.snippetItem = snippetItem;
        }

        public AdapterItem(String headerTitle) {
            this.headerTitle = headerTitle;
        }

        public AdapterItem(PackageItem packageItem) {
            this.packageItem = packageItem;
        }

        // 0: snippet, 1: package, -1: header
        public int getViewType() {
            if (snippetItem != null) return 0;
            if (packageItem != null) return 1;
            return -1;
        }

        /**
         * Example: two headers titled "Recent" are equal, and two headers with null titles are
         * also equal; a header never equals a snippet.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof AdapterItem)) {
                return false;
            }
            AdapterItem ai = (AdapterItem) o;
            // Items of different view types are never equal; otherwise their contents are compared.
            if (getViewType() != ai.getViewType()) {
                return false;
            }
            return (snippetItem != null && snippetItem.equals(ai.snippetItem)) ||
                    (packageItem != null && packageItem.equals(ai.packageItem)) ||
                    (getViewType() == -1 && TextUtils.equals(headerTitle, ai.headerTitle));
        }
    }

    /**
     * The terms are pushed before bind because holders read them while binding; the selected and
     * current flags come from isItemSelected and isCurrentPosition.
     */
    public void bindViewHolder(final BaseItemViewHolder holder, int position) {
        if (holder instanceof SnippetViewHolder) {
            ((SnippetViewHolder) holder).setHighlights(searchTerms);
        }else if (holder instanceof PackageItemViewHolder){
            ((PackageItemViewHolder) holder).setSearchTerms(searchTerms);
        }
        holder.bind(items.get(position), isItemSelected(position), isCurrentPosition(position));
    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returned as null for any view type other than -1, 0 or 1.
        BaseItemViewHolder viewHolder = null;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case -1:
                View view = inflater.inflate(R.layout.snippets_header, parent, false);
                viewHolder = new SnippetHeaderViewHolder(view);
                break;
            case 0:
                SnippetHolderItemBinding snippetHolderItemBinding = SnippetHolderItemBinding.inflate(inflater, parent, false);

                viewHolder = new SnippetViewHolder(snippetHolderItemBinding, itemListener, dragListener);
                break;
            case 1:
                // Reuses the generic row layout, hides its extra clickable area, and makes the
                // header and footer truncate with an ellipsis at the end.
                ConstraintLayout packageView = (ConstraintLayout) inflater.inflate(R.layout.new_hosts_recycler_item, parent, false);
                TextView header = packageView.findViewById(R.id.header_text);
                TextView footer = packageView.findViewById(R.id.footer_text);
                packageView.findViewById(R.id.additional_clickable_info).setVisibility(View.GONE);

                // findViewById returns null when the id is absent from the inflated layout, hence
                // the checks.
                if (header != null) {
                    header.setEllipsize(TextUtils.TruncateAt.END);
                }
                if (footer != null) {
                    footer.setEllipsize(TextUtils.TruncateAt.END);
                }
                viewHolder = new PackageItemViewHolder(packageView, itemListener, dragListener);
                break;
        }
        return viewHolder;
    }

    /**
     * Header rows show only the title and ignore the selected and search flags.
     */
    private static class SnippetHeaderViewHolder extends HeaderViewHolder {
        SnippetHeaderViewHolder(View headerView) {
            super(headerView);
        }

        @Override
        public void bind(Object header, boolean selected, boolean search) {
            bindHeader((AdapterItem) header, selected, search);
        }

        public void bindHeader(final AdapterItem headerItem, boolean selected, boolean search) {
            getHeaderText().setText(headerItem.headerTitle);
        }
    }

    /**
     * Alpha 1 makes setScaleAndAlpha animate back to base scale, or skip the animation if the row
     * is already at base scale.
     */
    public void unhighlight(PackageItemViewHolder v) {
        v.setScaleAndAlpha(1f);
    }

    /**
     * Only stores the id; within this adapter only getHighlightedId reads it.
     */
    public void setHighlightedId(long id) {
        this.highlightedId = id;
    }

    /**
     * Fades the row to 0.8 alpha and animates it to 1.05 scale from its last scale target.
     */
    public void highlight(PackageItemViewHolder v) {
        v.setScaleAndAlpha(0.8f);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A snippet and a package that share numeric id 5 hash different strings, "snippet5" and
     * "package5"; a header's id is the hash of its title.
     */
    @Override
    public long getItemId(int position) {
        try {
            int viewType = getItemViewType(position);
            if (viewType == -1)
                return items.get(position).headerTitle.hashCode();
            else if (viewType == 0)
                return ("snippet" + items.get(position).snippetItem.getId()).hashCode();
            else
                return ("package" + items.get(position).packageItem.getId()).hashCode();
        } catch (IndexOutOfBoundsException e) {
            // Position is out of range: report no id
        }
        return RecyclerView.NO_ID;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseItemViewHolder) holder, position);
    }

    /**
     * Package row holder: binds the label, snippet count and icon, and keeps its own scale state
     * so repeated highlight calls animate from the last target.
     */
    public static class PackageItemViewHolder extends BaseViewHolder {
        private final long animationDuration = 200;
        private final float baseScale = 1f;
        private final float enlargedScale = 1.05f;
        private final float restScale = 1f;
        private final float restAlpha = 1f;
        private final float pivot = 0.5f;

        ImageView imageView;
        TextView headerView;
        TextView footerView;

        /**
         * Tracks the target of the last scale animation, because fillAfter draws the view at that
         * scale without changing its scale properties.
         */
        private float currentScale = baseScale;
        private String[] searchTerms = new String[0];

        PackageItemViewHolder(View itemView, HostsAndGroupsListener listener, View.OnDragListener dragListener) {
            super(itemView, listener);

            itemView.setOnDragListener(dragListener);
            imageView = itemView.findViewById(R.id.imageView);
            headerView = itemView.findViewById(R.id.header_text);
            footerView = itemView.findViewById(R.id.footer_text);
        }

        /**
         * A pivot of 0.5 relative to the view scales it around its centre. fillAfter keeps the end
         * scale after the 200 ms run, and currentScale is set right away so the next call starts
         * from this target.
         */
        private void animateScale(View view, Float from, Float to) {
            ScaleAnimation scale = new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, this.pivot, Animation.RELATIVE_TO_SELF, this.pivot);
            scale.setFillAfter(true);
            scale.setDuration(animationDuration);
            currentScale = to;
            view.startAnimation(scale);
        }

        @Override
        public void bind(Object objectToBind, boolean needToHighlight) {
            bindPackage((AdapterItem) objectToBind, needToHighlight);
        }

        /**
         * Only an alpha of exactly 1 counts as rest and shrinks the row back to baseScale if
         * needed. Any other alpha animates to enlargedScale, even when the row is already there.
         */
        public void setScaleAndAlpha(Float alpha) {
            if (alpha.floatValue() == 1f) {
                float scale = this.currentScale;
                if (scale != this.baseScale) {
                    animateScale(itemView, scale, this.baseScale);
                }
            } else {
                animateScale(itemView, this.currentScale, this.enlargedScale);
            }
            itemView.setAlpha(alpha);
        }

        public void setSearchTerms(String[] terms) {
            this.searchTerms = terms;
        }

        public void bindPackage(SnippetsPackagesAdapter.AdapterItem adapterItem, boolean needToHighlight) {
            PackageItem packageItem = adapterItem.packageItem;
            SpannableStringBuilder itemTitle = new SpannableStringBuilder(packageItem.getLabel());
            packageItem.isShared();
            // Matches are colored only when there are terms, and the builder is replaced by
            // whatever RegexColorizer returns.
            itemTitle = searchTerms.length > 0 ? RegexColorizer.colorMatches(searchTerms, itemTitle) : itemTitle;
            headerView.setText(itemTitle);

            // plurals
            String snippetPlurals = itemView.getContext().getResources().getQuantityString(R.plurals.packages_footer_plurals, packageItem.getSnippetsCount(), packageItem.getSnippetsCount());
            // The snippet count above serves both as the plural quantity and as the format
            // argument, so a count of 1 selects the singular form with 1 filled in.
            footerView.setText(snippetPlurals);
            imageView.setImageResource(R.drawable.ic_package);
        }
    }
}
