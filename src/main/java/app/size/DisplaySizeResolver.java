/*
 * Resolves a square Size whose sides both equal the larger of the display's pixel width and
 * height, read from the context's resources on each call; a 1080 by 2400 display gives 2400 by
 * 2400. Resolvers compare and hash by their context.
 */
package app.size;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class DisplaySizeResolver implements SizeResolver {
	private final Context context;


	public DisplaySizeResolver(Context context) {
		this.context = context;
	}

	@Override
	public boolean equals(Object obj) {
		return this == obj || ((obj instanceof DisplaySizeResolver) && Intrinsics.areEqual(this.context, ((DisplaySizeResolver) obj).context));
	}

	@Override
	public Object resolve(Continuation continuation) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		int max = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
		Dimension.Pixels px = Dimensions.px(max);
		return new Size(px, px);
	}

	@Override
	public int hashCode() {
		return this.context.hashCode();
	}

}
