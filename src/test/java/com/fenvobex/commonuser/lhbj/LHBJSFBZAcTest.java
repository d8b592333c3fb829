/*
 * Opens the fee-standard screen the way the move-order screen does, by tapping its question mark
 * and reusing the intent that tap started. It waits for the vehicle rules to load and checks the
 * whole window text for the vehicle picked there. It then steps right and left through the vehicle
 * pages, swipes to one, and follows the rules link, checking that the figures and page index
 * follow each move.
 */
package com.fenvobex.commonuser.lhbj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenvobex.commonuser.AppTestBase;
import com.fenvobex.commonuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LHBJSFBZAcTest extends AppTestBase {

    @Test
    public void showsEachVehiclesFiguresAndBandsSteppingBothWays() {
        // as 拉货搬家's 收费标准 opens it
        LahuoBanJiaAc order = Robolectric.buildActivity(LahuoBanJiaAc.class, new Intent().putExtra("car_name", "中货车")).setup().get();
        click(order.findViewById(R.id.ll_wenhao));
        // Building from the intent the order screen started keeps its extras, so the first check
        // sees the vehicle chosen there, 中货车.
        LHBJSFBZAc ac = Robolectric.buildActivity(LHBJSFBZAc.class, shadowOf(order).getNextStartedActivity()).setup().get();
        // The rules arrive asynchronously, so checking the text before the list fills would race
        // the load.
        waitFor(() -> !ac.rules.isEmpty());
        assertEquals("收费标准\n<\n>\n中货车\n载重3吨\n长宽高5.2×2.1×2.1米\n体积22.9方\n运费\n起步5公里内\n120元\n"
                + "5-10公里\n8元/公里\n10-20公里\n7元/公里\n20-50公里\n6元/公里\n50公里以上\n5元/公里\n搬家规则\n",
                texts(ac.getWindow().getDecorView()));

        // Right from 中货车 lands on page 0, so the pager wraps from its last page to its first.
        click(ac.findViewById(R.id.ll_right));
        assertEquals(0, ac.viewPager.getCurrentItem());
        assertEquals("三轮车 载重500公斤 长宽高1.8×1.2×1.0米 体积2.2方 起步5公里内 30元 3元/公里 2.5元/公里 2元/公里 1.5元/公里",
                String.join(" ", ac.tv_car.getText(), ac.tv_zhongliang.getText(), ac.tv_ckg.getText(), ac.tv_tiji.getText(),
                        ac.tv_start_length.getText(), ac.tv_start_price.getText(), ac.tv_price2.getText(),
                        ac.tv_price3.getText(), ac.tv_price4.getText(), ac.tv_price5.getText()));
        // Two steps left from page 0 reach page 3 (0 → 4 → 3), which fits five pages with
        // wrap-around and 中货车 on page 4.
        click(ac.findViewById(R.id.ll_left));
        click(ac.findViewById(R.id.ll_left));
        assertEquals("小货车 3 80元 6元/公里", ac.tv_car.getText() + " " + ac.viewPager.getCurrentItem() + " "
                + ac.tv_start_price.getText() + " " + ac.tv_price2.getText());

        // swiping to a page shows that vehicle too
        ac.viewPager.setCurrentItem(1);
        // Only setCurrentItem was called, with no arrow tap, and the labels still changed.
        assertEquals("小面包车 45元", ac.tv_car.getText() + " " + ac.tv_start_price.getText());
        click(ac.findViewById(R.id.ll_jhbjguize));
        // The greedy .* strips everything up to the last colon, the one before the port, so the
        // check holds whatever host the server uses.
        assertEquals(server.port() + "/index.php?m=Wap&c=Index&a=rules_lhbj",
                shadowOf(ac).getNextStartedActivity().getStringExtra("url").replaceFirst(".*:", ""));
    }
}
