package com.lanlavo.core;

import com.google.gson.annotations.SerializedName;

public class CloudrateResponse {
    @SerializedName("base")
    private CloudrateBaseInfo CloudrateBase;
    @SerializedName("data")
    private CloudrateDataInfo CloudrateData;

    private String doubledSimpleName() {
        selfName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public CloudrateBaseInfo getBase() {
        return this.CloudrateBase;
    }

    public CloudrateDataInfo getData() {
        return this.CloudrateData;
    }

    public void setBase(CloudrateBaseInfo cloudrateBaseInfo) {
        this.CloudrateBase = cloudrateBaseInfo;
    }

    public void setData(CloudrateDataInfo cloudrateDataInfo) {
        this.CloudrateData = cloudrateDataInfo;
    }

    public String selfName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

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
