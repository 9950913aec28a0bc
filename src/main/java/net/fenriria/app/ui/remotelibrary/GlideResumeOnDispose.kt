/*
 * A Compose disposal handle that resumes Glide image requests for the activity when its effect
 * leaves composition.
 */
package net.fenriria.app.ui.remotelibrary

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import com.bumptech.glide.Glide

internal class GlideResumeOnDispose(
    private val activity: ComponentActivity,
) : DisposableEffectResult {
    override fun dispose() {
        // runCatching swallows any Throwable from Glide, so dispose itself does not throw.
        runCatching { Glide.with(activity).resumeRequests() }
    }
}
