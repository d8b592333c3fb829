/*
 * Drives the city picker under Robolectric. `start` stores a current city, builds the activity and
 * lays it out. The tests then read the row texts, type into the search box and tap rows. They fix
 * three things: cities are grouped under pinyin initials, search matches by name or pinyin prefix,
 * and a tap ends in one of two ways. Without a type extra it starts the district screen for a
 * result; with one it returns only the city name.
 */
package com.fenvobex.commonuser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonuser.AppTestBase;
import com.fenvobex.commonuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class CityListAcTest extends AppTestBase {

    /**
     * The stored name and id must exist before the activity is built, because its setup reads
     * them; the GPS row checked later shows this stored name.
     */
    static CityListAc start(Intent intent) {
        SharedUtil.putString("city_name", "北京市");
        SharedUtil.putString("city_id", "1");
        CityListAc ac = Robolectric.buildActivity(CityListAc.class, intent).setup().get();
        layout(ac);
        return ac;
    }

    static ListView list(CityListAc ac) {
        // The city rows sit inside the first child of `lv_vehicle`, not in `lv_vehicle` itself, so
        // that child is cast and used.
        return (ListView) ac.lv_vehicle.getChildAt(0);
    }

    private String search(CityListAc ac, String text) {
        ac.edtSearch.setText(text);
        layout(ac);
        // Laying out again after the text change turns the filtered rows into child views; without
        // it `texts` would still read the old rows.
        return texts(list(ac));
    }

    @Test
    public void showsTheCitiesByPinyinAndOpensTheDistrictsOfTheOneFound() {
        // as the home starts it (request 11)
        CityListAc ac = start(new Intent().putExtra("location", true));
        assertEquals("选择城市\n", texts(ac.findViewById(R.id.ll_mytitle)));
        assertEquals("GPS\n北京市\n", texts(ac.findViewById(R.id.txt_A)) + texts(ac.findViewById(R.id.txt_name)));
        // Each initial is shown once, above its first city, so S covers both 上海市 and 深圳市.
        assertEquals("B\n北京市\nC\n成都市\nG\n广州市\nH\n杭州市\nN\n南京市\nS\n上海市\n深圳市\nW\n武汉市\n", texts(list(ac)));

        assertEquals("N\n南京市\n", search(ac, "南"));
        // Row 0 after the filter is 南京市 itself, because the N header is drawn inside that city's
        // row rather than as a row of its own.
        list(ac).performItemClick(list(ac).getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult next = shadowOf(ac).getNextStartedActivityForResult();
        assertEquals(AreaAc.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1, next.requestCode);
        assertEquals("南京市", next.intent.getStringExtra("city_name"));
        assertEquals("8", next.intent.getStringExtra("city_id"));
    }

    @Test
    public void searchMatchesTheNameOrThePinyinPrefix() {
        CityListAc ac = start(new Intent().putExtra("location", true));
        String all = texts(list(ac));
        // "sh" and "NanJ" match as pinyin prefixes regardless of case, "州" matches inside names,
        // and "jing" finds nothing because it is not at the start of any city's pinyin.
        assertEquals("S\n上海市\n深圳市\n", search(ac, "sh"));
        assertEquals("N\n南京市\n", search(ac, "NanJ"));
        assertEquals("G\n广州市\nH\n杭州市\n", search(ac, "州"));
        assertEquals("", search(ac, "jing"));
        // emptied, the box shows all cities again
        assertEquals(all, search(ac, ""));
    }

    @Test
    public void withATypeItReturnsTheCityNameAlone() {
        // as SendForMeAc starts it (request 13, type 1)
        CityListAc ac = start(new Intent().putExtra("type", 1));
        // Rows count cities only, since each header is inside a city row: 北京 0, 成都 1, 广州 2, 杭州 3,
        // 南京 4, 上海 5, 深圳 6.
        list(ac).performItemClick(list(ac).getChildAt(6), 6, 6);
        Intent result = shadowOf(ac).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(ac).getResultCode());
        assertEquals("深圳市", result.getStringExtra("city_name"));
        // Exactly one extra comes back, so no city id is returned on this path, and no district
        // screen is started.
        assertEquals(1, result.getExtras().size());
        assertNull(shadowOf(ac).getNextStartedActivity());
    }
}
