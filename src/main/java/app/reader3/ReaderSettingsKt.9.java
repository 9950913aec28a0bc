/*
 * Builds three Compose pieces for the reader's settings: a tabbed settings pager, an animated
 * progress overlay, and a grid of selectable options. Each function uses the same pattern. It
 * folds per-argument checks into a dirty bit mask and runs its body only when the composer's U
 * check on that mask passes. It emits layout nodes through one fixed setup sequence, then stores
 * an object holding its original arguments on the scope that u() returns, if any. settingsPager
 * pairs a tab strip from selectionList with a pager of PageContent pages, and drawChunkedOptions
 * lays options out in rows of a fixed width.
 */
package app.reader3;

import app.ui.i9_2;
import android.content.res.Configuration;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.pages.PageContent;
import app.reader2.ReaderViewModel;
import app.inject.SettingOption;
import app.settings.RevealEffect;
import app.settings.SettingsScope;
import app.tabs.TabClickHandler;
import app.theme.Palette;
import app.theme.ThemeColors;
import app.typography.TextSizes;
import app.insets.d2_2;
import app.insets.h2_2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import k1.p2_2;

/**
 * Holds only static members, and being abstract it cannot be instantiated.
 */
public abstract class ReaderSettingsKt {
    public static final u1.d_2 composableContent;

    /**
     * Draws a tab strip above a pager of settings pages; in compact mode the whole block sits on a
     * rounded glass panel drawn over backdrop, otherwise it is a plain padded box.
     */
    public static final void settingsPager(SettingsScope scope, ReaderViewModel viewModel, uf.a_2 backdrop,
            boolean compact, k1.k composer, int changed) {
        jj.l_2.e(viewModel, "viewModel");
        jj.l_2.e(backdrop, "backdrop");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-1100329006);
        // Each argument contributes one of two bits: viewModel adds 32 or 16 and backdrop adds 256
        // or 128, depending on the composer check. Those bits are ORed onto the caller's changed
        // flags.
        int dirty = changed | (composerImpl.i(viewModel) ? 32 : 16) | (composerImpl.g(backdrop) ? 256 : 128);
        // The second argument is false only when bit 0x1 is clear and bits 0x10, 0x80 and 0x400
        // are all set. For example, with changed = 0x400 and both checks picking the lower bit,
        // dirty & 0x491 is 1168, so the else branch at X runs instead of the body.
        if (composerImpl.U(dirty & 1, (dirty & 0x491) != 1168)) {
            k1.y0_2 uiState = k1.q.n(viewModel.uiState, composerImpl);
            bj.b_2 tabs = SettingsTab.entries;
            boolean tabsChanged = composerImpl.i(tabs);
            Object pageCount = composerImpl.R();
            k1.c_2 empty = k1.j.a;
            // The page-count provider is rebuilt only when the tabs check reports a change or the
            // slot still holds the empty marker k1.j.a; otherwise the stored provider is reused,
            // so the pager keeps the same object across passes.
            if (tabsChanged || pageCount == empty) {
                pageCount = new y0.h_2(7, tabs);
                composerImpl.o0(pageCount);
            }
            k0.c0_2 pagerState = k0.f0_2.b((ij.a_2) pageCount, composerImpl, 0);
            Object rememberedScope = composerImpl.R();
            // Unlike the provider above, no argument is checked here, so the coroutine scope is
            // created once, when the slot is empty, and then reused.
            if (rememberedScope == empty) {
                rememberedScope = k1.q.p(yi.i_2.a, composerImpl);
                composerImpl.o0(rememberedScope);
            }
            uj.y_2 coroutineScope = (uj.y_2) rememberedScope;
            p2_2 colorSchemeLocal = a1.a1_2.a;
            long accent = ThemeColors.selectionAccent((a1.z0_2) composerImpl.k(colorSchemeLocal));
            // The panel colour is the theme's panel surface at 0.76 alpha; it is only used when
            // compact adds the glass layer.
            long panelColor = h2.v_2.b(ThemeColors.panelSurface((a1.z0_2) composerImpl.k(colorSchemeLocal)), 0.76F);
            // The 12 here sets the panel's corner shape on the next line before padding is
            // reassigned, so the corner radius stays 12 in both modes.
            float padding = 12;
            n0.e_2 shape = n0.f_2.a(padding);
            a2.m_2 modifier = a2.m_2.a;
            a2.p_2 fillWidth = h2_2.d(modifier, 1.0F);
            // Compact mode ends with horizontal 12 and vertical 10; regular mode uses 8 for both.
            if (!compact) {
                padding = 8;
            }
            float verticalPadding;
            if (compact) {
                verticalPadding = 10;
            } else {
                verticalPadding = 8;
            }
            // Only compact mode clips the modifier to the shape and adds readerPopupGlass with
            // backdrop and panelColor; regular mode appends the bare modifier, which adds nothing.
            a2.p_2 boxModifier = e0.c_2.B(fillWidth, padding, verticalPadding)
                    .e(compact ? readerPopupGlass(e2.h_2.b(modifier, shape), backdrop, shape, panelColor) : modifier);
            y2.o0_2 boxPolicy = e0.q.d(a2.b_2.a, false);
            int hashCode = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            a2.p_2 materialized = a2.a_2.c(boxModifier, composerImpl);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            // Node setup runs in a fixed order: h0, then either l with the factory or r0 depending
            // on S, then the measure policy, local map, hash, hash apply step and modifier. The
            // column below repeats it with the same setter objects.
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, boxPolicy, composerImpl);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, localMap, composerImpl);
            Integer hashKey = hashCode;
            a3.f_2 setHash = a3.h_2.g;
            k1.q.I(setHash, hashKey, composerImpl);
            a3.e_2 applyHash = a3.h_2.h;
            k1.q.E(composerImpl, applyHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, materialized, composerImpl);
            // The inner column is padded by 10 and spaces its children 8 apart, giving a gap
            // between the tab strip and the pager.
            a2.p_2 columnModifier = e0.c_2.A(h2_2.d(modifier, 1.0F), 10);
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.g(8), a2.b_2.m, composerImpl, 6);
            int columnHash = Long.hashCode(composerImpl.T);
            k1.m1_2 columnLocalMap = composerImpl.m();
            a2.p_2 columnMaterialized = a2.a_2.c(columnModifier, composerImpl);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, columnPolicy, composerImpl);
            k1.q.I(setLocalMap, columnLocalMap, composerImpl);
            v9.a_2.t(columnHash, composerImpl, setHash, composerImpl, applyHash);
            k1.q.I(setModifier, columnMaterialized, composerImpl);
            // The current page is read from pagerState during composition and handed to
            // selectionList, so the highlighted tab follows the pager.
            int currentPage = ((k1.f1_2) pagerState.d.c).g();
            // The click handler captures both the coroutine scope and pagerState, so it is rebuilt
            // when either check reports a change. The value 3 selects its variant.
            boolean selectChanged = composerImpl.i(coroutineScope) | composerImpl.g(pagerState);
            Object onSelect = composerImpl.R();
            if (selectChanged || onSelect == empty) {
                onSelect = new TabClickHandler(coroutineScope, pagerState, 3);
                composerImpl.o0(onSelect);
            }
            selectionList(tabs, currentPage, accent, (ij.c_2) onSelect, composerImpl, 0);
            // The pager gets full width with the values 168 and, depending on mode, 220 for
            // compact or 320 otherwise. Its pages come from PageContent built over tabs, viewModel
            // and the collected uiState.
            com.bumptech.glide.h_2.b(pagerState, h2_2.g(h2_2.d(modifier, 1.0F), 168, compact ? 220 : 320), null, null, 1,
                    0.0F, null, null, true, false, null, null, null,
                    u1.e_2.e(1257045621, new PageContent(tabs, viewModel, uiState, 1), composerImpl),
                    composerImpl, 100687872, 24576, 16108);
            // These two q(true) calls pair with the two node setups above, column first and then
            // box, so their order must mirror the opening order.
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        // The stored object receives the caller's original changed value rather than dirty,
        // together with scope, viewModel, backdrop and compact.
        k1.s1_2 scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new a1.t2_2(scope, viewModel, backdrop, compact, changed);
        }
    }

    /**
     * Shows a full-screen scrim with a centred card describing progress or an error; both layers
     * are driven by one visible flag that starts out false.
     */
    public static final void progressOverlay(uf.a_2 backdrop, ProgressOverlayState state, ij.a_2 onCancel,
            ij.a_2 onDismissError, a2.p_2 modifier, k1.k composer, int changed) {
        jj.l_2.e(backdrop, "backdrop");
        jj.l_2.e(state, "state");
        jj.l_2.e(onCancel, "onCancel");
        jj.l_2.e(onDismissError, "onDismissError");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(195155907);
        // Bit 0x6000 is always ORed in, so the modifier argument never adds its own check and
        // always counts with the 0x2000 bit set.
        int dirty = changed | (composerImpl.g(backdrop) ? 4 : 2) | (composerImpl.i(state) ? 32 : 16)
                | (composerImpl.i(onCancel) ? 256 : 128) | (composerImpl.i(onDismissError) ? 2048 : 1024) | 0x6000;
        a2.p_2 resultModifier;
        // With changed = 0 and every check taking the lower bit (2, 16, 128, 1024), dirty & 0x2493
        // equals 0x2492, which is 9362, so the body is skipped and the else path runs.
        if (composerImpl.U(dirty & 1, (dirty & 0x2493) != 9362)) {
            n0.e_2 shape = n0.f_2.a(22);
            p2_2 colorSchemeLocal = a1.a1_2.a;
            long cardColor = h2.v_2.b(ThemeColors.panelSurface((a1.z0_2) composerImpl.k(colorSchemeLocal)), 0.9F);
            // The scrim uses the scheme's h() colour at 0.86 alpha; the card surface sits at 0.9.
            long scrimColor = h2.v_2.b(((a1.z0_2) composerImpl.k(colorSchemeLocal)).h(), 0.86F);
            boolean hasError = state.error != null;
            a1.z0_2 colorScheme = (a1.z0_2) composerImpl.k(colorSchemeLocal);
            jj.l_2.e(colorScheme, "<this>");
            // Accent and text colours come from two fixed Palette pairs, chosen by the scheme's
            // i() result.
            long accentColor = colorScheme.i() ? Palette.overlayAccentDark : Palette.overlayAccentLight;
            long textColor = colorScheme.i() ? Palette.overlayTextDark : Palette.overlayTextLight;
            String rawMessage = state.message;
            String message;
            // A null message ends up as the empty string, so the card content never receives null
            // text.
            if (rawMessage != null) {
                message = sj.l_2.L0(rawMessage).toString();
            } else {
                message = null;
            }
            if (message == null) {
                message = "";
            }
            int wide;
            // A screen at least 720 dp wide gets a 420-wide card at 0.92 of the width. For
            // example, a 600 dp phone falls to 296 and 0.86.
            if (((Configuration) composerImpl.k(AndroidCompositionLocals_androidKt.a)).screenWidthDp >= 720) {
                wide = 1;
            } else {
                wide = 0;
            }
            int cardWidth = wide != 0 ? 420 : 296;
            float widthFraction = wide != 0 ? 0.92F : 0.86F;
            Object visibleHolder = composerImpl.R();
            k1.c_2 empty = k1.j.a;
            // The visible holder is created once with FALSE, and both animated layers below read
            // it, so nothing shows until its value changes.
            if (visibleHolder == empty) {
                visibleHolder = k1.q.A(Boolean.FALSE);
                composerImpl.o0(visibleHolder);
            }
            k1.y0_2 visible = (k1.y0_2) visibleHolder;
            Object revealEffect = composerImpl.R();
            if (revealEffect == empty) {
                // RevealEffect is created once with the visible holder and passed to k1.q.f keyed
                // on the constant ui.q.a, so the key never changes between passes.
                revealEffect = new RevealEffect(visible, null, 1);
                composerImpl.o0(revealEffect);
            }
            k1.q.f((ij.e_2) revealEffect, ui.q.a, composerImpl);
            w.s easing = w.x_2.a;
            w.r1_2 scrimEnterSpec = w.d_2.x(220, 0, easing, 2);
            // The card's enter spec uses 260 and 50 where the scrim's uses 220 and 0, so the two
            // layers enter on different timings.
            w.r1_2 cardEnterSpec = new w.r1_2(260, 50, easing);
            e0.h0_2 fillMax = h2_2.c;
            y2.o0_2 boxPolicy = e0.q.d(a2.b_2.a, false);
            k1.o2_2 visibleState = visible;
            int hashCode = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            a2.p_2 materialized = a2.a_2.c(fillMax, composerImpl);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(a3.h_2.f, boxPolicy, composerImpl);
            k1.q.I(a3.h_2.e, localMap, composerImpl);
            Integer hashKey = hashCode;
            k1.q.I(a3.h_2.g, hashKey, composerImpl);
            k1.q.E(composerImpl, a3.h_2.h);
            k1.q.I(a3.h_2.d, materialized, composerImpl);
            // The scrim layer pairs one enter spec with a 160 exit spec and draws ScrimContent
            // with scrimColor.
            com.bumptech.glide.i_2.b((Boolean) visibleState.getValue(), fillMax, v.k0_2.c(scrimEnterSpec, 2),
                    v.k0_2.d(w.d_2.x(160, 0, null, 6), 2), null,
                    u1.e_2.e(1642212901, new ScrimContent(scrimColor), composerImpl), composerImpl, 199728, 16);
            // The card layer combines two enter transitions from cardEnterSpec and two 140 exit
            // transitions. Its content gets every value computed above, including hasError and
            // both callbacks.
            com.bumptech.glide.i_2.b((Boolean) visibleState.getValue(), fillMax,
                    v.k0_2.c(cardEnterSpec, 2).a(v.k0_2.e(cardEnterSpec)),
                    v.k0_2.d(w.d_2.x(140, 0, null, 6), 2).a(v.k0_2.f(w.d_2.x(140, 0, null, 6))), null,
                    u1.e_2.e(-1754726962,
                    new OverlayCardContent(cardWidth, widthFraction, backdrop, shape, cardColor, hasError, state,
                    accentColor, onDismissError, onCancel, message, textColor), composerImpl), composerImpl,
                    196656, 16);
            composerImpl.q(true);
            // When the body runs, the stored arguments carry a2.m_2.a rather than the caller's
            // modifier; on the skip path the caller's modifier is passed through instead.
            resultModifier = a2.m_2.a;
        } else {
            composerImpl.X();
            resultModifier = modifier;
        }
        k1.s1_2 scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new e0.o0_2(backdrop, state, onCancel, onDismissError, resultModifier, changed);
        }
    }

    /**
     * Draws a section header followed by options in rows of columns cells. The cell whose value
     * equals the selected one is highlighted, and disabled state dims everything and can show a
     * hint.
     */
    public static final void drawChunkedOptions(String title, n2.f_2 icon, Integer iconRes, List options,
            SettingOption selected, ij.c_2 onSelect, int columns, boolean enabled, String disabledHint,
            k1.k composer, int changed, int defaults) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(42192125);
        int dirty;
        // Each two-bit group of changed that is already nonzero is taken as is; only zero groups
        // are filled by a composer check, for example 4 or 2 for title.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int iconDefault = defaults & 2;
        n2.f_2 iconValue;
        // A set defaults bit marks the parameter as defaulted: its group is forced to the fixed
        // pattern and the real default is applied later, inside the body.
        if (iconDefault != 0) {
            dirty |= 0x30;
            iconValue = icon;
        } else if ((changed & 0x30) == 0) {
            iconValue = icon;
            dirty |= composerImpl.g(icon) ? 32 : 16;
        } else {
            iconValue = icon;
        }
        int iconResDefault = defaults & 4;
        if (iconResDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(iconRes) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.i(options) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // Bit 0x8000 of changed selects which of the two composer checks, i or g, is applied
            // to selected.
            dirty |= ((0x8000 & changed) == 0 ? composerImpl.g(selected) : composerImpl.i(selected)) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.i(onSelect) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.e(columns) ? 1048576 : 524288;
        }
        int enabledDefault = defaults & 0x80;
        if (enabledDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.h(enabled) ? 8388608 : 4194304;
        }
        int hintDefault = defaults & 0x100;
        int finalDirty;
        // A defaulted hint forces 0x6000000; otherwise its bits come from changed or from checking
        // disabledHint.
        if (hintDefault != 0) {
            finalDirty = dirty | 0x6000000;
        } else {
            finalDirty = (changed & 0x6000000) == 0 ? dirty | (composerImpl.g(disabledHint) ? 67108864 : 33554432)
                    : dirty;
        }
        String hint;
        Integer iconResValue;
        // The mask 0x2492493 tests bit 0 plus the low bit of every parameter group; equality with
        // 0x2492492 sends control to the skip path.
        if (composerImpl.U(finalDirty & 1, (finalDirty & 0x2492493) != 38347922)) {
            // Defaults are resolved here: icon and iconRes become null, enabled becomes true and
            // the hint becomes null.
            if (iconDefault != 0) {
                iconValue = null;
            }
            if (iconResDefault != 0) {
                iconResValue = null;
            } else {
                iconResValue = iconRes;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (hintDefault != 0) {
                hint = null;
            } else {
                hint = disabledHint;
            }
            // Disabled options use 0.38 alpha, and every colour below is scaled by it.
            float alpha = 1.0F;
            if (!enabled) {
                alpha = 0.38F;
            }
            // finalDirty & 0x3fe passes on only the bit groups for title, icon and iconRes, the
            // three values the header shares with this call.
            sectionHeader(title, iconValue, iconResValue, alpha, composerImpl, finalDirty & 0x3fe, 0);
            // columns must be positive. Zero or a negative value throws IllegalArgumentException
            // with a message built around the value, and this happens after the header has already
            // been drawn.
            if (columns <= 0 || columns <= 0) {
                String message = a1.d_2.f(columns, "size ", " must be greater than zero.");
                throw new IllegalArgumentException(message.toString());
            }
            // split the options into rows of `columns` items
            ArrayList rows;
            // For random-access lists the rows are sliced by index. For example, 7 options with
            // columns 3 give 2 full rows plus 1 partial, so capacity 3, with starts 0, 3 and 6
            // producing rows of 3, 3 and 1.
            if (options instanceof RandomAccess) {
                int size = options.size();
                int fullRows = size / columns;
                int partialRow = size % columns == 0 ? 0 : 1;
                rows = new ArrayList<>(fullRows + partialRow);
                // The start >= 0 test stops the loop if start += columns wraps past
                // Integer.MAX_VALUE.
                for (int start = 0; start >= 0 && start < size; start += columns) {
                    int chunkSize = size - start;
                    if (columns <= chunkSize) {
                        chunkSize = columns;
                    }
                    ArrayList chunk = new ArrayList<>(chunkSize);
                    for (int index = 0; index < chunkSize; index++) {
                        chunk.add(options.get(index + start));
                    }
                    rows.add(chunk);
                }
            } else {
                // Other lists are read through an iterator: an empty one uses vi.s.a, otherwise
                // rows come from the chunking iterator built with columns as both arguments.
                rows = new ArrayList<>();
                Iterator iterator = options.iterator();
                jj.l_2.e(iterator, "iterator");
                Iterator chunks;
                if (!iterator.hasNext()) {
                    chunks = vi.s.a;
                } else {
                    chunks = ai.d_2.D(new vi.d0_2(columns, columns, iterator, null));
                }
                while (chunks.hasNext()) {
                    rows.add((List) chunks.next());
                }
            }
            float spacing = 8;
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.g(spacing), a2.b_2.m, composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            a2.m_2 modifier = a2.m_2.a;
            a2.p_2 materialized = a2.a_2.c(modifier, composerImpl);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(a3.h_2.f, columnPolicy, composerImpl);
            k1.q.I(a3.h_2.e, localMap, composerImpl);
            Integer hashKey = hashCode;
            k1.q.I(a3.h_2.g, hashKey, composerImpl);
            k1.q.E(composerImpl, a3.h_2.h);
            k1.q.I(a3.h_2.d, materialized, composerImpl);
            composerImpl.d0(-1193325350);
            // Rows are walked by index; each row opens its own horizontal node, spaced 8, at full
            // width.
            int rowTotal = rows.size();
            int rowIndex = 0;
            while (rowIndex < rowTotal) {
                Object rowItem = rows.get(rowIndex);
                rowIndex++;
                List row = (List) rowItem;
                e0.g_2 arrangement = e0.i_2.g(spacing);
                a2.p_2 rowModifier = h2_2.d(modifier, 1.0F);
                d2_2 rowPolicy = e0.b2_2.a(arrangement, a2.b_2.j, composerImpl, 6);
                int rowHash = Long.hashCode(composerImpl.T);
                k1.m1_2 rowLocalMap = composerImpl.m();
                a2.p_2 rowMaterialized = a2.a_2.c(rowModifier, composerImpl);
                a3.i_2.a0.getClass();
                a3.g_2 rowNodeFactory = a3.h_2.b;
                composerImpl.h0();
                if (composerImpl.S) {
                    composerImpl.l(rowNodeFactory);
                } else {
                    composerImpl.r0();
                }
                k1.q.I(a3.h_2.f, rowPolicy, composerImpl);
                k1.q.I(a3.h_2.e, rowLocalMap, composerImpl);
                Integer rowHashKey = rowHash;
                k1.q.I(a3.h_2.g, rowHashKey, composerImpl);
                k1.q.E(composerImpl, a3.h_2.h);
                k1.q.I(a3.h_2.d, rowMaterialized, composerImpl);
                composerImpl.d0(-839656282);
                // The cast assumes every element is a SettingOption; any other element type throws
                // ClassCastException here.
                for (SettingOption option : (List<SettingOption>) row) {
                    // Options are compared by value, so several options sharing the selected value
                    // are all highlighted. selected must be non-null, because getValue is called
                    // on it for every option.
                    boolean isSelected = jj.l_2.a(option.getValue(), selected.getValue());
                    if (!(1.0F > 0.0)) {
                        f0.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Each cell gets weight 1 with fill true, so cells share the row width
                    // equally, and 36 is applied to the cell modifier.
                    a2.p_2 cellModifier = h2_2.f(new e0.m1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true),
                            36);
                    float borderWidth = 1;
                    long borderColor;
                    if (isSelected) {
                        composerImpl.d0(1261863828);
                        a1.z0_2 colorScheme = (a1.z0_2) composerImpl.k(a1.a1_2.a);
                        a1.z0_2 baseScheme = ThemeColors.baseScheme;
                        jj.l_2.e(colorScheme, "<this>");
                        // The selected border uses a Palette pair chosen by scheme i(), at full
                        // alpha, or 0.38 when disabled.
                        borderColor = h2.v_2.b(colorScheme.i() ? Palette.selectedBorderDark : Palette.selectedBorderLight,
                                alpha);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(1262027508);
                        // Unselected borders are fainter: 0.65 times alpha, which is 0.65 when
                        // enabled and about 0.25 when disabled.
                        borderColor = h2.v_2.b(ThemeColors.optionBorder((a1.z0_2) composerImpl.k(a1.a1_2.a)),
                                alpha * 0.65F);
                        composerImpl.q(false);
                    }
                    y.v_2 border = y.n_2.a(borderColor, borderWidth);
                    float radius = 12;
                    n0.e_2 shape = n0.f_2.a(radius);
                    a2.p_2 bordered = y.n_2.i(cellModifier, border.a, border.b, shape);
                    long background;
                    if (isSelected) {
                        composerImpl.d0(1262398392);
                        // Border and fill use the same radius 12, so the background follows the
                        // outline exactly.
                        background = h2.v_2.b(
                                ThemeColors.selectedOptionBackground((a1.z0_2) composerImpl.k(a1.a1_2.a)), alpha);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(1262558104);
                        a1.z0_2 colorScheme = (a1.z0_2) composerImpl.k(a1.a1_2.a);
                        jj.l_2.e(colorScheme, "<this>");
                        // Unselected backgrounds use 0.55 times alpha, for example 0.55 enabled
                        // and 0.209 disabled.
                        background = h2.v_2.b(
                                colorScheme.i() ? Palette.optionBackgroundDark : Palette.optionBackgroundLight,
                                0.55F * alpha);
                        composerImpl.q(false);
                    }
                    a2.p_2 filled = y.n_2.f(bordered, background, n0.f_2.a(radius));
                    // The handler is rebuilt when onSelect's bits in finalDirty equal 0x20000 or
                    // the option check fires, so each cell keeps its own handler otherwise.
                    boolean clickChanged = (finalDirty & 0x70000) == 131072 | composerImpl.i(option);
                    Object onClick = composerImpl.R();
                    if (clickChanged || onClick == k1.j.a) {
                        onClick = new y.o_2(onSelect, option, 7);
                        composerImpl.o0(onClick);
                    }
                    // Passing enabled means taps on a disabled grid do not call onSelect, while
                    // the cells are still drawn dimmed.
                    a2.p_2 clickable = y.n_2.l(filled, enabled, null, (ij.a_2) onClick, 14);
                    y2.o0_2 cellPolicy = e0.q.d(a2.b_2.e, false);
                    int cellHash = Long.hashCode(composerImpl.T);
                    k1.m1_2 cellLocalMap = composerImpl.m();
                    a2.p_2 cellMaterialized = a2.a_2.c(clickable, composerImpl);
                    a3.i_2.a0.getClass();
                    a3.g_2 cellNodeFactory = a3.h_2.b;
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(cellNodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(a3.h_2.f, cellPolicy, composerImpl);
                    k1.q.I(a3.h_2.e, cellLocalMap, composerImpl);
                    Integer cellHashKey = cellHash;
                    k1.q.I(a3.h_2.g, cellHashKey, composerImpl);
                    k1.q.E(composerImpl, a3.h_2.h);
                    k1.q.I(a3.h_2.d, cellMaterialized, composerImpl);
                    String label = a.a_2.I(composerImpl, option.getName());
                    long textColor;
                    if (isSelected) {
                        composerImpl.d0(-65223572);
                        textColor = h2.v_2.b(ThemeColors.selectedOptionText((a1.z0_2) composerImpl.k(a1.a1_2.a)),
                                alpha);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-65078213);
                        textColor = h2.v_2.b(ThemeColors.optionText((a1.z0_2) composerImpl.k(a1.a1_2.a)), alpha);
                        composerImpl.q(false);
                    }
                    // The label uses the selected or plain text colour and switches the style
                    // constant from p3.k.d to p3.k.f when selected.
                    i9_2.b(label, null, textColor, TextSizes.option, null, isSelected ? p3.k.f : p3.k.d, 0L, null,
                            new w3.k(3), 0L, 0, false, 1, 0, null, null, composerImpl, 3072, 3072, 122322);
                    composerImpl.q(true);
                }
                composerImpl.q(false);
                composerImpl.d0(-839584398);
                // pad a short last row with empty weighted cells
                int missing = columns - row.size();
                for (int filler = 0; filler < missing; filler++) {
                    if (!(1.0F > 0.0)) {
                        f0.a_2.a("invalid weight; must be greater than zero");
                    }
                    e0.q.a(new e0.m1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), composerImpl, 0);
                }
                composerImpl.q(false);
                composerImpl.q(true);
            }
            composerImpl.q(false);
            composerImpl.q(true);
            // The hint is shown only when the grid is disabled, the hint is non-null and p0
            // returns false for it; any other combination takes the empty branch.
            if (!enabled && (hint != null && !sj.l_2.p0(hint) ? 0 : 1) == 0) {
                composerImpl.d0(-1476472611);
                long hintColor = h2.v_2.b(ThemeColors.hintText((a1.z0_2) composerImpl.k(a1.a1_2.a)), 0.38F);
                long hintSize = vh.c_2.t(11);
                float hintPadding;
                // The hint is inset by 2 on two sides and drawn at size 11 with 0.38 alpha; its
                // argument flags reuse the hint's bit group shifted down from finalDirty.
                i9_2.b(hint, e0.c_2.E(modifier, hintPadding = 2, hintPadding, 0.0F, 0.0F, 12), hintColor, hintSize,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                        finalDirty >> 24 & 0xe | 0xc30, 0, 131056);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-1476243707);
                composerImpl.q(false);
            }
        } else {
            composerImpl.X();
            // On the skip path the raw iconRes and disabledHint are kept as given, with no
            // defaults applied, so the stored arguments match the call.
            iconResValue = iconRes;
            hint = disabledHint;
        }
        k1.s1_2 scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            // The stored object gets the original changed and defaults values together with the
            // arguments as resolved above.
            scopeUpdate.d = new ReaderContentLambda(title, iconValue, iconResValue, options, selected, onSelect, columns,
                    enabled, hint, changed, defaults);
        }
    }
}
