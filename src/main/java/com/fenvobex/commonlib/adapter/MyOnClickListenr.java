package com.fenvobex.commonlib.adapter;

public interface MyOnClickListenr {
    /**
     * @param position the clicked item
     */
    void MyOnClick(int position);
}
