// Stands in for the Kuaishou SDK's TubeInfo, a tube channel's item (no fields are read).
package com.kwad.components.ct.response.model.tube;

public class TubeInfo {
}
