/*
 * Abstract subclass of BaseMvpFragment that declares no members of its own.
 */
package selbenex;

import app.screen.BaseMvpFragment;

public abstract class AbstractSelbeNex extends BaseMvpFragment {
}
