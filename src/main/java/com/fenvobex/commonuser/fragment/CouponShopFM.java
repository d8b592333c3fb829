/*
 * Shows the current user's coupons, for one seller or for all sellers when no seller id is given.
 * getnewInstance fixes the seller id, seller name and total amount and stores them in the
 * arguments; onCreate reads them back. The lazy load builds the list, hands those values to the
 * adapter and starts a refresh. Each fetch clears the list and fills it from the full answer, and
 * load more is turned off. An empty result switches the state view to its empty page.
 */
package com.fenvobex.commonuser.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenvobex.commonlib.base.BaseLazyFragmnet;
import com.fenvobex.commonlib.bean.ShopYHQBean;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.JsonUtil;
import com.fenvobex.commonlib.view.MultipleLayout;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.R2;
import com.fenvobex.commonuser.adapter.ShopYHQAdapter2;

import java.util.HashMap;
import java.util.List;

public class CouponShopFM extends BaseLazyFragmnet {
    /**
     * All three are read back from the arguments in onCreate.
     */
    String seller_name;
    String seller_id;
    float totalmoney;
    @BindView(R2.id.mLlStateful)
    MultipleLayout mLlStateful;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    ShopYHQAdapter2 adapter;
    int last_id = 0;

    /**
     * Use this rather than the no-argument constructor, because only this path sets the arguments
     * that onCreate needs.
     */
    public static CouponShopFM getnewInstance(String seller_id, String seller_name, float totalmoney) {
        return new CouponShopFM(seller_id, seller_name,totalmoney);
    }

    /**
     * Kept for the system, which recreates fragments through a public no-argument constructor; the
     * fields then come from the saved arguments.
     */
    public CouponShopFM() {
    }

    /**
     * Reachable only through getnewInstance. The values go into the arguments Bundle too, which
     * onCreate reads back when the system makes the fragment again.
     */
    private CouponShopFM(String seller_id, String seller_name,float totalmoney) {
        this.seller_id = seller_id;
        this.seller_name = seller_name;
        this.totalmoney = totalmoney;
        Bundle args = new Bundle();
        args.putString("seller_id", seller_id);
        args.putString("seller_name", seller_name);
        args.putFloat("totalmoney", totalmoney);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments to be present. A missing amount key reads back as 0.
        seller_id = getArguments().getString("seller_id");
        seller_name = getArguments().getString("seller_name");
        totalmoney = getArguments().getFloat("totalmoney");
    }

    @Override
    protected void onLoazyLoad() {
        initData();
    }

    public void initData() {
        initErlv();
    }

    private void initErlv() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter receives the seller and the total amount along with each coupon.
        adapter = new ShopYHQAdapter2(mActivity, seller_name, seller_id,totalmoney);
        mRecyclerView.setAdapter(adapter);
        // The listeners are set before autoRefresh, so the automatic refresh reaches onRefresh and
        // makes the first fetch.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                last_id = 0;
                getList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                last_id++;
                getList();
            }
        });
        mRefreshLayout.autoRefresh();
        // With load more off, a pull to refresh is the only way to fetch again.
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void getList() {
        // The list is cleared when the request is sent, so each answer replaces the whole list.
        adapter.clear();
        HashMap<String, String> map = new HashMap<>();
        String url;
        // TextUtils.isEmpty is true for null as well as "". In either case the all-sellers
        // endpoint is used with an empty parameter map.
        if (!TextUtils.isEmpty(seller_id)) {
            map.put("seller_id", seller_id);
            url = "Mall&c=Coupon&a=getUserCouponList";
        } else {
            url = "Mall&c=Coupon&a=getUserCouponListAll";
        }
        WebUtil.getInstance().Post(null, url, map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String response) {
                // Both spinners are finished, because either a refresh or a load more could have
                // started the call.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                List<ShopYHQBean> list = JsonUtil.dataToList(response, ShopYHQBean.class);
                adapter.addData(list);
                // The state view follows the adapter's full list.
                if (adapter.getList().size() == 0) {
                    mLlStateful.showEmpty();
                } else {
                    mLlStateful.showContent();
                }
            }

            @Override
            public void onFail(String msg, String code) {
                // On failure only the spinners stop. The list, cleared at request time, stays
                // empty, and the state view is left unchanged.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.layout_rv;
    }
}
