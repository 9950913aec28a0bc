/*
 * Holds a cursor and two values across suspension in DataStore.withCursor; invokeSuspend stores
 * the result, sets the sign bit of state and re-enters withCursor.
 */
package datastore.core;

public final class ReadContinuation extends aj.c_2
{
	public ReaderCursor cursor;
	public Object first;
	public Object result;
	public Object second;
	public int state;
	public final DataStore store;
	
	public ReadContinuation(DataStore store, aj.c_2 completion)
	{
		super(completion);
		this.store = store;
	}
	
	@Override public final Object invokeSuspend(Object result)
	{
		this.result = result;
		this.state |= Integer.MIN_VALUE;
		return store.withCursor(null, this);
	}
}
