// Stands in for the Kuaishou SDK's ListPageContext: a list page with its list helper.
package com.kwad.sdk.lib.kwai.kwai;

public class ListPageContext {
    public Object listHelper;
}
