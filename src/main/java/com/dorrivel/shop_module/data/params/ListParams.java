/*
 * Paging state sent as currPage, perPage and orderBy, starting at page 1 with 10 items per page.
 */
package com.dorrivel.shop_module.data.params;

import com.google.gson.annotations.SerializedName;

public class ListParams {

	@SerializedName("currPage")
	public int currPage = 1;

	@SerializedName("perPage")
	public int perPage = 10;

	@SerializedName("orderBy")
	public String orderBy = "";


	public void nextPage() {
		this.currPage++;
	}

	public void lastPage() {
		// Never goes below 1: page 3 becomes 2, and page 1 stays 1. nextPage has no upper bound.
		if (this.currPage > 1) {
			this.currPage--;
		}
	}

	public void resetPage() {
		this.currPage = 1;
	}
}
