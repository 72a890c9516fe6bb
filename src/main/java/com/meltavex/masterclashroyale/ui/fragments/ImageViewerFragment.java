/*
 * Takes a Post from its arguments in onCreate, loads its featured image with Picasso into a
 * zoomable PhotoView, and wires a back button and a toolbar menu. The set-as-wallpaper item goes
 * through ImageViewerFragmentPermissionsDispatcher, which calls setAsDesktopBackground once the
 * permission is held and gets permission results through onRequestPermissionsResult.
 * showNeverAskForStorage handles a permanent refusal. Callers must put the post under ARG_POST,
 * since newInstance sets no arguments.
 */
package com.meltavex.masterclashroyale.ui.fragments;

import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Post;
import com.squareup.picasso.Picasso;

import java.io.IOException;

/**
 * Full screen viewer of one wallpaper; its menu sets the image as the device wallpaper once the
 * storage permission is granted.
 */
public class ImageViewerFragment extends DialogFragment {

    public static String TAG = ImageViewerFragment.class.getSimpleName();
    public static String ARG_POST = "ARG_POST";

    @BindView(R.id.ivWallpaperContainer) protected PhotoView mIVWallpaperContainer;
    @BindView(R.id.ivImageViewerToolbar) protected Toolbar mToolbar;
    @BindView(R.id.back_button) protected ImageView mIVBackArrow;

    private Post mPost;

    /**
     * The returned fragment has no arguments. The caller must set a bundle holding ARG_POST before
     * it is created, because onCreate reads from getArguments.
     */
    public static ImageViewerFragment newInstance() {
        return new ImageViewerFragment();
    }

    @Override
    public int getTheme() {
        // This is the same full-screen style the chest position dialog uses.
        return R.style.DialogMyCards;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The post is read from the arguments, which the fragment manager restores, so a recreated
        // viewer gets the same post back.
        mPost = getArguments().getParcelable(ARG_POST);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_viewer, container, false);
        ButterKnife.bind(this, view);

        // Picasso loads in the background. Until it finishes, the view holds no bitmap, and
        // setAsDesktopBackground checks for that case.
        Picasso.with(getActivity()).load(mPost.getFeaturedImage()).into(mIVWallpaperContainer);

        mIVBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mToolbar.inflateMenu(R.menu.menu_image_viewer);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.setAsWallpaper) {
                    // The call goes through the dispatcher and not straight to
                    // setAsDesktopBackground, so the permission is requested first when it is not
                    // yet held.
                    ImageViewerFragmentPermissionsDispatcher.setAsDesktopBackgroundWithCheck(ImageViewerFragment.this);
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher call setAsDesktopBackground on a grant, or its
        // refusal handling otherwise.
        ImageViewerFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Sets the shown image as the device wallpaper; before the image has loaded there is nothing
     * to set.
     */
    void setAsDesktopBackground() {
        Drawable drawable = mIVWallpaperContainer.getDrawable();
        // instanceof is false for null, so an image still loading, or a drawable that is not a
        // bitmap, is skipped without a message.
        if (drawable instanceof BitmapDrawable) {
            try {
                // setBitmap can throw IOException when the wallpaper cannot be set; the user then
                // sees the generic error toast.
                WallpaperManager.getInstance(getActivity()).setBitmap(((BitmapDrawable) drawable).getBitmap());
                Toast.makeText(getActivity(), R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(getActivity(), R.string.generic_server_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The user chose "never ask again", so only the app settings can grant the permission now.
     */
    void showNeverAskForStorage() {
        Toast.makeText(getActivity(), R.string.wallpaper_permission_never_ask, Toast.LENGTH_LONG).show();
    }
}
