/*
 * Describes one exercise as read by Gson: its id from the _id key, the id of its topic, an index,
 * whether the user participated, a Float star rating and a points value. All fields are boxed, so
 * keys missing from the payload leave null.
 */
package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Exercise {

    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("topicId")
    private String topicId;
    @Expose
    @SerializedName("index")
    private Integer index;
    @Expose
    @SerializedName("participated")
    private Boolean participated;
    @Expose
    @SerializedName("stars")
    private Float stars;
    @Expose
    @SerializedName("pts")
    private Integer pts;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Boolean getParticipated() {
        return participated;
    }

    public void setParticipated(Boolean participated) {
        this.participated = participated;
    }

    public Float getStars() {
        return stars;
    }

    public void setStars(Float stars) {
        this.stars = stars;
    }

    /**
     * Returns a primitive int by unboxing the Integer field, so it must only be called once pts
     * has been set; a null pts throws NullPointerException here.
     */
    public int getPts() {
        return pts;
    }

    public void setPts(Integer pts) {
        this.pts = pts;
    }

}
