/*
 * An immutable value made of startPageIndex and two flags, with equality, hashing and text built
 * from all three fields.
 */
package app.reader2;

public final class ResolvedStartPage {
    public final int startPageIndex;
    public final boolean ignorePagerZeroUntilContinueSettled;
    public final boolean clearRequestedStartPage;

    public ResolvedStartPage(int startPageIndex, boolean ignorePagerZeroUntilContinueSettled, boolean clearRequestedStartPage) {
        this.startPageIndex = startPageIndex;
        this.ignorePagerZeroUntilContinueSettled = ignorePagerZeroUntilContinueSettled;
        this.clearRequestedStartPage = clearRequestedStartPage;
    }

    @Override
    public final boolean equals(Object $other) {
        if (this != $other) {
            // Returns true at once for the same instance. Otherwise the other object must be a
            // ResolvedStartPage with all three fields equal, and null fails the instanceof check.
            return $other instanceof ResolvedStartPage && this.startPageIndex == ((ResolvedStartPage) $other).startPageIndex && this.ignorePagerZeroUntilContinueSettled == ((ResolvedStartPage) $other).ignorePagerZeroUntilContinueSettled && this.clearRequestedStartPage == ((ResolvedStartPage) $other).clearRequestedStartPage;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The index hash is multiplied by 31 before the first flag is mixed in, so swapping field
        // values changes the result.
        int partial = http.FloatAnimationHelper.hashBoolean(Integer.hashCode(this.startPageIndex) * 31, 31, this.ignorePagerZeroUntilContinueSettled);
        return Boolean.hashCode(this.clearRequestedStartPage) + partial;
    }

    @Override
    public final String toString() {
        // The text begins with "Resolved(startPageIndex=" rather than the class name;
        // finishWithBoolean is given the last flag and the closing ")".
        return app.ui.ComposerHelper.finishWithBoolean(")",
                new StringBuilder("Resolved(startPageIndex=").append(this.startPageIndex).append(", ignorePagerZeroUntilContinueSettled=")
                .append(this.ignorePagerZeroUntilContinueSettled).append(", clearRequestedStartPage="), this.clearRequestedStartPage);
    }
}
