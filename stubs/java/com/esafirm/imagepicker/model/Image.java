// Stand-in for esafirm ImagePicker (com.esafirm.imagepicker), which no registry here serves. Written
// from this app's calls (ChangeProfileFragment.onClickAvatar and onActivityResult), not from the
// library's source; only the members the app uses.
package com.esafirm.imagepicker.model;

import java.io.Serializable;

/**
 * A picked image file.
 */
public class Image implements Serializable {
    private final String path;

    public Image(String path) {
        this.path = path;
    }

    /**
     * The absolute path of the image file.
     */
    public String getPath() {
        return path;
    }
}
