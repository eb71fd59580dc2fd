/*
 * The intents carry only class names, so open loads each class by name before building it. The
 * main looper clock is moved forward eleven seconds so that Go can be clicked, and the name of
 * each screen is printed as it opens.
 */
package drawtrace.sketchdrawing.traceanything

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app in its host, as the README's start command does (it is not one of the tests):
 * Robolectric builds the launcher activity that the manifest names, with the manifest's
 * application, and the user goes on from the splash screen to the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private fun open(intent: Intent): Activity {
        // The cast is not checked at runtime; a class that is not an Activity fails only later,
        // when Robolectric tries to build it.
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).setup().get().also { println("screen: ${it.javaClass.simpleName}") }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.simpleName}")
        // The !! throws if the manifest declares no launcher activity for the package.
        val splashScreen = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        println("ad networks from remote config: splash_appopen=${splash.splash_appopen} splash_native=${splash.splash_native}")
        splashScreen.findViewById<View>(R.id.go).performClick()
        // If the Go click started nothing, nextStartedActivity is null and open fails on the
        // intent's component.
        open(shadowOf(splashScreen).nextStartedActivity)
    }
}
