/*
 * Function that takes a continuation and forwards the captured config, time range, cursor and
 * folder path to the static IdentityLinker.linkIdentity, returning its result.
 */
package app.bookmark2;

public final class RemoteSyncInvoker implements ij.c_2 {
    public final DatabaseCache $config;
    public final long $since;
    public final String $cursor;
    public final long $until;
    public final String $folderPath;

    /**
     * The constructor takes until last, but linkIdentity takes it third, right after since, so
     * keep the two orders apart when editing.
     */
    public RemoteSyncInvoker(DatabaseCache config, long since, String cursor, String folderPath, long until) {
        this.$config = config;
        this.$since = since;
        this.$cursor = cursor;
        this.$folderPath = folderPath;
        this.$until = until;
    }

    @Override
    public final Object invoke(Object obj) {
        long until = this.$until;
        yi.c_2 continuation = (yi.c_2) obj;
        return IdentityLinker.linkIdentity(this.$config, this.$since, until, this.$cursor, this.$folderPath, continuation);
    }
}
