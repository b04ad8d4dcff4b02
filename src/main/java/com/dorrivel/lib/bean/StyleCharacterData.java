/*
 * Wraps the elitelist JSON array, reading each element into a StyleCharacter.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StyleCharacterData {
    @SerializedName("elitelist")
    public List<StyleCharacter> styleCharacters;
}
