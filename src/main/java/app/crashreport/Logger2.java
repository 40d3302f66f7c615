/*
 * A static front for crash and diagnostic reporting: each public method checks its arguments for
 * null and forwards to one replaceable ReportingDelegate. Until setDelegate installs another, the
 * default delegate only writes to Timber. Short aliases such as logError, warn, log and
 * reportException funnel into a few delegate calls, so changing one delegate method changes every
 * alias that reaches it. The $default variants fill in an omitted scope before calling the full
 * form.
 */
package app.crashreport;

import kotlin.jvm.internal.Intrinsics;

import io.sentry.Breadcrumb;
import io.sentry.ScopeCallback;

import timber.log.Timber;

public final class Logger2 {
   public static final Logger2 INSTANCE = new Logger2();
   /**
    * The default delegate treats errors, messages and warnings alike. captureMessage and
    * captureWarning both fall through to captureError, which logs at error level under the tag
    * Exception. Throwables, breadcrumbs and tags go to debug level, scopes are ignored, and a
    * categorized breadcrumb drops its category.
    */
   private static ReportingDelegate delegate = new ReportingDelegate() {
      @Override
      public void captureError(String errorMessage) {
         Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
         Timber.Forest logger = Timber.Forest;
         logger.tag("Exception");
         logger.e(errorMessage);
      }

      @Override
      public void captureThrowable(Throwable exception) {
         Intrinsics.checkNotNullParameter(exception, "exception");
         Timber.Forest.d(exception);
      }

      @Override
      public void captureExceptionInScope(Throwable exception, ScopeCallback scope) {
         Intrinsics.checkNotNullParameter(exception, "exception");
         Intrinsics.checkNotNullParameter(scope, "scope");
         this.captureThrowable(exception);
      }

      @Override
      public void logException(Throwable exception, String detailMessage) {
         Intrinsics.checkNotNullParameter(exception, "exception");
         Intrinsics.checkNotNullParameter(detailMessage, "detailMessage");
         Timber.Forest.d(exception);
      }

      @Override
      public void captureMessage(String errorMessage, ScopeCallback scope) {
         Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
         this.captureError(errorMessage);
      }

      @Override
      public void captureWarning(String warningMessage, ScopeCallback scope) {
         Intrinsics.checkNotNullParameter(warningMessage, "warningMessage");
         this.captureError(warningMessage);
      }

      @Override
      public void addBreadcrumb(Breadcrumb breadcrumb) {
         Intrinsics.checkNotNullParameter(breadcrumb, "breadcrumb");
         Timber.Forest.d("Add breadcrumb: [%s] %s", breadcrumb.getCategory(), breadcrumb.getMessage());
      }

      @Override
      public void addBreadcrumbMessage(String message) {
         Intrinsics.checkNotNullParameter(message, "message");
         Timber.Forest.d("Add breadcrumb: %s", message);
      }

      @Override
      public void addCategorizedBreadcrumb(String message, String category) {
         Intrinsics.checkNotNullParameter(message, "message");
         Intrinsics.checkNotNullParameter(category, "category");
         Timber.Forest.d("Add breadcrumb: %s", message);
      }

      @Override
      public void addTag(String key, String value) {
         Intrinsics.checkNotNullParameter(key, "key");
         Intrinsics.checkNotNullParameter(value, "value");
         Timber.Forest.d("Add tag: %s = %s", key, value);
      }

      @Override
      public void removeTag(String key) {
         Intrinsics.checkNotNullParameter(key, "key");
         Timber.Forest.d("Remove tag: %s", key);
      }

      // Logs only a non-null id. A null id, which Logger2.setUserId passes through unchecked,
      // produces no output.
      @Override
      public void setUserId(Integer userId) {
         if (userId != null) {
            Timber.Forest.i("Sentry default set userId: %s", userId);
         }

      }

      @Override
      public void clearBreadcrumbs() {
         Timber.Forest.d("Clear breadcrumbs");
      }
   };
   public static final int MAX_BREADCRUMBS = 8;

   private Logger2() {
   }

   /**
    * Replaces the delegate for every later call, since the field is static; null is rejected.
    */
   public static void setDelegate(ReportingDelegate data) {
      Intrinsics.checkNotNullParameter(data, "data");
      delegate = data;
   }

   public static void captureError(String errorMessage) {
      Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
      delegate.captureError(errorMessage);
   }

   public static void captureThrowable(Throwable exception) {
      Intrinsics.checkNotNullParameter(exception, "exception");
      delegate.captureThrowable(exception);
   }

   /**
    * The form most callers use: reports the throwable with no detail message.
    */
   public static void logException(Throwable exception) {
      // Goes to delegate.captureThrowable, not delegate.logException, so a delegate receives
      // one-argument and two-argument calls through different methods.
      captureThrowable(exception);
   }

   /** Reports an error the caller recovers from, with no detail message. */
   public static void error(Throwable exception) {
      captureThrowable(exception);
   }

   /** Reports a warning text. */
   public static void warn(String message) {
      // Passes a null scope, which captureWarning accepts because it checks only the message.
      captureWarning(message, null);
   }

   /**
    * Requires a non-null scope, unlike captureMessage and captureWarning, which accept null.
    */
   public static void captureExceptionInScope(Throwable exception, ScopeCallback scope) {
      Intrinsics.checkNotNullParameter(exception, "exception");
      Intrinsics.checkNotNullParameter(scope, "scope");
      delegate.captureExceptionInScope(exception, scope);
   }

   public static void logException(Throwable exception, String detailMessage) {
      Intrinsics.checkNotNullParameter(exception, "exception");
      Intrinsics.checkNotNullParameter(detailMessage, "detailMessage");
      delegate.logException(exception, detailMessage);
   }

   public static void captureMessage(String message, ScopeCallback scope) {
      Intrinsics.checkNotNullParameter(message, "message");
      delegate.captureMessage(message, scope);
   }

   /**
    * Bit 2 of mask marks the scope as omitted and replaces it with null. The other bits and marker
    * have no effect, so mask 2 reports with no scope whatever scope is passed.
    */
   public static void captureMessage$default(Logger2 logger, String message, ScopeCallback scope, int mask, Object marker) {
      if ((mask & 2) != 0) {
         scope = null;
      }

      logger.captureMessage(message, scope);
   }

   public static void captureWarning(String message, ScopeCallback scope) {
      Intrinsics.checkNotNullParameter(message, "message");
      delegate.captureWarning(message, scope);
   }

   /**
    * Applies the same mask rule as captureMessage$default.
    */
   public static void captureWarning$default(Logger2 logger, String message, ScopeCallback scope, int mask, Object marker) {
      if ((mask & 2) != 0) {
         scope = null;
      }

      logger.captureWarning(message, scope);
   }

   public static void addBreadcrumb(Breadcrumb breadcrumb) {
      Intrinsics.checkNotNullParameter(breadcrumb, "breadcrumb");
      delegate.addBreadcrumb(breadcrumb);
   }

   public static void addBreadcrumbMessage(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      delegate.addBreadcrumbMessage(message);
   }

   public static void addCategorizedBreadcrumb(String message, String category) {
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(category, "category");
      delegate.addCategorizedBreadcrumb(message, category);
   }

   public static void addTag(String key, String value) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(value, "value");
      delegate.addTag(key, value);
   }

   public static void removeTag(String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      delegate.removeTag(key);
   }

   /**
    * The only forwarder that takes an argument without a null check; a null id reaches the
    * delegate unchanged.
    */
   public static void setUserId(Integer userId) {
      delegate.setUserId(userId);
   }

   public static void clearBreadcrumbs() {
      delegate.clearBreadcrumbs();
   }

   /**
    * The name the migrations and patches use: the same shared logger as INSTANCE.
    */
   public static final Logger2 instance = INSTANCE;

   /**
    * Reports a failure the caller rethrows or recovers from, as logException does.
    */
   public static void logError(Throwable exception) {
      captureThrowable(exception);
   }

   /**
    * As logError, with a line that says what failed.
    */
   public static void logError(Throwable exception, String detailMessage) {
      // Reaches delegate.logException, whereas the one-argument logError reaches
      // delegate.captureThrowable.
      logException(exception, detailMessage);
   }

   /**
    * Leaves a line in the trail of breadcrumbs that reports carry.
    */
   public static void log(String message) {
      // Goes through addBreadcrumbMessage, so with the default delegate it becomes a debug log
      // line.
      addBreadcrumbMessage(message);
   }
   /** Reports an error the session engine caught. */
   public static void reportException(Throwable exception) {
      logException(exception);
   }

   /**
    * An instance form for callers holding INSTANCE or instance; it behaves like the static
    * logException(Throwable).
    */
   public void report(Throwable exception) {
      logException(exception);
   }
}
