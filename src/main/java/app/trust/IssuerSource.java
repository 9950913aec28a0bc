/*
 * Has one abstract method, so a Java lambda can implement the lookup.
 */
package app.trust;

import java.security.cert.X509Certificate;

/** Finds the CA certificate that issued a certificate (null when none of the held ones did). */
public interface IssuerSource {
    X509Certificate findIssuer(X509Certificate cert);
}
