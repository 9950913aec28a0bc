package net.fenriria.app.ui.remotelibrary

/** The list is shown as blocked while either the loading indicator or the connecting flag is set. */
internal class RemoteListBlockingAction : suspend (Boolean, Boolean) -> Boolean {
    /**
     * The list is unblocked only when both flags are false.
     */
    override suspend operator fun invoke(loadingIndicator: Boolean, connecting: Boolean): Boolean =
        loadingIndicator || connecting
}
