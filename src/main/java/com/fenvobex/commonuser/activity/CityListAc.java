/*
 * Shows the cities stored in the local database as a list sorted by pinyin initial, with a search
 * box that narrows it and a GPS row that shows the saved current city. initView sets the title and
 * calls getCity, which reads the city table, builds the source list and sets up the adapter and
 * the click and text listeners. Picking a city opens AreaAc to choose a district when the "type"
 * extra is 0 or missing; otherwise it returns the city name at once. A successful AreaAc result is
 * passed back to this screen's caller with the city and district, and the screen closes.
 */
package com.fenvobex.commonuser.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.bean.CityBean;
import com.fenvobex.commonlib.bean.NameIdBean;
import com.fenvobex.commonlib.utils.ActivityUtil;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonlib.view.ClearEditText;
import com.fenvobex.commonlib.view.pinyin.CharacterParser;
import com.fenvobex.commonlib.view.pinyin.LetterFilterListView;
import com.fenvobex.commonlib.view.pinyin.PinyinComparator;
import com.fenvobex.commonlib.view.pinyin.SortAdapter;
import com.fenvobex.commonlib.xutilsdb.DbDaoXutils3;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.R2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择城市
 */
public class CityListAc extends MyBaseActivity {
    @BindView(R2.id.edt_search)
    ClearEditText edtSearch;

    @BindView(R2.id.lv_vehicle)
    LetterFilterListView lv_vehicle;

    @BindView(R2.id.ll_mytitle)
    RelativeLayout ll_mytitle;


    /**
     * Every city from the database as a NameIdBean, built once in getCity and sorted by
     * pinyinComparator; filterData reads it but does not change its order or contents.
     */
    private List<NameIdBean> mSourceDateList;

    /**
     * Cities matching the current search text, rebuilt by each filterData call; the item click
     * indexes this list instead of mSourceDateList while ischange is true.
     */
    private List<NameIdBean> mFilterDateList;

    private PinyinComparator pinyinComparator;

    private CharacterParser characterParser;

    private SortAdapter mSortAdapter;

    @BindView(R2.id.iv_nodata)
    ImageView iv_nodata;

    @Override
    public int getLayout() {
        return R.layout.activity_contactbyid;
    }

    @Override
    public void initView() {
        SetTitle("选择城市");

        getCity();
    }


    /**
     * Row above the list: txt_A is labelled GPS and txt_name shows the saved city_name; both are
     * looked up only when the table has cities.
     */
    TextView txt_A;
    TextView txt_name;

    DbDaoXutils3 DB;
    List<CityBean> list;

    /**
     * Reads all CityBean rows. When the table is empty it only shows the no-data image and hides
     * the list, so no listener below is set and the lists, parser and adapter stay null.
     */
    private void getCity() {
        DB = DbDaoXutils3.getInstance();

        list = DB.selectAll(CityBean.class);
        if (list.size() == 0) {
            iv_nodata.setVisibility(View.VISIBLE);
            lv_vehicle.setVisibility(View.GONE);
        } else {
            pinyinComparator = new PinyinComparator();
            characterParser = CharacterParser.getInstance();

            mSourceDateList = new ArrayList<>();
            mFilterDateList = new ArrayList<>();

            mSourceDateList.clear();
            mFilterDateList.clear();

            txt_A = findViewById(R.id.txt_A);
            txt_name = findViewById(R.id.txt_name);
            txt_A.setText("GPS");
            txt_name.setText(SharedUtil.getString("city_name"));

            // Each city gets a sort letter from the first character of its getSelling string: if
            // that string is "beijing", sortString is "B"; a character outside A–Z after
            // upper-casing gives "#".
            for (int i = 0; i < list.size(); i++) {
                NameIdBean nameIdBean = new NameIdBean();
                nameIdBean.setName(list.get(i).getCity_name());
                nameIdBean.setId(list.get(i).getCity_id());

                String pinyin = characterParser.getSelling(list.get(i).getCity_name());
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    nameIdBean.setSortLetters(sortString.toUpperCase());
                } else {
                    nameIdBean.setSortLetters("#");
                }
                mSourceDateList.add(nameIdBean);
            }

            // Sorting here fixes the positions that the unfiltered click relies on, since it
            // indexes mSourceDateList with the adapter position.
            Collections.sort(mSourceDateList, pinyinComparator);
            mSortAdapter = new SortAdapter(mActivity, mSourceDateList);
            lv_vehicle.setAdapter(mSortAdapter);

            lv_vehicle.setOnItemClickListener(new LetterFilterListView.OnFilterItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    NameIdBean item;
                    // The position indexes whichever list the adapter currently shows, so the list
                    // is chosen by ischange, which filterData sets.
                    if (!ischange) {
                        item = mSourceDateList.get(position);
                    } else {
                        item = mFilterDateList.get(position);
                    }
                    // A type of 0, which is also the value when the extra is missing, opens AreaAc
                    // with request code 1 to pick a district; any other value returns only
                    // city_name to the caller and closes.
                    if (getIntent().getIntExtra("type", 0) == 0) {
                        Intent intent = new Intent(mActivity, AreaAc.class);
                        intent.putExtra("city_name", item.getName());
                        intent.putExtra("city_id", item.getId());
                        startActivityForResult(intent, 1);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("city_name", item.getName());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });


            // The GPS row acts like a list item but takes the name from its own text and, for
            // AreaAc, the city_id saved in SharedUtil.
            txt_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getIntent().getIntExtra("type", 0) == 0) {
                        Intent intent = new Intent(mActivity, AreaAc.class);
                        intent.putExtra("city_name", txt_name.getText().toString());
                        intent.putExtra("city_id", SharedUtil.getString("city_id"));
                        startActivityForResult(intent, 1);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("city_name", txt_name.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });


            edtSearch.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Emptied text gives filterData "", which shows all cities again.
                    filterData(edtSearch.getText().toString());
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful reply to request code 1, the AreaAc launch, is relayed: city name,
        // district name and district id are copied into a new result and this screen closes. Other
        // results go straight to super.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String city_name = data.getStringExtra("city_name");
            String district_name = data.getStringExtra("district_name");
            String district_id = data.getStringExtra("district_id");
            Intent intent = new Intent();
            intent.putExtra("district_name", district_name);
            intent.putExtra("district_id", district_id);
            intent.putExtra("city_name", city_name);
            setResult(RESULT_OK, intent);
            ActivityUtil.FinishAct(mActivity);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An empty search sets this false and a non-empty search sets it true once any city matches;
     * the item click uses it to choose which list to index.
     */
    boolean ischange = false;

    /**
     * A city matches when its name contains filterStr or its getSelling string starts with the
     * lower-cased filterStr. For example, "SH" keeps every city whose getSelling string begins
     * with "sh". Matches are sorted and handed to the adapter.
     */
    private void filterData(String filterStr) {
        mFilterDateList.clear();


        if (TextUtils.isEmpty(filterStr)) {
            ischange = false;
            mFilterDateList.addAll(mSourceDateList);
        } else {
            for (NameIdBean nameIdBean : mSourceDateList) {
                String name = nameIdBean.getName();
                nameIdBean.getId();

                if (name.indexOf(filterStr) != -1 ||
                        characterParser.getSelling(name).startsWith(filterStr.toLowerCase())) {
                    mFilterDateList.add(nameIdBean);
                    ischange = true;
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(mFilterDateList, pinyinComparator);
        // From here on the adapter shows mFilterDateList, so clicks must index this same list,
        // which is what ischange tracks.
        mSortAdapter.updateListView(mFilterDateList);
    }


}
