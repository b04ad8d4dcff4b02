/*
 * Groups site info entries under a letter key, with equality and hashing based only on the letter,
 * so two groups with the same letter match whatever their site lists hold.
 */
package com.dorrivel.iacu.data.model;

import com.dorrivel.iacu.data.BaseModel;
import com.dorrivel.iacu.data.model.response.system.SiteInfo;

import java.util.List;

public class LetterSite extends BaseModel {

    public String letter;
    public List<SiteInfo> appInfos;

    /**
     * 仅按 letter 判断相等
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LetterSite site = (LetterSite) o;

        // Two null letters count as equal, which matches hashCode returning 0 for null.
        return letter != null ? letter.equals(site.letter) : site.letter == null;

    }

    @Override
    public int hashCode() {
        return letter != null ? letter.hashCode() : 0;
    }
}
