/*
 * Turns taps on RecyclerView rows into position callbacks. The private constructor registers an
 * attach listener that gives each row view the single shared click listener as it is attached. A
 * tap looks up the row's view holder, reads its adapter position and forwards it to the listener
 * set through setOnItemClickListener. Taps are ignored while no listener is set.
 */
package com.meltavex.masterclashroyale.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives a RecyclerView row clicks: each row view attached to the list reports its adapter
 * position to the listener.
 */
public class ItemClickSupport {

    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The adapter position can be RecyclerView.NO_POSITION while adapter changes are
                // pending, and it is forwarded unchanged.
                int position = mRecyclerView.getChildViewHolder(v).getAdapterPosition();
                mOnItemClickListener.onItemClicked(mRecyclerView, position, v);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The listener is set on attach rather than on bind, so recycled rows get it again
                // each time they return to the screen. Detaching leaves it in place.
                view.setOnClickListener(mOnClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Each call creates a new instance, which registers one more attach listener on the list.
     */
    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    /**
     * Returns this, so it can be chained after addTo.
     */
    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
