/*
 * Declares a BaseView that also returns an object for a given index.
 */
package app.common;

import app.base.BaseView;

public interface DragPuzzleView extends BaseView {
    Object get(int index);

}
