/*
 * Four page states, each a singleton carrying a persisted string and an int name; the companion
 * maps stored strings back to objects.
 */
package net.fenriria.app.model

import net.fenriria.app.BaseSealedClass

/**
 * value is the persisted string. The label is 1 for Downloaded and 2 for Failed, while Downloading
 * and Initialized both use 0.
 */
sealed class BookPageStatus(value: String, name: Int) : BaseSealedClass(value, name) {
    /** This value is capitalised, unlike the other lowercase values. */
    object Initialized : BookPageStatus("Initialized", 0)
    /**
     * Shares name 0 with Initialized, so compare the object or its value, never name, to tell them
     * apart.
     */
    object Downloading : BookPageStatus("downloading", 0)
    object Downloaded : BookPageStatus("downloaded", 1)
    object Failed : BookPageStatus("failed", 2)

    /**
     * values() here returns a List, not an array as an enum's would.
     */
    companion object {
        /**
         * Matches the string exactly and case-sensitively; any other string throws
         * IllegalArgumentException.
         */
        fun valueOf(value: String): BookPageStatus {
            // Tested in order against each value: "downloaded" returns Downloaded, while
            // "Downloaded" or "initialized" throw because matching is exact.
            return when (value) {
                Initialized.value -> Initialized
                Downloading.value -> Downloading
                Downloaded.value -> Downloaded
                Failed.value -> Failed
                else -> throw IllegalArgumentException("Unknown BookPageStatus value: $value")
            }
        }

        /** Same order valueOf checks them; a new status must be added here and in valueOf. */
        fun values(): List<BookPageStatus> = listOf(Initialized, Downloading, Downloaded, Failed)
    }
}
