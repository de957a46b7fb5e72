package com.vellarix.bremszettel

import android.os.Looper
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import com.vellarix.bremszettel.activities.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Idles the main looper until the condition holds, for at most five seconds. */
fun waitFor(condition: () -> Boolean) {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        Thread.sleep(50)
    }
    throw AssertionError("condition not met in time")
}

/** Starts MainActivity as the launcher does. */
fun launch(): ActivityController<MainActivity> {
    val context = RuntimeEnvironment.getApplication()
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    shadowOf(Looper.getMainLooper()).idle()
    return controller
}

/**
 * A test is a new process with a new Application: the database singleton and the view-model
 * factory, which keeps the first Application it is given, are forgotten after each test.
 */
fun endProcess() {
    val database = BremszettelDatabase::class.java.getDeclaredField("instance")
    database.isAccessible = true
    (database.get(null) as BremszettelDatabase?)?.close()
    database.set(null, null)
    val factory = AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
    factory.isAccessible = true
    factory.set(null, null)
}
