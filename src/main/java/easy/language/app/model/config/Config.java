package easy.language.app.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Config {

    @SerializedName("subConfig")
    @Expose
    private SubConfig subConfig;
    @SerializedName("onlineCourse")
    @Expose
    private OnlineCourse onlineCourse;

    public SubConfig getSubConfig() {
        return subConfig;
    }

    public OnlineCourse getOnlineCourse() {
        return onlineCourse;
    }
}
