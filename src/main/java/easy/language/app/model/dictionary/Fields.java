package easy.language.app.model.dictionary;

/**
 * The two sides of an example sentence: en is the English text, vi the Vietnamese one. Both may
 * hold HTML. The JSON keys are the field names.
 */
public class Fields {

    private String en;
    private String vi;

    public String getEn() {
        return en;
    }

    public String getVi() {
        return vi;
    }
}
