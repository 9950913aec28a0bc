/*
 * Holds a required list of NormalConfigItem records and moves it through a ThriftProtocol. write
 * emits field 1 as a list header followed by each item, then a stop byte. read scans fields until
 * the stop marker, rebuilding the list from field 1 and skipping everything else. Both directions
 * throw RequiredFieldException when the list is absent, so normalConfigs must be set before
 * writing. compareTo and equals order and match instances by that list alone.
 */
package app.monitor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;

public final class XmPushActionNormalConfig implements ThriftStruct, Serializable, Cloneable
{

    @Override
    public final int compareTo(Object obj)
    {
        // Instances of a different class are ordered by class name. Otherwise an absent list sorts
        // before a present one, two present lists fall back to ThriftBase.compareLists, and two
        // null lists compare as 0.
        int i;
        XmPushActionNormalConfig xmpushactionnormalconfig = (XmPushActionNormalConfig)obj;
        XmPushActionNormalConfig xmpushactionnormalconfig1 = xmpushactionnormalconfig;
        if (!getClass().equals(((Object) (xmpushactionnormalconfig1)).getClass()))
        {
            i = getClass().getName().compareTo(((Object) (xmpushactionnormalconfig1)).getClass().getName());
        } else
        {
            i = Boolean.valueOf(normalConfigs != null).compareTo(Boolean.valueOf(((XmPushActionNormalConfig) (xmpushactionnormalconfig1)).normalConfigs != null));
            if (i != 0)
            {
                return i;
            }
            if (normalConfigs != null)
            {
                i = ThriftBase.compareLists(normalConfigs, ((XmPushActionNormalConfig) (xmpushactionnormalconfig1)).normalConfigs);
                if (i != 0)
                {
                    return i;
                }
            }
            i = 0;
        }
        return i;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj != null && (obj instanceof XmPushActionNormalConfig))
        {
            XmPushActionNormalConfig other = (XmPushActionNormalConfig)obj;
            boolean hasThis = normalConfigs != null;
            boolean hasOther = other.normalConfigs != null;
            // Two absent lists count as equal, while exactly one absent list, or lists that differ
            // under List.equals, makes the result false.
            if ((!hasThis && !hasOther) || (hasThis && hasOther && normalConfigs.equals(other.normalConfigs)))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        return 0;
    }

    @Override
    public final void write(ThriftProtocol thriftprotocol)
        throws ThriftException
    {
        // The check runs before any byte is written, so a failed write leaves nothing partial on
        // the protocol.
        if (normalConfigs == null)
            throw new RequiredFieldException((new StringBuilder("Required field 'normalConfigs' was not present! Struct: ")).append(toString()).toString());
        if (normalConfigs != null)
        {
            thriftprotocol.writeFieldBegin(NORMAL_CONFIGS_FIELD);
            int size = normalConfigs.size();
            // list header: element type (struct) followed by the element count
            thriftprotocol.writeByte((byte)12);
            thriftprotocol.writeI32(size);
            ArrayList configs = normalConfigs;
            int count = configs.size();
            int i = 0;
            // Items are written in list order, each through its own write, right after the header.
            while (i < count)
            {
                Object item = configs.get(i);
                i++;
                ((NormalConfigItem) item).write(thriftprotocol);
            }
        }
        // field stop
        thriftprotocol.writeByte((byte)0);
    }

    @Override
    public final void read(ThriftProtocol thriftprotocol)
        throws ThriftException
    {
        while (true)
        {
            ThriftField thriftfield = thriftprotocol.readFieldBegin();
            byte fieldType = thriftfield.type;
            // Type 0 is the stop marker ending the struct; the required check can only run here
            // because field 1 may arrive anywhere before it.
            if (fieldType == 0)
            {
                if (normalConfigs == null)
                    throw new RequiredFieldException((new StringBuilder("Required field 'normalConfigs' was not present! Struct: ")).append(toString()).toString());
                return;
            }
            if (thriftfield.id != 1)
            {
                ThriftBase.skipField(thriftprotocol, fieldType);
                continue;
            }
            // Field 1 is accepted only with the list type 15; any other type under that id is
            // skipped. A repeated field 1 replaces the earlier list instead of appending to it.
            if (fieldType == 15)
            {
                int size = thriftprotocol.readListBegin().size;
                normalConfigs = new ArrayList();
                for (int i = 0; i < size; i++)
                {
                    NormalConfigItem normalconfigitem = new NormalConfigItem();
                    // Each item gets a fresh one-bit isSet before its read runs.
                    normalconfigitem.isSet = new BitSet(1);
                    normalconfigitem.read(thriftprotocol);
                    normalConfigs.add(normalconfigitem);
                }
                continue;
            }
            ThriftBase.skipField(thriftprotocol, fieldType);
        }
    }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder("XmPushActionNormalConfig(");
        stringbuilder.append("normalConfigs:");
        if (normalConfigs == null)
            stringbuilder.append("null");
        else
            stringbuilder.append(normalConfigs);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }

    /**
     * Type code 15 and id 1 form write's field header and match the id and type checks in read.
     */
    public static final ThriftField NORMAL_CONFIGS_FIELD = new ThriftField((byte)15, (short)1);
    public ArrayList normalConfigs;

}
