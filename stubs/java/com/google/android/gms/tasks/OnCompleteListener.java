// Stand-in for Google Play services' OnCompleteListener (com.google.android.gms.tasks.OnCompleteListener):
// called with a Task once it is complete. Written from the app's callers.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
