/*
 * Declares no endpoints, so no request can be made through it.
 */
package com.dorrivel.iacu.data.service;

public interface DiscountsService  {

}
