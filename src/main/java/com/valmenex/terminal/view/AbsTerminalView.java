package com.valmenex.terminal.view;

import app.terminal.TerminalSession;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.valmenex.termius.libtermius.wrappers.SessionManager;

import app.terminal2.TerminalSettings;

public abstract class AbsTerminalView extends View {
    private TerminalSettings terminalSettings;

    private boolean attached;

    private Integer terminalSessionId = null;

    public AbsTerminalView(Context context) {
        super(context);

        init();
    }

    public AbsTerminalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    public AbsTerminalView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    protected void init() {
    }

    /**
     * Should be called when you need to recalculate the number of rows & columns in the terminal and
     * then resize the terminal.
     * Usually you should call this method when metrics or parameters changed:
     * font type, font size, width and height of <TerminalView>.
     *
     * @return true if terminal recalculated and resize otherwise return false
     */
    protected boolean resizeTerminal() {
        // Rows and columns are read before any metrics update, so they reflect the current
        // settings and measured size.
        final int rows = getRows();
        final int columns = getColumns();

        // A zero row or column count means the view has not been measured yet, so resizing is
        // skipped and false is returned.
        if (rows != 0 && columns != 0) {
            updateMetrics();
            if (hasSession())
                return getCurrentTerminalSession().resize2(rows, columns,
                        getTerminalWidth(), getTerminalHeight());
        }

        return false;
    }

    /**
     * True only when an id is set and the session manager still resolves it, so a stale id counts
     * as no session.
     */
    public boolean hasSession() {
        return getTerminalSessionId() != null && SessionManager.getInstance().getTerminalSession(getTerminalSessionId()) != null;
    }

    protected abstract void updateMetrics();

    /**
     * @return the current width of the terminal in characters.
     */
    public int getColumns() {
        // Without settings or with a zero cell width this returns 1 rather than dividing by zero;
        // for example, a 1080 px content width with 12 px cells gives 90 columns.
        if (getTerminalSettings() == null) {
            return 1;
        }
        int cellWidth = getTerminalSettings().getCellWidth();
        if (cellWidth == 0) {
            return 1;
        }
        return getTerminalWidth() / cellWidth;
    }

    public TerminalSession getCurrentTerminalSession() {
        return getTerminalSessionId() != null ? SessionManager.getInstance().getTerminalSession(getTerminalSessionId()) : null;
    }

    /**
     * @return the current height of the terminal in characters.
     */
    public int getRows() {
        // Falls back to 1 like getColumns; the max keeps a negative content height, caused by
        // padding larger than the view, from producing negative rows.
        if (getTerminalSettings() == null) {
            return 1;
        }
        int cellHeight = getTerminalSettings().getCellHeight();
        if (cellHeight == 0) {
            return 1;
        }
        return Math.max(0, getTerminalHeight() / cellHeight);
    }

    /**
     * Get terminal content height on the view
     *
     * @return height in pixels
     */
    public int getTerminalHeight() {
        // Can go negative when vertical padding exceeds the measured height.
        return getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    }

    public Integer getTerminalSessionId() {
        return terminalSessionId;
    }

    public TerminalSettings getTerminalSettings() {
        return terminalSettings;
    }

    /**
     * Get terminal content width on the view
     *
     * @return width in pixels
     */
    public int getTerminalWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * Auto refresh on the session's terminal follows the attached flag, but only when a session
     * exists at the time of the call.
     */
    public void setAttachedView(boolean attached) {
        if (hasSession()) {
            getCurrentTerminalSession().getTerminal().setAutoRefresh(attached);
        }
        this.attached = attached;
    }

    public void setTerminalSessionId(Integer terminalSessionId) {
        this.terminalSessionId = terminalSessionId;
    }

    /**
     * Set settings for terminal text and resize the terminal.
     *
     * @param terminalSettings terminal text style configuration parameters
     */
    public void setTerminalSettings(TerminalSettings terminalSettings) {
        // Settings are stored first so that resizeTerminal below computes cells from the new
        // values.
        this.terminalSettings = terminalSettings;

        TerminalSession session;
        if ((session = getCurrentTerminalSession()) != null)
            session.getTerminal().setTextStyle(this.terminalSettings);

        resizeTerminal();
    }
}
