/*
 * Checks the coupon screen with the mall flag off and then on. With it off, the screen lists the
 * user's vouchers; with it on, a second tab lists shop red packets, and a seller passed in the
 * intent narrows that tab to that seller. `Http.isOpenMall` is a static flag, so the `@After` hook
 * resets it; otherwise one test's setting would carry into the next.
 */
package com.fenvobex.commonuser.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonuser.AppTestBase;
import com.fenvobex.commonuser.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

public class CouponAcTest extends AppTestBase {

    @After
    public void closeMall() {
        Http.isOpenMall = false;
    }

    private CouponAc start() {
        CouponAc ac = Robolectric.buildActivity(CouponAc.class).setup().get();
        ListView lv = ac.findViewById(R.id.lv);
        // The list's adapter is set only once the vouchers have loaded, so the test waits for it
        // before laying out.
        waitFor(() -> lv.getAdapter() != null);
        layout(ac);
        return ac;
    }

    @Test
    public void showsTheUsersVouchersAndWithTheMallTheShopRedPackets() {
        login("1001");
        CouponAc ac = start();
        assertEquals("代金券\n通用券\n满10元可用\n¥3\n帮我办专享券\n满20元可用\n¥5\n八折券\n无门槛\n8折(最高减4元)\n",
                texts(ac.getWindow().getDecorView()));

        Http.isOpenMall = true;
        CouponAc mall = start();
        // Page 1 holds the red packets and exists only when the mall is open.
        mall.myviewpager.setCurrentItem(1);
        RecyclerView rv = mall.findViewById(R.id.mRecyclerView);
        // The adapter can be attached before its data arrives, so the wait also checks for the two
        // expected shops.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        layout(mall);
        assertEquals("代金券\n店铺红包\n", texts(mall.tablayout));
        assertEquals("街角便利店\n满30减5\n鲜果铺\n满15减2\n", texts(rv));
    }

    @Test
    public void aSellersRedPacketsStayWhenTheScreenIsMadeAgain() {
        login("1001");
        Http.isOpenMall = true;
        CouponAc mall = Robolectric.buildActivity(CouponAc.class, new Intent().putExtra("seller_id", "3002")
                .putExtra("seller_name", "鲜果铺")).setup().recreate().get();
        mall.myviewpager.setCurrentItem(1);
        RecyclerView rv = mall.findViewById(R.id.mRecyclerView);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        layout(mall);
        assertEquals("鲜果铺\n满15减2\n", texts(rv));
    }
}
