/*
 * Plain holder that pairs an activity's mobile id with the id, name and type of a related detail
 * record. No table or Gson names are attached, so it is filled only through its setters.
 */
package com.ixdato.calbebex.model.activity;

public class ActivityReferenceData {

    private int activityMobileId;

    private int activityDetailId;

    private String activityDetailName;

    private String activityDetailType;

    /**
     * The ints start at 0 and the strings at null until set.
     */
    public ActivityReferenceData() {
    }

    public int getActivityDetailId() {
        return activityDetailId;
    }

    public String getActivityDetailName() {
        return activityDetailName;
    }

    public String getActivityDetailType() {
        return activityDetailType;
    }

    public int getActivityMobileId() {
        return activityMobileId;
    }

    public void setActivityDetailId(int activityDetailId) {
        this.activityDetailId = activityDetailId;
    }

    public void setActivityDetailName(String activityDetailName) {
        this.activityDetailName = activityDetailName;
    }

    public void setActivityDetailType(String activityDetailType) {
        this.activityDetailType = activityDetailType;
    }

    public void setActivityMobileId(int activityMobileId) {
        this.activityMobileId = activityMobileId;
    }
}
