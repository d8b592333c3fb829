/*
 * Checks the goods-info screen that returns an order's goods, weight, declared value and vehicle.
 * `start` passes a starting choice through intent extras but no value. The tests tap the goods
 * grid, then choose items in the dialogs opened by the weight, value and vehicle rows, and read
 * the result intent. For a same-day order type, the vehicle row refuses with a toast instead of
 * opening a dialog.
 */
package com.fenvobex.commonuser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonuser.AppTestBase;
import com.fenvobex.commonuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class GoodsInfoAcTest extends AppTestBase {

    /** As SendForMeAc starts it: without a value. */
    private GoodsInfoAc start(int type) {
        Intent intent = new Intent().putExtra("good_info", "文件").putExtra("weight", "3")
                .putExtra("transport_name", "电瓶车").putExtra("transport", 0).putExtra("type", type);
        GoodsInfoAc ac = Robolectric.buildActivity(GoodsInfoAc.class, intent).setup().get();
        layout(ac);
        return ac;
    }

    @Test
    public void choosesGoodsWeightValueAndVehicle() {
        GoodsInfoAc ac = start(Http.type_send);
        // With no value extra, the value row shows the lowest bracket.
        assertEquals("100元以下", ac.tv_jiazhi.getText().toString());
        RecyclerView grid = ac.findViewById(R.id.reclv_history);
        // Tapping grid position 3 replaces the preset goods; the count that follows proves exactly
        // one grid item stays checked.
        click(grid.findViewHolderForAdapterPosition(3).itemView);
        assertEquals("美食", ac.good_info);
        assertEquals(1, ac.gvBeanList.stream().filter(b -> b.isIschecked()).count());

        click(ac.findViewById(R.id.ll_weight));
        // Dialog item indexes map to the returned strings: weight item 4 gives "5kg", value item 2
        // gives "300-500元", and vehicle item 1 gives "汽车" with transport 1.
        pick(4);
        click(ac.findViewById(R.id.ll_jiazhi));
        pick(2);
        click(ac.findViewById(R.id.ll_transport));
        pick(1);
        click(ac.findViewById(R.id.tv_ok));

        Intent result = shadowOf(ac).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(ac).getResultCode());
        assertEquals("美食", result.getStringExtra("good_info"));
        assertEquals("5kg", result.getStringExtra("weight"));
        assertEquals("300-500元", result.getStringExtra("jiazhi"));
        assertEquals("汽车", result.getStringExtra("transport_name"));
        assertEquals(1, result.getIntExtra("transport", -1));
    }

    @Test
    public void sameDayOrdersKeepTheirVehicle() {
        GoodsInfoAc ac = start(Http.type_today);
        click(ac.findViewById(R.id.ll_transport));
        // The same-day path only shows the toast; the null latest dialog proves no chooser was
        // opened.
        assertEquals("当日达不能选择车辆", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * `pick` acts on the most recently shown dialog, so it must be called right after the click
     * that opened the dialog it means.
     */
    private static void pick(int item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
    }
}
