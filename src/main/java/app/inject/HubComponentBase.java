/*
 * Abstract base with an empty body that only combines mi.d_2 and pi.a_2.
 */
package app.inject;

public abstract class HubComponentBase implements mi.d_2, pi.a_2 {
}
