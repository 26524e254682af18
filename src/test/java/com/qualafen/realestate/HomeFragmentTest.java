/*
 * Checks the home screen against the sample data: the banner slider and its counter, the
 * horizontal featured cards, the testimonials with their rotating dots, the View All link, and
 * when the testimonials section hides. Timed behaviour is driven by moving the main looper's clock
 * forward rather than by sleeping. The last two tests bind TestimonialAdapter rows by hand, with a
 * plain FrameLayout as parent, to check star ratings and image loads on a reused holder.
 */
package com.qualafen.realestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeFragmentTest extends ApiTestBase {

    private static void waitSeconds(int seconds) {
        // idleFor moves the looper clock forward by the given amount and runs every task due by
        // then, so the seconds pass at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void bannersFillSliderAndAdvanceEveryThreeSecondsWrapping() throws Exception {
        MainActivity activity = launch(serve(SAMPLE));
        ViewPager2 slider = activity.findViewById(R.id.bannerSlider);

        assertEquals(3, slider.getAdapter().getItemCount());
        assertNotNull(slider.findViewById(R.id.sliderImage));
        assertEquals("1/3", text(activity, R.id.txtBannerCount));
        // With three banners, 3 s moves to page 1 ("2/3"). Six more seconds pass page 2 and wrap,
        // so at 9 s the slider is back on page 0 ("1/3").
        waitSeconds(3);
        assertEquals(1, slider.getCurrentItem());
        assertEquals("2/3", text(activity, R.id.txtBannerCount));
        waitSeconds(6);
        assertEquals(0, slider.getCurrentItem());
        assertEquals("1/3", text(activity, R.id.txtBannerCount));
    }

    @Test
    public void featuredProjectsShowAsHorizontalCards() throws Exception {
        MainActivity activity = launch(serve(SAMPLE));
        RecyclerView recycler = activity.findViewById(R.id.recyclerFeaturedProjects);

        assertEquals(3, recycler.getAdapter().getItemCount());
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) recycler.getLayoutManager()).getOrientation());
        assertProject(recycler.getChildAt(0),
                "Skyline Towers", "Residential", "Baner, Pune", "₹85 Lakh onwards", "Ongoing");
    }

    @Test
    public void testimonialsShowWithStarsAndRotateEveryThreeSeconds() throws Exception {
        MainActivity activity = launch(serve(SAMPLE));
        RecyclerView recycler = activity.findViewById(R.id.recyclerTestimonials);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.testimonialsSection).getVisibility());
        View card = recycler.getChildAt(0);
        assertEquals("Handed over on time and the finish is excellent.", text(card, R.id.txtMessage));
        assertEquals("Anita Deshmukh", text(card, R.id.txtCustomerName));
        assertEquals("Homeowner, Skyline Towers", text(card, R.id.txtDesignation));
        assertEquals("★★★★★", text(card, R.id.txtRating));
        // There is one dot per testimonial, filled at the current one and joined by two spaces.
        // After 3 s the filled dot moves to the second.
        assertEquals("●  ○  ○", text(activity, R.id.txtTestimonialDots));
        waitSeconds(3);
        assertEquals("○  ●  ○", text(activity, R.id.txtTestimonialDots));
    }

    @Test
    public void viewAllOpensHighlightedProjectsTab() throws Exception {
        MainActivity activity = launch(serve(SAMPLE));

        click(activity, R.id.txtViewAll);
        assertTab(activity, R.id.navProjects, ProjectsFragment.class);
    }

    @Test
    public void testimonialsStayHiddenOnFailedReplyStatusFalseOrNoRows() throws Exception {
        // The socket closes when the try ends, so requests to its port are refused and take the
        // failure path.
        String closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = api(socket.getLocalPort());
        }
        Path noRows = Files.createTempDirectory("api");
        Files.writeString(noRows.resolve("testimonials.json"), "[]");
        // This covers three cases: a refused connection; an empty data directory, where every file
        // is missing so status is false; and a directory whose only file gives status true with no
        // rows.
        String[] apis = {closed, serve(Files.createTempDirectory("api").toString()), serve(noRows.toString())};
        for (String api : apis) {
            MainActivity activity = launch(api);
            assertEquals(api, View.GONE, activity.findViewById(R.id.testimonialsSection).getVisibility());
        }
    }

    @Test
    public void ratingIsClampedToFiveStarsAndNonWholeRatingsShowNone() {
        ArrayList<TestimonialModel> list = new ArrayList<>();
        // "7" should give five stars, the maximum, while "4.5" is not whole and should give an
        // empty rating.
        list.add(new TestimonialModel("A", "B", "C", "", "7"));
        list.add(new TestimonialModel("A", "B", "C", "", "4.5"));
        TestimonialAdapter adapter = new TestimonialAdapter(list);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        String[] stars = {"★★★★★", ""};
        for (int i = 0; i < stars.length; i++) {
            TestimonialAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals(stars[i], holder.txtRating.getText().toString());
        }
    }

    @Test
    public void recycledRowWithBlankImageKeepsDefaultAvatarWhenEarlierPhotoArrives() throws Exception {
        // An app resource URI lets Glide load the photo locally, without the network.
        String photo = "android.resource://com.qualafen.realestate/" + R.drawable.ic_projects;
        ArrayList<TestimonialModel> list = new ArrayList<>();
        list.add(new TestimonialModel("A", "B", "C", photo, "5"));
        list.add(new TestimonialModel("A", "B", "C", "", "5"));
        TestimonialAdapter adapter = new TestimonialAdapter(list);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        TestimonialAdapter.ViewHolder recycled = adapter.onCreateViewHolder(parent, 0);
        TestimonialAdapter.ViewHolder other = adapter.onCreateViewHolder(parent, 0);
        // The first holder gets the photo row and is then rebound to the blank row, as
        // RecyclerView does when it reuses a holder.
        adapter.onBindViewHolder(recycled, 0);
        adapter.onBindViewHolder(recycled, 1);
        // The same photo in another row arrives with, or after, the first row's request.
        adapter.onBindViewHolder(other, 0);
        // This waits up to about 5 s until the second holder's drawable reports -1, that is, until
        // it no longer comes from a resource because the photo has replaced it. The extra sleep
        // and idle give any late delivery to the reused holder time to land.
        for (int i = 0; i < 500 && shadowOf(other.imgCustomer.getDrawable()).getCreatedFromResId() != -1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, shadowOf(other.imgCustomer.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_default_customer,
                shadowOf(recycled.imgCustomer.getDrawable()).getCreatedFromResId());
    }
}
