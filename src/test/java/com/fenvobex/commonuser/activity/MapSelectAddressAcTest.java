/*
 * Checks the map address picker. The map's centre is turned into an address with its city and
 * district, a place given in BD coordinates is centred in GD, and keyword search is limited to the
 * city shown on the map. `forOrder` builds the extras an order screen sends. `search` and `pick`
 * wrap a search and a tap on a result, each waiting for the asynchronous outcome, and are reused
 * by `SelectAddressAcTest`.
 */
package com.fenvobex.commonuser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.fenvobex.commonlib.bean.MyAddressBean;
import com.fenvobex.commonuser.AppTestBase;
import com.fenvobex.commonuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MapSelectAddressAcTest extends AppTestBase {

    /** The extras BanForMeAc and SendForMeAc send (SendForMeAc adds the user's GD lat/lng). */
    static Intent forOrder(String addr, String location, String city) {
        // Every field the picker reads is present, with most left empty, so no extra is missing
        // when the activity reads it.
        return new Intent().putExtra("from_no_man", "yes").putExtra("addr", addr).putExtra("addr_detail", "")
                .putExtra("detail", "").putExtra("location", location).putExtra("name", "李四")
                .putExtra("phone", "13800000002").putExtra("city_id", "").putExtra("my_city", city)
                .putExtra("district_name", "").putExtra("township", "");
    }

    /** Searches the keyword as a user would and waits for the results. */
    static void search(MapSelectAddressAc ac, String keyword) {
        ac.et_search.setText(keyword);
        click(ac.findViewById(R.id.tv_search));
        // Results come back asynchronously, so the helper waits until the adapter holds at least
        // one.
        waitFor(() -> ac.poiAdapter.getCount() > 0);
    }

    /** Taps a result and waits until the map moved there and found its district. */
    static void pick(MapSelectAddressAc ac, int row) {
        // A null view is passed because the tap is identified by its position alone.
        ac.lv_poi.performItemClick(null, row, row);
        waitFor(() -> !ac.keepAddr);
    }

    @Test
    public void returnsThePlaceUnderTheMapCentreWithItsCityAndDistrict() {
        // The lat/lng extras set the starting centre, with no address given.
        Intent intent = forOrder("", "", "上海市").putExtra("lat", 31.2357).putExtra("lng", 121.4792);
        MapSelectAddressAc ac = Robolectric.buildActivity(MapSelectAddressAc.class, intent).setup().get();
        // The address under the centre is looked up asynchronously, so the test waits for its
        // name.
        waitFor(() -> "南京路步行街".equals(ac.addr));
        assertTrue(texts(ac.getWindow().getDecorView()).contains("选择地址\n搜索\n南京路步行街\n上海市黄浦区南京东路\n"));

        // Moving the camera starts a fresh lookup of the new centre.
        ac.aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(31.2397, 121.4998)));
        waitFor(() -> "东方明珠".equals(ac.addr));
        ac.et_addr_detail.setText("5楼");
        click(ac.findViewById(R.id.btn_ok));

        Intent r = shadowOf(ac).getResultIntent();
        // The location comes back in BD as "lng,lat" with six decimals, together with the contact
        // name and phone from the extras and the typed detail.
        assertEquals("东方明珠|上海市浦东新区世纪大道1号|5楼|李四|13800000002|121.506411,31.245340",
                String.join("|", r.getStringExtra("addr"), r.getStringExtra("detail"), r.getStringExtra("addr_detail"),
                        r.getStringExtra("name"), r.getStringExtra("phone"), r.getStringExtra("location")));
        // The centre resolves to city id 2 and district 310115, and the parcelable bean carries
        // the same values.
        assertEquals("2|上海市|310115|浦东新区|陆家嘴街道", String.join("|", r.getStringExtra("city_id"),
                r.getStringExtra("city_name"), r.getStringExtra("district_id"), r.getStringExtra("district_name"),
                r.getStringExtra("township")));
        MyAddressBean bean = r.getParcelableExtra("bean");
        assertEquals("李四 121.506411,31.245340 2 310115", bean.getReceiver() + " " + bean.getLongitude() + ","
                + bean.getLatitude() + " " + bean.getCity_id() + " " + bean.getDistrict_id());
    }

    @Test
    public void aGivenBdPlaceIsCentredInGdAndReturnedInBd() {
        // 天安门: GD 39.908692,116.397477 is BD 116.403850,39.915035 (standard BD-09/GCJ-02 formula)
        Intent intent = forOrder("天安门广场", "116.403850,39.915035", "北京市");
        MapSelectAddressAc ac = Robolectric.buildActivity(MapSelectAddressAc.class, intent).setup().get();
        // The BD location from the extras is converted, and the camera is centred on the GD point.
        assertEquals(39.908692, ac.aMap.camera.target.latitude, 1e-6);
        assertEquals(116.397477, ac.aMap.camera.target.longitude, 1e-6);
        // The district lookup must finish before OK, so the test waits for `district_id`.
        waitFor(() -> "110101".equals(ac.district_id));
        click(ac.findViewById(R.id.btn_ok));

        Intent r = shadowOf(ac).getResultIntent();
        assertEquals("天安门广场", r.getStringExtra("addr"));
        // The given name and BD location come back unchanged, not rebuilt from the converted
        // point.
        assertEquals("116.403850,39.915035", r.getStringExtra("location"));
    }

    @Test
    public void theKeywordSearchKeepsToTheMapsCity() {
        MapSelectAddressAc ac = Robolectric.buildActivity(MapSelectAddressAc.class, forOrder("", "", "北京市"))
                .setup().get();
        // With no address chosen, OK only shows a toast; an empty keyword is refused the same way.
        click(ac.findViewById(R.id.btn_ok));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        click(ac.findViewById(R.id.tv_search));
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());

        search(ac, "广场");
        // Within 北京市 the keyword has exactly one match.
        assertEquals(1, ac.poiAdapter.getCount());
        pick(ac, 0);
        assertEquals("中关村广场", ac.addr);
        assertEquals("北京市", ac.city_name);

        // Moving the map to another city changes `city_name`; the repeated search then lists that
        // city's two matches.
        ac.aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(31.2317, 121.4726)));
        waitFor(() -> "上海市".equals(ac.city_name));
        search(ac, "广场");
        layout(ac);
        assertEquals("人民广场\n上海市黄浦区人民大道\n港汇恒隆广场\n上海市徐汇区虹桥路1号\n", texts(ac.lv_poi));
    }
}
