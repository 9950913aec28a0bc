package app.workdetail;

import app.actions.ActionBarRestart;
import app.archive.LocalLibraryViewModel;
import app.bookmark.ComposeBlockDispatcher;
import app.cards.DetailScreenContent;
import app.cards.SummaryCardContent;
import app.common.RestartLambda;
import app.components.DropdownContent;
import app.components.ResourceListContent;
import app.components.ShadowColorLambda;
import app.compose.NodeUpdater;
import app.di.KoinCompose;
import app.di.Scope;
import app.draw.Clip;
import app.effects.StyleLambda;
import app.filebrowser.ModifierUpdateLambda;
import app.filebrowser.RemoteLibraryViewModel;
import app.filebrowser.UiUtils;
import app.filebrowser.VolumeCardContent;
import app.font.FontWeight;
import app.foundation.Arrangements;
import app.foundation.BoxKt;
import app.foundation.ColumnMeasurePolicy;
import app.foundation.ColumnPolicies;
import app.foundation.FillModifier;
import app.foundation.HorizontalArrangement;
import app.foundation.LayoutWeight;
import app.foundation.PaddingValues;
import app.foundation.Paddings;
import app.foundation.RowMeasurePolicy;
import app.foundation.RowPolicies;
import app.foundation.RowScopeInstance;
import app.foundation.Sizes;
import app.foundation.SpacedArrangement;
import app.foundation.VerticalArrangement;
import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import app.function.Function3;
import app.graphics.Colors;
import app.graphics.Graphics;
import app.graphics.Painter;
import app.graphics.Shape;
import app.graphics.SolidColor;
import app.grid.FixedCells;
import app.grid.GridKt;
import app.home2.AppHomeState;
import app.icons.FilledIcons;
import app.icons.ShieldIconCache;
import app.inject.AppViewModel;
import app.bookmark2.BookDao;
import app.kt.Intrinsics;
import app.kt.PathBuilder;
import app.kt.Reflection;
import app.lambda.ComposableLambdas;
import app.lambda.ContentLambda;
import app.insets.Alignments;
import app.layout.ComposedModifierKt;
import app.layout.HorizontalAlignment;
import app.layout.MeasurePolicy;
import app.layout.Modifier;
import app.layout.ModifierCompanion;
import app.layout.VerticalAlignment;
import app.lazy.LazyColumnKt;
import app.lifecycle.CreationExtras;
import app.lifecycle.EmptyExtras;
import app.lifecycle.ViewModelOwners;
import app.links.OpenLinkAction;
import app.lists.CollectionUtils;
import app.lists.EmptyList;
import app.lists.IntIterator;
import app.lists.ListUtils;
import app.modifiers.ModifierExt;
import app.node.ComposableFactory;
import app.node.ComposeCallbackSetter;
import app.node.ComposeNodeHelper;
import app.node.ComposeNodeHolder;
import app.node.ComposeSetter;
import app.range.IntProgressionRange;
import app.range.IntRange;
import app.range.IntRangeIterator;
import app.res.Painters;
import app.resources.DocumentQueries;
import app.result.Failure;
import app.result.Results;
import app.rows.InfoRowRestart;
import app.rows.ShimmerBoxRestart;
import app.runtime.BoundCallback;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.ComposerUtils;
import app.runtime.CompositionContext;
import app.runtime.CompositionLocalKey;
import app.runtime.EmptyMarker;
import app.runtime.MutableState;
import app.runtime.RecomposeScopeImpl;
import app.scope.CoroutineBuilders;
import app.scope.CoroutineScope;
import app.shadow.BlurState;
import app.shadow.ShadowKt;
import app.shape.RoundedCornerShape;
import app.shape.Shapes;
import app.shimmer.Shimmer;
import app.tags.ChipRestart;
import app.text.CharsetHolder;
import app.text.StringUtils;
import app.text.StringsKt;
import app.dispatch.TextStyle;
import app.theme.AppColors;
import app.ui.ButtonColors;
import app.ui.ButtonDefaults;
import app.ui.ColorScheme;
import app.ui.ComposeLambdaHost;
import app.ui.ComposerHelper;
import app.ui.DetailContentLambda;
import app.ui.DispatchInvoker;
import app.ui.DropdownMenuKt;
import app.ui.IconKt;
import app.ui.LocalTypography;
import app.ui.Material3;
import app.ui.ScaffoldContentLambda;
import app.ui.ScaffoldKt;
import app.ui.ShapeProvider;
import app.ui.TextKt;
import app.ui.ThemeKeys;
import app.ui.Typography;
import app.ui.WorkSeriesLambda;
import app.unit.ShimmerState;
import app.unit.UiExtensions;
import app.util.Params;
import app.util.Preconditions;
import app.util.Unreachable;
import app.vector.ImageVector;
import app.vector.ImageVectorBuilder;
import app.vector.VectorKt;
import app.work.StarRatingRestart;
import app.work.WorkCatalogUiKt;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.reader2.ReaderViewModel;

import net.fenriria.app.R;

/**
 * Holds only static members, so callers use it without an instance. Each composable here takes a
 * Composer and a changed mask as its final arguments, except infoRow, which takes changed first;
 * the pure helpers can be called from any code.
 */
public abstract class WorkDetailKt {

    public static final int ZERO_A = 0;
    public static final int ZERO_B = 0;
    public static final int ZERO_C = 0;
    public static final int ZERO_D = 0;
    public static final int ZERO_E = 0;
    public static final int ZERO_X = 0;
    public static final int ZERO_Y = 0;
    public static final int ZERO_Z = 0;

    /**
     * Content lambdas built once, when the class loads, and shared by every composition. Each
     * pairs a dispatcher chosen by a small index with its own integer key; the third argument is
     * false for all of them. They are built from constants alone, so they capture nothing per
     * call, and any data they draw must reach them through their parameters.
     */
    public static final ContentLambda cachedLambda27 = new ContentLambda(new ComposeBlockDispatcher(27), 260697831, false);
    public static final ContentLambda cachedLambda28 = new ContentLambda(new ComposeBlockDispatcher(28), -1454900760, false);
    public static final ContentLambda cachedBlock0 = new ContentLambda(new WorkScreenLambdas(0), 2062661348, false);
    /**
     * cachedBlock1 is the content passed to the start-reading button in actionBar, so editing the
     * block built with index 1 changes that button's label area.
     */
    public static final ContentLambda cachedBlock1 = new ContentLambda(new WorkScreenLambdas(1), -808362944, false);
    public static final ContentLambda cachedBlock2 = new ContentLambda(new WorkScreenLambdas(2), -1239423017, false);
    public static final ContentLambda cachedBlock3 = new ContentLambda(new WorkScreenLambdas(3), -189810795, false);
    public static final ContentLambda cachedLambda29 = new ContentLambda(new ComposeBlockDispatcher(29), -346137967, false);
    public static final ContentLambda cachedBlock4 = new ContentLambda(new ComposeArgDispatcher((byte) 0, 0), -935454822, false);
    public static final ContentLambda cachedBlock5 = new ContentLambda(new ComposeArgDispatcher((byte) 0, 1), -1859674306, false);
    public static final ContentLambda cachedBlock6 = new ContentLambda(new ComposeArgDispatcher((byte) 0, 2), 669537138, false);
    public static final ContentLambda cachedBlock7 = new ContentLambda(new WorkScreenLambdas(4), -37476423, false);
    public static final ContentLambda cachedBlock8 = new ContentLambda(new WorkScreenLambdas(5), -524776784, false);
    public static final ContentLambda cachedBlock9 = new ContentLambda(new WorkScreenLambdas(6), -900610255, false);
    public static final ContentLambda cachedBlock10 = new ContentLambda(new WorkScreenLambdas(7), -1276443726, false);
    public static final ContentLambda cachedBlock11 = new ContentLambda(new WorkScreenLambdas(8), 1914227462, false);
    public static final ContentLambda cachedBlock12 = new ContentLambda(new WorkScreenLambdas(9), 401122353, false);
    public static final ContentLambda cachedBlock13 = new ContentLambda(new WorkScreenLambdas(10), 928137969, false);
    public static final ContentLambda cachedBlock14 = new ContentLambda(new WorkScreenLambdas(11), -1415963710, false);
    public static final ContentLambda cachedBlock15 = new ContentLambda(new WorkScreenLambdas(12), 1221895329, false);
    public static final ContentLambda cachedBlock16 = new ContentLambda(new WorkScreenLambdas(13), -1490492958, false);
    public static final ContentLambda cachedBlock17 = new ContentLambda(new WorkScreenLambdas(14), -1774153615, false);
    public static final ContentLambda cachedBlock18 = new ContentLambda(new WorkScreenLambdas(15), 117850280, false);
    public static final ContentLambda cachedBlock19 = new ContentLambda(new WorkScreenLambdas(16), -305915311, false);

    /**
     * Counts one catalog item as exactly one entry, so summing sizeOf over a list gives its
     * length; summarize relies on this for every category total. A null receiver throws from the
     * parameter check before the count is returned.
     */
    public static final int sizeOf(CatalogItem catalogItem) {
        Intrinsics.checkNotNullParameter(catalogItem, "<this>");
        catalogItem.getClass();
        return 1;
    }

    /**
     * Encodes the UTF-8 bytes of the id with Android Base64 flags 11, which is URL_SAFE (8) |
     * NO_WRAP (2) | NO_PADDING (1). The result uses '-' and '_' in place of '+' and '/', has no
     * line breaks and drops the trailing '=' characters; for example "ab" becomes "YWI" instead of
     * "YWI=". decodeWorkId is the reverse step, and a null workId throws from the parameter check.
     */
    public static final String encodeWorkId(String workId) {
        Intrinsics.checkNotNullParameter(workId, "workId");
        byte[] bytes = workId.getBytes(CharsetHolder.utf8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        String encoded = Base64.encodeToString(bytes, 11);
        Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(...)");
        return encoded;
    }

    /**
     * Answers whether a URL points at a catalog image host, which isKnownTorrentSite uses to
     * reject image links before checking the site. The host is extracted, lowercased, and tested
     * against two fixed host patterns; anything that cannot be parsed answers false.
     */
    public static final boolean isCatalogImageUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Object parsed;
        try {
            // Trims first so stray leading or trailing whitespace cannot become part of the host.
            // A string without an authority, such as a bare path, gives a null host and so a false
            // result further down.
            String host = Uri.parse(StringUtils.trim(url).toString()).getHost();
            if (host != null) {
                host = host.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(host, "toLowerCase(...)");
            } else {
                host = null;
            }
            parsed = host;
        } catch (Throwable error) {
            // Any throwable from parsing or lowercasing is passed to e_2.k; when that yields a
            // Failure it is turned into null on the next step, so malformed input answers false
            // instead of propagating the error.
            parsed = com.bumptech.glide.e_2.k(error);
        }
        if (parsed instanceof Failure) {
            parsed = null;
        }
        String host = (String) parsed;
        if (host == null) {
            return false;
        }
        // Both tests run case-sensitively on the host that was already lowercased with
        // Locale.ROOT, so a mixed-case host still matches. The first pattern matches anywhere
        // inside the host, the second only as its suffix.
        return StringUtils.contains(host, "catalog-img", false)
                || StringsKt.endsWith(host, "pivlite-img.work", false);
    }

    /**
     * Classifies a link as a direct torrent download. The checks run in a fixed order: empty and
     * magnet links are ruled out first, then the path suffix and two query markers are tested, and
     * anything else is false.
     */
    public static final boolean isTorrentUrl(String text) {
        String url = Params.requireParam(text, "url", text);
        // An empty string and any link starting with "magnet:", compared ignoring case so
        // "MAGNET:" counts too, answer false and never reach the download tests below.
        if (url.length() == 0 || StringsKt.startsWith(url, "magnet:", true)) {
            return false;
        }
        // The suffix test looks only at the text before the first '?', so a query cannot hide the
        // extension. Example: "…/file.TORRENT?x=1" cuts to "…/file.TORRENT", which ends with
        // ".torrent" ignoring case, so the result is true. The two contains checks accept the
        // kind=download marker either plain or percent-encoded, %3D being '='.
        if (StringsKt.endsWith(StringUtils.substringBefore(url, '?'), ".torrent", true)
                || StringUtils.contains(url, "kind=download", true)
                || StringUtils.contains(url, "kind%3Ddownload", true)) {
            return true;
        }
        return false;
    }

    /**
     * Starts the continue-reading flow for a source string. A null or blank source completes at
     * once through onSuccess; otherwise a ReadingLauncherJob is launched in the given scope and
     * receives every collaborator and callback passed here.
     */
    public static final void launchContinueReading(
            CoroutineScope scope,
            Context context,
            String readingSource,
            BookDao bookDao,
            AppViewModel appViewModel,
            LocalLibraryViewModel localLibraryViewModel,
            RemoteLibraryViewModel remoteLibraryViewModel,
            ReaderViewModel readerViewModel,
            AppHomeState appHomeState,
            String continueTitle,
            String continueSubtitle,
            Function0 onSuccess,
            Function1 onError,
            Function0 onStart,
            Function0 onFinish) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bookDao, "bookDao");
        Intrinsics.checkNotNullParameter(appViewModel, "appViewModel");
        Intrinsics.checkNotNullParameter(localLibraryViewModel, "localLibraryViewModel");
        Intrinsics.checkNotNullParameter(remoteLibraryViewModel, "remoteLibraryViewModel");
        Intrinsics.checkNotNullParameter(readerViewModel, "readerViewModel");
        Intrinsics.checkNotNullParameter(appHomeState, "appHomeState");
        Intrinsics.checkNotNullParameter(continueTitle, "continueTitle");
        Intrinsics.checkNotNullParameter(continueSubtitle, "continueSubtitle");
        String trimmed;
        if (readingSource != null) {
            trimmed = StringUtils.trim(readingSource).toString();
        } else {
            trimmed = null;
        }
        String source = trimmed;
        if (source == null) {
            source = "";
        }
        // Blank input short-circuits: onSuccess runs synchronously on the calling thread and no
        // coroutine starts, so in that case onStart, onFinish and onError are not invoked from
        // here.
        if (source.length() == 0) {
            onSuccess.invoke();
            return;
        }
        // The job receives the trimmed source rather than the raw readingSource, together with
        // scope itself, the three view models, the DAO, the home state, both texts and all four
        // callbacks; their calling order is decided inside the job.
        CoroutineBuilders.launch(scope, null, new ReadingLauncherJob(
                context, source, onSuccess, remoteLibraryViewModel, appViewModel,
                localLibraryViewModel, scope, readerViewModel, appHomeState,
                onStart, onFinish, onError, continueTitle, continueSubtitle, bookDao, null), 3);
    }

    /**
     * Answers whether a link is a torrent download served from one of two recognised sites. It
     * builds on isTorrentUrl and isCatalogImageUrl, so changes to either of them change what
     * reaches the host test.
     */
    public static final boolean isKnownTorrentSite(String text) {
        String url = Params.requireParam(text, "url", text);
        // Order matters: only URLs that pass isTorrentUrl and are not catalog image links get a
        // host check, so a magnet link or an image host returns false here without being parsed.
        if (!isTorrentUrl(url) || isCatalogImageUrl(url)) {
            return false;
        }
        Object parsed;
        try {
            // Unlike isCatalogImageUrl, the URL is parsed without trimming first. The host is
            // lowercased with Locale.ROOT so the outcome does not depend on the device language,
            // where a locale-sensitive lowercase could change letters such as a dotted or dotless
            // i.
            String host = Uri.parse(url).getHost();
            if (host != null) {
                host = host.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(host, "toLowerCase(...)");
            } else {
                host = null;
            }
            parsed = host;
        } catch (Throwable error) {
            parsed = com.bumptech.glide.e_2.k(error);
        }
        if (parsed instanceof Failure) {
            parsed = null;
        }
        String host = (String) parsed;
        // One site pattern is tested as a host suffix and the other as a substring; a null host,
        // from a missing authority or a failed parse, gives false.
        return host != null && (StringsKt.endsWith(host, "nyaa.si", false)
                || StringUtils.contains(host, "torrentkitty", false));
    }

    public static final ExternalResourceLink resolveLink(CatalogItem catalogItem) {
        Intrinsics.checkNotNullParameter(catalogItem, "<this>");
        catalogItem.getClass();
        if (readNonBlank(catalogItem) != null) {
            throw null;
        }
        return null;
    }

    public static final String readNonBlank(CatalogItem catalogItem) {
        Intrinsics.checkNotNullParameter(catalogItem, "<this>");
        catalogItem.getClass();
        String text = null;
        String normalized = StringUtils.trim(text).toString();
        if (normalized.length() > 0) {
            return normalized;
        }
        return null;
    }

    /**
     * Produces the list of volumes to show for a work. Three cases are tried in order: the DTO's
     * explicit volumes, then volumes synthesised from volumeCount, then an empty list.
     */
    public static final List buildVolumeList(WorkDetailDto dto) {
        Intrinsics.checkNotNullParameter(dto, "<this>");
        List volumes = dto.volumes;
        String coverUrl = dto.getCoverUrl();
        // A blank work cover is normalised to null here, so an empty or whitespace-only string is
        // never copied into volumes as if it were a cover.
        if (coverUrl == null || StringUtils.isBlank(coverUrl)) {
            coverUrl = null;
        }
        // An explicit volume list wins over volumeCount. Only volumes whose own cover is null or
        // blank are rebuilt through withCoverUrl with the work cover, which may itself be null;
        // volumes with a cover keep it. The new list keeps the input order and length, and the
        // capacity is taken from the source collection with 10 as the fallback size.
        if (!volumes.isEmpty()) {
            ArrayList mapped = new ArrayList(CollectionUtils.collectionSizeOrDefault(volumes, 10));
            Iterator iterator = volumes.iterator();
            while (iterator.hasNext()) {
                WorkVolumeDto volume = (WorkVolumeDto) iterator.next();
                String volumeCoverUrl = volume.getCoverUrl();
                if (volumeCoverUrl == null || StringUtils.isBlank(volumeCoverUrl)) {
                    volume = WorkVolumeDto.withCoverUrl(volume, coverUrl);
                }
                mapped.add(volume);
            }
            return mapped;
        }
        // Fallback when the DTO lists no volumes: one entry is synthesised for each number from 1
        // to volumeCount inclusive. Example: volumeCount 3 gives three entries numbered 1, 2 and
        // 3, each labelled by volumeLabel from its number and the two affix strings, and all
        // sharing the work cover.
        Integer volumeCount = dto.getVolumeCount();
        if (volumeCount != null) {
            int count = volumeCount;
            if (count > 0) {
                IntRange indices = new IntProgressionRange(1, count, 1);
                ArrayList mapped = new ArrayList(CollectionUtils.collectionSizeOrDefault(indices, 10));
                Iterator iterator = indices.iterator();
                while (((IntRangeIterator) iterator).hasNext) {
                    int index = ((IntIterator) iterator).nextInt();
                    mapped.add(new WorkVolumeDto(null, Integer.valueOf(index), ComposerHelper.volumeLabel(index, "第", "卷"),
                            ComposerHelper.volumeLabel(index, "第", "卷"), coverUrl, 33));
                }
                return mapped;
            }
        }
        // No listed volumes and a null, zero or negative volumeCount return the same
        // EmptyList.INSTANCE object on every such call.
        return EmptyList.INSTANCE;
    }

    /**
     * Maps a category to its icon by ordinal. Ordinals 0 and 4 share one icon, 1 to 3 each have
     * their own, and any other ordinal throws b0_2; a null category fails inside ordinal().
     * resourceCategoryCard repeats this mapping inline, so a change here must be made there as
     * well.
     */
    public static final ImageVector categoryIcon(ResourceCategory category) {
        int ordinal = category.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return com.facebook.imagepipeline.nativecode.c_2.A();
            }
            if (ordinal == 2) {
                return com.bumptech.glide.e_2.r();
            }
            if (ordinal == 3) {
                return com.facebook.imagepipeline.nativecode.b_2.z();
            }
            if (ordinal != 4) {
                throw new androidx.fragment.app.b0_2();
            }
        }
        return com.bumptech.glide.h_2.u();
    }

    /**
     * Resolves the localised label for a category while composing; it needs the Composer because
     * every branch reads its string through buildTextAndRestore under its own group key. Ordinal 0
     * gives the all-tab label and 1 to 4 the BT, cloud, online and other labels, while any other
     * ordinal throws from noBranchMatched. categoryTabs and categoryStat call it;
     * resourceCategoryCard keeps its own copy of the same switch.
     */
    public static final String categoryLabel(ResourceCategory category, Composer composer) {
        int ordinal = category.ordinal();
        String buildTextAndRestore;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            throw ComposerHelper.noBranchMatched((ComposerImpl) composer, 1592791435, false);
                        }
                        buildTextAndRestore = UiUtils.buildTextAndRestore((ComposerImpl) composer, 1592800348, R.string.work_resource_center_other, composer, false);
                    } else {
                        buildTextAndRestore = UiUtils.buildTextAndRestore((ComposerImpl) composer, 1592797693, R.string.work_resource_center_online, composer, false);
                    }
                } else {
                    buildTextAndRestore = UiUtils.buildTextAndRestore((ComposerImpl) composer, 1592795036, R.string.work_resource_center_cloud, composer, false);
                }
            } else {
                buildTextAndRestore = UiUtils.buildTextAndRestore((ComposerImpl) composer, 1592792505, R.string.work_resource_center_bt, composer, false);
            }
        } else {
            buildTextAndRestore = UiUtils.buildTextAndRestore((ComposerImpl) composer, 1592802903, R.string.work_resource_tab_all, composer, false);
        }
        return buildTextAndRestore;
    }

    /**
     * Turns a sync timestamp in epoch milliseconds into a relative label read during composition.
     * The whole function runs inside one replaceable group, and each exit closes that group before
     * returning.
     */
    public static final String formatSyncedAgo(Long syncedAt, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(385746124);
        String buildTextAndRestoreState;
        // A null or non-positive timestamp skips the time arithmetic entirely and falls through to
        // the not-synced label at the end.
        if (syncedAt != null) {
            long ts = syncedAt;
            if (ts > 0) {
                // Each branch opens and closes its own keyed group, including the empty pairs, so
                // the sequence of group keys differs between the paths through this function; keep
                // these calls, in this order, when changing the branches.
                impl.startReplaceableGroup(-1569516522);
                impl.endReplaceableGroup(false);
                // The difference is clamped at zero, so a timestamp slightly in the future, for
                // example from clock skew, reads as just now instead of producing a negative
                // count.
                long delta = Math.max(0L, System.currentTimeMillis() - ts);
                // TimeUnit conversions truncate toward zero. Examples: 59 999 ms gives 0 minutes
                // and the just-now text; 150 minutes is not below 60, so hours is computed as 2
                // and the hours text shows 2; 47 hours gives 1 and the days text.
                long minutes = TimeUnit.MILLISECONDS.toMinutes(delta);
                if (minutes < 1) {
                    buildTextAndRestoreState = UiUtils.buildTextAndRestoreState(impl, -1569370636, R.string.work_resource_center_time_just_now, impl, false);
                } else {
                    impl.startReplaceableGroup(-1569307210);
                    impl.endReplaceableGroup(false);
                    if (minutes < 60) {
                        impl.startReplaceableGroup(-1569281976);
                        buildTextAndRestoreState = DocumentQueries.stringWithArgs(R.string.work_resource_center_time_minutes_ago, new Object[]{minutes}, impl);
                        impl.endReplaceableGroup(false);
                    } else {
                        impl.startReplaceableGroup(-1569207018);
                        impl.endReplaceableGroup(false);
                        long hours = TimeUnit.MILLISECONDS.toHours(delta);
                        if (hours < 24) {
                            impl.startReplaceableGroup(-1569131316);
                            buildTextAndRestoreState = DocumentQueries.stringWithArgs(R.string.work_resource_center_time_hours_ago, new Object[]{hours}, impl);
                            impl.endReplaceableGroup(false);
                        } else {
                            impl.startReplaceableGroup(-1569060202);
                            impl.endReplaceableGroup(false);
                            buildTextAndRestoreState = DocumentQueries.stringWithArgs(R.string.work_resource_center_time_days_ago, new Object[]{TimeUnit.MILLISECONDS.toDays(delta)}, impl);
                        }
                    }
                }
                // Closes the outer group opened at the start; the not-synced path below closes it
                // as well, so both exits leave the groups balanced.
                impl.endReplaceableGroup(false);
                return buildTextAndRestoreState;
            }
        }
        buildTextAndRestoreState = UiUtils.buildTextAndRestoreState(impl, -1569592441, R.string.work_resource_center_not_synced, impl, false);
        impl.endReplaceableGroup(false);
        return buildTextAndRestoreState;
    }

    /**
     * Reports whether the author's other works are incomplete. It answers false when the author
     * section is unavailable and the author name is blank, or when the counted number of other
     * works is zero or below; it answers true when works are counted but the list is empty, or
     * when any listed work has a null or blank cover. Example: a count of 3 with two listed works,
     * one lacking a cover, gives true.
     */
    public static final boolean hasMissingLinks(WorkDetailDto dto) {
        Intrinsics.checkNotNullParameter(dto, "<this>");
        if (!dto.isAuthorWorksAvailable()) {
            String author = dto.author;
            if (author == null || StringUtils.isBlank(author)) {
                return false;
            }
        }
        if (dto.getAuthorOtherWorksCount() <= 0) {
            return false;
        }
        if (dto.getAuthorOtherWorks().isEmpty()) {
            return true;
        }
        List links = dto.getAuthorOtherWorks();
        if (links != null && links.isEmpty()) {
            return false;
        }
        Iterator iterator = links.iterator();
        while (iterator.hasNext()) {
            String coverUrl = ((AuthorWorkDto) iterator.next()).getCoverUrl();
            if (coverUrl == null || StringUtils.isBlank(coverUrl)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the tint and background pair for a category. Ordinals 0 and 4 both get the OTHER
     * pair, matching how categoryIcon shares an icon between them, 1 to 3 get their own pairs, and
     * any other ordinal throws b0_2.
     */
    public static final ResourceCategoryStyle categoryColors(ResourceCategory category) {
        Intrinsics.checkNotNullParameter(category, "<this>");
        int ordinal = category.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return new ResourceCategoryStyle(WorkDetailColors.BT_TINT, WorkDetailColors.BT_BACKGROUND);
            }
            if (ordinal == 2) {
                return new ResourceCategoryStyle(WorkDetailColors.CLOUD_TINT, WorkDetailColors.CLOUD_BACKGROUND);
            }
            if (ordinal == 3) {
                return new ResourceCategoryStyle(WorkDetailColors.ONLINE_TINT, WorkDetailColors.ONLINE_BACKGROUND);
            }
            if (ordinal != 4) {
                throw new androidx.fragment.app.b0_2();
            }
        }
        return new ResourceCategoryStyle(WorkDetailColors.OTHER_TINT, WorkDetailColors.OTHER_BACKGROUND);
    }

    /**
     * Builds the per-category counts that label the tabs in categoryTabs and feed resourceList.
     * allCount is the number of items returned by emptyVolumes, because sizeOf counts every item
     * as one.
     */
    public static final ResourceCategoryCounts summarize(WorkExternalResourcesDto dto) {
        Intrinsics.checkNotNullParameter(dto, "<this>");
        Iterable groups = dto.groups;
        ArrayList items = emptyVolumes(dto);
        int allCount = 0;
        for (Object item : items) {
            allCount += sizeOf((CatalogItem) item);
        }
        ArrayList btItems = new ArrayList<>();
        for (Object item : items) {
            ((CatalogItem) item).getClass();
            ResourceCategory category = ResourceCategory.BT;
        }
        int btCount = 0;
        for (Object item : btItems) {
            btCount += sizeOf((CatalogItem) item);
        }
        ArrayList cloudItems = new ArrayList<>();
        for (Object item : items) {
            ((CatalogItem) item).getClass();
            ResourceCategory category = ResourceCategory.CLOUD;
        }
        int cloudCount = 0;
        for (Object item : cloudItems) {
            cloudCount += sizeOf((CatalogItem) item);
        }
        ArrayList onlineItems = new ArrayList<>();
        for (Object item : items) {
            ((CatalogItem) item).getClass();
            ResourceCategory category = ResourceCategory.ONLINE;
        }
        int onlineCount = 0;
        for (Object item : onlineItems) {
            onlineCount += sizeOf((CatalogItem) item);
        }
        ArrayList otherItems = new ArrayList<>();
        for (Object item : items) {
            ((CatalogItem) item).getClass();
            ResourceCategory category = ResourceCategory.OTHER;
        }
        int otherCount = 0;
        for (Object item : otherItems) {
            otherCount += sizeOf((CatalogItem) item);
        }
        ResourceCategoryCounts counts = new ResourceCategoryCounts(allCount, btCount, cloudCount, onlineCount, otherCount);
        // When nothing was counted the DTO's totalCount is used instead, clamped so a negative
        // total becomes zero. Example: no items and totalCount 7 give (7, 0, 0, 0, 0), putting
        // everything under the all tab; totalCount -2 clamps to 0 and the all-zero counts built
        // above are returned.
        if (allCount <= 0) {
            Iterator itemsIterator = groups.iterator();
            if (itemsIterator.hasNext()) {
                throw Unreachable.fromIterator(itemsIterator);
            }
            Iterator allIterator = groups.iterator();
            if (allIterator.hasNext()) {
                throw Unreachable.fromIterator(allIterator);
            }
            Iterator onlineIterator = groups.iterator();
            if (onlineIterator.hasNext()) {
                throw Unreachable.fromIterator(onlineIterator);
            }
            int fallback = dto.getTotalCount();
            if (fallback < 0) {
                fallback = 0;
            }
            if (fallback > 0) {
                return new ResourceCategoryCounts(fallback, 0, 0, 0, 0);
            }
        }
        return counts;
    }

    /**
     * Returns a newly allocated ArrayList on every call, empty when dto.groups has no elements.
     * resourceList remembers the result for each resources value, and summarize counts it.
     */
    public static final ArrayList emptyVolumes(WorkExternalResourcesDto dto) {
        Intrinsics.checkNotNullParameter(dto, "<this>");
        ArrayList volumes = new ArrayList();
        Iterator iterator = dto.groups.iterator();
        if (!iterator.hasNext()) {
            return volumes;
        }
        throw Unreachable.fromIterator(iterator);
    }

    /**
     * Builds the screen palette from the colour scheme in the composition, so it can only be
     * called while composing and is read again on each run of the calling function. Dark mode
     * picks the DARK_ variants and light mode the LIGHT_ ones; both accent colours are the same in
     * either mode, and the fourth colour is the dark background in dark mode but a separate
     * alternate surface in light mode. The constructor arguments are positional, so their order
     * must match WorkDetailPalette.
     */
    public static final WorkDetailPalette currentColors(Composer composer) {
        CompositionLocalKey compositionLocal = ThemeKeys.colorScheme;
        ComposerImpl impl = (ComposerImpl) composer;
        boolean isDark = ((ColorScheme) impl.consume(compositionLocal)).isDark();
        return new WorkDetailPalette(
                isDark ? AppColors.DARK_BACKGROUND : AppColors.LIGHT_BACKGROUND,
                isDark ? AppColors.DARK_SURFACE : AppColors.LIGHT_SURFACE,
                isDark ? AppColors.DARK_BORDER : AppColors.LIGHT_BORDER,
                isDark ? AppColors.DARK_BACKGROUND : AppColors.LIGHT_SURFACE_ALT,
                AppColors.ACCENT,
                AppColors.ACCENT_SECONDARY,
                isDark ? AppColors.DARK_PRIMARY_TEXT : AppColors.LIGHT_PRIMARY_TEXT,
                isDark ? AppColors.DARK_MUTED : AppColors.LIGHT_MUTED,
                isDark ? AppColors.DARK_SECONDARY_TEXT : AppColors.LIGHT_SECONDARY_TEXT,
                isDark ? AppColors.DARK_DIVIDER : AppColors.LIGHT_DIVIDER);
    }

    /**
     * Builds the navigation route for a work by delegating to workDetailRoute with null as its
     * second argument; a null workId throws before the call is made.
     */
    public static String workDetailRouteFor(String workId) {
        Intrinsics.checkNotNullParameter(workId, "workId");
        return WorkCatalogUiKt.workDetailRoute(workId, null);
    }

    /**
     * Draws one tappable category card, 108 dp wide: a header row with a tinted icon box and a
     * chevron, then the category label, the line count in large bold text, and a status row whose
     * dot colour and text depend on lineCount. Colours come from currentColors and categoryColors.
     */
    public static final void resourceCategoryCard(ResourceCategory category, int lineCount, Function0 onClick, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(711306988);
        // Change bits use three bits per parameter: lineCount sits in slot 1 (32 changed, 16 same)
        // and onClick in slot 2 (256 or 128, compared by instance). category is not compared here,
        // so its slot holds only what the caller's changed value supplies.
        int dirty = changed | (impl.changedInt(lineCount) ? 32 : 16) | (impl.changedInstance(onClick) ? 256 : 128);
        // 0x93 keeps bit 0 plus the 'same' bit of slots 0 to 2. The masked value equals 146 = 2 +
        // 16 + 128 only when bit 0 is clear and every slot carries its 'same' bit, and only then
        // is the body skipped. If lineCount goes from 3 to 4, slot 1 carries 32 instead of 16 and
        // the body runs.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            WorkDetailPalette palette = currentColors(impl);
            ResourceCategoryStyle style = categoryColors(category);
            int ordinal = category.ordinal();
            String label;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                throw ComposerHelper.noBranchMatched(impl, -2069746578, false);
                            }
                            label = UiUtils.buildTextAndRestoreState(impl, -2069737665, R.string.work_resource_center_other, impl, false);
                        } else {
                            label = UiUtils.buildTextAndRestoreState(impl, -2069740320, R.string.work_resource_center_online, impl, false);
                        }
                    } else {
                        label = UiUtils.buildTextAndRestoreState(impl, -2069742977, R.string.work_resource_center_cloud, impl, false);
                    }
                } else {
                    label = UiUtils.buildTextAndRestoreState(impl, -2069745508, R.string.work_resource_center_bt, impl, false);
                }
            } else {
                label = UiUtils.buildTextAndRestoreState(impl, -2069735110, R.string.work_resource_tab_all, impl, false);
            }
            // Modifier chain for the card: fixed width, clip to a 14 dp rounded shape, a 1 dp
            // border in the palette border colour, the surface background, the click handler, and
            // finally 10 by 12 dp inner padding, so the padding sits inside the clickable,
            // bordered area.
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier widthModifier = Sizes.width(companion, 108);
            float cornerRadius = 14;
            Modifier bordered = ModifierExt.border(Clip.clip(widthModifier, Shapes.roundedCorner(cornerRadius)), 1, palette.border, Shapes.roundedCorner(cornerRadius));
            long surface = palette.surface;
            Shape rectangle = Graphics.RECTANGLE_SHAPE;
            Modifier cardModifier = Paddings.padding(ModifierExt.clickable(ModifierExt.background(bordered, surface, rectangle), false, null, onClick, 15), 10, 12);
            // Every layout node in this class is emitted the same way: take the measure policy,
            // the compound key hash, the composition context and the materialised modifier, start
            // a reusable node, create or reuse it, apply the setters, emit the children, and close
            // it with endReplaceableGroup(true).
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, impl, 0);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap = impl.getCompositionContext();
            Modifier materialized = ComposedModifierKt.materialize(cardModifier, impl);
            ComposeNodeHolder.companion.getClass();
            ComposableFactory constructor = ComposeNodeHelper.constructor;
            impl.startReusableNode();
            // While inserting, a fresh node is created from constructor; on later runs the
            // existing node is reused and only the setters below update it.
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            // Properties are applied in a fixed sequence: measure policy, composition locals,
            // compound key hash, modifier. The nested nodes below follow the same sequence through
            // NodeUpdater.setCompositeKeyHash.
            ComposeSetter setMeasurePolicy = ComposeNodeHelper.setMeasurePolicy;
            ComposerUtils.set(setMeasurePolicy, columnPolicy, impl);
            ComposeSetter setLocals = ComposeNodeHelper.setLocals;
            ComposerUtils.set(setLocals, localMap, impl);
            Integer hashValue = keyHash;
            ComposeSetter setHash = ComposeNodeHelper.setCompositeKeyHash;
            ComposerUtils.set(setHash, hashValue, impl);
            ComposeCallbackSetter applyHash = ComposeNodeHelper.applyKeyHash;
            ComposerUtils.updateNode(impl, applyHash);
            ComposeSetter setModifier = ComposeNodeHelper.setModifier;
            ComposerUtils.set(setModifier, materialized, impl);
            Modifier fullWidth = Sizes.fillMaxWidth(companion, 1.0F);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            HorizontalArrangement start = Arrangements.START;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, impl, 48);
            int keyHash1 = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap1 = impl.getCompositionContext();
            Modifier materialized1 = ComposedModifierKt.materialize(fullWidth, impl);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(setMeasurePolicy, rowPolicy, impl);
            ComposerUtils.set(setLocals, localMap1, impl);
            NodeUpdater.setCompositeKeyHash(keyHash1, impl, setHash, impl, applyHash);
            ComposerUtils.set(setModifier, materialized1, impl);
            // The 28 dp icon box is clipped to an 8 dp corner and filled with the category
            // background; smallRadius, 8, is reused below as the height of the spacer under the
            // header row, so changing it alters both.
            Modifier iconBoxSize = Sizes.size(companion, 28);
            float smallRadius = 8;
            Modifier iconBox = ModifierExt.background(Clip.clip(iconBoxSize, Shapes.roundedCorner(smallRadius)), style.background, rectangle);
            MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.CENTER, false);
            int keyHash2 = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap2 = impl.getCompositionContext();
            Modifier materialized2 = ComposedModifierKt.materialize(iconBox, impl);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(setMeasurePolicy, boxPolicy, impl);
            ComposerUtils.set(setLocals, localMap2, impl);
            NodeUpdater.setCompositeKeyHash(keyHash2, impl, setHash, impl, applyHash);
            ComposerUtils.set(setModifier, materialized2, impl);
            // Same ordinal-to-icon mapping as categoryIcon written out inline, with ordinals 0 and
            // 4 sharing one icon; keep the two mappings in step.
            int categoryOrdinal = category.ordinal();
            ImageVector icon;
            if (categoryOrdinal != 0) {
                if (categoryOrdinal == 1) {
                    icon = com.facebook.imagepipeline.nativecode.c_2.A();
                } else if (categoryOrdinal == 2) {
                    icon = com.bumptech.glide.e_2.r();
                } else if (categoryOrdinal == 3) {
                    icon = com.facebook.imagepipeline.nativecode.b_2.z();
                } else {
                    if (categoryOrdinal != 4) {
                        throw new androidx.fragment.app.b0_2();
                    }
                    icon = com.bumptech.glide.h_2.u();
                }
            } else {
                icon = com.bumptech.glide.h_2.u();
            }
            long tint = style.tint;
            float iconSize = 16;
            IconKt.icon(icon, null, Sizes.size(companion, iconSize), tint, impl, 432, 0);
            // Closes the icon box node. The later closes end the header row and then the outer
            // column, in the reverse order of opening.
            impl.endReplaceableGroup(true);
            // The weight guard compares constants and passes for 1.0; it would throw only if the
            // literal weight were edited to zero or below.
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // A weight-1 spacer takes all remaining width in the header row, which pushes the
            // chevron to the row's end.
            Paddings.spacer(new LayoutWeight(1.0F, true), impl);
            ImageVector chevron = com.bumptech.glide.f_2.p();
            long secondaryText = palette.secondaryText;
            IconKt.icon(chevron, null, Sizes.size(companion, iconSize), secondaryText, impl, 432, 0);
            impl.endReplaceableGroup(true);
            Paddings.spacer(Sizes.height(companion, smallRadius), impl);
            CompositionLocalKey typographyKey = LocalTypography.current;
            TextStyle bodySmall = ((Typography) impl.consume(typographyKey)).bodySmall;
            TextKt.text(label, null, palette.secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, bodySmall, impl, 0, 3072, 57338);
            // lineCount is formatted into the lines string resource; the same number also feeds
            // the availability text and decides the dot colour further down.
            String linesText = DocumentQueries.stringWithArgs(R.string.work_resource_center_lines, new Object[]{lineCount}, impl);
            TextStyle headline = ((Typography) impl.consume(typographyKey)).headlineSmall;
            FontWeight bold = FontWeight.BOLD;
            // The headline style is copied with 22 sp size and bold weight; the trailing integer
            // passed to copy is forwarded as given.
            TextStyle linesStyle = TextStyle.copy(headline, 0L, UiExtensions.sp(22), bold, null, 0L, 0L, null, null, 16777209);
            TextKt.text(linesText, null, style.tint, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, linesStyle, impl, 0, 0, 65530);
            float dotSize = 6;
            Paddings.spacer(Sizes.height(companion, dotSize), impl);
            RowMeasurePolicy statusPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, impl, 48);
            int keyHash3 = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap3 = impl.getCompositionContext();
            Modifier materialized3 = ComposedModifierKt.materialize(companion, impl);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(setMeasurePolicy, statusPolicy, impl);
            ComposerUtils.set(setLocals, localMap3, impl);
            NodeUpdater.setCompositeKeyHash(keyHash3, impl, setHash, impl, applyHash);
            ComposerUtils.set(setModifier, materialized3, impl);
            Modifier dot = Clip.clip(Sizes.size(companion, dotSize), Shapes.CIRCLE);
            long dotColor;
            // Dot colour: a fixed colour when at least one line exists, the muted secondary text
            // colour when lineCount is zero or negative.
            if (lineCount > 0) {
                dotColor = Graphics.color(4280468830L);
            } else {
                dotColor = palette.secondaryText;
            }
            BoxKt.box(ModifierExt.background(dot, dotColor, rectangle), impl, 0);
            Paddings.spacer(Sizes.width(companion, 4), impl);
            String availableText = DocumentQueries.stringWithArgs(R.string.work_resource_center_available, new Object[]{lineCount}, impl);
            TextStyle availableStyle = ((Typography) impl.consume(typographyKey)).bodySmall;
            TextKt.text(availableText, null, palette.secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, availableStyle, impl, 0, 0, 65530);
            // These two closes end the status row and then the outer column; dropping either one
            // would leave the node structure unbalanced.
            impl.endReplaceableGroup(true);
            impl.endReplaceableGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when one is needed. The block stored on it captures
        // the same arguments and the caller's original changed value, not the computed dirty;
        // DispatchInvoker is shared with other functions here, which pass different trailing
        // numbers.
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new DispatchInvoker(category, lineCount, onClick, changed, 10);
        }
    }

    /**
     * Draws a compact vertical statistic for one category: a 48 dp tinted circle holding a 22 dp
     * icon, the category label, and the count in bold text coloured with the category tint.
     */
    public static final void categoryStat(ResourceCategory category, int count, Modifier modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(648523885);
        // count sits in slot 1 and modifier in slot 2. category is not compared, so a different
        // category with the same count and modifier re-runs the body only if the caller's changed
        // bits mark it.
        int dirty = changed | (impl.changedInt(count) ? 32 : 16) | (impl.changed(modifier) ? 256 : 128);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ResourceCategoryStyle style = categoryColors(category);
            HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, centerHorizontally, impl, 48);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap = impl.getCompositionContext();
            Modifier materialized = ComposedModifierKt.materialize(modifier, impl);
            ComposeNodeHolder.companion.getClass();
            ComposableFactory constructor = ComposeNodeHelper.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeSetter setMeasurePolicy = ComposeNodeHelper.setMeasurePolicy;
            ComposerUtils.set(setMeasurePolicy, columnPolicy, impl);
            ComposeSetter setLocals = ComposeNodeHelper.setLocals;
            ComposerUtils.set(setLocals, localMap, impl);
            Integer hashValue = keyHash;
            ComposeSetter setHash = ComposeNodeHelper.setCompositeKeyHash;
            ComposerUtils.set(setHash, hashValue, impl);
            ComposeCallbackSetter applyHash = ComposeNodeHelper.applyKeyHash;
            ComposerUtils.updateNode(impl, applyHash);
            ComposeSetter setModifier = ComposeNodeHelper.setModifier;
            ComposerUtils.set(setModifier, materialized, impl);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The circle is a 48 dp square clipped to Shapes.CIRCLE and then filled with the
            // category background; clipping before background is what keeps the fill round.
            Modifier iconBox = ModifierExt.background(Clip.clip(Sizes.size(companion, 48), Shapes.CIRCLE), style.background, Graphics.RECTANGLE_SHAPE);
            MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.CENTER, false);
            int keyHash1 = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap1 = impl.getCompositionContext();
            Modifier materialized1 = ComposedModifierKt.materialize(iconBox, impl);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(setMeasurePolicy, boxPolicy, impl);
            ComposerUtils.set(setLocals, localMap1, impl);
            NodeUpdater.setCompositeKeyHash(keyHash1, impl, setHash, impl, applyHash);
            ComposerUtils.set(setModifier, materialized1, impl);
            ImageVector icon = categoryIcon(category);
            long tint = style.tint;
            IconKt.icon(icon, null, Sizes.size(companion, 22), tint, impl, 432, 0);
            impl.endReplaceableGroup(true);
            Paddings.spacer(Sizes.height(companion, 6), impl);
            // Label text comes from categoryLabel and uses the scheme's onSurface colour; the
            // count text is String.valueOf(count), so 0 shows as "0" rather than being hidden.
            String label = categoryLabel(category, impl);
            CompositionLocalKey typographyKey = LocalTypography.current;
            TextStyle bodySmall = ((Typography) impl.consume(typographyKey)).bodySmall;
            TextKt.text(label, null, ((ColorScheme) impl.consume(ThemeKeys.colorScheme)).getOnSurface(), 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    bodySmall, impl, 0, 3120, 55290);
            String countText = String.valueOf(count);
            TextStyle countStyle = TextStyle.copy(((Typography) impl.consume(typographyKey)).titleMedium, 0L, 0L, FontWeight.BOLD, null, 0L, 0L, null, null, 16777211);
            TextKt.text(countText, null, style.tint, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle, impl, 0, 0, 65530);
            impl.endReplaceableGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new DispatchInvoker(category, count, modifier, changed, 11);
        }
    }

    /**
     * Draws the horizontally scrollable row of five category tabs, each showing its label and
     * count; the selected one is styled with the accent colour and a bar underneath. A tap reports
     * the tab's category through onSelect.
     */
    public static final void categoryTabs(ResourceCategoryCounts counts, ResourceCategory selected, Function1 onSelect, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-198067864);
        // Slots: counts in slot 0 (4 or 2), selected in slot 1 compared by its ordinal, onSelect
        // in slot 2 compared by instance; the body is skipped only on the 146 pattern, as in
        // resourceCategoryCard.
        int dirty = changed | (impl.changed(counts) ? 4 : 2) | (impl.changedInt(selected.ordinal()) ? 32 : 16) | (impl.changedInstance(onSelect) ? 256 : 128);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            WorkDetailPalette palette = currentColors(impl);
            long accent = palette.accent;
            // Tabs appear in this fixed order regardless of counts, so a category with count 0
            // still gets a tab.
            Iterable categories = ListUtils.listOf(new ResourceCategory[]{ResourceCategory.ALL, ResourceCategory.BT, ResourceCategory.CLOUD, ResourceCategory.ONLINE, ResourceCategory.OTHER});
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // fillMaxWidth plus a horizontal scroll state remembered in this composition lets the
            // row scroll when the labels are wider than the screen; indicatorGap, 4, is reused as
            // the row's vertical padding.
            Modifier scrollRow = ModifierExt.scroll(Sizes.fillMaxWidth(companion, 1.0F), ModifierExt.rememberScrollState(impl), false);
            float indicatorGap = 4;
            Modifier rowModifier = Paddings.padding(scrollRow, 16, indicatorGap);
            float spacing = 8;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(spacing), Alignments.TOP, impl, 6);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap = impl.getCompositionContext();
            Modifier materialized = ComposedModifierKt.materialize(rowModifier, impl);
            ComposeNodeHolder.companion.getClass();
            ComposableFactory constructor = ComposeNodeHelper.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(ComposeNodeHelper.setMeasurePolicy, rowPolicy, impl);
            ComposerUtils.set(ComposeNodeHelper.setLocals, localMap, impl);
            Integer hashValue = keyHash;
            ComposerUtils.set(ComposeNodeHelper.setCompositeKeyHash, hashValue, impl);
            ComposerUtils.updateNode(impl, ComposeNodeHelper.applyKeyHash);
            ComposerUtils.set(ComposeNodeHelper.setModifier, materialized, impl);
            // The group around the loop keeps each tab's remembered callback in a positional slot:
            // the tab at position i reads the slot written by the tab at position i, which holds
            // because the list order is fixed.
            impl.startReplaceableGroup(334009172);
            for (ResourceCategory category : (Iterable<ResourceCategory>) categories) {
                int isSelected;
                if (category == selected) {
                    isSelected = 1;
                } else {
                    isSelected = 0;
                }
                // counts.getClass() throws on a null counts before the switch; the switch then
                // reads the field that matches the ordinal, and an ordinal outside 0 to 4 throws
                // b0_2.
                counts.getClass();
                Intrinsics.checkNotNullParameter(category, "category");
                int ordinal = category.ordinal();
                int count;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    throw new androidx.fragment.app.b0_2();
                                }
                                count = counts.other;
                            } else {
                                count = counts.online;
                            }
                        } else {
                            count = counts.cloud;
                        }
                    } else {
                        count = counts.bt;
                    }
                } else {
                    count = counts.all;
                }
                // The label and count are joined with one space. Example: a label L and a count of
                // 12 give "L 12".
                String tabText = categoryLabel(category, impl) + " " + count;
                Modifier tabShape = Clip.clip(companion, Shapes.roundedCorner(spacing));
                // The click callback binds onSelect to this tab's category. It is rebuilt when the
                // onSelect slot reports changed, which is 0x380 bits equal to 256, or when
                // changedInt on the ordinal reports a difference; otherwise the stored callback is
                // reused, which keeps the clickable modifier unchanged between runs.
                boolean invalid = (dirty & 0x380) == 256 | impl.changedInt(category.ordinal());
                Object remembered = impl.rememberedValue();
                if (invalid || remembered == ComposerEmpty.EMPTY) {
                    remembered = new BoundCallback(onSelect, category, 10);
                    impl.updateRememberedValue(remembered);
                }
                Modifier tabModifier = Paddings.padding(ModifierExt.clickable(tabShape, false, null, (Function0) remembered, 15), 10, spacing);
                HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
                ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, centerHorizontally, impl, 48);
                int keyHash1 = Long.hashCode(impl.compoundKeyHash);
                CompositionContext localMap1 = impl.getCompositionContext();
                Modifier materialized1 = ComposedModifierKt.materialize(tabModifier, impl);
                ComposeNodeHolder.companion.getClass();
                ComposableFactory constructor1 = ComposeNodeHelper.constructor;
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(constructor1);
                } else {
                    impl.useNode();
                }
                ComposerUtils.set(ComposeNodeHelper.setMeasurePolicy, columnPolicy, impl);
                ComposerUtils.set(ComposeNodeHelper.setLocals, localMap1, impl);
                Integer hashValue1 = keyHash1;
                ComposerUtils.set(ComposeNodeHelper.setCompositeKeyHash, hashValue1, impl);
                ComposerUtils.updateNode(impl, ComposeNodeHelper.applyKeyHash);
                ComposerUtils.set(ComposeNodeHelper.setModifier, materialized1, impl);
                // The selected tab uses the accent colour and semi-bold weight; the others use the
                // secondary text colour and normal weight.
                TextKt.text(tabText, null, isSelected != 0 ? accent : palette.secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle.copy(((Typography) impl.consume(LocalTypography.current)).bodyMedium, 0L, 0L, isSelected != 0 ? FontWeight.SEMI_BOLD : FontWeight.NORMAL, null, 0L, 0L, null, null,
                        16777211), impl, 0, 0, 65530);
                // Only the selected tab draws a 4 dp gap and a 24 by 2 dp accent bar with a 999
                // corner radius, the same radius tagChip and labelChip use for their pill shapes.
                // The empty group in the other branch gives both branches their own group key.
                if (isSelected != 0) {
                    impl.startReplaceableGroup(-2018729096);
                    Paddings.spacer(Sizes.height(companion, indicatorGap), impl);
                    BoxKt.box(ModifierExt.background(Clip.clip(Sizes.width(Sizes.height(companion, 2), 24), Shapes.roundedCorner(999)), accent, Graphics.RECTANGLE_SHAPE), impl, 0);
                    impl.endReplaceableGroup(false);
                } else {
                    impl.startReplaceableGroup(-2018364877);
                    impl.endReplaceableGroup(false);
                }
                impl.endReplaceableGroup(true);
            }
            impl.endReplaceableGroup(false);
            impl.endReplaceableGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block captures counts, selected, onSelect and the caller's changed
            // value; RestartLambda is shared with other functions here, which pass different
            // trailing numbers.
            scope.block = new RestartLambda(counts, selected, onSelect, changed, 17);
        }
    }

    /**
     * Draws the sort row: an icon button that opens a dropdown menu, a flexible spacer, a fixed
     * latest-first label, and a divider beneath the row. Whether the menu is open is kept in state
     * remembered by this function.
     */
    public static final void sortBar(Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1470728764);
        // There are no compared parameters, so the second argument to shouldExecute is simply
        // whether the caller's changed value is non-zero.
        if (impl.shouldExecute(changed & 1, changed != 0)) {
            WorkDetailPalette palette = currentColors(impl);
            // The open or closed state of the menu starts as false and is remembered under this
            // position in the composition, so it survives later runs of this function but not its
            // removal from the composition.
            Object remembered = impl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (remembered == empty) {
                remembered = ComposerUtils.mutableStateOf(Boolean.FALSE);
                impl.updateRememberedValue(remembered);
            }
            MutableState menuExpanded = (MutableState) remembered;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier rowModifier = Paddings.padding(Sizes.fillMaxWidth(companion, 1.0F), 16, 8);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerVertically, impl, 48);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap = impl.getCompositionContext();
            Modifier materialized = ComposedModifierKt.materialize(rowModifier, impl);
            ComposeNodeHolder.companion.getClass();
            ComposableFactory constructor = ComposeNodeHelper.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeSetter setMeasurePolicy = ComposeNodeHelper.setMeasurePolicy;
            ComposerUtils.set(setMeasurePolicy, rowPolicy, impl);
            ComposeSetter setLocals = ComposeNodeHelper.setLocals;
            ComposerUtils.set(setLocals, localMap, impl);
            Integer hashValue = keyHash;
            ComposeSetter setHash = ComposeNodeHelper.setCompositeKeyHash;
            ComposerUtils.set(setHash, hashValue, impl);
            ComposeCallbackSetter applyHash = ComposeNodeHelper.applyKeyHash;
            ComposerUtils.updateNode(impl, applyHash);
            ComposeSetter setModifier = ComposeNodeHelper.setModifier;
            ComposerUtils.set(setModifier, materialized, impl);
            MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.TOP_START, false);
            int keyHash1 = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap1 = impl.getCompositionContext();
            Modifier materialized1 = ComposedModifierKt.materialize(companion, impl);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(setMeasurePolicy, boxPolicy, impl);
            ComposerUtils.set(setLocals, localMap1, impl);
            NodeUpdater.setCompositeKeyHash(keyHash1, impl, setHash, impl, applyHash);
            ComposerUtils.set(setModifier, materialized1, impl);
            // The open and close callbacks are remembered without keys, so they are built once and
            // keep pointing at the same menuExpanded state; they differ only in the trailing
            // number passed to MenuToggle.
            Object openMenu = impl.rememberedValue();
            if (openMenu == empty) {
                openMenu = new MenuToggle(menuExpanded, 12);
                impl.updateRememberedValue(openMenu);
            }
            // The icon button and the dropdown sit in the same top-start box, and the dropdown's
            // expanded flag is read from the same state that the callbacks write.
            Material3.iconButton((Function0) openMenu, null, false, null, ComposableLambdas.remember(1944124213, new SortButtonContent(palette, 0), impl), impl, 805306374,
                    510);
            boolean expanded = (Boolean) menuExpanded.getValue();
            Object closeMenu = impl.rememberedValue();
            if (closeMenu == empty) {
                closeMenu = new MenuToggle(menuExpanded, 13);
                impl.updateRememberedValue(closeMenu);
            }
            // The menu content also receives menuExpanded, so the items have access to the same
            // state as the button and the dismiss callback.
            DropdownMenuKt.dropdownMenu(expanded, (Function0) closeMenu, null, 0L, null, null, ComposableLambdas.remember(-2109924033, new DropdownContent(menuExpanded, 12), impl),
                    impl, 1572912, 60);
            impl.endReplaceableGroup(true);
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            Paddings.spacer(new LayoutWeight(1.0F, true), impl);
            // The label is a fixed string resource; no sort state is read here, so it shows the
            // same text whatever the menu does.
            String sortLabel = DocumentQueries.string(impl, R.string.work_resource_sort_latest);
            TextStyle bodySmall = ((Typography) impl.consume(LocalTypography.current)).bodySmall;
            TextKt.text(sortLabel, null, palette.secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, impl, 0, 0, 65530);
            impl.endReplaceableGroup(true);
            // The divider is emitted after the row is closed, so it is a sibling placed after the
            // row rather than a child inside it, and it uses the palette border colour.
            Material3.divider(null, palette.border, 0.0F, 0.0F, impl, 0, 13);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block only needs changed, because this function has no other parameters.
            scope.block = new ComposeArgDispatcher(changed);
        }
    }

    /**
     * Draws a full-width tip banner: a shield icon, a weighted column with a title and body text,
     * and a trailing chevron, all on an accent-tinted rounded background.
     */
    public static final void usageTip(Modifier modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-2035132331);
        if (impl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            WorkDetailPalette palette = currentColors(impl);
            Modifier fullWidth = Sizes.fillMaxWidth(modifier, 1.0F);
            float radius = 12;
            // The background is the accent colour at 8% alpha, clipped to a 12 dp corner. radius,
            // 12, is also reused as the vertical padding, so changing it changes both; the
            // horizontal padding is 14 dp.
            Modifier tipModifier = Paddings.padding(ModifierExt.background(Clip.clip(fullWidth, Shapes.roundedCorner(radius)), Colors.withAlpha(palette.accent, 0.08F), Graphics.RECTANGLE_SHAPE), 14, radius);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerVertically, impl, 48);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap = impl.getCompositionContext();
            Modifier materialized = ComposedModifierKt.materialize(tipModifier, impl);
            ComposeNodeHolder.companion.getClass();
            ComposableFactory constructor = ComposeNodeHelper.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeSetter setMeasurePolicy = ComposeNodeHelper.setMeasurePolicy;
            ComposerUtils.set(setMeasurePolicy, rowPolicy, impl);
            ComposeSetter setLocals = ComposeNodeHelper.setLocals;
            ComposerUtils.set(setLocals, localMap, impl);
            Integer hashValue = keyHash;
            ComposeSetter setHash = ComposeNodeHelper.setCompositeKeyHash;
            ComposerUtils.set(setHash, hashValue, impl);
            ComposeCallbackSetter applyHash = ComposeNodeHelper.applyKeyHash;
            ComposerUtils.updateNode(impl, applyHash);
            ComposeSetter setModifier = ComposeNodeHelper.setModifier;
            ComposerUtils.set(setModifier, materialized, impl);
            // The shield vector is built on the first call and stored in the shared static
            // ShieldIconCache.value; later calls, from any composition, reuse that instance
            // instead of rebuilding the path.
            ImageVector shield = ShieldIconCache.value;
            if (shield == null) {
                // A 24 by 24 dp image over a 24 by 24 viewport, so the path coordinates below map
                // one to one onto dp. The path is filled with solid black.
                ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Shield", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorKt.DEFAULT_FILL_TYPE;
                SolidColor fill = new SolidColor(Colors.BLACK);
                PathBuilder path = new PathBuilder();
                // The path holds two closed subpaths, an outer outline and, after the second
                // moveTo, an inner one; both go into the vector as a single path with the default
                // fill type.
                path.moveTo(12.0F, 2.0F);
                path.lineTo(4.0F, 5.0F);
                path.verticalLineToRelative(6.09F);
                path.curveToRelative(0.0F, 5.05F, 3.41F, 9.76F, 8.0F, 10.91F);
                path.curveToRelative(4.59F, -1.15F, 8.0F, -5.86F, 8.0F, -10.91F);
                path.verticalLineTo(5.0F);
                path.lineTo(12.0F, 2.0F);
                path.close();
                path.moveTo(18.0F, 11.09F);
                path.curveToRelative(0.0F, 4.0F, -2.55F, 7.7F, -6.0F, 8.83F);
                path.curveToRelative(-3.45F, -1.13F, -6.0F, -4.82F, -6.0F, -8.83F);
                path.verticalLineToRelative(-4.7F);
                path.lineToRelative(6.0F, -2.25F);
                path.lineToRelative(6.0F, 2.25F);
                path.verticalLineTo(11.09F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                shield = builder.build();
                ShieldIconCache.value = shield;
            }
            long accent = palette.accent;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            IconKt.icon(shield, null, Sizes.size(companion, 20), accent, impl, 432, 0);
            Paddings.spacer(Sizes.width(companion, 10), impl);
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The text column takes weight 1, so it fills the width left between the icon, the 10
            // dp spacer and the trailing chevron.
            LayoutWeight weight = new LayoutWeight(1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, impl, 0);
            int keyHash1 = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap1 = impl.getCompositionContext();
            Modifier materialized1 = ComposedModifierKt.materialize(weight, impl);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(setMeasurePolicy, columnPolicy, impl);
            ComposerUtils.set(setLocals, localMap1, impl);
            NodeUpdater.setCompositeKeyHash(keyHash1, impl, setHash, impl, applyHash);
            ComposerUtils.set(setModifier, materialized1, impl);
            String title = DocumentQueries.string(impl, R.string.work_resource_usage_tip_title);
            CompositionLocalKey typographyKey = LocalTypography.current;
            TextStyle titleStyle = TextStyle.copy(((Typography) impl.consume(typographyKey)).bodyMedium, 0L, 0L, FontWeight.SEMI_BOLD, null, 0L, 0L, null, null, 16777211);
            TextKt.text(title, null, ((ColorScheme) impl.consume(ThemeKeys.colorScheme)).getOnSurface(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, impl, 0, 0, 65530);
            String body = DocumentQueries.string(impl, R.string.work_resource_usage_tip_body);
            TextStyle bodySmall = ((Typography) impl.consume(typographyKey)).bodySmall;
            TextKt.text(body, null, palette.secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, impl, 0, 0, 65530);
            // Closes the text column; the close after the chevron ends the banner row.
            impl.endReplaceableGroup(true);
            ImageVector chevron = com.bumptech.glide.f_2.p();
            long secondaryText = palette.secondaryText;
            IconKt.icon(chevron, null, Sizes.size(companion, 18), secondaryText, impl, 432, 0);
            impl.endReplaceableGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block captures modifier and changed; ModifierUpdateLambda is shared with
            // other functions here, which pass different trailing numbers.
            scope.block = new ModifierUpdateLambda(modifier, changed, 8);
        }
    }

    /**
     * Draws one clickable card for another work by the same author; star ratings are derived here
     * from the work's rating and passed to the card content with the work, index and label.
     */
    public static final void authorWorkCard(AuthorWorkDto work, int index, String label, Function0 onClick, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-894916383);
        // Four compared slots: work 0, index 1, label 2 and onClick 3, the last by instance; 0x493
        // keeps bit 0 plus their 'same' bits, so the body is skipped only when the masked value
        // equals 1170 = 2 + 16 + 128 + 1024.
        int dirty = changed | (impl.changed(work) ? 4 : 2) | (impl.changedInt(index) ? 32 : 16) | (impl.changed(label) ? 256 : 128) | (impl.changedInstance(onClick) ? 2048 : 1024);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Double rating = work.getRating();
            double ratingValue;
            Float stars;
            // The rating is on a 10-point scale; stars show half of it, clamped to 0..5.
            if (rating != null && !((ratingValue = rating) <= 0.0)) {
                // Example: a rating of 7.4 gives 3.7f stars, and 11.0 gives 5.5, clamped to 5f. A
                // null, zero or negative rating leaves stars null, so the content receives no star
                // value.
                stars = (float) com.bumptech.glide.g_2.c(ratingValue / 2.0, 0.0, 5.0);
            } else {
                stars = null;
            }
            // The whole card is clickable at full width, with a 16 dp rounded shape and the
            // scheme's surface colour; the content lambda is remembered under its key and rebuilt
            // from the current work, index, label and stars.
            Material3.card(ModifierExt.clickable(Sizes.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), false, null, onClick, 15), Shapes.roundedCorner(16),
                    ((ColorScheme) impl.consume(ThemeKeys.colorScheme)).getSurface(), 4, ComposableLambdas.remember(1983740676, new DetailContentLambda(work, index, label, stars, 11), impl), impl,
                    1769472, 24);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block reuses the DetailContentLambda class with a different constructor,
            // capturing onClick and changed instead of the stars.
            scope.block = new DetailContentLambda(work, index, label, onClick, changed);
        }
    }

    /**
     * Shows placeholder cells while the works grid loads: a two-column lazy grid whose cells are
     * drawn by SkeletonGridContent with a shimmer effect.
     */
    public static final void workSkeletonGrid(Modifier modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(2116250516);
        if (impl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The shimmer is remembered here and handed to every cell, so all placeholders animate
            // from one shared state.
            Shimmer shimmer = ShimmerState.remember(impl);
            long baseColor = Colors.withAlpha(((ColorScheme) impl.consume(ThemeKeys.colorScheme)).getOnSurfaceVariant(), 0.08F);
            FixedCells columns = new FixedCells(2);
            float largeSpacing = 12;
            PaddingValues contentPadding = new PaddingValues(largeSpacing, 8, largeSpacing, 24);
            SpacedArrangement smallArrangement = Arrangements.spacedBy(10);
            SpacedArrangement largeArrangement = Arrangements.spacedBy(largeSpacing);
            // The cell content is rebuilt only when the base colour or the shimmer changes;
            // variant 0 distinguishes these cells from volumeSkeletonGrid's variant 1.
            boolean invalid = impl.changedLong(baseColor) | impl.changed(shimmer);
            Object content = impl.rememberedValue();
            if (invalid || content == ComposerEmpty.EMPTY) {
                content = new SkeletonGridContent(baseColor, shimmer, 0);
                impl.updateRememberedValue(content);
            }
            // Padding is 12 dp at the sides, 8 dp at the top and 24 dp at the bottom; the 12 dp
            // arrangement is passed before the 10 dp one, so swapping them swaps the two gaps.
            GridKt.lazyVerticalGrid(columns, modifier, null, contentPadding, largeArrangement, smallArrangement, null, false, null, (Function1) content, impl, 1769520, 916);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierUpdateLambda(modifier, changed, 6);
        }
    }

    /**
     * Draws a label on the left and a value pushed to the right edge. Unlike the other composables
     * here, changed is the first parameter, and the restart block preserves that order.
     */
    public static final void infoRow(int changed, String label, String value, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-237173152);
        int dirty = changed | (impl.changed(label) ? 4 : 2) | (impl.changed(value) ? 32 : 16);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Modifier fullWidth = Sizes.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, Alignments.TOP, impl, 0);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap = impl.getCompositionContext();
            Modifier materialized = ComposedModifierKt.materialize(fullWidth, impl);
            ComposeNodeHolder.companion.getClass();
            ComposableFactory constructor = ComposeNodeHelper.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(ComposeNodeHelper.setMeasurePolicy, rowPolicy, impl);
            ComposerUtils.set(ComposeNodeHelper.setLocals, localMap, impl);
            Integer hashValue = keyHash;
            ComposerUtils.set(ComposeNodeHelper.setCompositeKeyHash, hashValue, impl);
            ComposerUtils.updateNode(impl, ComposeNodeHelper.applyKeyHash);
            ComposerUtils.set(ComposeNodeHelper.setModifier, materialized, impl);
            CompositionLocalKey typographyKey = LocalTypography.current;
            TextStyle bodySmall = ((Typography) impl.consume(typographyKey)).bodySmall;
            CompositionLocalKey colorSchemeKey = ThemeKeys.colorScheme;
            // dirty & 0xe forwards label's slot 0 bits unchanged as the text's first slot, so the
            // text can skip when the label has not changed. The label is drawn at 55% alpha.
            TextKt.text(label, null, Colors.withAlpha(((ColorScheme) impl.consume(colorSchemeKey)).getOnSurfaceVariant(), 0.55F), 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, bodySmall, impl, dirty & 0xe, 0, 65530);
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            Paddings.spacer(new LayoutWeight(1.0F, true), impl);
            TextStyle valueStyle = ((Typography) impl.consume(typographyKey)).bodySmall;
            // dirty >> 3 & 0xe moves value's slot 1 bits into slot 0 for the second text. Example:
            // value changed puts 32 in dirty; 32 >> 3 is 4, and 4 & 0xe is 4, the 'changed' code
            // for slot 0. The value is drawn at 85% alpha.
            TextKt.text(value, null, Colors.withAlpha(((ColorScheme) impl.consume(colorSchemeKey)).getOnSurfaceVariant(), 0.85F), 0L, null, null, 0L, null, null, 0L, 2, false,
                    1, 0, null, valueStyle, impl, dirty >> 3 & 0xe, 3120, 55290);
            impl.endReplaceableGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block captures changed first, then label and value, matching this
            // function's parameter order.
            scope.block = new InfoRowRestart(changed, 2, label, value);
        }
    }

    /**
     * Hosts the work list screen: it resolves a WorkListViewModel unless the caller passes one,
     * collects its state, starts loading for workId, and shows the content in a full-size scaffold
     * on the palette background.
     */
    public static final void workListScreen(AppHomeState appHomeState, String workId, WorkListViewModel viewModel, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(appHomeState, "appHomeState");
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(568516001);
        // 0x80 is ORed into the viewModel slot without any comparison, and it is cleared again
        // through ~0x380 once defaults have been handled.
        int dirty = changed | (impl.changed(appHomeState) ? 4 : 2) | (impl.changed(workId) ? 32 : 16) | 0x80;
        WorkListViewModel resolvedViewModel;
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            impl.startDefaults();
            int dirtyAfterDefaults;
            // When the caller marks bit 0 and defaults are still valid, the default-evaluation
            // group is skipped and the viewModel argument is used as given; otherwise a view model
            // is resolved below.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                dirtyAfterDefaults = dirty & ~0x380;
                resolvedViewModel = viewModel;
            } else {
                // The owner comes from the composition; without one the screen cannot get a view
                // model and throws IllegalStateException with the message below.
                androidx.lifecycle.f1_2 owner = ViewModelOwners.current(impl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                Scope koinScope = KoinCompose.currentScope(owner, impl);
                // Owners that are androidx.lifecycle.k supply their own default creation extras;
                // any other owner gets EmptyExtras.INSTANCE.
                CreationExtras extras = owner instanceof androidx.lifecycle.k
                        ? ((androidx.lifecycle.k) owner).getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
                resolvedViewModel = (WorkListViewModel) com.facebook.imagepipeline.nativecode.b_2.M(Reflection.getOrCreateKotlinClass(WorkListViewModel.class), owner, koinScope, extras, impl);
                dirtyAfterDefaults = dirty & ~0x380;
            }
            impl.endDefaults();
            // The state flow is collected as composition state, so a new value re-runs whatever
            // reads it inside the scaffold content.
            MutableState state = ComposerUtils.collectAsState(resolvedViewModel.state, impl);
            WorkDetailPalette palette = currentColors(impl);
            // The load effect is rebuilt when the resolved view model is a different instance or
            // when the workId slot reports changed, which is 0x70 bits equal to 32.
            boolean invalid = impl.changedInstance(resolvedViewModel) | (dirtyAfterDefaults & 0x70) == 32;
            Object effect = impl.rememberedValue();
            if (invalid || effect == ComposerEmpty.EMPTY) {
                effect = new androidx.lifecycle.r_2(resolvedViewModel, workId, null, 16);
                impl.updateRememberedValue(effect);
            }
            // The effect is keyed on workId, so a new id restarts it, while the same id keeps the
            // running one.
            ComposerUtils.launchedEffect((Function2) effect, workId, impl);
            ScaffoldKt.scaffold(Sizes.FILL_MAX_SIZE, null, null, null, null, null, 0, false, null, 0.0F, 0L, 0L, 0L, palette.background, 0L,
                    ComposableLambdas.remember(203386275, new ScaffoldContentLambda(appHomeState, state, palette, 15), impl), impl, 6, 12582912, 98302);
        } else {
            impl.skipToGroupEnd();
            // On the skip path nothing is resolved, and the restart block receives the viewModel
            // argument as passed.
            resolvedViewModel = viewModel;
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(appHomeState, workId, resolvedViewModel, changed, 14);
        }
    }

    /**
     * Draws five star glyphs for a rating on a 0 to 5 scale; a star is filled when the rating
     * reaches it fully or partly, and outlined otherwise.
     */
    public static final void starRating(float rating, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1558359750);
        int dirty = (impl.changedFloat(rating) ? 4 : 2) | changed;
        if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerVertically, impl, 48);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap = impl.getCompositionContext();
            Modifier materialized = ComposedModifierKt.materialize(ModifierCompanion.INSTANCE, impl);
            ComposeNodeHolder.companion.getClass();
            ComposableFactory constructor = ComposeNodeHelper.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(ComposeNodeHelper.setMeasurePolicy, rowPolicy, impl);
            ComposerUtils.set(ComposeNodeHelper.setLocals, localMap, impl);
            Integer hashValue = keyHash;
            ComposerUtils.set(ComposeNodeHelper.setCompositeKeyHash, hashValue, impl);
            ComposerUtils.updateNode(impl, ComposeNodeHelper.applyKeyHash);
            ComposerUtils.set(ComposeNodeHelper.setModifier, materialized, impl);
            impl.startReplaceableGroup(1389616153);
            int next;
            // Star i covers the span from i to i+1. Example: rating 3.5 fills stars 0 to 2 because
            // 3.5 >= 1, 2 and 3; star 3 fails 3.5 >= 4 but passes 3.5 > 3, so it is half; star 4
            // fails both and is empty. A rating of 0 or below gives five empty stars.
            for (int star = 0; star < 5; star = next) {
                next = star + 1;
                int full;
                if (rating >= next) {
                    full = 1;
                } else {
                    full = 0;
                }
                int half;
                if (full == 0 && rating > star) {
                    half = 1;
                } else {
                    half = 0;
                }
                // Full and half stars use the same filled glyph and the same colour, so a half
                // star looks exactly like a full one; only empty stars switch to the outlined
                // glyph and the second colour.
                String symbol = "\u2605";
                if (full == 0 && half == 0) {
                    symbol = "\u2606";
                }
                TextKt.text(symbol, null, Graphics.color(full == 0 && half == 0 ? 4290624957L : 4294940672L), 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, ((Typography) impl.consume(LocalTypography.current)).bodyMedium, impl, 0, 0, 65530);
            }
            // Closes the group around the loop before the row node; the loop's five iterations
            // emit a fixed number of text nodes, so the group's contents have the same shape on
            // every run.
            impl.endReplaceableGroup(false);
            impl.endReplaceableGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block captures rating and changed; the trailing 1 is passed to
            // StarRatingRestart as given.
            scope.block = new StarRatingRestart(rating, changed, 1);
        }
    }

    /**
     * Draws a pill-shaped tag: the text in the primary colour at 85% alpha over a primary
     * background at 8% alpha. labelChip draws the same chip and differs only in its restart block.
     */
    public static final void tagChip(String text, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1046153878);
        int dirty = changed | (impl.changed(text) ? 4 : 2);
        if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            RoundedCornerShape pill = Shapes.roundedCorner(999);
            Modifier clipped = Clip.clip(ModifierCompanion.INSTANCE, pill);
            CompositionLocalKey colorSchemeKey = ThemeKeys.colorScheme;
            // The order is clip, then background, then padding, so the tinted pill includes the 8
            // by 3 dp padding around the text.
            Modifier chipModifier = Paddings.padding(ModifierExt.background(clipped, Colors.withAlpha(((ColorScheme) impl.consume(colorSchemeKey)).getPrimary(), 0.08F), Graphics.RECTANGLE_SHAPE), 8, 3);
            TextStyle bodySmall = ((Typography) impl.consume(LocalTypography.current)).bodySmall;
            // The chip modifier is passed to the text itself, so no extra container node is
            // emitted; dirty & 0xe forwards text's slot bits to the text call.
            TextKt.text(text, chipModifier, Colors.withAlpha(((ColorScheme) impl.consume(colorSchemeKey)).getPrimary(), 0.85F), 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, bodySmall, impl, dirty & 0xe, 0, 65528);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ChipRestart(text, changed, 13);
        }
    }

    /**
     * Draws one action as an icon over a small label, both in the same tint, inside a clickable,
     * rounded column. icon, painter and tint are optional: the defaults mask marks which were
     * omitted, and an icon takes precedence over a painter.
     */
    public static final void actionItem(String label, Function0 onClick, Modifier modifier, ImageVector icon, Painter painter, long tint, Composer composer, int changed, int defaults) {
        Painter painterValue = painter;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1611472172);
        int dirty;
        // A slot is compared here only when the caller's changed value has no bits for it; caller
        // bits that are already set are trusted as they are.
        if ((changed & 6) == 0) {
            dirty = (impl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(modifier) ? 256 : 128;
        }
        // defaults bit 8 marks icon as omitted, 0x10 the painter and 0x20 the tint. An omitted
        // icon or painter has its slot forced to 0xc00 or 0x6000 instead of being compared.
        int iconDefault = defaults & 8;
        ImageVector iconValue;
        if (iconDefault != 0) {
            dirty |= 0xc00;
            iconValue = icon;
        } else if ((changed & 0xc00) == 0) {
            iconValue = icon;
            dirty |= impl.changed(icon) ? 2048 : 1024;
        } else {
            iconValue = icon;
        }
        int painterDefault = defaults & 0x10;
        if (painterDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            // Bit 0x8000 of changed switches the painter check to an instance comparison;
            // actionBar sets it for the share item.
            dirty |= ((0x8000 & changed) == 0 ? impl.changed(painter) : impl.changedInstance(painter)) ? 16384 : 8192;
        }
        // A defaulted tint is never compared, and its slot gets the 65536 code; otherwise
        // changedLong decides between 131072 and 65536.
        if ((0x30000 & changed) == 0) {
            int tintBits;
            if ((defaults & 0x20) == 0 && impl.changedLong(tint)) {
                tintBits = 131072;
            } else {
                tintBits = 65536;
            }
            dirty |= tintBits;
        }
        // 0x12493 keeps bit 0 plus the 'same' bits of all six slots; the body is skipped only when
        // the masked value equals 74898 = 2 + 16 + 128 + 1024 + 8192 + 65536.
        if (impl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            impl.startDefaults();
            // On the skip-defaults path the arguments stay as passed, but a defaulted tint still
            // has its slot bits cleared so that they are not forwarded below.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
            } else {
                // Omitted icon and painter become null; an omitted tint becomes the scheme's
                // onSurfaceVariant and its slot bits are cleared through ~0x70000.
                if (iconDefault != 0) {
                    iconValue = null;
                }
                if (painterDefault != 0) {
                    painterValue = null;
                }
                if ((defaults & 0x20) != 0) {
                    tint = ((ColorScheme) impl.consume(ThemeKeys.colorScheme)).getOnSurfaceVariant();
                    dirty &= ~0x70000;
                }
            }
            impl.endDefaults();
            // The caller's modifier, such as a row weight, comes first, then a 12 dp clip, the
            // click handler, and 2 by 4 dp padding; spacing, 2, is also the gap between icon and
            // label.
            Modifier clickableModifier = ModifierExt.clickable(Clip.clip(modifier, Shapes.roundedCorner(12)), false, null, onClick, 15);
            float spacing = 2;
            Modifier paddedModifier = Paddings.padding(clickableModifier, spacing, 4);
            HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.CENTER, centerHorizontally, impl, 54);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap = impl.getCompositionContext();
            Modifier materialized = ComposedModifierKt.materialize(paddedModifier, impl);
            ComposeNodeHolder.companion.getClass();
            ComposableFactory constructor = ComposeNodeHelper.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(ComposeNodeHelper.setMeasurePolicy, columnPolicy, impl);
            ComposerUtils.set(ComposeNodeHelper.setLocals, localMap, impl);
            Integer hashValue = keyHash;
            ComposerUtils.set(ComposeNodeHelper.setCompositeKeyHash, hashValue, impl);
            ComposerUtils.updateNode(impl, ComposeNodeHelper.applyKeyHash);
            ComposerUtils.set(ComposeNodeHelper.setModifier, materialized, impl);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The icon wins when both are present; with neither, an empty group is emitted and
            // only the label shows.
            if (iconValue != null) {
                impl.startReplaceableGroup(-831819877);
                // The flags are rebuilt for the icon call: dirty >> 9 & 0xe moves icon's slot 3
                // into slot 0, dirty << 3 & 0x70 moves label's slot 0 into slot 1 as the content
                // description, and dirty >> 6 & 0x1c00 moves tint's slot 5 into slot 3. The
                // painter call uses >> 12 to bring slot 4 down instead.
                IconKt.icon(iconValue, label, Sizes.size(companion, 20), tint, impl, dirty >> 9 & 0xe | 0x180 | dirty << 3 & 0x70 | dirty >> 6 & 0x1c00, 0);
                impl.endReplaceableGroup(false);
            } else if (painterValue != null) {
                impl.startReplaceableGroup(-831556904);
                IconKt.painterIcon(painterValue, label, Sizes.size(companion, 20), tint, impl, dirty >> 12 & 0xe | 0x188 | dirty << 3 & 0x70 | dirty >> 6 & 0x1c00,
                        0);
                impl.endReplaceableGroup(false);
            } else {
                impl.startReplaceableGroup(-831340896);
                impl.endReplaceableGroup(false);
            }
            Paddings.spacer(Sizes.height(companion, spacing), impl);
            TextStyle bodySmall = ((Typography) impl.consume(LocalTypography.current)).bodySmall;
            // Label text is 10 sp in the tint colour; dirty >> 9 & 0x380 moves tint's slot 5, bits
            // 16 to 18, into slot 2 of the text call, where the colour argument sits.
            TextKt.text(label, null, tint, UiExtensions.sp(10), null, null, 0L, null, null, 0L, 2, false, 1, 0, null, bodySmall, impl,
                    dirty & 0xe | 0xc00 | dirty >> 9 & 0x380, 3120, 55282);
            impl.endReplaceableGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block captures the values after defaulting, so an omitted icon or
            // painter is stored as null together with the original defaults mask.
            scope.block = new ActionItemRestart(label, onClick, modifier, iconValue, painterValue, tint, changed, defaults);
        }
    }

    /**
     * Draws the floating bottom action bar: a rounded, shadowed row holding report-error,
     * favorite, a wider start-reading button, share and report-abuse actions. The favourite state
     * picks the icon, label and tint of the second action.
     */
    public static final void actionBar(BlurState blurState, boolean favorited, Function0 onReportError, Function0 onToggleFavorite,
            Function0 onStartReading, Function0 onShare, Function0 onReportAbuse, Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onReportError, "onReportError");
        Intrinsics.checkNotNullParameter(onToggleFavorite, "onToggleFavorite");
        Intrinsics.checkNotNullParameter(onStartReading, "onStartReading");
        Intrinsics.checkNotNullParameter(onShare, "onShare");
        Intrinsics.checkNotNullParameter(onReportAbuse, "onReportAbuse");
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(942183014);
        // Compared slots are blurState 0, favorited 1, onToggleFavorite 3, onStartReading 4,
        // onShare 5 and modifier 7. onReportError in slot 2 and onReportAbuse in slot 6 are not
        // compared, so their bits come only from the caller's changed value.
        int dirty = changed | (impl.changed(blurState) ? 4 : 2) | (impl.changedBoolean(favorited) ? 32 : 16) | (impl.changedInstance(onToggleFavorite) ? 2048 : 1024)
                | (impl.changedInstance(onStartReading) ? 16384 : 8192) | (impl.changedInstance(onShare) ? 131072 : 65536)
                | (impl.changed(modifier) ? 8388608 : 4194304);
        // 0x492493 keeps bit 0 plus the 'same' bits of slots 0 to 7; the body is skipped only when
        // the masked value equals 4793490, the sum of all eight 'same' codes.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            WorkDetailPalette palette = currentColors(impl);
            RoundedCornerShape barShape = Shapes.roundedCorner(28);
            CompositionLocalKey colorSchemeKey = ThemeKeys.colorScheme;
            // The shadow colour is the surface at 40% alpha; it is computed on each run and keyed
            // into the remembered colour lambda below.
            long surfaceTint = Colors.withAlpha(((ColorScheme) impl.consume(colorSchemeKey)).getSurface(), 0.4F);
            Modifier fullWidth = Sizes.fillMaxWidth(modifier, 1.0F);
            MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.CENTER, false);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap = impl.getCompositionContext();
            Modifier materialized = ComposedModifierKt.materialize(fullWidth, impl);
            ComposeNodeHolder.companion.getClass();
            ComposableFactory constructor = ComposeNodeHelper.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeSetter setMeasurePolicy = ComposeNodeHelper.setMeasurePolicy;
            ComposerUtils.set(setMeasurePolicy, boxPolicy, impl);
            ComposeSetter setLocals = ComposeNodeHelper.setLocals;
            ComposerUtils.set(setLocals, localMap, impl);
            Integer hashValue = keyHash;
            ComposeSetter setHash = ComposeNodeHelper.setCompositeKeyHash;
            ComposerUtils.set(setHash, hashValue, impl);
            ComposeCallbackSetter applyHash = ComposeNodeHelper.applyKeyHash;
            ComposerUtils.updateNode(impl, applyHash);
            ComposeSetter setModifier = ComposeNodeHelper.setModifier;
            ComposerUtils.set(setModifier, materialized, impl);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The bar is 68 dp tall and fills the width inside the outer box, clipped to the 28 dp
            // rounded shape; the same shape object drives the shadow.
            Modifier barModifier = Clip.clip(Sizes.height(Sizes.fillMaxWidth(companion, 1.0F), 68), barShape);
            // Three values for the drop shadow are remembered: the shape factory, rebuilt when the
            // shape changes; the style lambda, built once; and the colour lambda, rebuilt when
            // surfaceTint changes.
            boolean shapeChanged = impl.changed(barShape);
            Object shapeValue = impl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (shapeChanged || shapeValue == empty) {
                shapeValue = new ShapeProvider(5, barShape);
                impl.updateRememberedValue(shapeValue);
            }
            Function0 shapeFactory = (Function0) shapeValue;
            Object styleValue = impl.rememberedValue();
            if (styleValue == empty) {
                styleValue = new StyleLambda(15);
                impl.updateRememberedValue(styleValue);
            }
            Function1 style = (Function1) styleValue;
            boolean tintChanged = impl.changedLong(surfaceTint);
            Object tintValue = impl.rememberedValue();
            if (tintChanged || tintValue == empty) {
                tintValue = new ShadowColorLambda(surfaceTint, 6);
                impl.updateRememberedValue(tintValue);
            }
            // blurState is passed straight to the shadow modifier, and the trailing integer is
            // forwarded to dropShadow as given.
            Modifier shadowed = ShadowKt.dropShadow(barModifier, blurState, shapeFactory, style, null, null, (Function1) tintValue, 3064);
            float innerPadding = 6;
            Modifier rowModifier = Paddings.padding(shadowed, innerPadding, innerPadding);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            // SPACE_EVENLY spreads the items, while each item's weight decides its share of the
            // width: 1 for the four actions and 1.35 for the read button.
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.SPACE_EVENLY, centerVertically, impl, 54);
            int keyHash1 = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap1 = impl.getCompositionContext();
            Modifier materialized1 = ComposedModifierKt.materialize(rowModifier, impl);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(setMeasurePolicy, rowPolicy, impl);
            ComposerUtils.set(setLocals, localMap1, impl);
            NodeUpdater.setCompositeKeyHash(keyHash1, impl, setHash, impl, applyHash);
            ComposerUtils.set(setModifier, materialized1, impl);
            // The edit-note vector is built on first use and stored in the static field f_2.d;
            // later calls reuse it.
            ImageVector editNote = com.bumptech.glide.f_2.d;
            if (editNote == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.EditNote", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorKt.DEFAULT_FILL_TYPE;
                SolidColor fill = new SolidColor(Colors.BLACK);
                PathBuilder path = new PathBuilder();
                path.moveTo(3.0F, 10.0F);
                path.horizontalLineToRelative(11.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineTo(3.0F);
                path.verticalLineTo(10.0F);
                path.close();
                path.moveTo(3.0F, 8.0F);
                path.horizontalLineToRelative(11.0F);
                path.verticalLineTo(6.0F);
                path.horizontalLineTo(3.0F);
                path.verticalLineTo(8.0F);
                path.close();
                path.moveTo(3.0F, 16.0F);
                path.horizontalLineToRelative(7.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineTo(3.0F);
                path.verticalLineTo(16.0F);
                path.close();
                path.moveTo(18.01F, 12.87F);
                path.lineToRelative(0.71F, -0.71F);
                path.curveToRelative(0.39F, -0.39F, 1.02F, -0.39F, 1.41F, 0.0F);
                path.lineToRelative(0.71F, 0.71F);
                path.curveToRelative(0.39F, 0.39F, 0.39F, 1.02F, 0.0F, 1.41F);
                path.lineToRelative(-0.71F, 0.71F);
                path.lineTo(18.01F, 12.87F);
                path.close();
                path.moveTo(17.3F, 13.58F);
                path.lineToRelative(-5.3F, 5.3F);
                path.verticalLineTo(21.0F);
                path.horizontalLineToRelative(2.12F);
                path.lineToRelative(5.3F, -5.3F);
                path.lineTo(17.3F, 13.58F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                editNote = builder.build();
                com.bumptech.glide.f_2.d = editNote;
            }
            String reportErrorLabel = DocumentQueries.string(impl, R.string.work_detail_report_error);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Defaults 48 (0x20 | 0x10) leave the painter and tint omitted, so this action draws
            // the vector icon in onSurfaceVariant.
            actionItem(reportErrorLabel, onReportError, rowScope.weight(companion, 1.0F), editNote, null, 0L, impl, 48, 48);
            // The favourite state picks the filled or outlined icon and the matching label; its
            // tint is set in the group that follows.
            ImageVector favoriteIcon = favorited ? FilledIcons.favorite() : com.facebook.imagepipeline.nativecode.c_2.z();
            String favoriteLabel = DocumentQueries.string(impl, favorited ? R.string.work_detail_favorited : R.string.work_detail_favorite);
            long favoriteTint;
            if (favorited) {
                impl.startReplaceableGroup(-1954109925);
                impl.endReplaceableGroup(false);
                favoriteTint = palette.accent;
            } else {
                impl.startReplaceableGroup(-1954108711);
                favoriteTint = ((ColorScheme) impl.consume(colorSchemeKey)).getOnSurfaceVariant();
                impl.endReplaceableGroup(false);
            }
            // dirty >> 6 & 0x70 moves onToggleFavorite's slot 3, bits 10 to 12, into slot 1, the
            // onClick slot of actionItem. Defaults 16 mark only the painter as omitted, so
            // favoriteTint is used.
            actionItem(favoriteLabel, onToggleFavorite, rowScope.weight(companion, 1.0F), favoriteIcon, null, favoriteTint, impl, dirty >> 6 & 0x70, 16);
            // The read button gets weight 1.35 and a fixed 48 dp height, which makes it wider than
            // the 1-weight actions around it.
            Modifier readButtonModifier = Sizes.height(rowScope.weight(companion, 1.35F), 48);
            RoundedCornerShape buttonShape = Shapes.roundedCorner(16);
            PaddingValues defaultPadding = ButtonDefaults.CONTENT_PADDING;
            ButtonColors buttonColors = ButtonDefaults.buttonColors(palette.accent, 0L, 0L, 0L, impl, 0, 14);
            PaddingValues buttonPadding = Paddings.paddingValues(4, 2);
            // dirty >> 12 is shared by two calls: & 0xe maps onStartReading's slot 4 to the
            // button's slot 0, and & 0x70 maps onShare's slot 5 to actionItem's slot 1.
            int shifted = dirty >> 12;
            Material3.button(onStartReading, readButtonModifier, false, null, buttonShape, null, buttonColors, buttonPadding, cachedBlock1, impl, shifted & 0xe | 0x36000000, 92);
            // Share uses a drawable painter instead of a vector; defaults 40 (0x20 | 0x8) omit
            // icon and tint, and 0x8000 in changed asks actionItem to compare the painter by
            // instance.
            Painter sharePainter = Painters.painterResource(R.drawable.ic_work_detail_share, impl, 0);
            actionItem(DocumentQueries.string(impl, R.string.work_detail_share), onShare, rowScope.weight(companion, 1.0F), null, sharePainter, 0L, impl, shifted & 0x70 | 0x8000,
                    40);
            // The flag vector is cached in the static g_2.c in the same way as the edit-note icon.
            ImageVector flag = com.bumptech.glide.g_2.c;
            if (flag == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Flag", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorKt.DEFAULT_FILL_TYPE;
                SolidColor fill = new SolidColor(Colors.BLACK);
                PathBuilder path = new PathBuilder();
                path.moveTo(12.36F, 6.0F);
                path.lineToRelative(0.4F, 2.0F);
                path.horizontalLineTo(18.0F);
                path.verticalLineToRelative(6.0F);
                path.horizontalLineToRelative(-3.36F);
                path.lineToRelative(-0.4F, -2.0F);
                path.horizontalLineTo(7.0F);
                path.verticalLineTo(6.0F);
                path.horizontalLineToRelative(5.36F);
                path.moveTo(14.0F, 4.0F);
                path.horizontalLineTo(5.0F);
                path.verticalLineToRelative(17.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(-7.0F);
                path.horizontalLineToRelative(5.6F);
                path.lineToRelative(0.4F, 2.0F);
                path.horizontalLineToRelative(7.0F);
                path.verticalLineTo(6.0F);
                path.horizontalLineToRelative(-5.6F);
                path.lineTo(14.0F, 4.0F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                flag = builder.build();
                com.bumptech.glide.g_2.c = flag;
            }
            actionItem(DocumentQueries.string(impl, R.string.work_detail_report_abuse), onReportAbuse, rowScope.weight(companion, 1.0F), flag, null, 0L, impl, 48, 48);
            // Closes the action row and then the outer box, in reverse order of opening.
            impl.endReplaceableGroup(true);
            impl.endReplaceableGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block captures all seven arguments and the caller's changed value,
            // including both callbacks that the dirty mask does not compare.
            scope.block = new ActionBarRestart(blurState, favorited, onReportError, onToggleFavorite, onStartReading, onShare, onReportAbuse, modifier, changed);
        }
    }

    /**
     * Draws the loading placeholder for the detail screen, laid out like the real screen: a header
     * with a cover and text lines, a row of stat boxes, a card, a section title, and a horizontal
     * row of item placeholders, all with one shared shimmer.
     */
    public static final void detailSkeleton(Modifier modifier, Composer composer, int changed) {
        VerticalAlignment top = Alignments.TOP;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1336114896);
        if (impl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Shimmer shimmer = ShimmerState.remember(impl);
            long baseColor = Colors.withAlpha(((ColorScheme) impl.consume(ThemeKeys.colorScheme)).getOnSurfaceVariant(), 0.08F);
            WorkDetailPalette palette = currentColors(impl);
            // The caller's modifier is applied first, then fill-max-size, then a vertical scroll
            // with its state remembered here.
            Modifier scrollColumn = ModifierExt.scroll(modifier.then(Sizes.FILL_MAX_SIZE), ModifierExt.rememberScrollState(impl), true);
            VerticalArrangement topArrangement = Arrangements.TOP;
            HorizontalAlignment start = Alignments.START;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, start, impl, 0);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap = impl.getCompositionContext();
            Modifier materialized = ComposedModifierKt.materialize(scrollColumn, impl);
            ComposeNodeHolder.companion.getClass();
            ComposableFactory constructor = ComposeNodeHelper.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeSetter setMeasurePolicy = ComposeNodeHelper.setMeasurePolicy;
            ComposerUtils.set(setMeasurePolicy, columnPolicy, impl);
            ComposeSetter setLocals = ComposeNodeHelper.setLocals;
            ComposerUtils.set(setLocals, localMap, impl);
            Integer hashValue = keyHash;
            ComposeSetter setHash = ComposeNodeHelper.setCompositeKeyHash;
            ComposerUtils.set(setHash, hashValue, impl);
            ComposeCallbackSetter applyHash = ComposeNodeHelper.applyKeyHash;
            ComposerUtils.updateNode(impl, applyHash);
            ComposeSetter setModifier = ComposeNodeHelper.setModifier;
            ComposerUtils.set(setModifier, materialized, impl);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // A spacer with status-bar padding keeps the placeholders below the system bar.
            Paddings.spacer(Paddings.statusBarsPadding(companion), impl);
            Modifier headerRow = UiUtils.spacerThenFillWidth(companion, 56, impl, companion, 1.0F);
            float horizontalPadding = 16;
            float verticalPadding = 8;
            Modifier headerModifier = Paddings.padding(headerRow, horizontalPadding, verticalPadding);
            // headerGap, 14, is reused as the second header line's height and as the stat boxes'
            // corner radius; lineHeight, 12, is also the cover's corner radius and the list
            // spacing; statGap, 10, is also the item corner and the item line height.
            float headerGap = 14;
            RowMeasurePolicy headerPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(headerGap), top, impl, 6);
            int keyHash1 = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap1 = impl.getCompositionContext();
            Modifier materialized1 = ComposedModifierKt.materialize(headerModifier, impl);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(setMeasurePolicy, headerPolicy, impl);
            ComposerUtils.set(setLocals, localMap1, impl);
            NodeUpdater.setCompositeKeyHash(keyHash1, impl, setHash, impl, applyHash);
            ComposerUtils.set(setModifier, materialized1, impl);
            Modifier coverSize = Sizes.size(companion, 108, 152);
            float lineHeight = 12;
            // The cover placeholder is 108 by 152 dp with 12 dp corners, beside a weight-1 info
            // column spaced 8 dp apart.
            shimmerBox(Clip.clip(coverSize, Shapes.roundedCorner(lineHeight)), baseColor, shimmer, impl, 0);
            double weightValue = 1.0F;
            if (!(weightValue > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            LayoutWeight infoWeight = new LayoutWeight(1.0F, true);
            ColumnMeasurePolicy infoPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(verticalPadding), start, impl, 6);
            int keyHash2 = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap2 = impl.getCompositionContext();
            Modifier materialized2 = ComposedModifierKt.materialize(infoWeight, impl);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(setMeasurePolicy, infoPolicy, impl);
            ComposerUtils.set(setLocals, localMap2, impl);
            NodeUpdater.setCompositeKeyHash(keyHash2, impl, setHash, impl, applyHash);
            ComposerUtils.set(setModifier, materialized2, impl);
            // The text lines are drawn at fractions of the column width: 92% and 22 dp for the
            // title, 72% and 14 dp, five lines at 85% and 12 dp inside their own group, and 40%
            // and 20 dp.
            shimmerLine(0.92F, 22, baseColor, shimmer, impl, 54);
            shimmerLine(0.72F, headerGap, baseColor, shimmer, impl, 54);
            impl.startReplaceableGroup(65488401);
            for (int line = 0; line < 5; line++) {
                shimmerLine(0.85F, lineHeight, baseColor, shimmer, impl, 54);
            }
            impl.endReplaceableGroup(false);
            shimmerLine(0.4F, 20, baseColor, shimmer, impl, 54);
            impl.endReplaceableGroup(true);
            impl.endReplaceableGroup(true);
            Modifier statsRow = Paddings.padding(Sizes.fillMaxWidth(companion, 1.0F), horizontalPadding, verticalPadding);
            float statGap = 10;
            RowMeasurePolicy statsPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(statGap), top, impl, 6);
            int keyHash3 = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap3 = impl.getCompositionContext();
            Modifier materialized3 = ComposedModifierKt.materialize(statsRow, impl);
            ComposeNodeHolder.companion.getClass();
            ComposableFactory constructor3 = ComposeNodeHelper.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor3);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(ComposeNodeHelper.setMeasurePolicy, statsPolicy, impl);
            ComposerUtils.set(ComposeNodeHelper.setLocals, localMap3, impl);
            Integer hashValue3 = keyHash3;
            ComposerUtils.set(ComposeNodeHelper.setCompositeKeyHash, hashValue3, impl);
            ComposerUtils.updateNode(impl, ComposeNodeHelper.applyKeyHash);
            ComposerUtils.set(ComposeNodeHelper.setModifier, materialized3, impl);
            if (!(weightValue > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            LayoutWeight statWeight = new LayoutWeight(1.0F, true);
            float statHeight = 64;
            // One weighted 64 dp box takes the free width, followed by two fixed 72 by 64 dp boxes
            // inside a group.
            shimmerBox(Clip.clip(Sizes.height(statWeight, statHeight), Shapes.roundedCorner(headerGap)), baseColor, shimmer, impl, 0);
            impl.startReplaceableGroup(-305461383);
            for (int stat = 0; stat < 2; stat++) {
                shimmerBox(Clip.clip(Sizes.height(Sizes.width(companion, 72), statHeight), Shapes.roundedCorner(headerGap)), baseColor, shimmer, impl, 0);
            }
            impl.endReplaceableGroup(false);
            impl.endReplaceableGroup(true);
            Modifier cardModifier = Paddings.padding(Sizes.fillMaxWidth(companion, 1.0F), horizontalPadding, verticalPadding);
            long cardColor = palette.surface;
            // The card uses the palette surface colour and 16 dp corners; its inner placeholder
            // comes from SkeletonCardContent with the shared shimmer.
            Material3.card(cardModifier, Shapes.roundedCorner(horizontalPadding), cardColor, 0, ComposableLambdas.remember(1520505335, new SkeletonCardContent(baseColor, shimmer, 1), impl), impl, 1769478, 24);
            Modifier titlePadding = Paddings.padding(companion, horizontalPadding, verticalPadding);
            MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.TOP_START, false);
            int keyHash4 = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap4 = impl.getCompositionContext();
            Modifier materialized4 = ComposedModifierKt.materialize(titlePadding, impl);
            ComposeNodeHolder.companion.getClass();
            ComposableFactory constructor4 = ComposeNodeHelper.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor4);
            } else {
                impl.useNode();
            }
            ComposeSetter setMeasurePolicy4 = ComposeNodeHelper.setMeasurePolicy;
            ComposerUtils.set(setMeasurePolicy4, boxPolicy, impl);
            ComposeSetter setLocals4 = ComposeNodeHelper.setLocals;
            ComposerUtils.set(setLocals4, localMap4, impl);
            Integer hashValue4 = keyHash4;
            ComposeSetter setHash4 = ComposeNodeHelper.setCompositeKeyHash;
            ComposerUtils.set(setHash4, hashValue4, impl);
            ComposeCallbackSetter applyHash4 = ComposeNodeHelper.applyKeyHash;
            ComposerUtils.updateNode(impl, applyHash4);
            ComposeSetter setModifier4 = ComposeNodeHelper.setModifier;
            ComposerUtils.set(setModifier4, materialized4, impl);
            // The section title placeholder is a 32% wide, 16 dp line inside a padded box.
            shimmerLine(0.32F, horizontalPadding, baseColor, shimmer, impl, 54);
            impl.endReplaceableGroup(true);
            Modifier listRow = Paddings.padding(ModifierExt.scroll(Sizes.fillMaxWidth(companion, 1.0F), ModifierExt.rememberScrollState(impl), false), horizontalPadding, verticalPadding);
            RowMeasurePolicy listPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(lineHeight), top, impl, 6);
            int keyHash5 = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap5 = impl.getCompositionContext();
            Modifier materialized5 = ComposedModifierKt.materialize(listRow, impl);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor4);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(setMeasurePolicy4, listPolicy, impl);
            ComposerUtils.set(setLocals4, localMap5, impl);
            NodeUpdater.setCompositeKeyHash(keyHash5, impl, setHash4, impl, applyHash4);
            ComposerUtils.set(setModifier4, materialized5, impl);
            impl.startReplaceableGroup(-1057019468);
            // Four item placeholders sit in a horizontally scrolling row: an 88 by 124 dp box, a 6
            // dp gap and a 60% line under it.
            for (int item = 0; item < 4; item++) {
                HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
                ColumnMeasurePolicy itemPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, centerHorizontally, impl, 48);
                int keyHash6 = Long.hashCode(impl.compoundKeyHash);
                CompositionContext localMap6 = impl.getCompositionContext();
                Modifier materialized6 = ComposedModifierKt.materialize(companion, impl);
                ComposeNodeHolder.companion.getClass();
                ComposableFactory constructor6 = ComposeNodeHelper.constructor;
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(constructor6);
                } else {
                    impl.useNode();
                }
                ComposerUtils.set(ComposeNodeHelper.setMeasurePolicy, itemPolicy, impl);
                ComposerUtils.set(ComposeNodeHelper.setLocals, localMap6, impl);
                Integer hashValue6 = keyHash6;
                ComposerUtils.set(ComposeNodeHelper.setCompositeKeyHash, hashValue6, impl);
                ComposerUtils.updateNode(impl, ComposeNodeHelper.applyKeyHash);
                ComposerUtils.set(ComposeNodeHelper.setModifier, materialized6, impl);
                shimmerBox(Clip.clip(Sizes.size(companion, 88, 124), Shapes.roundedCorner(statGap)), baseColor, shimmer, impl, 0);
                Paddings.spacer(Sizes.height(companion, 6), impl);
                shimmerLine(0.6F, statGap, baseColor, shimmer, impl, 54);
                impl.endReplaceableGroup(true);
            }
            impl.endReplaceableGroup(false);
            impl.endReplaceableGroup(true);
            // An 88 dp spacer at the end leaves room under the content, matching the space taken
            // by a bottom bar such as actionBar.
            Paddings.spacer(Sizes.height(companion, 88), impl);
            impl.endReplaceableGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierUpdateLambda(modifier, changed, 7);
        }
    }

    /**
     * Draws the resource summary section: it computes the sync label and palette here and hands
     * them, with the summary and both callbacks, to SummaryCardContent inside a section padded 4
     * dp.
     */
    public static final void resourceSummaryCard(ResourceSummary summary, Function0 onViewAll, Function1 onCategoryClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(summary, "summary");
        Intrinsics.checkNotNullParameter(onViewAll, "onViewAll");
        Intrinsics.checkNotNullParameter(onCategoryClick, "onCategoryClick");
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(781657898);
        int dirty;
        // A slot is compared only when the caller's changed bits for it are zero, the same pattern
        // actionItem uses.
        if ((changed & 6) == 0) {
            dirty = (impl.changed(summary) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(onViewAll) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(onCategoryClick) ? 256 : 128;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            WorkDetailPalette palette = currentColors(impl);
            // The relative sync text is computed on each run of this function and captured by the
            // content lambda.
            String syncedText = formatSyncedAgo(summary.syncedAt, impl);
            WorkSectionKt.section(Paddings.paddingDefault(ModifierCompanion.INSTANCE, 0.0F, 4, 0.0F, 0.0F, 13),
                    ComposableLambdas.remember(-446568367, new SummaryCardContent(palette, onViewAll, summary, onCategoryClick, syncedText, 8), impl), impl, 54);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block reuses DetailContentLambda with the summary, both callbacks and
            // changed.
            scope.block = new DetailContentLambda(summary, onViewAll, onCategoryClick, changed, 13);
        }
    }

    /**
     * Draws a single box carrying the shimmer modifier in the given base colour; every skeleton in
     * this class is built from it.
     */
    public static final void shimmerBox(Modifier modifier, long color, Shimmer shimmer, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1832054703);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedLong(color) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(shimmer) ? 256 : 128;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            BoxKt.box(UiExtensions.shimmer(modifier, color, shimmer), impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ShimmerBoxRestart(modifier, color, shimmer, changed);
        }
    }

    /**
     * Draws a rounded shimmer bar at a fraction of the available width and a fixed height, with 6
     * dp corners.
     */
    public static final void shimmerLine(float widthFraction, float height, long color, Shimmer shimmer, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-70688947);
        // Only color, slot 2, and shimmer, slot 3, are compared; widthFraction and height keep the
        // bits that the caller's changed value supplies.
        int dirty = (impl.changedLong(color) ? 256 : 128) | changed | (impl.changed(shimmer) ? 2048 : 1024);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // dirty >> 3 & 0x3f0 shifts color from slot 2 to slot 1 and shimmer from slot 3 to
            // slot 2, which is where shimmerBox expects them; slot 0 for the modifier is left
            // zero, so shimmerBox compares the modifier itself.
            shimmerBox(Clip.clip(Sizes.height(Sizes.fillMaxWidth(ModifierCompanion.INSTANCE, widthFraction), height), Shapes.roundedCorner(6)), color, shimmer, impl, dirty >> 3 & 0x3f0);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ShimmerLineRestart(widthFraction, height, color, shimmer, changed);
        }
    }

    public static final void resourceItem(CatalogItem item, String label, Function3 onOpen, Modifier modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(411922383);
        // Slots are item 0, compared by instance, label 1 and onOpen 2; the mask 0x493 also tests
        // slot 3 for modifier, whose bits come only from changed.
        int dirty = changed | (impl.changedInstance(item) ? 4 : 2) | (impl.changed(label) ? 32 : 16) | (impl.changedInstance(onOpen) ? 256 : 128);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Context context = (Context) impl.consume(AndroidCompositionLocals_androidKt.b);
            WorkDetailPalette palette = currentColors(impl);
            item.getClass();
            ResourceCategoryStyle style = categoryColors(null);
            // The error string is read while composing, because the open action runs later,
            // outside composition, and cannot read resources through the Composer.
            String openFailed = DocumentQueries.string(impl, R.string.work_detail_external_link_open_failed);
            DocumentQueries.string(impl, R.string.work_resource_link_copied);
            String link = readNonBlank(item);
            if (link != null) {
                isTorrentUrl(link);
            }
            boolean nullChanged = impl.changed(null);
            Object remembered = impl.rememberedValue();
            if (!nullChanged) {
                EmptyMarker empty = ComposerEmpty.EMPTY;
                if (remembered != empty) {
                    List cached = (List) remembered;
                    int groupKey;
                    int statusRes;
                    if (!StringUtils.isBlank(null)) {
                        groupKey = 858921260;
                        statusRes = R.string.work_resource_status_available;
                    } else {
                        groupKey = 858997582;
                        statusRes = R.string.work_resource_status_partial;
                    }
                    UiUtils.buildTextAndRestoreState(impl, groupKey, statusRes, impl, false);
                    Graphics.color(!StringUtils.isBlank(null) ? 4280468830L : 4294538006L);
                    Object expandedValue = impl.rememberedValue();
                    if (expandedValue == empty) {
                        expandedValue = ComposerUtils.mutableStateOf(Boolean.FALSE);
                        impl.updateRememberedValue(expandedValue);
                    }
                    MutableState expanded = (MutableState) expandedValue;
                    Modifier fullWidth = Sizes.fillMaxWidth(modifier, 1.0F);
                    float radius = 14;
                    Modifier clipped = Clip.clip(fullWidth, Shapes.roundedCorner(radius));
                    long surface = palette.surface;
                    Shape rectangle = Graphics.RECTANGLE_SHAPE;
                    Modifier bordered = ModifierExt.border(ModifierExt.background(clipped, surface, rectangle), 1, palette.border, Shapes.roundedCorner(radius));
                    // The open action is rebuilt when the context, the item, the onOpen slot or
                    // the error text changes; it captures all four values.
                    boolean invalid = impl.changedInstance(context) | impl.changedInstance(item) | (dirty & 0x380) == 256 | impl.changed(openFailed);
                    Object openAction = impl.rememberedValue();
                    if (invalid || openAction == empty) {
                        OpenLinkAction action = new OpenLinkAction(context, item, onOpen, openFailed, 22);
                        impl.updateRememberedValue(action);
                        openAction = action;
                    }
                    Modifier rowModifier = Paddings.paddingAll(ModifierExt.clickable(bordered, false, null, (Function0) openAction, 15), 12);
                    VerticalAlignment top = Alignments.TOP;
                    RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, top, impl, 48);
                    int keyHash = Long.hashCode(impl.compoundKeyHash);
                    CompositionContext localMap = impl.getCompositionContext();
                    Modifier materialized = ComposedModifierKt.materialize(rowModifier, impl);
                    ComposeNodeHolder.companion.getClass();
                    ComposableFactory constructor = ComposeNodeHelper.constructor;
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    ComposeSetter setMeasurePolicy = ComposeNodeHelper.setMeasurePolicy;
                    ComposerUtils.set(setMeasurePolicy, rowPolicy, impl);
                    ComposeSetter setLocals = ComposeNodeHelper.setLocals;
                    ComposerUtils.set(setLocals, localMap, impl);
                    Integer hashValue = keyHash;
                    ComposeSetter setHash = ComposeNodeHelper.setCompositeKeyHash;
                    ComposerUtils.set(setHash, hashValue, impl);
                    ComposeCallbackSetter applyHash = ComposeNodeHelper.applyKeyHash;
                    ComposerUtils.updateNode(impl, applyHash);
                    ComposeSetter setModifier = ComposeNodeHelper.setModifier;
                    ComposerUtils.set(setModifier, materialized, impl);
                    Modifier iconBox = ModifierExt.background(Clip.clip(Sizes.size(ModifierCompanion.INSTANCE, 40), Shapes.roundedCorner(10)), style.background, rectangle);
                    MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignments.CENTER, false);
                    int keyHash1 = Long.hashCode(impl.compoundKeyHash);
                    CompositionContext localMap1 = impl.getCompositionContext();
                    Modifier materialized1 = ComposedModifierKt.materialize(iconBox, impl);
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    ComposerUtils.set(setMeasurePolicy, boxPolicy, impl);
                    ComposerUtils.set(setLocals, localMap1, impl);
                    NodeUpdater.setCompositeKeyHash(keyHash1, impl, setHash, impl, applyHash);
                    ComposerUtils.set(setModifier, materialized1, impl);
                    ResourceCategory category = ResourceCategory.BT;
                    impl.startReplaceableGroup(-146222914);
                    categoryIcon(null);
                    throw null;
                }
            }
            Intrinsics.checkNotNullParameter(null, "title");
            new ArrayList<>();
            Locale locale = Locale.ROOT;
            throw null;
        }
        impl.skipToGroupEnd();
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(item, label, onOpen, modifier, changed);
        }
    }

    /**
     * Draws the full resource list as a lazy column: category counts, sync text and the filtered
     * items are prepared here and passed to ResourceListContent.
     */
    public static final void resourceList(WorkExternalResourcesDto resources, ResourceCategory selected, Function1 onCategoryClick, Function3 onOpen, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1898518160);
        // Four slots: resources by instance, selected by ordinal, and both callbacks by instance.
        int dirty = changed | (impl.changedInstance(resources) ? 4 : 2) | (impl.changedInt(selected.ordinal()) ? 32 : 16) | (impl.changedInstance(onCategoryClick) ? 256 : 128)
                | (impl.changedInstance(onOpen) ? 2048 : 1024);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            WorkDetailPalette palette = currentColors(impl);
            // Items are remembered per resources value, so emptyVolumes runs again only when
            // resources changes.
            boolean resourcesChanged = impl.changed(resources);
            Object itemsValue = impl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (resourcesChanged || itemsValue == empty) {
                itemsValue = emptyVolumes(resources);
                impl.updateRememberedValue(itemsValue);
            }
            Iterable items = (List) itemsValue;
            // Counts are remembered separately but under the same key; the remembered values are
            // positional, so the order of these calls must stay fixed.
            boolean resourcesChangedForCounts = impl.changed(resources);
            Object countsValue = impl.rememberedValue();
            if (resourcesChangedForCounts || countsValue == empty) {
                countsValue = summarize(resources);
                impl.updateRememberedValue(countsValue);
            }
            ResourceCategoryCounts counts = (ResourceCategoryCounts) countsValue;
            // The sync text is recomputed on every run because it depends on the current time.
            String syncedText = formatSyncedAgo(resources.getSyncedAt(), impl);
            boolean itemsChanged = impl.changed(items);
            int selectedBits = dirty & 0x70;
            // The filtered list is recomputed when the items change or the selected slot reports
            // changed, which is 0x70 bits equal to 32.
            boolean filterInvalid = itemsChanged | selectedBits == 32;
            Object filteredValue = impl.rememberedValue();
            if (filterInvalid || filteredValue == empty) {
                // With ALL selected, the remembered items are passed through unchanged.
                if (selected != ResourceCategory.ALL) {
                    Iterable filtered = new ArrayList<>();
                    for (CatalogItem item : (Iterable<CatalogItem>) items) {
                        item.getClass();
                    }
                    items = filtered;
                }
                impl.updateRememberedValue(items);
                filteredValue = items;
            }
            List filteredItems = (List) filteredValue;
            FillModifier fillMaxSize = Sizes.FILL_MAX_SIZE;
            PaddingValues contentPadding = Paddings.paddingValuesDefault(0.0F, 0.0F, 0.0F, 24, 7);
            // The content lambda is rebuilt when any captured input changes: the selected slot,
            // counts, sync text, palette, the onCategoryClick slot, resources, the filtered list,
            // or the onOpen slot, 0x1c00 bits equal to 2048.
            boolean contentInvalid = selectedBits == 32 | (impl.changed(counts) | impl.changed(syncedText) | impl.changed(palette)) | (dirty & 0x380) == 256 | impl.changedInstance(resources)
                    | impl.changedInstance(filteredItems) | (dirty & 0x1c00) == 2048;
            Object contentValue = impl.rememberedValue();
            if (contentInvalid || contentValue == empty) {
                ResourceListContent content = new ResourceListContent(resources, filteredItems, counts, syncedText, palette, selected, onCategoryClick, onOpen);
                impl.updateRememberedValue(content);
                contentValue = content;
            }
            // The list fills the screen with 24 dp of bottom padding.
            LazyColumnKt.lazyColumn(fillMaxSize, null, contentPadding, null, null, null, false, null, (Function1) contentValue, impl, 390, 506);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeLambdaHost(changed, 21, resources, selected, onCategoryClick, onOpen);
        }
    }

    /**
     * Hosts the work detail screen: it resolves a WorkDetailViewModel unless one is passed,
     * collects its UI and action states, starts loading for workId, and shows DetailScreenContent
     * in a full-size scaffold.
     */
    public static final void workDetailScreen(AppHomeState appHomeState, AppViewModel appViewModel, String workId, WorkDetailViewModel viewModel, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(appHomeState, "appHomeState");
        Intrinsics.checkNotNullParameter(appViewModel, "appViewModel");
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1175778013);
        // 0x400 is ORed into the viewModel slot without comparison and cleared again through
        // ~0x1c00 after defaults.
        int dirty = changed | (impl.changed(appHomeState) ? 4 : 2) | (impl.changedInstance(appViewModel) ? 32 : 16) | (impl.changed(workId) ? 256 : 128) | 0x400;
        WorkDetailViewModel resolvedViewModel;
        if (impl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            impl.startDefaults();
            int dirtyAfterDefaults;
            WorkDetailViewModel currentViewModel;
            // The defaults pattern matches workListScreen: with bit 0 set and defaults valid the
            // passed viewModel is kept, otherwise one is resolved from the owner and the
            // KoinCompose scope.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                dirtyAfterDefaults = dirty & ~0x1c00;
                currentViewModel = viewModel;
            } else {
                androidx.lifecycle.f1_2 owner = ViewModelOwners.current(impl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                Scope koinScope = KoinCompose.currentScope(owner, impl);
                CreationExtras extras = owner instanceof androidx.lifecycle.k
                        ? ((androidx.lifecycle.k) owner).getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
                currentViewModel = (WorkDetailViewModel) com.facebook.imagepipeline.nativecode.b_2.M(Reflection.getOrCreateKotlinClass(WorkDetailViewModel.class), owner, koinScope, extras, impl);
                dirtyAfterDefaults = dirty & ~0x1c00;
            }
            impl.endDefaults();
            // Both flows are collected, so a change in either re-runs the readers inside the
            // content.
            MutableState uiState = ComposerUtils.collectAsState(currentViewModel.uiState, impl);
            MutableState actionState = ComposerUtils.collectAsState(currentViewModel.actionState, impl);
            WorkDetailPalette palette = currentColors(impl);
            Context context = (Context) impl.consume(AndroidCompositionLocals_androidKt.b);
            // The pro-required text is read here, while composing, so the load effect can use it
            // later.
            String proRequired = DocumentQueries.string(impl, R.string.hub_pro_required_reader_feature);
            int homeStateBits = dirtyAfterDefaults & 0xe;
            // homeStateBits carries appHomeState's slot 0 bits into rememberHomeAction, letting it
            // reuse its stored action while the home state is unchanged.
            Function0 homeAction = KoinCompose.rememberHomeAction(appHomeState, impl, homeStateBits);
            // The load effect is rebuilt when the app view model, the workId slot (0x380 bits
            // equal to 256), the context, the string, the home state (slot bits 4), the home
            // action or the view model changes.
            boolean invalid = impl.changedInstance(appViewModel) | (dirtyAfterDefaults & 0x380) == 256 | impl.changedInstance(context) | impl.changed(proRequired) | homeStateBits == 4
                    | impl.changed(homeAction) | impl.changedInstance(currentViewModel);
            Object effect = impl.rememberedValue();
            if (invalid || effect == ComposerEmpty.EMPTY) {
                WorkDetailLoadEffect loadEffect = new WorkDetailLoadEffect(appViewModel, workId, context, proRequired, appHomeState, homeAction, currentViewModel, null);
                impl.updateRememberedValue(loadEffect);
                effect = loadEffect;
            }
            // The effect is keyed on workId, so the same id keeps the running job even when the
            // effect object is rebuilt.
            ComposerUtils.launchedEffect((Function2) effect, workId, impl);
            resolvedViewModel = currentViewModel;
            ScaffoldKt.scaffold(Sizes.FILL_MAX_SIZE, null, null, null, null, null, 0, false, null, 0.0F, 0L, 0L, 0L, palette.background, 0L,
                    ComposableLambdas.remember(-1132659487, new DetailScreenContent(appHomeState, resolvedViewModel, workId, uiState, palette, actionState, 4), impl), impl, 6,
                    12582912, 98302);
        } else {
            impl.skipToGroupEnd();
            resolvedViewModel = viewModel;
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block captures appHomeState, appViewModel, workId, the resolved view
            // model and changed.
            scope.block = new ComposeLambdaHost(changed, 20, appHomeState, appViewModel, workId, resolvedViewModel);
        }
    }

    /**
     * Draws a clickable, full-width volume card with 16 dp corners and the scheme's surface
     * colour; VolumeCardContent draws the inside from the volume and its index.
     */
    public static final void volumeCard(WorkVolumeDto volume, int index, Function0 onClick, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1350725432);
        int dirty = (impl.changed(volume) ? 4 : 2) | changed | (impl.changedInt(index) ? 32 : 16) | (impl.changedInstance(onClick) ? 256 : 128);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Material3.card(ModifierExt.clickable(Sizes.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), false, null, onClick, 15), Shapes.roundedCorner(16),
                    ((ColorScheme) impl.consume(ThemeKeys.colorScheme)).getSurface(), 4, ComposableLambdas.remember(-2010368533, new VolumeCardContent(volume, index, 6), impl), impl,
                    1769472, 24);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new DispatchInvoker(volume, index, onClick, changed, 12);
        }
    }

    /**
     * Same grid as workSkeletonGrid, but variant 1 of SkeletonGridContent draws the cells, so
     * volume and work placeholders can differ.
     */
    public static final void volumeSkeletonGrid(Modifier modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(272501780);
        if (impl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Shimmer shimmer = ShimmerState.remember(impl);
            long baseColor = Colors.withAlpha(((ColorScheme) impl.consume(ThemeKeys.colorScheme)).getOnSurfaceVariant(), 0.08F);
            FixedCells columns = new FixedCells(2);
            float largeSpacing = 12;
            PaddingValues contentPadding = new PaddingValues(largeSpacing, 8, largeSpacing, 24);
            SpacedArrangement smallArrangement = Arrangements.spacedBy(10);
            SpacedArrangement largeArrangement = Arrangements.spacedBy(largeSpacing);
            boolean invalid = impl.changedLong(baseColor) | impl.changed(shimmer);
            Object content = impl.rememberedValue();
            if (invalid || content == ComposerEmpty.EMPTY) {
                content = new SkeletonGridContent(baseColor, shimmer, 1);
                impl.updateRememberedValue(content);
            }
            GridKt.lazyVerticalGrid(columns, modifier, null, contentPadding, largeArrangement, smallArrangement, null, false, null, (Function1) content, impl, 1769520, 916);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierUpdateLambda(modifier, changed, 9);
        }
    }

    /**
     * Hosts the series works screen with the same resolve, collect, effect and scaffold steps as
     * workListScreen; the content also receives the context and the open-failed text.
     */
    public static final void seriesWorksScreen(AppHomeState appHomeState, String workId, SeriesWorksViewModel viewModel, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(appHomeState, "appHomeState");
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1754435173);
        int dirty = changed | (impl.changed(appHomeState) ? 4 : 2) | (impl.changed(workId) ? 32 : 16) | 0x80;
        SeriesWorksViewModel resolvedViewModel;
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            impl.startDefaults();
            int dirtyAfterDefaults;
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                dirtyAfterDefaults = dirty & ~0x380;
                resolvedViewModel = viewModel;
            } else {
                androidx.lifecycle.f1_2 owner = ViewModelOwners.current(impl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                Scope koinScope = KoinCompose.currentScope(owner, impl);
                CreationExtras extras = owner instanceof androidx.lifecycle.k
                        ? ((androidx.lifecycle.k) owner).getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
                resolvedViewModel = (SeriesWorksViewModel) com.facebook.imagepipeline.nativecode.b_2.M(Reflection.getOrCreateKotlinClass(SeriesWorksViewModel.class), owner, koinScope, extras, impl);
                dirtyAfterDefaults = dirty & ~0x380;
            }
            impl.endDefaults();
            MutableState state = ComposerUtils.collectAsState(resolvedViewModel.state, impl);
            WorkDetailPalette palette = currentColors(impl);
            Context context = (Context) impl.consume(AndroidCompositionLocals_androidKt.b);
            // The open-failed text is read while composing so the content can show it when opening
            // a work fails.
            String openFailed = DocumentQueries.string(impl, R.string.work_series_works_open_failed);
            // The effect is rebuilt when the view model instance changes or the workId slot
            // reports changed, and is launched keyed on workId.
            boolean invalid = impl.changedInstance(resolvedViewModel) | (dirtyAfterDefaults & 0x70) == 32;
            Object effect = impl.rememberedValue();
            if (invalid || effect == ComposerEmpty.EMPTY) {
                effect = new androidx.lifecycle.r_2(resolvedViewModel, workId, null, 18);
                impl.updateRememberedValue(effect);
            }
            ComposerUtils.launchedEffect((Function2) effect, workId, impl);
            ScaffoldKt.scaffold(Sizes.FILL_MAX_SIZE, null, null, null, null, null, 0, false, null, 0.0F, 0L, 0L, 0L, palette.background, 0L,
                    ComposableLambdas.remember(1389305447, new WorkSeriesLambda(appHomeState, state, context, openFailed, palette), impl), impl, 6, 12582912, 98302);
        } else {
            impl.skipToGroupEnd();
            resolvedViewModel = viewModel;
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(appHomeState, workId, resolvedViewModel, changed, 19);
        }
    }

    /**
     * Same chip as tagChip; only the trailing number passed to ChipRestart differs.
     */
    public static final void labelChip(String text, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1518114026);
        int dirty = changed | (impl.changed(text) ? 4 : 2);
        if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            RoundedCornerShape pill = Shapes.roundedCorner(999);
            Modifier clipped = Clip.clip(ModifierCompanion.INSTANCE, pill);
            CompositionLocalKey colorSchemeKey = ThemeKeys.colorScheme;
            Modifier chipModifier = Paddings.padding(ModifierExt.background(clipped, Colors.withAlpha(((ColorScheme) impl.consume(colorSchemeKey)).getPrimary(), 0.08F), Graphics.RECTANGLE_SHAPE), 8, 3);
            TextStyle bodySmall = ((Typography) impl.consume(LocalTypography.current)).bodySmall;
            TextKt.text(text, chipModifier, Colors.withAlpha(((ColorScheme) impl.consume(colorSchemeKey)).getPrimary(), 0.85F), 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, bodySmall, impl, dirty & 0xe, 0, 65528);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ChipRestart(text, changed, 17);
        }
    }

    /**
     * Reads the src query parameter from a URL and decodes it from URL-safe Base64 into UTF-8
     * text; any failure along the way gives null.
     */
    public static final String decodeSourceParam(String url) {
        Object decoded;
        try {
            String source = Uri.parse(StringUtils.trim(url).toString()).getQueryParameter("src");
            // A URL without a src parameter returns null without attempting to decode.
            if (source == null) {
                return null;
            }
            // URL-safe Base64 without padding; restore the padding before decoding.
            byte[] bytes = Base64.decode(source + StringsKt.repeat((4 - source.length() % 4) % 4, "="), 10);
            // Padding example: a 6-character value gets (4 - 6 % 4) % 4 = 2 '=' characters, 7
            // characters get 1, and 8 get (4 - 0) % 4 = 0. Flags 10 are URL_SAFE | NO_WRAP.
            Intrinsics.checkNotNullExpressionValue(bytes, "decode(...)");
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            // new String replaces malformed UTF-8 with replacement characters instead of throwing,
            // so bad bytes give odd text, not null.
            decoded = new String(bytes, charset);
        } catch (Throwable error) {
            // Parse and decode errors are passed to e_2.k; the resulting Failure becomes null on
            // return.
            decoded = com.bumptech.glide.e_2.k(error);
        }
        return (String) (!(decoded instanceof Failure) ? decoded : null);
    }

    /**
     * Reverses encodeWorkId, decoding URL-safe Base64 into UTF-8 text. Input that the Base64
     * decoder rejects is percent-decoded with Uri.decode instead.
     */
    public static final String decodeWorkId(String encoded) {
        String trimmed = StringUtils.trim(encoded).toString();
        // Empty or whitespace-only input returns an empty string without logging.
        if (trimmed.length() == 0) {
            return "";
        }
        Object decoded;
        try {
            // Flags 10 are URL_SAFE | NO_WRAP; text that decodes successfully is taken as the id
            // even if it was not produced by encodeWorkId.
            byte[] bytes = Base64.decode(trimmed, 10);
            Intrinsics.checkNotNullExpressionValue(bytes, "decode(...)");
            Charset utf8 = CharsetHolder.utf8;
            decoded = new String(bytes, utf8);
        } catch (Throwable error) {
            decoded = com.bumptech.glide.e_2.k(error);
        }
        // When decoding fails, a warning is logged under the WorkDetailNav tag and the trimmed
        // text is percent-decoded instead. Example: "%41" contains '%', which is outside the
        // Base64 alphabet, so decoding fails and Uri.decode returns "A".
        Throwable failure = Results.exceptionOrNull(decoded);
        if (failure != null) {
            Log.w("WorkDetailNav", "Base64 decode failed, falling back to Uri.decode: " + failure.getMessage());
            decoded = Uri.decode(trimmed);
            Intrinsics.checkNotNullExpressionValue(decoded, "decode(...)");
        }
        return (String) decoded;
    }
}
