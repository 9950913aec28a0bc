/*
 * Holds the suspended state of TaskHolder.saveComicsSuspending between resumptions. Its fields
 * keep that method's iterator, lists, entity and holder across suspension points, and
 * invokeSuspend feeds each result back into the same method.
 */
package app.bookmark2;

import java.util.Iterator;
import java.util.List;
import net.fenriria.app.database.HubComicEntity;

public final class HubComicContinuation extends aj.c_2 {
    public int label;
    public Iterator iterator;
    public Object result;
    public final TaskHolder this$0;
    public List comics;
    public List savedComics;
    public TaskHolder holder;
    public HubComicEntity entity;

    public HubComicContinuation(TaskHolder taskHolder, yi.c_2 continuation) {
        super(continuation);
        this.this$0 = taskHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells saveComicsSuspending that this is a resume of this frame, not
        // a fresh call.
        this.label |= Integer.MIN_VALUE;
        return TaskHolder.saveComicsSuspending(this.this$0, null, null, this);
    }
}
