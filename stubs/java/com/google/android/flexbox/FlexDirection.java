// Stand-in for flexbox-layout (com.google.android:flexbox), which no registry here serves. Written
// from this app's calls (DetailSectionActivity sets up its word lists with it), not from the
// library's source; only the members the app uses.
package com.google.android.flexbox;

/**
 * The direction items are placed in.
 */
public interface FlexDirection {
    /** Items go left to right, lines top to bottom. */
    int ROW = 0;
}
