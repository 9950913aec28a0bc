/*
 * Composes one server card as a padded column. Its header row holds the server icon, the name and
 * title, and a trailing row with an avatar or text icon, the description and a menu button; below
 * it, a bar row shows a track, a fill sized by width, and the caption. The avatar path becomes a
 * local File, a header-carrying v8.h_2 or the path itself. Each result is kept in a composer slot,
 * so the disk check and model building rerun only when their inputs change. expandedState ties the
 * menu button, the dropdown's visibility and the dropdown content together.
 */
package app.addserver;

import app.ui.i9_2;

import a3.p2_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.bookmark2.CymeVioProtocol;
import app.bookmark2.DropboxProtocol;
import app.bookmark2.GoogleDriveProtocol;
import app.bookmark2.OneDriveProtocol;
import app.bookmark2.Protocol115;

import app.filebrowser.UiUtils;

import app.history.ui.StateAction;

import app.lambda.ComposeLambdaDispatcher;

import app.ui.ScreenContentLambda2;

import app.insets.b2_2;
import app.insets.d2_2;
import app.insets.h2_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import k1.m1_2;

import logging.LogFormatter;

import net.fenriria.app.R;
import net.fenriria.app.database.Server;

public final class ServerItemContent implements ij.e_2 {
    /**
     * Read as the dropdown's expanded flag and shared with the open and dismiss actions
     * (StateAction 10 and 11) and the dropdown content.
     */
    public final k1.y0_2 expandedState;
    public final ij.e_2 extraContent;
    public final String caption;
    /**
     * Share of the track taken by the fill; for example, 0.5F gives a fill half the track's width.
     */
    public final float width;
    /**
     * Drawable resource id for the 40-unit header icon, loaded through yh.a_2.K like the arrow.
     */
    public final int itemSize;
    public final Server server;
    /**
     * Smaller second line under the name.
     */
    public final String title;
    /**
     * Used three ways: as the fallback TextIcon text, as the text of both image fallback lambdas,
     * and as the label beside the avatar.
     */
    public final String description;
    /**
     * Passed to the menu button together with the long-press open action.
     */
    public final ij.a_2 onClick;

    public ServerItemContent(int itemSize, Server server, String title, String description, ij.a_2 onClick, k1.y0_2 expandedState, ij.e_2 extraContent, String caption, float width) {
        this.itemSize = itemSize;
        this.server = server;
        this.title = title;
        this.description = description;
        this.onClick = onClick;
        this.expandedState = expandedState;
        this.extraContent = extraContent;
        this.caption = caption;
        this.width = width;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Server server = this.server;
        String protocolType = server.protocolType;
        k1.k composer = (k1.k) obj;
        int changed = (Integer) obj2;
        // Skip test on the low two bits: changed 2 gives false with forceFlag 0, while 0, 1 and 3
        // give true.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        p2_2 applier = composerImpl.a;
        if (composerImpl.U(forceFlag, shouldCompose)) {
            a2.m_2 modifier = a2.m_2.a;
            a2.p_2 fullWidth = h2_2.d(modifier, 1.0F);
            long baseColor = h2.v_2.e;
            // baseColor is used twice: here with factor 0.44F for the card background, and later
            // in the avatar modifier.
            a2.p_2 background = y.n_2.f(fullWidth, h2.v_2.b(baseColor, 0.44F), h2.f0_2.b);
            // spacing 10 serves as the second padding value, after 12, and again as the gap after
            // the header icon.
            float spacing = 10;
            a2.p_2 padded = e0.c_2.B(background, 12, spacing);
            e0.d_2 columnArrangement = e0.i_2.c;
            a2.e_2 columnAlignment = a2.b_2.m;
            e0.x_2 columnPolicy = e0.w_2.a(columnArrangement, columnAlignment, composer, 0);
            int keyHash = Long.hashCode(composerImpl.T);
            m1_2 localMap = composerImpl.m();
            a2.p_2 nodeModifier = a2.a_2.c(padded, composer);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, columnPolicy, composer);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, localMap, composer);
            Integer keyHashValue = keyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, keyHashValue, composer);
            a3.e_2 keyHashUpdater = a3.h_2.h;
            k1.q.E(composer, keyHashUpdater);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, nodeModifier, composer);
            // Header row: icon, name and subtitle on the left, menu button on the right
            a2.p_2 rowModifier = h2_2.d(modifier, 1.0F);
            e0.e_2 rowArrangement = e0.i_2.g;
            a2.f_2 rowAlignment = a2.b_2.k;
            d2_2 rowPolicy = b2_2.a(rowArrangement, rowAlignment, composer, 54);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            m1_2 rowLocalMap = composerImpl.m();
            a2.p_2 rowNodeModifier = a2.a_2.c(rowModifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, rowPolicy, composer);
            k1.q.I(setLocalMap, rowLocalMap, composer);
            LogFormatter.applyCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, keyHashUpdater);
            k1.q.I(setModifier, rowNodeModifier, composer);
            e0.b_2 iconRowArrangement = e0.i_2.a;
            d2_2 iconRowPolicy = b2_2.a(iconRowArrangement, rowAlignment, composer, 48);
            int iconRowKeyHash = Long.hashCode(composerImpl.T);
            m1_2 iconRowLocalMap = composerImpl.m();
            a2.p_2 iconRowNodeModifier = a2.a_2.c(modifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, iconRowPolicy, composer);
            k1.q.I(setLocalMap, iconRowLocalMap, composer);
            LogFormatter.applyCompositeKeyHash(iconRowKeyHash, composer, setKeyHash, composer, keyHashUpdater);
            k1.q.I(setModifier, iconRowNodeModifier, composer);
            // Header icon at size 40, followed by a spacer of spacing width.
            y.n_2.c(yh.a_2.K(itemSize, composer, 0), "server icon", h2_2.l(modifier, 40), null, null, 0.0F, null, composer, 440, 120);
            e0.c_2.g(h2_2.o(modifier, spacing), composer);
            e0.x_2 textColumnPolicy = e0.w_2.a(columnArrangement, columnAlignment, composer, 0);
            int textColumnKeyHash = Long.hashCode(composerImpl.T);
            m1_2 textColumnLocalMap = composerImpl.m();
            a2.p_2 textColumnNodeModifier = a2.a_2.c(modifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, textColumnPolicy, composer);
            k1.q.I(setLocalMap, textColumnLocalMap, composer);
            LogFormatter.applyCompositeKeyHash(textColumnKeyHash, composer, setKeyHash, composer, keyHashUpdater);
            k1.q.I(setModifier, textColumnNodeModifier, composer);
            // Falls back to the upper-cased protocol when the server has no name
            String upperCase = server.name;
            if (sj.l_2.p0(upperCase)) {
                upperCase = protocolType.toUpperCase(Locale.ROOT);
                jj.l_2.d(upperCase, "toUpperCase(...)");
            }
            // The name is drawn at size 14, followed by a 2-unit spacer and then title at size 12.
            i9_2.b(upperCase, null, h2.f0_2.d(4280231486L), vh.c_2.t(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3456, 0, 131058);
            e0.c_2.g(h2_2.f(modifier, 2), composer);
            long subtitleColor = h2.f0_2.d(4289113009L);
            long subtitleSize = vh.c_2.t(12);
            i9_2.b(title, null, subtitleColor, subtitleSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // These pair with the h0 of the text column and then the icon row, closing the inner
            // node first.
            composerImpl.q(true);
            composerImpl.q(true);
            d2_2 trailingRowPolicy = b2_2.a(iconRowArrangement, rowAlignment, composer, 48);
            int trailingRowKeyHash = Long.hashCode(composerImpl.T);
            m1_2 trailingRowLocalMap = composerImpl.m();
            a2.p_2 trailingRowNodeModifier = a2.a_2.c(modifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, trailingRowPolicy, composer);
            k1.q.I(setLocalMap, trailingRowLocalMap, composer);
            LogFormatter.applyCompositeKeyHash(trailingRowKeyHash, composer, setKeyHash, composer, keyHashUpdater);
            k1.q.I(setModifier, trailingRowNodeModifier, composer);
            // imageModel starts as the path string and keeps that value unless a local file or the
            // header model below replaces it.
            String avatarPath = sj.l_2.L0(server.avatarUrl).toString();
            Object imageModel = avatarPath;
            Locale locale = Locale.US;
            // The protocol is lowered with Locale.US before comparing it to the five enum values.
            // An avatar is drawn only when the path is non-empty and one of them matches;
            // otherwise the TextIcon branch runs.
            String lowerCase = LogFormatter.toLowerCaseChecked(locale, "US", protocolType, locale, "toLowerCase(...)");
            boolean isCymeVio = lowerCase.equals(CymeVioProtocol.BAIDU_PAN.getValue());
            int pathLength = avatarPath.length();
            String description = this.description;
            k1.c_2 empty = k1.j.a;
            if (pathLength > 0 && (isCymeVio || lowerCase.equals(DropboxProtocol.DROPBOX.getValue()) || lowerCase.equals(OneDriveProtocol.ONEDRIVE.getValue())
                    || lowerCase.equals(GoogleDriveProtocol.GOOGLE_DRIVE.getValue()) || lowerCase.equals(Protocol115.PROTOCOL_115.getValue()))) {
                composerImpl.d0(-1321432614);
                Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
                // The File is rebuilt only when the path differs from the last pass or the slot is
                // still empty. A path that is missing or names a directory fails isFile and is
                // stored as null, so the disk check does not rerun on every pass.
                boolean pathChanged = composerImpl.g(imageModel);
                Object cachedFile = composerImpl.R();
                if (pathChanged || cachedFile == empty) {
                    File file = new File(avatarPath);
                    cachedFile = file;
                    if (!file.isFile()) {
                        cachedFile = null;
                    }
                    composerImpl.o0(cachedFile);
                }
                File localFile = (File) cachedFile;
                // The non-short-circuit | evaluates all three comparisons on every pass, even when
                // the first already reports a change.
                boolean modelChanged = composerImpl.g(imageModel) | composerImpl.h(isCymeVio) | composerImpl.g(localFile);
                Object model = composerImpl.R();
                if (modelChanged || model == empty) {
                    // An existing local file wins. Without one, BAIDU_PAN gets a v8.h_2 carrying
                    // the path and headers, and the other four protocols keep the plain path
                    // string; a missing path under Dropbox, for example, stays a String.
                    if (localFile == null) {
                        if (isCymeVio) {
                            // Baidu Pan images need a Referer header
                            v8.j headersBuilder = new v8.j();
                            v8.k referer = new v8.k("https://pan.baidu.com/");
                            // When flag a is set, the map is swapped for a copy with every value
                            // list copied before any change, so the add below leaves the old map's
                            // lists untouched; a is set again after the add.
                            if (headersBuilder.a) {
                                headersBuilder.a = false;
                                int size = headersBuilder.b.size();
                                HashMap map = new HashMap<>(size);
                                for (Map.Entry entry : (Set<Map.Entry>) headersBuilder.b.entrySet()) {
                                    Collection value = (Collection) entry.getValue();
                                    ArrayList copy = new ArrayList<>(value);
                                    map.put((String) entry.getKey(), copy);
                                }
                                headersBuilder.b = map;
                            }
                            // Gets or creates the Referer list, then appends the value to it.
                            List list = (List) headersBuilder.b.get("Referer");
                            if (list == null) {
                                list = new ArrayList<>();
                                headersBuilder.b.put("Referer", list);
                            }
                            list.add(referer);
                            headersBuilder.a = true;
                            Map headers = headersBuilder.b;
                            v8.l_2 lazyHeaders = new v8.l_2(headers);
                            imageModel = new v8.h_2(avatarPath, lazyHeaders);
                        }
                    } else {
                        imageModel = localFile;
                    }
                    composerImpl.o0(imageModel);
                    model = imageModel;
                }
                a2.p_2 avatarSize = h2_2.l(modifier, 30);
                n0.e_2 shape = n0.f_2.a;
                a2.p_2 avatarModifier = y.n_2.h(e2.h_2.b(avatarSize, shape), 1, baseColor, shape);
                // ConstantSupplier is rebuilt only when model is a different instance, so ug.a_2.a
                // gets the same provider object between passes.
                boolean modelInstanceChanged = composerImpl.i(model);
                Object modelProvider = composerImpl.R();
                if (modelInstanceChanged || modelProvider == empty) {
                    modelProvider = new ConstantSupplier(0, model);
                    composerImpl.o0(modelProvider);
                }
                // The two GlideImageContent lambdas go in as kind 0 then kind 1, and each casts
                // its state argument to the type fixed by its kind. They must stay in the slots
                // that pass those types.
                ug.a_2.a((ij.a_2) modelProvider, avatarModifier, null, new ComposeLambdaDispatcher(context, model, 4), null, null, null, null, null,
                        u1.e_2.e(504949423, new GlideImageContent(description, 0), composer), u1.e_2.e(-341038753, new GlideImageContent(description, 1), composer), composer, 0,
                        3120, 6132);
                composerImpl.q(false);
            } else {
                // Used for an empty path or an unmatched protocol: the text icon showing
                // description.
                composerImpl.d0(-1319665428);
                ServerItemViews.TextIcon(description, composer, 0);
                composerImpl.q(false);
            }
            // An 8-unit gap, then the description at size 12.
            float smallSpacing = 8;
            e0.c_2.g(h2_2.o(modifier, smallSpacing), composer);
            i9_2.b(description, null, h2.f0_2.d(4280231486L), vh.c_2.t(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3456, 0, 131058);
            a2.p_2 menuButtonSize = h2_2.l(modifier, 22);
            String longPressLabel = a.a_2.I(composer, R.string.server_item_long_press_menu);
            // The open action is created only while the slot is empty and afterwards reused from
            // the slot.
            Object cachedOpenMenu = composerImpl.R();
            k1.y0_2 expandedState = this.expandedState;
            if (cachedOpenMenu == empty) {
                cachedOpenMenu = new StateAction(expandedState, 10);
                composerImpl.o0(cachedOpenMenu);
            }
            ij.a_2 openMenu = (ij.a_2) cachedOpenMenu;
            // The menu button is 22 units and takes onClick, the long-press label and openMenu.
            a2.p_2 menuButton = y.n_2.n(menuButtonSize, false, longPressLabel, onClick, openMenu, 231);
            y2.o0_2 boxPolicy = e0.q.d(a2.b_2.e, false);
            k1.h0_2 boxComposer = (k1.h0_2) composer;
            int boxKeyHash = Long.hashCode(boxComposer.T);
            m1_2 boxLocalMap = composerImpl.m();
            a2.p_2 boxNodeModifier = a2.a_2.c(menuButton, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, boxPolicy, composer);
            k1.q.I(setLocalMap, boxLocalMap, composer);
            LogFormatter.applyCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer, keyHashUpdater);
            k1.q.I(setModifier, boxNodeModifier, composer);
            // Arrow icon inside the button box, tinted with a fixed colour and labelled with the
            // options string.
            m2.c_2 arrowPainter = yh.a_2.K(R.drawable.arrow_right, composer, 0);
            String optionsLabel = a.a_2.I(composer, R.string.server_item_options_menu);
            long arrowTint = h2.f0_2.d(4289113009L);
            y.n_2.c(arrowPainter, optionsLabel, null, null, null, 0.0F, new h2.n_2(arrowTint, 5), composer, 1572872, 60);
            composerImpl.q(true);
            // Read on every pass to drive the dropdown. The dismiss action, cached like the open
            // one, goes to the dropdown with new popup properties and a ScreenContentLambda2 that
            // holds expandedState, server and extraContent.
            boolean expanded = (Boolean) expandedState.getValue();
            Object cachedDismiss = composerImpl.R();
            if (cachedDismiss == empty) {
                cachedDismiss = new StateAction(expandedState, 11);
                composerImpl.o0(cachedDismiss);
            }
            ij.a_2 dismissMenu = (ij.a_2) cachedDismiss;
            c4.i0_2 popupProperties = new c4.i0_2(31);
            ij.e_2 extraContent = this.extraContent;
            a1.h0_2.a(expanded, dismissMenu, null, 0L, null, popupProperties, u1.e_2.e(1879738127, new ScreenContentLambda2(expandedState, server, extraContent, 11), composer), composer,
                    1769520, 28);
            // These close the trailing row and then the header row.
            composerImpl.q(true);
            composerImpl.q(true);
            // Bar row: track filled up to the given width fraction, then the caption
            a2.p_2 barRowModifier = UiUtils.spacerThenFillMaxWidth(modifier, 4, composer, modifier, 1.0F);
            d2_2 barRowPolicy = b2_2.a(iconRowArrangement, rowAlignment, composer, 48);
            int barRowKeyHash = Long.hashCode(boxComposer.T);
            m1_2 barRowLocalMap = composerImpl.m();
            a2.p_2 barRowNodeModifier = a2.a_2.c(barRowModifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, barRowPolicy, composer);
            k1.q.I(setLocalMap, barRowLocalMap, composer);
            LogFormatter.applyCompositeKeyHash(barRowKeyHash, composer, setKeyHash, composer, keyHashUpdater);
            k1.q.I(setModifier, barRowNodeModifier, composer);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            // The track uses weight 1.0F, height 3 and corner radius 6; the fill below reuses that
            // height and radius.
            e0.m1_2 weight = new e0.m1_2(1.0F, true);
            float barHeight = 3;
            a2.p_2 track = h2_2.f(weight, barHeight);
            long trackColor = h2.f0_2.d(4290764268L);
            float cornerRadius = 6;
            a2.p_2 trackModifier = y.n_2.f(track, trackColor, n0.f_2.a(cornerRadius));
            y2.o0_2 trackPolicy = e0.q.d(a2.b_2.a, false);
            int trackKeyHash = Long.hashCode(boxComposer.T);
            m1_2 trackLocalMap = composerImpl.m();
            a2.p_2 trackNodeModifier = a2.a_2.c(trackModifier, composer);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(setMeasurePolicy, trackPolicy, composer);
            k1.q.I(setLocalMap, trackLocalMap, composer);
            LogFormatter.applyCompositeKeyHash(trackKeyHash, composer, setKeyHash, composer, keyHashUpdater);
            k1.q.I(setModifier, trackNodeModifier, composer);
            // The fill is sized as the width fraction of the track and drawn in its own colour as
            // the only child of the track box, aligned by a2.b_2.a.
            e0.q.a(y.n_2.f(h2_2.f(h2_2.d(modifier, this.width), barHeight), h2.f0_2.d(4282486271L), n0.f_2.a(cornerRadius)), composer, 0);
            // Closes the track box; an 8-unit gap and the caption at size 12 follow, then the bar
            // row and the outer column close.
            composerImpl.q(true);
            e0.c_2.g(h2_2.o(modifier, smallSpacing), composer);
            long captionColor = h2.f0_2.d(4289113009L);
            long captionSize = vh.c_2.t(12);
            i9_2.b(caption, null, captionColor, captionSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            // Runs X in place of the whole body when U returns false.
            composerImpl.X();
        }
        return ui.q.a;
    }
}
