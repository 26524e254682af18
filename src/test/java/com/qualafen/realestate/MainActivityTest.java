/*
 * Checks navigation between the four tabs, from the bottom bar and from the drawer, each time
 * through assertTab, so both the fragment and the single highlighted tab are verified. The drawer
 * test opens the drawer with the menu button and pumps its slide animation. It then picks a menu
 * item and expects the drawer fully closed and the matching tab shown.
 */
package com.qualafen.realestate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;

public class MainActivityTest extends ApiTestBase {

    @Test
    public void startsOnHighlightedHomeTab() throws Exception {
        MainActivity activity = launch(serve(SAMPLE));

        assertTab(activity, R.id.navHome, HomeFragment.class);
    }

    @Test
    public void bottomBarSwitchesAndHighlightsTabs() throws Exception {
        MainActivity activity = launch(serve(SAMPLE));

        click(activity, R.id.navProjects);
        assertTab(activity, R.id.navProjects, ProjectsFragment.class);
        click(activity, R.id.navAbout);
        assertTab(activity, R.id.navAbout, AboutFragment.class);
        click(activity, R.id.navContact);
        assertTab(activity, R.id.navContact, ContactFragment.class);
        click(activity, R.id.navHome);
        assertTab(activity, R.id.navHome, HomeFragment.class);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void drawerOpensFromMenuButtonAndItsItemsSwitchTabs() throws Exception {
        MainActivity activity = launch(serve(SAMPLE));
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        NavigationView navigationView = activity.findViewById(R.id.navigationView);
        // Each row holds the drawer item, the expected bottom-bar tab and the expected fragment.
        // Home comes last because the activity already starts there.
        Object[][] items = {
                {R.id.menu_projects, R.id.navProjects, ProjectsFragment.class},
                {R.id.menu_about, R.id.navAbout, AboutFragment.class},
                {R.id.menu_contact, R.id.navContact, ContactFragment.class},
                {R.id.menu_home, R.id.navHome, HomeFragment.class}};
        for (Object[] item : items) {
            click(activity, R.id.ivMenu);
            animate(drawer);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));

            navigationView.getMenu().performIdentifierAction((int) item[0], 0);
            settle();
            animate(drawer);
            // isDrawerVisible is false only once no part of the drawer shows, which is stricter
            // than not being open.
            assertFalse(drawer.isDrawerVisible(GravityCompat.START));
            assertTab(activity, (int) item[1], (Class<? extends Fragment>) item[2]);
        }
    }

    /** The drawer's slide runs on frames that nothing draws here: pump them. */
    private static void animate(DrawerLayout drawer) {
        // Sixty 16 ms steps give just under a second of clock time. computeScroll advances the
        // drawer's settle step, which a draw pass would otherwise call.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }
}
