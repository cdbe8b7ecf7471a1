// Stands in for the Kuaishou SDK's TubeTitlePresenter (shows nothing).
package com.kwad.components.ct.tube.channel.presenter;

import com.kwad.sdk.mvp.Presenter;

public class TubeTitlePresenter extends Presenter {
}
