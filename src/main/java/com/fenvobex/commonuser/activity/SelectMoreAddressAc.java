/*
 * Lets the user build a list of several addresses, starting from any list passed in, and returns
 * that list to the caller. Addresses can be picked from the saved-address screen or a map picker;
 * both return through request code 1 and are appended one at a time. Confirming builds a display
 * string for every address and sends the whole adapter list back as a result.
 */
package com.fenvobex.commonuser.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.bean.MyAddressBean;
import com.fenvobex.commonlib.utils.ActivityUtil;
import com.fenvobex.commonlib.utils.DipPxUtil;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.adapter.MoreAddressAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectMoreAddressAc extends MyBaseActivity {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;
    MoreAddressAdapter adapter;
    /**
     * 传入的已选择多地址
     */
    ArrayList<MyAddressBean> morelist;
    @BindView(R.id.btn_ok2)
    Button btn_ok2;

    @Override
    public int getLayout() {
        return R.layout.ac_lv;
    }

    @Override
    public void initView() {
        SetTitle("添加多个地址");
        tv_title02.setVisibility(View.VISIBLE);
        tv_title02.setText("确定");
        ll_tip.setVisibility(View.GONE);
        btn_ok.setText("从收藏地址选择");
        btn_ok2.setVisibility(View.VISIBLE);
        if (ActivityUtil.getAppLastName().equals("ipaotuishopnew")) {
            btn_ok.setBackground(getResources().getDrawable(R.drawable.btn_bluetogray_0));
            btn_ok2.setBackground(getResources().getDrawable(R.drawable.btn_bluetogray_0));
        }
        lv.setPadding(DipPxUtil.dp2px(10), DipPxUtil.dp2px(10),
                DipPxUtil.dp2px(10), DipPxUtil.dp2px(10));
        // A caller that passes no list gets an empty one, so the later size log and adapter calls
        // never see null.
        morelist = getIntent().getParcelableArrayListExtra("morelist");
        if (morelist == null) {
            morelist = new ArrayList<>();
        }
        Log.e(TAG, "morelist=" + morelist.size());
        init();
    }

    private void init() {
        adapter = new MoreAddressAdapter(mActivity);
        lv.setAdapter(adapter);
        // Shows the addresses already chosen before any new ones are added.
        adapter.addData(morelist);
    }


    @OnClick({R.id.btn_ok, R.id.tv_title02, R.id.btn_ok2})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            // SelectAddressAc receives no "state" extra, so it takes its default path and returns
            // the tapped saved address.
            intent = new Intent(mActivity, SelectAddressAc.class);
            intent.putExtra("form", "buy");
            startActivityForResult(intent, 1);
        } else if (v.getId() == R.id.btn_ok2) {
            // The empty extras open the map picker with blank fields, prefilled only with the
            // stored city and district values.
            intent = new Intent(mActivity, MapSelectAddressAc.class);
            intent.putExtra("from_no_man", "yes");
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
        } else if (v.getId() == R.id.tv_title02) {
            // Each bean is changed in place, so the list sent back below already carries the new
            // end addresses.
            List<MyAddressBean> mylist = adapter.getList();
            for (MyAddressBean bean : mylist) {
                String end_address2 = bean.getAddr();
                // The detail goes in brackets and the extra address detail follows a tilde; for
                // example addr "A", detail "B" and addr_detail "C" give "A[B]~C", and with both
                // empty the result is just "A".
                if (!TextUtils.isEmpty(bean.getDetail())) {
                    end_address2 += "[" + bean.getDetail() + "]";
                }
                if (!TextUtils.isEmpty(bean.getAddr_detail())) {
                    end_address2 += "~" + bean.getAddr_detail();
                }
                bean.setEnd_address(end_address2);
            }
            intent = new Intent();
            // Whatever the adapter holds, including entries passed in and entries added here, goes
            // back under the same "morelist" key used for input.
            intent.putParcelableArrayListExtra("morelist", adapter.getList());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers return something other than RESULT_OK and add nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    try {

                        // Both pickers must return the address under "bean"; if it is missing, the
                        // calls below throw a NullPointerException that is caught and ignored, so
                        // nothing is added.
                        MyAddressBean bean = data.getParcelableExtra("bean");
                        // Location is stored as longitude then latitude, joined by a comma; for
                        // example 116.3 and 39.9 give "116.3,39.9".
                        bean.setEnd_location(bean.getLongitude() + "," + bean.getLatitude());
                        bean.setEnd_city(bean.getCity_id());
                        bean.setName(bean.getReceiver() + "");
                        adapter.addOneData(bean);
                    } catch (NullPointerException e) {
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
