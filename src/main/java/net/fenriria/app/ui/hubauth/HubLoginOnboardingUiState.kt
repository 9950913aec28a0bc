/*
 * Onboarding save state; the defaults mean not saving, no error and not finished.
 */
package net.fenriria.app.ui.hubauth

data class HubLoginOnboardingUiState(
    val saving: Boolean = false,
    val error: HubOnboardingError? = null,
    val finished: Boolean = false,
)
