/*
 * Drives the district picker that is reached from the city list, then passes its answer back
 * through that list. The city list runs with location on, and its first row starts AreaAc for a
 * result. AreaAc shows the city as a header over three districts. Picking one returns RESULT_OK
 * and finishes. When that result is fed to the city list, it answers its own caller with the city
 * and district, then finishes too.
 */
package com.fenvobex.commonuser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.fenvobex.commonuser.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class AreaAcTest extends AppTestBase {

    @Test
    public void picksADistrictThatTheCityListHandsBack() {
        CityListAc cities = CityListAcTest.start(new Intent().putExtra("location", true));
        ListView lv = CityListAcTest.list(cities);
        // Tapping the first city row makes CityListAc start AreaAc for a result rather than close
        // itself, so the test reads that request next.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult next = shadowOf(cities).getNextStartedActivityForResult();

        AreaAc ac = Robolectric.buildActivity(AreaAc.class, next.intent).setup().get();
        waitFor(() -> ac.lv_area.getCount() == 3);
        layout(ac);
        assertEquals("北京市\n东城区\n朝阳区\n海淀区\n", texts(ac.findViewById(android.R.id.content)));
        // Row 1 is the second district, 朝阳区. Its id, 110105, is checked only after the city list
        // has copied it into its own result.
        ac.lv_area.performItemClick(ac.lv_area.getChildAt(1), 1, 1);
        Intent result = shadowOf(ac).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(ac).getResultCode());
        assertTrue(ac.isFinishing());

        shadowOf(cities).receiveResult(next.intent, Activity.RESULT_OK, result);
        Intent back = shadowOf(cities).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        assertEquals("北京市", back.getStringExtra("city_name"));
        assertEquals("朝阳区", back.getStringExtra("district_name"));
        assertEquals("110105", back.getStringExtra("district_id"));
        assertTrue(cities.isFinishing());
    }
}
