/*
 * Exposes stored data as a flow and applies updates through a suspending callback.
 */
package datastore.core;

public interface DataSource2
{
	kotlinx.coroutines.flow.Flow getData();
	
	Object update(kotlin.jvm.functions.Function2 update2, kotlin.coroutines.Continuation continuation);
}
