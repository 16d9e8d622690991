/*
 * Models the JSON reply to a password request, which carries either an error code with its
 * description and per-field error messages, or a success code with its description. Gson fills the
 * fields by key. The nested ErrorData holds the per-field messages, here only those for
 * old_password.
 */
package com.ixdato.calbebex.model.forgotpassword;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ForgotPassword {

    /**
     * ErrorData is a non-static inner class, so code that builds one directly needs an enclosing
     * instance, as in outer.new ErrorData().
     */
    public class ErrorData{
        @SerializedName("old_password")
        private ArrayList<String> oldPassword;

        /**
         * Returns every message listed under old_password, or null when the reply had no such key.
         */
        public ArrayList<String> getGetOldPassword() {
            return oldPassword;
        }

        public void setGetOldPassword(ArrayList<String> oldPassword) {
            this.oldPassword = oldPassword;
        }
    }


    @SerializedName("error")
    private String error;
    @SerializedName("error_data")
    private ErrorData errorData;
    @SerializedName("error_description")
    private String errorDescription;
    @SerializedName("success")
    private String success;
    @SerializedName("success_description")
    private String successDescription;

    public String getError() {
        return error;
    }

    public ErrorData getErrorData() {
        return errorData;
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

    public void setErrorData(ErrorData errorData) {
        this.errorData = errorData;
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
