/*
 * Collects sub-show items in an insertion-ordered list that skips duplicates, alongside a map from
 * a template's unique id to its item, which getItem reads.
 */
package com.kwad.components.ct.subshow;

import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.sdk.api.KsContentPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SubShowItemCache {
    public List<KsContentPage.SubShowItem> items = new ArrayList();
    public Map<String, KsContentPage.SubShowItem> itemsByUniqueId = new HashMap();

    private void addItem(KsContentPage.SubShowItem subShowItem) {
        // contains scans the list with equals, so each add costs time linear in the list size and
        // an equal item is kept only once.
        if (this.items.contains(subShowItem)) {
            return;
        }
        this.items.add(subShowItem);
    }

    public final KsContentPage.SubShowItem getItem(CtAdTemplate ctAdTemplate) {
        // Returns null when no item is stored under the template's unique id.
        return this.itemsByUniqueId.get(ctAdTemplate.mUniqueId);
    }

    public final void addItems(List<KsContentPage.SubShowItem> list) {
        // A null list is ignored rather than treated as an error.
        if (list == null) {
            return;
        }
        Iterator<KsContentPage.SubShowItem> it = list.iterator();
        while (it.hasNext()) {
            addItem(it.next());
        }
    }
}
