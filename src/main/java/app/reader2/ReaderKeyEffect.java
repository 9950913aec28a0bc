/*
 * Effect callback that installs or clears the shared key handler in
 * ReaderAiHdUtils.defaultProvider, depending on the captured reader settings.
 */
package app.reader2;

import app.archive.ResourceReleaser;
import app.reader3.PagerSource;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ReaderKeyEffect implements Function1
{
    public final boolean enabled;
    public final int step;
    public final PagerSource pager;
    public final ReadingMode mode;
    public final ReadDirection direction;
    public final Integer prevKey;
    public final Integer nextKey;
    public final CoroutineScope scope;

    public ReaderKeyEffect(boolean enabled, int step, PagerSource pager, ReadingMode mode, ReadDirection direction, Integer prevKey, Integer nextKey, CoroutineScope scope)
    {
        this.enabled = enabled;
        this.step = step;
        this.pager = pager;
        this.mode = mode;
        this.direction = direction;
        this.prevKey = prevKey;
        this.nextKey = nextKey;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object $this$DisposableEffect)
    {
        // A handler is installed only when enabled is true and step is positive, and it receives
        // every captured setting. Otherwise the provider is set to null, so an earlier handler
        // stops receiving keys. Each branch returns its own ResourceReleaser code.
        if (this.enabled && this.step > 0) {
            ReaderAiHdUtils.defaultProvider = new ReaderKeyHandler(this.pager, this.mode, this.direction, this.step, this.prevKey, this.nextKey, this.scope);
            return new ResourceReleaser(4);
        } else {
            ReaderAiHdUtils.defaultProvider = null;
            return new ResourceReleaser(3);
        }
    }
}
