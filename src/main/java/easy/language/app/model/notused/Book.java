package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A book, or an online course shown in the book list (book is false then). book and active are
 * not read from the server; PrefUtil keeps the chosen book as JSON, these two included.
 */
public class Book {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("type")
    @Expose
    private Integer type;
    private boolean book;
    private boolean active;

    public Book(String id, String title, String thumbnail, boolean isBook) {
        this.id = id;
        this.title = title;
        this.thumbnail = thumbnail;
        this.book = isBook;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Integer getType() {
        return type;
    }

    public boolean isBook() {
        return book;
    }

    public void setBook(boolean book) {
        this.book = book;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
