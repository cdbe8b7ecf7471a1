/*
 * Exercises three content-SDK classes by filling their public fields directly instead of loading
 * real data. SlideProfileAdapter reports selection and video-state changes to its listeners with
 * the template's position in its data list. TubeChannelAdapter builds an item whose presenters
 * share one view holder and copies the page's state into it. SubShowItemCache keeps a list without
 * duplicates plus a lookup by unique id.
 */
package com.kwad.components.ct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.components.ct.home.profile.SlideProfileAdapter;
import com.kwad.components.ct.home.profile.SlideProfileItemListener;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.components.ct.subshow.SubShowItemCache;
import com.kwad.components.ct.tube.channel.TubeChannelPage;
import com.kwad.components.ct.tube.channel.kwai.TubeChannelAdapter;
import com.kwad.components.ct.tube.channel.kwai.TubeChannelViewHolder;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.lib.widget.kwai.PresenterRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContentAdaptersTest {

    @Test
    public void profileAdapterTellsItsListenersAtTheTemplatesIndex() {
        // The null constructor arguments are enough here because only the data list and the
        // listeners are used.
        SlideProfileAdapter adapter = new SlideProfileAdapter(null, null, null);
        CtAdTemplate first = new CtAdTemplate();
        // Despite its name, first sits at index 1, so the listener should report index 1.
        adapter.mDataList.addAll(List.of(new CtAdTemplate(), first));
        List<String> told = new ArrayList<>();
        adapter.itemListeners.add(new SlideProfileItemListener() {
            @Override
            public void onSelectChanged(int index) {
                told.add("select " + index);
            }

            @Override
            public void onVideoStateChanged(int index, View view, boolean z) {
                told.add("video " + index + " " + z);
            }
        });
        adapter.setSelected(first, null);
        adapter.notifyVideoStateChange(first, null, true);
        // Templates missing from the data list make no call, so only the two earlier events are
        // recorded.
        adapter.setSelected(new CtAdTemplate(), null);
        adapter.notifyVideoStateChange(new CtAdTemplate(), null, false);
        assertEquals(List.of("select 1", "video 1 true"), told);
    }

    @Test
    public void tubeAdapterBindsEachItemWithItsPresentersAndThePagesState() {
        TubeChannelPage page = new TubeChannelPage();
        page.mSceneImpl = "scene";
        page.channelConfig = "config";
        page.listHelper = "helper";
        TubeChannelAdapter adapter = new TubeChannelAdapter(null, null, page);
        // The view holder is created for view type 0 and bound at position 0, as a RecyclerView
        // would do.
        PresenterRecyclerAdapter.Item item = (PresenterRecyclerAdapter.Item) adapter.createViewHolder(
                new FrameLayout(ApplicationProvider.getApplicationContext()), 0);
        adapter.bindViewHolder(item, 0);

        TubeChannelViewHolder holder = (TubeChannelViewHolder) item.holder;
        // The holder is handed to the child presenters as their callerContext, so they share the
        // state set here.
        assertSame(holder, item.presenter.children.get(2).callerContext); // title, cover, info
        // Binding copies the page itself and its scene, config and list-helper fields into the
        // holder.
        assertEquals(List.of(page, "scene", "config", "helper"),
                List.of(holder.parentChannel, holder.mSceneImpl, holder.channelConfig, holder.listHelper));
    }

    @Test
    public void subShowCacheAddsEachItemOnceAndFindsOneByUniqueId() {
        SubShowItemCache cache = new SubShowItemCache();
        KsContentPage.SubShowItem a = new KsContentPage.SubShowItem() { };
        KsContentPage.SubShowItem b = new KsContentPage.SubShowItem() { };
        // The second a is skipped because it is already cached, and a null list is ignored rather
        // than failing.
        cache.addItems(List.of(a, b, a));
        cache.addItems(null);
        assertEquals(List.of(a, b), cache.items);
        CtAdTemplate template = new CtAdTemplate();
        template.mUniqueId = "id";
        // The map is filled directly. getItem finds the entry by the template's mUniqueId.
        cache.itemsByUniqueId.put("id", b);
        assertSame(b, cache.getItem(template));
    }
}
