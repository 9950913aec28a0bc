/*
 * Base for reader items that carries shared name, children, payload, flags, sizes, timestamps,
 * owner info and page state.
 */
package app.reader.model;

import java.util.List;

public abstract class BaseItem extends uh.g_2 {

    public String name;
    public List children;
    public byte[] data;
    public int type;
    public int status;
    public boolean visible;
    public boolean selected;
    public boolean enabled;
    public boolean flagged;
    public long size;
    public long createdAt = 0;
    public long modifiedAt = 0;
    public long accessedAt = 0;
    public SizeInfo ownerInfo;
    public int sortOrder = 1;
    public ReaderPageState state;

    @Override
    public boolean equals(Object object) {
        if (object == null)
            return false;
        if (!(object instanceof BaseItem))
            return false;
        BaseItem obj = (BaseItem) object;
        // Items of any BaseItem subclass with equal names are equal here, so a folder can match a
        // file. hashCode agrees by hashing only the name.
        return name.equals(obj.name);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
