/*
 * A subcategory as Gson reads it from Category's "subcategories" list, with its id taken from
 * "_id". Being Serializable, it is serialized along with a Category.
 */
package easy.language.app.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubCategory implements Serializable {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;

    /**
     * Builds a subcategory in code. categoryId stays null here, because only Gson sets it.
     */
    public SubCategory(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
