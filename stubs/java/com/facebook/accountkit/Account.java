// Stand-in for Facebook Account Kit's Account (com.facebook.accountkit.Account): only the type of the
// signed-in account and its phone number, which the app's Account Kit branch reads. The AccountKit
// stand-in never signs an account in, so none is made. Written from the app's callers.
package com.facebook.accountkit;

public abstract class Account {

    public abstract PhoneNumber getPhoneNumber();
}
