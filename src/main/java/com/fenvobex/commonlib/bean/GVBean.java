package com.fenvobex.commonlib.bean;

/**
 * A grid cell: its label (txt) and icon (img), the server's category name and minimum price,
 * whether it is checked.
 */
public class GVBean {
    private String txt;
    private String iwd_name;
    private String price;
    private boolean ischecked;
    private int img;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getIwd_name() {
        return iwd_name;
    }

    public void setIwd_name(String iwd_name) {
        this.iwd_name = iwd_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
