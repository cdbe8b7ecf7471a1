// Stands in for the Kuaishou SDK's TubePanelView (held, never called).
package com.kwad.components.ct.tube.pannel;

public class TubePanelView {
}
