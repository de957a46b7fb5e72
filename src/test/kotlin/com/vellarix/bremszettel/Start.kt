package com.vellarix.bremszettel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.vellarix.bremszettel.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The host's part of a start: launches the manifest's launcher activity under Robolectric and
 * writes what the screen shows to target/screen.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("MainActivity is up; its screen is in target/screen.png")
    }
}
