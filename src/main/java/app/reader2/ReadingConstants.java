/*
 * Two fixed sets of five integer codes, built with Kotlin's toSet. preferredCodes and altCodes are
 * the same two set objects under other names.
 */
package app.reader2;

import java.util.Set;

public abstract class ReadingConstants {

    public static final Set ANIME_SCALE_CODES = kotlin.collections.ArraysKt.toSet(new Integer[]{25, 93, 87, 139, 141});

    public static final Set MANGA_SCALE_CODES = kotlin.collections.ArraysKt.toSet(new Integer[]{24, 92, 88, 140, 142});

    public static final Set preferredCodes = ReadingConstants.ANIME_SCALE_CODES;

    public static final Set altCodes = ReadingConstants.MANGA_SCALE_CODES;
}
