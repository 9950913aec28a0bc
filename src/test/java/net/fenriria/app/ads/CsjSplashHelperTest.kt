package net.fenriria.app.ads

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CsjSplashHelperTest {
    @Test
    fun coldStartSplashWithNoAdLeavesTheActivityAsItWas() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val before = content.childCount
        val changes = mutableListOf<String>()
        content.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) { changes += "added" }
            override fun onChildViewRemoved(parent: View?, child: View?) { changes += "removed" }
        })

        CsjSplashHelper.initSdk(ApplicationProvider.getApplicationContext())
        CsjSplashHelper.tryShowColdStartSplash(activity)
        shadowOf(Looper.getMainLooper()).idle()

        // The ad network answers "no ad": the black overlay put up for the splash is taken down again.
        assertEquals(listOf("added", "removed"), changes)
        assertEquals(before, content.childCount)
        assertEquals(false, activity.isFinishing)
    }
}
