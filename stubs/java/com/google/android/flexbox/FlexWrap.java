// Stand-in for flexbox-layout (com.google.android:flexbox), which no registry here serves. Written
// from this app's calls (DetailSectionActivity sets up its word lists with it), not from the
// library's source; only the members the app uses.
package com.google.android.flexbox;

/**
 * Whether items that do not fit go on a new line.
 */
public interface FlexWrap {
    /** An item that does not fit on the current line starts the next line. */
    int WRAP = 1;
}
