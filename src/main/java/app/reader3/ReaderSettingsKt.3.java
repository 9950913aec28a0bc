/*
 * Jetpack Compose functions for reader settings and page display. They draw a page image from a
 * file through a subsampling decoder, a bookmark row, a two-state choice group, a detail section
 * inside a scaffold, a pressable row, and two AI-enhancement option groups. Every function follows
 * the same pattern. It packs per-argument markers into an int and runs its body only when that int
 * fails the all-unchanged test. It reuses objects obtained from R() unless they equal the sentinel
 * k1.j.a or a marker says an input changed. It ends by assigning a lambda that captures its
 * arguments to endRestartGroup.d.
 */
package app.reader3;

import app.ui.i9_2;
import app.ui.j5_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.ui.o2_2;
import app.ui.s6_2;

import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.home2.AppHomeState;
import app.insets.InsetsKt;
import app.pageview.DisplayMode;
import app.pageview.PageScale;
import app.subsample.PageSource;
import app.subsample.SubsampleImage;
import app.reader2.AiScaleOption;
import app.reader2.AnimeEngineOption;
import app.reader2.ReaderAiHdSettings;
import app.reader2.ReaderViewModel;
import app.reader2.ReadingSettings;
import app.reader2.SettingOptionBase;
import app.reader2.UpscaleEngineWaifu2x;
import app.reader2.UpscaleEngineWaifu2xLite;
import app.reader2.UpscaleNone;
import app.scaffold.ScaffoldLayout;
import app.settings.SettingsViewModel;
import app.theme.AppColors;
import app.theme.AppTheme;

import app.filebrowser.v2_2;

import app.insets.d2_2;
import app.insets.h2_2;

import java.io.File;
import java.util.List;

import k1.p2_2;

import net.fenriria.app.R;
import net.fenriria.app.database.PageBookmarkEntity;

public abstract class ReaderSettingsKt {
	public static final u1.d_2 PageIndicatorContent;
	public static final u1.d_2 EmptyPlaceholder;
	public static final u1.d_2 ArchiveErrorContent;
	public static final u1.d_2 SpinnerContent;
	/**
	 * Passed as the icon content of the onDelete call in renderBookmarkRow.
	 */
	public static final u1.d_2 DeleteIconContent;
	public static final u1.d_2 ErrorPlaceholder;

	/**
	 * Draws one page. The file feeds a FileStreamSource, the display mode and spread flag feed
	 * SubsampleImage.decoderLazy, and the resulting PageSource goes both to the optional translate
	 * status and to the shared content block. Spread mode differs from single mode only in the
	 * modifier of the enclosing box, which in spread mode also takes the float state read through
	 * floatState.g().
	 */
	public static final void renderPageImage(
			final File imageFile,
			final int pageIndex,
			final PageScale pageScale,
			final DisplayMode displayMode,
			final boolean isSpreadMode,
			final ij.e_2 singleTapListener,
			final ij.c_2 translateCallback,
			final boolean isTranslating,
			k1.k composer,
			int changed
	) {
		a2.g_2 topStart = a2.b_2.a;
		k1.h0_2 composerImpl = (k1.h0_2) composer;
		composerImpl.f0(-1487286917);
		Integer contentFlags = 6;
		int $dirty;
		// Each argument owns a group of bits: first 1–2, then 4–5, 7–8, and so on. When changed
		// already fills a group, the caller's value is kept. Otherwise the upper marker (4, 32,
		// 256…) or the lower marker (2, 16, 128…) is chosen by the composer query on that
		// argument.
		if ((changed & 6) == 0) {
			$dirty = (composerImpl.i(imageFile) ? 4 : 2) | changed;
		} else {
			$dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			$dirty |= composerImpl.e(pageIndex) ? 32 : 16;
		}
		if ((changed & 0x180) == 0) {
			$dirty |= composerImpl.g(pageScale) ? 256 : 128;
		}
		if ((changed & 0xc00) == 0) {
			$dirty |= composerImpl.e(displayMode == null ? -1 : displayMode.ordinal()) ? 2048 : 1024;
		}
		if ((changed & 0x6000) == 0) {
			$dirty |= composerImpl.h(isSpreadMode) ? 16384 : 8192;
		}
		if ((0x30000 & changed) == 0) {
			$dirty |= composerImpl.i(singleTapListener) ? 131072 : 65536;
		}
		if ((0x180000 & changed) == 0) {
			$dirty |= composerImpl.i(translateCallback) ? 1048576 : 524288;
		}
		if ((0xc00000 & changed) == 0) {
			$dirty |= composerImpl.h(isTranslating) ? 8388608 : 4194304;
		}
		// 0x492492 is the sum of all eight lower markers with bit 0 clear. The body is skipped
		// only when bit 0 is clear and every parameter group holds its lower marker. Any upper
		// marker, for example 32 for pageIndex, makes the test true.
		if (composerImpl.U($dirty & 1, (0x492493 & $dirty) != 4793490)) {
			k1.y0_2 imageFileState = k1.q.G(imageFile, composerImpl);
			// The non-short-circuit | always calls g on the absolute path. So the source is
			// rebuilt when either the pageIndex group holds 32 or the path check returns true, not
			// just on the first pass.
			boolean z = ($dirty & 0x70) == 32 | composerImpl.g(imageFile.getAbsolutePath());
			Object buffer = net.fenriria.app.R();
			k1.c_2 empty = k1.j.a;
			if (z || buffer == empty) {
				buffer = new FileStreamSource(imageFileState);
				composerImpl.o0(buffer);
			}
			FileStreamSource source = (FileStreamSource) buffer;
			Object decodeProgress = net.fenriria.app.R();
			if (decodeProgress == empty) {
				// Created only once, with 0.75F. The same state object is shared by
				// ImageDecodeListener and by the spread-mode modifier, so a value the listener
				// writes can reach the layout.
				decodeProgress = new k1.e1_2(0.75F);
				composerImpl.o0(decodeProgress);
			}
			k1.e1_2 floatState = (k1.e1_2) decodeProgress;
			Object decodeListener = net.fenriria.app.R();
			if (decodeListener == empty) {
				decodeListener = new ImageDecodeListener(floatState);
				composerImpl.o0(decodeListener);
			}
			ImageDecodeListener imageDecodeListener = (ImageDecodeListener) decodeListener;
			composerImpl.b0(941434914, composerImpl.I(composerImpl.I(pageIndex, imageFile.getAbsolutePath()), pageScale));
			// 256 is the upper marker of the pageScale group, so the r7.b_2 wrapper handed to
			// decoderLazy is rebuilt only when pageScale is reported as changed or nothing is
			// stored yet.
			boolean z2 = ($dirty & 0x380) == 256;
			Object lambda = net.fenriria.app.R();
			if (z2 || lambda == empty) {
				lambda = new r7.b_2(10, pageScale);
				composerImpl.o0(lambda);
			}
			ij.a_2 function0 = (ij.a_2) lambda;
			// Shifting by 9 moves the displayMode group (bits 10–11) down to bits 1–2 and the
			// isSpreadMode group (bits 13–14) down to bits 4–5. The & 0xe and & 0x70 masks then
			// hand those markers to decoderLazy's first two parameter groups.
			int $composer = $dirty >> 9;
			PageSource pageSource = SubsampleImage.decoderLazy(displayMode, isSpreadMode, function0, composerImpl, $composer & 0xe | 0x30c00d80 | $composer & 0x70);
			if (translateCallback != null) {
				composerImpl.d0(-879768618);
				// Markers are realigned to this call's argument order. displayMode moves from bits
				// 10–11 to 4–5 (>>6). isTranslating moves from bits 22–23 to 7–8 (>>15).
				// translateCallback moves from bits 19–20 to 10–11 (>>9, mask 0x1c00).
				showTranslateStatus(pageSource, displayMode, isTranslating, translateCallback, composerImpl, $composer & 0x1c00 | ($dirty >> 15 & 0x380 | $dirty >> 6 & 0x70));
				composerImpl.q(false);
			} else {
				composerImpl.d0(-879506265);
				composerImpl.q(false);
			}
			// Built once and invoked from both layout branches below, so the image content is
			// identical in spread and single mode; only the surrounding box modifier changes.
			u1.d_2 contentComposer = u1.e_2.e(1925757035, new e0.o0_2(pageIndex, imageFile, pageSource, source, imageDecodeListener, singleTapListener, 5), composerImpl);
			if (isSpreadMode) {
				composerImpl.d0(-879061229);
				a2.p_2 companion = e0.c_2.k(h2_2.d(a2.m_2.a, 1.0F), floatState.g());
				y2.o0_2 boxLayout = e0.q.d(topStart, false);
				int hashCode = Long.hashCode(composerImpl.T);
				k1.m1_2 compositionContext = composerImpl.m();
				a2.p_2 modifier = a2.a_2.c(companion, composerImpl);
				a3.g_2 nodeFactory = a3.h_2.b;
				composerImpl.h0();
				if (composerImpl.S) {
					composerImpl.l(nodeFactory);
				} else {
					composerImpl.r0();
				}
				k1.q.I(a3.h_2.f, boxLayout, composerImpl);
				k1.q.I(a3.h_2.e, compositionContext, composerImpl);
				Integer compositeKeyHash = hashCode;
				k1.q.I(a3.h_2.g, compositeKeyHash, composerImpl);
				k1.q.E(composerImpl, a3.h_2.h);
				k1.q.I(a3.h_2.d, modifier, composerImpl);
				contentComposer.invoke(composerImpl, contentFlags);
				composerImpl.q(true);
				composerImpl.q(false);
			} else {
				composerImpl.d0(-878848383);
				e0.h0_2 companion = h2_2.c;
				y2.o0_2 boxLayout = e0.q.d(topStart, false);
				int hashCode = Long.hashCode(composerImpl.T);
				k1.m1_2 compositionContext2 = composerImpl.m();
				a2.p_2 modifier2 = a2.a_2.c(companion, composerImpl);
				a3.g_2 nodeFactory = a3.h_2.b;
				composerImpl.h0();
				if (composerImpl.S) {
					composerImpl.l(nodeFactory);
				} else {
					composerImpl.r0();
				}
				k1.q.I(a3.h_2.f, boxLayout, composerImpl);
				k1.q.I(a3.h_2.e, compositionContext2, composerImpl);
				Integer compositeKeyHash = hashCode;
				k1.q.I(a3.h_2.g, compositeKeyHash, composerImpl);
				k1.q.E(composerImpl, a3.h_2.h);
				k1.q.I(a3.h_2.d, modifier2, composerImpl);
				contentComposer.invoke(composerImpl, contentFlags);
				composerImpl.q(true);
				composerImpl.q(false);
			}
			composerImpl.q(false);
		} else {
			composerImpl.X();
		}
		k1.s1_2 endRestartGroup = composerImpl.u();
		if (endRestartGroup != null) {
			// Receives the original changed value rather than $dirty, together with every
			// argument.
			endRestartGroup.d = new EpubReaderLambda(imageFile, pageIndex, pageScale, displayMode, isSpreadMode, singleTapListener, translateCallback, isTranslating, changed);
		}
	}

	/**
	 * Shows a bookmark's title, or its page label when the title is blank. A secondary page label
	 * is added only for non-blank titles, and a trailing delete element follows.
	 */
	public static final void renderBookmarkRow(final PageBookmarkEntity bookmark, final ij.a_2 onNavigate, final ij.a_2 onDelete, k1.k composer, int changed) {
		k1.h0_2 composerImpl = (k1.h0_2) composer;
		composerImpl.f0(1275834078);
		// All three markers are computed unconditionally, with no check of the caller's existing
		// bits. 0x93 against 146 (0x92) means the body is skipped only when bit 0 is clear and all
		// three groups hold their lower markers 2, 16 and 128.
		int $changed = changed | (composerImpl.g(bookmark) ? 4 : 2) | (composerImpl.i(onNavigate) ? 32 : 16) | (composerImpl.i(onDelete) ? 256 : 128);
		if (composerImpl.U($changed & 1, ($changed & 0x93) != 146)) {
			Object[] formatArgs = new Object[1];
			int page = bookmark.pageIndex;
			String title2 = bookmark.title;
			// Stored page indexes start at zero, so pageIndex 0 is formatted as page 1 in the
			// reader_page_bookmark_page string.
			formatArgs[0] = page + 1;
			String pageLabel = a.a_2.H(R.string.reader_page_bookmark_page, formatArgs, composerImpl);
			// Blank bookmark titles fall back to the page label.
			String text2 = sj.l_2.p0(title2) ? pageLabel : title2;
			// onNavigate is attached to the outer container's modifier, while onDelete goes only
			// to the separate delete element, so the two actions use different targets.
			a2.p_2 center2 = e0.c_2.C(y.n_2.l(h2_2.d(a2.m_2.a, 1.0F), false, null, onNavigate, 15), 0.0F, 6, 1);
			a2.f_2 kVar2 = a2.b_2.k;
			d2_2 result3 = e0.b2_2.a(e0.i_2.g, kVar2, composerImpl, 54);
			int hashCode = Long.hashCode(composerImpl.T);
			k1.m1_2 compositionContext = composerImpl.m();
			a2.p_2 modifier3 = a2.a_2.c(center2, composerImpl);
			a3.g_2 nodeFactory = a3.h_2.b;
			composerImpl.h0();
			if (composerImpl.S) {
				composerImpl.l(nodeFactory);
			} else {
				composerImpl.r0();
			}
			a3.f_2 setMeasurePolicy = a3.h_2.f;
			k1.q.I(setMeasurePolicy, result3, composerImpl);
			a3.f_2 setCompositionLocals = a3.h_2.e;
			k1.q.I(setCompositionLocals, compositionContext, composerImpl);
			Integer compositeKeyHash = hashCode;
			a3.f_2 setCompositeKeyHash = a3.h_2.g;
			k1.q.I(setCompositeKeyHash, compositeKeyHash, composerImpl);
			a3.e_2 applyCompositeKeyHash = a3.h_2.h;
			k1.q.E(composerImpl, applyCompositeKeyHash);
			a3.f_2 setModifier = a3.h_2.d;
			k1.q.I(setModifier, modifier3, composerImpl);
			if (!(1.0F > 0.0)) {
				f0.a_2.a("invalid weight; must be greater than zero");
			}
			a2.p_2 weight2 = e0.c_2.E(new e0.m1_2(1.0F, true), 0.0F, 0.0F, 8, 0.0F, 11);
			e0.x_2 result4 = e0.w_2.a(e0.i_2.c, a2.b_2.m, composerImpl, 0);
			int hashCode2 = Long.hashCode(composerImpl.T);
			k1.m1_2 compositionContext2 = composerImpl.m();
			a2.p_2 modifier4 = a2.a_2.c(weight2, composerImpl);
			composerImpl.h0();
			if (composerImpl.S) {
				composerImpl.l(nodeFactory);
			} else {
				composerImpl.r0();
			}
			k1.q.I(setMeasurePolicy, result4, composerImpl);
			k1.q.I(setCompositionLocals, compositionContext2, composerImpl);
			v9.a_2.t(hashCode2, composerImpl, setCompositeKeyHash, composerImpl, applyCompositeKeyHash);
			k1.q.I(setModifier, modifier4, composerImpl);
			p2_2 localTypography = k9_2.b;
			i9_2.b(
					text2,
					null, 0L, 0L,
					null, null,
					0L,
					null,
					null,
					0L,
					2,
					false,
					1,
					0,
					null,
					((j9_2) composerImpl.k(localTypography)).j,
					composerImpl,
					0, 3120, 55294
			);
			// A non-blank title is shown above, so the page label appears here as a second text,
			// drawn with the color f() combined with 0.55 through h2.v_2.b.
			if (!sj.l_2.p0(title2)) {
				composerImpl.d0(1698964115);
				l3.m0_2 l = ((j9_2) composerImpl.k(localTypography)).l;
				i9_2.b(
						pageLabel,
						null,
						h2.v_2.b(((a1.z0_2) composerImpl.k(a1.a1_2.a)).f(), 0.55F),
						0L, null,
						null,
						0L,
						null,
						null,
						0L,
						0,
						false, 0,
						0,
						null,
						l,
						composerImpl,
						0, 0, 65530
				);
				composerImpl.q(false);
			} else {
				composerImpl.d0(1699173086);
				composerImpl.q(false);
			}
			composerImpl.q(true);
			// Shifting by 6 moves the onDelete markers (bits 7–8) to bits 1–2, the group of this
			// call's first argument, which is onDelete itself. The element comes after the text
			// group closes, so it sits beside the text rather than inside it.
			a1.d1.o(onDelete, null, false, null, DeleteIconContent, composerImpl, $changed >> 6 & 0xe | 0x30000000, 510);
			composerImpl.q(true);
		} else {
			composerImpl.X();
		}
		k1.s1_2 endRestartGroup = composerImpl.u();
		if (endRestartGroup != null) {
			endRestartGroup.d = new ReaderPageBookmarkLambda(bookmark, onNavigate, onDelete, changed, 0);
		}
	}

	/**
	 * Presents a single option with a selected and an unselected state by building a two-item list
	 * from the same resource ids. drawChunkedOptions receives that list and the current isSelected
	 * state, and a summary line is drawn below only when summary is non-null.
	 */
	public static final void renderChoiceGroup(final String title, final n2.f_2 icon, final boolean isSelected, final ij.c_2 onSelect, boolean isEnabled, final String subtitle, final String summary, final int iconResId, final int textResId, k1.k composer, int changed, int changed1) {
		k1.h0_2 composerImpl = (k1.h0_2) composer;
		composerImpl.f0(-241777958);
		int $composer = changed | (composerImpl.g(title) ? 4 : 2) | (composerImpl.g(icon) ? 32 : 16) | (composerImpl.h(isSelected) ? 256 : 128) | (composerImpl.i(onSelect) ? 2048 : 1024);
		// Bits of changed1 mark parameters left at their defaults.
		int enabledDefault = changed1 & 0x10;
		if (enabledDefault != 0) {
			$composer |= 0x6000;
		} else {
			$composer |= composerImpl.h(isEnabled) ? 16384 : 8192;
		}
		int subtitleDefault = changed1 & 0x20;
		String subtitleValue;
		if (subtitleDefault != 0) {
			$composer |= 0x30000;
			subtitleValue = subtitle;
		} else {
			subtitleValue = subtitle;
			$composer |= composerImpl.g(subtitle) ? 131072 : 65536;
		}
		$composer = $composer | (composerImpl.g(summary) ? 1048576 : 524288) | (composerImpl.e(iconResId) ? 8388608 : 4194304)
				| (composerImpl.e(textResId) ? 67108864 : 33554432);
		// 0x2492492 (38347922) is the sum of the nine lower markers with bit 0 clear. As in the
		// other functions, the body is skipped only when every group reports its lower marker.
		if (composerImpl.U($composer & 1, (0x2492493 & $composer) != 38347922)) {
			composerImpl.Z();
			// Defaults are substituted only on the else path. When bit 0 of changed is set and C()
			// is false, isEnabled and subtitleValue keep whatever was passed in.
			if ((changed & 1) != 0 && !composerImpl.C()) {
				composerImpl.X();
			} else {
				if (enabledDefault != 0) {
					isEnabled = true;
				}
				subtitleValue = subtitleDefault != 0 ? null : subtitleValue;
			}
			composerImpl.r();
			List items = vi.l_2.Q(new SettingOption[]{
					new SettingOption(iconResId, textResId, false),
					new SettingOption(iconResId, textResId, true)
			});
			SettingOption selection = new SettingOption(iconResId, textResId, isSelected);
			// 2048 is the upper marker of the onSelect group, so the a1.d2_2 wrapper is recreated
			// only when onSelect is reported as changed or nothing is stored yet.
			boolean z = ($composer & 0x1c00) == 2048;
			Object lambdaProvider = net.fenriria.app.R();
			if (z || lambdaProvider == k1.j.a) {
				lambdaProvider = new a1.d2_2(8, onSelect);
				composerImpl.o0(lambdaProvider);
			}
			ij.c_2 onOptionSelected = (ij.c_2) lambdaProvider;
			// Shifting left by 9 moves the isEnabled group (bits 13–14) to bits 22–23 and the
			// subtitle group (bits 16–17) to bits 25–26. Masks 0x1c00000 and 0xe000000 match the
			// eighth and ninth arguments of drawChunkedOptions, which are exactly isEnabled and
			// subtitleValue.
			int shifted = $composer << 9;
			drawChunkedOptions(
					title,
					icon,
					null,
					items,
					selection,
					onOptionSelected,
					2,
					isEnabled,
					subtitleValue,
					composerImpl,
					$composer & 0xe | 0x180000 | $composer & 0x70 | 0x1c00000 & shifted | shifted & 0xe000000, 4
			);
			if (summary == null) {
				composerImpl.d0(-146164491);
				composerImpl.q(false);
			} else {
				composerImpl.d0(-146164490);
				long b = h2.v_2.b(AppTheme.subtleTextColor((a1.z0_2) composerImpl.k(a1.a1_2.a)), 0.55F);
				long t = vh.c_2.t(11);
				float horizontal = 2;
				i9_2.b(
						summary,
						e0.c_2.E(a2.m_2.a, horizontal, horizontal, 0.0F, 0.0F, 12),
						b,
						t,
						null,
						null,
						0L,
						null,
						null,
						0L,
						0,
						false,
						0,
						0,
						null,
						null,
						composerImpl,
						3120, 0, 131056
				);
				composerImpl.q(false);
			}
		} else {
			composerImpl.X();
		}
		k1.s1_2 endRestartGroup = composerImpl.u();
		if (endRestartGroup != null) {
			// Receives isEnabled and subtitleValue after default substitution, plus both changed
			// and changed1.
			endRestartGroup.d = new ChoiceGroupLambda(title, icon, isSelected, onSelect, isEnabled, subtitleValue, summary, iconResId, textResId, changed, changed1);
		}
	}

	/**
	 * Wraps a settings detail page in ScaffoldLayout.scaffold. It uses a glass-tinted modifier
	 * built from backdrop, a title block, a back control bound to onBack, and a body that receives
	 * pageIndex, both view models, the Context, title and appHomeState.
	 */
	public static final void renderDetailSection(final int pageIndex, final String title, final AppHomeState appHomeState, final SettingsViewModel settingsViewModel, final ReaderViewModel readerViewModel, final uf.a_2 backdrop, final ij.a_2 onBack, k1.k composer, int changed) {
		k1.h0_2 composerImpl = (k1.h0_2) composer;
		composerImpl.f0(-74503850);
		int $composer = changed | (composerImpl.e(pageIndex) ? 4 : 2) | (composerImpl.g(title) ? 32 : 16) | (composerImpl.g(appHomeState) ? 256 : 128) | (composerImpl.i(settingsViewModel) ? 2048 : 1024)
				| (composerImpl.i(readerViewModel) ? 16384 : 8192) | (composerImpl.g(backdrop) ? 131072 : 65536) | (composerImpl.i(onBack) ? 1048576 : 524288)
				| (composerImpl.h(true) ? 8388608 : 4194304);
		// Eight groups are tested, and the eighth comes from the constant h(true) rather than from
		// a parameter.
		if (composerImpl.U($composer & 1, (0x492493 & $composer) != 4793490)) {
			Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
			p2_2 localColorScheme = a1.a1_2.a;
			a1.z0_2 colorScheme2 = (a1.z0_2) composerImpl.k(localColorScheme);
			a1.z0_2 defaultColorScheme = AppTheme.defaultColorScheme;
			// i() on the current color scheme selects glassTintPrimary or glassTintSecondary, and
			// both are then combined with 0.38 before being passed to readerGlass.
			long b = h2.v_2.b(colorScheme2.i() ? AppColors.glassTintPrimary : AppColors.glassTintSecondary, 0.38F);
			float zero = 0;
			n0.e_2 shape = n0.f_2.a(zero);
			a2.p_2 k = readerGlass(a2.m_2.a, backdrop, shape, b, 22);
			long c = h2.v_2.l;
			long foregroundColor = AppTheme.contentColor((a1.z0_2) composerImpl.k(localColorScheme));
			e0.x1_2 insetsPadding = InsetsKt.getInsetsPadding(composerImpl);
			ScaffoldLayout.scaffold(
					u1.e_2.e(1455733018, new am.l_2(title, 18), composerImpl),
					k,
					insetsPadding,
					u1.e_2.e(-440510691, new o2_2(16, onBack), composerImpl),
					u1.e_2.e(-1069882, new DetailSectionLambda(pageIndex, readerViewModel, settingsViewModel, context, title, appHomeState, 1), composerImpl),
					c,
					foregroundColor,
					zero, composerImpl,
					12807174, 0
			);
		} else {
			composerImpl.X();
		}
		k1.s1_2 endRestartGroup = composerImpl.u();
		if (endRestartGroup != null) {
			endRestartGroup.d = new j5_2(pageIndex, title, appHomeState, settingsViewModel, readerViewModel, backdrop, onBack, changed);
		}
	}

	/**
	 * Only the onCheckedChange group (0x180) is computed here. The first two groups are taken from
	 * changed as given, so titleTextState and actionRunnerRow never get their own markers.
	 */
	public static final void renderSwitchRow(final k1.y0_2 titleTextState, final ActionRunnerRow actionRunnerRow, final ij.c_2 onCheckedChange, k1.k composer, int changed) {
		k1.h0_2 composerImpl = (k1.h0_2) composer;
		composerImpl.f0(-1416839759);
		int $changed;
		if ((changed & 0x180) == 0) {
			$changed = (composerImpl.i(onCheckedChange) ? 256 : 128) | changed;
		} else {
			$changed = changed;
		}
		if (composerImpl.U($changed & 1, ($changed & 0x93) != 146)) {
			Object lambda = net.fenriria.app.R();
			k1.c_2 empty = k1.j.a;
			c0.k interactionSource = (c0.k) (lambda == empty ? v9.a_2.l(composerImpl) : lambda);
			k1.o2_2 interactionState = a.a_2.h(interactionSource, composerImpl);
			k1.o2_2 pressedState = yh.a_2.s(interactionSource, composerImpl, 6);
			long textColor;
			// Text uses the scheme's c() color when both interaction states are false. When either
			// one is true, it switches to f().
			if (!(Boolean) interactionState.getValue() && !(Boolean) pressedState.getValue()) {
				composerImpl.d0(-78360547);
				textColor = ((a1.z0_2) composerImpl.k(a1.a1_2.a)).c();
			} else {
				composerImpl.d0(-78361766);
				textColor = ((a1.z0_2) composerImpl.k(a1.a1_2.a)).f();
			}
			composerImpl.q(false);
			// The click handler captures onCheckedChange, actionRunnerRow and titleTextState. It
			// is rebuilt only when the onCheckedChange group holds 256, so new values of the other
			// two are not picked up while a stored handler exists.
			boolean z = ($changed & 0x380) == 256;
			Object lambda2 = net.fenriria.app.R();
			if (z || lambda2 == empty) {
				lambda2 = new a0.j(onCheckedChange, actionRunnerRow, titleTextState, 29);
				composerImpl.o0(lambda2);
			}
			// The same interactionSource passed here is the one read by both states above, which
			// is how the text color follows this element's interactions.
			a1.h0_2.b((ij.a_2) lambda2, null, true, null, interactionSource, u1.e_2.e(-837231698, new v2_2(actionRunnerRow, textColor, 5), composerImpl), composerImpl, 221568,
					10);
		} else {
			composerImpl.X();
		}
		k1.s1_2 endRestartGroup = composerImpl.u();
		if (endRestartGroup != null) {
			endRestartGroup.d = new s6_2(titleTextState, actionRunnerRow, onCheckedChange, changed, 24);
		}
	}

	/**
	 * Draws two option groups from ReadingSettings: the engine group bound to aiHdEngine and the
	 * scale group bound to aiHd. The description and the engine info for the current aiHdEngine
	 * sit between them.
	 */
	public static final void renderAiEnhanceSettings(int changed, k1.k composer, final ReadingSettings settings, final SettingsViewModel settingsViewModel) {
		Integer drawableResId = R.drawable.ic_reader_ai_enhance;
		k1.h0_2 composerImpl = (k1.h0_2) composer;
		composerImpl.f0(-44939799);
		int $composer = changed | (composerImpl.g(settings) ? 4 : 2) | (composerImpl.i(settingsViewModel) ? 32 : 16);
		if (composerImpl.U($composer & 1, ($composer & 0x13) != 18)) {
			String titleText = a.a_2.I(composerImpl, R.string.setting_reading_ai_hd_engine_title);
			List options = vi.l_2.Q(new SettingOptionBase[]{
					AnimeEngineOption.INSTANCE,
					UpscaleEngineWaifu2x.INSTANCE
			});
			SettingOptionBase selectedOption = settings.aiHdEngine;
			boolean viewModelChanged = composerImpl.i(settingsViewModel);
			int settingsFlags = $composer & 0xe;
			// settingsFlags == 4 means the settings group holds its upper marker. Either that or a
			// true i(settingsViewModel) rebuilds the cm.c1 handler, which captures both settings
			// and settingsViewModel.
			boolean z = viewModelChanged | settingsFlags == 4;
			Object settingsDialog = net.fenriria.app.R();
			k1.c_2 empty = k1.j.a;
			if (z || settingsDialog == empty) {
				settingsDialog = new cm.c1(15, settings, settingsViewModel);
				composerImpl.o0(settingsDialog);
			}
			// 1572864 is 0x180000, the seventh group, which matches the constant 2. 386 is 0x182,
			// which sets bits 1, 7 and 8 and lines up with the second, eighth and ninth arguments.
			// That follows the same position numbering changed1 uses in renderChoiceGroup, where
			// 0x10 marks the fifth argument.
			drawChunkedOptions(
					titleText,
					null,
					drawableResId, options,
					selectedOption,
					(ij.c_2) settingsDialog, 2,
					false,
					null,
					composerImpl,
					1572864, 386
			);
			ReaderAiHdSettings.aiHdDescription(null, composerImpl, 0);
			ReaderAiHdSettings.aiHdEngineInfo(settings.aiHdEngine, null, composerImpl, 0);
			String hdTitleText = a.a_2.I(composerImpl, R.string.setting_reading_ai_hd_title);
			List hdOptions = vi.l_2.Q(new AiScaleOption[]{
					UpscaleEngineWaifu2xLite.INSTANCE,
					UpscaleNone.INSTANCE
			});
			AiScaleOption selectedHdOption = settings.aiHd;
			// i(settingsViewModel) is queried again instead of reusing viewModelChanged. The
			// second handler uses tag 16 and the same captured pair.
			boolean z2 = composerImpl.i(settingsViewModel) | settingsFlags == 4;
			Object settingsDialog2 = net.fenriria.app.R();
			if (z2 || settingsDialog2 == empty) {
				settingsDialog2 = new cm.c1(16, settings, settingsViewModel);
				composerImpl.o0(settingsDialog2);
			}
			drawChunkedOptions(
					hdTitleText,
					null,
					drawableResId,
					hdOptions,
					selectedHdOption,
					(ij.c_2) settingsDialog2, 2,
					false,
					null,
					composerImpl,
					1572864, 386
			);
		} else {
			composerImpl.X();
		}
		k1.s1_2 endRestartGroup = composerImpl.u();
		if (endRestartGroup != null) {
			endRestartGroup.d = new cm.y0_2(settings, settingsViewModel, changed, 6);
		}
	}
}
