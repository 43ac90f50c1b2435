/*
 * Plain holder for one purchase's details, filled by assigning the public fields directly.
 */
package com.Google;

public class PayMessage {
    public String productName;//商品名称
    public String productId;//商品号
    public String orderId;//订单号
    public String currencyType;//币种类型
    public String paymentType;//支付类型
    public int count;//品数量
    public String paySkuType;//付费商品类型
    public double price;//商品价格
    public String eventId;//事件id

    @Override
    public String toString() {
        // Each field goes on its own line; null strings print as "null", while count and price,
        // being primitives, show 0 and 0.0 when never set. paySkuType is printed last, after
        // eventId.
        return "\nproductName=" + (productName != null ? productName : "null")
                + "\nproductId=" + (productId != null ? productId : "null")
                + "\norderId=" + (orderId != null ? orderId : "null")
                + "\ncurrencyType=" + (currencyType != null ? currencyType : "null")
                + "\npaymentType=" + (paymentType != null ? paymentType : "null")
                + "\ncount=" + count
                + "\nprice=" + price
                + "\neventId=" + (eventId != null ? eventId : "null")
                + "\npaySkuType="+(paySkuType!= null ? paySkuType : "null");
    }
}
