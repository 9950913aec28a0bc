/*
 * Standalone lifecycle owner. Its registry receives ON_CREATE at construction and is then moved
 * only by setResumed.
 */
package app.reader3;

import androidx.lifecycle.o_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.q;
import androidx.lifecycle.x_2;
import androidx.lifecycle.z_2;

public final class ReaderLifecycleOwner implements x_2 {
    public final z_2 registry = new z_2(this, true);

    public ReaderLifecycleOwner() {
        registry.f(o_2.ON_CREATE);
    }

    /**
     * Passing true sends ON_START and then ON_RESUME. Passing false sends ON_PAUSE and then
     * ON_STOP. Each event is guarded by the registry's d.a check for STARTED or RESUMED.
     */
    public final void setResumed(boolean z) {
        z_2 z2 = this.registry;
        if (z) {
            if (!z2.d.a(p_2.STARTED)) {
                z2.f(o_2.ON_START);
            }
            if (!z2.d.a(p_2.RESUMED)) {
                z2.f(o_2.ON_RESUME);
                return;
            }
            return;
        }
        if (z2.d.a(p_2.RESUMED)) {
            z2.f(o_2.ON_PAUSE);
        }
        if (z2.d.a(p_2.STARTED)) {
            z2.f(o_2.ON_STOP);
        }
    }

    @Override // androidx.lifecycle.x_2
    public final q getLifecycle() {
        return registry;
    }
}
