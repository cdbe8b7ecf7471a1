// Stands in for the Kuaishou SDK's SlideProfileCoverPresenter (shows nothing).
package com.kwad.components.ct.home.profile.presenter;

import com.kwad.sdk.mvp.Presenter;

public class SlideProfileCoverPresenter extends Presenter {
}
