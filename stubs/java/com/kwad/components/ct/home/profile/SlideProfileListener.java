// Stands in for the Kuaishou SDK's SlideProfileListener (held, never called).
package com.kwad.components.ct.home.profile;

public interface SlideProfileListener {
}
