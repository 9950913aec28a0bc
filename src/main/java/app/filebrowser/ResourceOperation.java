/*
 * Operation base class with a fixed image resource id. getImage opens and closes an empty group
 * keyed 1020966, then returns the id given to the constructor.
 */
package app.filebrowser;

import app.runtime.Composer;
import app.runtime.ComposerImpl;
import net.fenriria.app.model.BaseOperation;

public abstract class ResourceOperation extends BaseOperation {

  public final int imageResource;

  public ResourceOperation(String str, int i, int imageResource) {
    super(str, i);
    this.imageResource = imageResource;
  }

  @Override
  public final int getImage(
          Composer composer, int i) {
    ((ComposerImpl) composer).startReplaceGroup(1020966);
    ((ComposerImpl) composer).endGroup(false);
    return this.imageResource;
  }
}
