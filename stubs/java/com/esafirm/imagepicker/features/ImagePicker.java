// Stand-in for esafirm ImagePicker (com.esafirm.imagepicker), which no registry here serves. Written
// from this app's calls (ChangeProfileFragment.onClickAvatar and onActivityResult), not from the
// library's source; only the members the app uses.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;

/**
 * Starts ImagePickerActivity for a result and reads the images it hands back.
 */
public class ImagePicker {
    /** Request code of the picking screen; fits the 16 bits a FragmentActivity allows. */
    static final int RC_IMAGE_PICKER = 553;
    static final String EXTRA_TITLE = "com.esafirm.imagepicker.title";
    static final String EXTRA_ARROW_COLOR = "com.esafirm.imagepicker.arrow_color";
    static final String EXTRA_LIMIT = "com.esafirm.imagepicker.limit";
    static final String EXTRA_RETURN_MODE = "com.esafirm.imagepicker.return_mode";
    static final String EXTRA_SELECTED_IMAGES = "com.esafirm.imagepicker.selected_images";

    private final Activity activity;
    private ReturnMode returnMode = ReturnMode.ALL;
    private int limit = Integer.MAX_VALUE;
    private String title;
    private int arrowColor = 0xFFFFFFFF;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    public ImagePicker returnMode(ReturnMode returnMode) {
        this.returnMode = returnMode;
        return this;
    }

    /**
     * Pick one image.
     */
    public ImagePicker single() {
        this.limit = 1;
        return this;
    }

    /**
     * Pick at most this many images.
     */
    public ImagePicker limit(int limit) {
        this.limit = limit;
        return this;
    }

    public ImagePicker toolbarImageTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker toolbarArrowColor(int color) {
        this.arrowColor = color;
        return this;
    }

    /**
     * Opens the picking screen; its result comes back to the activity's onActivityResult.
     */
    public void start() {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ARROW_COLOR, arrowColor);
        intent.putExtra(EXTRA_LIMIT, limit);
        intent.putExtra(EXTRA_RETURN_MODE, returnMode);
        activity.startActivityForResult(intent, RC_IMAGE_PICKER);
    }

    /**
     * True for a result of the picking screen that carries a selection.
     */
    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    @SuppressWarnings("unchecked")
    public static Image getFirstImageOrNull(Intent data) {
        ArrayList<Image> images = (ArrayList<Image>) data.getSerializableExtra(EXTRA_SELECTED_IMAGES);
        return images == null || images.isEmpty() ? null : images.get(0);
    }
}
