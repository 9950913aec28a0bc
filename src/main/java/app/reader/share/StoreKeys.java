/*
 * Holds two named store entries, cookieStore and settingStore, along with a set of IntTriple
 * constants. The static block records each entry's getter signature, which takes a Context and
 * returns an androidx DataStore. The constructor calls qh.a_2.B for both store names but keeps
 * only the setting-store result.
 */
package app.reader.share;

public final class StoreKeys {
    public static final qj.e_2[] storeProperties;
    public final r5.a_2 settingStoreDelegate;
    /**
     * Each triple spans start to start+1. Starts 10 to 22 get index start-10 (0 to 12), and starts
     * 2 to 9 get start+11 (13 to 20), so each index from 0 to 20 is used once; for example,
     * range5To6 has index 16.
     */
    public final IntTriple range2To3 = new IntTriple(2, 3, 13);
    public final IntTriple range3To4 = new IntTriple(3, 4, 14);
    public final IntTriple range5To6 = new IntTriple(5, 6, 16);
    public final IntTriple range6To7 = new IntTriple(6, 7, 17);
    public final IntTriple range7To8 = new IntTriple(7, 8, 18);
    public final IntTriple range8To9 = new IntTriple(8, 9, 19);
    public final IntTriple range10To11 = new IntTriple(10, 11, 0);
    public final IntTriple range11To12 = new IntTriple(11, 12, 1);
    public final IntTriple range12To13 = new IntTriple(12, 13, 2);
    public final IntTriple range13To14 = new IntTriple(13, 14, 3);
    public final IntTriple range14To15 = new IntTriple(14, 15, 4);
    public final IntTriple range15To16 = new IntTriple(15, 16, 5);
    public final IntTriple range16To17 = new IntTriple(16, 17, 6);
    public final IntTriple range17To18 = new IntTriple(17, 18, 7);
    public final IntTriple range18To19 = new IntTriple(18, 19, 8);
    public final IntTriple range19To20 = new IntTriple(19, 20, 9);
    public final IntTriple range20To21 = new IntTriple(20, 21, 10);
    public final IntTriple range21To22 = new IntTriple(21, 22, 11);
    public final IntTriple range22To23 = new IntTriple(22, 23, 12);
    public final IntTriple range9To10 = new IntTriple(9, 10, 20);
    public final IntTriple range4To5 = new IntTriple(4, 5, 15);

    static {
        jj.s cookieStoreProperty = new jj.s("cookieStore",
                "getCookieStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        jj.z_2.a.getClass();
        storeProperties = new qj.e_2[]{cookieStoreProperty,
                new jj.s("settingStore",
                "getSettingStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;")};
    }

    public StoreKeys() {
        qh.a_2.B("cookie-store");
        this.settingStoreDelegate = qh.a_2.B("setting-store");
    }
}
