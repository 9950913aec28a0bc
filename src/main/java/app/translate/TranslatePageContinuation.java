/*
 * Resumption object for ImageCache.fetchTranslatedImage: on resume it stores the value and
 * re-enters that method with this object.
 */
package app.translate;

import aj.c_2;
import ui.l_2;
import zi.a_2;

public final class TranslatePageContinuation extends c_2 {
    public Object result;
    public int label;
    public final ImageCache cache;

    public TranslatePageContinuation(ImageCache cache, c_2 completion) {
        super(completion);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.cache.fetchTranslatedImage(null, 0, null, null, this);
        // A value equal to a_2.COROUTINE_SUSPENDED passes through unchanged; any other result is
        // wrapped in a new l_2.
        return value == a_2.COROUTINE_SUSPENDED ? value : new l_2(value);
    }
}
