/*
 * Mutable holder for one TaskHolder token, null until assigned.
 */
package reader.holder;

import app.bookmark2.TaskHolder;

public final class TokenHolder {
    public TaskHolder token;
}
