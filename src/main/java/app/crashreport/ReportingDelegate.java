/*
 * The contract behind Logger2, with one method per reporting action: errors, throwables, messages,
 * warnings, breadcrumbs, tags and the user id. Logger2 holds one implementation at a time and
 * forwards to it. Scope arguments to captureMessage and captureWarning may arrive as null.
 */
package app.crashreport;

import io.sentry.Breadcrumb;
import io.sentry.ScopeCallback;

public interface ReportingDelegate {
   void captureError(String errorMessage);

   void captureThrowable(Throwable exception);

   void captureExceptionInScope(Throwable exception, ScopeCallback scope);

   void logException(Throwable exception, String detailMessage);

   void captureMessage(String errorMessage, ScopeCallback scope);

   void captureWarning(String warningMessage, ScopeCallback scope);

   void addBreadcrumb(Breadcrumb breadcrumb);

   void addBreadcrumbMessage(String message);

   void addCategorizedBreadcrumb(String message, String category);

   void addTag(String key, String value);

   void removeTag(String key);

   void setUserId(Integer userId);

   void clearBreadcrumbs();
}
