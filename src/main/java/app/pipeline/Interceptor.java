/*
 * An image request step whose process, in Kotlin suspend form, reads a Size and an ImageRequest
 * from its Context.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;

import coil.request.ImageRequest;

import app.size.Size;


public interface Interceptor {
   Object process(Context context, Continuation completion);

   public interface Context {
      Size getSession();

      ImageRequest getHost();
   }
}
