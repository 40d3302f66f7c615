/*
 * Each instance records the vendor API level from ExtensionsUtil when it is built.
 * Companion.create makes a Default instance and returns whatever the static provider's apply gives
 * back. The provider starts as IdentityWindowSdkExtensionsModifier and is read on every create
 * call, so its current value applies.
 */
package selribex.extensions;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.window.core.ExtensionsUtil;

public abstract class WindowSdkExtensions {
   public static final Companion Companion = new Companion(null);
   private static WindowSdkExtensionsModifier provider;
   private final int version;

   static {
      provider = IdentityWindowSdkExtensionsModifier.INSTANCE;
   }

   public WindowSdkExtensions() {
      this.version = ExtensionsUtil.INSTANCE.getSafeVendorApiLevel();
   }

   public static final WindowSdkExtensionsModifier getProvider() {
      return provider;
   }

   public static final class Companion {
      private Companion() {
      }

      public final WindowSdkExtensions create() {
         return WindowSdkExtensions.getProvider().apply(new Default());
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public static final class Default extends WindowSdkExtensions {
         Default() {
         }
      }
   }
}
