// Stand-in for Facebook Account Kit's Account (com.facebook.accountkit.Account): the signed-in account and
// its phone number. Written from the app's callers.
package com.facebook.accountkit;

public final class Account {

    private final String id;
    private final PhoneNumber phoneNumber;

    Account(String id, PhoneNumber phoneNumber) {
        this.id = id;
        this.phoneNumber = phoneNumber;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }
}
