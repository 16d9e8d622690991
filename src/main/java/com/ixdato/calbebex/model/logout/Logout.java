/*
 * Gson-mapped reply holding error and success values with their descriptions, all as strings. Only
 * the implicit no-arg constructor exists, so Gson fills the fields, and any key missing from the
 * JSON leaves its field null.
 */
package com.ixdato.calbebex.model.logout;

import com.google.gson.annotations.SerializedName;

public class Logout {
    @SerializedName("error")
    private  String error;

    @SerializedName("error_description")
    private  String errorDescription;

    /**
     * This is typed as String rather than boolean, so callers must compare text to read the
     * outcome.
     */
    @SerializedName("success")
    private  String success;

    @SerializedName("success_description")
    private  String successDescription;

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getSuccess() {
        return success;
    }

    public String getSuccessDescription() {
        return successDescription;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setSuccessDescription(String successDescription) {
        this.successDescription = successDescription;
    }
}
