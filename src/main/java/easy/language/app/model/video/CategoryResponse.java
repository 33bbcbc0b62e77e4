/*
 * Body of a category listing call: the ModelResponse fields plus the categories list, which is
 * null when the JSON has no "categories" key.
 */
package easy.language.app.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

public class CategoryResponse extends ModelResponse {

    @SerializedName("categories")
    @Expose
    private List<Category> categories = null;

    public List<Category> getCategories() {
        return categories;
    }
}
