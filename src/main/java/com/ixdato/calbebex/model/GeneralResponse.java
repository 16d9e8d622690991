/*
 * Gson model for a generic server reply that carries an error code and description, or a success
 * code and description, all as strings. A field stays null when its key is missing from the JSON.
 */
package com.ixdato.calbebex.model;

import com.google.gson.annotations.SerializedName;

public class GeneralResponse {

    /**
     * Empty constructor; every field starts null until a setter or Gson fills it.
     */
    public GeneralResponse() {
    }

    /**
     * The JSON names error and success sit beside their _description variants, and the Java names
     * drop the underscore.
     */
    @SerializedName("error")
    private String error;

    @SerializedName("error_description")
    private String errorDescription;

    @SerializedName("success")
    private String success;

    @SerializedName("success_description")
    private String successDescription;

    /**
     *
     * @return
     * The error
     */
    public String getError() {
        return error;
    }

    /**
     *
     * @return
     * The errorDescription
     */
    public String getErrorDescription() {
        return errorDescription;
    }

    /**
     *
     * @return
     * The success
     */
    public String getSuccess() {
        return success;
    }

    /**
     *
     * @return
     * The successDescription
     */
    public String getSuccessDescription() {
        return successDescription;
    }

    /**
     *
     * @param error
     * The error
     */
    public void setError(String error) {
        this.error = error;
    }

    /**
     *
     * @param errorDescription
     * The error_description
     */
    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    /**
     *
     * @param success
     * The success
     */
    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     *
     * @param successDescription
     * The success_description
     */
    public void setSuccessDescription(String successDescription) {
        this.successDescription = successDescription;
    }
}
