/*
 * Builds a lookup table, sized by the value count from EnumUtil.values(17), that maps positions 0
 * to 16 onto the numbers 1 to 17, giving a switch a dense case number for each value.
 */
package app.ipc;

import app.function.EnumUtil;

public abstract class EnumSwitchMap {
    public static final int[] switchMap;

    static {
        // The table length comes from EnumUtil, not from the 17 entries filled below; any slot
        // past index 16 keeps the default 0, which matches no case number assigned here.
        int[] iArr = new int[EnumUtil.values(17).length];
        switchMap = iArr;
        try {
            // Each slot gets its index plus one, so position 0 yields case 1 and position 9 yields
            // case 10; a 0 read from the table means that position was never mapped.
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[4] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[5] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[6] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[7] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[8] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[9] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[10] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[11] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[12] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[13] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[14] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[15] = 16;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[16] = 17;
        } catch (NoSuchFieldError unused) {
        }
    }
}
