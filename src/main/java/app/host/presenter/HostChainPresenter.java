/*
 * Looks up the hosts and groups of a connection chain and reports the results to a HostChainView:
 * the OS icon type, the Host for an id, and a styled title line. A host lookup reads every
 * non-deleted row through HostsDBAdapter, turns the rows into Host models with HostPreloader, and
 * scans the whole list for the id, so each call costs a full read. Callbacks run directly on the
 * calling thread, and nothing is cached between calls.
 */
package app.host.presenter;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.hostinfo.HostIconUtil;
import com.server.auditor.ssh.client.models.BaseConnection;
import com.server.auditor.ssh.client.models.Host;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.sync.HostPreloader;

import app.utils.SpanHelper;

public final class HostChainPresenter {
    private static final Companion Companion = new Companion(null);
    public static final int ICON_GAP;
    private final HostsDBAdapter hostsDbAdapter;
    private final HostPreloader hostRepository;
    private final HostChainView listener;

    static {
        ICON_GAP = 8;
    }

    /**
     * Receives each result. Every public method calls it at most once, and showChainOsModel calls
     * it not at all when chainType is unknown.
     */
    public interface HostChainView {

        void onOsModelTypeResolved(HostIconUtil.OsModelType osModelType);

        /**
         * Receives null when no converted host has the requested id.
         */
        void onHostResolved(Host host);

        void onTitleReady(SpannableStringBuilder spannableStringBuilder);
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public HostChainPresenter(HostsDBAdapter hostBDAdapter, HostPreloader hostDBRepositoryOptimized, HostChainView callback) {
        Intrinsics.checkNotNullParameter(hostBDAdapter, "hostBDAdapter");
        Intrinsics.checkNotNullParameter(hostDBRepositoryOptimized, "hostDBRepositoryOptimized");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.hostsDbAdapter = hostBDAdapter;
        this.hostRepository = hostDBRepositoryOptimized;
        this.listener = callback;
    }

    /**
     * Reports OsModelType.none both when no host matches and when the matched host has no OS type,
     * so a host chain always produces exactly one callback.
     */
    private final void notifyOsModelForHost(long hostId) {
        HostPreloader hostRepository = this.hostRepository;
        List<HostDBModel> itemListWhichNotDeleted = this.hostsDbAdapter.getItemListWhichNotDeleted();
        Intrinsics.checkNotNullExpressionValue(itemListWhichNotDeleted, "getItemListWhichNotDeleted(...)");
        // The loop below keeps scanning to the end of the list even after it finds a match.
        Iterator it = hostRepository.convertHosts(itemListWhichNotDeleted).iterator();
        HostIconUtil.OsModelType osModelType = null;
        Host connection = null;
        // the last host with a matching id wins
        while (it.hasNext()) {
            Host host = (Host) it.next();
            if (host.getId() == hostId) {
                connection = host;
            }
        }
        if (connection != null) {
            osModelType = connection.getOsModelType();
        }
        if (osModelType != null) {
            this.listener.onOsModelTypeResolved(osModelType);
            return;
        }
        this.listener.onOsModelTypeResolved(HostIconUtil.OsModelType.none);
    }

    /**
     * For example, if the converted ids are [3, 5, 3] and hostId is 3, the third element is
     * reported; if hostId is 7, null is reported, which onHostResolved must accept.
     */
    public final void selectHostById(long hostId) {
        HostPreloader hostRepository = this.hostRepository;
        List<HostDBModel> itemListWhichNotDeleted = this.hostsDbAdapter.getItemListWhichNotDeleted();
        Intrinsics.checkNotNullExpressionValue(itemListWhichNotDeleted, "getItemListWhichNotDeleted(...)");
        Iterator it = hostRepository.convertHosts(itemListWhichNotDeleted).iterator();
        Host found = null;
        // the last host with a matching id wins
        while (it.hasNext()) {
            Host host = (Host) it.next();
            if (host.getId() == hostId) {
                found = host;
            }
        }
        this.listener.onHostResolved(found);
    }

    /**
     * chainType must equal host or group exactly; any other value, including a different letter
     * case, returns without a callback.
     */
    public final void showChainOsModel(long hostId, String chainType) {
        Intrinsics.checkNotNullParameter(chainType, "chainType");
        if (Intrinsics.areEqual(chainType, "host")) {
            notifyOsModelForHost(hostId);
        } else if (Intrinsics.areEqual(chainType, "group")) {
            this.listener.onOsModelTypeResolved(HostIconUtil.OsModelType.group);
        }
    }

    /**
     * Builds the current-host title followed by the name for host, and the group title, the name
     * and the group ending for every other chainType. Unlike showChainOsModel, an unknown
     * chainType therefore still gets the group form here.
     */
    public final void showCurrentChainTitle(String entityName, String chainType) {
        SpannableStringBuilder spannableStringBuilder;
        Intrinsics.checkNotNullParameter(entityName, "entityName");
        Intrinsics.checkNotNullParameter(chainType, "chainType");
        // The styled name is built once and shared by both branches, and the title resources are
        // read from the application context.
        SpannableStringBuilder entity = SpanHelper.companion.applySpan(new SpannableStringBuilder(entityName), entityName, new StyleSpan(1));
        if (Intrinsics.areEqual(chainType, "host")) {
            spannableStringBuilder = new SpannableStringBuilder(TermiusApplication.getAppContext().getString(R.string.current_host_title)).append((CharSequence) " ").append((CharSequence) entity);
        } else {
            spannableStringBuilder = new SpannableStringBuilder(TermiusApplication.getAppContext().getString(R.string.current_group_title)).append((CharSequence) " ").append((CharSequence) entity).append((CharSequence) " ").append((CharSequence) TermiusApplication.getAppContext().getString(R.string.current_group_title_finish));
        }
        SpannableStringBuilder title = spannableStringBuilder;
        HostChainView listener = this.listener;
        // Both branches assign the builder, so this check does not throw here.
        Intrinsics.checkNotNull(title);
        listener.onTitleReady(title);
    }
}
