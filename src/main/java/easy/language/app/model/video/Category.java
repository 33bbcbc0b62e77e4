package easy.language.app.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A video category. status and subCategoryId are not read from JSON: the screens build rows of
 * one status ("viewed", "viewing", "not-seen") or of one subcategory with them.
 */
public class Category implements Serializable {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subcategories")
    @Expose
    private List<SubCategory> subcategories = null;
    private String status;
    private String subCategoryId;

    public Category(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public Category(String id, String subCategoryId, String title) {
        this.id = id;
        this.subCategoryId = subCategoryId;
        this.title = title;
    }

    public Category(int id, String title, String status) {
        this.id = String.valueOf(id);
        this.title = title;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<SubCategory> getSubcategories() {
        return subcategories;
    }

    public String getStatus() {
        return status;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }
}
