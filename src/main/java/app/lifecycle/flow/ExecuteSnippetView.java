/*
 * Runs one snippet on several terminal sessions and tracks each session's result in a grid of
 * terminal cards. The arguments choose the path. "running_hosts" starts a new session per host
 * with the snippet as its startup command, while "active_connections" types the script into
 * sessions that are already open. Each started or reused session id goes into sessionIds, and its
 * connection goes into activeConnections, which feeds the adapter. A 700 ms poll, live between
 * onResume and onPause, moves ids into finishedIds as exit codes arrive. When finishedIds catches
 * up with sessionIds, or the fragment is no longer visible, finishIfAllCompleted sets the final
 * title through the view model and polling stops.
 */
package app.lifecycle.flow;

import app.di.ServiceContainer;
import org.greenrobot.eventbus.Subscribe;
import app.freetrial.HostColumnLayoutHelper;
import hostconfig.HostConfigurator;
import app.terminal.TerminalSession;
import app.session3.SessionIndexHolder;
import app.utils.SharedStateHolder;
import app.utils.ThemeUtils;
import app.terminal.session.CurrentConnectionsEvent;

import android.graphics.Point;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.OnCheckedChangeListener;
import com.server.auditor.ssh.client.fragments.hostngroups.SpacingItemDecoration;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ExecuteSnippetConnectionsScreenViewModel;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Receives card events from TerminalsAdapter. The close action disconnects a session and re-checks
 * results, and opening a card switches to that session's live terminal.
 */
public class ExecuteSnippetView extends Fragment implements TerminalsAdapter.TerminalItemListener {

    private RecyclerView recyclerView;
    private final HostColumnLayoutHelper columnLayoutHelper = new HostColumnLayoutHelper();
    private SpacingItemDecoration itemDecoration;
    private TerminalsAdapter adapter;
    /**
     * The adapter built in createAdapter holds this same list by reference, so refreshAdapter
     * clears and refills it in place rather than assigning a new list.
     */
    private List adapterItems = new ArrayList<>();
    private SnippetItem snippetItem;
    /**
     * Holds the host ids from the "running_hosts" argument. Its size is the summary's denominator,
     * so hosts that never got a session still count. On the "active_connections" path it is an
     * empty list.
     */
    private ArrayList runningHosts;
    /**
     * Non-null only while a poll is scheduled; stopPolling uses it to remove the pending callback
     * from the handler.
     */
    private Runnable pollRunnable;
    private final Handler handler = new Handler();
    private static final int POLL_INTERVAL_MS = 700;
    private ExecuteSnippetConnectionsScreenViewModel viewModel;
    /**
     * Set by cancelSnippet; it switches the final title to "cancelled" and suppresses the success
     * sound.
     */
    private boolean cancelled;
    private static final long TIMEOUT_MS = 15_000L;
    /**
     * Set only by queueHostsForRun. It stays 0 on the "active_connections" path, which makes
     * hasTimedOut true there from the start.
     */
    private long launchTimeMillis;
    private Ringtone ringtone;

    /**
     * Queue of host ids waiting for startQueuedHosts, which drains it to empty on each call.
     */
    private final List pendingHosts = new ArrayList<>();
    /**
     * Every tracked session id, in start order. Both places that append here also append to
     * activeConnections, so the two lists stay paired index by index.
     */
    private final List sessionIds = new ArrayList<>();
    /**
     * Ids whose result has already been taken; a subset of sessionIds. Finishing is judged by
     * comparing the sizes of the two lists.
     */
    private final List finishedIds = new ArrayList<>();
    private final List activeConnections = new ArrayList<>();

    /**
     * Factory for the path that reuses open sessions; loadActiveConnectionsFromArgs reads the ids
     * and sends the script to each.
     */
    public static ExecuteSnippetView newInstance(SnippetItem snippetItem, ArrayList activeConnectionIds) {
        final Bundle args = new Bundle();
        args.putIntegerArrayList("active_connections", activeConnectionIds);
        args.putParcelable("snippet_item", snippetItem);
        ExecuteSnippetView fragment = new ExecuteSnippetView();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for the path that opens a new session per host id. addExtension both enables
     * selection in the adapter and appends " ; exit" to the script in startSessionForHost.
     */
    public static ExecuteSnippetView newInstanceWithExtension(
            SnippetItem snippetItem,
            boolean addExtension,
            ArrayList runningHosts) {
        Bundle args = new Bundle();
        args.putIntegerArrayList("running_hosts", runningHosts);
        args.putParcelable("snippet_item", snippetItem);
        args.putBoolean("add_extension", addExtension);
        ExecuteSnippetView fragment = new ExecuteSnippetView();
        fragment.setArguments(args);
        return fragment;
    }

    private void playRingtone(String rawResourcePath) {
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
        Uri uri = Uri.parse(
                "android.resource://"
                        + requireActivity().getPackageName()
                        + rawResourcePath
        );
        ringtone = RingtoneManager.getRingtone(
                requireActivity(),
                uri
        );
        if (ringtone != null) {
            ringtone.play();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts collecting the view model's compose actions as soon as the fragment is created,
        // before any view exists.
        FlowLifecycleKt.collect(this, getViewModel().getComposeActions());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.grid_view_layout, container, false);
        // Inflates the terminal list straight into the grid layout's content frame; root, not
        // terminalRoot, is what the fragment returns.
        View terminalRoot = inflater.inflate(R.layout.terminals_recycler_layout, (FrameLayout) root.findViewById(R.id.content_frame));
        setupRecyclerView(terminalRoot);
        View layout = terminalRoot.findViewById(R.id.quick_connect_cli_layout);
        layout.setVisibility(View.GONE);
        int paddingHorizontal = (int) getResources().getDimension(R.dimen.recycler_snippets_padding_right_left);
        int paddingVertical = (int) getResources().getDimension(R.dimen.recycler_padding_top);
        int paddingBottom = (int) getResources().getDimension(R.dimen.recycler_padding_top);
        boolean addExtension = getArguments() != null && getArguments()
                .getBoolean("add_extension", false);
        // Left and right use the snippet padding; top and bottom both resolve to
        // recycler_padding_top.
        recyclerView.setPadding(paddingHorizontal, paddingBottom, paddingHorizontal, paddingVertical);

        adapter.setSelectionEnabled(addExtension);
        // Must happen here because onViewCreated runs afterwards, and both showRunningTitle and
        // loadActiveConnectionsFromArgs read snippetItem.
        if (getArguments().containsKey("snippet_item")) {
            snippetItem = getArguments().getParcelable("snippet_item");
        }
        // Undone in onDestroyView, which ties the helper to this view's lifetime.
        columnLayoutHelper.attachTo(getActivity(), recyclerView);
        return root;
    }

    @Override
    public void onDestroyView() {
        columnLayoutHelper.detach();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Unsubscribes and stops the poll together, so no status check runs while the fragment is
        // paused; onResume restores both.
        SharedStateHolder.getInstance().unregister(this);
        stopPolling();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the cards first, so the first poll 700 ms later works on current rows.
        refreshAdapter();
        schedulePoll();
        SharedStateHolder.getInstance().register(this);
    }

    @Subscribe
    public void onSessionStorageServiceConnected(SessionManager.OnSessionStorageServiceConnectedEvent event) {
        refreshAdapter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showRunningTitle();
        // The "running_hosts" key picks the new-session path. A present key holding a null list
        // still takes this path, just with no hosts.
        if (getArguments() != null && getArguments().containsKey("running_hosts")) {
            runningHosts = getArguments().getIntegerArrayList("running_hosts");
            if (runningHosts == null) {
                runningHosts = new ArrayList<>();
            }
            queueHostsForRun(runningHosts);
        } else {
            runningHosts = new ArrayList<>();
            // Without "running_hosts" the fragment only reuses open sessions and never starts new
            // ones, so launchTimeMillis stays 0.
            loadActiveConnectionsFromArgs();
        }
        View c = getView();
        if (c != null)
            c.setBackgroundColor(ThemeUtils.resolveThemeAttribute(requireContext(), R.attr.termius_background_foreground));
    }

    @Subscribe
    public void updateCurrentConnections(CurrentConnectionsEvent event) {
        refreshAdapter();
    }

    private void setupRecyclerView(View root) {
        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.terminal_preview_horizontal_space_grid);
        int verticalSpacing = getResources().getDimensionPixelSize(R.dimen.terminal_preview_vertical_space_grid);
        itemDecoration = new SpacingItemDecoration(horizontalSpacing, verticalSpacing);
        recyclerView.addItemDecoration(itemDecoration);

        adapter = createAdapter();
        adapter.setMultiSelectMode(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Called from onResume, both subscribers and checkExecutionResults. The adapter is null only
     * before onCreateView; the list is still refilled then, ready for when the adapter is created.
     */
    public void refreshAdapter() {
        adapterItems.clear();
        populateAdapterItems();
        if (adapter != null) {
            adapter.setMultiSelectMode(true);
            adapter.notifyDataSetChanged();
        }
    }

    private void populateAdapterItems() {
        List runningConnections = getRunningConnections();
        // The cast is unchecked; activeConnections holds ActiveConnection values obtained from
        // SessionManager.
        for (ActiveConnection connection : (List<ActiveConnection>) runningConnections) {
            adapterItems.add(new TerminalsAdapter.ActiveConnectionItem(connection));
        }
    }

    private TerminalsAdapter createAdapter() {
        return new TerminalsAdapter(new SparseBooleanArray(), adapterItems, this);
    }

    /**
     * Prefers the instance exposed by the view model's companion, falls back to one scoped to this
     * fragment, and caches whichever it got for later calls.
     */
    private ExecuteSnippetConnectionsScreenViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = ExecuteSnippetConnectionsScreenViewModel.Companion.getInstanceOrNull();
            if (viewModel == null) {
                viewModel = new ViewModelProvider(this)
                        .get(ExecuteSnippetConnectionsScreenViewModel.class);
            }
        }

        return viewModel;
    }

    private void loadActiveConnectionsFromArgs() {
        if (getArguments() == null || !getArguments().containsKey("active_connections")) {
            return;
        }

        // A session id with no active connection is skipped entirely, so it is neither shown nor
        // counted.
        ArrayList<Integer> managedSessionIds =
                getArguments().getIntegerArrayList("active_connections");
        if (managedSessionIds == null) {
            return;
        }

        SessionManager sessionManager = SessionManager.getInstance();
        // For snippets flagged isExecute, a carriage return is appended after the script and acts
        // as Enter so the shell runs it. Otherwise the text is only typed.
        String prefix = snippetItem.isExecute() ? "\r" : "";
        String script = snippetItem.getScript() + prefix;
        for (Integer sessionId : managedSessionIds) {
            ActiveConnection activeConnection = sessionManager.getActiveConnection(sessionId);
            if (activeConnection != null) {
                sessionIds.add(sessionId);
                activeConnections.add(activeConnection);
                TerminalSession session = sessionManager.getTerminalSession(sessionId);
                if (session != null) {
                    session.sendString(script);
                }
            }
        }
    }

    @Override
    public boolean onItemLongClickAt(int position, Point coordinateOnScreen, OnCheckedChangeListener listener) {
        return false;
    }

    @Override
    public void onItemClick(int position) {
        // Close-button path. A position past the end of the list skips the disconnect but still
        // re-checks results.
        if (adapterItems.size() > position) {
            TerminalsAdapter.ActiveConnectionItem listItem =
                    (TerminalsAdapter.ActiveConnectionItem) adapterItems.get(position);
            if (listItem == null || listItem.connection == null)
                return;

            SessionManager.getInstance().disconnectTerminalSession(
                    listItem.connection.getId().intValue()
            );
        }

        // The argument is the inverse of checkExecutionResults, so it is true when a new failure
        // was found. Once everything is finished, polling is cancelled here.
        if (finishIfAllCompleted(!checkExecutionResults())) {
            stopPolling();
        }
    }

    @Override
    public boolean onItemLongClick(int position, OnCheckedChangeListener listener) {
        return false;
    }

    @Override
    public void onItemOpen(int position, OnCheckedChangeListener listener) {
        TerminalsAdapter.ListItem item = (TerminalsAdapter.ListItem) adapterItems.get(position);

        if (item == null || !(item instanceof TerminalsAdapter.ActiveConnectionItem))
            return;

        int sessionId = ((TerminalsAdapter.ActiveConnectionItem) item).connection.getId().intValue();

        // Opens the terminal only for sessions that are still unfinished and still known to
        // SessionManager.
        if (!finishedIds.contains(sessionId)
                && SessionManager.getInstance().getTerminalSession(sessionId) != null) {
            TerminalConnectionManager.openActiveTerminalSession(requireContext(), sessionId);
        }
    }

    private List getRunningConnections() {
        return activeConnections;
    }

    private void schedulePoll() {
        // Clears any earlier poll first, so repeated onResume calls never leave two poll loops
        // running.
        stopPolling();
        pollRunnable = this::pollSnippetStatus;
        handler.postDelayed(pollRunnable, POLL_INTERVAL_MS);
    }

    private void stopPolling() {
        if (pollRunnable != null) {
            handler.removeCallbacks(pollRunnable);
            pollRunnable = null;
        }
    }

    /**
     * Records the launch time that hasTimedOut uses and plays the start sound before any session
     * is queued.
     */
    private void queueHostsForRun(List hostIds) {
        launchTimeMillis = Calendar.getInstance().getTimeInMillis();
        playRingtone("/raw/trigger_snippet_run");
        pendingHosts.addAll(hostIds);
        startQueuedHosts();
    }

    /**
     * Removes the head on every pass, whether or not a session started. A missing host, or one
     * with no SSH properties, is dropped without a session, so three hosts with one missing give
     * two session ids.
     */
    private void startQueuedHosts() {
        if (pendingHosts.isEmpty()) {
            return;
        }
        while (!pendingHosts.isEmpty()) {
            Integer pendingHostId = (Integer) pendingHosts.get(0);
            Host host = ServiceContainer.getInstance()
                    .getSessionManager()
                    .getHostById(pendingHostId.longValue());
            if (host != null) {
                HostConfigurator.configure(host);

                if (host.getSshProperties() != null) {
                    int sessionId = startSessionForHost(host);
                    sessionIds.add(sessionId);
                    activeConnections.add(
                            SessionManager.getInstance().getActiveConnection(sessionId)
                    );
                }
            }
            pendingHosts.remove(0);
        }
    }

    /**
     * Reposts the same runnable each tick until finishIfAllCompleted reports completion, then
     * clears pollRunnable so stopPolling has nothing to remove.
     */
    private void pollSnippetStatus() {
        boolean hasFailure = !checkExecutionResults();
        if (finishIfAllCompleted(hasFailure)) {
            pollRunnable = null;
            return;
        }
        handler.postDelayed(pollRunnable, POLL_INTERVAL_MS);
    }

    // Returns false once any finished session reported a failure
    private boolean checkExecutionResults() {
        SessionManager sessionManager = SessionManager.getInstance();
        // Only sessions that finish during this call can clear the flag; failures recorded in
        // earlier calls are not reported again.
        boolean hasRenderedFailure = true;
        for (Integer sessionId : (List<Integer>) sessionIds) {
            // SessionManager's result index is -1 while the run is still going; any other value is
            // the exit code.
            if (!finishedIds.contains(sessionId)) {
                SessionIndexHolder status = sessionManager.getSnippetExecutionResult(sessionId);
                TerminalSession session = sessionManager.getTerminalSession(sessionId);
                // A live session with a result: a finished run is recorded and then disconnected,
                // and a non-zero code such as 1 counts as a failure.
                if (session != null && session.getTerminal() != null && status != null) {
                    int exitCode = status.getChannelIndex();
                    if (exitCode != -1) {
                        finishedIds.add(sessionId);
                        sessionManager.disconnectTerminalSession(sessionId);
                        refreshAdapter();
                        if (exitCode != 0) {
                            hasRenderedFailure = false;
                        }
                    }
                } else if (status != null) {
                    finishedIds.add(sessionId);
                    refreshAdapter();
                    hasRenderedFailure = false;
                }
            }
            // Runs once per tracked id inside the loop, so with five sessions the summary is
            // rebuilt five times per check.
            updateSummary();
        }
        return hasRenderedFailure;
    }

    /**
     * Counts finished sessions whose code is not 0. With runningHosts of size 3 and two finished,
     * one of them with exit 2, the summary reads "2 of 3 completed, 1 error".
     */
    private void updateSummary() {
        int errored = 0;
        for (Integer sessionId : (List<Integer>) sessionIds) {
            SessionIndexHolder status = SessionManager.getInstance().getSnippetExecutionResult(sessionId);
            if (finishedIds.contains(sessionId) && status != null && status.getChannelIndex() != 0) {
                errored++;
            }
        }

        int completed = finishedIds.size();

        StringBuilder summary = new StringBuilder();
        summary.append(completed).append(" of ").append(runningHosts.size()).append(" completed");
        if (errored > 0) {
            summary.append(", ").append(errored).append(" error").append(errored > 1 ? "s" : "");
        }
        getViewModel().updateSummaryStatus(summary.toString());
    }

    private boolean hasTimedOut() {
        long start = launchTimeMillis;
        long now = Calendar.getInstance().getTimeInMillis();
        return (now - start) >= TIMEOUT_MS;
    }

    /**
     * The parameter is true when the caller saw a failure, and then the error sound plays.
     * Completion means either every tracked session has finished or the fragment is hidden. An
     * empty sessionIds counts as finished at once, since 0 >= 0.
     */
    private boolean finishIfAllCompleted(boolean hasRenderedFailure) {
        if (hasRenderedFailure)
            playRingtone("/raw/error");

        if (!isVisible() || finishedIds.size() >= sessionIds.size()) {
            getViewModel().updateIsCancelableMode(false);
            if (getArguments() != null && getArguments().containsKey("snippet_item")) {
                snippetItem = getArguments().getParcelable("snippet_item");
                if (snippetItem != null) {
                    String tempSnippetTitle = snippetItem.getTitle();
                    if (TextUtils.isEmpty(tempSnippetTitle)) {
                        tempSnippetTitle = snippetItem.getScript();
                    }
                    String title;
                    if (cancelled) {
                        title = "'%s' cancelled";
                    } else {
                        title = "'%s' completed";
                    }
                    getViewModel().updateScreenTitle(
                            String.format(
                                    Locale.ENGLISH, title, tempSnippetTitle
                            )
                    );
                }
                // hasTimedOut needs at least 15 s since launch, so a run that ends after 4 s stays
                // silent and one that ends after 20 s plays the success sound.
                if (!hasRenderedFailure && !cancelled && hasTimedOut())
                    playRingtone("/raw/success");
            }
            return true;
        }
        return false;
    }

    /**
     * Edits a new SnippetItem built from snippetItem rather than snippetItem itself. " ; exit"
     * makes the shell end after the script, so "uptime" becomes "uptime ; exit". The session
     * starts without showing the terminal and is tagged as a snippet run; its id is returned for
     * tracking.
     */
    private int startSessionForHost(Host host) {
        host.setConnectionOrigin(Avo.ConnectionOrigin.RUN_SNIPPET);
        SnippetItem executionSnippet = new SnippetItem(snippetItem);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getBoolean("add_extension", false)) {
            executionSnippet.setScript(executionSnippet.getScript() + " ; exit");
        }
        host.getSafeSshProperties().setStartupSnippet(executionSnippet);
        host.getSafeSshProperties().setNeedShowTerminal(false);
        return TerminalConnectionManager.enqueueStartTerminalSession(
                host,
                null,
                true
        );
    }

    /**
     * Disconnects every unfinished live session, then re-checks so runs that already have results
     * are recorded. finishIfAllCompleted always receives true here, so a cancel plays the error
     * sound. The title is then set to "cancelled" and the screen is dismissed.
     */
    public void cancelSnippet() {
        for (Integer sessionId : (List<Integer>) sessionIds) {
            if (!finishedIds.contains(sessionId)
                    && SessionManager.getInstance().getTerminalSession(sessionId) != null) {
                SessionManager.getInstance().disconnectTerminalSession(sessionId);
            }
        }

        cancelled = true;
        checkExecutionResults();
        if (finishIfAllCompleted(true)) {
            pollRunnable = null;
        }

        if (snippetItem != null) {
            String tempSnippetTitle = snippetItem.getTitle();
            if (TextUtils.isEmpty(tempSnippetTitle)) {
                tempSnippetTitle = snippetItem.getScript();
            }
            getViewModel().updateScreenTitle(
                    String.format(
                            Locale.ENGLISH, "'%s' cancelled", tempSnippetTitle
                    )
            );
        }

        sendCloseAction();
    }

    public void sendCloseAction() {
        getViewModel().sendFragmentAction(ExecuteSnippetConnectionsScreenViewModel.FragmentAction.Dismiss.INSTANCE);
    }

    /**
     * Skips when no snippet came in the arguments, since snippetItem is only read in onCreateView.
     */
    private void showRunningTitle() {
        if (snippetItem == null) {
            return;
        }
        getViewModel().updateScreenTitle(getString(R.string.snippet_status_running_snippet));
    }

}
