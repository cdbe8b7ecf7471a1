// Stands in for the Kuaishou SDK's TubeListHelper (handed on, never called).
package com.kwad.components.ct.tube.list;

public class TubeListHelper {
}
