package app.crashreport;

import io.sentry.f_2;
import io.sentry.i4_2;

/**
 * Backend behind Logger2. Implementations must accept a null scope and a null userId, because
 * Logger2 forwards them unchecked.
 */
public interface ReportingDelegate {
   void captureError(String errorMessage);

   void captureThrowable(Throwable exception);

   void captureExceptionInScope(Throwable exception, i4_2 scope);

   void logException(Throwable exception, String detailMessage);

   void captureMessage(String errorMessage, i4_2 scope);

   void captureWarning(String warningMessage, i4_2 scope);

   void addBreadcrumb(f_2 breadcrumb);

   void addBreadcrumbMessage(String message);

   void addCategorizedBreadcrumb(String message, String category);

   void addTag(String key, String value);

   void removeTag(String key);

   void setUserId(Integer userId);

   void clearBreadcrumbs();
}
