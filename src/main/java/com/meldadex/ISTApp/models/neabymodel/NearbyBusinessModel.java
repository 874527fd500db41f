/*
 * Gson-mapped envelope for one page of a paged listing: the "data" list of BusinessData entries,
 * plus paging fields (next and previous page numbers, has_next and has_previous flags, total and
 * page counts) and a success flag. Gson fills the fields by their @SerializedName keys through the
 * no-argument constructor. The all-args constructor and the setters let code build or change a
 * page by hand. Every field is a boxed type, so any key missing from the JSON leaves that field
 * null.
 */
package com.meldadex.ISTApp.models.neabymodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearbyBusinessModel {

    /**
     * Page numbers are kept as strings, unlike the integer counts below, so paging code must parse
     * them before doing arithmetic.
     */
    @SerializedName("next_page_number")
    @Expose
    private String nextPageNumber;
    /**
     * Null when has_next is absent; unboxing a null Boolean throws NullPointerException, so test
     * for null before using it as a condition.
     */
    @SerializedName("has_next")
    @Expose
    private Boolean hasNext;
    @SerializedName("previous_page_number")
    @Expose
    private String previousPageNumber;
    @SerializedName("data")
    @Expose
    private List<BusinessData> data = null;
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("total_count")
    @Expose
    private Integer totalCount;
    @SerializedName("page_count")
    @Expose
    private Integer pageCount;
    @SerializedName("has_previous")
    @Expose
    private Boolean hasPrevious;

    /**
     * No args constructor for use in serialization
     */
    public NearbyBusinessModel() {
    }

    /**
     * Stores each argument as given, with no checks, so the caller's list reference becomes this
     * model's data list.
     */
    public NearbyBusinessModel(String nextPageNumber, Boolean hasNext, String previousPageNumber, List<BusinessData> data, Boolean success, Integer totalCount, Integer pageCount, Boolean hasPrevious) {
        super();
        this.nextPageNumber = nextPageNumber;
        this.hasNext = hasNext;
        this.previousPageNumber = previousPageNumber;
        this.data = data;
        this.success = success;
        this.totalCount = totalCount;
        this.pageCount = pageCount;
        this.hasPrevious = hasPrevious;
    }

    public String getNextPageNumber() {
        return nextPageNumber;
    }

    public void setNextPageNumber(String nextPageNumber) {
        this.nextPageNumber = nextPageNumber;
    }

    public Boolean getHasNext() {
        return hasNext;
    }

    public void setHasNext(Boolean hasNext) {
        this.hasNext = hasNext;
    }

    public String getPreviousPageNumber() {
        return previousPageNumber;
    }

    public void setPreviousPageNumber(String previousPageNumber) {
        this.previousPageNumber = previousPageNumber;
    }

    public List<BusinessData> getData() {
        return data;
    }

    public void setData(List<BusinessData> data) {
        this.data = data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Integer getPageCount() {
        return pageCount;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }

    public Boolean getHasPrevious() {
        return hasPrevious;
    }

    public void setHasPrevious(Boolean hasPrevious) {
        this.hasPrevious = hasPrevious;
    }

}
