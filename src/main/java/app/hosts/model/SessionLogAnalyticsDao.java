/*
 * Declares analytics entry operations: suspending fetches (all, by id, or filtered by a
 * VaultLogsSettingDbModel), inserts and deletes, plus observeAnalytics, which returns a Flow for
 * ongoing observation instead of a one-shot result.
 */
package app.hosts.model;

import app.sessionlog.VaultLogsSettingDbModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface SessionLogAnalyticsDao {
    Object getAllAnalytics(Continuation continuation);

    Object getAnalyticsById(long id, Continuation continuation);

    Flow observeAnalytics();

    Object queryAnalytics(VaultLogsSettingDbModel vaultLogsSettingDbModel, Continuation continuation);

    Object insertSessionLogAnalytics(List list, Continuation continuation);

    Object deleteAnalytics(List list, Continuation continuation);

    Object deleteAnalyticsBySessionLogId(long sessionLogId, Continuation continuation);

    Object deleteAllAnalytics(Continuation continuation);
}
