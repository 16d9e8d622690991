package com.ixdato.calbebex.model.firstsync.forceupdate;

import c.b.c.b0.b_2;

/**
 * Response model for a force-update check, with a result flag, a heading and description to show,
 * and a link to open.
 */
public class ForceUpdate {

    @b_2("result")
    private  String result;
    @b_2("description")
    private String description;
    @b_2("heading")
    private String heading;
    @b_2("link")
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
