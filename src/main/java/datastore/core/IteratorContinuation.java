/*
 * Keeps an iterator and a serializable value across suspension; on resume it stores the result,
 * sets the sign bit of state and calls d1.e again.
 */
package datastore.core;

import java.io.Serializable;
import java.util.Iterator;

import app.bookmark2.d1;

public final class IteratorContinuation extends aj.c_2
{
	public Serializable data;
	public Iterator iterator;
	public Object result;
	public int state;
	
	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		state |= Integer.MIN_VALUE;
		return d1.e(null, null, this);
	}
	
	public IteratorContinuation(yi.c_2 completion)
	{
		super(completion);
	}
}
