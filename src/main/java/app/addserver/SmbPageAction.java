/*
 * Two-argument callback that draws one of two CloudAddAccountContent panes for its owner: action 0
 * gives the primary pane, and any other value gives the secondary one.
 */
package app.addserver;

public final class SmbPageAction implements ij.e_2 {
    public final int action;
    public final GoogleDriveColors owner;

    public SmbPageAction(GoogleDriveColors owner, int changed, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fixed flags from k1.q.K(1) are passed on in place of the incoming changed value.
        int kFlags = k1.q.K(1);
        k1.k context = (k1.k) composerArg;
        ((Integer) changedArg).intValue();

        switch (action) {
            case 0:
                CloudAddAccountContent.primaryPane(owner, context, kFlags);
                break;
            default:
                CloudAddAccountContent.secondaryPane(owner, context, kFlags);
                break;
        }
        return ui.q.a;
    }
}
