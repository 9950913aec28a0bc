/*
 * Outcome of an avatar upload: either Success or Failure, each with a message.
 */
package net.fenriria.app.auth.hub

sealed class HubAvatarUploadEvent {
    data class Success(val message: String) : HubAvatarUploadEvent()
    data class Failure(val message: String) : HubAvatarUploadEvent()
}
