/*
 * SizeSpec case carrying a progress value, compared by value rather than by identity.
 */
package app.ui.compose2;

public final class Loading extends SizeSpec
{
    public final float progress;
    
    public Loading(final float progress) {
        this.progress = progress;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Loading)) {
            return false;
        }
        final Loading loading = (Loading)o;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which matches
        // Float.hashCode below.
        return Float.compare(this.progress, loading.progress) == 0;
    }
    
    @Override
    public final int hashCode() {
        return Float.hashCode(this.progress);
    }
    
    @Override
    public final String toString() {
        return "Loading(progress=" + this.progress + ")";
    }
}
