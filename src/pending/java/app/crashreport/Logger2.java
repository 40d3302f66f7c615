package app.crashreport;

import aw.t_2;

import io.sentry.f_2;
import io.sentry.i4_2;

import timber.log.Timber;

/**
 * Static facade that forwards every call to a replaceable delegate. Until setDelegate is called,
 * everything only goes to Timber.
 */
public final class Logger2 {
   public static final Logger2 INSTANCE = new Logger2();
   /**
    * This default sends nothing to Sentry. Scopes, categories and detail messages are dropped.
    */
   private static ReportingDelegate delegate = new ReportingDelegate() {
      @Override
      public void captureError(String errorMessage) {
         t_2.g(errorMessage, "errorMessage");
         Timber.a_2 logger = Timber.a;
         logger.r("Exception");
         logger.c(errorMessage);
      }

      @Override
      public void captureThrowable(Throwable exception) {
         t_2.g(exception, "exception");
         Timber.a.d(exception);
      }

      // The scope is not used; this logs exactly like captureThrowable.
      @Override
      public void captureExceptionInScope(Throwable exception, i4_2 scope) {
         t_2.g(exception, "exception");
         t_2.g(scope, "scope");
         this.captureThrowable(exception);
      }

      // Only the throwable is logged; detailMessage is not written.
      @Override
      public void logException(Throwable exception, String detailMessage) {
         t_2.g(exception, "exception");
         t_2.g(detailMessage, "detailMessage");
         Timber.a.d(exception);
      }

      // Messages and warnings both go through captureError, so they are logged the same way as
      // errors.
      @Override
      public void captureMessage(String errorMessage, i4_2 scope) {
         t_2.g(errorMessage, "errorMessage");
         this.captureError(errorMessage);
      }

      @Override
      public void captureWarning(String warningMessage, i4_2 scope) {
         t_2.g(warningMessage, "warningMessage");
         this.captureError(warningMessage);
      }

      @Override
      public void addBreadcrumb(f_2 breadcrumb) {
         t_2.g(breadcrumb, "breadcrumb");
         Timber.a.a("Add breadcrumb: [%s] %s", breadcrumb.w(), breadcrumb.u());
      }

      @Override
      public void addBreadcrumbMessage(String message) {
         t_2.g(message, "message");
         Timber.a.a("Add breadcrumb: %s", message);
      }

      // The category is not included in the log line.
      @Override
      public void addCategorizedBreadcrumb(String message, String category) {
         t_2.g(message, "message");
         t_2.g(category, "category");
         Timber.a.a("Add breadcrumb: %s", message);
      }

      @Override
      public void addTag(String key, String value) {
         t_2.g(key, "key");
         t_2.g(value, "value");
         Timber.a.a("Add tag: %s = %s", key, value);
      }

      @Override
      public void removeTag(String key) {
         t_2.g(key, "key");
         Timber.a.a("Remove tag: %s", key);
      }

      // A null userId logs nothing.
      @Override
      public void setUserId(Integer userId) {
         if (userId != null) {
            Timber.a.i("Sentry default set userId: %s", userId);
         }

      }

      @Override
      public void clearBreadcrumbs() {
         Timber.a.a("Clear breadcrumbs");
      }
   };
   public static final int MAX_BREADCRUMBS = 8;

   private Logger2() {
   }

   /**
    * Replaces the delegate for all callers, including calls already routed through this object.
    */
   public final void setDelegate(ReportingDelegate data) {
      t_2.g(data, "data");
      delegate = data;
   }

   public final void captureError(String errorMessage) {
      t_2.g(errorMessage, "errorMessage");
      delegate.captureError(errorMessage);
   }

   public final void captureThrowable(Throwable exception) {
      t_2.g(exception, "exception");
      delegate.captureThrowable(exception);
   }

   public final void captureExceptionInScope(Throwable exception, i4_2 scope) {
      t_2.g(exception, "exception");
      t_2.g(scope, "scope");
      delegate.captureExceptionInScope(exception, scope);
   }

   public final void logException(Throwable exception, String detailMessage) {
      t_2.g(exception, "exception");
      t_2.g(detailMessage, "detailMessage");
      delegate.logException(exception, detailMessage);
   }

   /**
    * The scope is not checked here, so a null scope reaches the delegate.
    */
   public final void captureMessage(String message, i4_2 scope) {
      t_2.g(message, "message");
      delegate.captureMessage(message, scope);
   }

   /**
    * Bit 2 of mask means scope was omitted, so null is used. The marker is ignored.
    */
   public static void captureMessage$default(Logger2 logger, String message, i4_2 scope, int mask, Object marker) {
      if ((mask & 2) != 0) {
         scope = null;
      }

      logger.captureMessage(message, scope);
   }

   public final void captureWarning(String message, i4_2 scope) {
      t_2.g(message, "message");
      delegate.captureWarning(message, scope);
   }

   public static void captureWarning$default(Logger2 logger, String message, i4_2 scope, int mask, Object marker) {
      if ((mask & 2) != 0) {
         scope = null;
      }

      logger.captureWarning(message, scope);
   }

   public final void addBreadcrumb(f_2 breadcrumb) {
      t_2.g(breadcrumb, "breadcrumb");
      delegate.addBreadcrumb(breadcrumb);
   }

   public final void addBreadcrumbMessage(String message) {
      t_2.g(message, "message");
      delegate.addBreadcrumbMessage(message);
   }

   public final void addCategorizedBreadcrumb(String message, String category) {
      t_2.g(message, "message");
      t_2.g(category, "category");
      delegate.addCategorizedBreadcrumb(message, category);
   }

   public final void addTag(String key, String value) {
      t_2.g(key, "key");
      t_2.g(value, "value");
      delegate.addTag(key, value);
   }

   public final void removeTag(String key) {
      t_2.g(key, "key");
      delegate.removeTag(key);
   }

   /**
    * userId is passed on unchecked, and null is allowed.
    */
   public final void setUserId(Integer userId) {
      delegate.setUserId(userId);
   }

   public final void clearBreadcrumbs() {
      delegate.clearBreadcrumbs();
   }
}
