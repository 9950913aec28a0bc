/*
 * Holds the resume state for a suspended call to DataStore.withHandle: invokeSuspend saves the
 * delivered result, sets the sign bit of state and calls withHandle again with this same object as
 * the continuation.
 */
package datastore.core;

public final class DataStoreContinuation extends aj.c_2
{
	public SingleFileHandle handle;
	public boolean isFirst;
	public Object result;
	public int state;
	public final DataStore store;
	
	public DataStoreContinuation(DataStore store, aj.c_2 completion)
	{
		super(completion);
		this.store = store;
	}
	
	@Override public final Object invokeSuspend(Object result)
	{
		this.result = result;
		this.state |= Integer.MIN_VALUE;
		return store.withHandle(null, this);
	}
}
