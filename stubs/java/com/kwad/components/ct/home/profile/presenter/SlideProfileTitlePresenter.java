// Stands in for the Kuaishou SDK's SlideProfileTitlePresenter (shows nothing).
package com.kwad.components.ct.home.profile.presenter;

import com.kwad.sdk.mvp.Presenter;

public class SlideProfileTitlePresenter extends Presenter {
}
