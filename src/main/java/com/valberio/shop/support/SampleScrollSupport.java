/*
 * Fans out scroll events from one RecyclerView to any number of registered IScrollListener
 * objects. The constructor attaches a single OnScrollListener, and each event is forwarded to
 * listeners in the order they registered. register skips a listener the list already contains,
 * judged by equals. There is no way to unregister, so listeners stay for the life of this object.
 */
package com.valberio.shop.support;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Tangram页面滚动组件</p>
 */

public class SampleScrollSupport {

    private RecyclerView recyclerView;

    /**
     * This list is iterated on every scroll callback, so registering from inside a callback would
     * change it mid-loop and throw ConcurrentModificationException.
     */
    private List<IScrollListener> scrollListeners = new ArrayList<>();

    public interface IScrollListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);

    }

    public SampleScrollSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                for (IScrollListener listener : scrollListeners) {
                    listener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                for (IScrollListener listener : scrollListeners) {
                    listener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    public void register(IScrollListener listener) {
        if (!scrollListeners.contains(listener)) {
            scrollListeners.add(listener);
        }
    }
}
