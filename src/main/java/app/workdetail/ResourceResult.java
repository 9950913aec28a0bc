/*
 * Member-less marker type implemented by ErrorResult and RefreshingSuccessResult, so one variable
 * can hold either outcome of a resource load.
 */
package app.workdetail;

public interface ResourceResult {
}
