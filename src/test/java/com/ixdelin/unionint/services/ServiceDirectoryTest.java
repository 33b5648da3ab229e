/*
 * Robolectric tests that drive the app's service directory screens against a test backend, which
 * is started fresh for each test with member1 logged in. openFromMenu builds a menu screen, clicks
 * one row of its PaymentRecycler and then builds the screen that click started, so each test
 * reaches the list, search or add screen the way a user would. search picks a division, district
 * and thana by spinner position and submits, and add fills the add form with a picked picture
 * before saving. The tests check the row texts shown for full listings, place searches, empty
 * results, cascading place spinners, the gallery's hand-offs, and courier and agent filtering.
 */
package com.ixdelin.unionint.services;

import static com.ixdelin.unionint.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.TestSupport;
import com.ixdelin.unionint.activity.New.CouriourServiceActivity;
import com.ixdelin.unionint.activity.New.Ecommerce.AgentSearchActivity;
import com.ixdelin.unionint.activity.New.Gallery.GalleryActivity;
import com.ixdelin.unionint.activity.New.Gallery.PhotoEvent;
import com.ixdelin.unionint.activity.New.Hospital.HospitalActivity;
import com.ixdelin.unionint.activity.New.Shop.ShopActivity;
import com.ixdelin.unionint.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView has children only for the rows it lays out, so the tall h2000dp screen keeps
 * every row on screen for getChildCount and names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ServiceDirectoryTest {
    /**
     * Fresh for each test; tests add rows through table and read stored rows through find.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
        TestSupport.loginMember("member1", "pass1");
    }

    @After
    public void tearDown() {
        // Pairs with startBackend in setUp, so each test starts from a new backend.
        backend.stop();
    }

    /** Opens the menu screen and taps the row at the position; returns the screen it starts. */
    private static Activity openFromMenu(Class<? extends Activity> menu, String titleExtra, int row) {
        // The extra's key and value are both titleExtra, for example "Hospital" under "Hospital";
        // setup() runs the screen through create, start and resume.
        Activity activity = Robolectric.buildActivity(menu, new Intent().putExtra(titleExtra, titleExtra)).setup().get();
        ((RecyclerView) activity.findViewById(R.id.PaymentRecycler)).getChildAt(row).performClick();
        // Robolectric records the started intent without launching it, so the next line builds
        // that screen by hand.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(classOf(next), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The click must start an explicit intent, because the class is taken from its
            // component name.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class that cannot be found fails the test rather than being skipped.
            throw new AssertionError(e);
        }
    }

    private static List<String> names(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only laid-out children are read, so any row scrolled off screen would be missing
            // from the result.
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    private static void select(Activity a, int spinnerId, int position) {
        Spinner spinner = a.findViewById(spinnerId);
        // setSelection needs an existing entry at position, so the adapter must exist and hold
        // more than position entries.
        await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
        // Each pick settles before the next spinner is used, because a district's entries follow
        // the chosen division.
        TestSupport.settle();
    }

    /** Runs a search on the search screen for the place (positions in the spinners; 0 = any). */
    private static RecyclerView search(Activity a, int division, int district, int thana) {
        select(a, R.id.spnr_Join_Division, division);
        // A position of 0 leaves that spinner on "any", so search(a, 2, 0, 0) searches all of the
        // Chattogram division.
        if (district > 0) select(a, R.id.spnr_Join_District, district);
        if (thana > 0) select(a, R.id.spnr_Join_Thana, thana);
        a.findViewById(R.id.btn_SearchShop_submit).performClick();
        TestSupport.settle();
        // Results appear in Hospital_Recycler, not in the full list's hospitalrecycler.
        return a.findViewById(R.id.Hospital_Recycler);
    }

    @Test
    public void allHospitalsAreListed() {
        Activity all = openFromMenu(HospitalActivity.class, "Hospital", 0);
        RecyclerView list = all.findViewById(R.id.hospitalrecycler);
        // Two hospitals are listed before anything is added.
        await(() -> list.getChildCount() == 2);
        assertEquals(List.of("Name: City Care Hospital", "Name: Tongi General Hospital"), names(list, R.id.name));
        assertEquals("Address: Dhanmondi , Dhaka , Dhaka.",
                ((TextView) list.getChildAt(0).findViewById(R.id.address)).getText().toString());
    }

    @Test
    public void hospitalsAreSearchedByPlaceAndAnEmptyPlaceSaysSo() {
        Activity search = openFromMenu(HospitalActivity.class, "Hospital", 1);
        // Dhaka division, Gazipur district, Tongi thana.
        RecyclerView list = search(search, 1, 2, 1);
        await(() -> list.getChildCount() == 1);
        assertEquals(List.of("Name: Tongi General Hospital"), names(list, R.id.name));

        // Chattogram division has no hospital.
        search(search, 2, 0, 0);
        // An empty result shows a toast and leaves no rows; the list from the Tongi search is
        // cleared.
        assertEquals("No Hospital found here.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void aPlaceWithNothingBelowItOffersNothingFromTheLastPlace() {
        JsonObject sylhet = new JsonObject();
        sylhet.addProperty("Division_ID", "3");
        sylhet.addProperty("Country_ID", "947");
        sylhet.addProperty("Name", "Sylhet");
        // Sylhet is added before the search screen opens, so the division spinner offers it as
        // position 3.
        backend.table("divisions").add(sylhet);
        Activity search = openFromMenu(HospitalActivity.class, "Hospital", 1);
        Spinner districts = search.findViewById(R.id.spnr_Join_District);
        Spinner thanas = search.findViewById(R.id.spnr_Join_Thana);
        // Dhaka division, Dhaka district: two thanas; then Chattogram's Cumilla, which has none.
        select(search, R.id.spnr_Join_Division, 1);
        select(search, R.id.spnr_Join_District, 1);
        // 3 is the "any" entry plus Dhaka district's two thanas.
        await(() -> thanas.getAdapter() != null && thanas.getAdapter().getCount() == 3);
        select(search, R.id.spnr_Join_Division, 2);
        select(search, R.id.spnr_Join_District, 1);
        await(() -> thanas.getAdapter() != null);
        // Only the "any" entry is left, so neither of Dhaka district's two thanas carries over to
        // Cumilla.
        assertEquals(1, thanas.getAdapter().getCount());
        // Sylhet has no district.
        select(search, R.id.spnr_Join_Division, 3);
        await(() -> districts.getAdapter() != null);
        // A division with no districts likewise leaves only the "any" entry.
        assertEquals(1, districts.getAdapter().getCount());
    }

    /** Adds a service in Mirpur through the menu's add form. */
    private void add(Class<? extends Activity> menu, String title, String name) {
        // Row 2 of the menu is the add form.
        Activity add = openFromMenu(menu, title, 2);
        ((EditText) add.findViewById(R.id.et_serviceName)).setText(name);
        ((EditText) add.findViewById(R.id.et_serviceMobile)).setText("01700000099");
        ((EditText) add.findViewById(R.id.et_serviceMobile2)).setText("Open all day");
        Uri picture = Uri.parse("content://media/pictures/front.png");
        // The registered stream lets the screen's content resolver read the three bytes behind the
        // picture URI.
        shadowOf(add.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        add.findViewById(R.id.btn_serviceImage).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        // The intent from the image button is answered with RESULT_OK and the URI, the way a
        // picker would.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // Dhaka division, Dhaka district, Mirpur thana.
        select(add, R.id.spnr_Join_Division, 1);
        select(add, R.id.spnr_Join_District, 1);
        select(add, R.id.spnr_Join_Thana, 2);
        add.findViewById(R.id.btn_SearchShop_submit).performClick();
        // The add screen finishes after saving; the stored row is then looked up by the name that
        // was typed.
        await(add::isFinishing);
        assertEquals("service/front.png", backend.find("services", "name", name).get("image").getAsString());
    }

    @Test
    public void anAddedHospitalIsListedAndFound() {
        add(HospitalActivity.class, "Hospital", "Mirpur Clinic");
        RecyclerView all = openFromMenu(HospitalActivity.class, "Hospital", 0).findViewById(R.id.hospitalrecycler);
        await(() -> names(all, R.id.name).contains("Name: Mirpur Clinic"));
        // Positions 1, 1, 2 give Dhaka division, Dhaka district and Mirpur thana, the same place
        // used in add.
        RecyclerView found = search(openFromMenu(HospitalActivity.class, "Hospital", 1), 1, 1, 2);
        await(() -> found.getChildCount() > 0);
        assertTrue(names(found, R.id.name).contains("Name: Mirpur Clinic"));
    }

    @Test
    public void anAddedShopIsListedAsAShopButNotAsAHospital() {
        add(ShopActivity.class, "Shop", "Mirpur Pharmacy");
        RecyclerView shops = openFromMenu(ShopActivity.class, "Shop", 0).findViewById(R.id.hospitalrecycler);
        await(() -> names(shops, R.id.name).contains("Name: Mirpur Pharmacy"));
        RecyclerView hospitals = openFromMenu(HospitalActivity.class, "Hospital", 0).findViewById(R.id.hospitalrecycler);
        // The hospital list still shows only its two original rows, so the added shop is not among
        // them.
        await(() -> hospitals.getChildCount() == 2);
    }

    @Test
    public void galleryOpensPhotosAndHandsOverToOtherApps() {
        Activity photos = openFromMenu(GalleryActivity.class, "Gallery", 0);
        assertTrue(photos instanceof PhotoEvent);
        // Row 0 opens a PhotoEvent screen holding three photos.
        assertEquals(3, ((RecyclerView) photos.findViewById(R.id.recycler_photoshow)).getChildCount());

        // A second gallery is built without extras to test the other menu rows.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        RecyclerView menu = gallery.findViewById(R.id.PaymentRecycler);
        menu.getChildAt(1).performClick();
        // Row 1 hands over to the YouTube app's package.
        assertEquals("com.google.android.youtube", shadowOf(gallery).getNextStartedActivity().getPackage());
        menu.getChildAt(2).performClick();
        // With no Messenger app in the test environment, row 2 ends in the download toast.
        assertEquals("Please Download Messenger from play store ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void couriersAreListedAndFilteredByName() {
        CouriourServiceActivity couriers = Robolectric.buildActivity(CouriourServiceActivity.class).setup().get();
        RecyclerView list = couriers.findViewById(R.id.recyclerViewListSearch);
        await(() -> list.getChildCount() == 3);
        ((EditText) couriers.findViewById(R.id.et_searchCourier)).setText("pari");
        // "pari" matches "SA Paribahan" despite the capital P, so the name filter ignores case.
        await(() -> list.getChildCount() == 1);
        assertEquals(List.of("SA Paribahan"), names(list, R.id.Person_name));
    }

    @Test
    public void anAgentIsFilteredAndPickedForTheCaller() {
        AgentSearchActivity agents = Robolectric.buildActivity(AgentSearchActivity.class).setup().get();
        RecyclerView list = agents.findViewById(R.id.recyclerViewAgentList);
        await(() -> list.getChildCount() == 3);
        ((EditText) agents.findViewById(R.id.et_searchAgent)).setText("nasima");
        await(() -> list.getChildCount() == 1);
        // Clicking the only matching row finishes the screen and hands the agent back to the
        // caller.
        list.getChildAt(0).performClick();

        assertTrue(agents.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(agents).getResultCode());
        Intent picked = shadowOf(agents).getResultIntent();
        // The result carries the agent's id, picture path, name and place as string extras.
        assertEquals("2", picked.getStringExtra("agentID"));
        assertEquals("agent/2.png", picked.getStringExtra("imageUrl"));
        assertEquals("Nasima Begum", picked.getStringExtra("agentName"));
        assertEquals("Tongi, Gazipur", picked.getStringExtra("agentPlace"));
    }
}
