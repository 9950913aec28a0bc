/*
 * Pairs a value with an index, passing size on to DataStoreKey.
 */
package datastore.core;

public final class IndexedValue extends DataStoreKey
{
	public final Object value;
	public final int index;
	
	public IndexedValue(Object value, int index, int size)
	{
		super(size);
		this.value = value;
		this.index = index;
	}
}
