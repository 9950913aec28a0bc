/*
 * Contract joining Easing and Function0 with a no-argument get.
 */
package app.provider;

import app.function.Function0;

public interface ValueSupplier extends Easing, Function0 {
  Object get();
}
