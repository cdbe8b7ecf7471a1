// Stands in for the Kuaishou SDK's KsContentPage, with the type of its sub-show items.
package com.kwad.sdk.api;

public interface KsContentPage {
    interface SubShowItem {
    }
}
