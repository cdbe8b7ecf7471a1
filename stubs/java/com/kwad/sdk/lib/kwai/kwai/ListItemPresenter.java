// Stands in for the Kuaishou SDK's ListItemPresenter: a presenter of a list item of type T.
package com.kwad.sdk.lib.kwai.kwai;

import com.kwad.sdk.mvp.Presenter;

public class ListItemPresenter<T, C> extends Presenter {
}
