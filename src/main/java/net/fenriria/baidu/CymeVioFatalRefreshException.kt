package net.fenriria.baidu

import java.io.IOException

/** Unrecoverable failure while refreshing the OAuth token. */
class CymeVioFatalRefreshException(
    message: String,
    val oauthError: String,
    val oauthDescription: String,
) : IOException(message)
