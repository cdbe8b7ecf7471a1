// Stands in for the Kuaishou SDK's SlideProfileInfoPresenter (shows nothing).
package com.kwad.components.ct.home.profile.presenter;

import com.kwad.sdk.mvp.Presenter;

public class SlideProfileInfoPresenter extends Presenter {
}
