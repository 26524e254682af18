/*
 * Shared setup for the Robolectric tests. serve starts ApiServer inside this JVM on a free port
 * and returns the matching API base. launch stores that base in MainActivity.API before building
 * the activity, because each fragment reads the field when its view is created. settle then
 * alternates running the main looper with polling OkHttp's dispatcher, since replies arrive on
 * real background threads and post their view updates back to the main thread.
 */
package com.qualafen.realestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.net.InetAddress;

import okhttp3.Dispatcher;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.ApiServer;

/**
 * Launches MainActivity against stubs/ApiServer and waits for its API calls to be answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTestBase {

    static final String SAMPLE = "stubs/data";

    /** Starts the stand-in on a free loopback port and returns the API base for MainActivity.API. */
    static String serve(String dataDir) throws IOException {
        // Port 0 lets the system pick a free port, which getAddress() then reports.
        return api(ApiServer.start(0, dataDir).getAddress().getPort());
    }

    static String api(int port) {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port + "/COMPANY_API/";
    }

    static MainActivity launch(String api) throws InterruptedException {
        MainActivity.API = api;
        // Robolectric resets the clock between tests but not the animation time AnimationUtils last
        // reported: read it once so scrolls do not wait for the previous test's time.
        AnimationUtils.currentAnimationTimeMillis();
        // setup() takes the activity through create, start and resume, so requests made while
        // views are created are already enqueued when settle runs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    static void click(MainActivity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Runs the main looper until no API call is pending and every reply has reached the views. */
    static void settle() throws InterruptedException {
        // The loop allows at most 500 rounds of 10 ms, about 5 s, before failing. The second idle
        // is needed because a callback posts its runOnUiThread work just before its call stops
        // counting, so that post can still be queued after the first idle.
        Dispatcher dispatcher = ApiClient.getClient().dispatcher();
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            Thread.sleep(10);
        }
        fail("API calls still pending");
    }


    static String text(MainActivity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The project card or row shows the given title, type, location, price and status. */
    static void assertProject(View row, String... fields) {
        int[] ids = {R.id.txtTitle, R.id.txtType, R.id.txtLocation, R.id.txtPrice, R.id.txtStatus};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(fields[i], text(row, ids[i]));
        }
    }

    /**
     * frame_container holds the given fragment, and only the given bottom-bar tab has the active
     * background, icon tint and label colour.
     */
    static void assertTab(MainActivity activity, int activeNav, Class<? extends Fragment> fragment) {
        assertEquals(fragment, activity.getSupportFragmentManager()
                .findFragmentById(R.id.frame_container).getClass());
        int[][] tabs = {
                {R.id.navHome, R.id.iconHome, R.id.textHome},
                {R.id.navProjects, R.id.iconProjects, R.id.textProjects},
                {R.id.navAbout, R.id.iconAbout, R.id.textAbout},
                {R.id.navContact, R.id.iconContact, R.id.textContact}};
        for (int[] tab : tabs) {
            boolean active = tab[0] == activeNav;
            int color = active ? 0xFFD4A04C : 0xFFDADADA;
            // The active tab is told apart only by having a background, and every other tab must
            // have none.
            assertEquals(active, activity.findViewById(tab[0]).getBackground() != null);
            assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP),
                    ((ImageView) activity.findViewById(tab[1])).getColorFilter());
            assertEquals(color, ((TextView) activity.findViewById(tab[2])).getCurrentTextColor());
        }
    }
}
