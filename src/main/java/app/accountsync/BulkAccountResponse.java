/*
 * Immutable aggregate of one bulk account result. It holds the trial, student, personal and team
 * subscriptions, account, team, enterprise and the list of access objects. Every section except
 * the access-object list may be null. Equals, hashCode and toString cover all eight fields.
 */
package app.accountsync;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BulkAccountResponse {
    /**
     * The list is stored by reference as passed, so later changes to the caller's list show
     * through here and in equals and hashCode.
     */
    private final List accessObjects;
    private final AccountResponse account;
    private final EnterpriseResponse enterprise;
    private final PersonalSubscriptionResponse personalSubscription;
    private final StudentResponse student;
    private final TeamResponseGrpc team;
    private final TeamSubscriptionResponse2 teamSubscription;
    private final TrialResponse2 trial;

    /**
     * Only accessObjects is null-checked. Every other section, the account included, is accepted
     * as null.
     */
    public BulkAccountResponse(TrialResponse2 trial, StudentResponse student, PersonalSubscriptionResponse personalSubscription, TeamSubscriptionResponse2 teamSubscription, AccountResponse account, TeamResponseGrpc team, EnterpriseResponse enterprise, List accessObjects) {
        Intrinsics.checkNotNullParameter(accessObjects, "accessObjects");
        this.trial = trial;
        this.student = student;
        this.personalSubscription = personalSubscription;
        this.teamSubscription = teamSubscription;
        this.account = account;
        this.team = team;
        this.enterprise = enterprise;
        this.accessObjects = accessObjects;
    }

    public final List getAccessObjects() {
        return this.accessObjects;
    }

    public final AccountResponse getAccount() {
        return this.account;
    }

    public final EnterpriseResponse getEnterprise() {
        return this.enterprise;
    }

    public final PersonalSubscriptionResponse getPersonalSubscription() {
        return this.personalSubscription;
    }

    public final TeamResponseGrpc getTeam() {
        return this.team;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulkAccountResponse)) {
            return false;
        }
        BulkAccountResponse other = (BulkAccountResponse) obj;
        return Intrinsics.areEqual(this.trial, other.trial) && Intrinsics.areEqual(this.student, other.student) && Intrinsics.areEqual(this.personalSubscription, other.personalSubscription) && Intrinsics.areEqual(this.teamSubscription, other.teamSubscription) && Intrinsics.areEqual(this.account, other.account) && Intrinsics.areEqual(this.team, other.team) && Intrinsics.areEqual(this.enterprise, other.enterprise) && Intrinsics.areEqual(this.accessObjects, other.accessObjects);
    }

    /**
     * Returns the team subscription. The getter name drops the team prefix, while the personal
     * subscription has getPersonalSubscription.
     */
    public final TeamSubscriptionResponse2 getSubscription() {
        return this.teamSubscription;
    }

    public final TrialResponse2 getTrial() {
        return this.trial;
    }

    /**
     * Folds the seven nullable sections, multiplying the running value by 31 at each step and
     * counting null as 0. The list's hash is then added without a guard, which relies on the
     * constructor's null check. For an all-null result with an empty list, every step is 0 and an
     * empty List hashes to 1, so the result is 1.
     */
    public int hashCode() {
        TrialResponse2 trial = this.trial;
        int hash1 = (trial == null ? 0 : trial.hashCode()) * 31;
        StudentResponse student = this.student;
        int hash2 = (hash1 + (student == null ? 0 : student.hashCode())) * 31;
        PersonalSubscriptionResponse personalSubscription = this.personalSubscription;
        int hash3 = (hash2 + (personalSubscription == null ? 0 : personalSubscription.hashCode())) * 31;
        TeamSubscriptionResponse2 teamSubscription = this.teamSubscription;
        int hash4 = (hash3 + (teamSubscription == null ? 0 : teamSubscription.hashCode())) * 31;
        AccountResponse account = this.account;
        int hash5 = (hash4 + (account == null ? 0 : account.hashCode())) * 31;
        TeamResponseGrpc team = this.team;
        int hash6 = (hash5 + (team == null ? 0 : team.hashCode())) * 31;
        EnterpriseResponse enterprise = this.enterprise;
        return ((hash6 + (enterprise != null ? enterprise.hashCode() : 0)) * 31) + this.accessObjects.hashCode();
    }

    public String toString() {
        // The label ends in Grpc rather than matching the class name, and nested sections print
        // through their own toString.
        return "BulkAccountResponseGrpc(trial=" + this.trial + ", student=" + this.student + ", personalSubscription=" + this.personalSubscription + ", teamSubscription=" + this.teamSubscription + ", account=" + this.account + ", team=" + this.team + ", enterprise=" + this.enterprise + ", accessObjects=" + this.accessObjects + ")";
    }
}
