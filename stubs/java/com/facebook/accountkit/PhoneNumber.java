// Stand-in for Facebook Account Kit's PhoneNumber (com.facebook.accountkit.PhoneNumber): only the type of
// an Account's number, whose national part getPhoneNumber gives. No Account is ever made (see the
// AccountKit stand-in), so none is made either. Written from the app's callers.
package com.facebook.accountkit;

public abstract class PhoneNumber {

    public abstract String getPhoneNumber();
}
