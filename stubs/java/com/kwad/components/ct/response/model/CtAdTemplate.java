// Stands in for the Kuaishou SDK's CtAdTemplate, a content feed item.
package com.kwad.components.ct.response.model;

import com.kwad.sdk.core.response.model.AdTemplate;

public class CtAdTemplate extends AdTemplate {
}
