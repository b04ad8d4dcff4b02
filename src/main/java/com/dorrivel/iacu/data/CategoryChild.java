/*
 * Plain holder for a titled group of child strings, with no JSON mapping annotations. The list is
 * stored and returned as given.
 */
package com.dorrivel.iacu.data;

import java.util.List;

public class CategoryChild {
    private List<String> child;
    private String title;

    public CategoryChild() {
    }

    public List<String> getChild() {
        return child;
    }

    public String getTitle() {
        return title;
    }

    public void setChild(List<String> child) {
        this.child = child;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
