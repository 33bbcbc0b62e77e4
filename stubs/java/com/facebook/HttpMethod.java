// Stand-in for the Facebook SDK's HttpMethod (com.facebook.HttpMethod): the method of a GraphRequest.
// Written from the app's callers.
package com.facebook;

public enum HttpMethod {
    DELETE
}
