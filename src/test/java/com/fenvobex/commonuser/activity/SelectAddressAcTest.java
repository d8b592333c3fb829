/*
 * Checks the saved-address list. It loads the user's addresses a page at a time, loads the next
 * page when scrolled to the end, and returns the tapped address as a parcelable bean. Its add
 * button opens the map picker in add mode; the address is saved on the server there, and the list
 * reloads when the picker's result is delivered back.
 */
package com.fenvobex.commonuser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AbsListView;

import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonlib.bean.MyAddressBean;
import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonuser.AppTestBase;
import com.fenvobex.commonuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class SelectAddressAcTest extends AppTestBase {

    @Test
    public void pagesTheSavedAddressesAndReturnsTheTappedOne() {
        login("1001");
        SelectAddressAc ac = Robolectric.buildActivity(SelectAddressAc.class).setup().get();
        // The first page holds five addresses, and the footer says more exist.
        waitFor(() -> ac.adapter.getCount() == 5);
        assertEquals(Http.have_data, ac.tv_nomore.getText().toString());

        // the user scrolls to the end of the list
        layout(ac);
        // The list's scroll listener is read from its private field by reflection, then called
        // with the idle state as a scroll that comes to rest at the end would call it.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(ac.lv, "mOnScrollListener");
        scroll.onScrollStateChanged(ac.lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The second page adds the last two, giving seven, and the footer switches to the no-more
        // text.
        waitFor(() -> ac.adapter.getCount() == 7);
        assertEquals(Http.no_data, ac.tv_nomore.getText().toString());
        layout(ac);
        assertTrue(texts(ac.lv).endsWith("深圳大学\n深圳市南山区南海大道3688号 科技楼301\n孙八  13900000008\n没有更多了\n"));

        // Position 6 is the last of the seven rows, and the tap returns it at once as the bean.
        ac.lv.performItemClick(null, 6, 6);
        MyAddressBean bean = shadowOf(ac).getResultIntent().getParcelableExtra("bean");
        assertEquals("深圳大学 孙八 113.942547,22.541362 4 440305", bean.getAddr() + " " + bean.getReceiver() + " "
                + bean.getLongitude() + "," + bean.getLatitude() + " " + bean.getCity_id() + " " + bean.getDistrict_id());
    }

    @Test
    public void addsAnAddressFoundOnTheMapAndReloads() {
        login("1001");
        SharedUtil.putString("city_name", "北京市");
        SelectAddressAc ac = Robolectric.buildActivity(SelectAddressAc.class).setup().get();
        waitFor(() -> ac.adapter.getCount() == 5);
        // The add button starts the map picker for a result, and the picker is built from that
        // intent.
        click(ac.btn_ok);
        Intent started = shadowOf(ac).getNextStartedActivityForResult().intent;
        MapSelectAddressAc map = Robolectric.buildActivity(MapSelectAddressAc.class, started).setup().get();
        assertTrue(texts(map.getWindow().getDecorView()).startsWith("添加地址\n"));

        MapSelectAddressAcTest.search(map, "天安门");
        MapSelectAddressAcTest.pick(map, 0);
        map.et_addr_detail.setText("观礼台");
        map.et_name.setText("张三");
        click(map.findViewById(R.id.btn_ok));
        // With a name but no phone, saving is refused with the toast.
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        map.et_phone.setText("13800000001");
        click(map.findViewById(R.id.btn_ok));
        waitFor(map::isFinishing);

        // The new address is stored first in this user's list on the server, with the city and
        // district found by the search.
        JSONObject saved = server.db.getJSONObject("addresses").getJSONArray("1001").getJSONObject(0);
        assertEquals("天安门 北京市东城区东长安街 观礼台 张三 1 110101", String.join(" ", saved.getString("addr"),
                saved.getString("detail"), saved.getString("addr_detail"), saved.getString("receiver"),
                saved.getString("city_id"), saved.getString("district_id")));
        // The picker's result is delivered back to the list, which reloads; it still shows a page
        // of five, now headed by the new address.
        shadowOf(ac).receiveResult(started, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        waitFor(() -> ac.adapter.getCount() == 5 && "天安门".equals(ac.adapter.getList().get(0).getAddr()));
    }
}
