/*
 * Defines a checked exception that carries a list of breadcrumbs and a list of attachments along
 * with its message and cause, and keeps all four in its own fields. The getters return those
 * fields, and getMessage and getCause are overridden to read the stored values. Equality, hashing
 * and the text form are built from the same four values, so two separately thrown instances with
 * equal contents compare equal even though their stack traces differ.
 */
package app.crash;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class BreadcrumbException extends Exception {

    private final List breadcrumbs;

    private final List attachments;

    private final String message;

    private final Throwable cause;

    /**
     * Both lists are required and a null list is rejected by the Kotlin parameter checks right
     * after the superclass is set up; message and cause may be null.
     */
    public BreadcrumbException(List breadcrumbs, List attachments, String message, Throwable cause) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(breadcrumbs, "breadcrumbs");
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        this.breadcrumbs = breadcrumbs;
        this.attachments = attachments;
        this.message = message;
        this.cause = cause;
    }

    // Default-arguments constructor: each set bit in mask selects the default for that parameter.
    public BreadcrumbException(List breadcrumbs, List attachments, String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
        // Example: mask 12 (bits 4 and 8) keeps the given lists and passes null for message and
        // cause, while mask 3 swaps both lists for empty ones.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : breadcrumbs, (mask & 2) != 0 ? CollectionsKt.emptyList() : attachments, (mask & 4) != 0 ? null : message, (mask & 8) != 0 ? null : cause);
    }

    public final List getAttachments() {
        return this.attachments;
    }

    public final List getBreadcrumbs() {
        return this.breadcrumbs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BreadcrumbException)) {
            return false;
        }
        BreadcrumbException breadcrumbException = (BreadcrumbException) other;
        if (!Intrinsics.areEqual(this.breadcrumbs, breadcrumbException.breadcrumbs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attachments, breadcrumbException.attachments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, breadcrumbException.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cause, breadcrumbException.cause)) {
            return false;
        }
        return true;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public int hashCode() {
        // Combines the four fields in declaration order with the multiply-by-31 scheme; a null
        // message or cause adds 0, so equal instances always hash alike.
        int hashCode = ((this.breadcrumbs.hashCode() * 31) + this.attachments.hashCode()) * 31;
        String message = this.message;
        int causeHash = 0;
        int hashCode2 = (hashCode + (message == null ? 0 : message.hashCode())) * 31;
        Throwable cause = this.cause;
        if (cause != null) {
            causeHash = cause.hashCode();
        }
        return hashCode2 + causeHash;
    }

    @Override
    public String toString() {
        return "RichSentryException(breadcrumbs=" + this.breadcrumbs + ", attachments=" + this.attachments + ", message=" + this.message + ", cause=" + this.cause + ")";
    }
}
