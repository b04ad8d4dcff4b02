/*
 * Photo item built from an id and the path it was loaded from. Both fields are inherited from
 * MediaBean.
 */
package com.dorrivel.iacu.data.image;

public class Photo extends MediaBean {

    public Photo(int id, String originalPath) {
        this.id = id;
        this.originalPath = originalPath;
    }
}
