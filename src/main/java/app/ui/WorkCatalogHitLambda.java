/*
 * Stores arguments for three composable bodies and runs one per call. Kind 0 forwards a k3.a_2, a
 * cover lambda, a modifier and a config to y0_2.c; kind 2 forwards three lambdas and a modifier to
 * WorkWidgets.actionBar. Kind 1 lays out a catalog hit inline: a cover image, a column with the
 * title, a tag row with the work type and matched text, optional author and published lines, and a
 * bottom row with the match percent and an optional score badge. Each constructor fills the shared
 * fields differently, so invoke's casts must follow the constructor for that kind.
 */
package app.ui;

import app.composeutil.ComposerGroups;
import app.nodeutil.NodeUpdates;
import app.filebrowser.UiUtils;
import app.widget.WorkWidgets;
import app.work.LookupUi;
import app.work.TextMatcher;
import app.work.WorkLookupHitDto;
import app.work.WorkTitles;
import java.util.Locale;

import net.fenriria.app.R;

/**
 * Composable lambdas sharing one class; {@link #kind} selects the body that {@link #invoke} runs.
 */
public final class WorkCatalogHitLambda implements ij.e_2 {
    /**
     * Constructors set 0, 1 or 2; invoke treats every value other than 0 and 1 as the action bar
     * case.
     */
    public final int kind;
    /**
     * Holds the hit in kind 1 and a k3.a_2 in kind 0; in kind 2 it holds the second lambda, which
     * invoke reads as onLongClick.
     */
    public final Object work;
    public final Object extra;
    public final Object author;
    public final boolean weighted;
    public final Object score;
    /**
     * A real percentage only in kind 1; kinds 0 and 2 pass it through k1.q.K with the low bit set,
     * as changed flags.
     */
    public final int matchPercent;

    /**
     * Builds kind 1. imageSize, author and score may be null, and each null drops or replaces one
     * part of the row.
     */
    public WorkCatalogHitLambda(boolean weighted, WorkLookupHitDto work,
            y3.f_2 imageSize, String author, int matchPercent, Float score) {
        this.kind = 1;
        this.weighted = weighted;
        this.work = work;
        this.extra = imageSize;
        this.author = author;
        this.matchPercent = matchPercent;
        this.score = score;
    }

    /**
     * Builds kind 2 with parameters placed into fields whose names do not match: content goes to
     * extra, score to work, conf to score and style to author. invoke reads these back as onClick,
     * onLongClick, enablePredicate and modifier.
     */
    public WorkCatalogHitLambda(boolean weighted,
            ij.a_2 content, ij.a_2 score,
            ij.a_2 conf, a2.p_2 style, int matchPercent) {
        this.kind = 2;
        this.weighted = weighted;
        this.extra = content;
        this.work = score;
        this.score = conf;
        this.author = style;
        this.matchPercent = matchPercent;
    }

    /**
     * Builds kind 0; config goes to score and modifier to author.
     */
    public WorkCatalogHitLambda(k3.a_2 work, ij.a_2 cover,
            a2.p_2 modifier, boolean weighted,
            m1_2 config, int matchPercent) {
        this.kind = 0;
        this.work = work;
        this.extra = cover;
        this.author = modifier;
        this.weighted = weighted;
        this.score = config;
        this.matchPercent = matchPercent;
    }

    @Override
    public final Object invoke(Object param, Object param2) {
        switch (this.kind) {
            case 0: {
                k3.a_2 work = (k3.a_2) this.work;
                ij.a_2 cover = (ij.a_2) this.extra;
                a2.p_2 modifier = (a2.p_2) this.author;
                m1_2 config = (m1_2) this.score;
                k1.k composer = (k1.k) param;
                int flags = this.matchPercent;
                // The low bit is forced on, so a stored value of 4 becomes 5 before k1.q.K.
                int changedFlags = k1.q.K(flags | 1);
                y0_2.c(work, cover, modifier, this.weighted, config, composer, changedFlags);
                return ui.q.a;
            }
            case 1: {
                WorkLookupHitDto hit = (WorkLookupHitDto) this.work;
                y3.f_2 imageSize = (y3.f_2) this.extra;
                String author = (String) this.author;
                Float score = (Float) this.score;
                k1.k composer = (k1.k) param;
                int flagsRaw = ((Number) param2).intValue();
                boolean dirty = (flagsRaw & 3) != 2;
                boolean defaultsApplied = (flagsRaw & 1) != 0;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                // The body runs only when U returns true for the low bit and the dirty test;
                // otherwise X is called. Example: flags 2 give dirty false.
                if (composerImpl.U(defaultsApplied ? 1 : 0, dirty)) {
                    boolean weightValid = this.weighted;
                    // weighted decides two things: the outer column's modifier here, and whether
                    // the text column later receives a weight of 1.
                    a2.p_2 surface = weightValid
                        ? e0.h2_2.c
                        : a2.m_2.a;
                    e0.x_2 dataColumnMeasurePolicy = e0.w_2.a(
                        e0.i_2.c, a2.b_2.m, composer, 0);
                    int hashcode = Long.hashCode(composerImpl.T);
                    k1.m1_2 locals =
                        composerImpl.m();
                    a2.p_2 outerModifier = a2.a_2.c(
                        surface, composer);
                    a3.g_2 nodeFactory =
                        a3.h_2.b;
                    // Each nested node repeats this sequence. Take the key hash, locals and
                    // modifier, then enter the node, creating it via l when S is true and calling
                    // r0 otherwise. Then apply measure policy, locals, key hash and modifier, in
                    // that order. The factory and setters captured here are reused for the later
                    // nodes.
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    a3.f_2 setMeasurePolicy = a3.h_2.f;
                    k1.q.I(
                        setMeasurePolicy, dataColumnMeasurePolicy, composer);
                    a3.f_2 setLocals = a3.h_2.e;
                    k1.q.I(
                        setLocals, locals, composer);
                    Integer hashcodeInt = hashcode;
                    a3.f_2 setKeyHash = a3.h_2.g;
                    k1.q.I(
                        setKeyHash, hashcodeInt, composer);
                    a3.e_2 keyHashUpdate = a3.h_2.h;
                    k1.q.E(composer, keyHashUpdate);
                    a3.f_2 setModifier = a3.h_2.d;
                    k1.q.I(
                        setModifier, outerModifier, composer);
                    String coverUrl = hit.getCoverUrl();
                    String title = WorkTitles.displayTitle(hit);
                    a2.p_2 coverBackground =
                        e0.h2_2.d(a2.m_2.a, 1f);
                    a2.p_2 outerModifier1;
                    // The cover size comes from imageSize.a; when imageSize is null, the fixed
                    // fallback 0xA8 is used instead.
                    if (imageSize != null) {
                        outerModifier1 = e0.h2_2.f(
                            a2.m_2.a, imageSize.a);
                    } else {
                        outerModifier1 = null;
                    }
                    if (outerModifier1 == null) {
                        outerModifier1 = e0.h2_2.f(
                            a2.m_2.a, 0xA8);
                    }
                    a2.p_2 coverModifier =
                        coverBackground.e(outerModifier1);
                    float pad = 16;
                    a2.p_2 coverModifier2 =
                        e2.h_2.b(coverModifier, n0.f_2.b(pad, pad, 0.0F, 12));
                    // The cover image receives the hit's cover URL and its display title, the same
                    // title shown again as the first text line.
                    WorkWidgets.coverImage(coverUrl, title, coverModifier2, y2.h_2.a, null, composer, 0xC00, 0x10);
                    a2.p_2 contentModifier =
                        e0.h2_2.d(a2.m_2.a, 1f);
                    a2.p_2 surface1;
                    // The weight is 1f, so the error branch is never taken; both branches build
                    // the same element.
                    if (weightValid) {
                        boolean verticalAlign = true;
                        float weightVal = 1f;
                        e0.m1_2 weightElement;
                        if ((weightVal > 0)) {
                            weightElement = new e0.m1_2(weightVal, verticalAlign);
                        } else {
                            f0.a_2.a("invalid weight; must be greater than zero");
                            weightElement = new e0.m1_2(weightVal, verticalAlign);
                        }
                        surface1 = weightElement;
                    } else {
                        surface1 = a2.m_2.a;
                    }
                    a2.p_2 weightModifier = contentModifier
                        .e(surface1);
                    a2.p_2 bgModifier =
                        e0.c_2.B(weightModifier, 14, 12);
                    e0.x_2 dataColumnMeasurePolicy1 = e0.w_2.a(
                        e0.i_2.c, a2.b_2.m, composer, 0);
                    int hashcode1 = Long.hashCode(composerImpl.T);
                    k1.m1_2 locals1 =
                        composerImpl.m();
                    a2.p_2 outerModifier2 = a2.a_2.c(
                        bgModifier, composer);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(
                        setMeasurePolicy, dataColumnMeasurePolicy1, composer);
                    k1.q.I(
                        setLocals, locals1, composer);
                    // NodeUpdates.setKeyHash stands in for the key hash setter and update pair
                    // used for the outer column, with the composer passed twice.
                    NodeUpdates.setKeyHash(hashcode1, composer, setKeyHash, composer, keyHashUpdate);
                    k1.q.I(
                        setModifier, outerModifier2, composer);
                    String typeLabel = WorkTitles.displayTitle(hit);
                    j9_2 typography =
                        (j9_2) composerImpl.k(k9_2.b);
                    l3.m0_2 baseStyle =
                        l3.m0_2.a(typography.g, 0L, 0L, p3.k.g, null, 0L, 0L, null, null, 16777211);
                    i9_2.b(
                        typeLabel,
                        null,
                        0x0,
                        0x0,
                        null,
                        null,
                        0x0,
                        null,
                        null,
                        0x0,
                        0x2,
                        false,
                        0x2,
                        0x0,
                        null,
                        baseStyle,
                        composer,
                        0x0,
                        0xC30,
                        0xD7FE);
                    a2.p_2 spacerModifier =
                        e0.h2_2.f(a2.m_2.a, 8);
                    // The e0.c_2.g call with a modifier of 8 separates the title from the tag row
                    // that follows.
                    e0.c_2.g(spacerModifier, composer);
                    e0.d2_2 lineMeasurePolicy =
                        e0.b2_2.a(e0.i_2.g(6), a2.b_2.j, composer, 0x6);
                    int hashcode2 = Long.hashCode(composerImpl.T);
                    k1.m1_2 locals2 =
                        composerImpl.m();
                    a2.p_2 outerModifier3 = a2.a_2.c(
                        a2.m_2.a, composer);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, lineMeasurePolicy, composer);
                    k1.q.I(
                        setLocals, locals2, composer);
                    NodeUpdates.setKeyHash(hashcode2, composer, setKeyHash, composer, keyHashUpdate);
                    k1.q.I(
                        setModifier, outerModifier3, composer);
                    String workType = hit.getWorkType();
                    // workType is treated as absent when it is null or when sj.l_2.p0 returns true
                    // for it; then no type tag is drawn.
                    if (workType == null || sj.l_2.p0(workType)) {
                        workType = null;
                    }
                    if (workType != null) {
                        // The present and absent branches each open a group with its own fixed key
                        // and close it, keeping the group structure distinct per branch.
                        composerImpl.d0(-558110737);
                        // Locale.ROOT keeps the lowercase mapping independent of the device
                        // locale, so the switch matches the same way on every device.
                        String lowercase = workType.toLowerCase(Locale.ROOT);
                        jj.l_2.d(lowercase, "toLowerCase(...)");
                        // Unknown types keep the raw value as label
                        String typeDisplay = workType;
                        int groupKey;
                        int resId;
                        // Five known types map to string resources, each read under its own group
                        // key. For example, "Manga" lowercases to "manga" and shows
                        // R.string.work_catalog_type_manga, while "OVA" reaches the default branch
                        // and shows "OVA".
                        switch (lowercase) {
                            case "manga":
                                groupKey = 2074932144;
                                resId = R.string.work_catalog_type_manga;
                                typeDisplay = UiUtils.groupedString(composerImpl, groupKey, resId, composer, false);
                                break;
                            case "anime":
                                groupKey = 2074938672;
                                resId = R.string.work_catalog_type_anime;
                                typeDisplay = UiUtils.groupedString(composerImpl, groupKey, resId, composer, false);
                                break;
                            case "game":
                                groupKey = 2074940687;
                                resId = R.string.work_catalog_type_game;
                                typeDisplay = UiUtils.groupedString(composerImpl, groupKey, resId, composer, false);
                                break;
                            case "light_novel":
                                groupKey = 2074934390;
                                resId = R.string.work_catalog_type_light_novel;
                                typeDisplay = UiUtils.groupedString(composerImpl, groupKey, resId, composer, false);
                                break;
                            case "novel":
                                groupKey = 2074936624;
                                resId = R.string.work_catalog_type_novel;
                                typeDisplay = UiUtils.groupedString(composerImpl, groupKey, resId, composer, false);
                                break;
                            default:
                                composerImpl.d0(2074942563);
                                composerImpl.q(false);
                                break;
                        }
                        LookupUi.tag(typeDisplay, composer, 0);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-558110738);
                        composerImpl.q(false);
                    }
                    // The matched-text tag is always drawn after the optional type tag; q(true)
                    // then closes the tag row.
                    LookupUi.tag(TextMatcher.matchedText(hit), composer, 0);
                    composerImpl.q(true);
                    String authorDisplay = author;
                    // The author line, with a spacer of 8 above it, appears only when author is
                    // non-null and sj.l_2.p0 returns false for it.
                    if (authorDisplay == null || sj.l_2.p0(authorDisplay)) {
                        authorDisplay = null;
                    }
                    if (authorDisplay != null) {
                        composerImpl.d0(599037921);
                        a2.p_2 spacerModifier2 =
                            e0.h2_2.f(a2.m_2.a, 8);
                        e0.c_2.g(spacerModifier2, composer);
                        LookupUi.labeledValue(0x0,
                            a.a_2.I(composer, R.string.work_catalog_hit_author_label),
                            authorDisplay, composer);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(599037920);
                        composerImpl.q(false);
                    }
                    String publishedAt = hit.getPublishedAt();
                    // The empty branch keeps publishedAt; otherwise it becomes null, and the
                    // published line with its spacer of 4 is skipped.
                    if (publishedAt != null && !sj.l_2.p0(publishedAt)) {
                    } else {
                        publishedAt = null;
                    }
                    if (publishedAt != null) {
                        composerImpl.d0(599380440);
                        a2.p_2 publishedModifier =
                            e0.h2_2.f(a2.m_2.a, 4);
                        e0.c_2.g(publishedModifier, composer);
                        LookupUi.labeledValue(0x0,
                            a.a_2.I(composer, R.string.work_catalog_hit_published_label),
                            publishedAt, composer);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(599380439);
                        composerImpl.q(false);
                    }
                    a2.p_2 scoreModifier =
                        UiUtils.spacedModifier(a2.m_2.a, 10, composer, a2.m_2.a, 1f);
                    // This row holds the match percent text and, when score is present, the score
                    // badge.
                    e0.d2_2 lineMeasurePolicy2 =
                        e0.b2_2.a(e0.i_2.g, a2.b_2.k, composer, 0x36);
                    int hashcode3 = Long.hashCode(composerImpl.T);
                    k1.m1_2 locals3 =
                        composerImpl.m();
                    a2.p_2 outerModifier4 = a2.a_2.c(
                        scoreModifier, composer);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(
                        setMeasurePolicy, lineMeasurePolicy2, composer);
                    k1.q.I(
                        setLocals, locals3, composer);
                    NodeUpdates.setKeyHash(hashcode3, composer, setKeyHash, composer, keyHashUpdate);
                    k1.q.I(
                        setModifier, outerModifier4, composer);
                    // The percentage is formatted through a string resource with matchPercent as
                    // its only argument; for example, 87 fills the resource's placeholder with 87.
                    String matchText = a.a_2.
                        H(R.string.work_catalog_match_percent,
                                new Object[]{Integer.valueOf(this.matchPercent)}, composer);
                    j9_2 typography2 =
                        (j9_2) composerImpl.k(k9_2.b);
                    z0_2 content =
                        (z0_2) composerImpl.k(a1_2.a);
                    // The text color comes from g() on the z0_2 value read from composition local
                    // a1_2.a.
                    long noteText =
                        content.g();
                    l3.m0_2 baseStyle1 =
                        l3.m0_2.a(typography2.h, noteText, 0L, p3.k.f, null, 0L, 0L, null, null, 16777210);
                    i9_2.b(
                        matchText,
                        null,
                        0x0,
                        0x0,
                        null,
                        null,
                        0x0,
                        null,
                        null,
                        0x0,
                        0x0,
                        false,
                        0x0,
                        0x0,
                        null,
                        baseStyle1,
                        composer,
                        0x0,
                        0x0,
                        0xFFFE);
                    // The two branches use separate group keys; only a non-null score draws a
                    // badge, using its float value.
                    if (score != null) {
                        composerImpl.d0(-854400161);
                        LookupUi.scoreBadge(score.floatValue(), composer, 0);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-854400162);
                        composerImpl.q(false);
                    }
                    // Three nodes are still open here: the bottom row, the text column and the
                    // outer column. That is why three true flags are passed.
                    ComposerGroups.endGroups(composerImpl, true, true, true);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            default: {
                // Handles kind 2 and any other unmatched kind. Values are read back from the
                // fields the kind 2 constructor assigned, and matchPercent becomes changed flags
                // as in kind 0.
                boolean weighted = this.weighted;
                ij.a_2 onClick = (ij.a_2) this.extra;
                ij.a_2 onLongClick = (ij.a_2) this.work;
                ij.a_2 enablePredicate = (ij.a_2) this.score;
                a2.p_2 modifier = (a2.p_2) this.author;
                k1.k composer = (k1.k) param;
                int matchPercent = this.matchPercent;
                int changedFlags = k1.q.K(matchPercent | 1);
                WorkWidgets.actionBar(weighted, onClick, onLongClick, enablePredicate, modifier, composer, changedFlags);
                return ui.q.a;
            }
        }
    }
}
