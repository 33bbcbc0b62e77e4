// Stand-in for the Facebook SDK's FacebookException (com.facebook.FacebookException): the error a
// FacebookCallback receives. Written from the app's callers.
package com.facebook;

public class FacebookException extends RuntimeException {
}
