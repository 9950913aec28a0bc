/*
 * Applies one of many unrelated conversions, chosen by the id fixed at construction. The
 * conversions include byte-to-hex formatting, whitespace collapsing, numeric character-entity
 * decoding, a ZIP signature check, lookups on v_2 values and text-offset deltas. invoke casts its
 * argument to the type the chosen branch expects, so a mismatched argument throws
 * ClassCastException. Branches 20 to 22 only check the type and return Unit. Any id above 28 reads
 * a two-element list in restoreScrollPosition.
 */
package app.archive2

import app.tasks.i2_2
import androidx.lifecycle.u0_2
import i3.z_2
import j6.e0_2
import j6.v_2
import app.dispatch.j0_2
import net.fenriria.app.analytics.BuglyAnalytics
import net.fenriria.app.auth.hub.BookContentFingerprint
import net.fenriria.app.auth.hub.ReadingProgressBookKey
import net.fenriria.app.billing.BillingService
import app.database.query.g1_2
import app.zip.extra.h0_2

class ValueMapper(private val id: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when(id) {
            // The array is only cast; the result is false for every input.
            0 -> matchesNone(value as ByteArray)
            // Indices 0 to 2 are read directly, so an array shorter than three bytes throws
            // IndexOutOfBoundsException.
            1 -> isZipHeader(value as ByteArray)
            2 -> toUpperHex(value as Byte)
            3 -> collapseWhitespace(value as String)
            4 -> markSemantics(value as z_2)
            5 -> createViewModel(value as f6.c_2)
            6 -> parentStartingAt(value as v_2)
            7 -> parentStartingAt(value as v_2)
            8 -> enableOption(value as e0_2)
            9 -> destinationId(value as v_2)
            10 -> isNotDirectory(value as h0_2)
            11 -> decodeHexEntity(value as MatchResult)
            12 -> decodeDecimalEntity(value as MatchResult)
            13 -> toLowerHex(value as Byte)
            14 -> toLowerHex(value as Byte)
            // Returns the argument itself once the cast succeeds.
            15 -> value as n7.c_2
            16 -> BuglyAnalytics.formatEntry(value as Map.Entry<*, *>)
            17 -> BookContentFingerprint.formatByte(value as Byte)
            18 -> ReadingProgressBookKey.formatByte(value as Byte)
            19 -> {
                // Only a null argument is accepted here.
                if (value != null) {
                    throw ClassCastException()
                }
                BillingService.defaultResult()
            }
            20 -> {
                value as j0_2
                Unit
            }
            21 -> {
                value as j0_2
                Unit
            }
            22 -> {
                value as q3.x_2
                Unit
            }
            23 -> previousCharacterDelta(value as z0.j0_2)
            24 -> nextCharacterDelta(value as z0.j0_2)
            // The offset is the low 32 bits of f. A backward lookup (e() or c()) gives a start
            // delta of offset minus the result. A forward lookup (d() or b()) gives an end delta
            // of the result minus offset. A null lookup yields null. Example: offset 10 and e() =
            // 7 give e_2(3, 0).
            25 -> (value as z0.j0_2).let { match ->
                match.e()?.let { q3.e_2((match.f and 0xffffffffL).toInt() - it, 0) }
            }
            26 -> (value as z0.j0_2).let { match ->
                match.d()?.let { q3.e_2(0, it - (match.f and 0xffffffffL).toInt()) }
            }
            27 -> (value as z0.j0_2).let { match ->
                match.c()?.let { q3.e_2((match.f and 0xffffffffL).toInt() - it, 0) }
            }
            28 -> (value as z0.j0_2).let { match ->
                match.b()?.let { q3.e_2(0, it - (match.f and 0xffffffffL).toInt()) }
            }
            else -> restoreScrollPosition(value as List<*>)
        }

    }

    private fun matchesNone(it: ByteArray) = false

    // ZIP local file header signature "PK\u0003"
    private fun isZipHeader(byteArray: ByteArray) = byteArray[0].toInt() == 0x50 && byteArray[1].toInt() == 0x4B && byteArray[2].toInt() == 0x03

    /**
     * Formatter treats a negative Byte as unsigned 8-bit, so -1 becomes "FF" and 10 becomes "0A".
     */
    private fun toUpperHex(it: Byte) = "%02X".format(it)

    /**
     * Example: "  a \n\t b " becomes "a b".
     */
    private fun collapseWhitespace(it: String) = it.replace("""\s+""".toRegex(), " ").trim()

    private fun markSemantics(receiver: z_2) {
        receiver.a(i3.v_2.e, Unit)
    }

    private fun createViewModel(extras: f6.c_2) = m6.b_2(u0_2.b(extras))

    /**
     * Yields c only when c.f.c equals the destination's own b.b; otherwise null.
     */
    private fun parentStartingAt(destination: v_2) = destination.c?.takeIf { it.f.c == destination.b.b }

    private fun enableOption(options: e0_2) {
        options.c = true
    }

    private fun destinationId(it: v_2) = it.b.b

    private fun isNotDirectory(it: h0_2) = !it.isDirectory

    /**
     * Group 1 is parsed as base 16, so "41" gives "A". When it does not parse, the whole match is
     * returned unchanged.
     */
    private fun decodeHexEntity(mr: MatchResult) = mr.groupValues[1].toIntOrNull(16)?.let { it.toChar().toString() } ?: mr.value

    /**
     * Same as the hex case but base 10, so "65" gives "A".
     */
    private fun decodeDecimalEntity(mr: MatchResult) = mr.groupValues[1].toIntOrNull()?.let { it.toChar().toString() } ?: mr.value

    private fun toLowerHex(it: Byte) = "%02x".format(it)

    // The position is kept in the low 32 bits of the packed range.
    private fun previousCharacterDelta(match: z0.j0_2) = run {
        val input = match.g.b
        val from = (match.f and 0xffffffffL).toInt()
        // At offset 0 there is nothing before, so the result is null.
        val bestPreviousBreakStart = if (from > 0) {
            // If o0.q.u() returns null, the step goes back one code point. Otherwise bi.b(from -
            // 1, input) is used, with a one-code-point step when that returns a negative value.
            val bi = o0.q.u()
            if (bi == null) {
                if (from > 0) Character.offsetByCodePoints(input, from, -1) else -1
            } else {
                val breakStart = bi.b(from - 1, input)
                if (breakStart >= 0) breakStart else if (from > 0) Character.offsetByCodePoints(input, from, -1) else -1
            }
        } else {
            -1
        }
        // Example: from 5 and a break start of 3 give e_2(2, 0), a start delta of 2.
        if (bestPreviousBreakStart == -1) null else q3.e_2((match.f and 0xffffffffL).toInt() - bestPreviousBreakStart, 0)
    }

    private fun nextCharacterDelta(match: z0.j0_2) = run {
        val input = match.g.b
        val to = (match.f and 0xffffffffL).toInt()
        // A result of -1 from o0.q.p means no later break, which yields null. Example: to 4 and
        // breakEnd 6 give e_2(0, 2).
        val breakEnd = o0.q.p(to, input)
        if (breakEnd == -1) null else q3.e_2(0, breakEnd - (match.f and 0xffffffffL).toInt())
    }

    private fun restoreScrollPosition(loc: List<*>): g1_2 {
        return run {
            // Element 0 must be a Float position and element 1 a Boolean, where true selects
            // Vertical. A shorter list or other element types throw.
            g1_2(if (loc[1] as Boolean) i2_2.Vertical else i2_2.Horizontal, loc[0] as Float)
        }
    }
}
