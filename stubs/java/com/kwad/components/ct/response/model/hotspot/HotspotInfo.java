// Stands in for the Kuaishou SDK's HotspotInfo (no fields are read).
package com.kwad.components.ct.response.model.hotspot;

public class HotspotInfo {
}
