/*
 * Drives EndlessScrollListener with a LinearLayoutManager whose item count and last visible
 * position are set by the test, and records every page number it asks for. scrollTo sets both
 * values and fires one downward scroll. The test shows a page is asked for once the end is near,
 * and not again until the list has grown.
 */
package com.meltavex.masterclashroyale.utils;

import android.support.v7.widget.LinearLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EndlessScrollListenerTest {

    private int itemCount;
    private int lastVisible;
    private final List<Integer> pagesAsked = new ArrayList<>();

    private final EndlessScrollListener listener = new EndlessScrollListener(new LinearLayoutManager(RuntimeEnvironment.getApplication()) {
        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public int findLastVisibleItemPosition() {
            return lastVisible;
        }
    }, 1) {
        @Override
        public void onLoadMore(int current_page) {
            pagesAsked.add(current_page);
        }
    };

    /**
     * onScrolled gets a null RecyclerView, so the listener has to work from the layout manager
     * alone.
     */
    private void scrollTo(int count, int last) {
        itemCount = count;
        lastVisible = last;
        listener.onScrolled(null, 0, 10);
    }

    @Test
    public void theNextPageIsAskedOnceNearTheEndAndAgainOnlyAfterTheListGrew() {
        // The first page is still loading.
        scrollTo(0, -1);
        // Five rows, the first two shown: far from the end.
        scrollTo(5, 1);
        assertEquals(Arrays.<Integer>asList(), pagesAsked);
        scrollTo(5, 2);
        // A last visible row of 4 out of 5 is near enough to ask for page 2; a last visible row of
        // 2 out of 5 was not.
        scrollTo(5, 4);
        assertEquals(Arrays.asList(2), pagesAsked);
        // Page 2 brings two rows; at its end page 3 is asked, which brings nothing: no more asking.
        scrollTo(7, 6);
        scrollTo(7, 6);
        assertEquals(Arrays.asList(2, 3), pagesAsked);
    }
}
