/*
 * Hosts the app's screens in one container and switches them from either a custom bottom bar or a
 * side navigation drawer. Each tap handler calls selectTab, which repaints the four bottom-bar
 * items, and then loadFragment, which replaces the fragment in frame_container. Both calls are
 * needed together, or the highlighted tab and the shown content drift apart. The static API string
 * is the base that the fragments append script names to, for example API + "about_us.php".
 */
package com.qualafen.realestate;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity {

    public static String DOMAIN = "https://builder.example";

    public static String APIFOLDER = "/COMPANY_API/";

    /**
     * Computed once, when the class is initialised, from DOMAIN and APIFOLDER. Reassigning either
     * of them later does not change API.
     */
    public static String API = DOMAIN + APIFOLDER;

    DrawerLayout drawerLayout;
    NavigationView navigationView;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // setDecorFitsSystemWindows exists only from API level 30 (R), hence the version check.
        // Passing true keeps content out from under the system bars.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            getWindow().setDecorFitsSystemWindows(true);
        }

        setContentView(R.layout.activity_main);

        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navigationView);

        // Pads the drawer's top by the status-bar height and keeps its existing left, right and
        // bottom padding. The insets are returned unconsumed, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(navigationView, (v, insets) -> {
            int top=insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            v.setPadding(
                    v.getPaddingLeft(),
                    top,
                    v.getPaddingRight(),
                    v.getPaddingBottom()
            );
            return insets;
        });

        findViewById(R.id.ivMenu).setOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));

        findViewById(R.id.navHome).setOnClickListener(v -> {

            selectTab(1);

            loadFragment(new HomeFragment());
        });

        findViewById(R.id.navProjects).setOnClickListener(v -> {

            selectTab(2);

            loadFragment(new ProjectsFragment());
        });

        findViewById(R.id.navAbout).setOnClickListener(v -> {

            selectTab(3);

            loadFragment(new AboutFragment());
        });

        findViewById(R.id.navContact).setOnClickListener(v -> {

            selectTab(4);

            loadFragment(new ContactFragment());
        });

        // An item id that matches no branch still closes the drawer and returns true.
        navigationView.setNavigationItemSelectedListener(item -> {

            if(item.getItemId()==R.id.menu_home)
            {
                selectTab(1);
                loadFragment(new HomeFragment());
            }
            else
            if(item.getItemId()==R.id.menu_projects)
            {
                selectTab(2);
                loadFragment(new ProjectsFragment());
            }
            else
            if(item.getItemId()==R.id.menu_about)
            {
                selectTab(3);
                loadFragment(new AboutFragment());
            }
            else
            if(item.getItemId()==R.id.menu_contact)
            {
                selectTab(4);
                loadFragment(new ContactFragment());
            }

            drawerLayout.closeDrawers();

            return true;
        });

        // Home is the starting tab. A recreated activity keeps its restored fragment and tab.
        Fragment shown=getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if(shown==null)
        {
            selectTab(1);
            loadFragment(new HomeFragment());
        }
        else
        {
            // The tab is chosen from the restored fragment's class, and any other class falls back
            // to tab 1.
            selectTab(shown instanceof ProjectsFragment ? 2 : shown instanceof AboutFragment ? 3
                    : shown instanceof ContactFragment ? 4 : 1);
        }
    }

    /**
     * Resets all four items to no background and the inactive colour, then marks one: 1 Home, 2
     * Projects, 3 About, 4 Contact. Any other value leaves all four inactive. The views are looked
     * up again on every call rather than cached.
     */
    private void selectTab(int tab)
    {
        LinearLayout navHome=findViewById(R.id.navHome);
        LinearLayout navProjects=findViewById(R.id.navProjects);
        LinearLayout navAbout=findViewById(R.id.navAbout);
        LinearLayout navContact=findViewById(R.id.navContact);

        ImageView iconHome=findViewById(R.id.iconHome);
        ImageView iconProjects=findViewById(R.id.iconProjects);
        ImageView iconAbout=findViewById(R.id.iconAbout);
        ImageView iconContact=findViewById(R.id.iconContact);

        TextView textHome=findViewById(R.id.textHome);
        TextView textProjects=findViewById(R.id.textProjects);
        TextView textAbout=findViewById(R.id.textAbout);
        TextView textContact=findViewById(R.id.textContact);

        navHome.setBackground(null);
        navProjects.setBackground(null);
        navAbout.setBackground(null);
        navContact.setBackground(null);

        // ARGB colour ints, each used both as the icon tint and as the text colour.
        int inactive=0xFFDADADA;
        int active=0xFFD4A04C;

        iconHome.setColorFilter(inactive);
        iconProjects.setColorFilter(inactive);
        iconAbout.setColorFilter(inactive);
        iconContact.setColorFilter(inactive);

        textHome.setTextColor(inactive);
        textProjects.setTextColor(inactive);
        textAbout.setTextColor(inactive);
        textContact.setTextColor(inactive);

        if(tab==1)
        {
            navHome.setBackgroundResource(R.drawable.bottom_active_bg);
            iconHome.setColorFilter(active);
            textHome.setTextColor(active);
        }
        else
        if(tab==2)
        {
            navProjects.setBackgroundResource(R.drawable.bottom_active_bg);
            iconProjects.setColorFilter(active);
            textProjects.setTextColor(active);
        }
        else
        if(tab==3)
        {
            navAbout.setBackgroundResource(R.drawable.bottom_active_bg);
            iconAbout.setColorFilter(active);
            textAbout.setTextColor(active);
        }
        else
        if(tab==4)
        {
            navContact.setBackgroundResource(R.drawable.bottom_active_bg);
            iconContact.setColorFilter(active);
            textContact.setTextColor(active);
        }
    }
    private void loadFragment(Fragment fragment)
    {
        // replace removes the current fragment without adding to the back stack, so Back does not
        // return to the previous tab. commit applies the change asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container,fragment).commit();
    }
}
