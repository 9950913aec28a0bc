/*
 * Immutable value that holds the cover and list column counts and the tablet flag, and is compared
 * by value.
 */
package app.ui.layout;

import format.FormatKt;

import http.FloatAnimationHelper;

import text.StringJoins;

public final class LibraryLayoutSpec {
    public final int coverGridColumns;
    public final int listGridColumns;
    public final boolean isTablet;

    public LibraryLayoutSpec(int coverGridColumns, int listGridColumns, boolean isTablet) {
        this.coverGridColumns = coverGridColumns;
        this.listGridColumns = listGridColumns;
        this.isTablet = isTablet;
    }

    @Override
    public String toString() {
        // Built from these literal pieces and the three fields, with ")" appended last.
        return StringJoins.appendBoolean(")", FloatAnimationHelper.joinFields(this.coverGridColumns, this.listGridColumns, "LibraryLayoutSpec(coverGridColumns=", ", listGridColumns=", ", isTablet="), this.isTablet);
    }

    @Override
    public int hashCode() {
        // Uses only the three fields that equals compares: coverGridColumns times 31, then
        // listGridColumns folded in by FormatKt.combine with 31, then the isTablet hash added.
        int result = Integer.hashCode(this.coverGridColumns) * 31;
        result = FormatKt.combine(this.listGridColumns, result, 31);
        return Boolean.hashCode(this.isTablet) + result;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; null or any other type gives false, and otherwise the
        // fields are compared in declaration order.
        if (this == other) {
            return true;
        } else if (!(other instanceof LibraryLayoutSpec)) {
            return false;
        } else {
            LibraryLayoutSpec that = (LibraryLayoutSpec)other;
            if (this.coverGridColumns != that.coverGridColumns) {
                return false;
            } else if (this.listGridColumns != that.listGridColumns) {
                return false;
            } else {
                return this.isTablet == that.isTablet;
            }
        }
    }
}
