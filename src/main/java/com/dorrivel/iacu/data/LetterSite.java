/*
 * Groups a list of Site.AppBean entries under one letter; equality and hashing use only the
 * letter.
 */
package com.dorrivel.iacu.data;

import java.util.List;

public class LetterSite extends BaseModel {

    private String letter;
    private List<Site.AppBean> sites;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public List<Site.AppBean> getSites() {
        return sites;
    }

    public void setSites(List<Site.AppBean> sites) {
        this.sites = sites;
    }

    /**
     * The sites list is ignored, so two groups for the same letter but with different entries
     * compare equal; a null letter equals only another null letter.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LetterSite that = (LetterSite) o;

        return letter != null ? letter.equals(that.letter) : that.letter == null;

    }

    @Override
    public int hashCode() {
        return letter != null ? letter.hashCode() : 0;
    }
}
