package com.vellarix.bremszettel

import android.content.Intent
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vellarix.bremszettel.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launcherStartsOnThreePagesWithBottomNavigation() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        val navigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertEquals(3, pager.adapter!!.count)
        navigation.selectedItemId = R.id.ergebnisseFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        assertTrue(navigation.menu.findItem(R.id.ergebnisseFragment).isChecked)
    }
}
