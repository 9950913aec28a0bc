package net.fenriria.app.utils

/**
 * Token kinds from the filename tokenizer: runs of digits and runs of text.
 */
internal sealed interface NaturalToken {
    data class Num(val value: Long) : NaturalToken
    data class Str(val value: String) : NaturalToken
}
