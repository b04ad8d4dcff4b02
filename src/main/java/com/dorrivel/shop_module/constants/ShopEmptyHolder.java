/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorrivel.shop_module.constants;

public class ShopEmptyHolder {
}
