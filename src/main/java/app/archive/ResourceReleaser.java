/*
 * Clears one global on dispose according to kind: 2 sets CallbackParser.active to false, 3 and 4
 * set AiHdModelVersion.defaultProvider to null, and 0, 1 or any other value changes nothing. The
 * kind is fixed at construction.
 */
package app.archive;

import app.reader2.AiHdModelVersion;

import cloudauth.CallbackParser;

public final class ResourceReleaser implements k1.z_2 {
    public final int kind;

    public ResourceReleaser(int i) {
        this.kind = i;
    }

    private final void releaseSlotA() {
    }

    private final void releaseSlotB() {
    }

    private final void releaseSlotC() {
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            case 2:
                CallbackParser.active = false;
                break;
            case 3:
                AiHdModelVersion.defaultProvider = null;
                return;
            case 4:
                AiHdModelVersion.defaultProvider = null;
                return;
            default:
                return;
        }
    }
}
