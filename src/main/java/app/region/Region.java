/*
 * Four fixed regions; their ordinal values, 0 to 3, follow the declaration order.
 */
package app.region;

public enum Region {
    Global,
    Europe,
    Russia,
    India
}
