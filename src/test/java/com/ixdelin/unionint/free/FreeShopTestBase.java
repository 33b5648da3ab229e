/*
 * Shared setup and helpers for the free-shop tests. setUp clears the FreeDataBase singleton by
 * reflection, so getInstance builds a new database for each test. It then starts the backend,
 * grants fine location, enables GPS and feeds a fix at 23.78, 90.41 stamped with the current time,
 * which individual tests override as needed. The helpers seed the cart, lay out lists, and read
 * the activity a screen started or a private field.
 */
package com.ixdelin.unionint.free;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.TestSupport;
import com.ixdelin.unionint.backend.Backend;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeDataBase;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeRoomTableModel;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Backend, an empty cart and a known GPS fix for every free-shop test. */
abstract class FreeShopTestBase {
    Backend be;
    Context ctx;

    @Before
    public void setUp() throws Exception {
        // Only the static "instance" field is reset; without this, a test would get the database
        // left over from an earlier one.
        Field f = FreeDataBase.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        be = TestSupport.startBackend();
        ctx = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.78);
        fix.setLongitude(90.41);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
    }

    @After
    public void tearDown() {
        // Stops the backend so that the next test's setUp can start a new one.
        be.stop();
    }

    FreeDataBase db() {
        return FreeDataBase.getInstance(ctx);
    }

    /**
     * Writes straight through the DAO, so screens started afterwards find the row.
     */
    void putInCart(int productId, String name, int price, int qty) {
        FreeRoomTableModel m = new FreeRoomTableModel();
        m.setProductId(productId);
        m.setProductname(name);
        m.setProductprice(price);
        m.setProductquantity(qty);
        db().freeDao().insert(m);
    }

    /** Lays the list out and returns the row at the position. */
    static View row(RecyclerView rv, int position) {
        // Exact 1080 × 4000 bounds give the list enough height to bind its first rows; a position
        // that stays unbound has no holder, and this method throws NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(Activity a, int recyclerId) {
        RecyclerView rv = a.findViewById(recyclerId);
        // Returns 0 rather than throwing while the adapter is not set yet, which lets await poll
        // it.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static <T extends Activity> T start(Intent intent, Class<T> type) {
        // setup runs the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A field of the app's object, read to see what it still has scheduled. */
    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class, so a field declared in a superclass is
        // not found.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
