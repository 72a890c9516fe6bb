/*
 * Card widget that shows a chest's title, description, quantity and image from the item_chest
 * layout. The XML constructor copies the custom ChestView attributes into fields, and initView
 * then inflates, binds and fills the views. The other constructors leave those fields null, so
 * their views start blank.
 */
package com.meltavex.masterclashroyale.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltavex.masterclashroyale.R;

public class ChestView extends CardView {
    //Widgets
    @BindView(R.id.tvTitle) protected TextView mTVTitle;
    @BindView(R.id.tvDescription) protected TextView mTVDescription;
    @BindView(R.id.ivChest) protected ImageView mIVChestImage;
    @BindView(R.id.tvQuantity) protected TextView mTVQuantity;

    //Atributes
    private String mTitleText;
    /**
     * Like mTitleText, these hold XML values until initView copies them into the views, and they
     * stay null when an attribute is absent.
     */
    private String mDescriptionText;
    private String mQuantityText;
    private Drawable mChestImage;


    public ChestView(Context context) {
        super(context);
        initView(context, null);
    }

    public ChestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These reads must come before initView, which consumes the fields. A missing attribute
        // yields null, which shows as empty text or no image.
        TypedArray attributesArray = context.obtainStyledAttributes(attrs, R.styleable.ChestView, 0, 0);
        mTitleText = attributesArray.getString(R.styleable.ChestView_chestTitle);
        mDescriptionText = attributesArray.getString(R.styleable.ChestView_chestDescription);
        mQuantityText = attributesArray.getString(R.styleable.ChestView_chestQuantity);
        mChestImage = attributesArray.getDrawable(R.styleable.ChestView_chestImage);
        // Returns the TypedArray to the system pool, so it must not be read after this.
        attributesArray.recycle();
        initView(context, null);
    }

    public ChestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs, defStyleAttr);
        initView(context, null);
    }

    // Init

    /**
     * Function to set up the UI (called from the constructors)
     * @param context A reference to the view's context
     * @param attrs The view's attributes (unused)
     */
    private void initView(Context context, AttributeSet attrs) {
        //Inflates and butterKnifes the view
        View rootView = inflate(context, R.layout.item_chest, this);
        // inflate attached item_chest under this card and returned the card itself, so the binding
        // searches the inflated children.
        ButterKnife.bind(this, rootView);

        //Sets the setting custom attributes
        mTVTitle.setText(mTitleText);
        mTVDescription.setText(mDescriptionText);
        mTVQuantity.setText(mQuantityText);
        mIVChestImage.setImageDrawable(mChestImage);
    }

    //Setters / Getters

    public void setTitle(String title) {
        // Writes straight to the view; mTitleText keeps its old value.
        mTVTitle.setText(title);
    }

    public void setQuantity(String quantity) {
        // Like setTitle but for the quantity label; null shows an empty label.
        mTVQuantity.setText(quantity);
    }
}
