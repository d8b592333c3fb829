/*
 * Tests the application form for becoming a runner or a shop. apply() starts the form with the
 * kind in the "tobe" extra, fills in a name and a fixed phone, and submits. The test checks the
 * toast for an empty name, the title for each kind, and the applications the server stored with
 * the city from SharedUtil. A repeated application must be refused and leave its screen open.
 */
package com.fenvobex.commonuser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonuser.AppTestBase;
import com.fenvobex.commonuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ToBeRunnerShopAcTest extends AppTestBase {

    private ToBeRunnerShopAc apply(String tobe, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToBeRunnerShopAc.class).putExtra("tobe", tobe);
        ToBeRunnerShopAc ac = Robolectric.buildActivity(ToBeRunnerShopAc.class, intent).setup().get();
        ((TextView) ac.findViewById(R.id.et_name)).setText(name);
        ((TextView) ac.findViewById(R.id.et_phone)).setText("13700000000");
        click(ac.findViewById(R.id.btn_ok));
        return ac;
    }

    @Test
    public void theApplicationsReachTheServerOncePerKind() {
        // The city comes from SharedUtil, not from the form, so it is set before the first
        // submission.
        SharedUtil.putString("city_name", "北京市");
        ToBeRunnerShopAc empty = apply("runner", "");
        assertEquals("请填写姓名、手机号和城市", ShadowToast.getTextOfLatestToast());

        ToBeRunnerShopAc runner = apply("runner", "周六");
        assertEquals("成为跑男\n", AppTestBase.texts(runner.findViewById(R.id.tv_title)));
        // The screen finishes only after the server accepts the application.
        waitFor(runner::isFinishing);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        ToBeRunnerShopAc shop = apply("shop", "周六");
        assertEquals("成为商家\n", AppTestBase.texts(shop.findViewById(R.id.tv_title)));
        waitFor(shop::isFinishing);
        String kept = "";
        // The server keeps one entry per accepted submission, in the order they arrived.
        for (Object o : server.db.getJSONArray("applications")) {
            JSONObject a = (JSONObject) o;
            kept += a.getString("type") + " " + a.getString("name") + " " + a.getString("phone") + " " + a.getString("city") + "\n";
        }
        assertEquals("runner 周六 13700000000 北京市\nshop 周六 13700000000 北京市\n", kept);

        ToBeRunnerShopAc again = apply("runner", "周六");
        waitFor(() -> "您已提交过申请，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // Neither the refused submission nor the empty one finished its screen.
        assertFalse(again.isFinishing() || empty.isFinishing());
    }
}
