/*
 * Row holder for a snippet item that can be dragged and highlighted. On bind it reads the
 * snippet's title and script and asks the static factory to turn the parsed script structure into
 * styled text. It then chooses a one-line layout when title and script are equal, or a
 * title-plus-script layout when they differ. Search terms given to setHighlights are stored and
 * used to colour the header on each later bind.
 */
package app.packagelist;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.snippets2.SnippetsPackagesAdapter;
import app.ui.binding.SnippetHolderItemBinding;
import app.utils.RegexColorizer;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener;
import com.server.auditor.ssh.client.fragments.viewholder.BaseViewHolder;
import com.server.auditor.ssh.client.interactors.snippets.SnippetScriptStructureParser;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructure;
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructureType;
import com.server.auditor.ssh.client.widget.textview.TextRoundedBgAnnotation;

public final class SnippetViewHolder extends BaseViewHolder {

    /**
     * Single shared factory instance; it keeps no fields, so every holder can use it.
     */
    public static final SnippetTextFactory FACTORY = new SnippetTextFactory(null);

    public static final class SnippetTextFactory {
        public SnippetTextFactory(DefaultConstructorMarker marker) {
            this();
        }

        private SnippetTextFactory() {}

        /**
         * Returns null when the parsed structure is null or empty, so callers fall back to the
         * plain script. Otherwise it appends every part in order and marks the variable parts.
         */
        @Nullable
        public final Editable buildScriptText(@NonNull SnippetItem item) {
            var result = SnippetScriptStructureParser.Companion.parse(item.getScriptStructure());
            if (result != null && !result.isEmpty()) {
                var text = new SpannableStringBuilder();
                var func = SnippetScriptStructureType.VARIABLE;

                for (Object o : result) {
                    var snippet = (SnippetScriptStructure) o;
                    if (snippet.getType() == func) {
                        // variables are padded with non-breaking spaces and drawn on a rounded background
                        String varText = String.format("\u00a0\u00a0%s\u00a0\u00a0", snippet.getContent());
                        text.append(varText);
                        TextRoundedBgAnnotation span = new TextRoundedBgAnnotation(null, null, null, null, null, 31, null);
                        // The span covers exactly the padded text just appended. For example, with
                        // 5 characters already present and content "host", the padded piece has 8
                        // characters, so start is 13 - 8 = 5 and end is 13.
                        int start = text.length() - varText.length();
                        int end = text.length();
                        // Exclusive on both ends, so text appended next to a variable later does
                        // not extend its background.
                        int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
                        text.setSpan(span, start, end, flags);
                    } else {
                        text.append(snippet.getContent());
                    }
                }

                return text;
            } else return null;
        }
    }

    public static final int $stable = 8;

    @NonNull
    private final SnippetHolderItemBinding binding;
    /**
     * Search terms used to colour the header. The array starts empty, so there is no colouring
     * until setHighlights replaces it.
     */
    @NonNull
    private String[] highlights;

    public SnippetViewHolder(@NonNull SnippetHolderItemBinding binding,
                             @NonNull HostsAndGroupsListener onItemInteractListener,
                             @NonNull View.OnDragListener onItemDragListener) {
        super(binding.getRoot(), onItemInteractListener);

        this.binding = binding;
        highlights = new String[0];

        // The drag listener is attached to the whole row root.
        binding.getRoot().setOnDragListener(onItemDragListener);
    }

    @Override
    public void bind(@NonNull Object item, boolean isSelected) {
        bindSnippet((SnippetsPackagesAdapter.AdapterItem) item, isSelected);
    }

    public final void setHighlights(@NonNull String[] highlights) {
        this.highlights = highlights;
    }

    protected void bindSnippet(@NonNull SnippetsPackagesAdapter.AdapterItem adapterItem, boolean isSelected) {
        Editable scriptText;
        String titleText;
        String footerText;
        SnippetItem item = adapterItem.snippetItem;

        titleText = item.getTitle();
        footerText = item.getScript();
        boolean dirty = item.isShared();

        scriptText = FACTORY.buildScriptText(item);

        // Null-safe equality of title and script. When they match, the script is shown once in the
        // header and the footer is hidden.
        if (Intrinsics.areEqual(titleText, footerText)) {
            // Prefers the styled script text and falls back to the title when the structure gave
            // nothing.
            var headerText = new SpannableStringBuilder(scriptText != null ? scriptText : titleText);
            if (highlights.length != 0) {
                headerText = RegexColorizer.getSpannableStringBuilder(highlights, headerText);
                // Throws if the colorizer returns null.
                Intrinsics.checkNotNullExpressionValue(headerText, "getSpannableStringBuilder(...)");
            }

            binding.headerText.setText(headerText, TextView.BufferType.SPANNABLE);
            View footTextView = binding.footerText;
            Intrinsics.checkNotNullExpressionValue(footTextView, "footerText");
            // Visibility is set explicitly in both branches because a reused holder may still
            // carry the other branch's state.
            footTextView.setVisibility(View.GONE);
        } else {
            // Only the title is colourized here; highlights never reach the footer script.
            var headerText = new SpannableStringBuilder(titleText);
            if (highlights.length != 0) {
                headerText = RegexColorizer.getSpannableStringBuilder(highlights, headerText);
                Intrinsics.checkNotNullExpressionValue(headerText, "getSpannableStringBuilder(...)");
            }

            binding.headerText.setText(headerText);
            binding.footerText.setText(scriptText != null ? scriptText : footerText, TextView.BufferType.SPANNABLE);
            View footTextView2 = binding.footerText;
            Intrinsics.checkNotNullExpressionValue(footTextView2, "footerText");
            footTextView2.setVisibility(View.VISIBLE);
        }

        // Every snippet row gets the same oval icon.
        binding.swivelCheck.getIcon().setImageResource(R.drawable.ic_snippet_oval);
    }
}
