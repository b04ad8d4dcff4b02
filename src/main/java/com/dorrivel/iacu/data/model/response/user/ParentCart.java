/*
 * Holds a list of Cart entries under one corporation id and name; its fields have no
 * @SerializedName, and it is built through either constructor. Equality and hashing use only the
 * corporation id and name, so two instances with different lists compare equal and a hash set
 * keeps just one.
 */
package com.dorrivel.iacu.data.model.response.user;

import java.util.List;

public class ParentCart {
    public String corporationId ;
    public String corporationName ;
    public List<Cart> listData;

    public ParentCart() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ParentCart parentCart = (ParentCart) o;

        // Nulls are handled per field: two null ids match, while a null id never matches a
        // non-null one.
        if (corporationId != null ? !corporationId.equals(parentCart.corporationId) : parentCart.corporationId != null) return false;
        return corporationName != null ? corporationName.equals(parentCart.corporationName) : parentCart.corporationName == null;

    }

    @Override
    public int hashCode() {
        // Null fields count as 0; for id "a" (hash 97) and a null name the result is 31 * 97 + 0 =
        // 3007.
        int result = corporationId != null ? corporationId.hashCode() : 0;
        result = 31 * result + (corporationName != null ? corporationName.hashCode() : 0);
        return result;
    }

    public ParentCart(String corporationId, String corporationName, List<Cart> listData) {
        this.corporationId = corporationId;
        this.corporationName = corporationName;
        this.listData = listData;
    }
}
