// Stand-in for Facebook Account Kit's AccountKitError (com.facebook.accountkit.AccountKitError): an error
// with its type and the type's message. Written from the app's callers.
package com.facebook.accountkit;

public final class AccountKitError {

    public enum Type {
        NOT_SIGNED_IN("No account is signed in");

        private final String message;

        Type(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private final Type errorType;

    public AccountKitError(Type errorType) {
        this.errorType = errorType;
    }

    public Type getErrorType() {
        return errorType;
    }
}
