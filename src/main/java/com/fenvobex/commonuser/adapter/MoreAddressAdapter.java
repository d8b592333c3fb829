/*
 * Holds the destinations added one by one to a multi-address order and shows each with the shared
 * address formatting. A visible delete action drops the row from the list and redraws.
 */
package com.fenvobex.commonuser.adapter;

import android.content.Context;
import android.view.View;

import com.fenvobex.commonlib.adapter.BaseLvAdapter;
import com.fenvobex.commonlib.bean.MyAddressBean;
import com.fenvobex.commonuser.R;

/**
 * The destinations of a multi-address order; each row can be removed.
 */
public class MoreAddressAdapter extends BaseLvAdapter<MyAddressBean> {

    public MoreAddressAdapter(Context context) {
        super(context, R.layout.item_address);
    }

    public void addOneData(MyAddressBean bean) {
        list.add(bean);
        notifyDataSetChanged();
    }

    @Override
    protected void bind(View view, MyAddressBean item, int position) {
        MyAddressAdapter.show(view, item, item.getName());
        View delete = view.findViewById(R.id.tv_delete);
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(v -> {
            // remove(Object) drops the first element equal to item, not the one at position.
            list.remove(item);
            notifyDataSetChanged();
        });
    }
}
