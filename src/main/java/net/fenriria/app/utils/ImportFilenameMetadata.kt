/*
 * Parses the run of bracketed groups at the start of a file name. extractAuthor collects the inner
 * text of each group, keeps the groups that pass the author heuristics and joins them with
 * AUTHOR_JOINER. listDisplayTitle calls extractAuthor as a gate and strips the bracket prefix only
 * when an author is found. The only state is immutable regexes and a token set.
 */
package net.fenriria.app.utils

/**
 * 从文件名开头连续的 `[...]` 里提取作者：**方括号内** 整段形似人名时才视为作者。
 * 多个 `[...]` 串联时，同样合并（如 `[A] [B] 标题` → `A · B`）。
 *
 * 作者段经过滤关键词/基础形态判断；标题侧用于列表展示时，去掉这些前缀。
 */
object ImportFilenameMetadata {

    /** 多作者合并后的展示字符 */
    const val AUTHOR_JOINER = " · "

    /**
     * Matches exactly eight digits, such as 20240105, so that segment is rejected as a date.
     */
    private val DATE_COMPACT_REGEX = Regex("^\\d{8}$")

    /**
     * Matches year, month and day with optional -, ., / or 年/月/日 separators, such as 2024-1-5 or
     * 2024年1月5日. Because every separator is optional, 202415 also matches.
     */
    private val DATE_DASH_REGEX =
        Regex("^\\d{4}[-./年]?\\d{1,2}[-./月]?\\d{1,2}[日]?$")

    /** 明显不是「人名」的片段（排版、扫描、页码通用词等） */
    private val NON_AUTHOR_TOKENS: Set<String> =
        setOf(
            // 分类 / 用途
            "一般コミック", "同人誌", "成年コミック", "青年コミック",
            "少年コミック", "少女コミック", "青年", "少年", "少女", "マガジン", "雑誌",
            // 版本 / 发行形态
            "WEB限定", "web限定",
            "DL版", "dl版", "DL", "dl", "単行本", "合本",
            "新装版", "完全版", "通常版", "限定版",
            // 编组 / 表现
            "カラー", "モノクロ", "モノクローム",
            "連載", "読切", "読み切り",
            // 格式 / 扫描类
            "JPEG", "jpeg", "JPG", "jpg", "PNG", "png", "WEBP", "webp",
            "AVIF", "avif", "ZIP", "zip", "RAR", "rar", "CBZ", "cbz",
            "PDF", "pdf", "RAW", "raw", "Scan", "scan", "Digital", "digital",
            // 常见无信息量整段
            "コミック", "comic", "comics",
            "ヴァルキリーコミックス", "一般", "同人",
        )

    /**
     * 从文件名开头连续的 `[...]` 提取作者；只看前缀连续括号。
     * 每个括号内的整段需通过 [isLikelyAuthorSegment]。
     */
    fun extractAuthor(fileName: String): String? {
        val bracketInners = leadingBracketInnerSegments(fileName)
        if (bracketInners.isEmpty()) return null
        // Non-author groups are dropped one by one, so [DL版] [Name] still yields Name.
        val out = bracketInners.filter { isLikelyAuthorSegment(it) }
        if (out.isEmpty()) return null
        // Whitespace in each kept group is collapsed, so [A  B] [C] gives "A B · C".
        return out.joinToString(AUTHOR_JOINER) { normalizeAuthorDisplay(it) }
    }

    /** 列表 / 卡片等展示用标题：有作者则去掉所有连续 `[...]` 前缀，否则保持原文件名 */
    fun listDisplayTitle(fileName: String): String {
        // Without an author the name is returned untouched, even when it begins with a group such
        // as [DL版].
        if (extractAuthor(fileName) == null) return fileName
        var s = fileName.trimStart()
        // Removes every leading group, including groups that were rejected as non-author.
        while (s.isNotEmpty() && s[0] == '[') {
            val close = s.indexOf(']')
            // Since s starts with '[', close is either at least 1 or -1, and -1 means there is no
            // closing bracket, so stripping stops.
            if (close <= 0) break
            s = s.substring(close + 1).trimStart()
        }
        // If stripping leaves nothing, as with "[Name]" alone, the original file name is returned.
        return s.trim().takeIf { it.isNotEmpty() } ?: fileName
    }

    /** 从开头连续的 `[...]` 中收集每段 **内部** 的原文（未按逗号拆分） */
    private fun leadingBracketInnerSegments(fileName: String): List<String> {
        val out = mutableListOf<String>()
        var i = 0
        // After each group, whitespace is skipped and scanning stops at the first character that
        // is not '[', so only a contiguous prefix is read.
        while (i < fileName.length && fileName[i] == '[') {
            val j = fileName.indexOf(']', i)
            // Stops on an empty "[]" (j == i + 1) or on a missing ']' (j == -1).
            if (j <= i + 1) break
            out.add(fileName.substring(i + 1, j).trim())
            i = j + 1
            while (i < fileName.length && fileName[i].isWhitespace()) i++
        }
        return out
    }

    /**
     * Rejects, in order: fewer than two characters, dates, listed tokens, all digits, short plain
     * ASCII strings and short コミック labels. Anything left is treated as an author.
     */
    private fun isLikelyAuthorSegment(segment: String): Boolean {
        val t = segment.trim()
        if (t.length < 2) return false
        if (DATE_COMPACT_REGEX.matches(t) || DATE_DASH_REGEX.matches(t)) return false

        // Whitespace runs are collapsed before the token lookup, so spacing variants still match.
        val normalized = t.replace(Regex("\\s+"), " ").trim()
        if (normalized in NON_AUTHOR_TOKENS) return false
        if (t in NON_AUTHOR_TOKENS) return false

        if (t.all { it.isDigit() }) return false

        // The ASCII filter applies only when the text has no Han, kana or Hangul. "ABC" has 3
        // characters, all in [0-9A-Za-z._+-], so it is rejected. "Tanaka Taro" passes because the
        // space is outside that class.
        if (!containsCjkOrHangul(t)) {
            if (!hasMultiAuthorMarker(t) && t.length <= 12 &&
                t.matches(Regex("^[0-9A-Za-z._+\\-]+$"))
            ) {
                return false
            }
        }

        // "ヤングコミック" has 7 characters and is rejected, while a name longer than 8 that ends in コミック
        // is kept.
        if (t.endsWith("コミック") && t.length <= 8) return false

        return true
    }

    private fun hasMultiAuthorMarker(t: String): Boolean =
        t.any { it == '×' || it == '＆' || it == '&' || it == '/' || it == '・' }

    /**
     * Returns true if any character's Character.UnicodeScript is Han, Hiragana, Katakana or
     * Hangul.
     */
    private fun containsCjkOrHangul(t: String): Boolean =
        t.any { ch ->
            when (Character.UnicodeScript.of(ch.code)) {
                Character.UnicodeScript.HAN,
                Character.UnicodeScript.HIRAGANA,
                Character.UnicodeScript.KATAKANA,
                Character.UnicodeScript.HANGUL -> true
                else -> false
            }
        }

    private fun normalizeAuthorDisplay(raw: String): String =
        raw.replace(Regex("\\s+"), " ").trim()
}
