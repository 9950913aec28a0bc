/*
 * Contract joining Easing and Function1 with a one-argument get and a release method.
 */
package app.provider;

import app.function.Function1;

public interface ParamProvider extends Easing, Function1 {
  Object get(Object param);
  void release();
}
