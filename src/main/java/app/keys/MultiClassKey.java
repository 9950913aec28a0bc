/*
 * Groups up to three Class values into one value-equal key for hashed lookups, with equals and
 * hashCode agreeing on all three fields.
 */
package app.keys;

// Multi class key
public final class MultiClassKey {

    public Class firstClass;
    public Class secondClass;
    public Class thirdClass;

    public MultiClassKey(Class firstClassKey, Class secondClassKey, Class thirdClassKey) {
        firstClass = firstClassKey;
        secondClass = secondClassKey;
        thirdClass = thirdClassKey;
    }

    /**
     * Leaves all fields null; first and second must be set before equals or hashCode, which call
     * methods on them.
     */
    public MultiClassKey() {}

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        MultiClassKey otherKey = (MultiClassKey) other;
        // Only third may be null and is compared null-safely.
        return firstClass.equals(otherKey.firstClass)
                && secondClass.equals(otherKey.secondClass)
                && java.util.Objects.equals(thirdClass, otherKey.thirdClass);
    }

    @Override
    public final int hashCode() {
        // Example: result is h1*31*31 + h2*31 + h3, with 0 for a null third.
        int result = firstClass.hashCode();
        result = 31 * result + secondClass.hashCode();
        result = 31 * result + (thirdClass != null ? thirdClass.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "MultiClassKey{first=" + firstClass + ", second=" + secondClass + "}";
    }
}
