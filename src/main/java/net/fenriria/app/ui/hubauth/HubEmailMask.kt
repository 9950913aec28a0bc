package net.fenriria.app.ui.hubauth

/** 邮箱脱敏展示，避免在界面中暴露完整邮箱地址 */
fun maskEmailForDisplay(email: String): String {
    val trimmed = email.trim()
    val at = trimmed.lastIndexOf('@')
    if (at < 1) return trimmed
    val local = trimmed.substring(0, at)
    val domain = trimmed.substring(at)
    return "${local.first()}***$domain"
}
