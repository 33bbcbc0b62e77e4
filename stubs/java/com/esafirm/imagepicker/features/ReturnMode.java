// Stand-in for esafirm ImagePicker (com.esafirm.imagepicker), which no registry here serves. Written
// from this app's calls (ChangeProfileFragment.onClickAvatar and onActivityResult), not from the
// library's source; only the members the app uses.
package com.esafirm.imagepicker.features;

/**
 * When the picking screen hands its selection back.
 */
public enum ReturnMode {
    /** As soon as the selection is complete, with no confirming step. */
    ALL
}
