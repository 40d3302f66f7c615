/*
 * Builds a BulkAccountResponse from the top-level bulk account message by handing each section to
 * its own mapper. The trial, student, personal and team subscriptions, team and enterprise
 * sections become null whenever the message returns null for them. The account section is required
 * and aborts the conversion if absent. Access objects are converted one by one into a new list
 * that keeps the source order.
 */
package app.accountsync;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BulkAccountOuterClass$Student;
import unnamed.BulkAccountOuterClass$Team;
import unnamed.BulkAccountV2OuterClass$AccessObject;
import unnamed.BulkAccountV2OuterClass$AccountV2;
import unnamed.BulkAccountV2OuterClass$BulkAccountV2;
import unnamed.BulkAccountV2OuterClass$Enterprise;
import unnamed.BulkAccountV2OuterClass$SubscriptionV2;
import unnamed.BulkAccountV2OuterClass$TrialV2;

public abstract class BulkAccountMapperKt {
    public static final BulkAccountResponse toBulkAccount(BulkAccountV2OuterClass$BulkAccountV2 bulkAccount) {
        Intrinsics.checkNotNullParameter(bulkAccount, "<this>");
        BulkAccountV2OuterClass$TrialV2 trial = bulkAccount.getTrial();
        // Each optional section follows the same pattern: it is mapped when present, and otherwise
        // null is kept so BulkAccountResponse records the absence.
        TrialResponse2 trialResponse = trial != null ? TrialMapper.toTrial(trial) : null;
        BulkAccountOuterClass$Student student = bulkAccount.getStudent();
        StudentResponse studentResponse = student != null ? StudentMapper.toStudent(student) : null;
        BulkAccountV2OuterClass$SubscriptionV2 personalSubscriptionMessage = bulkAccount.getPersonalSubscription();
        PersonalSubscriptionResponse personalSubscription = personalSubscriptionMessage != null ? PersonalSubscriptionMapperKt.toPersonalSubscription(personalSubscriptionMessage) : null;
        BulkAccountV2OuterClass$SubscriptionV2 teamSubscriptionMessage = bulkAccount.getTeamSubscription();
        // Both subscriptions use the same SubscriptionV2 message type but go to different mappers,
        // and so produce different result types.
        TeamSubscriptionResponse2 teamSubscription = teamSubscriptionMessage != null ? SubscriptionMapper.toTeamSubscription(teamSubscriptionMessage) : null;
        BulkAccountV2OuterClass$AccountV2 accountMessage = bulkAccount.getAccount();
        // Unlike the other sections, the account must be present. A null here throws before the
        // account is mapped.
        Intrinsics.checkNotNullExpressionValue(accountMessage, "getAccount(...)");
        AccountResponse account = AccountMapperKt.toAccount(accountMessage);
        BulkAccountOuterClass$Team team = bulkAccount.getTeam();
        TeamResponseGrpc teamResponse = team != null ? TeamMapper.toTeam(team) : null;
        BulkAccountV2OuterClass$Enterprise enterprise = bulkAccount.getEnterprise();
        EnterpriseResponse enterpriseResponse = enterprise != null ? EnterpriseMapperKt.toEnterprise(enterprise) : null;
        List accessObjectsList = bulkAccount.getAccessObjectsList();
        Intrinsics.checkNotNullExpressionValue(accessObjectsList, "getAccessObjectsList(...)");
        // Pre-sizes the list to the source size, or to 10 when the source is not a Collection. An
        // empty source yields an empty list, not null.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(accessObjectsList, 10));
        Iterator it = accessObjectsList.iterator();
        while (it.hasNext()) {
            BulkAccountV2OuterClass$AccessObject accessObject = (BulkAccountV2OuterClass$AccessObject) it.next();
            // Every element must be non-null. A single null element aborts the whole conversion.
            Intrinsics.checkNotNull(accessObject);
            arrayList.add(AccessObjectMapper.toAccessObject(accessObject));
        }
        return new BulkAccountResponse(trialResponse, studentResponse, personalSubscription, teamSubscription, account, teamResponse, enterpriseResponse, arrayList);
    }
}
