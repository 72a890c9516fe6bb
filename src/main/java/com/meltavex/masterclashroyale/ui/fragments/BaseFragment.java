/*
 * Gives fragments a shared link to their host activity so they can ask it to show a back arrow in
 * a chosen color. onAttach requires the host to implement OnBaseFragmentInteraction, and onDetach
 * drops the reference. updateUI is an empty hook that subclasses may override.
 */
package com.meltavex.masterclashroyale.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

public class BaseFragment extends Fragment {

    private OnBaseFragmentInteraction mListener;

    public void updateUI(){}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here, at attach time, means showBackArrow never needs to handle a host of the
        // wrong type, only a detached one.
        if (context instanceof OnBaseFragmentInteraction) {
            mListener = (OnBaseFragmentInteraction) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnBaseFragmentInteraction");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    protected void showBackArrow(@ColorRes int color) {
        // Between onDetach and the next onAttach the listener is null and the call does nothing.
        if (mListener != null) {
            mListener.setBackArrow(color);
        }
    }

    public interface OnBaseFragmentInteraction {
        void setBackArrow(@ColorRes int color);
    }
}
