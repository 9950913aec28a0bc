/*
 * Resumes a suspended call to vh.a_2.f, keeping a file and the delivered result, and sets the sign
 * bit of state before re-entering.
 */
package datastore.core;

import java.io.File;

public final class FileContinuation extends aj.c_2
{
	public File file;
	public Object result;
	public int state;
	
	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		this.state |= Integer.MIN_VALUE;
		return vh.a_2.f(null, null, this);
	}
	
	public FileContinuation(yi.c_2 completion)
	{
		super(completion);
	}
}
