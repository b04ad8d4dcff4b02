package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps a single card id so that Gson writes it as an object with the key card_id.
 */
public class BankCardId {

    @SerializedName("card_id")
    public String cardId;

    public BankCardId(String cardId) {
        this.cardId = cardId;
    }
}
