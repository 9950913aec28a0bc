/*
 * Holds one n_2 instance shared by all callers, created when the class loads.
 */
package util.future;

import xc.n_2;

public abstract class SharedDefaults {
	public static final n_2 sharedInstance = new n_2();
}
