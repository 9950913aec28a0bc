/*
 * Onboarding errors are a network failure, no sign-in, or a specific text.
 */
package net.fenriria.app.ui.hubauth

/** 引导页错误类型。 */
sealed interface HubOnboardingError {
    data object Network : HubOnboardingError
    data object NotSignedIn : HubOnboardingError
    /** 具体错误说明 */
    data class Message(val text: String) : HubOnboardingError
}
