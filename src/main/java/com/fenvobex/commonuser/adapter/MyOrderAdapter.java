/*
 * Binds each order into a row whose action buttons depend on the viewer's role and the order
 * state, and wires those buttons. Cancel and delete go through a confirm dialog and a server post
 * that, on success, triggers the list's pull-to-refresh; rate and pay start activities for a
 * result on the host activity. The static helpers map a state code to its label and convert
 * addresses between the stored addr[detail]~addr_detail form and a single display line.
 */
package com.fenvobex.commonuser.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenvobex.commonlib.adapter.BaseRvAdapter;
import com.fenvobex.commonlib.bean.OrderInfoBean;
import com.fenvobex.commonlib.mydialog.MyDialog;
import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.view.XToast;
import com.fenvobex.commonpay.PayAc;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.activity.NewPJRunnerAc;
import com.fenvobex.commonuser.activity.SendOrderDetailAc;
import com.fenvobex.commonuser.fragment.PaoTuiOrderFM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

/**
 * The rows of an order list: kind, state, time, addresses and price. A tap opens the details; the
 * sender (any role but "consignee") also gets the actions the state allows: pay or cancel an
 * unpaid order, cancel one not yet taken, rate the runner of a finished one, delete a cancelled or
 * refunded one.
 * After an action the list refreshes through the given SmartRefreshLayout.
 */
public class MyOrderAdapter extends BaseRvAdapter<OrderInfoBean> {
    private final String role;
    /**
     * Refreshed after a cancel or delete succeeds; it belongs to the list that owns this adapter.
     */
    private final SmartRefreshLayout refresh;

    public MyOrderAdapter(Context context, String role, SmartRefreshLayout refresh) {
        super(context, R.layout.item_order);
        this.role = role;
        this.refresh = refresh;
    }

    @Override
    protected void bind(View view, OrderInfoBean item, int position) {
        String state = item.getState();
        text(view, R.id.tv_name, item.getType_name());
        text(view, R.id.tv_state, stateName(state));
        text(view, R.id.tv_time, item.getAdd_time());
        text(view, R.id.tv_start_addr, "发：" + addr(item.getStart_address()));
        // Rows without a start address hide the 发 line rather than show an empty one.
        show(view, R.id.tv_start_addr, item.getStart_address() != null);
        text(view, R.id.tv_end_addr, "收：" + addr(item.getEnd_address()));
        text(view, R.id.tv_price, "¥" + item.getPrice());
        boolean mine = !role.equals("consignee");
        // Each button is shown or hidden on every bind, so a reused row never keeps the previous
        // order's buttons.
        show(view, R.id.tv_cancel, mine && (state.equals(Http.order_state_nopay) || state.equals(Http.order_state_noget)));
        show(view, R.id.tv_pay, mine && state.equals(Http.order_state_nopay));
        // Rating appears only while commented is not "1", so a rated order loses the button on the
        // next reload.
        show(view, R.id.tv_pj, mine && state.equals(Http.order_state_finish) && !"1".equals(item.getCommented()));
        show(view, R.id.tv_del, mine && (state.equals(Http.order_state_yescancel) || state.equals(Http.order_state_bakcedmoney)));
        view.setOnClickListener(v -> {
            Intent intent = new Intent(context, SendOrderDetailAc.class);
            intent.putExtra("order_id", item.getOrder_id());
            context.startActivity(intent);
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> confirm("确定要取消订单吗？", "Api&c=My&a=cancelOrder", item));
        view.findViewById(R.id.tv_del).setOnClickListener(v -> confirm("确定要删除订单吗？", "Api&c=My&a=deleteOrder", item));
        // Started on the host activity: the home hands request codes 101-199 to PaoTuiOrderFM.
        view.findViewById(R.id.tv_pj).setOnClickListener(v -> {
            Intent intent = new Intent(context, NewPJRunnerAc.class);
            intent.putExtra("order_id", item.getOrder_id());
            ((Activity) context).startActivityForResult(intent, PaoTuiOrderFM.REQUEST_PINGJIA);
        });
        // Like the rating button, this casts context to Activity, so the adapter must be built
        // with an Activity context.
        view.findViewById(R.id.tv_pay).setOnClickListener(v -> {
            Intent intent = new Intent(context, PayAc.class);
            intent.putExtra("order_id", item.getOrder_id());
            intent.putExtra("price", item.getPrice());
            intent.putExtra("operate", "pay_order");
            ((Activity) context).startActivityForResult(intent, PaoTuiOrderFM.REQUEST_PAY);
        });
    }

    /**
     * Asks first, then posts only the order_id to url. On success the list reloads through the
     * refresh layout; on failure the server message is toasted and the list stays as it was.
     */
    private void confirm(String content, String url, OrderInfoBean item) {
        MyDialog dialog = new MyDialog(context);
        dialog.setmContent(content);
        dialog.show();
        dialog.setokClick(() -> {
            // The dialog is dismissed before the request, so a slow reply leaves no dialog open.
            dialog.dismiss();
            HashMap<String, String> map = new HashMap<>();
            map.put("order_id", item.getOrder_id());
            WebUtil.getInstance().Post(null, url, map, new WebUtil.MyCallback() {
                @Override
                public void onSuccess(String data) {
                    refresh.autoRefresh();
                }

                @Override
                public void onFail(String message, String code) {
                    XToast.error(context, message).show();
                }
            });
        });
    }

    private static void text(View view, int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }

    private static void show(View view, int id, boolean show) {
        view.findViewById(id).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The state as the user reads it.
     */
    public static String stateName(String state) {
        String[] states = {Http.order_state_nopay, Http.order_state_noget, Http.order_state_doing,
                Http.order_state_finish, Http.order_state_yescancel, Http.order_state_bakcedmoney};
        String[] names = {"待付款", "待接单", "进行中", "已完成", "已取消", "已退款"};
        // states and names are parallel arrays: the index of the matching code picks the label,
        // and an unknown or null state gives an empty label.
        for (int i = 0; i < states.length; i++) {
            if (states[i].equals(state)) {
                return names[i];
            }
        }
        return "";
    }

    /**
     * An address as the orders keep it: addr[detail]~addr_detail, empty parts left out.
     */
    public static String address(String addr, String detail, String addr_detail) {
        // For example, address("Park Rd 5", "3F", "") gives "Park Rd 5[3F]", while a null or empty
        // detail and addr_detail give addr alone.
        return addr + (TextUtils.isEmpty(detail) ? "" : "[" + detail + "]")
                + (TextUtils.isEmpty(addr_detail) ? "" : "~" + addr_detail);
    }

    /**
     * A stored address "addr[detail]~addr_detail" as one line.
     */
    public static String addr(String address) {
        // Each run of brackets and tildes becomes one space, then the ends are trimmed: "Park Rd
        // 5[3F]~Room 2" becomes "Park Rd 5 3F Room 2", and null gives an empty string.
        return address == null ? "" : address.replaceAll("[\\[\\]~]+", " ").trim();
    }
}
