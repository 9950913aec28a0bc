/*
 * Builds a modal bottom sheet over a screen's content that shows a title, a description and three
 * full-width buttons, and hands each button press to a listener. ReadingBottomSheetModal wraps the
 * caller's content in a ModalBottomSheetLayout whose sheet body is drawn by the private Content
 * composable. The sheet's visibility comes from the ModalBottomSheetState passed in, which
 * defaults to a remembered state that starts hidden. ReadingBottomSheetModalWrapper takes that
 * state from AppHomeState and supplies a listener whose every method navigates with the shared
 * navController and then hides the sheet on the shared coroutineScope.
 */
package net.fenriria.app.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import net.fenriria.app.ui.theme.getModal

import kotlinx.coroutines.launch

import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.navigation.Screen
import net.fenriria.app.ui.reader.ReadingContinueMode
import net.fenriria.app.ui.theme.FenriRiaTheme
import net.fenriria.app.ui.theme.placeholder

/** The three actions of the reading sheet. */
interface ReadingBottomSheetListener {
    fun onContinueReadingClick()
    fun onRestartReadingClick()
    fun onConfigClick()
}

/**
 * 阅读底部菜单
 *
 * - 阅读
 * - 重新阅读
 * - 阅读配置
 *
 * @param title 标题
 * @param description 描述
 * @param state 底部菜单的状态
 * @param listener 按钮点击监听
 * @param content 首页的内容Composable
 */
@Composable
fun ReadingBottomSheetModal(
    title: String,
    description: String,
    state: ModalBottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden
    ),
    listener: ReadingBottomSheetListener,
    content: @Composable () -> Unit
) = ModalBottomSheetLayout(
    sheetState = state,
    sheetContent = { Content(title, description, listener) },
    sheetShape = FenriRiaTheme.shapes.getModal(),
    content = { content() }
)

/**
 * Lays out the sheet body as a top-aligned, horizontally centred column with 16dp padding. Each
 * button only calls its listener method, so any navigation or hiding of the sheet is up to the
 * listener.
 */
@Composable
private fun Content(
    title: String,
    description: String,

    listener: ReadingBottomSheetListener
) = Column(
    Modifier
        .padding(16.dp)
        .fillMaxWidth(),
    Arrangement.Top,
    Alignment.CenterHorizontally
) {

    Text(
        modifier = Modifier.fillMaxWidth(),
        text = title,
        color = FenriRiaTheme.colors.onBackground,
        textAlign = TextAlign.Start,
        style = FenriRiaTheme.typography.h3
    )
    Spacer(modifier = Modifier.height(10.dp))

    Text(
        modifier = Modifier.fillMaxWidth(),
        text = description,
        color = FenriRiaTheme.colors.placeholder,
        textAlign = TextAlign.Start,
        style = FenriRiaTheme.typography.subtitle1
    )
    Spacer(modifier = Modifier.height(20.dp))
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .height(35.dp),
        onClick = { listener.onContinueReadingClick() },
        shape = RoundedCornerShape(25.dp)
    ) {
        Text("继续阅读")
    }
    Spacer(modifier = Modifier.height(15.dp))

    // Only the second and third buttons use these colours, with the theme background behind them.
    // The first button keeps the default Button colours, so it looks different from the other two.
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = FenriRiaTheme.colors.background
    )
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .height(35.dp),
        colors = buttonColors,
        onClick = { listener.onRestartReadingClick() },
        shape = RoundedCornerShape(25.dp)
    ) {
        Text("重新阅读")
    }
    Spacer(modifier = Modifier.height(15.dp))
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .height(35.dp),
        onClick = { listener.onConfigClick() },
        shape = RoundedCornerShape(25.dp),
        colors = buttonColors,
    ) {
        Text("阅读配置")
    }
    // Leaves 45dp of empty space under the last button, between it and the bottom edge of the
    // sheet.
    Spacer(modifier = Modifier.height(45.dp))
}

/**
 * 带控件的封装
 *
 * @param title 标题
 * @param description 描述
 * @param appHomeState 首页的状态
 * @param content 首页的内容Composable
 */
@Composable
fun ReadingBottomSheetModalWrapper(
    title: String,
    description: String,
    appHomeState: AppHomeState,
    content: @Composable () -> Unit
) {
    // Passing appHomeState.modalState here means anything else holding AppHomeState can show or
    // hide the same sheet.
    ReadingBottomSheetModal(
        title = title,
        description = description,
        state = appHomeState.modalState,
        listener = object : ReadingBottomSheetListener {
            override fun onContinueReadingClick() {
                // The continue mode value is added to the reader route as an extra path segment.
                // Navigation Compose throws if the final string matches no destination registered
                // with this navController.
                appHomeState.navController.navigate("${Screen.ReaderScreen.route}/${ReadingContinueMode.Continue.value}")
                // hide() is a suspend function, so it runs in a coroutine. Navigation is requested
                // first, and the sheet animates closed afterwards without blocking the click
                // handler.
                appHomeState.coroutineScope.launch {
                    appHomeState.modalState.hide()
                }
            }

            override fun onRestartReadingClick() {
                // Same as continue except that it sends the Restart mode value in the route.
                appHomeState.navController.navigate("${Screen.ReaderScreen.route}/${ReadingContinueMode.Restart.value}")
                appHomeState.coroutineScope.launch {
                    appHomeState.modalState.hide()
                }
            }

            // Goes to the settings route with no mode segment, then hides the sheet the same way
            // the reading buttons do.
            override fun onConfigClick() {
                // 配置
                appHomeState.navController.navigate(Screen.ReadingSetting.route)
                appHomeState.coroutineScope.launch {
                    appHomeState.modalState.hide()
                }
            }
        }
    ) {
        // The caller's screen content is drawn beneath the sheet and stays visible behind its
        // scrim while the sheet is open.
        content()
    }
}
