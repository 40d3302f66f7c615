/*
 * A size resolver that also exposes the View it belongs to.
 */
package app.size;

import android.view.View;

public interface ViewSizeResolver extends SizeResolver {

	View getView();

}
