package com.ixdato.calbebex.model.forgotpassword;

import c.b.c.b0.b_2;

import java.util.ArrayList;

/**
 * Response model for a password request. Either the error fields or the success fields are
 * expected to be filled, and the others stay null.
 */
public class ForgotPassword {

    /**
     * Per-field validation messages. A field can carry several messages, hence the list.
     */
    public class ErrorData{
        @b_2("old_password")
        private ArrayList<String> oldPassword;

        /**
         * Returns null when the response had no "old_password" entry.
         */
        public ArrayList<String> getGetOldPassword() {
            return oldPassword;
        }

        public void setGetOldPassword(ArrayList<String> oldPassword) {
            this.oldPassword = oldPassword;
        }
    }


    @b_2("error")
    private String error;
    @b_2("error_data")
    private ErrorData errorData;
    @b_2("error_description")
    private String errorDescription;
    @b_2("success")
    private String success;
    @b_2("success_description")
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
