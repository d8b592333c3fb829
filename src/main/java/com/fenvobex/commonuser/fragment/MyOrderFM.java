/*
 * Lists the user's orders for one role, state filter and type, one page of 10 at a time, keyed by
 * the last_id the server returns. A SelectDate broadcast sets the date filter and restarts the
 * list from its first page. isGet lets only one request run at a time, and isLoad says whether
 * load more should fetch. In the all-orders view, each answer also collects the ids of cancelled
 * and refunded orders and shows a button. After confirmation, that button deletes those orders in
 * bulk.
 */
package com.fenvobex.commonuser.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenvobex.commonlib.base.BaseLazyFragmnet;
import com.fenvobex.commonlib.bean.OrderInfoBean;
import com.fenvobex.commonlib.mydialog.DoOk;
import com.fenvobex.commonlib.mydialog.MyDialog;
import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonlib.util.UserUtil;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.JsonUtil;
import com.fenvobex.commonlib.view.MultipleLayout;
import com.fenvobex.commonlib.view.XToast;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.R2;
import com.fenvobex.commonuser.adapter.MyOrderAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyOrderFM extends BaseLazyFragmnet {
    /**
     * Filled from the arguments in onCreate; the empty defaults apply only before that.
     */
    String role = "";
    String type = "";
    /**
     * 不需要赋值
     */
    String last_id = "";
    String state = "";
    @BindView(R2.id.mLlStateful)
    MultipleLayout mLlStateful;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    MyOrderAdapter adapter;
    /**
     * True only when the last page came back full (10 items). Load more fetches only while it is
     * true.
     */
    boolean isLoad = false;
    @BindView(R2.id.tv_order)
    TextView tv_order;
    /**
     * Created only when state is the all-orders value, the only case in which delAll reads it.
     */
    List<String> orderIdList;

    @Override
    public int getLayout() {
        return R.layout.layout_rv;
    }

    @Override
    protected void onLoazyLoad() {
        // The receiver is registered here and unregistered in onDestroyView.
        initXgt();
        // state must be non-null here, so the arguments need a state value.
        if (state.equals(Http.order_state_all)) {
            orderIdList = new ArrayList<>();
        }
        initErlv();
    }


    /**
     * Use this so the arguments are set; the public constructor exists for the system to recreate
     * the fragment.
     */
    public static MyOrderFM getnewInstance(String role, String state, String type) {
        return new MyOrderFM(role, state, type);
    }

    public MyOrderFM() {
    }

    private MyOrderFM(String role, String state, String type) {
        this.role = role;
        this.state = state;
        this.type = type;
        Bundle args = new Bundle();
        args.putString("role", role);
        args.putString("state", state);
        args.putString("type", type);
        setArguments(args);
    }

    /**
     * A fragment that the system makes again has only its arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        role = getArguments().getString("role");
        state = getArguments().getString("state");
        type = getArguments().getString("type");
    }

    /***
     * 注册日期选择广播
     */
    private void initXgt() {
        xgtReceiver = new XGTReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("SelectDate");
        mActivity.registerReceiver(xgtReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before the lazy load registered the receiver.
        if (xgtReceiver != null) {
            mActivity.unregisterReceiver(xgtReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged in, autoRefresh triggers onRefresh, so every resume reloads from the first page.
        if (!UserUtil.isLogin()) {
            adapter.clear();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            mLlStateful.showNoLogin();
        } else {
            mRefreshLayout.autoRefresh();
        }
    }

    private void initErlv() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter also gets the refresh layout.
        adapter = new MyOrderAdapter(mActivity, role, mRefreshLayout);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // "0" marks the first page. Its answer replaces the list; other pages append.
                last_id = "0";
                getList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no further page expected, the load-more spinner is stopped and automatic
                // load more is turned off.
                if (isLoad) {
                    getList();
                } else {
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.setEnableAutoLoadMore(false);
                }
            }
        });
    }

    /**
     * Date filter sent with every request; empty until a SelectDate broadcast supplies one.
     */
    String when = "";
    /**
     * True while no request is in flight.
     */
    boolean isGet = true;

    private void getList() {
        // Checked on every call, since a refresh can start after the session ends.
        if (!UserUtil.isLogin()) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            mLlStateful.showNoLogin();
            return;
        }
        // A call made while another is pending is dropped.
        if (!isGet) return;
        isGet = false;
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("when", when);
        map.put("last_id", "" + last_id);
        map.put("state", state);
        // role must be non-null. consignee reads the consignee list and any other role reads the
        // release list.
        String url = role.equals("consignee") ? "Api&c=Order&a=getConsigneeList" : "Api&c=Order&a=getReleaseList";
        WebUtil.getInstance().Post(null, url, map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String response) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Reset before parsing, so a parse error cannot block later requests.
                isGet = true;
                try {
                    JSONObject object = JSONObject.parseObject(response);
                    // The answer is an object holding the page under list and the next cursor
                    // under last_id.
                    List<OrderInfoBean> list = JsonUtil.dataToList(object.getString("list"), OrderInfoBean.class);
                    // Cleared on the answer, not on the request, so that an answer still pending
                    // when the date changed is replaced too.
                    if (map.get("last_id").equals("0")) {
                        adapter.clear();
                    }
                    adapter.addData(list);
                    // A full page means more may follow: 10 items set isLoad and take the new
                    // cursor from the answer. 7 items clear isLoad, so the next load more only
                    // stops the spinner.
                    if (list.size() == 10) {
                        isLoad = true;
                        last_id = object.getString("last_id");
                    } else {
                        isLoad = false;
                    }
                    // Judged on the whole accumulated list, not only this page.
                    if (adapter.getList().size() == 0) {
                        mLlStateful.showEmpty();
                    } else {
                        mLlStateful.showContent();
                    }
                    // Runs after every page, so the delete button reflects all loaded orders.
                    delAll();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, "" + e.getMessage());
                }
            }

            @Override
            public void onFail(String msg, String code) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                isGet = true;
                // code must be non-null. 404 and 500 show the no-network page, -101 shows the
                // error page, and other codes leave the view as it is.
                if (code.equals("404") || code.equals("500")) {
                    mLlStateful.showNoNetwork();
                } else if (code.equals("-101")) {
                    mLlStateful.showError();
                }
            }
        });
    }


    /**
     * 删除全部已退款和已取消的
     */
    private void delAll() {
        // The delete button appears only in the all-orders view and is hidden elsewhere.
        if (state.equals(Http.order_state_all)) {
            List<OrderInfoBean> datas = adapter.getList();
            // Rebuilt from scratch each time, so ids from earlier passes do not linger.
            orderIdList.clear();
            for (OrderInfoBean bean :
                    datas) {
                if (bean.getState().equals(Http.order_state_yescancel) ||
                        bean.getState().equals(Http.order_state_bakcedmoney)) {
                    orderIdList.add(bean.getOrder_id());
                }
            }
            // The button stays hidden when no cancelled or refunded order is loaded.
            if (orderIdList.size() > 0) {
                tv_order.setVisibility(View.VISIBLE);
                tv_order.setTextColor(mActivity.getResources().getColor(R.color.btn_blue_normal));
                tv_order.setText("删除已退款和已取消订单");
                // The listener is replaced on each pass. Confirming the dialog runs the bulk
                // delete on the ids collected at that moment.
                tv_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyDialog dialog = new MyDialog(mActivity);
                        dialog.setmContent("确定要删除已退款和已取消订单吗？");
                        dialog.show();
                        dialog.setokClick(new DoOk() {
                            @Override
                            public void doOk() {
                                dialog.dismiss();
                                DelAllCancelAndBackedMoneyOrder();
                            }
                        });
                    }
                });
            } else {
                tv_order.setVisibility(View.GONE);
            }
        } else {
            tv_order.setVisibility(View.GONE);
        }
    }

    /**
     * Sends one delete request per collected id, then starts a refresh. Through onRefresh, that
     * refresh reloads the first page and runs delAll again.
     */
    private void DelAllCancelAndBackedMoneyOrder() {
        for (String id :
                orderIdList) {
            deleteOrder(id);
        }
        mRefreshLayout.autoRefresh();
        orderIdList.clear();
    }

    /**
     * A successful answer needs no handling. A failure shows the server's message.
     */
    private void deleteOrder(String order_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        WebUtil.getInstance().Post(null, "Api&c=My&a=deleteOrder", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFail(String message, String code) {
                XToast.error(mActivity, message).show();
            }
        });
    }

    /**
     * On SelectDate it stores the new date and forces isGet to true, so the refresh that follows
     * is not dropped by the in-flight guard.
     */
    private class XGTReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("SelectDate")) {
                isGet = true;
                when = intent.getStringExtra("when");
                mRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Null until initXgt runs in the lazy load.
     */
    private XGTReceiver xgtReceiver;
}
