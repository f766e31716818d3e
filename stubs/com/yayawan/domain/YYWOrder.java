package com.yayawan.domain;

/** Stand-in for the YaYaWan account and payment SDK: an order to pay. */
public class YYWOrder {

    public final String orderNo;
    public final String goodsName;
    public final long amount;
    public final String productDesc;
    public String goods_id;

    public YYWOrder(String orderNo, String goodsName, long amount, String productDesc) {
        this.orderNo = orderNo;
        this.goodsName = goodsName;
        this.amount = amount;
        this.productDesc = productDesc;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
}
