/*
 * Exercises the 代我买 purchase screen for an agent user, from entering goods through to a paid
 * order. It also checks the photo upload helper on its own. The answer helper supplies results for
 * each screen the purchase screen starts for a result: voice input, shop, address, camera and
 * coupon. Coupons are built from the server's stored records. The runner fee, the total and the
 * stored order are then read back and compared with server.db. The last test sends PhotoUtil
 * uploads to a main-looper Handler and checks the message codes for success, an unreadable file
 * and a bad token.
 */
package com.fenvobex.commonuser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonlib.bean.CouponBean;
import com.fenvobex.commonlib.bean.MyAddressBean;
import com.fenvobex.commonlib.utils.PhotoUtil;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonpay.PayAc;
import com.fenvobex.commonuser.AppTestBase;
import com.fenvobex.commonuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

public class BuyForMeAcTest extends AppTestBase {

    /** As the home starts it, for user 1001 (an agent) at 王府井 (BD). */
    private BuyForMeAc start() {
        // The shop location is seeded to match the shop picked later, so the first runner fee of
        // ¥8.00 comes from this starting point.
        login("1001");
        SharedUtil.putString("agent", "1");
        SharedUtil.putString("poi", "王府井");
        SharedUtil.putString("gps", "116.41703,39.92027");
        SharedUtil.putString("city_id", "1");
        SharedUtil.putString("nick2", "张三");
        SharedUtil.putString("bound_phone", "13800000001");
        return Robolectric.buildActivity(BuyForMeAc.class).setup().get();
    }

    /** Feeds the result of the screen the activity started last. */
    private static Intent answer(Activity ac, Intent data) {
        // Consumes the pending request, delivers RESULT_OK with data, and returns the started
        // intent so the caller can check its action or target.
        Intent started = shadowOf(ac).getNextStartedActivityForResult().intent;
        shadowOf(ac).receiveResult(started, Activity.RESULT_OK, data);
        return started;
    }

    private CouponBean coupon(String id) {
        // Builds the coupon on a clone of the server record, so the user_coupon_id put below goes
        // to the copy. The JSON round trip then maps it onto CouponBean.
        JSONObject c = (JSONObject) server.db.getJSONObject("coupons").getJSONObject(id).clone();
        c.put("user_coupon_id", id);
        return JSON.parseObject(c.toJSONString(), CouponBean.class);
    }

    @Test
    public void buysForTheUserEndToEnd() throws Exception {
        BuyForMeAc ac = start();
        // The runner fee arrives from the server, and every total below depends on it, so each
        // test waits for ¥8.00 first.
        waitFor(() -> ac.tv_paotuifei.getText().toString().equals("¥8.00"));
        ac.et_goods.setText("矿泉水 2瓶");
        click(ac.iv_voice);
        Intent voice = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("面包 1个")));
        // The recognized phrase is added as a new line under the typed goods, as the screen text
        // checked later shows.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, answer(ac, voice).getAction());

        // the shop, then a saved delivery address 4.3 km away
        click(ac.tv_near);
        answer(ac, new Intent().putExtra("addr", "王府井").putExtra("detail", "王府井大街").putExtra("addr_detail", "")
                .putExtra("location", "116.41703,39.92027").putExtra("city_id", "1"));
        click(ac.findViewById(R.id.ll_address));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        MyAddressBean home = JSON.parseObject(server.db.getJSONObject("addresses").getJSONArray("1001").getString(1), MyAddressBean.class);
        // The first dialog item opens SelectAddressAc. It is answered with 1001's second saved
        // address, the one 4.3 km away.
        assertEquals(SelectAddressAc.class.getName(), answer(ac, new Intent().putExtra("bean", home)).getComponent().getClassName());
        // The further delivery address raises the runner fee from ¥8.00 to ¥12.00 once the server
        // recomputes it.
        waitFor(() -> ac.tv_paotuifei.getText().toString().equals("¥12.00"));

        // a photo from the camera
        click(ac.iv_pic);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(ac).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        byte[] photo = {1, 2, 3, 4};
        // The camera returns no data here, so the screen reads the photo from the path it stored
        // in photopicker_imgpath. The bytes must be written there before the result arrives.
        Files.write(new File(SharedUtil.getString("photopicker_imgpath")).toPath(), photo);
        shadowOf(ac).receiveResult(camera, Activity.RESULT_OK, null);

        ac.tv_shangpingfei.setText("20");
        click(ac.findViewById(R.id.ll_quan));
        // The coupon screen is asked with price 32.00, which is goods 20 plus runner fee 12.
        assertEquals("32.00", answer(ac, new Intent().putExtra("bean", coupon("5001"))).getStringExtra("price"));
        String screen = texts(ac.getWindow().getDecorView());
        assertTrue(screen, screen.contains("矿泉水 2瓶\n面包 1个\n语音输入\n"));
        assertTrue(screen, screen.contains("王府井 王府井大街\n收货地址\n三里屯太古里 北京市朝阳区三里屯路19号 北区N4\n张三  13800000001\n"));
        assertTrue(screen, screen.contains("20\n跑腿费\n¥12.00\n指定跑男\n不指定\n优惠券\n(券已抵3.0)\n"));
        // Coupon 5001 takes 3 off the 32.00, giving ¥29.00.
        assertTrue(screen, screen.endsWith("¥29.00\n明细\n下单\n"));

        click(ac.tv_pay);
        // The order is created on the server before PayAc starts, so the test waits. It peeks
        // instead of getting so the intent is still there for the next line.
        waitFor(() -> shadowOf(ac).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(ac).getNextStartedActivityForResult().intent;
        JSONObject order = server.db.getJSONObject("orders").getJSONObject(pay.getStringExtra("order_id"));
        // The stored price is 32.00, before the coupon. imgs holds 1, the id the uploaded photo
        // received.
        assertEquals("矿泉水 2瓶\n面包 1个|20.00|12.00|32.00|王府井[王府井大街]|三里屯太古里[北京市朝阳区三里屯路19号]~北区N4|张三|1|1",
                String.join("|", order.getString("good_info"), order.getString("goods_price"), order.getString("errands_price"),
                        order.getString("price"), order.getString("start_address"), order.getString("end_address"),
                        order.getString("consignee_name"), order.getString("state"), order.getString("imgs")));
        // The server stores the photo as the Base64 of the exact bytes written for the camera.
        assertEquals(Base64.getEncoder().encodeToString(photo), server.db.getJSONObject("images").getJSONObject("1").getString("img"));

        PayAc payAc = Robolectric.buildActivity(PayAc.class, pay).setup().get();
        click(payAc.findViewById(com.fenvobex.commonpay.R.id.btn_ok));
        waitFor(payAc::isFinishing);
        // Paying the 29.00 total takes 100 down to 71.00.
        assertEquals("71.00", server.db.getJSONObject("balances").getJSONObject("1001").getString("balance"));
        shadowOf(ac).receiveResult(pay, Activity.RESULT_OK, null);
        Intent detail = shadowOf(ac).getNextStartedActivity();
        assertEquals(order.getString("order_id"), detail.getStringExtra("order_id"));
        SendOrderDetailAc detailAc = Robolectric.buildActivity(SendOrderDetailAc.class, detail).setup().get();
        waitFor(() -> texts(detailAc.getWindow().getDecorView()).contains("订单类型：代我买\n"));
        assertTrue(texts(detailAc.ll_info).contains("商品金额：¥20.00\n跑腿费：¥12.00\n合计：¥32.00\n"));
        assertTrue(ac.isFinishing());
    }

    @Test
    public void noGoodsNoOrder() {
        BuyForMeAc ac = start();
        waitFor(() -> ac.tv_paotuifei.getText().toString().equals("¥8.00"));
        int orders = server.db.getJSONObject("orders").size();
        click(ac.tv_pay);
        assertEquals("请填写要买的商品", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(ac).getNextStartedActivity());
        assertEquals(orders, server.db.getJSONObject("orders").size());
    }

    @Test
    public void totalIsGoodsPlusRunnerFeeLessTheCoupon() {
        BuyForMeAc ac = start();
        waitFor(() -> ac.tv_paotuifei.getText().toString().equals("¥8.00"));
        assertEquals("¥8.00", ac.tv_totalprice.getText().toString());
        // 八折券: 20% of the price, at most 4
        click(ac.tv_cut);
        answer(ac, new Intent().putExtra("bean", coupon("5003")));
        ac.tv_shangpingfei.setText("2");
        // Goods 2 plus fee 8 is 10. The 20% coupon saves 2, so the total stays at ¥8.00.
        assertEquals("¥8.00", ac.tv_totalprice.getText().toString());
        ac.tv_shangpingfei.setText("22");
        // Goods 22 plus fee 8 is 30. 20% would be 6, but the cap of 4 applies, giving 26.00.
        assertEquals("¥26.00", ac.tv_totalprice.getText().toString());
        // 满10减3 is dropped when the price falls below 10
        click(ac.tv_cut);
        answer(ac, new Intent().putExtra("bean", coupon("5001")));
        // 满10减3 on 30 gives 27.00.
        assertEquals("¥27.00", ac.tv_totalprice.getText().toString());
        ac.tv_shangpingfei.setText("");
        // With no goods the price is 8, below the 10 threshold. The coupon is dropped and its
        // label goes back to 选择优惠券.
        assertEquals("¥8.00", ac.tv_totalprice.getText().toString());
        assertEquals("选择优惠券", ac.tv_cut.getText().toString());
    }

    @Test
    public void photoUploadReportsTheIdsOrTheError() throws Exception {
        login("1001");
        Activity ac = Robolectric.buildActivity(Activity.class).setup().get();
        List<Message> got = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Copies the message, because the looper recycles the original once handleMessage
                // returns.
                got.add(Message.obtain(msg));
            }
        };
        File a = File.createTempFile("img", ".jpg"), b = File.createTempFile("img", ".jpg");
        Files.write(a.toPath(), new byte[]{5});
        Files.write(b.toPath(), new byte[]{6, 7});
        // b as the album gives it
        String picked = PhotoUtil.getPicPtah(ac, new Intent().setData(Uri.fromFile(b)), new ImageView(ac));
        new PhotoUtil(ac, handler, 1, Arrays.asList(a.getPath(), picked), 8, null).UploadImg();
        waitFor(() -> got.size() == 1);
        // On success what is 1, the code passed to PhotoUtil, and obj holds the image ids in
        // upload order. The ids are 1 and 2 on a fresh server.
        assertEquals(1, got.get(0).what);
        assertEquals(Arrays.asList("1", "2"), got.get(0).obj);
        assertEquals("Bgc=|8", server.db.getJSONObject("images").getJSONObject("2").getString("img") + "|"
                + server.db.getJSONObject("images").getJSONObject("2").getString("type"));

        new PhotoUtil(ac, handler, 1, Arrays.asList(a.getPath(), "/no/such.jpg"), 8, null).UploadImg();
        waitFor(() -> got.size() == 2);
        // One missing file makes the whole upload fail with 9999 and a read error.
        assertEquals(9999, got.get(1).what);
        assertEquals("图片读取失败", got.get(1).obj);
        SharedUtil.putString("usertoken", "wrong");
        new PhotoUtil(ac, handler, 1, Arrays.asList(a.getPath()), 8, null).UploadImg();
        waitFor(() -> got.size() == 3);
        // With a token the server rejects, the same 9999 code carries the login message.
        assertEquals("9999 请先登录", got.get(2).what + " " + got.get(2).obj);
    }
}
