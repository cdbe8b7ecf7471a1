// Stands in for the Baidu ad SDK's setup (com.baidu.mobads.sdk.api.BDAdConfig), which can't be had:
// it takes the app id and starts nothing.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    public void init() {
    }

    public static class Builder {
        public Builder setAppsid(String appsid) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig();
        }
    }
}
