/*
 * Lists the user's saved addresses one page at a time and either returns a tapped address to the
 * caller or lets the user add a new one. Pages load when the list is scrolled to its last row
 * while isLoad is true. Each response decides from its size whether another page may follow and
 * updates the footer text to match. Adding an address opens a map picker, and a successful return
 * clears the list and reloads from page 1.
 */
package com.fenvobex.commonuser.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.bean.MyAddressBean;
import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.ActivityUtil;
import com.fenvobex.commonlib.utils.DipPxUtil;
import com.fenvobex.commonlib.utils.JsonUtil;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.adapter.MyAddressAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAddressAc extends MyBaseActivity {


    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;
    MyAddressAdapter adapter;
    /**
     * Number of the next page to request; starts at 1 and is reset to 1 after an address is added.
     */
    int page = 1;
    /**
     * True only while the last response suggested more pages exist; it gates the scroll-triggered
     * load.
     */
    boolean isLoad = false;
    View footview;
    TextView tv_nomore;

    @Override
    public int getLayout() {
        return R.layout.ac_lv;
    }


    @Override
    public void initView() {
        SetTitle("收藏地址");
        ll_tip.setVisibility(View.GONE);
        btn_ok.setText("添加");
        // Only the "ipaotuishopnew" build gets a different button background.
        if (ActivityUtil.getAppLastName().equals("ipaotuishopnew")) {
            btn_ok.setBackground(getResources().getDrawable(R.drawable.btn_bluetogray_0));
        }
        lv.setPadding(DipPxUtil.dp2px(10), DipPxUtil.dp2px(5),
                DipPxUtil.dp2px(10), DipPxUtil.dp2px(5));
        initErlv();
    }


    private void initErlv() {
        adapter = new MyAddressAdapter(mActivity, 0);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // A selection is returned only when the "state" extra is 0 or absent; with any
                    // other value a tap does nothing.
                    if (getIntent().getIntExtra("state", 0) == 0) {
                        MyAddressBean bean = adapter.getList().get(i);
                        intent = new Intent();
                        intent.putExtra("bean", bean);
                        setResult(RESULT_OK, intent);
                        ActivityUtil.FinishAct(mActivity);
                    }

                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Log.e("IndexOutOf", "数组越界");
                }
            }
        });
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Triggers only once scrolling stops with the last row, counted as the adapter's
                // rows plus the footer, on screen.
                if ((i == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() ==
                        absListView.getCount() - 1)) {
                    // Without this check every idle scroll at the bottom would request pages past
                    // the end.
                    if (!isLoad) {
                        return;
                    }
                    // The page number is advanced before the request; onFail steps it back if the
                    // request fails.
                    page++;
                    getUserAddrs();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        // The footer shows the "more data" or "no more data" text and is updated after every
        // response.
        footview = View.inflate(mActivity, R.layout.view_no, null);
        tv_nomore = footview.findViewById(R.id.tv_nomore);
        lv.addFooterView(footview);
        tv_nomore.setText(Http.have_data);
        getUserAddrs();
    }


    /**
     * 分页获取收藏地址
     */
    private void getUserAddrs() {
        pop.show();
        Map<String, String> map = new HashMap<>();
        // The page number is sent as a string form field, for example page 2 as "2".
        map.put("page", page + "");
        String url = "Mall&c=User&a=getUserAddrsNew";
        // The "ipaotuidlm" build posts to a different endpoint with the same page parameter.
        if (ActivityUtil.getAppLastName().equals("ipaotuidlm")) {
            url = "Api&c=Address&a=getUserAddrsNew";
        }
        WebUtil.getInstance().Post(pop, url, map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                // Each page's entries are appended, so earlier pages stay in the list.
                List<MyAddressBean> dlist = JsonUtil.dataToList(data, MyAddressBean.class);
                adapter.addData(dlist);
                isLoad = false;
                tv_nomore.setText(Http.no_data);
                // A response of exactly 5 entries keeps loading enabled; 3 entries, or 0, leaves
                // isLoad false and shows the no-more text.
                if (dlist.size() == 5) {
                    isLoad = true;
                    tv_nomore.setText(Http.have_data);
                }
            }

            // The failed page is asked for again on the next scroll.
            @Override
            public void onFail(String msg, String code) {
                // Never goes below 1, so a failed first load requests page 1 again.
                if (page > 1) page--;
            }
        });
    }


    @OnClick(R.id.btn_ok)
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            intent = new Intent(mActivity, MapSelectAddressAc.class);
            intent.putExtra("from_no_man", "yes_edit");
            intent.putExtra("addr", "");
            intent.putExtra("addr_detail", "");
            intent.putExtra("detail", "");
            intent.putExtra("location", "");
            intent.putExtra("name", "");
            intent.putExtra("phone", "");
            intent.putExtra("city_id", SharedUtil.getString("city_id"));
            intent.putExtra("my_city", SharedUtil.getString("city_name"));
            intent.putExtra("district_name", SharedUtil.getString("district_name"));
            intent.putExtra("township", SharedUtil.getString("township"));
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // After a successful add the list is rebuilt from page 1, so the new address appears
            // in order with the rest.
            page = 1;
            adapter.clear();
            getUserAddrs();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
