package datastore.core;

public interface DataSource2
{
	xj.i_2 getData();
	
	/**
	 * The continuation gets the result when it is not returned directly.
	 */
	Object update(ij.e_2 update2, yi.c_2 continuation);
}
