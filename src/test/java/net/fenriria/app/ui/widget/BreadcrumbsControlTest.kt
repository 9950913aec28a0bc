/*
 * Checks under Robolectric that tapping one crumb of a BreadcrumbsControl reports that crumb's
 * label and position to the selection callback. A rule chain first registers ComponentActivity
 * with the shadow package manager, and only then lets the Compose rule launch that activity to
 * host the control. The test records every callback call in a list and compares it once the UI is
 * idle.
 */
package net.fenriria.app.ui.widget

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BreadcrumbsControlTest {
    /**
     * Not annotated as a rule itself, so it runs only as the inner rule of the chain and launches
     * the activity after the registration.
     */
    val compose = createAndroidComposeRule<ComponentActivity>()

    // The control is hosted in a plain activity, which the app's manifest doesn't declare.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(ApplicationProvider.getApplicationContext<Application>().packageManager)
                .addActivityIfNotPresent(ComponentName(ApplicationProvider.getApplicationContext(), ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun aTapOnAnElementSelectsIt() {
        val selected = mutableListOf<Pair<String, Int>>()
        compose.setContent {
            // "Family" is the second label, so a correct callback receives index 1.
            BreadcrumbsControl(listOf("All", "Family", "Holidays"), { value, index -> selected += value to index },
                modifier = Modifier.fillMaxWidth())
        }
        compose.onNodeWithText("Family").performClick()
        // Lets the click and any recomposition finish before the recorded calls are checked.
        compose.waitForIdle()
        // A list of exactly one pair also proves that the click fired once and that no other crumb
        // was reported.
        assertEquals(listOf("Family" to 1), selected)
    }
}
