package net.fenriria.app.ui.remotelibrary

import net.fenriria.app.database.Server

/** The login a server's provider is built with: the stored account and password (Baidu: refresh token). */
object CredentialsProvider {
    data class Credentials(val username: String?, val password: String?)

    fun getCredentials(server: Server): Credentials = Credentials(server.account, server.password)
}
