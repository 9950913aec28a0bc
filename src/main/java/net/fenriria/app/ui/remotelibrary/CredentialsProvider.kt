/*
 * Builds a stored server's ServerCredentials directly from its saved account and password fields,
 * with no lookup or transformation.
 */
package net.fenriria.app.ui.remotelibrary

import net.fenriria.app.database.Server
import net.fenriria.network.ServerCredentials

/** The login a server's provider is built with: the stored account and password (Baidu: refresh token). */
object CredentialsProvider {
    fun getCredentials(server: Server): ServerCredentials = ServerCredentials(server.account, server.password)
}
