/*
 * Creates a folder in the current directory, re-lists that directory, emits a sorted Success and
 * reprocesses saved books; every failed require or check becomes a failed Result.
 */
package net.fenriria.app.ui.locallibrary

internal suspend fun LocalLibraryViewModel.runCreateFolder(folderName: String): Result<Unit> =
    runCatching {
        val name = folderName.trim()
        require(name.isNotEmpty()) { "Folder name cannot be empty." }
        val provider = checkNotNull(localProvider) { "File provider is not ready." }
        val homeDirUri =
            checkNotNull(settingStore.getStoragePermissionUri()) { "Storage permission is missing." }
        check(provider.createDirectory(currentFileObject.value, name)) { "Create folder failed." }
        // When there is no current directory, the share list is read instead.
        val fileList = currentFileObject.value?.let {
            provider.listFiles(it)
        } ?: provider.listShares()
        emitSuccess(homeDirUri, sortFileList(fileList))
        processSavedBooks()
    }
