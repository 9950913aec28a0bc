/*
 * No-argument callback that passes the stored host to l_2.a and returns ui.q.a; both switch cases
 * make the same call, so the id changes nothing.
 */
package app.bookmark;

import f2.l_2;

import ui.q;

public final class SwitchFunction0 implements ij.a_2 {
    public final int $switch_field$;
    public final l_2 host;

    public SwitchFunction0(l_2 host, int id) {
        this.$switch_field$ = id;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch ($switch_field$) {
            case 0:
                l_2.a(this.host);
                break;
            default:
                l_2.a(this.host);
                break;
        }
        return q.a;
    }
}
