/*
 * Album holding an id, name, folder, add date and the Photo objects appended to it in order.
 * Equality and hashing use only id and name, so two albums with the same id and name are equal
 * whatever their folder or photos.
 */
package com.dorrivel.iacu.data.image;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 相册
 */

public class Gallery {

    public String id;
    public String name;
    public String folder;
    public long dateAdded;

    public List<Photo> photos = new ArrayList<>();

    /**
     * Wraps id and path in a new Photo and appends it to the list. Duplicates are not checked, so
     * the same path can appear twice.
     */
    public void addPhoto(int id, String path) {
        photos.add(new Photo(id, path));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Gallery)) {
            return false;
        }

        Gallery gallery = (Gallery) o;

        if (!id.equals(gallery.id)) {
            return false;
        }
        return name.equals(gallery.name);
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        // Combines the two hashes with the usual 31 multiplier. It must stay in step with equals,
        // which compares the same two fields.
        result = 31 * result + name.hashCode();
        return result;
    }

    /**
     * Builds a new list of each photo's originalPath in insertion order. Changing the returned
     * list does not change photos.
     */
    public List<String> getPhotoPaths() {
        List<String> paths = new ArrayList<>(photos.size());

        for (Photo photo : photos) {
            paths.add(photo.originalPath);
        }
        return paths;
    }

}
