package app.ui;

import java.util.ArrayList;

/**
 * Mutable holder with public fields. All three start null, and nothing here checks them.
 */
public final class ListHolder {

    public ArrayList<Object> list;

    public k1.s1_2 scope;

    public Object value;
}
