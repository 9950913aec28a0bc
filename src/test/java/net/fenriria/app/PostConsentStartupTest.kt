/*
 * Runs the app's post-consent startup against a plain FragmentActivity. It records every view
 * added to or removed from the activity's content frame. It calls initAdsIfNeeded and
 * runPostConsentAdsIfNeeded in that order and idles the main looper so that posted work runs. It
 * then expects Fresco to be initialised and the content frame to have gained and lost one view,
 * ending with its original child count. The activity must still be running at the end.
 */
package net.fenriria.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.facebook.drawee.backends.pipeline.Fresco
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PostConsentStartupTest {
    @Test
    fun postConsentStartupRunsAndTheColdStartSplashFindsNoAd() {
        val app = ApplicationProvider.getApplicationContext<FenriRiaApplication>()
        // A bare FragmentActivity is the host here, so no app screen adds its own views to the
        // content frame.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The child count is taken before anything runs so the end state can be compared with it.
        val before = content.childCount
        val changes = mutableListOf<String>()
        content.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) { changes += "added" }
            override fun onChildViewRemoved(parent: View?, child: View?) { changes += "removed" }
        })

        app.initAdsIfNeeded()
        app.runPostConsentAdsIfNeeded(activity)
        // Idling the main looper runs the callbacks that the two calls posted, including the
        // overlay's removal.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(Fresco.hasBeenInitialized())
        // The ad network answers "no ad": the splash overlay is put up and taken down again.
        assertEquals(listOf("added", "removed"), changes)
        assertEquals(before, content.childCount)
        // A splash that finds nothing must leave the activity open.
        assertFalse(activity.isFinishing)
    }
}
