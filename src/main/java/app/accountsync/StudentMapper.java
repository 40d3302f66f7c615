/*
 * Converts a Student message into a StudentResponse by copying four fields: the active flag,
 * validity end, creation time and login.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;

import unnamed.BulkAccountOuterClass$Student;

public abstract class StudentMapper {
    public static final StudentResponse toStudent(BulkAccountOuterClass$Student $this$toStudentResponse) {
        Intrinsics.checkNotNullParameter($this$toStudentResponse, "<this>");
        boolean isActive = $this$toStudentResponse.getIsActive();
        String validUntil = $this$toStudentResponse.getValidUntil();
        // Each string getter is checked here so that a null is reported with the getter's name.
        // This runs before the StudentResponse constructor repeats the check with its own
        // parameter name.
        Intrinsics.checkNotNullExpressionValue(validUntil, "getValidUntil(...)");
        String createdAt = $this$toStudentResponse.getCreatedAt();
        Intrinsics.checkNotNullExpressionValue(createdAt, "getCreatedAt(...)");
        String login = $this$toStudentResponse.getLogin();
        Intrinsics.checkNotNullExpressionValue(login, "getLogin(...)");
        // The argument order must match the constructor, so the message's login lands in the last
        // slot, githubLogin.
        return new StudentResponse(isActive, validUntil, createdAt, login);
    }
}
