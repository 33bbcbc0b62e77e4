/*
 * Serializable topic read by Gson: id, texts, icon, lesson count, position index and a User.
 * Setters on id and title let code fill in a Topic without JSON. withBook is not transient, so it
 * is kept when a Topic is Java-serialized.
 */
package easy.language.app.model.learnonline.listening;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A passive-listening or chat-bot topic. withBook is not read from JSON: the list screen sets it.
 */
public class Topic implements Serializable {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("iconUrl")
    @Expose
    private String iconUrl;
    /**
     * Boxed, so it is null when nLessons is missing; code that unboxes it must check first.
     */
    @SerializedName("nLessons")
    @Expose
    private Integer nLessons;
    @SerializedName("index")
    @Expose
    private Integer index;
    /**
     * Java-serializing a Topic with a user set fails unless this User type is Serializable too.
     */
    @SerializedName("user")
    @Expose
    private User user;
    private boolean withBook;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getNLessons() {
        return nLessons;
    }

    public Integer getIndex() {
        return index;
    }

    public User getUser() {
        return user;
    }

    public boolean isWithBook() {
        return withBook;
    }

    public void setWithBook(boolean withBook) {
        this.withBook = withBook;
    }
}
