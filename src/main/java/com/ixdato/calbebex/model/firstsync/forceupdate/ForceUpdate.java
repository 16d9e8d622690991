/*
 * Holds a server reply that Gson fills from the keys result, description, heading and link, all
 * kept as plain strings behind plain getters and setters.
 */
package com.ixdato.calbebex.model.firstsync.forceupdate;

import com.google.gson.annotations.SerializedName;

public class ForceUpdate {

    /**
     * result is kept as raw text and nothing here parses it or checks its value. Any key missing
     * from the JSON leaves its field null.
     */
    @SerializedName("result")
    private  String result;
    @SerializedName("description")
    private String description;
    @SerializedName("heading")
    private String heading;
    @SerializedName("link")
    private String link;

    public String getDescription() {
        return description;
    }

    public String getHeading() {
        return heading;
    }

    public String getLink() {
        return link;
    }

    public String getResult() {
        return result;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
