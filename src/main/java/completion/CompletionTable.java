/*
 * Binds up to three completion items into the rows of a table layout and moves keyboard focus
 * among them. bindViews must run first: it looks up the three rows and their text views and reads
 * the theme text color used to highlight the typed prefix. refresh hides every row, then fills one
 * row per item, marking the first highlightLength characters bold and colored and prefixing
 * snippet items. Clicking a row reports its index to the ItemClickListener.
 */
package completion;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import autocomplete.TextSegment;

import com.server.auditor.ssh.client.R;

import java.util.List;

import app.utils.ThemeUtils;

public class CompletionTable {

    private TextView[] textViews;
    private TableRow[] rows;
    /**
     * refresh binds one row per entry and only three rows exist, so this list must hold at most
     * three entries; refresh reads whatever it contains at that time.
     */
    private List items;
    private int highlightLength = 0;
    private int highlightColor = 0;
    private ItemClickListener itemClickListener;
    private TableLayout tableLayout;

    public CompletionTable(List items) {
        this.items = items;
    }

    private void onItemClicked(int pos, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(pos);
        }
    }

    private void bindRow(int row) {
        TextSegment item = getItem(row);
        SpannableStringBuilder result = new SpannableStringBuilder(item.getText());
        // When the text is shorter than highlightLength, no highlight is applied at all. Example:
        // length 2 on "ls -la" highlights "ls".
        if (result.length() >= highlightLength) {
            result.setSpan(
                    new ForegroundColorSpan(highlightColor), 0, highlightLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            result.setSpan(
                    new StyleSpan(Typeface.BOLD), 0, highlightLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        // The prefix is inserted after the exclusive spans are set, so the highlight shifts right
        // with the original text and "Snippet: " itself stays plain.
        if (item.hasParentId()) {
            result.insert(0, "Snippet: ");
        }

        textViews[row].setText(result, TextView.BufferType.SPANNABLE);
        rows[row].setVisibility(View.VISIBLE);
        // The listener captures the row index, so a click reports the position of the item in
        // items.
        rows[row].setOnClickListener(view -> onItemClicked(row, view));
    }

    /**
     * Clicking the focused row runs its click listener, which reports that row's index; with
     * nothing focused, nothing happens.
     */
    public void selectFocusedItem() {
        View focused = tableLayout.getFocusedChild();
        if (focused != null) {
            focused.performClick();
        }
    }

    public int getItemCount() {
        return items.size();
    }

    public TextSegment getItem(int position) {
        return (TextSegment) items.get(position);
    }

    /**
     * Hidden rows don't count, because refresh sets unused rows to GONE.
     */
    public boolean hasFocusedItem() {
        View focused = tableLayout.getFocusedChild();
        return (focused != null) && (focused.getVisibility() == View.VISIBLE);
    }

    public void bindViews(TableLayout completionTable) {
        highlightColor = ThemeUtils
                .resolveThemeAttribute(completionTable.getContext(), android.R.attr.textColor);
        tableLayout = completionTable;
        rows = new TableRow[3];
        textViews = new TextView[3];
        rows[0] = tableLayout.findViewById(R.id.row1);
        rows[1] = tableLayout.findViewById(R.id.row2);
        rows[2] = tableLayout.findViewById(R.id.row3);

        textViews[0] = tableLayout.findViewById(R.id.row1_text1);
        textViews[1] = tableLayout.findViewById(R.id.row2_text1);
        textViews[2] = tableLayout.findViewById(R.id.row3_text1);

        completionTable.requestFocus();
    }

    public void refresh() {
        for (TableRow tableRow : rows) {
            tableRow.setVisibility(View.GONE);
        }
        for (int i = 0; i < items.size(); ++i) {
            bindRow(i);
        }
        if (tableLayout.getFocusedChild() != null) {
            tableLayout.requestFocus();
        }
    }

    /**
     * With nothing focused, the first row takes focus. Otherwise focus moves to the next focusable
     * view below, and stays where it is when there is none. focusPrevious does the same upward and
     * also starts at the first row.
     */
    public void focusNext() {
        View view = tableLayout.getFocusedChild();
        if (view == null) {
            tableLayout.getChildAt(0).requestFocus();
            return;
        }
        View next = view.focusSearch(View.FOCUS_DOWN);
        if (next != null) {
            next.requestFocus();
        }
    }

    public void focusPrevious() {
        View view = tableLayout.getFocusedChild();
        if (view == null) {
            tableLayout.getChildAt(0).requestFocus();
            return;
        }
        View next = view.focusSearch(View.FOCUS_UP);
        if (next != null) {
            next.requestFocus();
        }
    }

    public void requestFocusOnTable() {
        tableLayout.requestFocus();
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public void setHighlightLength(int length) {
        highlightLength = length;
    }
}
