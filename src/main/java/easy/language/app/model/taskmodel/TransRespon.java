/*
 * Top level of the body that ApiInterfaceTranslate.getTrans returns. getData is null when the body
 * has no "data" object.
 */
package easy.language.app.model.taskmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the translation service: data.translations[0].translatedText.
 */
public class TransRespon {

    @SerializedName("data")
    @Expose
    private TransData data;

    public TransData getData() {
        return data;
    }
}
