// Stands in for the Kuaishou SDK's SlidePlayCallback (passed along, never called).
package com.kwad.components.ct.detail.play;

public interface SlidePlayCallback {
}
