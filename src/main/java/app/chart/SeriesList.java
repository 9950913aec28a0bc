/*
 * Wraps a list of columns as a value: equality, hash and text all come from that list alone, and
 * columns are fetched by position.
 */
package app.chart;

import java.util.ArrayList;

import jj.l_2;

public final class SeriesList {
    public final ArrayList columns;

    public SeriesList(ArrayList columns) {
        this.columns = columns;
    }

    public final ng.a_2 getColumn(int index, og.d_2 extraStore) {
        l_2.e(extraStore, "extraStore");
        // The column is looked up by index in the shared list through vh.a_2.n and then cast.
        // extraStore takes no part in that lookup.
        return (ng.a_2) vh.a_2.n(index, columns);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SeriesList) {
                SeriesList other = (SeriesList) o;
                if (columns.equals(other.columns)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return columns.hashCode();
    }

    @Override
    public final String toString() {
        return "Series(columns=" + columns + ")";
    }
}
