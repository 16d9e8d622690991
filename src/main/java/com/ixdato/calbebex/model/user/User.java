/*
 * Gson-mapped authentication response that can carry an error (error, error_description and the
 * ErrorData lists) or a token set (access, refresh, type and expiry). It also holds latest-version
 * info, the Company and the Profile. All fields are independent, so whichever group the payload
 * omits simply stays null. Nothing in this class decides which group is present; both are read
 * through plain getters.
 */
package com.ixdato.calbebex.model.user;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class User {
    @SerializedName("error_description")
    private String errorDescription;

    @SerializedName("error")
    private String error;

    /**
     * Nested object whose string lists are keyed by username, password and device_id.
     */
    @SerializedName("error_data")
    private ErrorData errorData;

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("token_type")
    private String tokenType;


    /**
     * Boxed, so a missing expires_in stays null; the number is kept as sent, with no unit
     * conversion here.
     */
    @SerializedName("expires_in")
    private Integer expiresIn;

    @SerializedName("file_tenant")
    private String fileTenant;

    /**
     * The latest_version key fills appVersion, a primitive int that is 0 when the key is absent;
     * it holds the version the payload reports, not one read from the running app.
     */
    @SerializedName("latest_version")
    private int appVersion;

    @SerializedName("version_desc")
    private String versionDescription;


    /**
     * company and profile are nested objects; either is null when the payload lacks it.
     */
    @SerializedName("company")
    private Company company;

    @SerializedName("profile")
    private Profile profile;


    public String getAccessToken() {
        return accessToken;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public Company getCompany() {
        return company;
    }

    public String getError() {
        return error;
    }

    public ErrorData getErrorData() {
        return errorData;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public Integer getExpiresIn() {
        return expiresIn;
    }

    public String getFileTenant() {
        return fileTenant;
    }

    public Profile getProfile() {
        return profile;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getVersionDescription() {
        return versionDescription;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public void setCompany(Company company) {
        this.company = company;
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

    public void setExpiresIn(Integer expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setFileTenant(String fileTenant) {
        this.fileTenant = fileTenant;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setVersionDescription(String versionDescription) {
        this.versionDescription = versionDescription;
    }


    /**
     * Non-static inner class, so code that creates one directly needs an enclosing User (user.new
     * ErrorData()). Each list starts empty and holds the strings sent under its key, and a key may
     * carry several strings.
     */
    public class ErrorData {
        @SerializedName("username")
        private List<String> username = new ArrayList<>();
        @SerializedName("password")
        private List<String> password = new ArrayList<>();
        @SerializedName("device_id")
        private List<String> deviceId = new ArrayList<>();


        public List<String> getDeviceId() {
            return deviceId;
        }

        public List<String> getPassword() {
            return password;
        }

        public List<String> getUsername() {
            return username;
        }

        public void setDeviceId(List<String> deviceId) {
            this.deviceId = deviceId;
        }

        public void setPassword(List<String> password) {
            this.password = password;
        }

        public void setUsername(List<String> username) {
            this.username = username;
        }
    }
}
