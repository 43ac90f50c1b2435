/*
 * Checks that PayMessage.toString writes each field as name=value after a newline, in a fixed
 * order, spelling unset fields as null.
 */
package com.Google;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PayMessageTest {

    @Test
    public void toStringListsEveryFieldWithNullsSpelledOut() {
        PayMessage message = new PayMessage();
        message.productName = "Gems";
        message.count = 2;
        message.price = 0.99;
        message.paySkuType = "inapp";
        // Price 0.99 prints as Java's double string.
        assertEquals("\nproductName=Gems\nproductId=null\norderId=null\ncurrencyType=null\npaymentType=null"
                + "\ncount=2\nprice=0.99\neventId=null\npaySkuType=inapp", message.toString());
    }
}
