package com.meltavex.masterclashroyale.ui.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.ui.fragments.BaseFragment;

/**
 * Base of every screen: shows the tinted back arrow its fragments ask for and goes back with it.
 */
public class BaseActivity extends AppCompatActivity implements BaseFragment.OnBaseFragmentInteraction {

    @Override
    public void setBackArrow(@ColorRes int color) {
        // Needs a support action bar, so it does nothing on screens without a toolbar.
        if (getSupportActionBar() != null) {
            // Uses the appcompat back arrow so it matches the default up arrow, only recoloured.
            Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
            // SRC_ATOP keeps the arrow's shape and paints it entirely in the given colour.
            upArrow.setColorFilter(ContextCompat.getColor(this, color), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts as back, so it returns to the previous screen rather than to a
            // declared parent.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
