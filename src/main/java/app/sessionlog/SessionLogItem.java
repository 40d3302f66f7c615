/*
 * Holds one row of the session log table as an immutable value: the connection id, the user's
 * account state, a MeltaRen value, display strings for host, tags, dates, device and IP, and the
 * row's bookmark state. The constructor and copy both reject null for every reference field, so
 * the getters never return null. copy$default builds a modified copy by taking each field either
 * from the caller or from the existing item, according to a bit mask. equals, hashCode and
 * toString cover all ten fields in the same order.
 */
package app.sessionlog;

import app.meltaren.MeltaRen;
import kotlin.jvm.internal.Intrinsics;

public final class SessionLogItem {
    public static final int CAPACITY = 8;
    private final SessionLogItemBookmarkState bookmarkState;
    private final MeltaRen meltaRen;
    private final String hostTags;
    private final String hostname;
    private final String sessionCreationDate;
    private final String sessionTimeRange;
    /**
     * This is the only primitive field and it is not validated, so zero or negative ids are stored
     * as given.
     */
    private final long sessionLogLastConnectionId;
    private final AccountState user;
    private final String userDeviceName;
    private final String userIpAddress;

    /**
     * Every reference argument is checked before any field is assigned, so a null throws and no
     * partly built item escapes; the strings may still be empty.
     */
    public SessionLogItem(long sessionLogLastConnectionId, AccountState user, MeltaRen meltaRen, String hostname, String hostTags, String sessionCreationDate, String sessionTimeRange, String userDeviceName, String userIpAddress, SessionLogItemBookmarkState bookmarkState) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(meltaRen, "meltaRen");
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        Intrinsics.checkNotNullParameter(hostTags, "hostTags");
        Intrinsics.checkNotNullParameter(sessionCreationDate, "sessionCreationDate");
        Intrinsics.checkNotNullParameter(sessionTimeRange, "sessionTimeRange");
        Intrinsics.checkNotNullParameter(userDeviceName, "userDeviceName");
        Intrinsics.checkNotNullParameter(userIpAddress, "userIpAddress");
        Intrinsics.checkNotNullParameter(bookmarkState, "bookmarkState");
        this.sessionLogLastConnectionId = sessionLogLastConnectionId;
        this.user = user;
        this.meltaRen = meltaRen;
        this.hostname = hostname;
        this.hostTags = hostTags;
        this.sessionCreationDate = sessionCreationDate;
        this.sessionTimeRange = sessionTimeRange;
        this.userDeviceName = userDeviceName;
        this.userIpAddress = userIpAddress;
        this.bookmarkState = bookmarkState;
    }

    /**
     * Each set bit in i keeps the matching existing field and ignores the passed argument: 1 id, 2
     * user, 4 meltaRen, 8 hostname, 16 hostTags, 32 sessionCreationDate, 64 sessionTimeRange, 128
     * userDeviceName, 256 userIpAddress, 512 bookmarkState. For example, i = 511 keeps the first
     * nine fields and takes only the new bookmark state, so the ignored arguments may be null or
     * zero.
     */
    public static SessionLogItem copy$default(SessionLogItem sessionLogItem, long j, AccountState accountState, MeltaRen meltaRen, String str, String str2, String str3, String str4, String str5, String str6, SessionLogItemBookmarkState sessionLogItemBookmarkState, int i, Object obj) {
        return sessionLogItem.copy((i & 1) != 0 ? sessionLogItem.sessionLogLastConnectionId : j, (i & 2) != 0 ? sessionLogItem.user : accountState, (i & 4) != 0 ? sessionLogItem.meltaRen : meltaRen, (i & 8) != 0 ? sessionLogItem.hostname : str, (i & 16) != 0 ? sessionLogItem.hostTags : str2, (i & 32) != 0 ? sessionLogItem.sessionCreationDate : str3, (i & 64) != 0 ? sessionLogItem.sessionTimeRange : str4, (i & 128) != 0 ? sessionLogItem.userDeviceName : str5, (i & 256) != 0 ? sessionLogItem.userIpAddress : str6, (i & 512) != 0 ? sessionLogItem.bookmarkState : sessionLogItemBookmarkState);
    }

    /**
     * Repeats the constructor's null checks, so a direct call fails with the parameter's name
     * before any construction starts.
     */
    public final SessionLogItem copy(long sessionLogLastConnectionId, AccountState user, MeltaRen meltaRen, String hostname, String hostTags, String sessionCreationDate, String sessionTimeRange, String userDeviceName, String userIpAddress, SessionLogItemBookmarkState bookmarkState) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(meltaRen, "meltaRen");
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        Intrinsics.checkNotNullParameter(hostTags, "hostTags");
        Intrinsics.checkNotNullParameter(sessionCreationDate, "sessionCreationDate");
        Intrinsics.checkNotNullParameter(sessionTimeRange, "sessionTimeRange");
        Intrinsics.checkNotNullParameter(userDeviceName, "userDeviceName");
        Intrinsics.checkNotNullParameter(userIpAddress, "userIpAddress");
        Intrinsics.checkNotNullParameter(bookmarkState, "bookmarkState");
        return new SessionLogItem(sessionLogLastConnectionId, user, meltaRen, hostname, hostTags, sessionCreationDate, sessionTimeRange, userDeviceName, userIpAddress, bookmarkState);
    }

    public final SessionLogItemBookmarkState getBookmarkState() {
        return this.bookmarkState;
    }

    public final MeltaRen getMeltaRen() {
        return this.meltaRen;
    }

    public final String getHostTags() {
        return this.hostTags;
    }

    /**
     * Compares all ten fields, so two rows with the same connection id that differ only in
     * bookmark state or in a display string are not equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionLogItem)) {
            return false;
        }
        SessionLogItem sessionLogItem = (SessionLogItem) other;
        return this.sessionLogLastConnectionId == sessionLogItem.sessionLogLastConnectionId && Intrinsics.areEqual(this.user, sessionLogItem.user) && Intrinsics.areEqual(this.meltaRen, sessionLogItem.meltaRen) && Intrinsics.areEqual(this.hostname, sessionLogItem.hostname) && Intrinsics.areEqual(this.hostTags, sessionLogItem.hostTags) && Intrinsics.areEqual(this.sessionCreationDate, sessionLogItem.sessionCreationDate) && Intrinsics.areEqual(this.sessionTimeRange, sessionLogItem.sessionTimeRange) && Intrinsics.areEqual(this.userDeviceName, sessionLogItem.userDeviceName) && Intrinsics.areEqual(this.userIpAddress, sessionLogItem.userIpAddress) && Intrinsics.areEqual(this.bookmarkState, sessionLogItem.bookmarkState);
    }

    public final String getHostname() {
        return this.hostname;
    }

    public final String getSessionCreationDate() {
        return this.sessionCreationDate;
    }

    public final long getSessionLogLastConnectionId() {
        return this.sessionLogLastConnectionId;
    }

    /**
     * Folds each field's hash with multiplier 31 in the same order as equals; int overflow wraps
     * as Java defines. No null guards are needed since every reference field is non-null.
     */
    public int hashCode() {
        return (((((((((((((((((Long.hashCode(this.sessionLogLastConnectionId) * 31) + this.user.hashCode()) * 31) + this.meltaRen.hashCode()) * 31) + this.hostname.hashCode()) * 31) + this.hostTags.hashCode()) * 31) + this.sessionCreationDate.hashCode()) * 31) + this.sessionTimeRange.hashCode()) * 31) + this.userDeviceName.hashCode()) * 31) + this.userIpAddress.hashCode()) * 31) + this.bookmarkState.hashCode();
    }

    public final String getSessionTimeRange() {
        return this.sessionTimeRange;
    }

    public final AccountState getUser() {
        return this.user;
    }

    public final String getUserDeviceName() {
        return this.userDeviceName;
    }

    public final String getUserIpAddress() {
        return this.userIpAddress;
    }

    /**
     * The output includes every field in constructor order, the user IP address and device name
     * among them.
     */
    public String toString() {
        long j = this.sessionLogLastConnectionId;
        AccountState accountState = this.user;
        MeltaRen meltaRen = this.meltaRen;
        String str = this.hostname;
        String str2 = this.hostTags;
        String str3 = this.sessionCreationDate;
        String str4 = this.sessionTimeRange;
        String str5 = this.userDeviceName;
        String str6 = this.userIpAddress;
        SessionLogItemBookmarkState sessionLogItemBookmarkState = this.bookmarkState;
        return "SessionLogItem(sessionLogLastConnectionId=" + j + ", user=" + accountState + ", meltaRen=" + meltaRen + ", hostname=" + str + ", hostTags=" + str2 + ", sessionCreationDate=" + str3 + ", sessionTimeRange=" + str4 + ", userDeviceName=" + str5 + ", userIpAddress=" + str6 + ", bookmarkState=" + sessionLogItemBookmarkState + ")";
    }
}
