/*
 * Has no members, so only its type carries meaning.
 */
package com.dorrivel.tribes_module.model;

public class EmptyMarker {
}
