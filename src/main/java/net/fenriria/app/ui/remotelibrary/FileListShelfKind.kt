/*
 * Two kinds of file list shelf: local and remote.
 */
package net.fenriria.app.ui.remotelibrary

enum class FileListShelfKind {
    Local,
    Remote
}
