/*
 * Holds one step of a flow as read from JSON by Gson: its ids, the link type, default and
 * Vietnamese links and images, and a timestamp. The display classes pick the image and the link
 * from it by language.
 */
package com.landeria.library.flow;

import com.google.gson.annotations.SerializedName;

public class ActiveStepInfo {
    /**
     * Step id, sent as stepId when a click is reported.
     */
    private String _id;
    private String flowId;
    private String type;//URL/FACEBOOK
    private String link;
    /**
     * Gson fills this from the JSON key link_vi. A non-empty value is also what lets the
     * Vietnamese image be chosen.
     */
    @SerializedName("link_vi")
    private String linkVi;
    private Image image;
    private Image image_vi;
    private long activeStepAt;

    public long getActiveStepAt() {
        return activeStepAt;
    }

    public String getFlowId() {
        return flowId;
    }

    public Image getImage() {
        return image;
    }

    public Image getImage_vi() {
        return image_vi;
    }

    public String getLink() {
        return link;
    }

    public String getLinkVi() {
        return linkVi;
    }

    public String getType() {
        return type;
    }

    public String get_id() {
        return _id;
    }

    public void setActiveStepAt(long activeStepAt) {
        this.activeStepAt = activeStepAt;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setImage_vi(Image image_vi) {
        this.image_vi = image_vi;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkVi(String linkVi) {
        this.linkVi = linkVi;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
