/*
 * Shows the user's own reviews of one kind, chosen by type, in a pull-to-refresh list. The first
 * lazy load sets up the views and an adapter that formats each review, then starts a refresh; its
 * listener posts type to the server and replaces the rows with the reply. The stateful layout
 * switches between content, empty, no-login and no-network views from the result.
 */
package com.fenvobex.commonuser.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonlib.base.BaseLazyFragmnet;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.JsonUtil;
import com.fenvobex.commonlib.view.MultipleLayout;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonlib.adapter.BaseRvAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

/**
 * 我的评价, runner tab: the reviews the user wrote of runners (name, stars, tags, comment, time),
 * newest first, from the server; pull to reload.
 */
public class PJRunnerFrag extends BaseLazyFragmnet {
    /**
     * The kind of reviews: "1" runners, "2" shops.
     */
    String type = "1";
    MultipleLayout mLlStateful;
    SmartRefreshLayout mRefreshLayout;
    BaseRvAdapter<JSONObject> adapter;

    @Override
    public int getLayout() {
        return R.layout.layout_rv;
    }

    @Override
    protected void onLoazyLoad() {
        View view = getView();
        mLlStateful = view.findViewById(R.id.mLlStateful);
        mRefreshLayout = view.findViewById(R.id.mRefreshLayout);
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new BaseRvAdapter<JSONObject>(mActivity, R.layout.item_two_text) {
            @Override
            protected void bind(View row, JSONObject item, int position) {
                // The star count selects a five-character window of filled then empty stars: 3
                // gives substring(2, 7), "★★★☆☆", and 5 gives five filled stars.
                String stars = "★★★★★☆☆☆☆☆".substring(5 - item.getIntValue("star"), 10 - item.getIntValue("star"));
                // Commas in tags become spaces, and an empty tags string leaves out its line.
                String tags = item.getString("tags").replace(",", " ");
                ((TextView) row.findViewById(R.id.tv_name)).setText(item.getString("name") + "  " + stars
                        + (tags.isEmpty() ? "" : "\n" + tags) + "\n" + item.getString("content"));
                ((TextView) row.findViewById(R.id.tv_phone)).setText(item.getString("add_time"));
            }
        };
        mRecyclerView.setAdapter(adapter);
        // Only pull-down is enabled, since getList always replaces the list rather than adding a
        // page.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getList());
        // This runs the refresh listener, so the first load goes through getList like later pulls.
        mRefreshLayout.autoRefresh();
    }

    private void getList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        WebUtil.getInstance().Post(null, "Api&c=Comment&a=getUserComment", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                mRefreshLayout.finishRefresh();
                // Clearing before adding keeps repeated refreshes from stacking rows.
                adapter.clear();
                adapter.addData(JsonUtil.dataToList(data, JSONObject.class));
                if (adapter.getList().size() == 0) {
                    mLlStateful.showEmpty();
                } else {
                    mLlStateful.showContent();
                }
            }

            @Override
            public void onFail(String message, String code) {
                mRefreshLayout.finishRefresh();
                // Error code -101 shows the no-login view; every other failure shows the
                // no-network view.
                if (code.equals("-101")) {
                    mLlStateful.showNoLogin();
                } else {
                    mLlStateful.showNoNetwork();
                }
            }
        });
    }
}
