/*
 * Pairs one tenant's id and name with that tenant's list of cart item beans. Equality and hashing
 * look only at the two corporation fields, so two instances for the same tenant compare equal
 * whatever items they hold.
 */
package com.dorrivel.iacu.data;

import java.util.List;

public class ParentCart {
    private String corporationId;   //租户ID
    private String corporationName; //租户

    //商品集合
    private List<Cart.ListDateBean> listDateBean;

    /**
     * Matches on corporation id and name only. Both fields of this instance must be set first,
     * because equals is called on them directly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ParentCart that = (ParentCart) o;
        return corporationId.equals(that.corporationId) &&
                corporationName.equals(that.corporationName);
    }

    public String getCorporationId() {
        return corporationId;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public List<Cart.ListDateBean> getListDateBean() {
        return listDateBean;
    }

    @Override
    public int hashCode() {
        // Seeds with the id hash, then folds in the name as 31*h + nameHash, which agrees with
        // equals.
        int result = corporationId.hashCode();
        result = 31 * result + corporationName.hashCode();
        return result;
    }

    public void setCorporationId(String corporationId) {
        this.corporationId = corporationId;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public void setListDateBean(List<Cart.ListDateBean> listDateBean) {
        this.listDateBean = listDateBean;
    }
}
