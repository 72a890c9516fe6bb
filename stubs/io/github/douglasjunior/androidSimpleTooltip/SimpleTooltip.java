package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Stand-in for android-simple-tooltip (not served): shows the content layout in a popup window on
 * the chosen side of the anchor, in the background colour. No arrow or overlay is drawn.
 */
public class SimpleTooltip {

    private final PopupWindow mPopupWindow;
    private final View mAnchorView;
    private final View mContentView;
    private final int mGravity;

    private SimpleTooltip(Builder builder) {
        mAnchorView = builder.anchorView;
        mGravity = builder.gravity;
        mContentView = LayoutInflater.from(builder.context).inflate(builder.contentViewId, null);
        mContentView.setBackgroundColor(builder.backgroundColor);
        // A modal tooltip takes the focus, so touches outside it do not reach the screen below.
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, builder.modal);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(builder.dismissOnOutsideTouch);
        if (builder.dismissOnInsideTouch) {
            mContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public View findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public void show() {
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Only Gravity.TOP puts the tooltip above the anchor, shifted up by the anchor height plus
        // the tooltip height (48 + 30 gives -78). Every other gravity, START, END and CENTER
        // included, shows it below the anchor, unlike the library, which places it on the chosen
        // side.
        int yOffset = mGravity == Gravity.TOP ? -(mAnchorView.getHeight() + mContentView.getMeasuredHeight()) : 0;
        mPopupWindow.showAsDropDown(mAnchorView, 0, yOffset);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private int gravity = Gravity.BOTTOM;
        private boolean modal;
        private boolean dismissOnInsideTouch = true;
        private boolean dismissOnOutsideTouch = true;
        private int contentViewId;
        private int backgroundColor = Color.BLACK;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder modal(boolean modal) {
            this.modal = modal;
            return this;
        }

        /**
         * No overlay is drawn by this stand-in.
         */
        public Builder transparentOverlay(boolean transparentOverlay) {
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismissOnInsideTouch) {
            this.dismissOnInsideTouch = dismissOnInsideTouch;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
            this.dismissOnOutsideTouch = dismissOnOutsideTouch;
            return this;
        }

        public Builder contentView(int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * No arrow is drawn by this stand-in.
         */
        public Builder arrowColor(int arrowColor) {
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
