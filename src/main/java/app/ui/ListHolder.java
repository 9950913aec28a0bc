/*
 * Mutable holder for a list, a ScopeUpdateScope and one untyped value, with no logic of its own.
 */
package app.ui;

import java.util.ArrayList;

public final class ListHolder {

    public ArrayList<Object> list;

    public androidx.compose.runtime.ScopeUpdateScope scope;

    public Object value;
}
