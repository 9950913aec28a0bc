/*
 * Derives display titles and tag summaries from archive or ebook file names built from bracketed
 * and parenthesized groups around a title. The static initializer builds the shared regexes and
 * tag sets that the methods consult. cleanTitle strips a known extension, tag-like leading groups,
 * trailing tag groups and then volume or chapter suffixes. extractTitle drops leading groups only,
 * and extractTagSummary reports which leading square-bracket groups look like names. isTagLike
 * widens isTitleCandidate with date, chapter and translation checks, and those two classifiers
 * decide what is removed and what is kept.
 */
package app.biometric;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import app.archive2.ValueMapper;
import app.builders.HashSetBuilder;
import app.collections.ArrayUtil;
import app.collections.EmptyItems;
import app.collections.IterableUtil;
import app.sets.EventDispatcher;
import app.text.CompiledRegex;
import app.text.RegexFlag;
import app.text.StringChecks;
import app.text.StringUtils;

public abstract class TitleParserKt {
    /**
     * Lowercase extensions that removeExtension strips. It lowercases the candidate before the
     * lookup, so "Book.CBZ" loses its extension too.
     */
    public static final Set archiveExtensions = ArrayUtil.toSet(new String[]{"zip", "cbz", "cbr", "rar", "7z", "tar", "gz", "bz2", "xz", "pdf", "epub", "mobi"});
    public static final CompiledRegex chapterNumberPattern;
    public static final List volumeSuffixPatterns;
    public static final CompiledRegex eightDigitDatePattern;
    public static final CompiledRegex datePattern;
    public static final HashSetBuilder originalTags;
    public static final HashSetBuilder typeTags;
    public static final HashSetBuilder translationTags;
    public static final List translationPatterns;

    static {
        RegexFlag ignoreCase = RegexFlag.IGNORE_CASE;

        // Matches a whole bare chapter or volume number: one to four digits, optionally preceded
        // by 第 and followed by one counter character. Five or more digits never match.
        chapterNumberPattern = new CompiledRegex("^(?:第\\s*)?\\d{1,4}\\s*[话話巻卷集册話]?$", 0);

        // Trailing number suffixes that cleanTitle removes, tried in this order: an underscore or
        // hyphen number, then space-led #n, 第n, Vol n, E or Ep n, and Ch n. Every form except the
        // first needs whitespace before it, so a name that is only "Vol.2" is left intact.
        volumeSuffixPatterns = ArrayUtil.asList(new CompiledRegex[]{
                new CompiledRegex("[_-]\\d{1,4}$"),
                new CompiledRegex("\\s+#\\d{1,4}$"),
                new CompiledRegex("\\s+第\\d{1,4}[话話巻卷集册]?$"),
                new CompiledRegex("\\s+[Vv]ol\\.?\\s*\\d{1,4}$"),
                new CompiledRegex("\\s+[Ee][Pp]?\\.?\\s*\\d{1,4}$"),
                new CompiledRegex("\\s+[Cc][Hh]\\.?\\s*\\d{1,4}$")
        });

        // Exactly eight digits and nothing else. isTitleCandidate and isTagLike both treat this as
        // a date.
        eightDigitDatePattern = new CompiledRegex("^\\d{8}$");
        // Four digits, then one or two digits, then one or two more, with optional -, ., / or CJK
        // unit separators and an optional trailing day mark. At least six digits are needed in
        // all.
        datePattern = new CompiledRegex("^\\d{4}[-./年]?\\d{1,2}[-./月]?\\d{1,2}[日]?$");

        // Labels for release kind or format rather than a title. cleanTitle's trailing-parenthesis
        // pass removes them on an exact or case-insensitive match, and they also feed
        // translationTags.
        HashSetBuilder originalTagSet = new HashSetBuilder();
        originalTagSet.addAll(ArrayUtil.asList(new String[]{
                "オリジナル", "オリジナル漫画", "オリジナルCG", "オリジナル作品",
                "original", "Original", "ORIGINAL",
                "同人", "同人誌", "doujin", "Doujin", "DOUJIN", "描き下ろし", "描下ろし",
                "OVA", "ova", "SP", "sp",
                "Fanbox", "fanbox", "FANBOX", "Pixiv", "pixiv", "PIXIV",
                "DL版", "dl版", "DL", "dl",
                "再録", "総集編", "合本", "単話", "読切", "読み切り",
                "成年コミック", "一般コミック", "青年コミック", "少年コミック", "少女コミック", "コミック",
                "comic", "comics", "JPEG", "jpeg", "JPG", "jpg", "PNG", "png",
                "WEBP", "webp", "Scan", "scan", "Digital", "digital", "カラー",
                "モノクロ", "モノクローム"
        }));
        originalTags = EventDispatcher.build(originalTagSet);

        // Format, edition and magazine-type labels. isTitleCandidate rejects a group equal to one
        // of these, while cleanTitle's trailing-parenthesis pass removes one only on an exact
        // match.
        HashSetBuilder typeTagSet = new HashSetBuilder();
        Iterator typeIterator = ArrayUtil.asList(new String[]{
                "一般コミック", "同人誌", "成年コミック", "青年コミック", "少年コミック", "少女コミック",
                "青年", "少年", "少女", "マガジン", "雑誌",
                "WEB限定", "web限定", "DL版", "dl版", "DL", "dl",
                "単行本", "合本", "新装版", "完全版", "通常版", "限定版",
                "カラー", "モノクロ", "モノクローム", "連載", "読切", "読み切り",
                "JPEG", "jpeg", "JPG", "jpg", "PNG", "png", "WEBP", "webp", "AVIF", "avif",
                "ZIP", "zip", "RAR", "rar", "CBZ", "cbz", "PDF", "pdf", "RAW", "raw",
                "Scan", "scan", "Digital", "digital", "コミック", "comic", "comics",
                "ヴァルキリーコミックス", "一般", "同人"
        }).iterator();
        while (typeIterator.hasNext()) {
            typeTagSet.add((String) typeIterator.next());
        }
        typeTags = EventDispatcher.build(typeTagSet);

        // The union of both sets above plus translation, language and censorship labels. It has to
        // be filled after originalTags and typeTags are built, because it copies them.
        HashSetBuilder translationTagSet = new HashSetBuilder();
        translationTagSet.addAll(originalTags);
        translationTagSet.addAll(typeTags);
        translationTagSet.addAll(ArrayUtil.asList(new String[]{
                "无修正", "無修正", "有修正", "未修正",
                "中国翻译", "中国翻訳", "中国语", "中国語", "中文", "中字",
                "简体", "簡体", "繁体", "繁體",
                "简体中文版", "繁体中文版", "繁體中文版",
                "翻译", "翻訳", "机翻", "機翻", "个人汉化", "個人漢化", "汉化", "漢化",
                "汉化组", "漢化組", "去码", "去碼", "破壊版", "破坏版", "破壞版",
                "モザイク削除", "モザイク無", "Decensored", "decensored", "Uncensored", "uncensored",
                "个人翻译", "個人翻訳", "双语", "雙語"
        }));
        translationTags = EventDispatcher.build(translationTagSet);

        // isTagLike searches for these anywhere inside a group, so a longer label such as
        // "Uncensored Edition" still counts as a tag. The second pattern is case-insensitive
        // through its inline flag.
        translationPatterns = ArrayUtil.asList(new CompiledRegex[]{
                new CompiledRegex("翻译|翻訳|汉化|漢化|修正|去码|去碼|无修|無修|中字|中文"),
                new CompiledRegex("(?i)decensored|uncensored|mosaic|fanlation|scanlation")
        });
    }

    /**
     * Reduces a file name to its core title through fixed passes in order. For "[Circle Name] My
     * Story_03 Vol.2 [Decensored].zip": ".zip" goes first, then "[Circle Name]" because a spaced
     * name is tag-like, then "[Decensored]" as a translation tag, then " Vol.2" and "_03", leaving
     * "My Story".
     */
    public static String cleanTitle(String title) {
        // The extension comes off before the bracket passes, so a group such as "[Decensored]"
        // sits at the very end when the trailing pass looks for it.
        String s = StringUtils.trim(title).toString();
        s = removeExtension(s);
        s = StringUtils.trim(s).toString();

        // Strip leading tag groups in parentheses or brackets
        while (true) {
            String candidateS = null;
            if (s.length() != 0) {
                char first = s.charAt(0);
                // The group ends at the first closing parenthesis of either width, without
                // nesting, so in "(a (b) c) Title" the group taken is "(a (b)".
                if (first == '(' || first == '（') {
                    int closeIdx = indexOfCloseParen(s);
                    // A missing closer gives -1 and stops the pass. Index 0 cannot occur because
                    // position 0 holds the opener.
                    if (closeIdx > 0) {
                        String inner = s.substring(1, closeIdx);
                        String candidate = StringUtils.trim(inner).toString();
                        // A group is dropped only if it is tag-like and something non-blank
                        // follows it, so this pass never empties the name; the last group is kept
                        // when nothing follows it.
                        if (isTagLike(candidate) && StringUtils.trim(s.substring(closeIdx + 1)).toString().length() != 0) {
                            candidateS = s.substring(closeIdx + 1);
                        }
                    }
                } else if (first == '[' || first == '【') {
                    // Square groups likewise end at the first closing bracket of either style, not
                    // at the matching one.
                    int closeIdx = -1;
                    for (int index = 0; index < s.length(); index++) {
                        char ch = s.charAt(index);
                        if (ch == ']' || ch == '】') {
                            closeIdx = index;
                            break;
                        }
                    }
                    if (closeIdx > 0) {
                        String inner = s.substring(1, closeIdx);
                        String candidate = StringUtils.trim(inner).toString();
                        if (isTagLike(candidate) && StringUtils.trim(s.substring(closeIdx + 1)).toString().length() != 0) {
                            candidateS = s.substring(closeIdx + 1);
                        }
                    }
                }
            }

            if (candidateS == null) {
                break;
            }

            // Leading space is trimmed after each removal so that the next group's opener is at
            // index 0 again.
            s = StringUtils.trimStart(candidateS).toString();
        }

        // Strip trailing tag groups in brackets, matching nested brackets
        while (true) {
            String candidateS = null;
            if (s.length() != 0) {
                char last = StringUtils.last(s);
                if (last == ']' || last == '】') {
                    // Walking backwards, depth counts closers and each opener decrements it. The
                    // opener that brings depth to zero matches the final closer, so "Title [a
                    // [b]]" loses the whole "[a [b]]". Both bracket styles count as one kind. If
                    // no opener balances, openIdx stays -1 and the pass ends.
                    int depth = 0;
                    int openIdx = -1;
                    for (int index = s.length() - 1; index >= 0; index--) {
                        char ch = s.charAt(index);
                        if (ch == ']' || ch == '】') {
                            depth++;
                        } else if ((ch == '[' || ch == '【') && --depth == 0) {
                            openIdx = index;
                            break;
                        }
                    }

                    if (openIdx >= 0) {
                        // inner excludes the opener and the final closer at length - 1.
                        String inner = s.substring(openIdx + 1, s.length() - 1);
                        String candidate = StringUtils.trim(inner).toString();
                        String head = s.substring(0, openIdx);
                        // As at the front, the group is removed only if text remains before it.
                        if (isTagLike(candidate) && StringUtils.trim(head).toString().length() != 0) {
                            candidateS = StringUtils.trimEnd(head).toString();
                        }
                    }
                }
            }

            if (candidateS == null) {
                break;
            }

            s = StringUtils.trimEnd(candidateS).toString();
        }

        s = StringUtils.trimEnd(s).toString();

        // Strip trailing parenthesized groups that are chapter numbers or known tags
        while (true) {
            String candidateS = null;
            if (s.length() != 0) {
                char last2 = StringUtils.last(s);
                if (last2 == ')' || last2 == '）') {
                    // Parentheses of either width are balanced here the same way as the brackets
                    // above.
                    int depth = 0;
                    int openIdxS = -1;
                    for (int index = s.length() - 1; index >= 0; index--) {
                        char ch = s.charAt(index);
                        if (ch == ')' || ch == '）') {
                            depth++;
                        } else if ((ch == '(' || ch == '（') && --depth == 0) {
                            openIdxS = index;
                            break;
                        }
                    }

                    if (openIdxS >= 0) {
                        String inner = s.substring(openIdxS + 1, s.length() - 1);
                        String candidate = StringUtils.trim(inner).toString();
                        // Runs of whitespace inside are collapsed to single spaces, because the
                        // set lookups compare whole strings.
                        Pattern whitespace = Pattern.compile("\\s+");
                        candidate = whitespace.matcher(candidate).replaceAll(" ");
                        candidate = StringUtils.trim(candidate).toString();
                        if (candidate.length() != 0) {
                            // This test is narrower than isTagLike. Only a bare chapter number or
                            // a listed original or type label counts, so a trailing "(Circle
                            // Name)" is kept.
                            boolean isTag = chapterNumberPattern.matches(candidate)
                                    || originalTags.backingMap.containsKey(candidate)
                                    || typeTags.backingMap.containsKey(candidate);
                            if (!isTag) {
                                String candidateLower = candidate.toLowerCase(Locale.ROOT);
                                // The case-insensitive retry covers originalTags only. "(SCAN)" is
                                // removed through "scan", while "(Avif)" stays because typeTags
                                // needs an exact match.
                                for (Object element : originalTags) {
                                    if (((String) element).toLowerCase(Locale.ROOT).equals(candidateLower)) {
                                        isTag = true;
                                        break;
                                    }
                                }
                            }

                            if (isTag) {
                                String head = s.substring(0, openIdxS);
                                // Unlike the bracket pass, no text is required before the group,
                                // so a name that is only "(DL版)" becomes an empty string.
                                candidateS = StringUtils.trimEnd(head).toString();
                            }
                        }
                    }
                }
            }

            if (candidateS == null) {
                break;
            }

            s = StringUtils.trimEnd(candidateS).toString();
        }

        // Repeatedly strip volume/chapter suffixes until none applies
        String core = StringUtils.trimEnd(s).toString();
        while (true) {
            boolean removed = false;
            Iterator patterns = volumeSuffixPatterns.iterator();
            while (patterns.hasNext()) {
                CompiledRegex pattern = (CompiledRegex) patterns.next();
                String stripped = StringUtils.trimEnd(pattern.replace(core, "")).toString();
                // A pattern that changes nothing, or would leave nothing, is skipped, so "_12" on
                // its own is kept rather than emptied.
                if (stripped.equals(core) || stripped.length() <= 0) {
                    continue;
                }

                core = stripped;
                removed = true;
                break;
            }

            if (!removed) {
                return StringUtils.trim(core).toString();
            }
        }
    }

    /**
     * Skips leading parenthesized groups without inspecting them, collects the square-bracket
     * groups that follow, and joins those that isTitleCandidate accepts. For "(C99) [Circle Name]
     * [DL版] Story" the tags are "Circle Name" and "DL版"; the second is a type tag, so only the
     * first is joined. It returns null when there are no bracket groups, none qualify, a
     * parenthesis is unclosed, or parentheses use up the name.
     */
    public static String extractTagSummary(String fileName) {
        String s = StringUtils.trimStart(fileName).toString();

        while (s.length() > 0) {
            char first = s.charAt(0);
            // Once the name stops starting with a parenthesis this branch always returns, so the
            // outer loop only advances past parenthesized groups.
            if (first != '(' && first != '（') {
                List tags = new ArrayList();

                // Only the ASCII '[' opens a group here, so a name continuing with 【 yields no
                // tags and therefore null.
                while (s.length() > 0 && s.charAt(0) == '[') {
                    int closeIdx = StringUtils.indexOf(s, ']', 0, 4);
                    // An unclosed bracket stops collection but keeps the tags gathered so far.
                    if (closeIdx <= 0) {
                        break;
                    }

                    String content = s.substring(1, closeIdx);
                    tags.add(StringUtils.trim(content).toString());
                    String rest = s.substring(closeIdx + 1);
                    s = StringUtils.trimStart(rest).toString();
                }

                if (tags.isEmpty()) {
                    return null;
                } else {
                    List candidates = new ArrayList();

                    for (Object element : tags) {
                        if (isTitleCandidate((String) element)) {
                            candidates.add(element);
                        }
                    }

                    return candidates.isEmpty() ? null : IterableUtil.joinToString(candidates, " · ", null, null, new ValueMapper(3), 30);
                }
            }

            // A parenthesized group is dropped whatever it holds, ending at the first closer. An
            // unclosed one ends the loop, and the method returns null.
            int closeIdx = indexOfCloseParen(s);
            if (closeIdx <= 0) {
                break;
            }

            String rest = s.substring(closeIdx + 1);
            s = StringUtils.trimStart(rest).toString();
        }

        return null;
    }

    /**
     * Returns the index of the first ASCII or full-width closing parenthesis, or -1. It does not
     * track nesting, so callers treat the first closer as the end of the group.
     */
    public static int indexOfCloseParen(String text) {
        for (int index = 0; index < text.length(); ++index) {
            char c = text.charAt(index);
            if (c == ')' || c == '）') {
                return index;
            }
        }

        return -1;
    }

    /**
     * Decides by elimination whether a group reads like a name rather than metadata. It returns
     * false for fewer than two characters, a date, a type label (raw or whitespace-collapsed), all
     * digits, a short plain code with no CJK, or a short group starting with コミック. "C99" fails as
     * a code, while "Circle Name" passes because its space is outside the code characters.
     */
    public static boolean isTitleCandidate(String text) {
        String s = StringUtils.trim(text).toString();
        if (s.length() < 2) {
            return false;
        } else if (eightDigitDatePattern.matches(s)) {
            return false;
        } else if (datePattern.matches(s)) {
            return false;
        } else {
            Pattern whitespace = Pattern.compile("\\s+");
            String normalized = whitespace.matcher(s).replaceAll(" ");
            normalized = StringUtils.trim(normalized).toString();
            // Both the trimmed and the whitespace-collapsed forms are looked up, since typeTags
            // holds exact strings.
            if (!typeTags.backingMap.containsKey(normalized) && !typeTags.backingMap.containsKey(s)) {
                // The body runs at the first non-digit and returns from inside, so reaching the
                // end of the loop means every character was a digit.
                for (int i = 0; i < s.length(); ++i) {
                    if (!Character.isDigit(s.charAt(i))) {
                        boolean hasCjk = false;
                        for (int index = 0; index < s.length(); ++index) {
                            // Any Han, Hiragana, Katakana or Hangul character exempts the group
                            // from the code check below.
                            Character.UnicodeScript script = Character.UnicodeScript.of(s.charAt(index));
                            if (script == Character.UnicodeScript.HAN
                                    || script == Character.UnicodeScript.HIRAGANA
                                    || script == Character.UnicodeScript.KATAKANA
                                    || script == Character.UnicodeScript.HANGUL) {
                                hasCjk = true;
                                break;
                            }
                        }

                        // Short plain alphanumeric codes without separators are not titles
                        if (!hasCjk) {
                            // shortPlain holds for at most 12 characters with none of ×, ＆, &, /
                            // or ・. Such a group made only of ASCII letters, digits, dot,
                            // underscore, plus and hyphen, such as "C99" or "v1.2", is read as a
                            // code, while "A&B" passes because & is a separator.
                            boolean shortPlain = !StringUtils.contains(s, '×') && !StringUtils.contains(s, '＆') && !StringUtils.contains(s, '&') && !StringUtils.contains(s, '/') && !StringUtils.contains(s, '・') && s.length() <= 12;
                            if (shortPlain) {
                                Pattern codePattern = Pattern.compile("^[0-9A-Za-z._+\\-]+$");
                                if (codePattern.matcher(s).matches()) {
                                    return false;
                                }
                            }
                        }

                        // A group that starts with the four-character コミック and has at most eight
                        // characters, so at most four more, is treated as a label.
                        if (StringChecks.startsWith(s, "コミック", false) && s.length() <= 8) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                }

                return false;
            } else {
                return false;
            }
        }
    }

    /**
     * cleanTitle uses this to decide whether a leading or trailing group may be removed. It
     * returns true for a date, a bare chapter number, any translationTags entry in any case, or a
     * group containing a translation keyword, and otherwise defers to isTitleCandidate. Blanks,
     * short plain codes such as "C99" and digit runs such as "12345" are among the groups it
     * rejects.
     */
    public static boolean isTagLike(String text) {
        Pattern whitespace = Pattern.compile("\\s+");
        String normalized = whitespace.matcher(text).replaceAll(" ");
        normalized = StringUtils.trim(normalized).toString();
        if (normalized.length() == 0) {
            return false;
        }

        if (eightDigitDatePattern.matches(normalized) || datePattern.matches(normalized) || chapterNumberPattern.matches(normalized) || translationTags.backingMap.containsKey(normalized)) {
            return true;
        }

        // Lowercasing both sides with Locale.ROOT keeps the retry independent of the default
        // locale, so "DECENSORED" matches "decensored".
        String candidateLower = normalized.toLowerCase(Locale.ROOT);
        for (Object element : translationTags) {
            if (((String) element).toLowerCase(Locale.ROOT).equals(candidateLower)) {
                return true;
            }
        }

        // find() accepts a keyword anywhere in the group, not only as a whole-group match.
        for (Object element : translationPatterns) {
            if (((CompiledRegex) element).nativePattern.matcher(normalized).find()) {
                return true;
            }
        }

        return isTitleCandidate(normalized);
    }

    /**
     * Drops leading parenthesized groups and then leading square-bracket groups, whatever they
     * contain, and strips a known extension; trailing groups and number suffixes stay. "(C99)
     * [Circle Name] My Story [DL版].zip" leaves "My Story [DL版].zip" after the groups, and that
     * then loses its extension.
     */
    public static String extractTitle(String fileName) {
        String s = StringUtils.trimStart(fileName).toString();
        boolean fallback = false;
        boolean hadLeading = false;

        // Parenthesized groups are skipped, each up to its first closer. An unclosed one stops the
        // skip and remains in the text.
        while (s.length() > 0) {
            char first = s.charAt(0);
            if (first != '(' && first != '（') {
                break;
            }

            int closeIdx = indexOfCloseParen(s);
            if (closeIdx <= 0) {
                break;
            }

            String rest = s.substring(closeIdx + 1);
            s = StringUtils.trimStart(rest).toString();
            hadLeading = true;
        }

        List tags = new ArrayList();
        // Square groups are recorded as trimmed text. As in extractTagSummary, only the ASCII '['
        // is recognized.
        while (s.length() > 0 && s.charAt(0) == '[') {
            int closeIdx = StringUtils.indexOf(s, ']', 0, 4);
            if (closeIdx <= 0) {
                break;
            }

            String content = s.substring(1, closeIdx);
            tags.add(StringUtils.trim(content).toString());
            String rest = s.substring(closeIdx + 1);
            s = StringUtils.trimStart(rest).toString();
            hadLeading = true;
        }

        boolean hasTitleCandidate = false;
        for (Object element : tags) {
            if (isTitleCandidate((String) element)) {
                hasTitleCandidate = true;
                break;
            }
        }

        // With a non-empty tag list exactly one of hasTitleCandidate and noTitleCandidate ends up
        // true; with an empty list both stay false.
        boolean noTitleCandidate = false;
        if (!tags.isEmpty()) {
            noTitleCandidate = true;
            for (Object element : tags) {
                if (isTitleCandidate((String) element)) {
                    noTitleCandidate = false;
                    break;
                }
            }
        }

        ParsedLeadingMetadata parsed;
        if (hadLeading && (hasTitleCandidate || noTitleCandidate || tags.isEmpty())) {
            parsed = new ParsedLeadingMetadata(s, tags, true);
        } else if (hadLeading) {
            if (!hasTitleCandidate && !noTitleCandidate) {
                s = StringUtils.trimStart(fileName).toString();
            }
            parsed = new ParsedLeadingMetadata(s, tags, hasTitleCandidate || noTitleCandidate ? true : fallback);
        } else {
            // Without leading groups the original, untrimmed name goes on with no tags.
            parsed = new ParsedLeadingMetadata(fileName, EmptyItems.INSTANCE, false);
        }

        // When the parsed result reports leading metadata, its trimmed title replaces the name
        // unless it is blank. So a name made only of groups, such as "[A] [B]", falls back to the
        // whole name.
        if (parsed.hadLeadingMetadata) {
            String cleaned = StringUtils.trim(parsed.title).toString();
            if (cleaned.length() != 0) {
                fileName = cleaned;
            }
        }

        return removeExtension(fileName);
    }

    /**
     * Cuts a trailing known extension and any spaces before its dot; other suffixes stay, so
     * "My.Story" is unchanged and "Book .CBZ" becomes "Book".
     */
    public static String removeExtension(String text) {
        String s = text;
        int dotIdx = StringUtils.lastIndexOf(s, '.', 0, 6);
        // dotIdx has to be past position 0, so a name such as ".zip" that is only an extension is
        // not emptied.
        if (dotIdx > 0) {
            String ext = s.substring(dotIdx + 1);
            ext = ext.toLowerCase(Locale.ROOT);
            if (archiveExtensions.contains(ext)) {
                String head = s.substring(0, dotIdx);
                s = StringUtils.trimEnd(head).toString();
            }
        }

        return s;
    }
}
