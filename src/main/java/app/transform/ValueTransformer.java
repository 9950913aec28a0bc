/*
 * Single-method contract that turns an object and an e_2 into a result.
 */
package app.transform;

import app.provider.e_2;

public interface ValueTransformer {

    Object transform(final Object finder, final e_2 doc);
}
