/*
 * Checks that each request and result model survives a write to a Parcel and a read back through
 * its CREATOR. That proves the fields are written and read in the same order, including the base
 * Info fields a subclass carries.
 */
package com.fenrovio.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    /**
     * Writes the model, rewinds to position 0 so the creator reads from the start rather than from
     * the end of the data, builds the copy, then recycles the pooled Parcel.
     */
    private static <T> T copy(Parcelable model, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void modelsComeBackThroughParcel() {
        PayInfo pay = new PayInfo();
        pay.setType(6);
        pay.setAppKey("key");
        pay.setPackageName("com.example");
        pay.setOrderNo("order-1");
        // The copy has both the Info fields (type, appKey, packageName) and PayInfo's own orderNo,
        // so the subclass writes the base fields first.
        PayInfo payCopy = copy(pay, PayInfo.CREATOR);
        assertEquals(6, payCopy.getType());
        assertEquals("key", payCopy.getAppKey());
        assertEquals("com.example", payCopy.getPackageName());
        assertEquals("order-1", payCopy.getOrderNo());

        AuthorizeInfo authorize = new AuthorizeInfo();
        authorize.setType(7);
        authorize.setAppKey("key");
        authorize.setScope("userinfo");
        authorize.setResponseType("code");
        // packageName is left null here, so the Parcel carries a null string between appKey and
        // the subclass fields without shifting them.
        AuthorizeInfo authorizeCopy = copy(authorize, AuthorizeInfo.CREATOR);
        assertEquals(7, authorizeCopy.getType());
        assertEquals("key", authorizeCopy.getAppKey());
        assertEquals("userinfo", authorizeCopy.getScope());
        assertEquals("code", authorizeCopy.getResponseType());

        PayResult payResult = new PayResult();
        payResult.setResultCode(-3);
        payResult.setMessage("cancelled");
        // -3 is passed only as a number to check that negative result codes round-trip.
        PayResult payResultCopy = copy(payResult, PayResult.CREATOR);
        assertEquals(-3, payResultCopy.getResultCode());
        assertEquals("cancelled", payResultCopy.getMessage());

        AuthorizeResult authorizeResult = new AuthorizeResult();
        authorizeResult.setResultCode(0);
        authorizeResult.setAuthCode("auth-1");
        AuthorizeResult authorizeResultCopy = copy(authorizeResult, AuthorizeResult.CREATOR);
        assertEquals(0, authorizeResultCopy.getResultCode());
        assertEquals("auth-1", authorizeResultCopy.getAuthCode());
    }
}
