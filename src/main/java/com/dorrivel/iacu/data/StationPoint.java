/*
 * Empty class with no fields, methods or constructor beyond the default.
 */
package com.dorrivel.iacu.data;

public class StationPoint {
}
