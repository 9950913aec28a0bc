/*
 * Builds the shared layout for hub login screens, with a blurred, fading background image, a
 * transparent top bar scaffold and rounded glass cards. HubLoginAuthScreenLayout records the
 * background image and its gradient overlay into a LayerBackdrop. It then lays a Scaffold over
 * that background and passes the same layer, plus a top spacing derived from the body height, to
 * its content lambda. That content can hand the layer to HubAuthGlassPanel, whose drawBackdrop
 * samples it so the card shows a blurred copy of whatever lies behind it.
 */
package net.fenriria.app.ui.hubauth

import android.os.Build
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.insets.ui.Scaffold
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.backdrops.LayerBackdrop
import com.kyant.backdrop.backdrops.layerBackdrop
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.kyant.backdrop.drawBackdrop
import com.kyant.backdrop.effects.blur
import com.kyant.backdrop.effects.vibrancy
import java.util.Locale
import net.fenriria.app.R
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.theme.hubLoginTopBarContainer
import net.fenriria.app.ui.theme.hubLoginTopBarTitle

private const val HUB_LOGIN_AUTH_LOG_TAG = "HubLoginAuth"

/** 玻璃区顶边的参考距离，仅在日志中换算为占 body 高度的百分比。 */
private val HubLoginGlassPanelTopReferenceDp = 200.dp

/**
 * 玻璃区顶边占**正文高度**（BoxWithConstraints 区域，不含 top bar）的比例。
 * 换算结果见 [Log] 输出 [HUB_LOGIN_AUTH_LOG_TAG]。
 */
private const val HubLoginGlassPanelTopFractionOfBody: Float = 0.24327941f

/**
 * 背景渐变叠色在整个背景高度上的比例：0..1。
 * 在 [HubLoginSurfaceFadeStartY] 之前完全透明；到 [HubLoginSurfaceFadeEndY] 起完全为 surface 色。
 */
private const val HubLoginSurfaceFadeStartY = 0.4f
/**
 * Color stops are fractions of the drawn height, so on a 1000px-tall background the overlay fades
 * from clear at 400px to solid surface at 540px.
 */
private const val HubLoginSurfaceFadeEndY = 0.54f

/**
 * Applied only to the background image, and only on API 31 and above.
 */
private val HubLoginBackgroundBlurDp = 18.dp

/**
 * **顺序**：自下而上 —— Compose 里先画、在下层的先写。
 * 1. **背景图** + 全屏 **Box 渐变叠色**，记为 layerBackdrop；SDK 31 及以上背景图另加 blur。
 * 2. 透明背景的 **Scaffold**：top bar 之下的正文把图层与玻璃区顶距交给 [content]。
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun HubLoginAuthScreenLayout(
  appHomeState: AppHomeState,
  title: String,
  /** [backdrop] = 背景图层；[topGlassSpacing] 为玻璃区相对正文顶的间距。 */
  content: @Composable (backdrop: LayerBackdrop, topGlassSpacing: Dp) -> Unit,
) {
  // Remembered so the same backdrop object survives recomposition. layerBackdrop fills it below,
  // and any drawBackdrop in content reads from it.
  val layer = rememberLayerBackdrop()
  val colors = MaterialTheme.colors
  val topBarBg = colors.hubLoginTopBarContainer
  val topBarContent = colors.hubLoginTopBarTitle
  val surfaceColor = colors.surface
  val gradTopToSurface = Brush.verticalGradient(
    0f to Color.Transparent,
    HubLoginSurfaceFadeStartY to Color.Transparent,
    HubLoginSurfaceFadeEndY to surfaceColor,
    1f to surfaceColor,
  )
  // Children stack in declaration order, so the recorded background sits beneath the Scaffold.
  Box(Modifier.fillMaxSize()) {
    // Only this Box's children go into the layer, so glass panels sample the image and gradient
    // but not the top bar or themselves.
    Box(
      Modifier
        .fillMaxSize()
        .layerBackdrop(layer),
    ) {
      Image(
        painterResource(R.drawable.img_bookshelf_empty_cat),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier
          .fillMaxSize()
          .then(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Compose's Modifier.blur has effect only from Android 12, so older devices keep the
            // image unblurred.
            Modifier.blur(HubLoginBackgroundBlurDp)
          } else {
            Modifier
          }),
      )
      // Drawn inside the recorded layer, so panels sample the tinted result and not the raw image.
      Box(Modifier.fillMaxSize().background(gradTopToSurface))
    }
    // The transparent background lets the layered image show through behind the top bar and body.
    Scaffold(
      modifier = Modifier.fillMaxSize(),
      topBar = {
        CenterAlignedTopAppBar(
          title = {
            Text(
              text = title,
              color = topBarContent,
              fontSize = 17.sp,
              textAlign = TextAlign.Center,
              style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.SemiBold),
            )
          },
          navigationIcon = {
            IconButton(onClick = { appHomeState.navController.popBackStack() }) {
              Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null,
                tint = topBarContent,
              )
            }
          },
          colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = topBarBg,
            scrolledContainerColor = topBarBg,
            navigationIconContentColor = topBarContent,
            titleContentColor = topBarContent,
            actionIconContentColor = topBarContent,
          ),
        )
      },
      backgroundColor = Color.Transparent,
    ) { innerPadding ->
      BoxWithConstraints(
        Modifier
          .fillMaxSize()
          .padding(innerPadding),
      ) {
        // The height left after innerPadding removes the top bar.
        val bodyH = maxHeight
        // The zero guard keeps the spacing at 0.dp before a real height arrives. For example, an
        // 800dp body gives 800 × 0.24327941 ≈ 194.6dp.
        val topGlassSpacing = if (bodyH > 0.dp) {
          bodyH * HubLoginGlassPanelTopFractionOfBody
        } else {
          0.dp
        }
        // Keyed on bodyH, so the log runs again only when the body height changes, not on every
        // recomposition.
        LaunchedEffect(bodyH) {
          if (bodyH.value > 0f) {
            val ref = HubLoginGlassPanelTopReferenceDp.value
            val frac = HubLoginGlassPanelTopFractionOfBody
            // Gives the share of the body that the 200dp reference covers, for example 200 / 800 ×
            // 100 = 25.00%.
            val atRef = ref / bodyH.value * 100f
            // Repeats the topGlassSpacing product so the log shows the spacing actually used.
            val want = bodyH.value * frac
            // Locale.US keeps a dot as the decimal separator whatever the device locale is.
            Log.i(
              HUB_LOGIN_AUTH_LOG_TAG,
              "scaffold body maxHeight=${String.format(Locale.US, "%.1f", bodyH.value)}dp ; " +
                "${String.format(Locale.US, "%.0f", ref)}dp ≈ ${String.format(Locale.US, "%.2f", atRef)}% of body height ; " +
                "HubLoginGlassPanelTopFractionOfBody=0.24327941 (${String.format(Locale.US, "%.2f", frac * 100f)}%) -> topSpacing≈" +
                String.format(Locale.US, "%.1f", want) + "dp",
            )
          }
        }
        // Called last so the content draws above the background. It receives the same layer that
        // was recorded above.
        content(layer, topGlassSpacing)
      }
    }
  }
}

/**
 * Hub 认证页的玻璃卡片：[drawBackdrop] 采样背景，加 vibrancy 与模糊，再叠一层半透明 surface 染色；
 * 内容排在带内边距的 [Column] 中。
 */
@Composable
fun HubAuthGlassPanel(
  backdrop: Backdrop,
  modifier: Modifier = Modifier,
  content: @Composable ColumnScope.() -> Unit,
) {
  // The same shape serves the clip and drawBackdrop, so the blur and tint stay inside the 28dp
  // corners.
  val shape = RoundedCornerShape(28.dp)
  // The dark theme uses a lighter tint, with alpha 0.35 against 0.40.
  val tint: Color = if (MaterialTheme.colors.isLight) {
    MaterialTheme.colors.surface.copy(alpha = 0.40f)
  } else {
    MaterialTheme.colors.surface.copy(alpha = 0.35f)
  }
  // Effects apply in order, vibrancy and then blur, and the 20dp radius is turned into pixels in
  // the draw scope. onDrawSurface paints the tint over the blurred sample and beneath the content.
  val m = modifier
    .clip(shape)
    .drawBackdrop(
      backdrop = backdrop,
      shape = { shape },
      effects = {
        vibrancy()
        blur(20f.dp.toPx())
      },
      onDrawSurface = {
        drawRect(tint)
      },
    )
  Box(m, contentAlignment = Alignment.TopStart) {
    // The padding keeps the content clear of the rounded edges.
    Column(
      Modifier.padding(horizontal = 20.dp, vertical = 22.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      content()
    }
  }
}
