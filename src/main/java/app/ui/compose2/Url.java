/*
 * Holder for a URL string and a map of extra headers. It is compared, hashed and printed on both
 * fields.
 */
package app.ui.compose2;

import java.util.Map;

public final class Url {
    public final String url;
    public final Map additionalHttpHeaders;
    
    public Url(String url, Map additionalHttpHeaders) {
        super();
        // Only the header map is checked for null; url is stored without a check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(additionalHttpHeaders, "additionalHttpHeaders");
        this.url = url;
        this.additionalHttpHeaders = additionalHttpHeaders;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof Url)) {
            return false;
        }
        Url other = (Url) that;
        // Intrinsics.areEqual handles null, so two null urls count as equal and a null never calls
        // equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.additionalHttpHeaders, other.additionalHttpHeaders)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = url.hashCode() * 31;
        // The hash is 31 times the url hash plus the map hash. Equal maps hash equally, which
        // keeps this consistent with equals.
        return additionalHttpHeaders.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "Url(url=" + this.url + ", additionalHttpHeaders=" + this.additionalHttpHeaders + ")";
    }
}
