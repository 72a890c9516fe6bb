package com.meltavex.masterclashroyale.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled near its end. A page is asked for once; the
 * next one only after the list has grown, so an empty or failed page stops the paging.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    // Rows left below the last visible one when the next page is asked for.
    private static final int VISIBLE_THRESHOLD = 2;

    private LinearLayoutManager mLayoutManager;
    private int mCurrentPage;
    private int mPreviousTotal = 0;
    // The first page is already being loaded by the owner of the list.
    private boolean mLoading = true;

    /**
     * currentPage is the page already shown; the first onLoadMore call gets currentPage + 1.
     */
    public EndlessScrollListener(LinearLayoutManager layoutManager, int currentPage) {
        mLayoutManager = layoutManager;
        mCurrentPage = currentPage;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

        // A requested page counts as arrived only once the item count grows past the count seen at
        // the last request.
        if (mLoading && totalItemCount > mPreviousTotal) {
            mLoading = false;
            mPreviousTotal = totalItemCount;
        }
        // With 10 items and the last visible row at position 7, 7 + 2 >= 9, so the next page is
        // asked for.
        if (!mLoading && lastVisibleItem + VISIBLE_THRESHOLD >= totalItemCount - 1) {
            mLoading = true;
            mCurrentPage++;
            onLoadMore(mCurrentPage);
        }
    }

    public abstract void onLoadMore(int current_page);
}
