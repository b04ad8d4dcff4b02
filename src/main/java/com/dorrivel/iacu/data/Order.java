/*
 * Models one order record with plain fields. With no @SerializedName, Gson's default naming binds
 * them to JSON keys spelled exactly like the fields, such as customer_id and create_date.
 */
package com.dorrivel.iacu.data;

public class Order extends BaseModel {

    private String id;
    /**
     * amount is text; parse it before arithmetic.
     */
    private String amount;
    private String chargeno;
    private String customer_id;
    private String create_date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getChargeno() {
        return chargeno;
    }

    public void setChargeno(String chargeno) {
        this.chargeno = chargeno;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
}
