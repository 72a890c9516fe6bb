/*
 * Renders the three filter switches for arena, cards and cards level. bind restores their states
 * from AppGlobal, then forwards each toggle to the dialog's listener, and the level switch is
 * usable only while filtering by cards is on.
 */
package com.meltavex.masterclashroyale.ui.adapters.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltavex.masterclashroyale.AppGlobal;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.ui.dialogs.DeckFilterDialog;

public class DeckFilterHeaderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.sByArena) protected Switch mSByArena;
    @BindView(R.id.sByCards) protected Switch mSByCards;
    @BindView(R.id.sByCardsLevel) protected Switch mSByCardsLevel;

    public DeckFilterHeaderHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    public void bind(final DeckFilterDialog.OnDeckFilterInteractions listener){
        Context ctx = mSByArena.getContext();
        mSByArena.setChecked(AppGlobal.getFilterByArena(ctx));
        mSByCards.setChecked(AppGlobal.getFilterByCards(ctx));
        // The level filter shows as on only when the stored by-cards flag is also on, and the
        // level switch is disabled otherwise.
        mSByCardsLevel.setChecked(AppGlobal.getFilterByCards(ctx) && AppGlobal.getFilterByCardsLevel(ctx));
        mSByCardsLevel.setEnabled(AppGlobal.getFilterByCards(ctx));

        // The listeners are attached after the states are restored, so the setChecked calls above
        // do not reach this bind's listeners.
        mSByArena.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onByArenaChange(isChecked);
            }
        });
        mSByCards.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSByCardsLevel.setEnabled(true);
                    listener.onByCardsChange(true);
                } else {
                    // Turning cards off first unchecks the level switch and then reports both
                    // flags as off. onByCardsLevelChange(false) is sent explicitly because
                    // setChecked does not fire the level listener when that switch was already
                    // off.
                    mSByCardsLevel.setChecked(false);
                    listener.onByCardsChange(false);
                    mSByCardsLevel.setEnabled(false);
                    listener.onByCardsLevelChange(false);
                }
            }
        });
        mSByCardsLevel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onByCardsLevelChange(isChecked);
            }
        });
    }
}
