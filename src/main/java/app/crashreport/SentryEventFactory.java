/*
 * Builds Sentry breadcrumbs from a message, a category and a LogCategory. The category comes
 * either from a string or from an ErrorType's name, and the $default variants fill in omitted
 * arguments before delegating.
 */
package app.crashreport;

import kotlin.jvm.internal.Intrinsics;

import io.sentry.Breadcrumb;

import app.crash.ErrorType;
import app.crash.LogCategory;

public abstract class SentryEventFactory {
   /**
    * The message may be null, but category and type may not. The category is passed to D and the
    * type's name to H.
    */
   public static final Breadcrumb createBreadcrumb(String message, String category, LogCategory type) {
      Intrinsics.checkNotNullParameter(category, "category");
      Intrinsics.checkNotNullParameter(type, "type");
      Breadcrumb breadcrumb = new Breadcrumb(message);
      breadcrumb.D(category);
      breadcrumb.H(type.getName());
      return breadcrumb;
   }

   /**
    * Bit 1 of mask sets the message to null, and bit 4 sets type to LogCategory.Default.INSTANCE;
    * category has no fallback. With mask 5, both defaults apply.
    */
   public static Breadcrumb createBreadcrumb$default(String message, String category, LogCategory type, int mask, Object marker) {
      if ((mask & 1) != 0) {
         message = null;
      }

      if ((mask & 4) != 0) {
         type = LogCategory.Default.INSTANCE;
      }

      return createBreadcrumb(message, category, type);
   }

   public static final Breadcrumb createBreadcrumbWithCategory(String message, ErrorType category, LogCategory type) {
      Intrinsics.checkNotNullParameter(category, "category");
      Intrinsics.checkNotNullParameter(type, "type");
      return createBreadcrumb(message, category.getName(), type);
   }

   public static Breadcrumb createBreadcrumbWithCategory$default(String message, ErrorType category, LogCategory type, int mask, Object marker) {
      if ((mask & 1) != 0) {
         message = null;
      }

      if ((mask & 4) != 0) {
         type = LogCategory.Default.INSTANCE;
      }

      return createBreadcrumbWithCategory(message, category, type);
   }
}
