// Stands in for the Kuaishou SDK's SlidePlayViewPager (passed along, never called).
package com.kwad.components.ct.detail.viewpager;

public class SlidePlayViewPager {
}
