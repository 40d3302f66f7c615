package selribex.extensions;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.window.core.ExtensionsUtil;

/**
 * Each instance records the extensions version at construction, so later version changes do not
 * affect an existing instance.
 */
public abstract class SelriBexExtensions {
   public static final Companion Companion = new Companion(null);
   private static SelriBexExtensionsModifier provider;
   private final int version;

   static {
      // With this identity modifier installed, create() returns the new Default unchanged.
      provider = IdentitySelriBexExtensionsModifier.INSTANCE;
   }

   public SelriBexExtensions() {
      this.version = ExtensionsUtil.INSTANCE.getSafeVendorApiLevel();
   }

   public static final SelriBexExtensionsModifier getProvider() {
      return provider;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Every instance built here passes through the current provider, which may return a
       * different instance.
       */
      public final SelriBexExtensions create() {
         return SelriBexExtensions.getProvider().apply(new Default());
      }

      /**
       * The marker argument is ignored.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public static final class Default extends SelriBexExtensions {
         Default() {
         }
      }
   }
}
