/*
 * Connects the UI to HubSessionRepository. Session state passes straight through from the
 * repository, and each account action runs on viewModelScope and hands the repository's nullable
 * string result to a caller callback. Avatar upload is the exception: it sets avatarUploading for
 * the duration of the call, emits a one-shot Success or Failure event with a localized message,
 * and then deletes the source file.
 */
package net.fenriria.app.auth.hub

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.fenriria.app.R

@HiltViewModel
class HubSessionViewModel @Inject constructor(
    private val repository: HubSessionRepository,
    @ApplicationContext private val appContext: Context,
) : ViewModel() {

    val sessionState: StateFlow<HubSessionState> = repository.sessionState

    private val _avatarUploading = MutableStateFlow(false)
    val avatarUploading: StateFlow<Boolean> = _avatarUploading.asStateFlow()

    /**
     * With replay 0, a collector that subscribes later never receives past events, and an event
     * emitted while nothing is collecting is lost. The buffer of 2 lets emit return without
     * waiting for a slow collector.
     */
    private val _avatarUploadEvent = MutableSharedFlow<HubAvatarUploadEvent>(
        replay = 0,
        extraBufferCapacity = 2,
    )
    val avatarUploadEvent: SharedFlow<HubAvatarUploadEvent> = _avatarUploadEvent.asSharedFlow()

    fun logout() {
        viewModelScope.launch { repository.logout() }
    }

    fun deleteAccount(onResult: (String?) -> Unit) {
        viewModelScope.launch {
            // The callback is not called if the scope is cancelled while the repository call is
            // suspended.
            onResult(repository.deleteAccount())
        }
    }

    fun refreshFromServer() {
        viewModelScope.launch { repository.refreshFromServer() }
    }

    fun updateNickname(nickname: String, onResult: (String?) -> Unit) {
        viewModelScope.launch {
            onResult(repository.updateNickname(nickname))
        }
    }

    fun changePassword(oldPassword: String, newPassword: String, onResult: (String?) -> Unit) {
        viewModelScope.launch {
            onResult(repository.changePassword(oldPassword, newPassword))
        }
    }

    /**
     * 上传裁剪后的头像文件 [file]；无论成功与否，结束后都会删除该文件。
     */
    fun uploadCroppedAvatarFile(file: File) {
        viewModelScope.launch {
            _avatarUploading.value = true
            try {
                val err = repository.uploadAvatarAndRefresh(file)
                // A null error code from the repository means the upload succeeded.
                if (err == null) {
                    _avatarUploadEvent.emit(
                        HubAvatarUploadEvent.Success(
                            appContext.getString(R.string.hub_avatar_upload_success),
                        ),
                    )
                } else {
                    _avatarUploadEvent.emit(HubAvatarUploadEvent.Failure(mapUploadError(err)))
                }
            } finally {
                // Both steps in finally also run on an exception or on cancellation. runCatching
                // keeps a failed delete from hiding the original exception.
                _avatarUploading.value = false
                runCatching { if (file.exists()) file.delete() }
            }
        }
    }

    /**
     * Known codes become localized strings, and any other code is shown as it is, so "timeout"
     * would appear as "timeout".
     */
    private fun mapUploadError(code: String): String = when (code) {
        "not_signed_in" -> appContext.getString(R.string.hub_avatar_error_not_signed_in)
        "upload_failed" -> appContext.getString(R.string.hub_avatar_upload_failed)
        "bad_file" -> appContext.getString(R.string.hub_avatar_error_file)
        "network" -> appContext.getString(R.string.hub_login_error_network)
        else -> code
    }
}
