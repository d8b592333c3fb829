/*
 * Holds one order as plain fields, each with a getter and setter, so it is filled and read by
 * property name. Nothing is computed, checked or converted here. Every value except transport and
 * end_addrs stays the text the server sent, so numbers, times and coordinates must be parsed by
 * whoever reads them. A field that was never set stays null, while transport stays 0.
 */
package com.fenvobex.commonlib.bean;

import java.util.List;

/**
 * An errand order: the answer of Api&c=Order&a=getOrderInfo and the rows of the order lists.
 * Addresses are "addr[detail]~addr_detail", locations "lng,lat"; weight is in kg without the unit;
 * end_addrs holds the destinations when end_addr_count is above 1; commented is "1" once the user
 * rated the runner. price is the whole amount: goods_price (代我买) and the runner fee errands_price.
 */
public class OrderInfoBean {
    private String order_id;
    /**
     * Compare this with the Http.order_state_* texts (for example Http.order_state_nopay is "1")
     * using equals, because it is a String and may be null.
     */
    private String state;
    private String type_name;
    private String add_time;
    /**
     * Amounts are decimal text and must be parsed before adding or comparing: as strings, "9"
     * sorts after "10.5".
     */
    private String price;
    /**
     * Kept separately from price, and neither goods_price nor errands_price is derived from price
     * here.
     */
    private String goods_price;
    private String errands_price;
    private String township;
    private String start_address;
    private String start_city;
    /**
     * Held as "lng,lat" text: split on the comma so that index 0 is the longitude. LatLngUtils
     * takes the latitude first, so swap the two parts before converting.
     */
    private String start_location;
    private String district;
    private String sender_name;
    private String send_start_phones;
    private String end_address;
    private String end_city;
    private String end_location;
    /**
     * A count as text, so parse it to an int before comparing with 1, since "10" sorts before "2"
     * as a string.
     */
    private String end_addr_count;
    /**
     * Null when no list was set. The getter hands out this same list, so changing it through the
     * getter changes this order.
     */
    private List<MyAddressBean> end_addrs;
    private String consignee_name;
    private String send_finish_key_phones;
    private String good_info;
    /**
     * Number text or null, so parse it before doing any arithmetic with it.
     */
    private String weight;
    private String transport_name;
    /**
     * The only primitive field, so a missing value reads as 0 and cannot be told apart from a real
     * 0.
     */
    private int transport;
    private String content;
    private String runner_name;
    private String runner_phone;
    private String finish_time;
    /**
     * Test it with "1".equals(commented) so that a null value counts as not rated.
     */
    private String commented;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getStart_city() {
        return start_city;
    }

    public void setStart_city(String start_city) {
        this.start_city = start_city;
    }

    public String getStart_location() {
        return start_location;
    }

    public void setStart_location(String start_location) {
        this.start_location = start_location;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public String getSend_start_phones() {
        return send_start_phones;
    }

    public void setSend_start_phones(String send_start_phones) {
        this.send_start_phones = send_start_phones;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getEnd_city() {
        return end_city;
    }

    public void setEnd_city(String end_city) {
        this.end_city = end_city;
    }

    public String getEnd_location() {
        return end_location;
    }

    public void setEnd_location(String end_location) {
        this.end_location = end_location;
    }

    public String getEnd_addr_count() {
        return end_addr_count;
    }

    public void setEnd_addr_count(String end_addr_count) {
        this.end_addr_count = end_addr_count;
    }

    public List<MyAddressBean> getEnd_addrs() {
        return end_addrs;
    }

    public void setEnd_addrs(List<MyAddressBean> end_addrs) {
        this.end_addrs = end_addrs;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public void setConsignee_name(String consignee_name) {
        this.consignee_name = consignee_name;
    }

    public String getSend_finish_key_phones() {
        return send_finish_key_phones;
    }

    public void setSend_finish_key_phones(String send_finish_key_phones) {
        this.send_finish_key_phones = send_finish_key_phones;
    }

    public String getGood_info() {
        return good_info;
    }

    public void setGood_info(String good_info) {
        this.good_info = good_info;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getTransport_name() {
        return transport_name;
    }

    public void setTransport_name(String transport_name) {
        this.transport_name = transport_name;
    }

    public int getTransport() {
        return transport;
    }

    public void setTransport(int transport) {
        this.transport = transport;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRunner_name() {
        return runner_name;
    }

    public void setRunner_name(String runner_name) {
        this.runner_name = runner_name;
    }

    public String getRunner_phone() {
        return runner_phone;
    }

    public void setRunner_phone(String runner_phone) {
        this.runner_phone = runner_phone;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    /**
     * Returns the stored text unchanged. Any value other than "1", null included, is left to the
     * caller to read as not rated.
     */
    public String getCommented() {
        return commented;
    }

    public void setCommented(String commented) {
        this.commented = commented;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getErrands_price() {
        return errands_price;
    }

    public void setErrands_price(String errands_price) {
        this.errands_price = errands_price;
    }

    /**
     * Returned as stored. Nothing here joins township with district or with the address strings.
     */
    public String getTownship() {
        return township;
    }

    public void setTownship(String township) {
        this.township = township;
    }
}
