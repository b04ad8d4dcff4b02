/*
 * Common base that marks its subclasses as java.io.Serializable.
 */
package com.dorrivel.iacu.data;

import java.io.Serializable;

public class BaseModel implements Serializable {
    public BaseModel() {
    }
}
