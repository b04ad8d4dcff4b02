package com.dorrivel.lib.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * The responseMessage part of every server answer. messageType "error" marks a failure, with
 * errorType ("5" = login expired) and errorMessage for display.
 */
public class ResponseMessage {
    @SerializedName("messageType")
    public String messageType;
    @SerializedName("errorType")
    public String errorType;
    @SerializedName("errorMessage")
    public String errorMessage;
}
