/*
 * Defines the app's Compose colors as top-level values, each built from a packed 0xAARRGGBB long,
 * plus four color lists made from them. Nothing here picks between values; many entries come as
 * Light/Dark pairs that callers choose per theme. Most values are fully opaque, but some reader
 * button fills carry partial alpha. The dark operation buttons share RGB 333740 and differ only in
 * opacity: 0x70 (112/255, about 44%) when unselected versus 0xE6 (230/255, about 90%) when
 * selected. The hub login entries get their alpha through copy, which keeps the RGB and replaces
 * only the alpha.
 */
package net.fenriria.app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * These three greens, light to dark, are the stops of gradientGreenColors, so editing any of them
 * also changes that list.
 */
val green200 = Color(0xFFA5D6A7)
val green500 = Color(0xFF4CAF50)
val green700 = Color(0xFF388E3C)
val blue500 = Color(0xFF3F51B5)
val blue200 = Color(0xFF9FA8DA)
val blue700 = Color(0xFF303F9F)
val purple200 = Color(0xFFB39DDB)
/**
 * Of the purples, only this one is read by gradientBluePurple and instagramGradient.
 */
val purple = Color(0xFF833AB4)
val purple100 = Color(0xFFE5E6E9)
val purple700 = Color(0xFF512DA8)
val orange200 = Color(0xFFFF7961)
val orange500 = Color(0xFFF44336)
val orange700 = Color(0xFFBA000D)
val thirdBackground = Color(0xFFE7E6EA)
val lightSeparateColor = Color(0xFFD8D8D8)
val darkSeparatorColor = Color(0xFF282828)
val lightBackgroundColor = Color(0xFFF9F9F9)
/**
 * Holds the same value as graySurface below, but they are separate constants, so changing one
 * leaves the other as is.
 */
val darkBackgroundColor = Color(0xFF2A2A2A)
val fontColor = Color(0xFF232323)
val secondFontColor = Color(0xFF414141)
val hintFontColor = Color(0xFF808080)
val darkSecondColor = Color(0xFFBEBEBE)
val darkHintFontColor = Color(0xFF7F7F7F)
val teal200 = Color(0xFF80DEEA)
val twitterColor = Color(0xFF1DA1F2)
val tiktokBlue = Color(0xFF69C9D0)
/**
 * tiktokRed is also the last entry of gradientRedColors.
 */
val tiktokRed = Color(0xFFEE1D52)
val tiktokBlack = Color(0xFF010101)
/**
 * blue is a different value from blue500 and is the first entry of both gradientBluePurple and
 * instagramGradient; orange and yellow below complete the latter.
 */
val blue = Color(0xFF5851DB)
val memberBackgroundColor = Color(0xFFECC186)
val orange = Color(0xFFF56040)
val yellow = Color(0xFFFCAF45)

val graySurface = Color(0xFF2A2A2A)


/**
 * Color is a value class, so each list stores the colors' values in the order written, read from
 * the vals above when the file initializes.
 */
val gradientGreenColors = listOf(green200, green500, green700)
val gradientRedColors = listOf(orange, tiktokRed)
val gradientBluePurple = listOf(blue, purple)
/**
 * Four stops, the first two shared with gradientBluePurple: blue, purple, then orange, yellow.
 */
val instagramGradient = listOf(blue, purple, orange, yellow)



val placeholderColor = Color(0xFF858585)

val unfocusedBorderColor = Color(0xFFC2C8D0)

val focusedBorderColor = Color(0xFF635DFF)
/**
 * These three accents are not referenced by any of the lists above.
 */
val green = Color(0xFF24BF60)
val palatinateBlue = Color(0xFF3051EA)
val redOrange = Color(0xFFF54E4D)

/** 新建文件夹对话框：标题（第一层） */
val createFolderDialogTitleBase = Color(0xFF1F263E)

/** 新建文件夹对话框：确认按钮（第一层） */
val createFolderDialogConfirmBase = Color(0xFF418DFF)

/** 新建文件夹对话框：取消按钮（第一层） */
val createFolderDialogCancelBase = Color(0xFFC1C8D2)

/** 新建文件夹对话框：暗色下取消按钮目标色 */
val createFolderDialogCancelDarkTarget = Color(0xFF5E6675)

/** 新建文件夹对话框：关闭按钮（第一层） */
val createFolderDialogCloseBase = Color(0xFF9AA0AA)

/** 新建文件夹对话框：拖拽提示条 */
val createFolderDialogHandleBase = Color(0xFF3D8BFF)

/** 新建文件夹对话框：输入框背景 */
val createFolderDialogInputBackgroundBase = Color(0xFFF2F3F5)

/** 新建文件夹对话框：输入框占位文字 */
val createFolderDialogPlaceholderBase = Color(0xFFB0B4BC)

/** 文件卡片封面缺失占位渐变（浅色模式） */
val fileFallbackGradientStartLight = Color(0xFFF7F7F7)
/**
 * Only light-mode fallback stops are defined; this end is slightly darker than the start above (ED
 * versus F7 in each channel).
 */
val fileFallbackGradientEndLight = Color(0xFFEDEDED)

/* 阅读器 */
/** 主题面板背景（深色） */
val readerPanelDark = Color(0xFF131928)
/** 主题面板背景（浅色） */
val readerPanelLight = Color(0xFFF3F6FD)
/** 顶部功能按钮、阅读设置操作按钮底色（深色） */
val readerButtonDark = Color(0xFF1E2536)
/** 顶部功能按钮、阅读设置操作按钮底色（浅色） */
val readerButtonLight = Color(0xFFFFFFFF)
/** 阅读设置操作按钮未选中底色（深色） */
val readerOperationButtonUnselectedDark = Color(0x70333740)
/** 阅读设置操作按钮选中底色（深色） */
val readerOperationButtonSelectedDark = Color(0xE6333740)
/** 阅读设置操作按钮未选中底色（浅色） */
val readerOperationButtonUnselectedLight = Color(0xBDDDE3EA)
/** 阅读设置操作按钮选中底色（浅色） */
val readerOperationButtonSelectedLight = Color(0xD0C8D1DC)
/** 顶部功能按钮、阅读设置操作按钮描边深色 */
val readerButtonStrokeDark = Color(0xFF273146)
/** 顶部功能按钮、阅读设置操作按钮描边浅色 */
val readerButtonStrokeLight = Color(0xFFCFD8EC)
/** 阅读器顶部栏背景（深色） */
val readerTopBarDark = Color(0xFF10151F)
/** 阅读器顶部栏背景（浅色） */
val readerTopBarLight = Color(0xFFEFF3FC)
/** 阅读器图标主色（深色） */
val readerIconDark = Color(0xFFF3F6FD)
/** 阅读器图标主色（浅色） */
val readerIconLight = Color(0xFF1D2638)
/** 阅读器滑条轨道（深色） */
val readerSliderTrackDark = Color(0xFF3A445B)
/** 阅读器滑条轨道（浅色） */
val readerSliderTrackLight = Color(0xFFC8D4ED)
/** 阅读器滑条已选部分（深色） */
val readerSliderActiveDark = Color(0xFF3B88FF)
/** 阅读器滑条已选部分（浅色） */
val readerSliderActiveLight = Color(0xFF2D71F5)
/** 排版分区标题文字（深色） */
val readerSettingSectionTextDark = Color(0xFF7E8AA6)
/** 排版分区标题文字（浅色） */
val readerSettingSectionTextLight = Color(0xFF6A7288)
/** 排版分区按钮（深色） */
val readerSettingChipBgDark = Color(0xFF1E2536)
/** 排版分区按钮（浅色） */
val readerSettingChipBgLight = Color(0xFFFFFFFF)
/** 排版分区按钮描边（深色） */
val readerSettingChipBorderDark = Color(0xFF2D3A56)
/** 排版分区按钮描边（浅色） */
val readerSettingChipBorderLight = Color(0xFFD1DBEF)
/** 排版分区选中按钮（深色） */
val readerSettingChipSelectedBgDark = Color(0xFF2A3D6E)
/** 排版分区选中按钮（浅色） */
val readerSettingChipSelectedBgLight = Color(0xFFEAF1FF)
/** 排版分区选中描边（深色） */
val readerSettingChipSelectedBorderDark = Color(0xFF3E7BFF)
/** 排版分区选中描边（浅色） */
val readerSettingChipSelectedBorderLight = Color(0xFF3E7BFF)
/** 预览缩略图描边（深色） */
val readerPreviewThumbBorderDark = Color(0xFF2A3348)
/** 预览缩略图描边（浅色） */
val readerPreviewThumbBorderLight = Color(0xFFD4DDF1)
/** 预览缩略图选中描边 */
val readerPreviewThumbSelectedBorderDark = Color(0xFF4D8DFF)
/**
 * Identical to the dark variant above, yet kept as its own name, so each mode can be changed on
 * its own.
 */
val readerPreviewThumbSelectedBorderLight = Color(0xFF4D8DFF)
/** 页码角标背景（深色） */
val readerPreviewIndexBgDark = Color(0xFF2B3040)
/** 页码角标背景（浅色） */
val readerPreviewIndexBgLight = Color(0xFFDDE5F6)
/** 页码角标选中背景 */
val readerPreviewIndexSelectedBgDark = Color(0xFF3B88FF)
/**
 * Same value as its dark twin and as readerSliderActiveDark, but each is a separate constant.
 */
val readerPreviewIndexSelectedBgLight = Color(0xFF3B88FF)
/** Overlay 占位操作按钮（浅色）：背景与文字 */
val remotePrepareOverlayActionBackgroundLight = Color(0xFF2E2E2E)
/**
 * The light-mode overlay action uses a dark fill with light content.
 */
val remotePrepareOverlayActionContentLight = Color(0xFFF5F5F5)
/** Overlay 占位操作按钮（深色）：背景与文字 */
val remotePrepareOverlayActionBackgroundDark = Color(0xFFE6E6E6)
/**
 * The dark-mode pair inverts the light pair, with a light fill and dark content.
 */
val remotePrepareOverlayActionContentDark = Color(0xFF1A1A1A)

// —"文件库"页顶三点图标 —"
/** 菜单图标 tint（浅色） */
val libraryOverflowMenuIconTintLight = Color(0xFF1F263E)
/** 菜单图标 tint（深色） */
val libraryOverflowMenuIconTintDark = Color(0xFFE8EDF6)

// — 文件库三点按钮与视图切换按钮 —
/** 三点按钮描边（浅色） */
val libraryOverflowButtonBorderLight = Color(0xFFF1F1F1)
/** 三点按钮描边（深色） */
val libraryOverflowButtonBorderDark = Color(0xFF4A5264)
/** 选中文字（浅色） */
val libraryViewSwitchTextSelectedLight = Color(0xFF1F263E)
/** 选中文字（深色） */
val libraryViewSwitchTextSelectedDark = Color(0xFFF0F3FA)
/** 未选中文字（浅色） */
val libraryViewSwitchTextUnselectedLight = Color(0xFF5A5A5A)
/** 未选中文字（深色） */
val libraryViewSwitchTextUnselectedDark = Color(0xFF9CA3B0)
/** 选中底色（浅色） */
val libraryViewSwitchIndicatorLight = Color(0xFF2C5DEC)
/** 选中底色（深色） */
val libraryViewSwitchIndicatorDark = Color(0xFF6BA3FF)
/** 加载弹框背景（浅色） */
val loadingDialogSurfaceLight = Color(0xFFFFFFFF)
/** 加载弹框背景（深色） */
val loadingDialogSurfaceDark = Color(0xFF353B48)
/** 加载弹框文字（浅色） */
val loadingDialogContentLight = Color(0xFF232323)
/** 加载弹框文字（深色） */
val loadingDialogContentDark = Color(0xFFE4E7EE)
/** 文件库进度条轨道 */
val libraryLinearProgressTrackLight = Color(0x1A1F263E)
/**
 * The light track has alpha 0x1A (26/255, about 10%) over RGB 1F263E, and the dark track has alpha
 * 0x33 (51/255, 20%) over white.
 */
val libraryLinearProgressTrackDark = Color(0x33FFFFFF)

/** 登录页顶栏图标/标题（深色主题） */
val hubLoginTopBarContentOnDarkTheme = Color.White.copy(alpha = 0.92f)

/** 登录页顶栏遮罩（浅色） */
val hubLoginTopBarScrimLight = Color.White.copy(alpha = 0.52f)

/** 登录页顶栏遮罩（深色） */
val hubLoginTopBarScrimDark = Color(0xFF1A1A1A).copy(alpha = 0.55f)
