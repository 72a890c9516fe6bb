/*
 * A full-screen dialog that shows every known card in a four-column grid and lets the user record
 * the level of each card they own. Tapping a card opens a modal tooltip with level choices,
 * trimmed by the card's rarity. Picking a choice writes or deletes that card's UserCard row in
 * Realm. The grid is then rebuilt from AppGlobal's card map and the user-card map, and the adapter
 * gets the new data. onCreateView must bind the views before initUI and setUpToolbar use them.
 * Dismissing the dialog, by the toolbar's done item or otherwise, reports to the optional
 * listener.
 */
package com.meltavex.masterclashroyale.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltavex.masterclashroyale.AppGlobal;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Card;
import com.meltavex.masterclashroyale.model.realm.UserCard;
import com.meltavex.masterclashroyale.ui.adapters.MyCardsAdapter;
import com.meltavex.masterclashroyale.utils.AppConstants;
import com.meltavex.masterclashroyale.utils.ItemClickSupport;
import com.meltavex.masterclashroyale.utils.RealmHelper;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCardsDialog extends DialogFragment {

    // TAG
    public static final String TAG = MyCardsDialog.class.getSimpleName();

    // UI
    @BindView(R.id.ivMyCardsToolbar)
    protected Toolbar mToolbar;
    /**
     * Injected by ButterKnife.bind in onCreateView, so both views are null until then.
     */
    @BindView(R.id.rvMyCardsList)
    protected RecyclerView mRVMyCardsList;
    /**
     * Holds the level picker currently shown, so that opening a picker for another card can close
     * the old one first.
     */
    private SimpleTooltip tooltip = null;

    // Adapter
    private MyCardsAdapter mAdapter;

    // Listeners
    private onMyCardsDialogInteractions mListener;

    // Data
    private List<Card> mListOfCards = new ArrayList<>();
    /**
     * User-owned cards keyed by card id, as looked up in saveUserCard; replaced wholesale by each
     * updateUI rather than edited in place.
     */
    private Map<String, UserCard> mUserCards = new HashMap<>();

    // ==============================================================================
    //
    // Constructor
    //
    // ==============================================================================

    public static MyCardsDialog newInstance(onMyCardsDialogInteractions listener){
        // The listener lives only in a field and is not written to the arguments bundle, so a copy
        // that the framework recreates through the no-arg constructor has none.
        MyCardsDialog dialog = new MyCardsDialog();
        dialog.setListener(listener);
        return dialog;
    }

    // ==============================================================================
    //
    // Lifecycle
    //
    // ==============================================================================

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views must be bound before initUI and setUpToolbar, because both dereference the
        // bound toolbar and list.
        View view = inflater.inflate(R.layout.dialog_my_cards, container, false);
        ButterKnife.bind(this, view);
        initUI();
        setUpToolbar();
        return view;
    }

    @Override
    public int getTheme() {
        // DialogFragment applies this style when it builds the dialog in onCreateDialog.
        return R.style.DialogMyCards;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature is requested here because window features must be requested before
        // content is added, and the fragment adds the view later.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        // Stretches the window to fill the screen each time the dialog comes back to the
        // foreground.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            d.getWindow().setLayout(width, height);
            // A transparent window background lets the inflated layout's own background be the
            // only one visible around the full-screen content.
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is null when the dialog was not made through newInstance, including after
        // the framework recreates it.
        if(mListener != null){
            mListener.onDismiss();
        }
    }

    // ==============================================================================
    //
    // Setters
    //
    // ==============================================================================

    public void setListener(onMyCardsDialogInteractions listener){
        this.mListener = listener;
    }

    // ==============================================================================
    //
    // UI
    //
    // ==============================================================================

    private void setUpToolbar() {
        // The listener is set before the menu is inflated. Only the done item acts, by dismissing
        // the dialog, which in turn runs onDismiss and notifies the listener.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if(item.getItemId() == R.id.my_cards_done){
                    MyCardsDialog.this.dismiss();
                }
                return false;
            }
        });
        mToolbar.inflateMenu(R.menu.menu_my_cards);
    }

    /**
     * A grid of four columns, so the cards fill rows of four.
     */
    private void initUI() {
        // Create grid layout manager
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        mRVMyCardsList.setLayoutManager(layoutManager);
        // Create adapter
        mListOfCards.clear();
        // The list is filled from the values of the global card map, so the grid follows that
        // map's iteration order. The adapter gets this same list object, which keeps grid
        // positions equal to list indices.
        mListOfCards.addAll(AppGlobal.cards.values());
        mUserCards = AppGlobal.getUserCards();
        mAdapter = new MyCardsAdapter(mListOfCards, mUserCards);
        mRVMyCardsList.setAdapter(mAdapter);
        // Set item click listener
        ItemClickSupport.addTo(mRVMyCardsList).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The clicked position indexes straight into mListOfCards, which depends on the
                // adapter showing the cards in list order.
                Card card = mListOfCards.get(position);
                onCardClicked(v, card);
            }
        });
    }

    /**
     * Builds and shows a level picker anchored above the tapped card. The picker's rows run from
     * "not available" through levels 1 to 13, and the highest rows are hidden according to rarity.
     */
    private void onCardClicked(View v, final Card card) {
        // Closes any picker still open from an earlier tap, so that at most one is alive and the
        // field always points at the visible one.
        if(tooltip != null){
            tooltip.dismiss();
            tooltip = null;
        }

        // Modal and closed by an outside touch, so a tap elsewhere dismisses the picker instead of
        // reaching the grid. Touches inside the picker do not close it, which leaves that to the
        // row click handler.
        tooltip = new SimpleTooltip.Builder(getActivity())
                .anchorView(v)
                .gravity(Gravity.TOP)
                .modal(true)
                .transparentOverlay(true)
                .dismissOnInsideTouch(false)
                .dismissOnOutsideTouch(true)
                .contentView(R.layout.dialog_pick_card_level)
                .backgroundColor(ContextCompat.getColor(getActivity(), R.color.deck_advisor_pick_card_level_dialog_background))
                .arrowColor(ContextCompat.getColor(getActivity(),R.color.deck_advisor_pick_card_level_dialog_background))
                .build();

        LinearLayout llNA = (LinearLayout) tooltip.findViewById(R.id.llNA);
        LinearLayout ll1 = (LinearLayout) tooltip.findViewById(R.id.ll1);
        LinearLayout ll2 = (LinearLayout) tooltip.findViewById(R.id.ll2);
        LinearLayout ll3 = (LinearLayout) tooltip.findViewById(R.id.ll3);
        LinearLayout ll4 = (LinearLayout) tooltip.findViewById(R.id.ll4);
        LinearLayout ll5 = (LinearLayout) tooltip.findViewById(R.id.ll5);
        LinearLayout ll6 = (LinearLayout) tooltip.findViewById(R.id.ll6);
        LinearLayout ll7 = (LinearLayout) tooltip.findViewById(R.id.ll7);
        LinearLayout ll8 = (LinearLayout) tooltip.findViewById(R.id.ll8);
        LinearLayout ll9 = (LinearLayout) tooltip.findViewById(R.id.ll9);
        LinearLayout ll10 = (LinearLayout) tooltip.findViewById(R.id.ll10);
        LinearLayout ll11 = (LinearLayout) tooltip.findViewById(R.id.ll11);
        LinearLayout ll12 = (LinearLayout) tooltip.findViewById(R.id.ll12);
        LinearLayout ll13 = (LinearLayout) tooltip.findViewById(R.id.ll13);

        View dividerLine8 = tooltip.findViewById(R.id.vDividerLine8);
        View dividerLine9 = tooltip.findViewById(R.id.vDividerLine9);
        View dividerLine10 = tooltip.findViewById(R.id.vDividerLine10);
        View dividerLine11 = tooltip.findViewById(R.id.vDividerLine11);
        View dividerLine12 = tooltip.findViewById(R.id.vDividerLine12);
        View dividerLine13 = tooltip.findViewById(R.id.vDividerLine13);

        String cardRarity = card.getCardRarity().getId();

        // The three checks stack, so the highest selectable level depends on rarity. Rare hides
        // rows 12 and 13 and tops out at 11. Epic also hides 9 to 11 and tops out at 8. Legendary
        // also hides 6 to 8 and tops out at 5. Any other rarity keeps all 13 rows.
        if(cardRarity.equalsIgnoreCase(AppConstants.CARD_RARITY_RARE_ID)
                || cardRarity.equalsIgnoreCase(AppConstants.CARD_RARITY_EPIC_ID)
                || cardRarity.equalsIgnoreCase(AppConstants.CARD_RARITY_LEGENDARY_ID)){
            ll12.setVisibility(View.GONE);
            ll13.setVisibility(View.GONE);
            dividerLine13.setVisibility(View.GONE);
        }

        if(cardRarity.equalsIgnoreCase(AppConstants.CARD_RARITY_EPIC_ID)
                || cardRarity.equalsIgnoreCase(AppConstants.CARD_RARITY_LEGENDARY_ID)){
            ll9.setVisibility(View.GONE);
            ll10.setVisibility(View.GONE);
            ll11.setVisibility(View.GONE);
            dividerLine10.setVisibility(View.GONE);
            dividerLine11.setVisibility(View.GONE);
            dividerLine12.setVisibility(View.GONE);
        }

        if(card.getCardRarity().getId().equalsIgnoreCase(AppConstants.CARD_RARITY_LEGENDARY_ID)){
            ll6.setVisibility(View.GONE);
            ll7.setVisibility(View.GONE);
            ll8.setVisibility(View.GONE);
            dividerLine8.setVisibility(View.GONE);
            dividerLine9.setVisibility(View.GONE);
        }

        // One shared handler for every row. It maps the row's tag to a level, where "TAG_NA" gives
        // 0, and a tag matching none of the branches also leaves the level at 0.
        View.OnClickListener onLevelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedLevel = 0;
                if(((String) v.getTag()).equalsIgnoreCase("TAG_NA")){
                    selectedLevel = 0;
                }else if(((String) v.getTag()).equalsIgnoreCase("TAG_1")){
                    selectedLevel = 1;
                }else if(((String) v.getTag()).equalsIgnoreCase("TAG_2")){
                    selectedLevel = 2;
                }else if(((String) v.getTag()).equalsIgnoreCase("TAG_3")){
                    selectedLevel = 3;
                }else if(((String) v.getTag()).equalsIgnoreCase("TAG_4")){
                    selectedLevel = 4;
                }else if(((String) v.getTag()).equalsIgnoreCase("TAG_5")){
                    selectedLevel = 5;
                }else if(((String) v.getTag()).equalsIgnoreCase("TAG_6")){
                    selectedLevel = 6;
                }else if(((String) v.getTag()).equalsIgnoreCase("TAG_7")){
                    selectedLevel = 7;
                }else if(((String) v.getTag()).equalsIgnoreCase("TAG_8")){
                    selectedLevel = 8;
                }else if(((String) v.getTag()).equalsIgnoreCase("TAG_9")){
                    selectedLevel = 9;
                }else if(((String) v.getTag()).equalsIgnoreCase("TAG_10")){
                    selectedLevel = 10;
                }else if(((String) v.getTag()).equalsIgnoreCase("TAG_11")){
                    selectedLevel = 11;
                }else if(((String) v.getTag()).equalsIgnoreCase("TAG_12")){
                    selectedLevel = 12;
                }else if(((String) v.getTag()).equalsIgnoreCase("TAG_13")){
                    selectedLevel = 13;
                }
                // Saves the choice, rebuilds the grid, and then closes this picker. For example,
                // tapping the row tagged "TAG_7" stores level 7 for the card.
                saveUserCard(card, selectedLevel);
                updateUI();
                tooltip.dismiss();
            }
        };

        llNA.setOnClickListener(onLevelClickListener);
        ll1.setOnClickListener(onLevelClickListener);
        ll2.setOnClickListener(onLevelClickListener);
        ll3.setOnClickListener(onLevelClickListener);
        ll4.setOnClickListener(onLevelClickListener);
        ll5.setOnClickListener(onLevelClickListener);
        ll6.setOnClickListener(onLevelClickListener);
        ll7.setOnClickListener(onLevelClickListener);
        ll8.setOnClickListener(onLevelClickListener);
        ll9.setOnClickListener(onLevelClickListener);
        ll10.setOnClickListener(onLevelClickListener);
        ll11.setOnClickListener(onLevelClickListener);
        ll12.setOnClickListener(onLevelClickListener);
        ll13.setOnClickListener(onLevelClickListener);

        tooltip.show();

    }

    // ==============================================================================
    //
    // Data
    //
    // ==============================================================================

    private void saveUserCard(Card card, int level){
        // A level above 0 creates the row if it is missing, keyed by the card id, and then sets
        // the level. A level of 0 deletes an existing row and does nothing when there is none. For
        // example, picking 5 for a card not yet owned creates its row with level 5, and picking
        // "not available" later removes that row.
        UserCard userCard = mUserCards.get(card.getId());
        Realm realm = RealmHelper.getRealm();
        // The create, update and delete calls are all made between beginTransaction and
        // commitTransaction, so the Realm writes happen inside a transaction.
        realm.beginTransaction();
        if(level > 0){
            if(userCard == null){
                userCard = realm.createObject(UserCard.class, card.getId());
            }
            userCard.setCardLvl(level);
        }else{
            if(userCard != null){
                userCard.deleteFromRealm();
            }
        }
        realm.commitTransaction();
        // Rebuilds the grid right after the commit, so the new level or the removal shows in the
        // grid.
        updateUI();
    }

    /**
     * Reloads the card list and the user-card map from AppGlobal and gives both to the adapter.
     * The list is cleared and refilled in place, so the click handler from initUI, which indexes
     * this same list, stays in step with the adapter.
     */
    private void updateUI(){
        mListOfCards.clear();
        mListOfCards.addAll(AppGlobal.cards.values());
        mUserCards = AppGlobal.getUserCards();
        mAdapter.updateData(mListOfCards, mUserCards);
    }

    // ==============================================================================
    //
    // Listener
    //
    // ==============================================================================

    public interface onMyCardsDialogInteractions{
        /**
         * Called once the dialog has been dismissed, after the fragment's own dismiss handling.
         */
        void onDismiss();
    }

}
