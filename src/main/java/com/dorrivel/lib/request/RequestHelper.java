/*
 * Declares an empty public class with no members or behavior.
 */
package com.dorrivel.lib.request;

public class RequestHelper {
}
