// Stands in for the Kuaishou SDK's AdTemplate, an item of its feeds, known by its unique id.
package com.kwad.sdk.core.response.model;

public class AdTemplate {
    public String mUniqueId;
}
