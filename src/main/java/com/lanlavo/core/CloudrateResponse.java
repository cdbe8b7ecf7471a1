/*
 * Gson data holder for a response split into a "base" part and a "data" part, each exposed through
 * a plain getter and setter. The name helpers only return the class name repeated.
 */
package com.lanlavo.core;

import com.google.gson.annotations.SerializedName;

public class CloudrateResponse {
    /**
     * Gson fills these fields from the JSON keys given in the annotations, not from the field
     * names.
     */
    @SerializedName("base")
    private CloudrateBaseInfo base;
    @SerializedName("data")
    private CloudrateDataInfo data;

    /**
     * The result of selfName() is discarded, and the returned value is computed again here.
     */
    private String doubledSimpleName() {
        selfName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public CloudrateBaseInfo getBase() {
        return this.base;
    }

    public CloudrateDataInfo getData() {
        return this.data;
    }

    public void setBase(CloudrateBaseInfo cloudrateBaseInfo) {
        this.base = cloudrateBaseInfo;
    }

    public void setData(CloudrateDataInfo cloudrateDataInfo) {
        this.data = cloudrateDataInfo;
    }

    public String selfName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Gives the same result as selfName(): "CloudrateResponse" becomes
     * "CloudrateResponseCloudrateResponse", and an empty name stays empty.
     */
    public String selfTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private void idleStep() {
        for (int i = 0; i < 62; i++) {
        }
    }

    public void idleTick() {
        for (int i = 0; i < 27; i++) {
        }
    }
}
