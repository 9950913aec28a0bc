/*
 * View model that publishes the app theme state: it starts from a default and is replaced once the
 * stored theme and display style have been read.
 */
package net.fenriria.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import net.fenriria.app.di.PersistentSettingStore
import net.fenriria.app.ui.theme.AppThemeState

@HiltViewModel
class BiometricViewModel @Inject constructor(
    private val settingStore: PersistentSettingStore
) : ViewModel() {
    // 主题的状态流
    private val _appThemeState = MutableStateFlow<AppThemeState>(AppThemeState())

    // 暴露出去
    val appThemeState: StateFlow<AppThemeState> = _appThemeState

    init {
        // 异步加载
        viewModelScope.launch {
           val theme = settingStore.getTheme()
            val style = settingStore.getDisplayStyle()
            _appThemeState.emit(
                AppThemeState(theme, style)
            )
        }
    }
}
