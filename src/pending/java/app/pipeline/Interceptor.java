package app.pipeline;

import qv.e_2;

import image.request.g_2;

import app.size.h_2;

/**
 * One processing step, given the current session and host through Context.
 */
public interface Interceptor {
   Object process(Context context, e_2 completion);

   public interface Context {
      h_2 getSession();

      g_2 getHost();
   }
}
