package easy.language.app.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The exam years the exam list can filter on.
 */
public class SubConfig {

    @SerializedName("year")
    @Expose
    private List<Integer> year = null;

    public List<Integer> getYear() {
        return year;
    }
}
