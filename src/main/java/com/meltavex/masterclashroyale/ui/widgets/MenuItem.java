/*
 * Menu tile widget built from the item_main_menu layout, with a title, description, icon and
 * background color. The XML constructor reads the MenuItem custom attributes into fields. initView
 * then inflates the layout into this RelativeLayout, binds the views with ButterKnife and applies
 * the fields. The other constructors skip the attributes, so the texts and icon stay null and the
 * color stays 0. No setters exist, so the content is fixed once construction ends.
 */
package com.meltavex.masterclashroyale.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltavex.masterclashroyale.R;

public class MenuItem extends RelativeLayout {
    //Widgets
    @BindView(R.id.tvTitle) protected TextView mTVTitle;
    @BindView(R.id.tvDescription) protected TextView mTVDescription;
    @BindView(R.id.ivMenuImage) protected ImageView mIVIcon;

    //Attributes
    private String mTitleText;
    private String mDescriptionText;
    /**
     * Holds a resolved ARGB color value, not a resource id.
     */
    private int mBackgroundColorId;
    private Drawable mIconImage;

    /**
     * Kept so the XML constructor can resolve the default color through ContextCompat.
     */
    private Context mContext;

    public MenuItem(Context context) {
        super(context);
        mContext = context;
        initView(context, null);
        if (!isInEditMode()) {

        }
    }

    public MenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray attributesArray = context.obtainStyledAttributes(attrs, R.styleable.MenuItem, 0, 0);
        mTitleText = attributesArray.getString(R.styleable.MenuItem_menuItemTitle);
        mDescriptionText = attributesArray.getString(R.styleable.MenuItem_menuItemDescription);
        // When the attribute is absent the colorPrimary resource color is used. mContext is
        // assigned above because this call reads it.
        mBackgroundColorId = attributesArray.getColor(R.styleable.MenuItem_menuItemBackgroundColor, ContextCompat.getColor(mContext, R.color.colorPrimary));
        mIconImage = attributesArray.getDrawable(R.styleable.MenuItem_menuItemImage);
        attributesArray.recycle();
        initView(context, null);
    }

    public MenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs, defStyleAttr);
        mContext = context;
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
        View rootView = inflate(context, R.layout.item_main_menu, this);
        ButterKnife.bind(this, rootView);

        //Sets view attributes
        //Background Color
        rootView.setBackgroundColor(mBackgroundColorId);
        //Title
        mTVTitle.setText(mTitleText);
        //Description
        mTVDescription.setText(mDescriptionText);
        //IconImage
        mIVIcon.setImageDrawable(mIconImage);
    }
}
