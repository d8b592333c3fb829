/*
 * Opens SelectCouponAc for a coupon type and a price, then checks which coupons it offers, in what
 * order, and what a tap returns. A coupon is dropped when its minimum exceeds the price or when
 * its type does not fit. The rest are ranked by the amount they take off, and the server's
 * getCoupon must pick the same first one.
 */
package com.fenvobex.commonpay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonlib.bean.CouponBean;
import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonuser.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class SelectCouponAcTest extends AppTestBase {

    /** As BanForMeAc starts it (request 90): its coupon type and the order's price. */
    private SelectCouponAc start(String type, String price) {
        Intent intent = new Intent().putExtra(Http.quan_type, type).putExtra("price", price);
        SelectCouponAc ac = Robolectric.buildActivity(SelectCouponAc.class, intent).setup().get();
        // The adapter appears only after the list loads, and layout lets texts read the rows.
        waitFor(() -> ac.adapter != null);
        layout(ac);
        return ac;
    }

    private List<String> offered(String type, String price) {
        return start(type, price).adapter.getList().stream().map(CouponBean::getUser_coupon_id).collect(Collectors.toList());
    }

    @Test
    public void returnsTheCouponTapped() {
        login("1001");
        SelectCouponAc ac = start(Http.order_type_ban, "30.0");
        // At 30 the eight-tenths coupon would save 6 but is capped at 4, so it ranks between ¥5
        // and ¥3.
        assertEquals("选择优惠券\n帮我办专享券\n满20元可用\n¥5\n八折券\n无门槛\n8折(最高减4元)\n通用券\n满10元可用\n¥3\n",
                texts(ac.getWindow().getDecorView()));
        ListView lv = ac.findViewById(R.id.lv);
        // Row 1 is the second offer, the capped 八折券.
        shadowOf(lv).performItemClick(1);
        assertEquals(Activity.RESULT_OK, shadowOf(ac).getResultCode());
        CouponBean bean = shadowOf(ac).getResultIntent().getParcelableExtra("bean");
        assertEquals("5003", bean.getUser_coupon_id());
        assertEquals("0.8", bean.getDiscount());
    }

    @Test
    public void offersTheUnusedCouponsOfTheTypeReachedByThePriceBestFirst() {
        login("1001");
        assertEquals(List.of("5002", "5003", "5001"), offered(Http.order_type_ban, "30"));
        // At 12 the ¥5 coupon's 20 minimum is not met, and 八折 saves only 2.4, less than ¥3, so
        // 5001 leads.
        assertEquals(List.of("5001", "5003"), offered(Http.order_type_ban, "12"));
        // The 帮我办 coupon is left out for another order type.
        assertEquals(List.of("5003", "5001"), offered(Http.order_type_send, "30"));

        HashMap<String, String> map = new HashMap<>();
        map.put("type", Http.order_type_ban);
        map.put("price", "30");
        String[] best = new String[1];
        WebUtil.getInstance().Post(null, "Api&c=Coupon&a=getCoupon", map, new WebUtil.MyCallback() {
            public void onSuccess(String data) {
                best[0] = JSONObject.parseObject(data).getString("user_coupon_id");
            }

            public void onFail(String message, String code) {
                best[0] = code;
            }
        });
        waitFor(() -> best[0] != null);
        assertEquals("5002", best[0]);
    }
}
