/*
 * Shows the list returned by the userBlackList call in a recycler view inside a refresh layout,
 * under the title 骑手黑名单. initView sets up the adapter and listeners, then starts an automatic
 * refresh. That refresh resets the page counter and calls getList, which posts the request and
 * appends the parsed items. A stateful wrapper then switches between empty and content views based
 * on the adapter's total size.
 */
package com.fenvobex.commonuser.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.JsonUtil;
import com.fenvobex.commonlib.view.MultipleLayout;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.R2;
import com.fenvobex.commonuser.adapter.BlackNameAdapter;
import com.fenvobex.commonuser.bean.BlackNameBean;

import java.util.HashMap;
import java.util.List;

public class BlackNameAc extends MyBaseActivity {
    @BindView(R2.id.mLlStateful)
    MultipleLayout mLlStateful;
    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    BlackNameAdapter adapter;
    /**
     * Page counter, where 0 means a fresh load that clears the adapter. The request map carries no
     * paging value, so this counter only decides whether getList clears.
     */
    int last_id = 0;

    @Override
    public int getLayout() {
        return R.layout.layout_rv_title;
    }

    @Override
    public void initView() {
        SetTitle("骑手黑名单");
        initErlv();
    }

    /**
     * The adapter must exist before autoRefresh, because the refresh callback clears and fills it.
     */
    private void initErlv() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new BlackNameAdapter(mActivity);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                last_id = 0;
                getList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                last_id++;
                getList();
            }
        });
        // Goes through onRefresh, so the first load takes the same path as a manual pull.
        // Load-more is switched off afterwards, so onLoadMore does not fire while it stays
        // disabled.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void getList() {
        if (last_id == 0) {
            // Clearing happens before the request, so a refresh that then fails still leaves the
            // list empty.
            adapter.clear();
        }
        HashMap<String, String> map = new HashMap<>();
        WebUtil.getInstance().Post(null, "Api&c=UserRider&a=userBlackList", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                // Both indicators are finished whichever one started the load. Finishing one that
                // is not running is harmless for the other.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                List<BlackNameBean> list = JsonUtil.dataToList(data, BlackNameBean.class);
                adapter.addData(list);
                // The check uses the adapter's total after the append. For example, an empty
                // response after a refresh gives size 0 and shows the empty view.
                if (adapter.getList().size() == 0) {
                    mLlStateful.showEmpty();
                } else {
                    mLlStateful.showContent();
                }
            }

            @Override
            public void onFail(String message, String code) {
                // On failure only the indicators stop, and the stateful layout keeps whatever
                // state it showed before.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
}
