/*
 * Indexes CA certificates by subject name so that the issuer of a certificate can be found.
 * findIssuer takes the certificates whose subject matches the input's issuer name and returns the
 * first whose public key verifies the input's signature, or null if none does. Equality and the
 * hash code depend only on this index map.
 */
package app.trust;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

public final class IssuerCertificateIndex implements IssuerSource {
    @Override
    public final X509Certificate findIssuer(X509Certificate c) {
        // Several certificates can share one subject name, so the signature check decides among
        // them; a verification failure just moves on to the next candidate.
        Set certs = (Set)certsByIssuer.get(c.getIssuerX500Principal());
        if (certs == null) return null;

        for (Object cert : certs) {
            try {
                c.verify(((Certificate) cert).getPublicKey());
                return (X509Certificate)cert;
            } catch (Exception ex) {
                continue;
            }
        }
        return null;
    }

    /**
     * Maps each subject X500Principal to an insertion-ordered set, so findIssuer tries candidates
     * in the order they were given to the constructor.
     */
    public final LinkedHashMap certsByIssuer;

    @Override
    public final boolean equals(Object o) {
        return (o == this || ((o instanceof IssuerCertificateIndex)
                            && Intrinsics.areEqual(((IssuerCertificateIndex)o).certsByIssuer, this.certsByIssuer)));
    }

    @Override
    public final int hashCode() {
        return certsByIssuer.hashCode();
    }

    public IssuerCertificateIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap result = new LinkedHashMap();

        for (int length = caCerts.length, i = 0; i < length; ++i) {
            X509Certificate cert = caCerts[i];
            X500Principal principal = cert.getSubjectX500Principal();
            Object set = result.get(principal);
            // The first certificate seen for a subject creates its set; an equal certificate given
            // twice is stored only once.
            if (set == null) {
                set = new LinkedHashSet();
                result.put(principal, set);
            }
            ((Set)set).add(cert);
        }

        this.certsByIssuer = result;
    }
}
