/*
 * Checks that Gson turns JSON with empty base and data objects into a CloudrateResponse whose two
 * getters are non-null.
 */
package com.lanlavo.core;

import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;

import org.junit.Test;

public class CloudrateResponseTest {

    @Test
    public void parsesBaseAndData() {
        CloudrateResponse response = new Gson().fromJson("{\"base\":{},\"data\":{}}", CloudrateResponse.class);
        assertNotNull(response.getBase());
        assertNotNull(response.getData());
    }
}
