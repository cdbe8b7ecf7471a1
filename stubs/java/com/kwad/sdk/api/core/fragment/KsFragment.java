// Stands in for the Kuaishou SDK's KsFragment (passed along, never called).
package com.kwad.sdk.api.core.fragment;

public class KsFragment {
}
