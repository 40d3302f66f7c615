package material.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

/**
 * Reads Material theme attributes from a view's attributes and wraps the Context accordingly.
 */
public abstract class ThemeOverlayHelper {

  /**
   * Order matters: index 0 is android:theme and index 1 is the fallback read by resolveThemeResId.
   */
  private static final int[] themeAttrs =
      new int[] {
        android.R.attr.theme, androidx.appcompat.R.attr.theme
      };

  private static final int[] overlayAttrs = new int[] {R.attr.materialThemeOverlay};

  /**
   * Returns the {@code android:theme} attribute's {@code @style} resource id, falling back to
   * {@code theme}, or 0 if neither is set.
   */
  private static int resolveThemeResId(
      Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
    int androidThemeResId = a.getResourceId(0, 0);
    int appThemeResId = a.getResourceId(1, 0);
    // Both ids are read before recycle, since the TypedArray must not be used afterwards.
    a.recycle();
    return androidThemeResId != 0 ? androidThemeResId : appThemeResId;
  }

  /** Returns the {@code materialThemeOverlay} attribute or 0 if one isn't set. */
  private static int resolveOverlayResId(
      Context context,
      AttributeSet attrs,
      int themeAttrResId,
      int themeResId) {
    // defStyleAttr and defStyleRes let the overlay come from the view's default style when the XML
    // attrs don't set one.
    TypedArray a =
        context.obtainStyledAttributes(attrs, overlayAttrs, themeAttrResId, themeResId);
    int overlayResId = a.getResourceId(0, 0);
    a.recycle();
    return overlayResId;
  }

  /**
   * Returns a context wrapped with the overlay theme specified by a materialThemeOverlay, if the
   * context is not already wrapped with the same overlay.
   *
   * <p>If given a Context wrapped by {@link ContextThemeWrapper}, verify if the theme of the
   * provided Context is not equal to the given overlay theme. This makes sure that it is never
   * applied twice to the same context.
   *
   * @param context The base Context to wrap.
   * @param attrs The attrs provided to a custom View constructor.
   * @param defStyleAttr The custom View's style attribute that contains the theme overlay
   *     attribute to resolve.
   * @param defStyleRes The custom View's style resource that contains the theme overlay attribute
   *     to resolve.
   */
  public static Context wrapWithTheme(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    int overlayResId = resolveOverlayResId(context, attrs, defStyleAttr, defStyleRes);
    // Match the current theme of the context with the theme that is about to be applied to prevent
    // applying the same theme twice.
    boolean shouldApplyTheme =
        !(context instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) context).getThemeResId() == overlayResId);
    // Zero means no overlay, so the context comes back unchanged.
    if (overlayResId != 0 && shouldApplyTheme) {
      Context wrappedContext = new ContextThemeWrapper(context, overlayResId);
      // Re-apply the view's own theme on top of the overlay
      int contextThemeResId = resolveThemeResId(context, attrs);
      if (contextThemeResId != 0) {
        wrappedContext.getTheme().applyStyle(contextThemeResId, true);
      }
      return wrappedContext;
    }
    return context;
  }
}
