/*
 * Declaration order sets ordinal(), so ALL is 0 and PENDING 4.
 */
package app.orderhistory;

/**
 * The order list's status filter; ALL shows every order.
 */
public enum PageCursor {
    ALL,
    SUCCESS,
    EXPIRED,
    FAILED,
    PENDING
}
