/*
 * Renders the parts of a book detail screen with Compose: a header with cover, title and metadata
 * rows, an action bar, a rating row with stars, purchase links, series volumes, the author's other
 * works, recommendations, tags, a description card, a reading-progress card and a top bar with an
 * overflow menu. Every function that takes a composer ORs change bits into a dirty mask. It enters
 * its body only when $composer.U returns true and otherwise calls X. Before returning, it stores a
 * lambda in scope.d holding its arguments, some after defaults are filled in, and the original
 * changed value. Section functions build on the smaller ones: lists feed WorkItem, VolumeItem or
 * PurchaseLinkItem in a row under SectionHeader, covers go through BookCover, and several sections
 * wrap their content in SectionCard. Colors come from WorkDetailComposables.colors, and the three
 * display-title helpers prefer titleCn over title.
 */
package app.workdetail;

import app.ui.g3_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.ui.s6_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.filebrowser.UiUtils;
import app.history.ui.HistoryFooterContent;
import app.home3.ArgsLambda;
import app.reading.DualLambda;
import app.reading.ScreenContentLambda;
import app.ui.compose2.ComposableLambdaDispatch;
import app.ui2.ComposeContentLambda2;
import app.work.WorkCatalogUiKt;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.fenriria.app.R;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly, so everything
 * here is reached through static calls.
 */
public abstract class WorkDetailContent2 {
    /**
     * Built with n0.f_2.a from 0, the same factory and n0.e_2 type that the cards below use with
     * corner values of 14, 12 and 10.
     */
    public static final n0.e_2 ZeroSpacing = n0.f_2.a(0);

    /**
     * Composes one purchase link as a bordered card whose outer wrapper receives onClick. The
     * store icon sits beside a text column with the display label and, when there is anything to
     * show, a second line joining the guessed format and the price. PurchaseLinksSection is the
     * caller in this file and hands in a lambda built from the Context and the link.
     */
    public static final void PurchaseLinkItem(WorkPurchaseLinkDto link, ij.a_2 onClick, k1.k composer, int changed) {
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(-732489831);
        // Both parameters are re-tested on every call, whatever their slots in changed hold: link
        // adds 4 or 2 and onClick adds 32 or 16. Masking with 0x13 keeps bit 1, bit 2 and bit 16.
        // When link gave 2, onClick gave 16 and bit 1 of changed is clear, the masked value is 2 |
        // 16 = 18, which makes the second argument to U false; a 4 or 32 sets no masked bit.
        int dirty = changed | ($composer.g(link) ? 4 : 2) | ($composer.i(onClick) ? 32 : 16);
        if ($composer.U(dirty & 1, (dirty & 0x13) != 18)) {
            ComposeDialogViewHolder colors = WorkDetailComposables.colors($composer);
            String labelText = link.getLabel();
            // When the label passes the sj.l_2.p0 check, the store value is displayed instead. The
            // lower-cased label used for format guessing below is still taken from getLabel, not
            // from this substitute.
            if (sj.l_2.p0(labelText)) {
                labelText = link.getStore();
            }
            Set stores = StoreLinkKt.ebookStores;
            String store = sj.l_2.L0(link.getStore()).toString();
            Locale locale = Locale.ROOT;
            String storeKey = i4.b_2.m(locale, "ROOT", store, locale, "toLowerCase(...)");
            String url = sj.l_2.L0(link.getUrl()).toString().toLowerCase(locale);
            String label = sj.l_2.L0(link.getLabel()).toString().toLowerCase(locale);
            // Guess whether the link sells an ebook or a physical copy from its store, URL and label.
            DropboxAddColors format;
            // Stores listed in StoreLinkKt.ebookStores count as ebook sellers, with one exception:
            // for the store key compared by equals here, a URL matched by e0 for "/gp/product/",
            // or for "/dp/" without "digital", is taken as a physical copy. Inside the parentheses
            // && binds tighter than ||, so the "digital" test limits only the "/dp/" case; a
            // "/gp/product/" URL counts as physical even when it also holds "digital".
            if (StoreLinkKt.ebookStores.contains(storeKey)) {
                format = storeKey.equals("amazon_jp") && (sj.l_2.e0(url, "/gp/product/", false)
                        || sj.l_2.e0(url, "/dp/", false) && !sj.l_2.e0(url, "digital", false)) ? DropboxAddColors.Physical
                        : DropboxAddColors.Ebook;
            } else if (storeKey.equals("kadokawa")) {
                // For the second named store key, an ebook is chosen when StoreLinkKt.isEbookUrl
                // accepts the URL or e0 reports the escaped literal or "ebook" in the lower-cased
                // label. Otherwise the link counts as physical, so this store never leaves format
                // null.
                if (!StoreLinkKt.isEbookUrl(url) && !sj.l_2.e0(label, "\u96fb\u5b50", false)
                        && !sj.l_2.e0(label, "ebook", false)) {
                    format = DropboxAddColors.Physical;
                } else {
                    format = DropboxAddColors.Ebook;
                }
            } else if (!StoreLinkKt.isEbookUrl(url) && !sj.l_2.e0(url, "bookwalker.jp", false)
                    && !sj.l_2.e0(url, "ebookjapan", false)
                    && !sj.l_2.e0(url, "dlsite", false) && !sj.l_2.e0(url, "cmoa.jp", false)
                    && !sj.l_2.e0(url, "kmanga", false) && !sj.l_2.e0(url, "k-manga.jp", false)
                    && !sj.l_2.e0(url, "kobo.com", false) && !sj.l_2.e0(url, "books.rakuten.co.jp", false)
                    && !sj.l_2.e0(label, "kindle", false) && !sj.l_2.e0(label, "kobo", false)) {
                // Reached only when the store is in neither branch above and no ebook signal
                // matched: not isEbookUrl, none of the nine URL fragments, none of the two label
                // words. A URL matched for "/gp/product/", "/books/" or "/product/detail/", or a
                // label matched for the same literal as the second store key, marks a physical
                // copy. Anything else leaves format null, which later adds no format entry to the
                // detail line.
                if (!sj.l_2.e0(url, "/gp/product/", false) && !sj.l_2.e0(url, "/books/", false)
                        && !sj.l_2.e0(url, "/product/detail/", false) && !sj.l_2.e0(label, "kadokawa", false)) {
                    format = null;
                } else {
                    format = DropboxAddColors.Physical;
                }
            } else {
                format = DropboxAddColors.Ebook;
            }
            // The single cornerRadius of 14 feeds two separate n0.f_2.a calls, one for e2.h_2.b
            // and one for the 1-unit colors.border outline, so editing the value keeps both
            // outlines equal. The fill is colors.surface, and the outer y.n_2.l call receives
            // onClick.
            float cornerRadius = 14;
            n0.e_2 shape = n0.f_2.a(cornerRadius);
            a2.m_2 baseModifier = a2.m_2.a;
            a2.p_2 cardModifier = y.n_2.l(y.n_2.h(y.n_2.f(e2.h_2.b(baseModifier, shape), colors.surface, h2.f0_2.b), 1,
                    colors.border, n0.f_2.a(cornerRadius)), false, null, onClick, 15);
            float padding = 12;
            // The same padding value of 12 is passed for both arguments of e0.c_2.B.
            a2.p_2 paddedModifier = e0.c_2.B(cardModifier, padding, padding);
            e0.d_2 columnArrangement = e0.i_2.c;
            a2.e_2 startAlignment = a2.b_2.m;
            e0.x_2 columnPolicy = e0.w_2.a(columnArrangement, startAlignment, $composer, 0);
            int keyHash = Long.hashCode($composer.T);
            k1.m1_2 localMap = $composer.m();
            a2.p_2 materializedModifier = a2.a_2.c(paddedModifier, $composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            // Every layout node in this file is emitted with the same steps in the same order. The
            // measure policy, key hash, local map and materialized modifier are computed first,
            // then h0 runs, S selects l(nodeFactory) or r0, and the setters apply policy, local
            // map, key hash and modifier. Copies differ only in the policy and modifier they pass,
            // so new nodes should follow this order.
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            // The setter references are held in locals because the nested row and text column
            // below reuse them; in those nested nodes v9.a_2.t takes the place of the two key-hash
            // lines used here.
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, columnPolicy, $composer);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, localMap, $composer);
            Integer keyHashValue = keyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, keyHashValue, $composer);
            a3.e_2 updateKeyHash = a3.h_2.h;
            k1.q.E($composer, updateKeyHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materializedModifier, $composer);
            a2.f_2 centerVertically = a2.b_2.k;
            // Children of this row are separated by e0.i_2.g(10) and use centerVertically, with 54
            // passed as the flags.
            e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.g(10), centerVertically, $composer, 54);
            int rowKeyHash = Long.hashCode($composer.T);
            k1.m1_2 rowLocalMap = $composer.m();
            a2.p_2 rowModifier = a2.a_2.c(baseModifier, $composer);
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            k1.q.I(setMeasurePolicy, rowPolicy, $composer);
            k1.q.I(setLocalMap, rowLocalMap, $composer);
            v9.a_2.t(rowKeyHash, $composer, setKeyHash, $composer, updateKeyHash);
            k1.q.I(setModifier, rowModifier, $composer);
            // dirty & 0xe forwards only link's three bits (2, 4 and 8) as StoreIcon's flags; null
            // goes in its second slot.
            StoreLinkKt.StoreIcon(link, null, $composer, dirty & 0xe);
            // The text column gets e0.h2_2.q with 96 and reuses the column arrangement and start
            // alignment of the outer card column.
            a2.p_2 textColumnModifier = e0.h2_2.q(baseModifier, 96, 0.0F, 2);
            e0.x_2 textColumnPolicy = e0.w_2.a(columnArrangement, startAlignment, $composer, 0);
            int textColumnKeyHash = Long.hashCode($composer.T);
            k1.m1_2 textColumnLocalMap = $composer.m();
            a2.p_2 textColumnMaterialized = a2.a_2.c(textColumnModifier, $composer);
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            k1.q.I(setMeasurePolicy, textColumnPolicy, $composer);
            k1.q.I(setLocalMap, textColumnLocalMap, $composer);
            v9.a_2.t(textColumnKeyHash, $composer, setKeyHash, $composer, updateKeyHash);
            k1.q.I(setModifier, textColumnMaterialized, $composer);
            k1.p2_2 localTypography = k9_2.b;
            l3.m0_2 labelStyle = l3.m0_2.a(((j9_2) $composer.k(localTypography)).j, 0L, 0L, p3.k.e, null, 0L, 0L, null,
                    null, 16777211);
            i9_2.b(labelText, null, ((a1.z0_2) $composer.k(a1.a1_2.a)).c(), 0L, null, null, 0L, null, null, 0L, 2, false,
                    2, 0, null, labelStyle, $composer, 0, 3120, 55290);
            String price = link.price;
            $composer.d0(-1536674349);
            // details receives at most two entries, format first and price second, so the detail
            // line always reads in that order; uh.g_2.i then produces the list that is tested and
            // joined below.
            wi.b_2 details = uh.g_2.l();
            if (format == null) {
                $composer.d0(-2100451256);
            } else {
                $composer.d0(-2100451255);
                // Labels are chosen by ordinal: ordinal 0 gets the ebook string and ordinal 1 the
                // physical string, so reordering the DropboxAddColors constants changes which
                // label each format shows. Any other ordinal reaches the throw built by a1.d_2.c.
                int ordinal = format.ordinal();
                String formatLabel;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw a1.d_2.c($composer, -110139915, false);
                    }
                    formatLabel = UiUtils.stringInGroup($composer, -110134899,
                            R.string.work_detail_purchase_format_physical, $composer, false);
                } else {
                    formatLabel = UiUtils.stringInGroup($composer, -110138230, R.string.work_detail_purchase_format_ebook,
                            $composer, false);
                }
                details.add(formatLabel);
            }
            $composer.q(false);
            // Plain numbers are shown as yen amounts; prices that already carry a currency sign are kept.
            String priceText;
            // A null price, or one whose L0 result has length 0, adds no price entry. Otherwise,
            // unless f0 finds one of the two escaped characters, the text goes through Y with ","
            // and "" and then d0. With a Long result such as 3500 it becomes the yen sign followed
            // by the grouped number; with a null result the L0 text is kept as it is.
            if (price != null) {
                priceText = sj.l_2.L0(price).toString();
                if (priceText != null) {
                    if (priceText.length() <= 0) {
                        priceText = null;
                    }
                    if (priceText != null) {
                        if (!sj.l_2.f0(priceText, '\u00a5') && !sj.l_2.f0(priceText, '\u5186')) {
                            Long amount = sj.s.d0(sj.s.Y(priceText, ",", ""));
                            if (amount != null) {
                                long longValue = amount;
                                // NumberFormat.getNumberInstance(Locale.JAPAN) groups digits in
                                // threes with commas, so 3500 is shown as 3,500 after the prefix
                                // and 1234567 as 1,234,567.
                                priceText = a1.d_2.A("\u00a5",
                                        NumberFormat.getNumberInstance(Locale.JAPAN).format(longValue));
                            }
                        }
                    } else {
                        priceText = null;
                    }
                } else {
                    priceText = null;
                }
            } else {
                priceText = null;
            }
            if (priceText != null) {
                details.add(priceText);
            }
            wi.b_2 builtDetails = uh.g_2.i(details);
            $composer.q(false);
            // An empty list becomes null here, so a link with neither format nor price shows no
            // second line at all rather than an empty text.
            if (builtDetails.isEmpty()) {
                builtDetails = null;
            }
            String detailLine;
            if (builtDetails != null) {
                // Entries are passed to vi.m_2.l0 with the middle-dot separator, so a link with
                // both a format and a price yields the format label, the separator and the price
                // on one line.
                detailLine = vi.m_2.l0(builtDetails, " \u00b7 ", null, null, null, 62);
            } else {
                detailLine = null;
            }
            if (detailLine == null) {
                $composer.d0(-544172317);
                $composer.q(false);
            } else {
                $composer.d0(-544172316);
                l3.m0_2 detailStyle = ((j9_2) $composer.k(localTypography)).l;
                // The detail line uses colors.secondaryText and typography field l, while the
                // label above takes its color from the color scheme read through a1.a1_2.a.
                i9_2.b(detailLine, null, colors.secondaryText, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        detailStyle, $composer, 0, 3120, 55290);
                $composer.q(false);
            }
            p8.a_2.v($composer, true, true, true);
        } else {
            $composer.X();
        }
        // The restart object, i0.f0_2 with tag 18, receives the original changed value and both
        // arguments, and is stored whether or not the body ran.
        k1.s1_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new i0.f0_2(changed, 18, link, onClick);
        }
    }

    /**
     * Shows a cover image for model, or a fixed drawable when model is null. A String model is
     * first replaced by the result of WorkCatalogUiKt.buildSearchUrl, and other non-null models go
     * to q7.n_2.c as they are. A null model draws img_bookshelf_empty_cat through y.n_2.c.
     * contentScale and alignment have defaults selected by bits 8 and 16 of defaults.
     */
    public static final void BookCover(Object model, String contentDescription, a2.p_2 modifier, y2.i_2 contentScale,
            a2.c_2 alignment, k1.k composer, int changed, int defaults) {
        Object imageModel = model;
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(-2137026642);
        int dirty;
        // Each argument owns three bits of dirty: model 0xe, contentDescription 0x70, modifier
        // 0x380, contentScale 0x1c00 and alignment 0xe000. An argument is re-tested only when its
        // bits in changed are zero. The test ORs in the higher value (4, 32, 256, 2048, 16384) or
        // the lower one (2, 16, 128, 1024, 8192).
        if ((changed & 6) == 0) {
            dirty = ($composer.i(model) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= $composer.g(contentDescription) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= $composer.g(modifier) ? 256 : 128;
        }
        // A set defaults bit fills the whole slot (0xc00 for scale, 0x6000 for alignment) without
        // testing the argument. Every caller in this file passes 24, which is 8 | 16, so both
        // parameters take y2.h_2.a and a2.b_2.e inside the body.
        int scaleDefault = defaults & 8;
        y2.i_2 scale;
        if (scaleDefault != 0) {
            dirty |= 0xc00;
            scale = contentScale;
        } else if ((changed & 0xc00) == 0) {
            scale = contentScale;
            dirty |= $composer.g(contentScale) ? 2048 : 1024;
        } else {
            scale = contentScale;
        }
        int alignmentDefault = defaults & 0x10;
        a2.c_2 align;
        if (alignmentDefault != 0) {
            dirty |= 0x6000;
            align = alignment;
        } else if ((changed & 0x6000) == 0) {
            align = alignment;
            dirty |= $composer.g(alignment) ? 16384 : 8192;
        } else {
            align = alignment;
        }
        k1.s1_2 scope;
        DeferredComposition restart;
        // 0x2493 keeps bit 1 and the low bit of each of the five slots (2, 16, 128, 1024, 8192).
        // The result equals 9362 exactly when all five low bits are set and bit 1 is clear, for
        // example when every test gave its lower value and both defaults are in use.
        if ($composer.U(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (scaleDefault != 0) {
                scale = y2.h_2.a;
            }
            if (alignmentDefault != 0) {
                align = a2.b_2.e;
            }
            // The placeholder drawable is read before the branch, so it serves both the null path
            // and the three drawable slots of q7.n_2.c.
            m2.c_2 placeholder = yh.a_2.K(R.drawable.img_bookshelf_empty_cat, $composer, 0);
            // Only a String is replaced. The restart objects below still receive the original
            // model, so the conversion runs again on every pass.
            if (model instanceof String) {
                imageModel = WorkCatalogUiKt.buildSearchUrl((String) model);
            }
            // With no model, the placeholder goes through y.n_2.c and the function returns at
            // once. It stores a DeferredComposition with tag 0 that carries the resolved scale and
            // alignment together with the original changed and defaults.
            if (imageModel == null) {
                $composer.d0(139981824);
                // The flag word regroups slots for y.n_2.c, which takes alignment before scale.
                // contentDescription and modifier bits stay in place. Alignment bits move from
                // 0xe000 down to 0x1c00 (shift right 3), scale bits move from 0x1c00 up to 0xe000
                // (shift left 3), and 8 is ORed in.
                y.n_2.c(placeholder, contentDescription, modifier, align, scale, 0.0F, null, $composer,
                        dirty & 0x70 | 8 | dirty & 0x380 | dirty >> 3 & 0x1c00 | dirty << 3 & 0xe000, 96);
                $composer.q(false);
                scope = $composer.u();
                if (scope != null) {
                    restart = new DeferredComposition(model, contentDescription, modifier, scale, align, changed,
                            defaults, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            $composer.d0(140216308);
            $composer.q(false);
            // The callback is rebuilt from g0.g_2 with imageModel when $composer.i reports the
            // model or when the slot read back equals k1.j.a; otherwise the object kept by o0 on
            // an earlier pass is reused.
            boolean modelChanged = $composer.i(imageModel);
            Object onState = $net.fenriria.app.R();
            if (modelChanged || onState == k1.j.a) {
                onState = new g0.g_2(1, imageModel);
                $composer.o0(onState);
            }
            // contentDescription and modifier keep their bits through dirty & 0x3f0. Alignment
            // moves from 0xe000 to 0x70000000 (shift left 15), and scale moves from 0x1c00 to 0xe
            // in the second flag word (shift right 9).
            q7.n_2.c(imageModel, contentDescription, modifier, placeholder, placeholder, placeholder, (ij.c_2) onState,
                    align, scale, $composer, dirty & 0x3f0 | 0x49000 | dirty << 15 & 0x70000000, dirty >> 9 & 0xe,
                    63680);
        } else {
            $composer.X();
        }
        scope = $composer.u();
        if (scope == null) {
            return;
        }
        // Tag 1 marks this normal exit and tag 0 the null-model exit above; both keep the original
        // changed and defaults.
        restart = new DeferredComposition(model, contentDescription, modifier, scale, align, changed, defaults, 1);
        scope.d = restart;
    }

    /**
     * Lists other works by the same author in a row under a header showing totalCount, followed by
     * a link that calls onViewAllClick. Nothing is drawn when authorName is null or passes the
     * sj.l_2.p0 check. An empty items list is handed to AuthorOtherWorksEmpty instead of the row.
     */
    public static final void AuthorOtherWorks(String authorName, List items, int totalCount, ij.c_2 onWorkClick,
            ij.a_2 onViewAllClick, k1.k composer, int changed) {
        jj.l_2.e(items, "items");
        jj.l_2.e(onWorkClick, "onWorkClick");
        jj.l_2.e(onViewAllClick, "onViewAllClick");
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(-811393400);
        // authorName (4/2), items (32/16) and totalCount (256/128) are re-tested on every call
        // whatever changed says. onWorkClick (0x1c00) and onViewAllClick (0xe000) are tested only
        // when their bits in changed are zero.
        int dirty = ($composer.g(authorName) ? 4 : 2) | changed | ($composer.i(items) ? 32 : 16)
                | ($composer.e(totalCount) ? 256 : 128);
        if ((changed & 0xc00) == 0) {
            dirty |= $composer.i(onWorkClick) ? 2048 : 1024;
        }
        int dirtyAll = (changed & 0x6000) == 0 ? dirty | ($composer.i(onViewAllClick) ? 16384 : 8192) : dirty;
        k1.s1_2 scope;
        AuthorWorksLambda restart;
        // Same mask as BookCover: 0x2493 against 9362 checks bit 1 and the low bit of all five
        // slots.
        if ($composer.U(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            // This guard runs before colors are read, so a missing author emits nothing. The
            // restart object carries tag 0 here; the empty-list exit uses tag 1 and the normal
            // exit tag 2.
            if (authorName == null || sj.l_2.p0(authorName)) {
                scope = $composer.u();
                if (scope != null) {
                    restart = new AuthorWorksLambda(authorName, items, totalCount, onWorkClick, onViewAllClick, changed,
                            0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            ComposeDialogViewHolder colors = WorkDetailComposables.colors($composer);
            if (items.isEmpty()) {
                $composer.d0(-144531106);
                // AuthorOtherWorksEmpty orders its dirty slots as authorName, totalCount,
                // onViewAllClick, so the bits are regrouped. authorName stays at 0xe, totalCount
                // moves from 0x380 to 0x70 (shift right 3), and onViewAllClick moves from 0xe000
                // to 0x380 (shift right 6). onWorkClick is not passed on.
                AuthorOtherWorksEmpty(totalCount, dirtyAll & 0xe | dirtyAll >> 3 & 0x70 | dirtyAll >> 6 & 0x380,
                        onViewAllClick, authorName, $composer);
                $composer.q(false);
                scope = $composer.u();
                if (scope != null) {
                    restart = new AuthorWorksLambda(authorName, items, totalCount, onWorkClick, onViewAllClick, changed,
                            1);
                    scope.d = restart;
                    return;
                }
                return;
            }
            $composer.d0(-144350438);
            $composer.q(false);
            a2.m_2 baseModifier = a2.m_2.a;
            a2.p_2 fillWidth = e0.h2_2.d(baseModifier, 1.0F);
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, $composer, 0);
            int keyHash = Long.hashCode($composer.T);
            k1.m1_2 localMap = $composer.m();
            a2.p_2 materializedModifier = a2.a_2.c(fillWidth, $composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, columnPolicy, $composer);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, localMap, $composer);
            Integer keyHashValue = keyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, keyHashValue, $composer);
            a3.e_2 updateKeyHash = a3.h_2.h;
            k1.q.E($composer, updateKeyHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materializedModifier, $composer);
            // The subtitle is work_author_works_total_count formatted with totalCount. In defaults
            // 28, bits 4 and 8 make action text and click fall back to null, and bit 2 is clear,
            // so the subtitle given here is kept.
            SectionHeader(a.a_2.I($composer, R.string.work_detail_author_other_works),
                    a.a_2.H(R.string.work_author_works_total_count, new Object[]{totalCount}, $composer), null, null,
                    null, $composer, 0, 28);
            // horizontalPadding of 16 is shared by the scrolling row and the link under it, so
            // both change together; items in the row are 12 apart.
            a2.p_2 scrollModifier = y.n_2.u(e0.h2_2.d(baseModifier, 1.0F), y.n_2.t($composer), false);
            float horizontalPadding = 16;
            a2.p_2 rowModifier = e0.c_2.C(scrollModifier, horizontalPadding, 0.0F, 2);
            e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.g(12), a2.b_2.j, $composer, 6);
            int rowKeyHash = Long.hashCode($composer.T);
            k1.m1_2 rowLocalMap = $composer.m();
            a2.p_2 rowMaterialized = a2.a_2.c(rowModifier, $composer);
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            k1.q.I(setMeasurePolicy, rowPolicy, $composer);
            k1.q.I(setLocalMap, rowLocalMap, $composer);
            v9.a_2.t(rowKeyHash, $composer, setKeyHash, $composer, updateKeyHash);
            k1.q.I(setModifier, rowMaterialized, $composer);
            $composer.d0(1520396902);
            // For each work a WorkItemLambda with tag 0 is kept. It is rebuilt when onWorkClick's
            // slot holds 2048, when $composer.g reports the work, or when the slot read back
            // equals k1.j.a.
            for (WorkSummaryDto work : (List<WorkSummaryDto>) items) {
                // The non-short-circuit | makes $composer.g(work) run for every item even when the
                // first test is already true, so each item issues the same composer calls on every
                // pass.
                boolean invalid = (dirtyAll & 0x1c00) == 2048 | $composer.g(work);
                Object onClick = $net.fenriria.app.R();
                if (invalid || onClick == k1.j.a) {
                    onClick = new WorkItemLambda(onWorkClick, work, 0);
                    $composer.o0(onClick);
                }
                WorkItem(work, (ij.a_2) onClick, $composer, 0);
            }
            $composer.q(false);
            $composer.q(true);
            // The link text uses colors.accent and typography field l with padding 16 by 8. Its
            // y.n_2.l wrapper gets 15, as every other click wrapper here does except
            // SectionHeader's, which gets 14.
            i9_2.b(a.a_2.I($composer, R.string.work_detail_author_other_works_entry_action),
                    y.n_2.l(e0.c_2.B(baseModifier, horizontalPadding, 8), false, null, onViewAllClick, 15),
                    colors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((j9_2) $composer.k(k9_2.b)).l, $composer, 0, 0, 65528);
            $composer.q(true);
        } else {
            $composer.X();
        }
        scope = $composer.u();
        if (scope == null) {
            return;
        }
        restart = new AuthorWorksLambda(authorName, items, totalCount, onWorkClick, onViewAllClick, changed, 2);
        scope.d = restart;
    }

    /**
     * Shows a card, offset by e0.c_2.E with 4, whose content is an s6_2 lambda given
     * onViewAllClick, totalCount, authorName and the color set. Like AuthorOtherWorks it emits
     * nothing when authorName is null or passes sj.l_2.p0, which matters when it is called
     * directly.
     */
    public static final void AuthorOtherWorksEmpty(int totalCount, int changed, ij.a_2 onViewAllClick,
            String authorName, k1.k composer) {
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(2113079615);
        // Only authorName is re-tested on every call. totalCount and onViewAllClick are tested
        // only when their slots in changed are zero, and AuthorOtherWorks always fills those slots
        // when it forwards its own bits.
        int dirty = ($composer.g(authorName) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= $composer.e(totalCount) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= $composer.i(onViewAllClick) ? 256 : 128;
        }
        k1.s1_2 scope;
        SectionBoxLambda restart;
        // With three slots the mask is 0x93 (bits 1, 2, 16 and 128), and the value compared is
        // 146, that is 2 | 16 | 128.
        if ($composer.U(dirty & 1, (dirty & 0x93) != 146)) {
            if (authorName == null || sj.l_2.p0(authorName)) {
                scope = $composer.u();
                if (scope != null) {
                    restart = new SectionBoxLambda(authorName, totalCount, onViewAllClick, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            ComposeDialogViewHolder colors = WorkDetailComposables.colors($composer);
            // Flags 54 are 2 | 4 | 16 | 32, filling SectionCard's modifier slot (6) and content
            // slot (0x30), so it skips its own g and i tests; 54 & 0x13 is 18 there.
            // ReadingProgressCard and DescriptionSection pass the same 54.
            SectionCard(e0.c_2.E(a2.m_2.a, 0.0F, 4, 0.0F, 0.0F, 13),
                    u1.e_2.e(-762916378, new s6_2(onViewAllClick, totalCount, authorName, colors, 14), $composer),
                    $composer, 54);
        } else {
            $composer.X();
        }
        scope = $composer.u();
        if (scope == null) {
            return;
        }
        restart = new SectionBoxLambda(authorName, totalCount, onViewAllClick, changed, 1);
        scope.d = restart;
    }

    /**
     * Draws the top block of the detail page: a BookCover beside a column with the title, an
     * optional subtitle, metadata rows and an optional RatingRow. Each MetaRow hides itself when
     * its value is null or passes sj.l_2.p0, so a field missing from detail leaves no row.
     */
    public static final void WorkDetailHeader(WorkDetailDto detail, Object cover, k1.k composer, int changed) {
        jj.l_2.e(detail, "detail");
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(-336954083);
        // detail adds 4 or 2 and cover 32 or 16 on every call; the same 0x13 against 18 test as in
        // PurchaseLinkItem follows.
        int dirty = ($composer.i(detail) ? 4 : 2) | changed | ($composer.i(cover) ? 32 : 16);
        if ($composer.U(dirty & 1, (dirty & 0x13) != 18)) {
            $composer.Z();
            if ((changed & 1) != 0 && !$composer.C()) {
                $composer.X();
            }
            $composer.r();
            ComposeDialogViewHolder colors = WorkDetailComposables.colors($composer);
            a2.m_2 baseModifier = a2.m_2.a;
            a2.p_2 fillWidth = e0.h2_2.d(baseModifier, 1.0F);
            float spacing = 8;
            // The outer box fills the width with e0.c_2.B(16, spacing). spacing also sets the gap
            // before the rating row, so both change together.
            a2.p_2 paddedModifier = e0.c_2.B(fillWidth, 16, spacing);
            y2.o0_2 boxPolicy = e0.q.d(a2.b_2.a, false);
            int keyHash = Long.hashCode($composer.T);
            k1.m1_2 localMap = $composer.m();
            a2.p_2 materializedModifier = a2.a_2.c(paddedModifier, $composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, boxPolicy, $composer);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, localMap, $composer);
            Integer keyHashValue = keyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, keyHashValue, $composer);
            a3.e_2 updateKeyHash = a3.h_2.h;
            k1.q.E($composer, updateKeyHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materializedModifier, $composer);
            // The row puts 14 between the cover and the text column.
            e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.g(14), a2.b_2.j, $composer, 6);
            int rowKeyHash = Long.hashCode($composer.T);
            k1.m1_2 rowLocalMap = $composer.m();
            a2.p_2 rowModifier = a2.a_2.c(baseModifier, $composer);
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            k1.q.I(setMeasurePolicy, rowPolicy, $composer);
            k1.q.I(setLocalMap, rowLocalMap, $composer);
            v9.a_2.t(rowKeyHash, $composer, setKeyHash, $composer, updateKeyHash);
            k1.q.I(setModifier, rowModifier, $composer);
            // coverDescription and titleText are both detailDisplayTitle(detail), so titleCn wins
            // whenever it is non-null and fails the p0 check.
            String coverDescription = detailDisplayTitle(detail);
            a2.p_2 coverSize = e0.h2_2.m(baseModifier, 108, 152);
            float coverRadius = 12;
            // cover's bits move from the 0x70 slot to BookCover's model slot 0xe through dirty >>
            // 3 & 0xe, while defaults 24 lets BookCover pick its own scale and alignment. The size
            // values 108 and 152 and radius 12 differ from WorkItem's 100, 140 and 10 and from
            // VolumeItem's 88, 124 and 10.
            BookCover(cover, coverDescription, y.n_2.h(e2.h_2.b(coverSize, n0.f_2.a(coverRadius)), 1, colors.border,
                    n0.f_2.a(coverRadius)), null, null, $composer, dirty >> 3 & 0xe, 24);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            e0.m1_2 weight = new e0.m1_2(1.0F, true);
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, $composer, 0);
            int columnKeyHash = Long.hashCode($composer.T);
            k1.m1_2 columnLocalMap = $composer.m();
            a2.p_2 columnModifier = a2.a_2.c(weight, $composer);
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            k1.q.I(setMeasurePolicy, columnPolicy, $composer);
            k1.q.I(setLocalMap, columnLocalMap, $composer);
            v9.a_2.t(columnKeyHash, $composer, setKeyHash, $composer, updateKeyHash);
            k1.q.I(setModifier, columnModifier, $composer);
            String titleText = detailDisplayTitle(detail);
            k1.p2_2 localTypography = k9_2.b;
            l3.m0_2 baseTitleStyle = ((j9_2) $composer.k(localTypography)).f;
            p3.k titleWeight = p3.k.g;
            // The title style copies typography field f with font size 22, line height 28 and
            // weight p3.k.g.
            long fontSize = vh.c_2.t(22);
            long lineHeight = vh.c_2.t(28);
            String languageLabel = null;
            l3.m0_2 titleStyle = l3.m0_2.a(baseTitleStyle, 0L, fontSize, titleWeight, null, 0L, lineHeight, null, null,
                    16646137);
            k1.p2_2 localColorScheme = a1.a1_2.a;
            i9_2.b(titleText, null, ((a1.z0_2) $composer.k(localColorScheme)).c(), 0L, null, null, 0L, null, null, 0L, 2,
                    false, 2, 0, null, titleStyle, $composer, 0, 3120, 55290);
            String subtitle = detail.getSubtitle();
            // A subtitle that is null or passes sj.l_2.p0 is dropped together with its 4-unit
            // spacer, so the metadata rows follow the title directly.
            if (subtitle == null || sj.l_2.p0(subtitle)) {
                subtitle = null;
            }
            if (subtitle == null) {
                $composer.d0(888282182);
                $composer.q(false);
            } else {
                $composer.d0(888282183);
                e0.c_2.g(e0.h2_2.f(baseModifier, 4), $composer);
                l3.m0_2 subtitleStyle = ((j9_2) $composer.k(localTypography)).l;
                i9_2.b(subtitle, null, ((a1.z0_2) $composer.k(localColorScheme)).c(), 0L, null, null, 0L, null, null,
                        0L, 2, false, 2, 0, null, subtitleStyle, $composer, 0, 3120, 55290);
                $composer.q(false);
            }
            // The author label comes from UiUtils.stringAfterSpacer with baseModifier and 10; it
            // is the only row whose label call also takes a modifier and a number, while the other
            // rows read their labels with a.a_2.I.
            MetaRow(0, UiUtils.stringAfterSpacer(baseModifier, 10, $composer, R.string.work_detail_meta_author,
                    $composer), detail.author, $composer);
            MetaRow(0, a.a_2.I($composer, R.string.work_detail_meta_illustrator), detail.illustrator, $composer);
            MetaRow(0, a.a_2.I($composer, R.string.work_detail_meta_publisher), detail.publisher, $composer);
            String publishDateLabel = a.a_2.I($composer, R.string.work_detail_meta_publish_date);
            Long publishedAt = detail.getPublishedAt();
            // publishedAt is read by Date as epoch milliseconds and formatted as yyyy-MM-dd in the
            // default locale and time zone, with a new SimpleDateFormat each time. A null, zero or
            // negative value yields null and the row is hidden. For example, 86400000 prints
            // 1970-01-02 when the time zone is UTC.
            MetaRow(0, publishDateLabel, publishedAt != null && publishedAt.longValue() > 0L
                    ? new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(publishedAt.longValue()))
                    : null, $composer);
            String statusLabel = a.a_2.I($composer, R.string.work_detail_meta_status);
            String status = detail.getStatus();
            String statusKey;
            // The key is derived through i4.b_2.m with Locale.ROOT. The shown text still comes
            // from the original status variable unless a case below replaces it.
            if (status != null) {
                Locale locale = Locale.ROOT;
                statusKey = i4.b_2.m(locale, "ROOT", status, locale, "toLowerCase(...)");
            } else {
                statusKey = null;
            }
            if (statusKey != null) {
                int groupKey;
                int resId;
                // Three known keys are replaced by localized strings, and "unknown" becomes null
                // so the row disappears. A null status takes the same d0 key as "unknown" and is
                // hidden too.
                switch (statusKey) {
                    case "completed":
                        groupKey = 945506287;
                        resId = R.string.work_detail_status_completed;
                        status = UiUtils.stringInGroup($composer, groupKey, resId, $composer, false);
                        break;
                    case "ongoing":
                        groupKey = 945503885;
                        resId = R.string.work_detail_status_ongoing;
                        status = UiUtils.stringInGroup($composer, groupKey, resId, $composer, false);
                        break;
                    case "hiatus":
                        groupKey = 945508652;
                        resId = R.string.work_detail_status_hiatus;
                        status = UiUtils.stringInGroup($composer, groupKey, resId, $composer, false);
                        break;
                    case "unknown":
                        $composer.d0(-753926909);
                        $composer.q(false);
                        status = null;
                        break;
                    // Any other key keeps status exactly as received, original casing included, so
                    // an unlisted value such as "Cancelled" is shown as is.
                    default:
                        $composer.d0(945511776);
                        $composer.q(false);
                        break;
                }
            } else {
                $composer.d0(-753926909);
                $composer.q(false);
                status = null;
            }
            MetaRow(0, statusLabel, status, $composer);
            // language goes through sj.l_2.L0, and null becomes "". languageLabel stays null,
            // hiding the row, unless the text fails the sj.l_2.p0 test.
            String languageTitle = a.a_2.I($composer, R.string.work_detail_meta_language);
            String language = detail.language;
            $composer.d0(-1444951682);
            String languageText;
            if (language != null) {
                languageText = sj.l_2.L0(language).toString();
            } else {
                languageText = null;
            }
            if (languageText == null) {
                languageText = "";
            }
            if (!sj.l_2.p0(languageText)) {
                Locale locale = Locale.ROOT;
                // Normalize codes such as "zh_TW" to "zh-tw" before matching.
                String code = sj.s.X(i4.b_2.m(locale, "ROOT", languageText, locale, "toLowerCase(...)"), '_', '-');
                int groupKey;
                int resId;
                // Codes map to five localized names: "ja" and the a0 test with "ja-"; "zh",
                // "zh-cn" and "zh-hans"; "zh-tw" and "zh-hant"; "en" and "en-"; "ko" and "ko-".
                // The zh forms are compared whole, so "zh-hant-tw" or "zh-hk" matches none of them
                // and falls to the last branch.
                if (!code.equals("ja") && !sj.s.a0(code, "ja-", false)) {
                    if (!code.equals("zh") && !code.equals("zh-cn") && !code.equals("zh-hans")) {
                        if (!code.equals("zh-tw") && !code.equals("zh-hant")) {
                            if (!code.equals("en") && !sj.s.a0(code, "en-", false)) {
                                if (!code.equals("ko") && !sj.s.a0(code, "ko-", false)) {
                                    // Names already written out in CJK (ending in \u6587, \u8bed or \u8a9e) are shown as is.
                                    if (!sj.l_2.f0(languageText, '\u6587') && !sj.l_2.f0(languageText, '\u8bed')
                                            && !sj.l_2.f0(languageText, '\u8a9e')) {
                                        // When none of the three escaped characters is present,
                                        // the text before lower-casing becomes the argument of
                                        // work_detail_language_unknown; when one is present the
                                        // text is shown unchanged.
                                        $composer.d0(-1324099688);
                                        languageText = a.a_2.H(R.string.work_detail_language_unknown,
                                                new Object[]{languageText}, $composer);
                                        $composer.q(false);
                                    } else {
                                        $composer.d0(-1324100383);
                                        $composer.q(false);
                                    }
                                } else {
                                    groupKey = -1324104178;
                                    resId = R.string.work_detail_language_ko;
                                    languageText = UiUtils.stringInGroup($composer, groupKey, resId, $composer, false);
                                }
                            } else {
                                groupKey = -1324108114;
                                resId = R.string.work_detail_language_en;
                                languageText = UiUtils.stringInGroup($composer, groupKey, resId, $composer, false);
                            }
                        } else {
                            groupKey = -1324112143;
                            resId = R.string.work_detail_language_zh_tw;
                            languageText = UiUtils.stringInGroup($composer, groupKey, resId, $composer, false);
                        }
                    } else {
                        groupKey = -1324116111;
                        resId = R.string.work_detail_language_zh_cn;
                        languageText = UiUtils.stringInGroup($composer, groupKey, resId, $composer, false);
                    }
                } else {
                    groupKey = -1324120690;
                    resId = R.string.work_detail_language_ja;
                    languageText = UiUtils.stringInGroup($composer, groupKey, resId, $composer, false);
                }
                // Only this branch assigns languageLabel. Every recognized, passed-through or
                // wrapped value reaches MetaRow, while an empty language leaves it null.
                languageLabel = languageText;
            }
            $composer.q(false);
            MetaRow(0, languageTitle, languageLabel, $composer);
            Number rating = detail.getRating();
            if (rating == null) {
                $composer.d0(889920873);
                $composer.q(false);
            } else {
                $composer.d0(889920874);
                double ratingValue = rating.doubleValue();
                e0.c_2.g(e0.h2_2.f(baseModifier, spacing), $composer);
                Double ratingMax = detail.getRatingMax();
                // A missing ratingMax is replaced by 10.0 before RatingRow, and the 8-unit spacer
                // is emitted only together with a rating.
                RatingRow(ratingValue, ratingMax != null ? ratingMax.doubleValue() : 10.0, detail.getRatingCount(),
                        $composer, 0);
                $composer.q(false);
            }
            p8.a_2.v($composer, true, true, true);
        } else {
            $composer.X();
        }
        k1.s1_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new i0.f0_2(changed, 20, detail, cover);
        }
    }

    /**
     * Draws a label and a value in one row, with the label given 52 through e0.h2_2.o. changed
     * comes first in the parameter list, unlike the other functions here. Nothing is emitted when
     * value is null or passes sj.l_2.p0, whatever the label.
     */
    public static final void MetaRow(int changed, String label, String value, k1.k composer) {
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(-726948380);
        // Both strings are tested with $composer.g on every call: label adds 4 or 2, value 32 or
        // 16.
        int dirty = changed | ($composer.g(label) ? 4 : 2) | ($composer.g(value) ? 32 : 16);
        k1.s1_2 scope;
        ArgsLambda restart;
        if ($composer.U(dirty & 1, (dirty & 0x13) != 18)) {
            // The value alone decides visibility, so callers can pass a label for every field and
            // let absent values drop out. ArgsLambda tag 3 marks this exit and tag 4 the normal
            // one.
            if (value == null || sj.l_2.p0(value)) {
                scope = $composer.u();
                if (scope != null) {
                    restart = new ArgsLambda(changed, 3, label, value);
                    scope.d = restart;
                    return;
                }
                return;
            }
            WorkDetailComposables.colors($composer);
            a2.m_2 baseModifier = a2.m_2.a;
            a2.p_2 rowModifier = e0.c_2.C(baseModifier, 0.0F, 1, 1);
            e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.a, a2.b_2.j, $composer, 0);
            int keyHash = Long.hashCode($composer.T);
            k1.m1_2 localMap = $composer.m();
            a2.p_2 materializedModifier = a2.a_2.c(rowModifier, $composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            k1.q.I(a3.h_2.f, rowPolicy, $composer);
            k1.q.I(a3.h_2.e, localMap, $composer);
            Integer keyHashValue = keyHash;
            k1.q.I(a3.h_2.g, keyHashValue, $composer);
            k1.q.E($composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, materializedModifier, $composer);
            a2.p_2 labelModifier = e0.h2_2.o(baseModifier, 52);
            k1.p2_2 localTypography = k9_2.b;
            l3.m0_2 labelStyle = ((j9_2) $composer.k(localTypography)).l;
            k1.p2_2 localColorScheme = a1.a1_2.a;
            // label's own bits (dirty & 0xe) go into the first slot of i9_2.b, and 0x30 fills the
            // second slot, which carries labelModifier.
            i9_2.b(label, labelModifier, ((a1.z0_2) $composer.k(localColorScheme)).c(), 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, labelStyle, $composer, dirty & 0xe | 0x30, 0, 65528);
            l3.m0_2 valueStyle = ((j9_2) $composer.k(localTypography)).l;
            // value's bits move from 0x70 to the first slot with dirty >> 3 & 0xe, since value is
            // that call's first argument.
            i9_2.b(value, null, ((a1.z0_2) $composer.k(localColorScheme)).c(), 0L, null, null, 0L, null, null, 0L, 2,
                    false, 1, 0, null, valueStyle, $composer, dirty >> 3 & 0xe, 3120, 55290);
            $composer.q(true);
        } else {
            $composer.X();
        }
        scope = $composer.u();
        if (scope == null) {
            return;
        }
        restart = new ArgsLambda(changed, 4, label, value);
        scope.d = restart;
    }

    /**
     * Paints a box filled with colors.background. When cover is present, it adds a child aligned
     * with a2.b_2.b that takes full width through e0.h2_2.d and gets e0.c_2.k with 0.7105263F;
     * that child's content is a ReaderLambdaHolder.
     */
    public static final void CoverBackdrop(Object cover, a2.p_2 modifier, k1.k composer, int changed) {
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(517261883);
        // Only cover is tested (4 or 2); 0x30 fills the modifier slot, so modifier is never
        // compared.
        int dirty = ($composer.i(cover) ? 4 : 2) | changed | 0x30;
        a2.p_2 usedModifier;
        if ($composer.U(dirty & 1, (dirty & 0x13) != 18)) {
            ComposeDialogViewHolder colors = WorkDetailComposables.colors($composer);
            uf.a_2 loadState = uf.d_2.b($composer);
            // dimmedBackground is h2.v_2.b applied to the background with 0.55F. It goes to
            // ReaderLambdaHolder together with the plain background, loadState and cover.
            long dimmedBackground = h2.v_2.b(colors.background, 0.55F);
            long background = colors.background;
            a2.p_2 backgroundModifier = y.n_2.f(e0.h2_2.c, background, h2.f0_2.b);
            y2.o0_2 boxPolicy = e0.q.d(a2.b_2.a, false);
            int keyHash = Long.hashCode($composer.T);
            k1.m1_2 localMap = $composer.m();
            a2.p_2 materializedModifier = a2.a_2.c(backgroundModifier, $composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            k1.q.I(a3.h_2.f, boxPolicy, $composer);
            k1.q.I(a3.h_2.e, localMap, $composer);
            Integer keyHashValue = keyHash;
            k1.q.I(a3.h_2.g, keyHashValue, $composer);
            k1.q.E($composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, materializedModifier, $composer);
            usedModifier = a2.m_2.a;
            // A null cover leaves only the filled background box.
            if (cover != null) {
                $composer.d0(-1548458964);
                a2.g_2 coverAlignment = a2.b_2.b;
                e0.c_2.a(e0.c_2.k(e0.h2_2.d(e0.u_2.a.a(usedModifier, coverAlignment), 1.0F), 0.7105263F), null, false,
                        u1.e_2.e(-1447802716, new ReaderLambdaHolder(loadState, dimmedBackground, background, cover),
                                $composer), $composer, 3072, 6);
                $composer.q(false);
            } else {
                $composer.d0(-1546828147);
                $composer.q(false);
            }
            $composer.q(true);
        } else {
            $composer.X();
            usedModifier = modifier;
        }
        k1.s1_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new i0.f0_2(changed, 19, cover, usedModifier);
        }
    }

    /**
     * Lays out a row that fills modifier's width. The row holds a weighted start-reading button in
     * the accent color, followed by two ActionButtons, one for the favorite toggle and one for
     * download management. The favorite icon and label swap with favorited.
     */
    public static final void ActionBar(boolean favorited, ij.a_2 onToggleFavorite, ij.a_2 onStartReading,
            ij.a_2 onDownloadManage, a2.p_2 modifier, k1.k composer, int changed) {
        jj.l_2.e(onToggleFavorite, "onToggleFavorite");
        jj.l_2.e(onStartReading, "onStartReading");
        jj.l_2.e(onDownloadManage, "onDownloadManage");
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(-600160035);
        int dirty;
        // Slots: favorited 0xe (tested with h), onToggleFavorite 0x70, onStartReading 0x380,
        // onDownloadManage 0x1c00, modifier 0xe000. Each is re-tested only when its bits in
        // changed are zero.
        if ((changed & 6) == 0) {
            dirty = ($composer.h(favorited) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= $composer.i(onToggleFavorite) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= $composer.i(onStartReading) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= $composer.i(onDownloadManage) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= $composer.g(modifier) ? 16384 : 8192;
        }
        // Mask 0x2493 against 9362 again covers bit 1 and the low bit of each of the five slots.
        if ($composer.U(dirty & 1, (dirty & 0x2493) != 9362)) {
            ComposeDialogViewHolder colors = WorkDetailComposables.colors($composer);
            // buttonHeight gives the read button and both ActionButtons the same value, 64.
            float buttonHeight = 64;
            a2.p_2 fillWidth = e0.h2_2.d(modifier, 1.0F);
            e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.g(10), a2.b_2.k, $composer, 54);
            int keyHash = Long.hashCode($composer.T);
            k1.m1_2 localMap = $composer.m();
            a2.p_2 materializedModifier = a2.a_2.c(fillWidth, $composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            k1.q.I(a3.h_2.f, rowPolicy, $composer);
            k1.q.I(a3.h_2.e, localMap, $composer);
            Integer keyHashValue = keyHash;
            k1.q.I(a3.h_2.g, keyHashValue, $composer);
            k1.q.E($composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, materializedModifier, $composer);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            a2.p_2 readButtonModifier = e0.h2_2.f(new e0.m1_2(1.0F, true), buttonHeight);
            n0.e_2 buttonShape = n0.f_2.a(14);
            e0.x1_2 defaultPadding = a1.p0_2.a;
            // onStartReading is the first argument of a1.d1.c, so its bits move from 0x380 to 0xe
            // with dirty >> 6. The shape uses 14 and the content padding is e0.c_2.d(12, 2).
            a1.d1.c(onStartReading, readButtonModifier, false, null, buttonShape, null,
                    a1.p0_2.a(colors.accent, 0L, 0L, 0L, $composer, 0, 14), e0.c_2.d(12, 2),
                    WorkDetailComposables.startReadingLabel, $composer, 0x36000000 | 0xe & dirty >> 6, 92);
            // onToggleFavorite's bits move from 0x70 to ActionButton's onClick slot 0x380 with a
            // left shift of 3. 0xc00 fills the height slot, so the constant height is not
            // re-tested.
            ActionButton(favorited ? gc.a_2.s() : com.facebook.imagepipeline.nativecode.c_2.z(),
                    a.a_2.I($composer, favorited ? R.string.work_detail_favorited : R.string.work_detail_favorite),
                    onToggleFavorite, buttonHeight, $composer, dirty << 3 & 0x380 | 0xc00);
            // onDownloadManage's bits move down from 0x1c00 to 0x380 with a right shift of 3.
            ActionButton(com.bumptech.glide.e_2.r(), a.a_2.I($composer, R.string.work_detail_download_manage),
                    onDownloadManage, buttonHeight, $composer, dirty >> 3 & 0x380 | 0xc00);
            $composer.q(true);
        } else {
            $composer.X();
        }
        k1.s1_2 scope = $composer.u();
        if (scope != null) {
            // The a1.t0_2 restart object receives every argument, including the original modifier,
            // and changed.
            scope.d = new a1.t0_2(favorited, onToggleFavorite, onStartReading, onDownloadManage, modifier, changed);
        }
    }

    /**
     * Titles a column with work_detail_purchase_title and lists each link as a PurchaseLinkItem in
     * a row with 10 between items.
     */
    public static final void PurchaseLinksSection(List links, k1.k composer, int changed) {
        jj.l_2.e(links, "links");
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(-750503644);
        int dirty = ($composer.i(links) ? 4 : 2) | changed;
        k1.s1_2 scope;
        PurchaseLinksLambda restart;
        // links is the only parameter, so the test is dirty & 3 against 2: bit 1 clear and links
        // gave its lower value.
        if ($composer.U(dirty & 1, (dirty & 3) != 2)) {
            // An empty list returns before any node is emitted, storing PurchaseLinksLambda with
            // tag 1. The normal exit uses tag 2, and TagsSection uses the same class with tag 0.
            if (links.isEmpty()) {
                scope = $composer.u();
                if (scope != null) {
                    restart = new PurchaseLinksLambda(links, changed, 1);
                    scope.d = restart;
                    return;
                }
                return;
            }
            // The Context is read once per pass and captured by each link's click lambda.
            Context context = (Context) $composer.k(AndroidCompositionLocals_androidKt.b);
            a2.m_2 baseModifier = a2.m_2.a;
            a2.p_2 fillWidth = e0.h2_2.d(baseModifier, 1.0F);
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, $composer, 0);
            int keyHash = Long.hashCode($composer.T);
            k1.m1_2 localMap = $composer.m();
            a2.p_2 materializedModifier = a2.a_2.c(fillWidth, $composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, columnPolicy, $composer);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, localMap, $composer);
            Integer keyHashValue = keyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, keyHashValue, $composer);
            a3.e_2 updateKeyHash = a3.h_2.h;
            k1.q.E($composer, updateKeyHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materializedModifier, $composer);
            // defaults 30 sets bits 2, 4, 8 and 16, so only the title is shown.
            SectionHeader(a.a_2.I($composer, R.string.work_detail_purchase_title), null, null, null, null, $composer, 0,
                    30);
            a2.p_2 rowModifier = e0.c_2.C(y.n_2.u(e0.h2_2.d(baseModifier, 1.0F), y.n_2.t($composer), false), 16, 0.0F,
                    2);
            e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.g(10), a2.b_2.j, $composer, 6);
            int rowKeyHash = Long.hashCode($composer.T);
            k1.m1_2 rowLocalMap = $composer.m();
            a2.p_2 rowMaterialized = a2.a_2.c(rowModifier, $composer);
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            k1.q.I(setMeasurePolicy, rowPolicy, $composer);
            k1.q.I(setLocalMap, rowLocalMap, $composer);
            v9.a_2.t(rowKeyHash, $composer, setKeyHash, $composer, updateKeyHash);
            k1.q.I(setModifier, rowMaterialized, $composer);
            $composer.d0(-1230968733);
            // Each k1.a1_2 click lambda, tag 8, is rebuilt when $composer.i reports the Context or
            // $composer.g reports the link, or when the slot read back equals k1.j.a. The | again
            // makes both checks run for every link.
            for (WorkPurchaseLinkDto link : (List<WorkPurchaseLinkDto>) links) {
                boolean invalid = $composer.i(context) | $composer.g(link);
                Object onClick = $net.fenriria.app.R();
                if (invalid || onClick == k1.j.a) {
                    onClick = new k1.a1_2(context, link, 8);
                    $composer.o0(onClick);
                }
                PurchaseLinkItem(link, (ij.a_2) onClick, $composer, 0);
            }
            p8.a_2.v($composer, false, true, true);
        } else {
            $composer.X();
        }
        scope = $composer.u();
        if (scope == null) {
            return;
        }
        restart = new PurchaseLinksLambda(links, changed, 2);
        scope.d = restart;
    }

    /**
     * Shows the rating as one-decimal accent text, then StarRating, then a count text when
     * ratingCount is above zero.
     */
    public static final void RatingRow(double rating, double maxRating, Integer ratingCount, k1.k composer,
            int changed) {
        Number count = ratingCount;
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(-1878905200);
        // rating and maxRating are tested with c (4/2 and 32/16) and ratingCount with g (256/128).
        // 0x93 against 146 covers bit 1 and those three slots.
        int dirty = changed | ($composer.c(rating) ? 4 : 2) | ($composer.c(maxRating) ? 32 : 16)
                | ($composer.g(ratingCount) ? 256 : 128);
        if ($composer.U(dirty & 1, (dirty & 0x93) != 146)) {
            ComposeDialogViewHolder colors = WorkDetailComposables.colors($composer);
            a2.f_2 centerVertically = a2.b_2.k;
            e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.a, centerVertically, $composer, 48);
            int keyHash = Long.hashCode($composer.T);
            k1.m1_2 localMap = $composer.m();
            a2.m_2 baseModifier = a2.m_2.a;
            a2.p_2 materializedModifier = a2.a_2.c(baseModifier, $composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            k1.q.I(a3.h_2.f, rowPolicy, $composer);
            k1.q.I(a3.h_2.e, localMap, $composer);
            Integer keyHashValue = keyHash;
            k1.q.I(a3.h_2.g, keyHashValue, $composer);
            k1.q.E($composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, materializedModifier, $composer);
            // String.format with the default locale uses that locale's decimal separator, so 7.46
            // prints as 7.5, or as 7,5 in a locale with a decimal comma.
            String ratingText = String.format(Locale.getDefault(), "%.1f",
                    Arrays.copyOf(new Object[]{Double.valueOf(rating)}, 1));
            k1.p2_2 localTypography = k9_2.b;
            l3.m0_2 ratingStyle = l3.m0_2.a(((j9_2) $composer.k(localTypography)).e, 0L, 0L, p3.k.g, null, 0L, 0L, null,
                    null, 16777211);
            i9_2.b(ratingText, null, colors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ratingStyle, $composer, 0, 0, 65530);
            e0.c_2.g(e0.h2_2.o(baseModifier, 8), $composer);
            // dirty & 0x7e forwards the rating and maxRating slots unchanged, since StarRating
            // takes the same two values in the same order.
            StarRating(rating, maxRating, $composer, dirty & 0x7e);
            Number positiveCount = null;
            // A null, zero or negative ratingCount shows neither the count nor its 6-unit spacer.
            if (ratingCount != null && ratingCount.intValue() > 0) {
                positiveCount = count;
            }
            if (positiveCount == null) {
                $composer.d0(-50801864);
                $composer.q(false);
            } else {
                $composer.d0(-50801863);
                // The switch to thousands happens at 10000: 9999 is shown as 9999, while 10000
                // becomes 10.0k and 250000 becomes 250.0k. The division by 1000.0 keeps one
                // decimal in the default locale's format.
                int countValue = positiveCount.intValue();
                e0.c_2.g(e0.h2_2.o(baseModifier, 6), $composer);
                // Large counts are shortened to thousands, e.g. "12.3k".
                String countText = a.a_2.H(R.string.work_detail_rating_count,
                        new Object[]{countValue >= 10000
                                ? String.format(Locale.getDefault(), "%.1fk",
                                        Arrays.copyOf(new Object[]{Double.valueOf(countValue / 1000.0)}, 1))
                                : String.valueOf(countValue)},
                        $composer);
                l3.m0_2 countStyle = ((j9_2) $composer.k(localTypography)).l;
                i9_2.b(countText, null, ((a1.z0_2) $composer.k(a1.a1_2.a)).c(), 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, countStyle, $composer, 0, 0, 65530);
                $composer.q(false);
            }
            $composer.q(true);
        } else {
            $composer.X();
        }
        k1.s1_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new RatingRowLambda(rating, maxRating, ratingCount, changed);
        }
    }

    /**
     * Wraps an i0.f0_2 content lambda, built from progress, the color set and tag 21, in a
     * SectionCard with flags 54. Only progress is tested; 0x30 fills the modifier slot.
     */
    public static final void ReadingProgressCard(ReadingProgress progress, a2.p_2 modifier, k1.k composer,
            int changed) {
        jj.l_2.e(progress, "progress");
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(-1021706926);
        int dirty = ($composer.g(progress) ? 4 : 2) | changed | 0x30;
        if ($composer.U(dirty & 1, (dirty & 0x13) != 18)) {
            ComposeDialogViewHolder colors = WorkDetailComposables.colors($composer);
            u1.d_2 content = u1.e_2.e(-2000395975, new i0.f0_2(progress, colors, 21), $composer);
            a2.m_2 baseModifier = a2.m_2.a;
            SectionCard(baseModifier, content, $composer, 54);
            modifier = baseModifier;
        } else {
            $composer.X();
        }
        k1.s1_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new i0.f0_2(changed, 22, progress, modifier);
        }
    }

    /**
     * Titles a row of WorkItems with work_detail_recommendations_title, using defaults 30 so only
     * the title shows. An empty list emits nothing and stores RecommendationsLambda tag 0; the
     * normal exit uses tag 1.
     */
    public static final void RecommendationsSection(List items, ij.c_2 onWorkClick, k1.k composer, int changed) {
        jj.l_2.e(items, "items");
        jj.l_2.e(onWorkClick, "onWorkClick");
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(1053331989);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = ($composer.i(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= $composer.i(onWorkClick) ? 32 : 16;
        }
        k1.s1_2 scope;
        RecommendationsLambda restart;
        if ($composer.U(dirty & 1, (dirty & 0x13) != 18)) {
            if (items.isEmpty()) {
                scope = $composer.u();
                if (scope != null) {
                    restart = new RecommendationsLambda(items, onWorkClick, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            a2.m_2 baseModifier = a2.m_2.a;
            a2.p_2 fillWidth = e0.h2_2.d(baseModifier, 1.0F);
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, $composer, 0);
            int keyHash = Long.hashCode($composer.T);
            k1.m1_2 localMap = $composer.m();
            a2.p_2 materializedModifier = a2.a_2.c(fillWidth, $composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, columnPolicy, $composer);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, localMap, $composer);
            Integer keyHashValue = keyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, keyHashValue, $composer);
            a3.e_2 updateKeyHash = a3.h_2.h;
            k1.q.E($composer, updateKeyHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materializedModifier, $composer);
            SectionHeader(a.a_2.I($composer, R.string.work_detail_recommendations_title), null, null, null, null,
                    $composer, 0, 30);
            a2.p_2 rowModifier = e0.c_2.C(y.n_2.u(e0.h2_2.d(baseModifier, 1.0F), y.n_2.t($composer), false), 16, 0.0F,
                    2);
            e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.g(12), a2.b_2.j, $composer, 6);
            int rowKeyHash = Long.hashCode($composer.T);
            k1.m1_2 rowLocalMap = $composer.m();
            a2.p_2 rowMaterialized = a2.a_2.c(rowModifier, $composer);
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            k1.q.I(setMeasurePolicy, rowPolicy, $composer);
            k1.q.I(setLocalMap, rowLocalMap, $composer);
            v9.a_2.t(rowKeyHash, $composer, setKeyHash, $composer, updateKeyHash);
            k1.q.I(setModifier, rowMaterialized, $composer);
            $composer.d0(1882283827);
            for (WorkSummaryDto work : (List<WorkSummaryDto>) items) {
                // The click lambda is WorkItemLambda with tag 1, where AuthorOtherWorks uses tag
                // 0. It is rebuilt when onWorkClick's slot holds 32, when $composer.g reports the
                // work, or when the slot read back equals k1.j.a.
                boolean invalid = (dirty & 0x70) == 32 | $composer.g(work);
                Object onClick = $net.fenriria.app.R();
                if (invalid || onClick == k1.j.a) {
                    onClick = new WorkItemLambda(onWorkClick, work, 1);
                    $composer.o0(onClick);
                }
                WorkItem(work, (ij.a_2) onClick, $composer, 0);
            }
            p8.a_2.v($composer, false, true, true);
        } else {
            $composer.X();
        }
        scope = $composer.u();
        if (scope == null) {
            return;
        }
        restart = new RecommendationsLambda(items, onWorkClick, changed, 1);
        scope.d = restart;
    }

    /**
     * Wraps content in an a1.d1.d container that fills modifier's width with colors.surface as the
     * container color. content is not called directly but through an i0.f0_2 lambda with the color
     * set and tag 15.
     */
    public static final void SectionCard(a2.p_2 modifier, u1.d_2 content, k1.k composer, int changed) {
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(906095188);
        int dirty;
        // modifier and content are re-tested only when their slots in changed are zero; the three
        // callers in this file pass 54 and so skip both tests.
        if ((changed & 6) == 0) {
            dirty = ($composer.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= $composer.i(content) ? 32 : 16;
        }
        if ($composer.U(dirty & 1, (dirty & 0x13) != 18)) {
            ComposeDialogViewHolder colors = WorkDetailComposables.colors($composer);
            a2.p_2 fillWidth = e0.h2_2.d(modifier, 1.0F);
            // padding serves both as the first padding value of e0.c_2.B and as the n0.f_2.a
            // corner value, so changing it alters both; the second padding value is a separate 8.
            float padding = 16;
            a2.p_2 cardModifier = e0.c_2.B(fillWidth, padding, 8);
            long containerColor = colors.surface;
            a1.d1.d(cardModifier, n0.f_2.a(padding), containerColor, 0,
                    u1.e_2.e(-1346463497, new i0.f0_2(colors, content, 15), $composer), $composer, 1769472, 24);
        } else {
            $composer.X();
        }
        k1.s1_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new bg.d_2(modifier, content, changed, 1);
        }
    }

    /**
     * Draws a title row with an optional trailing group made of subtitle, separator and action
     * text. The title is given the weight object created from 1.0F. The action text is drawn in
     * the accent color and its click wrapper forwards to onAction.
     */
    public static final void SectionHeader(String title, String subtitle, String actionText, ij.a_2 onAction,
            a2.p_2 modifier, k1.k composer, int changed, int defaults) {
        jj.l_2.e(title, "title");
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(1472809133);
        int dirty;
        // Slots: title 0xe, subtitle 0x70 (defaults bit 2), actionText 0x380 (defaults bit 4),
        // onAction 0x1c00 (defaults bit 8). Then 0x6000 is ORed in for modifier without any test.
        if ((changed & 6) == 0) {
            dirty = ($composer.g(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int subtitleDefault = defaults & 2;
        String subtitleText;
        if (subtitleDefault != 0) {
            dirty |= 0x30;
            subtitleText = subtitle;
        } else if ((changed & 0x30) == 0) {
            subtitleText = subtitle;
            dirty |= $composer.g(subtitle) ? 32 : 16;
        } else {
            subtitleText = subtitle;
        }
        int actionTextDefault = defaults & 4;
        String action;
        if (actionTextDefault != 0) {
            dirty |= 0x180;
            action = actionText;
        } else if ((changed & 0x180) == 0) {
            action = actionText;
            dirty |= $composer.g(actionText) ? 256 : 128;
        } else {
            action = actionText;
        }
        int onActionDefault = defaults & 8;
        ij.a_2 actionClick;
        if (onActionDefault != 0) {
            dirty |= 0xc00;
            actionClick = onAction;
        } else if ((changed & 0xc00) == 0) {
            actionClick = onAction;
            dirty |= $composer.i(onAction) ? 2048 : 1024;
        } else {
            actionClick = onAction;
        }
        int dirtyAll = dirty | 0x6000;
        a2.p_2 usedModifier;
        if ($composer.U(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            // Defaults are applied only inside the body, each turning its parameter into null, so
            // a caller passing 30 gets a plain title.
            if (subtitleDefault != 0) {
                subtitleText = null;
            }
            if (actionTextDefault != 0) {
                action = null;
            }
            if (onActionDefault != 0) {
                actionClick = null;
            }
            ComposeDialogViewHolder colors = WorkDetailComposables.colors($composer);
            a2.m_2 baseModifier = a2.m_2.a;
            a2.p_2 headerModifier = e0.c_2.B(e0.h2_2.d(baseModifier, 1.0F), 16, 8);
            a2.f_2 centerVertically = a2.b_2.k;
            e0.b_2 startArrangement = e0.i_2.a;
            e0.d2_2 rowPolicy = e0.b2_2.a(startArrangement, centerVertically, $composer, 48);
            int keyHash = Long.hashCode($composer.T);
            k1.m1_2 localMap = $composer.m();
            a2.p_2 materializedModifier = a2.a_2.c(headerModifier, $composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, rowPolicy, $composer);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, localMap, $composer);
            Integer keyHashValue = keyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, keyHashValue, $composer);
            a3.e_2 updateKeyHash = a3.h_2.h;
            k1.q.E($composer, updateKeyHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materializedModifier, $composer);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            e0.m1_2 weight = new e0.m1_2(1.0F, true);
            k1.p2_2 localTypography = k9_2.b;
            l3.m0_2 titleStyle = l3.m0_2.a(((j9_2) $composer.k(localTypography)).g, 0L, 0L, p3.k.f, null, 0L, 0L, null,
                    null, 16777211);
            i9_2.b(title, weight, ((a1.z0_2) $composer.k(a1.a1_2.a)).c(), 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, titleStyle, $composer, dirtyAll & 0xe, 0, 65528);
            // With neither subtitle nor action, the trailing row is not emitted at all.
            if (subtitleText == null && action == null) {
                $composer.d0(-1193895655);
                $composer.q(false);
            } else {
                $composer.d0(-1195039245);
                e0.d2_2 trailingPolicy = e0.b2_2.a(startArrangement, centerVertically, $composer, 48);
                int trailingKeyHash = Long.hashCode($composer.T);
                k1.m1_2 trailingLocalMap = $composer.m();
                a2.p_2 trailingModifier = a2.a_2.c(baseModifier, $composer);
                $composer.h0();
                if ($composer.S) {
                    $composer.l(nodeFactory);
                } else {
                    $composer.r0();
                }
                k1.q.I(setMeasurePolicy, trailingPolicy, $composer);
                k1.q.I(setLocalMap, trailingLocalMap, $composer);
                v9.a_2.t(trailingKeyHash, $composer, setKeyHash, $composer, updateKeyHash);
                k1.q.I(setModifier, trailingModifier, $composer);
                if (subtitleText == null) {
                    $composer.d0(-1640146476);
                    $composer.q(false);
                } else {
                    $composer.d0(-1640146475);
                    l3.m0_2 subtitleStyle = ((j9_2) $composer.k(localTypography)).l;
                    i9_2.b(subtitleText, null, colors.secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, subtitleStyle, $composer, 0, 0, 65530);
                    $composer.q(false);
                }
                // work_detail_section_header_separator appears only between a subtitle and an
                // action text, never after a lone one.
                if (subtitleText != null && action != null) {
                    $composer.d0(-1639834522);
                    String separator = a.a_2.I($composer, R.string.work_detail_section_header_separator);
                    l3.m0_2 separatorStyle = ((j9_2) $composer.k(localTypography)).l;
                    i9_2.b(separator, null, colors.secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, separatorStyle, $composer, 0, 0, 65530);
                    $composer.q(false);
                } else {
                    $composer.d0(-1639584104);
                    $composer.q(false);
                }
                if (action == null) {
                    $composer.d0(-1639536954);
                    $composer.q(false);
                } else {
                    $composer.d0(-1639536953);
                    // With a null actionClick, false goes to y.n_2.l, and the a1.v2_2 wrapper
                    // still receives the null.
                    boolean clickable = actionClick != null;
                    // The click wrapper is rebuilt only when onAction's slot holds 2048 or the
                    // slot read back equals k1.j.a. A defaulted onAction fills the slot with
                    // 0xc00, and 0xc00 & 0x1c00 is 0xc00, not 2048, so it never forces a rebuild.
                    int actionChanged = (dirtyAll & 0x1c00) == 2048 ? 1 : 0;
                    Object onClick = $net.fenriria.app.R();
                    if (actionChanged != 0 || onClick == k1.j.a) {
                        onClick = new a1.v2_2(14, actionClick);
                        $composer.o0(onClick);
                    }
                    a2.p_2 actionModifier = y.n_2.l(baseModifier, clickable, null, (ij.a_2) onClick, 14);
                    l3.m0_2 actionStyle = ((j9_2) $composer.k(localTypography)).l;
                    i9_2.b(action, actionModifier, colors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, actionStyle, $composer, 0, 0, 65528);
                    $composer.q(false);
                }
                $composer.q(true);
                $composer.q(false);
            }
            $composer.q(true);
            usedModifier = baseModifier;
        } else {
            $composer.X();
            usedModifier = modifier;
        }
        k1.s1_2 scope = $composer.u();
        if (scope != null) {
            // The restart DeferredComposition receives the resolved subtitle, action and click
            // rather than the raw arguments, together with the original changed and defaults.
            scope.d = new DeferredComposition(title, subtitleText, action, actionClick, usedModifier, changed, defaults);
        }
    }

    /**
     * Lists up to six volumes under a header showing totalCount with a view-all action. When
     * totalCount is above 6, a second view-all link follows. An empty volumes list emits nothing
     * and stores SeriesLambda tag 0.
     */
    public static final void SeriesSection(List volumes, int totalCount, ij.c_2 onVolumeClick,
            ij.a_2 onViewAllClick, k1.k composer, int changed) {
        jj.l_2.e(onVolumeClick, "onVolumeClick");
        jj.l_2.e(onViewAllClick, "onViewAllClick");
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(-314663511);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = ($composer.i(volumes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= $composer.e(totalCount) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= $composer.i(onVolumeClick) ? 256 : 128;
        }
        // Four slots: volumes 0xe, totalCount 0x70 (tested with e), onVolumeClick 0x380,
        // onViewAllClick 0x1c00. Each is tested only when its slot in changed is zero.
        int dirtyAll = (changed & 0xc00) == 0 ? dirty | ($composer.i(onViewAllClick) ? 2048 : 1024) : dirty;
        k1.s1_2 scope;
        SeriesLambda restart;
        // 0x493 covers bit 1 and the low bits 2, 16, 128 and 1024; 1170 is the sum of those four
        // low bits.
        if ($composer.U(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            if (volumes.isEmpty()) {
                scope = $composer.u();
                if (scope != null) {
                    restart = new SeriesLambda(volumes, totalCount, onVolumeClick, onViewAllClick, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            // Only the first six volumes are listed inline.
            Iterable shownVolumes = vi.m_2.w0(volumes, 6);
            a2.m_2 baseModifier = a2.m_2.a;
            a2.p_2 fillWidth = e0.h2_2.d(baseModifier, 1.0F);
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, $composer, 0);
            int keyHash = Long.hashCode($composer.T);
            k1.m1_2 localMap = $composer.m();
            a2.p_2 materializedModifier = a2.a_2.c(fillWidth, $composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, columnPolicy, $composer);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, localMap, $composer);
            Integer keyHashValue = keyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, keyHashValue, $composer);
            a3.e_2 updateKeyHash = a3.h_2.h;
            k1.q.E($composer, updateKeyHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materializedModifier, $composer);
            // onViewAllClick's bits already sit at 0x1c00, which is SectionHeader's onAction slot,
            // so dirtyAll & 0x1c00 passes them over unshifted. defaults 16 sets none of bits 2, 4
            // or 8, so subtitle, action text and click are all used.
            SectionHeader(a.a_2.I($composer, R.string.work_detail_series_title),
                    a.a_2.H(R.string.work_detail_series_count, new Object[]{totalCount}, $composer),
                    a.a_2.I($composer, R.string.work_detail_series_view_all), onViewAllClick, null, $composer,
                    dirtyAll & 0x1c00, 16);
            a2.p_2 scrollModifier = y.n_2.u(e0.h2_2.d(baseModifier, 1.0F), y.n_2.t($composer), false);
            float horizontalPadding = 16;
            a2.p_2 rowModifier = e0.c_2.C(scrollModifier, horizontalPadding, 0.0F, 2);
            e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.g(12), a2.b_2.j, $composer, 6);
            int rowKeyHash = Long.hashCode($composer.T);
            k1.m1_2 rowLocalMap = $composer.m();
            a2.p_2 rowMaterialized = a2.a_2.c(rowModifier, $composer);
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            k1.q.I(setMeasurePolicy, rowPolicy, $composer);
            k1.q.I(setLocalMap, rowLocalMap, $composer);
            v9.a_2.t(rowKeyHash, $composer, setKeyHash, $composer, updateKeyHash);
            k1.q.I(setModifier, rowMaterialized, $composer);
            $composer.d0(-4452326);
            for (WorkVolumeDto volume : (Iterable<WorkVolumeDto>) shownVolumes) {
                // A k1.a1_2 click lambda with tag 9 is rebuilt when onVolumeClick's slot holds
                // 256, when $composer.g reports the volume, or when the slot read back equals
                // k1.j.a.
                boolean invalid = (dirtyAll & 0x380) == 256 | $composer.g(volume);
                Object onClick = $net.fenriria.app.R();
                if (invalid || onClick == k1.j.a) {
                    onClick = new k1.a1_2(onVolumeClick, volume, 9);
                    $composer.o0(onClick);
                }
                VolumeItem(volume, (ij.a_2) onClick, $composer, 0);
            }
            $composer.q(false);
            $composer.q(true);
            // The extra link depends on totalCount, not on how many volumes were passed.
            // totalCount 10 with six volumes shows it, and totalCount 6 does not. A totalCount of
            // 0 hides it even with eight volumes in the list.
            if (totalCount > 6) {
                $composer.d0(-1881041521);
                ComposeDialogViewHolder colors = WorkDetailComposables.colors($composer);
                i9_2.b(a.a_2.I($composer, R.string.work_detail_series_view_all_action),
                        y.n_2.l(e0.c_2.B(baseModifier, horizontalPadding, 8), false, null, onViewAllClick, 15),
                        colors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((j9_2) $composer.k(k9_2.b)).l, $composer, 0, 0, 65528);
                $composer.q(false);
            } else {
                $composer.d0(-1880622525);
                $composer.q(false);
            }
            $composer.q(true);
        } else {
            $composer.X();
        }
        scope = $composer.u();
        if (scope == null) {
            return;
        }
        restart = new SeriesLambda(volumes, totalCount, onVolumeClick, onViewAllClick, changed, 1);
        scope.d = restart;
    }

    /**
     * Draws a clickable tile sized with 72 and height, with a 14 corner value, colors.surface fill
     * and a 1-unit colors.border outline. The tile holds an accent-tinted icon of 20 over a label
     * of font size 11 in colors.mutedText.
     */
    public static final void ActionButton(n2.f_2 icon, String label, ij.a_2 onClick, float height, k1.k composer,
            int changed) {
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(1811193747);
        int dirty;
        // Slots: icon 0xe and label 0x70 tested with g, onClick 0x380 with i, height 0x1c00 with
        // d. The 0x493 against 1170 test follows.
        if ((changed & 6) == 0) {
            dirty = ($composer.g(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= $composer.g(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= $composer.i(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= $composer.d(height) ? 2048 : 1024;
        }
        if ($composer.U(dirty & 1, (dirty & 0x493) != 1170)) {
            ComposeDialogViewHolder colors = WorkDetailComposables.colors($composer);
            a2.m_2 baseModifier = a2.m_2.a;
            a2.p_2 sizeModifier = e0.h2_2.f(e0.h2_2.o(baseModifier, 72), height);
            float cornerRadius = 14;
            // The wrappers apply in this order: e2.h_2.b shape, surface fill, border, y.n_2.l with
            // onClick, then e0.c_2.B with 6 and 8.
            a2.p_2 buttonModifier = e0.c_2.B(y.n_2.l(y.n_2.h(y.n_2.f(e2.h_2.b(sizeModifier, n0.f_2.a(cornerRadius)),
                    colors.surface, h2.f0_2.b), 1, colors.border, n0.f_2.a(cornerRadius)), false, null, onClick, 15), 6,
                    8);
            a2.e_2 centerHorizontally = a2.b_2.n;
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.e, centerHorizontally, $composer, 54);
            int keyHash = Long.hashCode($composer.T);
            k1.m1_2 localMap = $composer.m();
            a2.p_2 materializedModifier = a2.a_2.c(buttonModifier, $composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            k1.q.I(a3.h_2.f, columnPolicy, $composer);
            k1.q.I(a3.h_2.e, localMap, $composer);
            Integer keyHashValue = keyHash;
            k1.q.I(a3.h_2.g, keyHashValue, $composer);
            k1.q.E($composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, materializedModifier, $composer);
            long tint = colors.accent;
            // icon (0xe) and label (0x70) keep their slots in the g3_2.b call, with 0x180 filling
            // the third slot for the size modifier. The label is passed as that call's second
            // argument as well as being drawn as text below.
            g3_2.b(icon, label, e0.h2_2.l(baseModifier, 20), tint, $composer, dirty & 0x70 | (dirty & 0xe | 0x180), 0);
            e0.c_2.g(e0.h2_2.f(baseModifier, 4), $composer);
            // labelStyle copies typography field l with font size 11.
            l3.m0_2 labelStyle = l3.m0_2.a(((j9_2) $composer.k(k9_2.b)).l, 0L, vh.c_2.t(11), null, null, 0L, 0L, null,
                    null, 16777213);
            // label's bits move from 0x70 to the first slot with dirty >> 3 & 0xe.
            i9_2.b(label, null, colors.mutedText, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, labelStyle,
                    $composer, dirty >> 3 & 0xe, 3072, 57338);
            $composer.q(true);
        } else {
            $composer.X();
        }
        k1.s1_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new IconActionLambda(icon, label, onClick, height, changed);
        }
    }

    /**
     * Draws five star icons of size 14, 2 apart, in colors.accent. The first filledStars icons use
     * ic_work_detail_star_fill and the rest ic_work_detail_star.
     */
    public static final void StarRating(double rating, double maxRating, k1.k composer, int changed) {
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(-1339522934);
        // rating and maxRating are tested with c on every call, adding 4 or 2 and 32 or 16;
        // RatingRow forwards its own two slots as changed.
        int dirty = changed | ($composer.c(rating) ? 4 : 2) | ($composer.c(maxRating) ? 32 : 16);
        if ($composer.U(dirty & 1, (dirty & 0x13) != 18)) {
            ComposeDialogViewHolder colors = WorkDetailComposables.colors($composer);
            // Scale the rating to 0..5 filled stars.
            int filledStars = com.bumptech.glide.g_2.e((int) ((!(maxRating <= 0.0)
                    ? com.bumptech.glide.g_2.c(rating / maxRating, 0.0, 1.0) : 0.0) * 5.0), 0, 5);
            e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.g(2), a2.b_2.j, $composer, 6);
            int keyHash = Long.hashCode($composer.T);
            k1.m1_2 localMap = $composer.m();
            a2.m_2 baseModifier = a2.m_2.a;
            a2.p_2 materializedModifier = a2.a_2.c(baseModifier, $composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            k1.q.I(a3.h_2.f, rowPolicy, $composer);
            k1.q.I(a3.h_2.e, localMap, $composer);
            Integer keyHashValue = keyHash;
            k1.q.I(a3.h_2.g, keyHashValue, $composer);
            k1.q.E($composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, materializedModifier, $composer);
            $composer.d0(1238398851);
            // There are always five icons, whatever maxRating is; only the split between filled
            // and empty icons changes.
            for (int star = 0; star < 5; star++) {
                g3_2.a(yh.a_2.K(star < filledStars ? R.drawable.ic_work_detail_star_fill : R.drawable.ic_work_detail_star,
                        $composer, 0), null, e0.h2_2.l(baseModifier, 14), colors.accent, $composer, 440, 0);
            }
            $composer.q(false);
            $composer.q(true);
        } else {
            $composer.X();
        }
        k1.s1_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new StarRatingLambda(rating, maxRating, changed);
        }
    }

    /**
     * Draws a clickable column given 108 through e0.h2_2.o. It holds a BookCover from getCoverUrl,
     * the display title and, when getRating is non-null, the rating with one decimal in the accent
     * color.
     */
    public static final void WorkItem(WorkSummaryDto work, ij.a_2 onClick, k1.k composer, int changed) {
        jj.l_2.e(work, "work");
        jj.l_2.e(onClick, "onClick");
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(-603084608);
        // work and onClick are both re-tested on every call (4/2 and 32/16), then 0x13 is compared
        // against 18.
        int dirty = ($composer.g(work) ? 4 : 2) | changed | ($composer.i(onClick) ? 32 : 16);
        if ($composer.U(dirty & 1, (dirty & 0x13) != 18)) {
            ComposeDialogViewHolder colors = WorkDetailComposables.colors($composer);
            a2.m_2 baseModifier = a2.m_2.a;
            a2.p_2 itemModifier = y.n_2.l(e0.h2_2.o(baseModifier, 108), false, null, onClick, 15);
            a2.e_2 centerHorizontally = a2.b_2.n;
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, centerHorizontally, $composer, 48);
            int keyHash = Long.hashCode($composer.T);
            k1.m1_2 localMap = $composer.m();
            a2.p_2 materializedModifier = a2.a_2.c(itemModifier, $composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            k1.q.I(a3.h_2.f, columnPolicy, $composer);
            k1.q.I(a3.h_2.e, localMap, $composer);
            Integer keyHashValue = keyHash;
            k1.q.I(a3.h_2.g, keyHashValue, $composer);
            k1.q.E($composer, a3.h_2.h);
            k1.q.I(a3.h_2.d, materializedModifier, $composer);
            // Cover URLs are Strings, so BookCover replaces them with
            // WorkCatalogUiKt.buildSearchUrl results; a null URL draws the placeholder drawable
            // instead.
            String coverUrl = work.getCoverUrl();
            String coverDescription = summaryDisplayTitle(work);
            a2.p_2 coverSize = e0.h2_2.m(baseModifier, 100, 140);
            float coverRadius = 10;
            // Flags 0 give BookCover no slot bits, so it tests model, description and modifier
            // itself, and defaults 24 lets it choose scale and alignment.
            BookCover(coverUrl, coverDescription, y.n_2.h(e2.h_2.b(coverSize, n0.f_2.a(coverRadius)), 1, colors.border,
                    n0.f_2.a(coverRadius)), null, null, $composer, 0, 24);
            e0.c_2.g(e0.h2_2.f(baseModifier, 6), $composer);
            // summaryDisplayTitle is called twice, once for the cover description and once for the
            // title text; both calls return the same string.
            String titleText = summaryDisplayTitle(work);
            k1.p2_2 localTypography = k9_2.b;
            l3.m0_2 titleStyle = ((j9_2) $composer.k(localTypography)).l;
            i9_2.b(titleText, null, ((a1.z0_2) $composer.k(a1.a1_2.a)).c(), 0L, null, null, 0L, null, null, 0L, 2,
                    false, 2, 0, null, titleStyle, $composer, 0, 3120, 55290);
            Number rating = work.getRating();
            if (rating == null) {
                $composer.d0(-1316782642);
                $composer.q(false);
            } else {
                $composer.d0(-1316782641);
                Object[] formatArgs = new Object[1];
                double ratingValue = rating.doubleValue();
                Locale locale = Locale.getDefault();
                formatArgs[0] = ratingValue;
                // The rating is formatted like RatingRow's, so 8 prints 8.0 and 7.46 prints 7.5 in
                // a locale with a decimal point.
                String ratingText = String.format(locale, "%.1f", Arrays.copyOf(formatArgs, 1));
                l3.m0_2 ratingStyle = ((j9_2) $composer.k(localTypography)).l;
                i9_2.b(ratingText, null, colors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ratingStyle, $composer, 0, 0, 65530);
                $composer.q(false);
            }
            $composer.q(true);
        } else {
            $composer.X();
        }
        k1.s1_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new i0.f0_2(changed, 17, work, onClick);
        }
    }

    /**
     * Shows text in a SectionCard through a ComposableLambdaDispatch that receives the text, the
     * color set and an expanded flag. Null text, or text passing sj.l_2.p0, emits nothing and
     * stores ScreenContentLambda tag 14; the normal exit uses tag 15.
     */
    public static final void DescriptionSection(String text, k1.k composer, int changed) {
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(1842230869);
        int dirty = ($composer.g(text) ? 4 : 2) | changed;
        k1.s1_2 scope;
        ScreenContentLambda restart;
        if ($composer.U(dirty & 1, (dirty & 3) != 2)) {
            if (text == null || sj.l_2.p0(text)) {
                scope = $composer.u();
                if (scope != null) {
                    restart = new ScreenContentLambda(text, changed, 14);
                    scope.d = restart;
                    return;
                }
                return;
            }
            // The expanded holder is created from Boolean.FALSE with k1.q.A only when the slot
            // read back equals k1.j.a, and is reused after that. Nothing rebuilds it when text
            // changes, so a new description keeps the previous flag.
            Object cached = $net.fenriria.app.R();
            if (cached == k1.j.a) {
                cached = k1.q.A(Boolean.FALSE);
                $composer.o0(cached);
            }
            k1.y0_2 expanded = (k1.y0_2) cached;
            ComposeDialogViewHolder colors = WorkDetailComposables.colors($composer);
            SectionCard(e0.c_2.E(a2.m_2.a, 0.0F, 4, 0.0F, 0.0F, 13),
                    u1.e_2.e(1552545340, new ComposableLambdaDispatch(text, colors, expanded, 15), $composer),
                    $composer, 54);
        } else {
            $composer.X();
        }
        scope = $composer.u();
        if (scope == null) {
            return;
        }
        restart = new ScreenContentLambda(text, changed, 15);
        scope.d = restart;
    }

    /**
     * Draws text on a colors.chipBackground fill shaped by n0.f_2.a(999), padded 10 by 4, in
     * colors.mutedText with typography field l. 0x30 fills the modifier slot, so only text is
     * tested.
     */
    public static final void TagChip(String text, k1.k composer, int changed) {
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(484634958);
        int dirty = changed | ($composer.g(text) ? 4 : 2) | 0x30;
        if ($composer.U(dirty & 1, (dirty & 0x13) != 18)) {
            ComposeDialogViewHolder colors = WorkDetailComposables.colors($composer);
            n0.e_2 pillShape = n0.f_2.a(999);
            a2.p_2 chipModifier = e0.c_2.B(y.n_2.f(e2.h_2.b(a2.m_2.a, pillShape), colors.chipBackground, h2.f0_2.b), 10,
                    4);
            l3.m0_2 chipStyle = ((j9_2) $composer.k(k9_2.b)).l;
            $composer.d0(-1919535864);
            $composer.q(false);
            i9_2.b(text, chipModifier, colors.mutedText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    chipStyle, $composer, dirty & 0xe, 0, 65528);
        } else {
            $composer.X();
        }
        k1.s1_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new ScreenContentLambda(text, changed, 16);
        }
    }

    /**
     * Lays out tags with e0.c_2.b, padding 16 by 4 and the same 6 for both spacing arguments, and
     * hands the list to a HistoryFooterContent lambda with tag 1. An empty list returns first with
     * PurchaseLinksLambda tag 0, the class PurchaseLinksSection also uses.
     */
    public static final void TagsSection(List tags, a2.p_2 modifier, k1.k composer, int changed) {
        jj.l_2.e(tags, "tags");
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(38241044);
        // Only tags is tested; 0x30 fills the modifier slot.
        int dirty = ($composer.i(tags) ? 4 : 2) | changed | 0x30;
        if ($composer.U(dirty & 1, (dirty & 0x13) != 18)) {
            if (tags.isEmpty()) {
                k1.s1_2 emptyScope = $composer.u();
                if (emptyScope != null) {
                    emptyScope.d = new PurchaseLinksLambda(tags, changed, 0);
                    return;
                }
                return;
            }
            a2.m_2 baseModifier = a2.m_2.a;
            a2.p_2 flowModifier = e0.c_2.B(e0.h2_2.d(baseModifier, 1.0F), 16, 4);
            float tagSpacing = 6;
            e0.c_2.b(flowModifier, e0.i_2.g(tagSpacing), e0.i_2.g(tagSpacing), null, 0, 0,
                    u1.e_2.e(314795279, new HistoryFooterContent(1, tags), $composer), $composer, 1573296, 56);
            modifier = baseModifier;
        } else {
            $composer.X();
        }
        k1.s1_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new DualLambda(tags, modifier, changed, 1);
        }
    }

    /**
     * Draws a top row: back button, a title given the 1.0F weight object, then either the caller's
     * actions or a share button. An overflow menu follows when at least one of the four menu
     * callbacks is non-null. The menu content receives the four callbacks, onShare and the
     * expanded holder.
     */
    public static final void TopBar(ij.a_2 onBack, ij.a_2 onShare, ij.a_2 primaryMenuAction,
            ij.a_2 secondaryMenuAction, ij.a_2 tertiaryMenuAction, ij.a_2 extraMenuAction, a2.p_2 modifier,
            String title, ij.e_2 actions, k1.k composer, int changed, int defaults) {
        jj.l_2.e(onBack, "onBack");
        jj.l_2.e(onShare, "onShare");
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(-1501733478);
        int dirty;
        // Slots, three bits each: onBack 0xe, onShare 0x70, primaryMenuAction 0x380, secondary
        // 0x1c00, tertiary 0xe000, extra 0x70000, modifier 0x380000, title 0x1c00000, actions
        // 0xe000000. primaryMenuAction has no defaults bit, unlike the next three.
        if ((changed & 6) == 0) {
            dirty = ($composer.i(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= $composer.i(onShare) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= $composer.i(primaryMenuAction) ? 256 : 128;
        }
        // Defaults bits 8, 16 and 32 cover secondary, tertiary and extra and fill their slots with
        // 0xc00, 0x6000 and 0x30000. Bit 128 covers title and bit 256 covers actions.
        int secondaryDefault = defaults & 8;
        ij.a_2 secondary;
        if (secondaryDefault != 0) {
            dirty |= 0xc00;
            secondary = secondaryMenuAction;
        } else if ((changed & 0xc00) == 0) {
            secondary = secondaryMenuAction;
            dirty |= $composer.i(secondaryMenuAction) ? 2048 : 1024;
        } else {
            secondary = secondaryMenuAction;
        }
        int tertiaryDefault = defaults & 0x10;
        ij.a_2 tertiary;
        if (tertiaryDefault != 0) {
            dirty |= 0x6000;
            tertiary = tertiaryMenuAction;
        } else if ((changed & 0x6000) == 0) {
            tertiary = tertiaryMenuAction;
            dirty |= $composer.i(tertiaryMenuAction) ? 16384 : 8192;
        } else {
            tertiary = tertiaryMenuAction;
        }
        int extraDefault = defaults & 0x20;
        ij.a_2 extra;
        if (extraDefault != 0) {
            dirty |= 0x30000;
            extra = extraMenuAction;
        } else if ((0x30000 & changed) == 0) {
            extra = extraMenuAction;
            dirty |= $composer.i(extraMenuAction) ? 131072 : 65536;
        } else {
            extra = extraMenuAction;
        }
        // 0x180000 fills the modifier slot unconditionally, and a defaulted title adds 0xc00000,
        // giving 0xd80000 together.
        int dirtyAll = 0x180000 | dirty;
        int titleDefault = defaults & 0x80;
        String titleText;
        if (titleDefault != 0) {
            dirtyAll = 0xd80000 | dirty;
            titleText = title;
        } else if ((0xc00000 & changed) == 0) {
            titleText = title;
            dirtyAll |= $composer.g(title) ? 8388608 : 4194304;
        } else {
            titleText = title;
        }
        int actionsDefault = defaults & 0x100;
        if (actionsDefault != 0) {
            dirtyAll |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirtyAll |= $composer.i(actions) ? 67108864 : 33554432;
        }
        a2.p_2 usedModifier;
        ij.e_2 usedActions;
        // 0x2492493 keeps bit 1 and the low bit of all nine slots; 38347922 is that value without
        // bit 1.
        if ($composer.U(dirtyAll & 1, (dirtyAll & 0x2492493) != 38347922)) {
            // usedActions starts null and takes actions only when its defaults bit is clear; the
            // other defaulted parameters become null just below.
            usedActions = null;
            if (secondaryDefault != 0) {
                secondary = null;
            }
            if (tertiaryDefault != 0) {
                tertiary = null;
            }
            if (extraDefault != 0) {
                extra = null;
            }
            if (titleDefault != 0) {
                titleText = null;
            }
            if (actionsDefault == 0) {
                usedActions = actions;
            }
            // menuExpanded is created once from Boolean.FALSE, when the slot read back equals
            // k1.j.a, and reused afterwards.
            Object cached = $net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            if (cached == empty) {
                cached = k1.q.A(Boolean.FALSE);
                $composer.o0(cached);
            }
            k1.y0_2 menuExpanded = (k1.y0_2) cached;
            // hasMenu is 0 only when all four menu callbacks are null. primaryMenuAction is
            // checked as passed; the other three are checked after defaults.
            int hasMenu = primaryMenuAction == null && secondary == null && tertiary == null && extra == null ? 0 : 1;
            a2.m_2 baseModifier = a2.m_2.a;
            a2.p_2 barModifier = e0.c_2.B(e0.c_2.F(e0.h2_2.d(baseModifier, 1.0F)), 4, 8);
            a2.f_2 centerVertically = a2.b_2.k;
            e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.a, centerVertically, $composer, 48);
            int keyHash = Long.hashCode($composer.T);
            k1.m1_2 localMap = $composer.m();
            a2.p_2 materializedModifier = a2.a_2.c(barModifier, $composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, rowPolicy, $composer);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, localMap, $composer);
            Integer keyHashValue = keyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, keyHashValue, $composer);
            a3.e_2 updateKeyHash = a3.h_2.h;
            k1.q.E($composer, updateKeyHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materializedModifier, $composer);
            // onBack's bits pass through as dirtyAll & 0xe with 0x6000 ORed in; the icon is
            // WorkDetailComposables.backIcon.
            a1.d3.a(onBack, null, false, WorkDetailComposables.backIcon, $composer, dirtyAll & 0xe | 0x6000, 14);
            String shownTitle;
            // A null title, whether passed or defaulted, shows work_detail_screen_title.
            if (titleText == null) {
                shownTitle = UiUtils.stringInGroup($composer, 670193647, R.string.work_detail_screen_title, $composer,
                        false);
            } else {
                $composer.d0(670193368);
                $composer.q(false);
                shownTitle = titleText;
            }
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            e0.m1_2 weight = new e0.m1_2(1.0F, true);
            l3.m0_2 titleStyle = l3.m0_2.a(((j9_2) $composer.k(k9_2.b)).g, 0L, 0L, p3.k.f, null, 0L, 0L, null, null,
                    16777211);
            i9_2.b(shownTitle, weight, ((a1.z0_2) $composer.k(a1.a1_2.a)).c(), 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, $composer, 0, 0, 65528);
            // When actions is supplied, it takes the share button's place and is invoked with its
            // slot bits moved from 0xe000000 to 0xe (shift right 24). The only other place onShare
            // goes is the menu content lambda.
            if (usedActions != null) {
                $composer.d0(-698551166);
                usedActions.invoke($composer, dirtyAll >> 24 & 0xe);
                $composer.q(false);
            } else {
                $composer.d0(-698502124);
                // onShare's bits move from 0x70 to 0xe with dirtyAll >> 3.
                a1.d3.a(onShare, null, false, WorkDetailComposables.shareIcon, $composer, dirtyAll >> 3 & 0xe | 0x6000,
                        14);
                $composer.q(false);
            }
            if (hasMenu != 0) {
                $composer.d0(-698081609);
                y2.o0_2 boxPolicy = e0.q.d(a2.b_2.a, false);
                int boxKeyHash = Long.hashCode($composer.T);
                k1.m1_2 boxLocalMap = $composer.m();
                a2.p_2 boxModifier = a2.a_2.c(baseModifier, $composer);
                $composer.h0();
                if ($composer.S) {
                    $composer.l(nodeFactory);
                } else {
                    $composer.r0();
                }
                k1.q.I(setMeasurePolicy, boxPolicy, $composer);
                k1.q.I(setLocalMap, boxLocalMap, $composer);
                v9.a_2.t(boxKeyHash, $composer, setKeyHash, $composer, updateKeyHash);
                k1.q.I(setModifier, boxModifier, $composer);
                // openMenu and dismissMenu are DragBounds objects with tags 7 and 8 that capture
                // only menuExpanded. They are built once, when the slot read back equals k1.j.a,
                // and never rebuilt.
                Object openMenu = $net.fenriria.app.R();
                if (openMenu == empty) {
                    openMenu = new DragBounds(menuExpanded, 7);
                    $composer.o0(openMenu);
                }
                a1.d3.a((ij.a_2) openMenu, null, false, WorkDetailComposables.moreIcon, $composer, 24582, 14);
                // The holder is read on each pass, and the Boolean goes to a1.h0_2.a as its first
                // argument with dismissMenu as the second.
                boolean expanded = (Boolean) menuExpanded.getValue();
                Object dismissMenu = $net.fenriria.app.R();
                if (dismissMenu == empty) {
                    dismissMenu = new DragBounds(menuExpanded, 8);
                    $composer.o0(dismissMenu);
                }
                // The menu content is wrapped by u1.e_2.e and captures primaryMenuAction,
                // secondary, tertiary, extra, onShare and menuExpanded.
                a1.h0_2.a(expanded, (ij.a_2) dismissMenu, null, 0L, null, null,
                        u1.e_2.e(1144860873, new ComposeContentLambda2(primaryMenuAction, secondary, tertiary, extra,
                                onShare, menuExpanded), $composer), $composer, 1572912, 60);
                $composer.q(true);
                $composer.q(false);
            } else {
                $composer.d0(-695854972);
                $composer.q(false);
            }
            $composer.q(true);
            usedModifier = baseModifier;
        } else {
            // On the X path nothing is resolved. The restart object gets the raw modifier and
            // actions, and secondary, tertiary, extra and titleText keep the values passed in.
            $composer.X();
            usedModifier = modifier;
            usedActions = actions;
        }
        k1.s1_2 scope = $composer.u();
        if (scope != null) {
            // WrappedInvokeLambda receives usedModifier and usedActions plus the original changed
            // and defaults.
            scope.d = new WrappedInvokeLambda(onBack, onShare, primaryMenuAction, secondary, tertiary, extra,
                    usedModifier, titleText, usedActions, changed, defaults);
        }
    }

    /**
     * Draws a clickable column given 96, with a cover box and the volume's display title below.
     * When getVolumeNo is non-null, a badge with work_detail_volume_no is placed in the cover box
     * at a2.b_2.c.
     */
    public static final void VolumeItem(WorkVolumeDto volume, ij.a_2 onClick, k1.k composer, int changed) {
        k1.h0_2 $composer = (k1.h0_2) composer;
        $composer.f0(-1811976389);
        int dirty = changed | ($composer.g(volume) ? 4 : 2) | ($composer.i(onClick) ? 32 : 16);
        if ($composer.U(dirty & 1, (dirty & 0x13) != 18)) {
            ComposeDialogViewHolder colors = WorkDetailComposables.colors($composer);
            a2.m_2 baseModifier = a2.m_2.a;
            a2.p_2 itemModifier = y.n_2.l(e0.h2_2.o(baseModifier, 96), false, null, onClick, 15);
            a2.e_2 centerHorizontally = a2.b_2.n;
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, centerHorizontally, $composer, 48);
            int keyHash = Long.hashCode($composer.T);
            k1.m1_2 localMap = $composer.m();
            a2.p_2 materializedModifier = a2.a_2.c(itemModifier, $composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, columnPolicy, $composer);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, localMap, $composer);
            Integer keyHashValue = keyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, keyHashValue, $composer);
            a3.e_2 updateKeyHash = a3.h_2.h;
            k1.q.E($composer, updateKeyHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materializedModifier, $composer);
            a2.g_2 boxAlignment = a2.b_2.a;
            y2.o0_2 boxPolicy = e0.q.d(boxAlignment, false);
            int boxKeyHash = Long.hashCode($composer.T);
            k1.m1_2 boxLocalMap = $composer.m();
            a2.p_2 boxModifier = a2.a_2.c(baseModifier, $composer);
            $composer.h0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.r0();
            }
            k1.q.I(setMeasurePolicy, boxPolicy, $composer);
            k1.q.I(setLocalMap, boxLocalMap, $composer);
            v9.a_2.t(boxKeyHash, $composer, setKeyHash, $composer, updateKeyHash);
            k1.q.I(setModifier, boxModifier, $composer);
            String coverUrl = volume.getCoverUrl();
            String coverDescription = volumeDisplayTitle(volume);
            a2.p_2 coverSize = e0.h2_2.m(baseModifier, 88, 124);
            float coverRadius = 10;
            // The cover uses 88 and 124 with radius 10. Like WorkItem, it passes flags 0 and
            // defaults 24, and a null getCoverUrl draws the placeholder.
            BookCover(coverUrl, coverDescription, y.n_2.h(e2.h_2.b(coverSize, n0.f_2.a(coverRadius)), 1, colors.border,
                    n0.f_2.a(coverRadius)), null, null, $composer, 0, 24);
            Number volumeNo = volume.getVolumeNo();
            if (volumeNo == null) {
                $composer.d0(1409865975);
                $composer.q(false);
            } else {
                $composer.d0(1409865976);
                // intValue truncates, so if getVolumeNo returns a Double such as 2.5 the badge
                // shows volume 2.
                int volumeNumber = volumeNo.intValue();
                a2.g_2 badgeAlignment = a2.b_2.c;
                a2.p_2 alignedModifier = e0.u_2.a.a(baseModifier, badgeAlignment);
                float badgePadding = 6;
                // Padding 6 is applied through e0.c_2.A before the n0.f_2.a(999) shape, and
                // e0.c_2.B adds 6 by 2 after the fill. The fill is h2.v_2.b applied to h2.v_2.b
                // with 0.55F.
                a2.p_2 badgeModifier = e0.c_2.B(y.n_2.f(e2.h_2.b(e0.c_2.A(alignedModifier, badgePadding),
                        n0.f_2.a(999)), h2.v_2.b(h2.v_2.b, 0.55F), h2.f0_2.b), badgePadding, 2);
                y2.o0_2 badgePolicy = e0.q.d(boxAlignment, false);
                int badgeKeyHash = Long.hashCode($composer.T);
                k1.m1_2 badgeLocalMap = $composer.m();
                a2.p_2 badgeMaterialized = a2.a_2.c(badgeModifier, $composer);
                $composer.h0();
                if ($composer.S) {
                    $composer.l(nodeFactory);
                } else {
                    $composer.r0();
                }
                k1.q.I(setMeasurePolicy, badgePolicy, $composer);
                k1.q.I(setLocalMap, badgeLocalMap, $composer);
                v9.a_2.t(badgeKeyHash, $composer, setKeyHash, $composer, updateKeyHash);
                k1.q.I(setModifier, badgeMaterialized, $composer);
                // The badge text uses h2.v_2.e with font size 10 and passes no style.
                i9_2.b(a.a_2.H(R.string.work_detail_volume_no, new Object[]{volumeNumber}, $composer), null, h2.v_2.e,
                        vh.c_2.t(10), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3456, 0,
                        131058);
                $composer.q(true);
                $composer.q(false);
            }
            $composer.q(true);
            e0.c_2.g(e0.h2_2.f(baseModifier, 6), $composer);
            // The title repeats volumeDisplayTitle, so it matches the cover description.
            String titleText = volumeDisplayTitle(volume);
            l3.m0_2 titleStyle = ((j9_2) $composer.k(k9_2.b)).l;
            i9_2.b(titleText, null, ((a1.z0_2) $composer.k(a1.a1_2.a)).c(), 0L, null, null, 0L, null, null, 0L, 2,
                    false, 2, 0, null, titleStyle, $composer, 0, 3120, 55290);
            $composer.q(true);
        } else {
            $composer.X();
        }
        k1.s1_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new i0.f0_2(changed, 16, volume, onClick);
        }
    }

    /**
     * Returns titleCn when it is non-null and fails sj.l_2.p0, otherwise title.
     * summaryDisplayTitle and volumeDisplayTitle repeat the same rule for their types, so a change
     * here belongs in all three.
     */
    public static final String detailDisplayTitle(WorkDetailDto item) {
        jj.l_2.e(item, "<this>");
        String titleCn = item.getTitleCn();
        if (titleCn != null && !sj.l_2.p0(titleCn)) {
            return titleCn;
        }
        return item.title;
    }

    /**
     * Same rule as detailDisplayTitle, for WorkSummaryDto; WorkItem uses it for both the cover
     * description and the title.
     */
    public static final String summaryDisplayTitle(WorkSummaryDto item) {
        jj.l_2.e(item, "<this>");
        String titleCn = item.getTitleCn();
        if (titleCn != null && !sj.l_2.p0(titleCn)) {
            return titleCn;
        }
        return item.title;
    }

    /**
     * Same rule for WorkVolumeDto; VolumeItem uses it for both the cover description and the
     * title.
     */
    public static final String volumeDisplayTitle(WorkVolumeDto item) {
        jj.l_2.e(item, "<this>");
        String titleCn = item.getTitleCn();
        if (titleCn != null && !sj.l_2.p0(titleCn)) {
            return titleCn;
        }
        return item.title;
    }
}
