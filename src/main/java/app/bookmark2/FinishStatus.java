/*
 * Defines one shared FINISH status type named finish, labelled with the finished-status string
 * resource.
 */
package app.bookmark2;

import net.fenriria.app.R;

public final class FinishStatus extends StatusType {
  public static final FinishStatus FINISH = new FinishStatus("finish", R.string.status_finished);

  public FinishStatus(String name, int labelRes) {
    super(name, labelRes);
  }
}
