/*
 * Binds one terminal connection card: a title and footer from the connection's alias and address,
 * an OS icon, an optional live terminal preview tinted with the connection's color scheme, and an
 * optional snippet run status. bindItem calls these steps in a fixed order, and later steps
 * overwrite earlier ones. bindTitle writes the footer first, then the short label or the snippet
 * status replaces it. updateSnippetStatus can override the white background and close-button state
 * set by updatePreview. Snippet status is read from SessionManager by connection id, where -1
 * means the run has not finished. The close button reports its adapter position to the
 * TerminalItemListener.
 */
package app.lifecycle.flow;

import app.di.ServiceContainer;
import app.di.ServiceLocator;
import app.sync4.ConnectionLabels;
import app.terminal2.TerminalSchemeRepository;
import app.session3.SessionIndexHolder;
import app.crashreport.Logger2;
import app.utils.HostAddressFormatter;
import app.utils.ThemeUtils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valmenex.terminal.sessions.common.base.BaseTerminalSession;
import com.valmenex.terminal.view.TerminalPreviewView;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.fragments.viewholder.BaseViewHolder;
import com.server.auditor.ssh.client.hostinfo.HostIconUtil;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.BaseConnection;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.widget.DashRectangleView;

import java.net.URI;
import java.util.List;

class TerminalConnectionViewHolder extends BaseViewHolder {
    boolean showPreview;
    TerminalPreviewView preview;
    DashRectangleView progressView;
    View exitStatusView;
    ConstraintLayout bottomPart;
    TextView headerText;
    TextView footerText;
    ImageView meltaRen;
    AppCompatImageView closeButton;
    View backgroundHolder;
    TextView emptyPreviewText;
    View topPreview;
    View bottomPreview;
    boolean hasHostId;
    /**
     * Both lists are read once, when the holder is built, and passed to ConnectionLabels, so later
     * changes are not seen by this holder.
     */
    private List hostItems = ServiceContainer.getInstance().getTagDBAdapter().getItemListWhichNotDeleted();
    private List groupItems = ServiceContainer.getInstance().getTagHostDBAdapter().getItemListWhichNotDeleted();
    TerminalSchemeRepository colorSchemeParser;
    boolean showCloseButton;
    boolean showSnippetStatus;

    /**
     * showClose only hides the close button up front. Binding may later show or hide it again
     * depending on whether the session still exists.
     */
    TerminalConnectionViewHolder(final View itemView, final TerminalsAdapter.TerminalItemListener itemClickListener,
                                 boolean showPreview, boolean showClose, boolean showSnippetStatus) {
        super(itemView, itemClickListener);
        this.showPreview = showPreview;
        this.showSnippetStatus = showSnippetStatus;
        this.showCloseButton = showClose;
        closeButton = (AppCompatImageView) itemView.findViewById(R.id.circle_close_button);
        preview = (TerminalPreviewView) itemView.findViewById(R.id.preview_image);
        progressView = (DashRectangleView) itemView.findViewById(R.id.round_rect_progress);
        exitStatusView = itemView.findViewById(R.id.exit_status);

        backgroundHolder = itemView.findViewById(R.id.terminal_item_background_holder);
        emptyPreviewText = (TextView) itemView.findViewById(R.id.empty_preview);
        bottomPart = (ConstraintLayout) itemView.findViewById(R.id.bottom_part_of_item);
        topPreview = itemView.findViewById(R.id.top_part_of_preview);
        bottomPreview = itemView.findViewById(R.id.bottom_part_of_preview);
        meltaRen = (ImageView) itemView.findViewById(R.id.imageView);
        headerText = (TextView) itemView.findViewById(R.id.header_text);
        footerText = (TextView) itemView.findViewById(R.id.footer_text);
        // The position is read at click time rather than captured here, because the holder is
        // reused for other rows.
        closeButton.setOnClickListener(view1 -> TerminalConnectionViewHolder.this.onCloseClick(itemClickListener, view1));
        if (!showClose)
            closeButton.setVisibility(View.GONE);
        colorSchemeParser = ServiceLocator.INSTANCE.getTerminalSchemeRepository();
    }

    private void onCloseClick(TerminalsAdapter.TerminalItemListener itemClickListener, View view) {
        final int position = getBindingAdapterPosition();
        // NO_POSITION occurs while the row is being removed or not yet laid out by the adapter,
        // and the click is then dropped.
        if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
            itemClickListener.onItemClick(position);
        }
    }

    /**
     * Picks one of five looks. Exit 0 is green with the code, Integer.MIN_VALUE is red "refused",
     * and any other code is red with the code. A run not finished with a live session is
     * indeterminate ("running" or "connecting"), and a run not finished with no session is
     * "refused". Any exception is logged, and the card keeps what was already bound.
     */
    private void updateSnippetStatus(Connection conn) {
        Context context = itemView.getContext();
        try {
            BaseTerminalSession session = SessionManager.getInstance().getTerminalSession(conn.getId().intValue());
            SessionIndexHolder snippetStatus = SessionManager.getInstance().getSnippetExecutionResult(conn.getId().intValue());
            // -1 is the not-finished marker, the same one ExecuteSnippetView uses to decide when a
            // session counts as done.
            if (snippetStatus != null && snippetStatus.getChannelIndex() != -1) {

                if (snippetStatus.getChannelIndex() == 0) {
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setColor(ContextCompat.getColor(itemView.getContext(), R.color.palette_green));
                    progressView.setProgress(1);
                    // The text views are only written when footerText exists; the progress color
                    // and fill are set regardless.
                    if (footerText != null) {
                        String status = context.getString(R.string.snippet_status_exit_code, snippetStatus.getChannelIndex());
                        footerText.setText(status);
                        emptyPreviewText.setVisibility(View.VISIBLE);
                        emptyPreviewText.setText(status);
                    }
                } else if (snippetStatus.getChannelIndex() == Integer.MIN_VALUE) {  // Exit status of connection refused
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setColor(ContextCompat.getColor(itemView.getContext(), R.color.palette_red));
                    progressView.setProgress(1);
                    if (footerText != null) {
                        footerText.setText(R.string.snippet_status_connection_refused);
                        emptyPreviewText.setVisibility(View.VISIBLE);
                        emptyPreviewText.setText(R.string.snippet_status_connection_refused);
                    }
                } else {
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setColor(ContextCompat.getColor(itemView.getContext(), R.color.palette_red));
                    progressView.setProgress(1);
                    if (footerText != null) {
                        String status = context.getString(R.string.snippet_status_exit_code, snippetStatus.getChannelIndex());
                        footerText.setText(status);
                        emptyPreviewText.setVisibility(View.VISIBLE);
                        emptyPreviewText.setText(status);
                    }
                }

            } else {
                if (session != null) {
                    if (footerText != null) {
                        progressView.setVisibility(View.VISIBLE);
                        progressView.setIndeterminate(true);
                        exitStatusView.setVisibility(View.GONE);
                        // Connected means the script is running. Before that, the connecting text
                        // is also shown in the empty preview area.
                        if (session.isConnected()) {
                            footerText.setText(R.string.snippet_status_running_snippet);
                            emptyPreviewText.setVisibility(View.GONE);
                        } else {
                            footerText.setText(R.string.progressdialog_connecting);
                            emptyPreviewText.setVisibility(View.VISIBLE);
                            emptyPreviewText.setText(R.string.progressdialog_connecting);
                        }
                    }
                } else {
                    // The red full progress is set, then hidden again when footerText exists,
                    // leaving the exit status view as the indicator.
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setColor(ContextCompat.getColor(itemView.getContext(), R.color.palette_red));
                    progressView.setProgress(1);
                    if (footerText != null) {
                        progressView.setVisibility(View.GONE);
                        exitStatusView.setVisibility(View.VISIBLE);
                        emptyPreviewText.setVisibility(View.VISIBLE);
                        emptyPreviewText.setText(R.string.snippet_status_connection_refused);
                        footerText.setText(R.string.snippet_status_connection_refused);
                    }
                }
            }

            // Runs after the status branch, so a card whose session is gone loses its close button
            // and turns grey, overriding the white set by updatePreview.
            if (session == null) {
                closeButton.setVisibility(View.GONE);
                backgroundHolder.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.palette_light_grey_5));
            } else if (showCloseButton) {
                closeButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger2.INSTANCE.captureThrowable(e);
        }
    }

    @Override
    protected void onBindItem(Object item, boolean isForcefullyUncollapsed) {
        bindItem((TerminalsAdapter.ListItem) item, isForcefullyUncollapsed);
    }

    /**
     * The alias wins the header. Alias "db" shows "db" above the formatted address, while an empty
     * alias puts the address in the header and blanks the footer. A null uri becomes an empty
     * address.
     */
    void bindTitle(URI uri, String alias) {
        String host;
        if (uri != null) {
            host = HostAddressFormatter.formatUri(uri);
        } else {
            host = "";
        }
        if (TextUtils.isEmpty(alias)) {
            headerText.setText(host);
            footerText.setText("");
        } else {
            headerText.setText(alias);
            footerText.setText(host);
        }
    }

    /**
     * Resets the background to white first, so a reused holder that was greyed for a closed
     * session starts fresh.
     */
    void updatePreview(final Connection connection) {
        backgroundHolder.setBackgroundColor(
                ContextCompat.getColor(itemView.getContext(), R.color.palette_white)
        );
        if (showPreview) {
            bottomPart.setBackgroundResource(R.drawable.terminal_layout_under_preview);
        } else {
            bottomPart.setBackgroundResource(R.drawable.clickable_layout_bg);
        }
        if (showPreview) {
            try {
                BaseTerminalSession session = SessionManager.getInstance().getTerminalSession(connection.getId().intValue());
                // With no session the preview has nothing to draw, so the placeholder text is
                // shown.
                if (session == null) {
                    emptyPreviewText.setVisibility(View.VISIBLE);
                } else {
                    emptyPreviewText.setVisibility(View.GONE);
                }
                preview.setTerminalSessionId(connection.getId().intValue());
                preview.setAttachedView(true);
                preview.setVisibility(View.VISIBLE);

                String currentTheme = connection.getColorScheme();
                // Falls back to TerminalsAdapter.colorSchemeName when the connection names no
                // scheme; getSchemeOrFallback then handles names the repository does not know.
                String schemeName = TextUtils.isEmpty(currentTheme) ? TerminalsAdapter.colorSchemeName : currentTheme;

                int color = colorSchemeParser.getSchemeOrFallback(schemeName)
                        .getBackgroundColor(-1);

                preview.setBackgroundColor(color);

                topPreview.setBackgroundResource(R.drawable.terminal_layout_top_preview);
                bottomPreview.setBackgroundResource(R.drawable.terminal_layout_bottom_preview);

                // These casts hold only if the drawables just set load as GradientDrawable;
                // otherwise the ClassCastException is caught and logged below.
                GradientDrawable topBackground = (GradientDrawable) topPreview.getBackground();
                GradientDrawable bottomBackground = (GradientDrawable) bottomPreview.getBackground();

                // Tinting the top and bottom strips with the preview's background color makes the
                // frame match the terminal.
                topBackground.setColor(color);
                bottomBackground.setColor(color);

                preview.requestLayout();
            } catch (Exception e) {
                Logger2.INSTANCE.captureThrowable(e);
            }
        }

        if (showPreview) {
            // An invisible preview hides its whole container; any other state shows the container.
            if (preview.getVisibility() == View.INVISIBLE) {
                ((View) preview.getParent()).setVisibility(View.GONE);
            } else {
                ((View) preview.getParent()).setVisibility(View.VISIBLE);
            }
            // The header is white over the preview and uses the theme text color otherwise; the
            // close icon variant follows the same choice.
            headerText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.palette_white));
            closeButton.setImageResource(R.drawable.ic_circled_close_transparent);
        } else {
            ((View) preview.getParent()).setVisibility(View.GONE);
            headerText.setTextColor(ThemeUtils.resolveThemeAttribute(
                    itemView.getContext(),
                    android.R.attr.textColor
            ));
            closeButton.setImageResource(R.drawable.ic_circled_close);
        }
        // Hides the close button once SessionManager no longer has the session. On rebind it is
        // shown again only if the holder was created with showClose.
        if (SessionManager.getInstance().getTerminalSession(connection.getId().intValue()) == null) {
            closeButton.setVisibility(View.GONE);
        } else if (showCloseButton) {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With snippet status on, the footer is left for updateSnippetStatus; otherwise it shows
     * ConnectionLabels' short label.
     */
    void updateFooterText(final Connection connection, final ConnectionLabels labels, final List groups, final List hosts) {
        if (!showSnippetStatus) {
            footerText.setText(labels.getShortLabel(connection, groups, hosts));
        }
    }

    /**
     * Uses the saved host's OS icon when one exists. Without a saved host, local connections get
     * the local terminal icon, and any other connection is cast to ActiveConnection for its own OS
     * type.
     */
    void bindIcon(Connection connection) {
        HostDBModel host = null;
        if (connection.getHostId() != null) {
            host = ServiceContainer.getInstance().getHostsDBAdapter().getItemByLocalId(connection.getHostId());
        }
        BaseTerminalSession session = SessionManager.getInstance().getTerminalSession(
                connection.getId().intValue()
        );
        if (host == null) {
            if (connection.getType() == ConnectionType.local) {
                meltaRen.setImageDrawable(HostIconUtil.LOCAL_TERMINAL_ICON.getDrawable(itemView.getContext()));
                return;
            }
            ActiveConnection activeConnection = (ActiveConnection) connection;
            meltaRen.setImageDrawable(HostIconUtil.getOsIcon(activeConnection.getOsModelType()).getDrawable(itemView.getContext()));
        } else {
            meltaRen.setImageDrawable(HostIconUtil.getOsIcon(host.getOsModelType()).getDrawable(itemView.getContext()));
        }
    }

    /**
     * Only ActiveConnectionItem rows are bound; any other ListItem leaves the holder as it was.
     */
    protected void bindItem(TerminalsAdapter.ListItem listItem, boolean isForcefullyUncollapsed) {
        if (listItem instanceof TerminalsAdapter.ActiveConnectionItem) {
            Connection connection = ((TerminalsAdapter.ActiveConnectionItem) listItem).connection;

            bindTitle(connection.getUri(), connection.getAlias());

            hasHostId = connection.getHostId() != null;

            ConnectionLabels labels = new ConnectionLabels();

            bindIcon(connection);

            // Passes groupItems and hostItems in that order, to match the groups and hosts
            // parameters.
            updateFooterText(connection, labels, groupItems, hostItems);

            updatePreview(connection);
            if (showSnippetStatus) {
                updateSnippetStatus(connection);
            }
        }
    }
}
