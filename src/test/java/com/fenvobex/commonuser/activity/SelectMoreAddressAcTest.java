/*
 * Tests the screen that gathers several destinations. Each test starts it with address beans in
 * the "morelist" extra. The screens it opens for a result (the saved-address list and the map
 * picker) are built by hand, and their result intents are fed back to it. ends() taps the title
 * button and turns the returned list into one line per bean: end address, end location, end city
 * and name. Each assertion therefore compares the whole returned list as text.
 */
package com.fenvobex.commonuser.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenvobex.commonlib.bean.MyAddressBean;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonuser.AppTestBase;
import com.fenvobex.commonuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class SelectMoreAddressAcTest extends AppTestBase {

    /**
     * Sets the three address parts and a fixed name. The second test passes empty strings and
     * nulls here to check how parts are left out of the end address.
     */
    private static MyAddressBean bean(String addr, String detail, String addr_detail) {
        MyAddressBean b = new MyAddressBean();
        b.setAddr(addr);
        b.setDetail(detail);
        b.setAddr_detail(addr_detail);
        b.setName("李四");
        return b;
    }

    private static SelectMoreAddressAc start(MyAddressBean... beans) {
        // List.of rejects null elements, so callers must pass non-null beans. The copy into an
        // ArrayList is needed because putParcelableArrayListExtra takes an ArrayList.
        Intent intent = new Intent().putParcelableArrayListExtra("morelist", new ArrayList<>(List.of(beans)));
        return Robolectric.buildActivity(SelectMoreAddressAc.class, intent).setup().get();
    }

    private static String ends(SelectMoreAddressAc ac) {
        // The result intent is read only after this tap, because the list is handed back with it.
        click(ac.tv_title02);
        List<MyAddressBean> list = shadowOf(ac).getResultIntent().getParcelableArrayListExtra("morelist");
        StringBuilder out = new StringBuilder();
        for (MyAddressBean b : list) {
            out.append(b.getEnd_address()).append(' ').append(b.getEnd_location()).append(' ')
                    .append(b.getEnd_city()).append(' ').append(b.getName()).append('\n');
        }
        return out.toString();
    }

    @Test
    public void addsFromSavedListAndMapRemovesOneAndReturnsTheList() {
        login("1001");
        SharedUtil.putString("city_name", "上海市");
        SelectMoreAddressAc ac = start(bean("外滩", "", ""));

        click(ac.btn_ok);
        Intent started = shadowOf(ac).getNextStartedActivityForResult().intent;
        SelectAddressAc saved = Robolectric.buildActivity(SelectAddressAc.class, started).setup().get();
        // The saved list loads in the background, so picking before its five rows arrive would
        // click an empty list.
        waitFor(() -> saved.adapter.getCount() == 5);
        saved.lv.performItemClick(null, 0, 0);
        // Activities built separately do not pass results to each other, so the picker's result is
        // delivered by hand with the original request intent.
        shadowOf(ac).receiveResult(started, Activity.RESULT_OK, shadowOf(saved).getResultIntent());

        click(ac.btn_ok2);
        started = shadowOf(ac).getNextStartedActivityForResult().intent;
        MapSelectAddressAc map = Robolectric.buildActivity(MapSelectAddressAc.class, started).setup().get();
        MapSelectAddressAcTest.search(map, "东方明珠");
        MapSelectAddressAcTest.pick(map, 0);
        map.et_addr_detail.setText("5楼");
        map.et_name.setText("钱七");
        map.et_phone.setText("13900000007");
        click(map.findViewById(R.id.btn_ok));
        shadowOf(ac).receiveResult(started, Activity.RESULT_OK, shadowOf(map).getResultIntent());

        layout(ac);
        // Three rows: the bean passed in at start plus the saved pick and the map pick.
        assertEquals(3, ac.lv.getChildCount());
        // Deleting row 0 drops the bean passed in at start and leaves the two picked addresses.
        click(ac.lv.getChildAt(0).findViewById(R.id.tv_delete));
        layout(ac);
        assertEquals("故宫博物院\n北京市东城区景山前街4号 3号门\n张三  13800000001\n删除\n"
                + "东方明珠\n上海市浦东新区世纪大道1号 5楼\n钱七  13900000007\n删除\n", texts(ac.lv));
        // Each end address is joined as addr[detail]~addr_detail, and the two picks carry
        // different locations and end cities.
        assertEquals("故宫博物院[北京市东城区景山前街4号]~3号门 116.403522,39.922685 1 张三\n"
                + "东方明珠[上海市浦东新区世纪大道1号]~5楼 121.506411,31.245340 2 钱七\n", ends(ac));
    }

    @Test
    public void endAddressesLeaveOutEmptyParts() {
        SelectMoreAddressAc ac = start(bean("A", "B", "C"), bean("A", "", "C"), bean("A", "B", ""), bean("A", null, null));
        // An empty or null detail drops the bracket part, and an empty or null addr_detail drops
        // the ~ part. Beans passed in at start keep a null location and city.
        assertEquals("A[B]~C null null 李四\nA~C null null 李四\nA[B] null null 李四\nA null null 李四\n", ends(ac));
    }
}
