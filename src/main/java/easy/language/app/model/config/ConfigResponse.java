/*
 * Response wrapper whose config key gives the Config; getConfig returns null when the answer has
 * no config key.
 */
package easy.language.app.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

public class ConfigResponse extends ModelResponse {

    @SerializedName("config")
    @Expose
    private Config config;

    public Config getConfig() {
        return config;
    }
}
