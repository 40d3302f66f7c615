package app.crashreport;

import aw.t_2;

import io.sentry.f_2;

import app.crash.ErrorType;
import app.crash.LogCategory;

/**
 * Builds Sentry breadcrumbs. Category and type are required; message may be null.
 */
public abstract class SentryEventFactory {
   public static final f_2 createBreadcrumb(String message, String category, LogCategory type) {
      t_2.g(category, "category");
      t_2.g(type, "type");
      f_2 breadcrumb = new f_2(message);
      breadcrumb.D(category);
      breadcrumb.H(type.getName());
      return breadcrumb;
   }

   /**
    * Bit 1 of mask defaults message to null. Bit 4 defaults type to LogCategory.Default.
    */
   public static f_2 createBreadcrumb$default(String message, String category, LogCategory type, int mask, Object marker) {
      if ((mask & 1) != 0) {
         message = null;
      }

      // Category has no default bit, so callers must always supply it.
      if ((mask & 4) != 0) {
         type = LogCategory.Default.INSTANCE;
      }

      return createBreadcrumb(message, category, type);
   }

   /**
    * The breadcrumb category string is the ErrorType name.
    */
   public static final f_2 createBreadcrumbWithCategory(String message, ErrorType category, LogCategory type) {
      t_2.g(category, "category");
      t_2.g(type, "type");
      return createBreadcrumb(message, category.getName(), type);
   }

   public static f_2 createBreadcrumbWithCategory$default(String message, ErrorType category, LogCategory type, int mask, Object marker) {
      if ((mask & 1) != 0) {
         message = null;
      }

      if ((mask & 4) != 0) {
         type = LogCategory.Default.INSTANCE;
      }

      return createBreadcrumbWithCategory(message, category, type);
   }
}
