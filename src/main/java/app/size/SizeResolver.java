/*
 * Contract for getting a Size through a suspend-style call that takes a continuation and returns
 * an Object.
 */
package app.size;

import kotlin.coroutines.Continuation;

public interface SizeResolver {


	Object resolve(Continuation continuation);

}
