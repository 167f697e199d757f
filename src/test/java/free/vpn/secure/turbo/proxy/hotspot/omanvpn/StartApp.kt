/*
 * Walks the app from its launcher activity to the screen that follows it. The launcher intent
 * comes from the package manager, its activity class is loaded by name, and the activity is built
 * and set up. Clicking button4 must start the next activity, which is built the same way and given
 * one idle pass. Each screen is laid out at exactly 480 by 800 px. Its visible texts are printed
 * depth first, then it is drawn into a bitmap with native graphics and written as a PNG.
 */
package free.vpn.secure.turbo.proxy.hotspot.omanvpn

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.firebase.firestore.FirestoreSeed

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

import java.io.File

/**
 * The app's start under Robolectric (README): seeds the Firestore stand-in from stubs/servers.json,
 * opens the launcher, presses Home, and prints and saves (target/screens/) what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // The path is relative to the working directory the test runs in.
        FirestoreSeed.load(File("stubs/servers.json"))
        // The !! fails the run if the manifest declares no launcher activity for this package.
        val launcher = packageManager().getLaunchIntentForPackage(BuildConfigPackage)!!
        val splash = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get()
        show("splash", splash)
        splash.findViewById<View>(R.id.button4).performClick()
        // If the click started nothing, the null is assigned to a non-null Intent and the test
        // stops here.
        val next: Intent = shadowOf(splash).nextStartedActivity
        val home = Robolectric.buildActivity(activityClass(next), next).setup().get()
        idleUntil()
        show("home", home)
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent) = Class.forName(intent.component!!.className) as Class<Activity>

    private fun packageManager() = org.robolectric.RuntimeEnvironment.getApplication().packageManager

    private fun show(name: String, activity: Activity) {
        val root = activity.window.decorView
        // Exact specs make the layout independent of the emulated display size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        println("== $name (${activity.javaClass.simpleName}) ==")
        printTexts(root)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // mkdirs creates target/screens on first use. A later run overwrites the same names.
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        // PNG is lossless, so the quality of 100 is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.path}")
    }

    private fun printTexts(view: View) {
        // Invisible and gone views are skipped together with their whole subtree. TextViews with
        // empty text print nothing.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  ${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    companion object {
        /**
         * Must equal the application id, or getLaunchIntentForPackage returns null.
         */
        const val BuildConfigPackage = "free.vpn.secure.turbo.proxy.hotspot.omanvpn"
    }
}
