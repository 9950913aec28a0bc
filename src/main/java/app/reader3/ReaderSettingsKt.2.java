/*
 * Reader helpers: Compose settings and page-number UI, an image-loader factory, WebP and GIF
 * detection, single-tap routing, glass-styled modifiers, a translated-page check and a reader
 * option list builder. The two composables follow one pattern: they fold argument checks into a
 * dirty bit mask, skip their body when the mask allows, rebuild remembered callbacks only when the
 * inputs they capture changed, and finally store a StateUpdateFunction or y6_2 holding the same
 * arguments on the scope returned by u(). isAnimatedWebpFile filters by extension through
 * isWebpFile, reads the file's first bytes and hands them to hasAnimatedWebpChunks.
 * handleSingleTap maps a tap point to a navigation zone and either launches a FolderCoverPrefetch
 * coroutine on the home state's scope or calls the menu callback.
 */
package app.reader3;

import app.ui.c5_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.ui.y6_2;

import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.util.Log;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.insets.h2_2;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.glass.GlassEffect;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.garvetix.AutoTranslateColor;
import app.garvetix.BlackTranslateColor;
import app.garvetix.DarkBlueTranslateColor;
import app.garvetix.DarkRedTranslateColor;
import app.garvetix.LargeSizeScale;
import app.garvetix.MonoTranslateFont;
import app.garvetix.SansTranslateFont;
import app.garvetix.SerifTranslateFont;
import app.garvetix.SmallSizeScale;
import app.garvetix.StandardSizeScale;
import app.garvetix.SystemBoldTranslateFont;
import app.garvetix.TranslateColor;
import app.garvetix.TranslateFont;
import app.garvetix.TranslateSizeScale;
import app.garvetix.WhiteTranslateColor;
import app.garvetix.XLargeSizeScale;
import app.options.ReaderOptionFilter;
import app.outline.Outlines;
import app.reader.zones.NavigationZone;
import app.reader.zones.NavigationZoneType;
import app.reader.zones.Region;
import app.reader.zones.RegionLayout;
import app.reader2.ContinuousTranslateOff;
import app.reader2.ContinuousTranslateOn;
import app.reader2.ContinuousTranslateOption;
import app.reader2.PreferOriginalTranslate;
import app.reader2.ReadDirection;
import app.reader2.ReadingDirectionLeftToRight;
import app.reader2.ReadingDirectionRightToLeft;
import app.reader2.ReadingModeBase;
import app.reader2.ReadingSettings;
import app.reader2.SettingItem;
import app.reader2.TranslatePreference;
import app.theme.AppThemeKt;
import app.tint.TintDrawer;
import app.translate.TranslateState;
import app.translate.stages.TranslatedPage;
import app.ui2.ReaderStateUpdater;
import app.ui2.StateUpdateFunction;

import net.fenriria.app.R;
import net.fenriria.app.model.BookPage;

public abstract class ReaderSettingsKt {

    /**
     * Draws the translation section as six stacked rows: a target-language panel, four option rows
     * through drawChunkedOptions, and a hint text between the continuous and font rows. Each
     * option row offers a fixed list of singletons, marks the value currently held in settings,
     * and gets an update callback that captures the same settings and viewModel.
     */
    public static final void ReadingTranslateSettings(int changed, k1.k composer, ReadingSettings settings, ReaderViewModel viewModel) {
        Integer sectionIcon = R.drawable.ic_reader_ai_translate;
        k1.h0_2 composer2 = (k1.h0_2) composer;
        composer2.f0(1042757577);
        // Bits 1–2 record the check on settings (4 if g returns true, else 2) and bits 4–5 the
        // check on viewModel (32 or 16), ORed over whatever the caller passed in changed.
        int dirty = changed
                | (composer2.g(settings) ? 4 : 2)
                | (composer2.i(viewModel) ? 32 : 16);
        // Example: with changed 0 and both checks false, dirty is 2|16 = 18, and 18 & 19 equals
        // 18, so the second argument is false; if g returns true, dirty is 4|16 = 20 and 20 & 19 =
        // 16, so it is true.
        if (composer2.U(dirty & 1, (dirty & 19) != 18)) {
            String label = a.a_2.I(composer2, R.string.setting_reading_translate_target_lang_title);
            PageCaption(label, null, sectionIcon, 0.0F, composer2, 0, 10);
            SettingItem item = settings.targetLanguage;

            List options = settings.targetLanguages;
            // (dirty & 14) == 4 holds when the settings check produced 4 and changed sets neither
            // bit 1 nor bit 3; with changed 0 and g true, 20 & 14 = 4.
            boolean changed2 = composer2.i(viewModel) | ((dirty & 14) == 4);
            Object key = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            boolean changed3 = changed2 || key == empty;
            // A new StateUpdateFunction is built and handed to o0 only when a flag is set or R()
            // returned k1.j.a; otherwise the object from R() is passed on unchanged.
            if (changed3) {
                key = new StateUpdateFunction(viewModel, settings);
                composer2.o0(key);
            }
            TranslateState.TranslatePanel(item, options, (ij.e_2) key, composer2, 0);

            String label2 = a.a_2.I(composer2, R.string.setting_reading_translate_default_title);
            // Translated first, original second; the position in this list fixes the order in
            // which the choices appear.
            List options2 = vi.l_2.Q(new ReadingModeBase[]{TranslatePreference.PREFER_TRANSLATED, PreferOriginalTranslate.PREFER_ORIGINAL});
            ReadingModeBase current = settings.translatePreference;
            boolean changed5 = composer2.i(viewModel) | ((dirty & 14) == 4);
            Object key3 = net.fenriria.app.R();
            boolean changed6 = changed5 || key3 == empty;
            if (changed6) {
                // Every row below repeats this guard with its own ReaderStateUpdater, differing
                // only in the integer passed with settings and viewModel.
                key3 = new ReaderStateUpdater(17, settings, viewModel);
                composer2.o0(key3);
            }
            // The seventh argument is the only numeric argument that varies between rows: 2 here
            // and for continuous and font, 4 for size and 3 for color.
            drawChunkedOptions(label2, null, sectionIcon, options2, current, (ij.c_2) key3, 2, false, null, composer2, 1572864, 386);

            String label4 = a.a_2.I(composer2, R.string.setting_reading_translate_continuous_title);
            List options4 = vi.l_2.Q(new ContinuousTranslateOption[]{ContinuousTranslateOff.OFF, ContinuousTranslateOn.ON});
            ContinuousTranslateOption current2 = settings.continuousTranslate;
            boolean changed7 = composer2.i(viewModel) | ((dirty & 14) == 4);
            Object key7 = net.fenriria.app.R();
            boolean changed8 = changed7 || key7 == empty;
            if (changed8) {
                key7 = new ReaderStateUpdater(18, settings, viewModel);
                composer2.o0(key7);
            }
            drawChunkedOptions(label4, null, sectionIcon, options4, current2, (ij.c_2) key7, 2, false, null, composer2, 1572864, 386);

            String hintText = a.a_2.I(composer2, R.string.setting_reading_translate_continuous_hint);
            j9_2 typography = (j9_2) composer2.k(k9_2.b);
            // The hint style copies typography.l, changing only the values passed here; everything
            // else comes from the theme typography read through composer2.k.
            l3.m0_2 hintStyle = l3.m0_2.a(typography.l, 0L, vh.c_2.t(11), null, null, 0L, 0L, null, null, 16777213);

            // The hint color derives from the theme's chip content color, so it follows theme
            // changes without its own setting.
            long hintColor = h2.v_2.b(AppThemeKt.chipContentColor((a1.z0_2) composer2.k(a1.a1_2.a)), 0.72F);
            a2.p_2 hintModifier = e0.c_2.B(h2_2.d(a2.m_2.a, 1.0F), 4, 6);
            i9_2.b(hintText, hintModifier, hintColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer2, 48, 0, 65528);

            String label6 = a.a_2.I(composer2, R.string.setting_reading_translate_font_title);
            List options6 = vi.l_2.Q(new TranslateFont[]{SystemBoldTranslateFont.SYSTEM_BOLD, SansTranslateFont.SANS, SerifTranslateFont.SERIF, MonoTranslateFont.MONO});
            TranslateFont current3 = settings.translateFont;
            boolean changed9 = composer2.i(viewModel) | ((dirty & 14) == 4);
            Object key9 = net.fenriria.app.R();
            boolean changed10 = changed9 || key9 == empty;
            if (changed10) {
                key9 = new ReaderStateUpdater(2, settings, viewModel);
                composer2.o0(key9);
            }
            drawChunkedOptions(label6, null, sectionIcon, options6, current3, (ij.c_2) key9, 2, false, null, composer2, 1572864, 386);

            String label7 = a.a_2.I(composer2, R.string.setting_reading_translate_font_size_title);
            List options8 = vi.l_2.Q(new TranslateSizeScale[]{SmallSizeScale.SMALL, StandardSizeScale.STANDARD, LargeSizeScale.LARGE, XLargeSizeScale.XLARGE});
            TranslateSizeScale current4 = settings.translateSizeScale;
            boolean changed11 = composer2.i(viewModel) | ((dirty & 14) == 4);
            Object key11 = net.fenriria.app.R();
            boolean changed12 = changed11 || key11 == empty;
            if (changed12) {
                key11 = new ReaderStateUpdater(3, settings, viewModel);
                composer2.o0(key11);
            }
            drawChunkedOptions(label7, null, sectionIcon, options8, current4, (ij.c_2) key11, 4, false, null, composer2, 1572864, 386);

            String label9 = a.a_2.I(composer2, R.string.setting_reading_translate_color_title);
            List options10 = vi.l_2.Q(new TranslateColor[]{AutoTranslateColor.AUTO, BlackTranslateColor.BLACK, WhiteTranslateColor.WHITE, DarkRedTranslateColor.DARK_RED, DarkBlueTranslateColor.DARK_BLUE});
            TranslateColor current5 = settings.translateColor;
            boolean changed13 = composer2.i(viewModel) | ((dirty & 14) == 4);
            Object key13 = net.fenriria.app.R();
            boolean changed14 = changed13 || key13 == empty;
            if (changed14) {
                key13 = new ReaderStateUpdater(4, settings, viewModel);
                composer2.o0(key13);
            }
            drawChunkedOptions(label9, null, sectionIcon, options10, current5, (ij.c_2) key13, 3, false, null, composer2, 1572864, 386);
        } else {
            // When U returns false, none of the rows above run and only X is called.
            composer2.X();
        }
        // Whether the body ran or not, the scope returned by u(), when non-null, gets a
        // StateUpdateFunction carrying settings, viewModel and the incoming changed value.
        k1.s1_2 scope = composer2.u();
        if (scope != null) {
            scope.d = new StateUpdateFunction(settings, viewModel, changed, 2);
        }
    }

    /**
     * Only the decode list is filled; the fetch, map, key and intercept lists stay empty.
     */
    public static final p7.h_2 createImageLoader(Context context) {
        e6.a_2 builder = new e6.a_2(context);
        ArrayList fetch = new ArrayList<>();
        ArrayList map = new ArrayList<>();
        ArrayList key = new ArrayList<>();
        ArrayList intercept = new ArrayList<>();
        ArrayList decode = new ArrayList<>();
        // The decoder depends on the API level
        if (Build.VERSION.SDK_INT >= 28) {
            decode.add(new r7.u_2());
        } else {
            decode.add(new r7.r_2());
        }
        // All five lists pass through vh.a_2.E into one p7.b_2 set on builder.d, which must happen
        // before h() builds the result.
        builder.d = new p7.b_2(vh.a_2.E(fetch), vh.a_2.E(map), vh.a_2.E(key), vh.a_2.E(intercept), vh.a_2.E(decode));
        return builder.h();
    }

    /**
     * Returns false without opening the file when isWebpFile rejects the name, or when fewer than
     * 21 bytes are available.
     */
    public static boolean isAnimatedWebpFile(File file) {
        try {
            jj.l_2.e(file, "file");
            String name = file.getName();
            jj.l_2.d(name, "getName(...)");
            if (isWebpFile(name)) {
                // Only the first 262144 bytes at most are read, since the chunks checked come
                // first. If the long-to-int cast of a very large length wraps negative, readLength
                // becomes 0 and the method returns false.
                int readLength = Math.min((int) file.length(), 262144);
                if (readLength < 0) {
                    readLength = 0;
                }
                // 21 is the 12-byte RIFF header plus an 8-byte chunk header plus one payload byte,
                // the smallest input hasAnimatedWebpChunks can accept.
                if (readLength >= 21) {
                    byte[] bytes = new byte[readLength];
                    RandomAccessFile raf = new RandomAccessFile(file, "r");
                    // If readFully fails, the throwable is rethrown after raf and the throwable
                    // are passed to c_2.m; on success raf is closed before parsing.
                    try {
                        raf.readFully(bytes);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            com.facebook.imagepipeline.nativecode.c_2.m(raf, th);
                        }
                    }
                    raf.close();
                    return hasAnimatedWebpChunks(readLength, bytes);
                }
            }
            return false;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Walks the RIFF chunks after the 12-byte header and returns true at the first sign of
     * animation; any truncated or malformed chunk header ends the walk with false.
     */
    public static boolean hasAnimatedWebpChunks(int byteCount, byte[] bytes) {
        if (byteCount < 21) {
            return false;
        }
        // "RIFF" header with "WEBP" form type
        if (bytes[0] != 82 || bytes[1] != 73 || bytes[2] != 70 || bytes[3] != 70 || bytes[8] != 87 || bytes[9] != 69 || bytes[10] != 66 || bytes[11] != 80) {
            return false;
        }
        // offset always points at a chunk header: four type bytes followed by four size bytes;
        // maxOffset is the start of that chunk's payload.
        int offset = 12;
        while (true) {
            int maxOffset = offset + 8;
            if (maxOffset > byteCount) {
                return false;
            }
            String chunkType = new String(bytes, offset, 4, sj.a_2.d);
            int length;
            // Before reading the size, the bytes are checked against the array too, since
            // byteCount is trusted only as far as the caller keeps it within bytes.length.
            if (maxOffset > bytes.length) {
                length = -1;
            } else {
                // little-endian chunk size
                length = (bytes[offset + 4] & 0xff) | ((bytes[offset + 5] & 0xff) << 8) | ((bytes[offset + 6] & 0xff) << 16) | ((bytes[offset + 7] & 0xff) << 24);
            }
            // A size with its top bit set reads as a negative int and stops the walk, as does a
            // payload that runs past byteCount.
            if (length < 0 || maxOffset + length > byteCount) {
                return false;
            }
            // A VP8X chunk with a payload decides by the animation flag in its first byte (bit
            // value 2); a VP8X chunk without that flag does not end the walk. An ANIM payload of
            // at least 6 bytes or an ANMF payload of at least 16 also counts. Example: VP8X at
            // offset 12 with size 10 gives maxOffset 20, tests bytes[20], and if the flag is clear
            // the next offset is 30.
            if (chunkType.equals("VP8X") && length >= 1 ? (bytes[maxOffset] & 2) != 0
                    : chunkType.equals("ANIM") && length >= 6 || chunkType.equals("ANMF") && length >= 16) {
                return true;
            }
            // chunks are padded to an even size
            offset = maxOffset + length + (length & 1);
        }
    }

    /**
     * Checks the extension only, not the file contents; lowercasing with Locale.ROOT makes GIF and
     * gif equal regardless of the device locale.
     */
    public static boolean isGifFile(String fileName) {
        jj.l_2.e(fileName, "fileName");
        String ext = sj.l_2.F0('.', fileName, "").toLowerCase(Locale.ROOT);
        jj.l_2.d(ext, "toLowerCase(...)");
        return ext.equals("gif");
    }

    /**
     * Same rule as isGifFile for webp; isAnimatedWebpFile relies on it as a cheap filter before
     * any file access.
     */
    public static boolean isWebpFile(String fileName) {
        jj.l_2.e(fileName, "fileName");
        String ext = sj.l_2.F0('.', fileName, "").toLowerCase(Locale.ROOT);
        jj.l_2.d(ext, "toLowerCase(...)");
        return ext.equals("webp");
    }

    /**
     * Resolves a tap to a navigation zone and acts on it: the four page zones launch a
     * FolderCoverPrefetch on appHomeState's coroutine scope, and the menu zone calls onShowMenu.
     * The dialog title and message strings are loaded before knowing the zone, because every
     * prefetch variant takes them.
     */
    public static final void handleSingleTap(Context context, long offset, long size, ReaderViewModel viewModel, ReadingSettings readingSettings, PagerSource paging, BookPage page, AppHomeState appHomeState, RegionLayout regionLayout, ij.c_2 onShowMenu) {
        NavigationZoneType menuZone = NavigationZoneType.MENU;
        jj.l_2.e(context, "context");
        jj.l_2.e(viewModel, "viewModel");
        jj.l_2.e(readingSettings, "readingSettings");
        jj.l_2.e(paging, "paging");
        jj.l_2.e(page, "page");
        jj.l_2.e(appHomeState, "appHomeState");
        uj.y_2 scope = appHomeState.coroutineScope;
        jj.l_2.e(regionLayout, "viewerNavigation");
        String continueReadingTitle = context.getString(R.string.reading_continue_title);
        jj.l_2.d(continueReadingTitle, "getString(...)");
        String continueReadingMessage = context.getString(R.string.reading_continue_message);
        jj.l_2.d(continueReadingMessage, "getString(...)");

        // Left-to-right gives multiplier 1 and right-to-left -1, passed to every prefetch
        // coroutine; any other ReadDirection throws.
        ReadDirection direction = readingSettings.readDirection;
        int tapDirectionMultiplier;
        if (jj.l_2.a(direction, ReadingDirectionLeftToRight.LEFT_TO_RIGHT)) {
            tapDirectionMultiplier = 1;
        } else {
            if (!jj.l_2.a(direction, ReadingDirectionRightToLeft.RIGHT_TO_LEFT)) {
                throw new androidx.fragment.app.b0_2();
            }
            tapDirectionMultiplier = -1;
        }

        // offset packs two float bits, size packs two ints
        int offsetXBits = (int) (offset >> 32);
        int width = (int) (size >> 32);
        int offsetYBits = (int) (offset & 0xffffffffL);
        int height = (int) (size & 0xffffffffL);

        // Example: offset bits for 540 and 960 on a 1080 by 1920 size give the normalized point
        // (0.5, 0.5). Float division means a zero width or height yields infinity or NaN here
        // rather than an exception, so no region contains the point and the tap falls to the menu
        // zone.
        PointF normalizedPoint = new PointF(Float.intBitsToFloat(offsetXBits) / (float) width, Float.intBitsToFloat(offsetYBits) / (float) height);
        float x = normalizedPoint.x;
        float y = normalizedPoint.y;

        // The first region in getRegions order whose rectF contains the point wins, so list order
        // settles taps in overlapping regions.
        List allRegions = regionLayout.getRegions();
        Iterator iterator = allRegions.iterator();
        Region candidate;
        while (true) {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            Object element = iterator.next();
            if (((Region) element).rectF.contains(x, y)) {
                candidate = (Region) element;
                break;
            }
        }
        Region foundRegion = candidate;

        NavigationZone resolvedRegion;
        // A point outside every region is treated as a menu tap.
        if (foundRegion != null) {
            resolvedRegion = foundRegion.type;
        } else {
            regionLayout.bounds.contains(x, y);
            resolvedRegion = menuZone;
        }

        // These normalized values repeat the ones above, but with NaN for a non-positive size;
        // they feed only the log line.
        float widthF = width > 0 ? Float.intBitsToFloat(offsetXBits) / (float) width : Float.NaN;
        float heightF = height > 0 ? Float.intBitsToFloat(offsetYBits) / (float) height : Float.NaN;
        float offsetXF = Float.intBitsToFloat(offsetXBits);
        float offsetYF = Float.intBitsToFloat(offsetYBits);

        int currentIndex = paging.getCurrentIndex();
        String fileName = page.getFileName();
        StringBuilder builder = new StringBuilder("tap offset=(");
        builder.append(offsetXF);
        builder.append(", ");
        builder.append(offsetYF);
        builder.append(") size=");
        Outlines.appendSize(builder, width, "x", height, " norm=(");
        // Logged under the tag SingleTapGesture with the raw and normalized point, size, zone,
        // current pager index and page file name, before any action is taken.
        Log.d("SingleTapGesture",
                builder.append(widthF).append(", ").append(heightF).append(") region=").append(resolvedRegion)
                        .append(" pagerPage=").append(currentIndex).append(" page=").append(fileName).toString());

        // LEFT, RIGHT, PREV and NEXT each launch a FolderCoverPrefetch with a distinct final
        // integer 0 to 3 and return at once so the menu branch below is not reached. LEFT and PREV
        // pass the title and message before appHomeState, RIGHT and NEXT after it.
        if (resolvedRegion.equals(NavigationZoneType.LEFT)) {
            uj.b0_2.v(scope, null, new FolderCoverPrefetch(paging, tapDirectionMultiplier, viewModel, continueReadingTitle, continueReadingMessage, appHomeState, null, 0), 3);
            return;
        }
        if (resolvedRegion.equals(NavigationZoneType.RIGHT)) {
            uj.b0_2.v(scope, null, new FolderCoverPrefetch(paging, tapDirectionMultiplier, viewModel, appHomeState, continueReadingTitle, continueReadingMessage, null, 1), 3);
            return;
        }
        if (resolvedRegion.equals(NavigationZoneType.PREV)) {
            uj.b0_2.v(scope, null, new FolderCoverPrefetch(paging, tapDirectionMultiplier, viewModel, continueReadingTitle, continueReadingMessage, appHomeState, null, 2), 3);
            return;
        }
        if (resolvedRegion.equals(NavigationZoneType.NEXT)) {
            uj.b0_2.v(scope, null, new FolderCoverPrefetch(paging, tapDirectionMultiplier, viewModel, appHomeState, continueReadingTitle, continueReadingMessage, null, 3), 3);
            return;
        }
        // Only MENU reaches the callback; any other NavigationZoneType value throws.
        if (!resolvedRegion.equals(menuZone)) {
            throw new androidx.fragment.app.b0_2();
        }
        // A null onShowMenu makes a menu tap do nothing beyond the log line.
        if (onShowMenu != null) {
            onShowMenu.invoke(page);
        }
    }

    /**
     * Layers the glass effect on modifier using the caller's blur radius; the shape is wrapped
     * with y0.h_2 and the tint drawn by TintDrawer.
     */
    public static final a2.p_2 readerGlass(a2.p_2 modifier, uf.a_2 backdrop, h2.v0_2 shape, long tint, float radius) {
        jj.l_2.e(modifier, "$this$readerGlass");
        jj.l_2.e(backdrop, "backdrop");
        return tf.b_2.c(modifier, backdrop, new y0.h_2(6, shape), new GlassEffect(radius, 1), new TintDrawer(tint, 23));
    }

    /**
     * Same layering as readerGlass, with the radius fixed at 18 and different integers for
     * GlassEffect and TintDrawer.
     */
    public static a2.p_2 readerPopupGlass(a2.p_2 modifier, uf.a_2 backdrop, h2.v0_2 shape, long tint) {
        jj.l_2.e(modifier, "$this$readerPopupGlass");
        jj.l_2.e(backdrop, "backdrop");
        return tf.b_2.c(modifier, backdrop, new y0.h_2(6, shape), new GlassEffect(18, 2), new TintDrawer(tint, 24));
    }

    /**
     * Source text not rejected by p0 is enough without touching the file system; otherwise the
     * page counts only through its file.
     */
    public static final boolean hasSource(TranslatedPage translatedPage) {
        String source = translatedPage.source;
        if (source == null || sj.l_2.p0(source)) {
            File file = translatedPage.file;
            // a file counts only when it exists and is not empty
            if ((file == null || !file.isFile() || file.length() <= 0L ? null : file) == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts from seven options in a fixed order and edits the copy: restricted removes entries,
     * withFollowUp and withInserted add them.
     */
    public static ArrayList buildReaderOptions(boolean withFollowUp, boolean withInserted, boolean restricted) {
        LeadingOption leading = LeadingOption.INSTANCE;
        AnchorOption anchor = AnchorOption.INSTANCE;
        ClosingOption closing = ClosingOption.INSTANCE;
        ReaderOption[] options = new ReaderOption[7];
        int fallbackIndex = 0;
        options[0] = leading;
        options[1] = SecondaryOption.INSTANCE;
        options[2] = CenterOption.INSTANCE;
        options[3] = MiddleOption.INSTANCE;
        options[4] = anchor;
        options[5] = LateOption.INSTANCE;
        options[6] = closing;
        // The list is a fresh ArrayList, so the add calls below do not affect the singletons'
        // backing list.
        ArrayList list = vi.m_2.A0(vi.l_2.Q(options));
        // Entries matching ReaderOptionFilter(12) are removed through vi.r_2.U; the later index
        // searches then fall back when the leading, anchor or closing option was among them.
        if (restricted) {
            vi.r_2.U(list, new ReaderOptionFilter(12), true);
        }
        // The follow-up entry goes right after leading, or at index 0 if leading was removed; a
        // restricted list never gets it.
        if (withFollowUp && !restricted) {
            int indexOf = list.indexOf(leading);
            list.add(indexOf < 0 ? 0 : indexOf + 1, FollowUpOption.INSTANCE);
        }
        // Runs after the follow-up insert, so the anchor index already accounts for it.
        if (withInserted) {
            // inserted before the anchor, else before the closing entry, else at the start
            int indexOf = list.indexOf(anchor);
            if (indexOf < 0) {
                int closingIndex = list.indexOf(closing);
                indexOf = closingIndex >= 0 ? closingIndex : fallbackIndex;
            }
            // Both adds use the same index, so InsertedLeadOption ends up before InsertedOption.
            // Example: unrestricted without follow-up, anchor is at 4 and the list becomes
            // leading, secondary, center, middle, inserted lead, inserted, anchor, late, closing.
            list.add(indexOf, InsertedOption.INSTANCE);
            list.add(indexOf, InsertedLeadOption.INSTANCE);
        }
        return list;
    }

    /**
     * Draws a box filled with state.background that reacts to taps, holding a column with the page
     * number above a divider line.
     */
    public static final void drawPageNumber(IconTintState state, long pointerKey, ij.e_2 onTap, k1.k composer, int changed) {
        k1.h0_2 composer2 = (k1.h0_2) composer;
        composer2.f0(-1184740404);
        // Bit pairs record the checks on state (4/2), pointerKey (32/16) and onTap (256/128) over
        // the caller's changed.
        int dirty = changed
                | (composer2.g(state) ? 4 : 2)
                | (composer2.f(pointerKey) ? 32 : 16)
                | (composer2.i(onTap) ? 256 : 128);
        // 0x93 selects bits 0, 1, 4 and 7; the body is skipped only when it equals 146, for
        // example changed 0 with all three checks false, giving 2|16|128 = 146.
        if (composer2.U(dirty & 1, (dirty & 0x93) != 146)) {
            e0.h0_2 fillModifier = h2_2.c;
            // The TapInputHandler is rebuilt when the pointerKey or onTap check came back true, or
            // when R() returned k1.j.a; a change in state alone keeps the old handler.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object key = net.fenriria.app.R();
            if (invalid != 0 || key == k1.j.a) {
                key = new TapInputHandler(0, pointerKey, onTap);
                composer2.o0(key);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) key;
            // The pointer handler is applied before the background, and the whole box is filled
            // through h2_2.c.
            a2.p_2 boxModifier = y.n_2.f(u2.f0_2.a(fillModifier, ui.q.a, handler), state.background, h2.f0_2.b);
            y2.o0_2 boxPolicy = e0.q.d(a2.b_2.e, false);
            int boxHash = Long.hashCode(composer2.T);
            k1.m1_2 boxLocals = composer2.m();
            a2.p_2 boxMaterialized = a2.a_2.c(boxModifier, composer2);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            // The box node is opened here and its policy, locals, hash and modifier are set in a
            // fixed order; the column below repeats the same steps inside it.
            composer2.h0();
            if (composer2.S) {
                composer2.l(nodeFactory);
            } else {
                composer2.r0();
            }
            a3.f_2 setPolicy = a3.h_2.f;
            k1.q.I(setPolicy, boxPolicy, composer2);
            a3.f_2 setLocals = a3.h_2.e;
            k1.q.I(setLocals, boxLocals, composer2);
            Integer boxHashKey = boxHash;
            a3.f_2 setHash = a3.h_2.g;
            k1.q.I(setHash, boxHashKey, composer2);
            a3.e_2 applyHash = a3.h_2.h;
            k1.q.E(composer2, applyHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, boxMaterialized, composer2);
            a2.e_2 horizontalAlignment = a2.b_2.n;
            // The column content has to be emitted between its h0 call and the q(true) calls that
            // end the method's body.
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, horizontalAlignment, composer2, 48);
            int columnHash = Long.hashCode(composer2.T);
            k1.m1_2 columnLocals = composer2.m();
            a2.m_2 modifier = a2.m_2.a;
            a2.p_2 columnMaterialized = a2.a_2.c(modifier, composer2);
            composer2.h0();
            if (composer2.S) {
                composer2.l(nodeFactory);
            } else {
                composer2.r0();
            }
            k1.q.I(setPolicy, columnPolicy, composer2);
            k1.q.I(setLocals, columnLocals, composer2);
            v9.a_2.t(columnHash, composer2, setHash, composer2, applyHash);
            k1.q.I(setModifier, columnMaterialized, composer2);
            // The number is drawn in the theme's text size with weight p3.k.g and color h2.v_2.c,
            // ignoring other state fields.
            String numberText = String.valueOf(state.number);
            p3.k fontWeight = p3.k.g;
            long textSize = ((j9_2) composer2.k(k9_2.b)).a.a.b;
            i9_2.b(numberText, null, h2.v_2.c, textSize, null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 196992, 0,
                    131026);
            // The divider follows the theme's divider color and sits under the number inside the
            // column.
            c5_2.b(Outlines.spacerThenWidth(modifier, 30, composer2, modifier, 0.25F), AppThemeKt.dividerColor((a1.z0_2) composer2.k(a1.a1_2.a)), 0L, composer2, 6, 12);
            // These two calls pair with the two h0 calls, the column's first and then the box's.
            composer2.q(true);
            composer2.q(true);
        } else {
            composer2.X();
        }
        // As in ReadingTranslateSettings, the scope gets a y6_2 holding this call's arguments,
        // whether or not the body ran.
        k1.s1_2 scope = composer2.u();
        if (scope != null) {
            scope.d = new y6_2(state, pointerKey, onTap, changed, 4);
        }
    }
}
