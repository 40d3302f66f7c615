/*
 * Converts an account subscription period into a SubscriptionPeriod by copying its start and end
 * dates unchanged; a null argument throws, and the two dates are not checked against each other.
 */
package subscription3;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.models.SubscriptionPeriod;
import com.server.auditor.ssh.client.models.account.AccountSubscriptionPeriod;

public abstract class SubscriptionPeriodMapper {
    public static final SubscriptionPeriod toSubscriptionPeriod(AccountSubscriptionPeriod accountSubscriptionPeriod) {
        Intrinsics.checkNotNullParameter(accountSubscriptionPeriod, "<this>");
        return new SubscriptionPeriod(accountSubscriptionPeriod.getStartDate(), accountSubscriptionPeriod.getEndDate());
    }
}
