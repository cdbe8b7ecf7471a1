// Stands in for the Kuaishou SDK's Presenter: a tree of presenters bound together with one caller context.
package com.kwad.sdk.mvp;

import java.util.ArrayList;
import java.util.List;

public class Presenter {
    public final List<Presenter> children = new ArrayList<>();
    public Object callerContext;

    public void addPresenter(Presenter presenter) {
        children.add(presenter);
    }

    public final void bind(Object callerContext) {
        this.callerContext = callerContext;
        onBind();
        for (Presenter child : children) {
            child.bind(callerContext);
        }
    }

    public void onBind() {
    }
}
