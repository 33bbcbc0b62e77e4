// Stand-in for flexbox-layout (com.google.android:flexbox), which no registry here serves. Written
// from this app's calls (DetailSectionActivity sets up its word lists with it), not from the
// library's source; only the members the app uses.
package com.google.android.flexbox;

/**
 * Where the items of a line sit along it.
 */
public interface JustifyContent {
    /** Items are packed at the start of the line. */
    int FLEX_START = 0;
}
