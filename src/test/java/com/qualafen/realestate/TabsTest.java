/*
 * Checks the Projects, About and Contact tabs against the sample data. It also checks that when
 * every endpoint answers status false, each tab keeps what its layout starts with. Each test
 * launches a fresh activity and switches tabs with click, which waits until the tab's request is
 * answered.
 */
package com.qualafen.realestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Files;

import org.junit.Test;

public class TabsTest extends ApiTestBase {

    @Test
    public void projectsTabListsEveryProjectVertically() throws Exception {
        MainActivity activity = launch(serve(SAMPLE));
        click(activity, R.id.navProjects);
        RecyclerView recycler = activity.findViewById(R.id.recyclerProjects);

        assertEquals(3, recycler.getAdapter().getItemCount());
        assertEquals(RecyclerView.VERTICAL, ((LinearLayoutManager) recycler.getLayoutManager()).getOrientation());
        // Index 1 is the second row, so this also checks that rows keep the order they arrive in.
        assertProject(recycler.getChildAt(1),
                "Green Villas", "Villas", "Wakad, Pune", "₹1.6 Cr onwards", "Completed");
    }

    @Test
    public void aboutTabShowsAboutUs() throws Exception {
        MainActivity activity = launch(serve(SAMPLE));
        click(activity, R.id.navAbout);

        assertEquals("Building Homes Since 2005", text(activity, R.id.txtAboutTitle));
        assertEquals("Trusted residential and commercial developer.", text(activity, R.id.txtAboutShort));
        assertEquals("We plan, build and hand over homes, villas and plots with clear titles, quality "
                + "materials and on-time delivery.", text(activity, R.id.txtAboutFull));
    }

    @Test
    public void contactTabShowsDetailsAndCardsStartTheirIntents() throws Exception {
        MainActivity activity = launch(serve(SAMPLE));
        click(activity, R.id.navContact);

        assertEquals("Qualafen Real Estate", text(activity, R.id.txtCompanyName));
        assertEquals("2nd Floor, Orchid Plaza, Baner Road, Pune 411045", text(activity, R.id.txtAddress));
        assertEquals("+91 98765 43210", text(activity, R.id.txtMobile));
        assertEquals("sales@builder.example", text(activity, R.id.txtEmail));
        assertEquals("+91 98765 43211", text(activity, R.id.txtWhatsApp));
        // The WhatsApp number "+91 98765 43211" loses its plus and spaces and becomes
        // "wa.me/919876543211", while the dial URI keeps the number as shown.
        String[][] cards = {
                {Intent.ACTION_DIAL, "tel:+91 98765 43210"},
                {Intent.ACTION_SENDTO, "mailto:sales@builder.example"},
                {Intent.ACTION_VIEW, "https://wa.me/919876543211"}};
        int[] ids = {R.id.cardCall, R.id.cardEmail, R.id.cardWhatsApp};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            // getNextStartedActivity consumes the recorded intent, so each click's intent is
            // checked on its own.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(cards[i][0], intent.getAction());
            assertEquals(cards[i][1], intent.getData().toString());
        }
    }

    @Test
    public void tabsKeepTheirLayoutDefaultsWhenTheApiSaysStatusFalse() throws Exception {
        MainActivity activity = launch(serve(Files.createTempDirectory("api").toString()));

        click(activity, R.id.navProjects);
        // No adapter is ever attached when the reply says status false.
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerProjects)).getAdapter());
        click(activity, R.id.navAbout);
        // "About Us" and the empty strings are the layouts' own texts, left unchanged.
        assertEquals("About Us", text(activity, R.id.txtAboutTitle));
        assertEquals("", text(activity, R.id.txtAboutShort));
        click(activity, R.id.navContact);
        assertEquals("", text(activity, R.id.txtCompanyName));
        assertEquals("", text(activity, R.id.txtMobile));
    }
}
